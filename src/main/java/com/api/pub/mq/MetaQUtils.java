/*
 * Wraps a MetaqTemplate in a singleton that publishes messages to topics, either as objects
 * serialized with JsonUtilsNew or as raw strings. The template and timeout arrive once through
 * init, usually from MetaQInitQBean, and every send path uses metaqTemplate, so init must come
 * first. There are three paths: sendMsg blocks the calling thread, asynSendMsg relies on the
 * template's callback and caps in-flight sends with a semaphore, and syncSendMsg passes the
 * blocking send to a thread pool and only logs the outcome.
 */
package com.api.pub.mq;

import com.api.pub.util.JsonUtilsNew;
import com.taobao.metamorphosis.client.extension.spring.MessageBuilder;
import com.taobao.metamorphosis.client.extension.spring.MetaqTemplate;
import com.taobao.metamorphosis.client.producer.SendMessageCallback;
import com.taobao.metamorphosis.client.producer.SendResult;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.Semaphore;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MetaQUtils {
	/**
	 * Seconds that each send waits for the broker's result; init replaces this value.
	 */
	private int connectionTimeout = 30;
	private final static Logger logger = LoggerFactory.getLogger(MetaQUtils.class);
	/**
	 * Created eagerly; with the constructor private, getInstance is the only way to reach it.
	 */
	private static MetaQUtils instance = new MetaQUtils();
	private boolean initialized = false;

	/**
	 * Pool used by syncSendMsg, with 5 core threads and at most 20. Extra threads start only once
	 * the 10000-slot queue is full, and they die after 200 ms idle. Past that limit, execute
	 * throws RejectedExecutionException, which syncSendMsg catches and logs.
	 */
	private ThreadPoolExecutor executor = new ThreadPoolExecutor(5, 20, 200L, TimeUnit.MILLISECONDS,
			new ArrayBlockingQueue<Runnable>(10000));
	/**
	 * Allows at most 10000 asynSendMsg sends in flight; each permit is returned by the callback,
	 * or by the catch block if the send throws.
	 */
	private Semaphore permits = new Semaphore(10000);
	private MetaqTemplate metaqTemplate;

	private MetaQUtils() {

	}

	/**
	 * Rejects a second call and a null template. initialized is set only at the end, so a call
	 * that fails on a null template can be retried.
	 */
	protected void init(MetaqUtilInitializer initializer, int connectionTimeout) {
		if (initialized)
			throw new RuntimeException("缓存环境不能初始化两次!");
		metaqTemplate = initializer.getMetaqTemplate();
		if (metaqTemplate == null) {
			throw new RuntimeException("metaqTemplate不能为空!");
		}
		this.connectionTimeout = connectionTimeout;
		initialized = true;
	}

	public static MetaQUtils getInstance() {
		return instance;
	}
	
	/**
	 * 异步发送消息
	 * @param topic
	 * @param msgObj
	 */
	public void asynSendMsg(final String topic, final Object msgObj) {
		// Spins until a permit is free, yielding and logging an error after each failed try. It
		// returns after exactly one send attempt, whether that attempt succeeds or not.
		while (true) {
			if (permits.tryAcquire()) {
				try {
					final String msg = JsonUtilsNew.writeObject2JSON(msgObj);
					metaqTemplate.send(MessageBuilder.withTopic(topic).withBody(msg), new SendMessageCallback() {
						@Override
						public void onMessageSent(SendResult result) {
							try {
								if (!result.isSuccess()) {
									logger.error("Send message failed,error message:" + result.getErrorMessage());
								} else {
									logger.info("Send message success,msg is :" + msg + " partion is :" + result.getPartition());
								}
							}
							finally {
								// Released in finally so that a logging failure cannot leak the
								// permit.
								permits.release();
							}
						}

						@Override
						public void onException(Throwable throwable) {
							throwable.printStackTrace();
							permits.release();
						}

					}, connectionTimeout, TimeUnit.SECONDS);
				} catch (Exception ex) {
					// Serialization or send threw, so the permit is returned here and the message
					// is only logged, not retried.
					permits.release();
					logger.error("发送metaq报错," + ex.getMessage(), ex);
				}
				return;
			} else {
				Thread.yield();
				logger.error("发送metaq，让出执行权，等待再次获取许可");
			}
		}

	}

	/**
	 * Both overloads send on the calling thread and wait up to connectionTimeout seconds for the
	 * result. A failed or interrupted send throws a RuntimeException.
	 */
	public void sendMsg(String topic, Object msgObj) {
		sendMsg1(topic, msgObj);
	}

	/**
	 * A String argument selects this overload and is sent unchanged; the same String passed as an
	 * Object goes through JSON serialization.
	 */
	public void sendMsg(String topic, String msgObj) {
		sendMsg1(topic, msgObj);
	}

	/**
	 * Returns at once and skips a null msgObj. Serialization and the blocking send run on the
	 * pool, so the caller never sees a failure: a failed result or an interruption is only logged
	 * there.
	 */
	protected void syncSendMsg(final String topic, final Object msgObj) {
		if (msgObj != null) {
			try {
				executor.execute(new Runnable() {
					@Override
					public void run() {
						try {
							String msg = JsonUtilsNew.writeObject2JSON(msgObj);
							SendResult result = metaqTemplate.send(MessageBuilder.withTopic(topic).withBody(msg), connectionTimeout, TimeUnit.SECONDS);
							if (!result.isSuccess()) {
								logger.error("Send message failed,error message:" + result.getErrorMessage());
							} else {
								logger.info("topic info ：" + topic + " has send " + msg + " to metaq " + result.getPartition());
							}
						} catch (InterruptedException e) {
							logger.error(e.getMessage(), e);
						}
					}

				});

			} catch (Exception ex) {
				logger.error(ex.getMessage(), ex);
				logger.error("发送metaq报错，" + msgObj);
			}
		}

	}

	/**
	 * Java picks this overload when the argument's static type is String, so the text is sent
	 * as-is without JSON serialization.
	 */
	protected void syncSendMsg(final String topic, final String msg) {
		if (msg != null) {
			try {
				executor.execute(new Runnable() {
					@Override
					public void run() {
						try {
							SendResult result = metaqTemplate.send(MessageBuilder.withTopic(topic).withBody(msg), connectionTimeout, TimeUnit.SECONDS);
							if (!result.isSuccess()) {
								logger.error("Send message failed,error message:" + result.getErrorMessage());
							} else {
								logger.info("topic info ：" + topic + " has send " + msg + " to metaq " + result.getPartition());
							}
						} catch (InterruptedException e) {
							logger.error(e.getMessage(), e);
						}
					}

				});

			} catch (Exception ex) {
				logger.error(ex.getMessage(), ex);
				logger.error("发送metaq报错，" + msg);
			}
		}

	}

	protected void sendMsg1(String topic, String msg) {
		try {
			// Logging before the send means a message that later hangs or fails still appears in
			// the log.
			logger.info("topic start to send ：" + topic + " message : " + msg);
			SendResult result = metaqTemplate.send(MessageBuilder.withTopic(topic).withBody(msg), connectionTimeout, TimeUnit.SECONDS);
			if (!result.isSuccess()) {
				throw new RuntimeException("Send message failed,error message:" + result.getErrorMessage());
			}
			logger.info("topic info ：" + topic + " has send " + msg + " to metaq " + result.getPartition());
		} catch (InterruptedException e) {
			// An interrupted send stays interrupted and reaches the caller as a failure.
			logger.error(e.getMessage(), e);
			Thread.currentThread().interrupt();
			throw new RuntimeException(e);
		}

	}

	protected void sendMsg1(String topic, Object msgObj) {
		// Serializes with JsonUtilsNew, then sends as the String overload above does.
		sendMsg1(topic, JsonUtilsNew.writeObject2JSON(msgObj));
	}

	/**
	 * Supplies the template to init; MetaQInitQBean implements it with an anonymous class that
	 * returns its own field.
	 */
	public static interface MetaqUtilInitializer {
		MetaqTemplate getMetaqTemplate();
	}

}
