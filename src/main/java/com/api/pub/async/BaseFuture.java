/*
 * Holds the outcome of one asynchronous task and lets other threads block until that outcome
 * exists. completed, failed and cancel all go through the synchronized finish. finish records the
 * first outcome, releases the one-count latch and makes every later call return false. Only the
 * call that won then notifies the callback, and it does so outside the lock. get and the timed get
 * wait on the latch, then getResult turns a cancel into CancellationException and a failure into
 * an ExecutionException that wraps the cause.
 */
package com.api.pub.async;

import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * 任务结果：completed/failed/cancel结束一次并通知回调（可为null）
 */
public class BaseFuture<T> implements Future<T> {

	private final FutureCallback<T> callback;
	/**
	 * Counted down once, in finish. A count of 0 is what isDone reports, so this latch is both the
	 * wait signal and the done flag.
	 */
	private final CountDownLatch done = new CountDownLatch(1);

	private volatile T result;
	private volatile Exception ex;
	private volatile boolean cancelled;

	public BaseFuture(FutureCallback<T> callback) {
		this.callback = callback;
	}

	public boolean completed(T result) {
		if (!finish(result, null, false)) {
			return false;
		}
		if (callback != null) {
			callback.completed(result);
		}
		return true;
	}

	public boolean failed(Exception exception) {
		if (!finish(null, exception, false)) {
			return false;
		}
		if (callback != null) {
			callback.failed(exception);
		}
		return true;
	}

	@Override
	public boolean cancel(boolean mayInterruptIfRunning) {
		if (!finish(null, null, true)) {
			return false;
		}
		if (callback != null) {
			callback.cancelled();
		}
		return true;
	}

	/**
	 * Only the first outcome counts.
	 */
	private synchronized boolean finish(T result, Exception exception, boolean cancelled) {
		if (isDone()) {
			return false;
		}
		this.result = result;
		this.ex = exception;
		this.cancelled = cancelled;
		done.countDown();
		return true;
	}

	@Override
	public boolean isCancelled() {
		return cancelled;
	}

	@Override
	public boolean isDone() {
		return done.getCount() == 0;
	}

	@Override
	public T get() throws InterruptedException, ExecutionException {
		done.await();
		return getResult();
	}

	@Override
	public T get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
		if (!done.await(timeout, unit)) {
			throw new TimeoutException();
		}
		return getResult();
	}

	private T getResult() throws ExecutionException {
		if (cancelled) {
			throw new CancellationException();
		}
		if (ex != null) {
			throw new ExecutionException(ex);
		}
		return result;
	}
}
