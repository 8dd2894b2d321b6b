/*
 * Runs an IProcessor over every batch of a BatchInfo, either in order on the calling thread or as
 * tasks on the shared MultiThreadProcess pool. In the concurrent wait mode, two latches coordinate
 * the work. Every task blocks in preExecute until all batches are submitted. Each task's
 * postExecute counts down the end latch, which the caller awaits.
 */
package com.api.pub.batch;

import com.api.pub.async.HttpRequestTask;
import com.api.pub.async.MultiThreadProcess;
import com.api.pub.exception.SystemException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 大量数据 分批次处理
 *	支持非并发，和并发两种方式
 *  <pre>
 *  优点:
 *  1、只需要实现逻辑处理代码,不需要关注线程或者批次处理数量。
 *  2、CountDownLatch控制并发的开始与等待。
 *  3、并发可以很容易的线程池化。
 *  4、支持动态传参,方便实现逻辑处理代码。
 *  </pre>
 */
public class BatchProcess {
	
	protected static final Logger logger = LoggerFactory.getLogger(BatchProcess.class);
	
	private BatchInfo info;
	private IProcessor processor;
	
	// 并发控制
	private CountDownLatch begin;
	private CountDownLatch end;

	public BatchProcess(BatchInfo info, IProcessor processor) {
 		this.info = info;
 		this.processor = processor;
 	}
	
	/**
	 * 调用处理器支持并发
	 * 1、通过调用{@link com.api.pub.batch.BatchInfo BatchInfo}获取实际批次。
	 * 2、依次调用processor进行大数据逻辑处理。
	 * 3、要支持并发处理、需要用{@link com.api.pub.batch.BatchInfoBuilder BatchInfoBuilder}进行配置。
	 * 4、并发的线程使用{@link com.api.pub.async.MultiThreadProcess MultiThreadProcess} 
	 * 		默认使用固定数量的线程池来处理。
	 */
	public void process() {
		// 并发控制
		MultiThreadProcess async = null;
		if (info.isAsync()) {
			async = MultiThreadProcess.getInstance();
			
			if (info.isNeedWait()) {
				// The begin latch is released once after submission. The end latch starts at the
				// batch count and is counted down once per task.
				begin = new CountDownLatch(1);
				end = new CountDownLatch(info.getBatchCount());
			}
		}

		// Without a data list, every batch is given this empty list.
		List<?> dataList = new ArrayList<Object>();
		Map<String, Object> map = info.getParamMap(); 
		for (int i = 0; i < info.getBatchCount(); i++) {
			logger.info("分批处理当前批次号：" + (i + 1));

			if (!info.isEmpty()) {
				dataList = info.get(i + 1);

				logger.info("分批处理当前批次处理的数据个数：" + dataList.size());
			}
			
			if (async != null) {
				// Each batch reaches the processor through a BatchTask that carries the same
				// shared parameter map.
				async.executeNoWait(new BatchTask(dataList, map));
			} else {
				processor.process(dataList, map);
			}
		}
		
		// 等待并发完成
		if (async != null && info.isNeedWait()) {
			begin.countDown();
			
			try {
				// Returns once every task's postExecute has run. AsyncProcess calls postExecute in
				// a finally block, so failed batches count too.
				end.await();
			} catch (InterruptedException e) {
				logger.error(e.getMessage(), e);
				throw new SystemException(e.getMessage(), e);
			}
		}
	}
	
	class BatchTask extends HttpRequestTask<Object> {
		private List<?> batchList;
		private Map<String, Object> paramMap;

		BatchTask(List<?> batchList, Map<String, Object> map) {
			this.batchList = batchList;
			this.paramMap = map;
		}

		@Override
		public Object execute() {
			return processor.process(batchList, paramMap);
		}

		@Override
		public boolean preExecute() {
			// Holding tasks here means none of them runs until the submitting loop has finished.
			if (info.isNeedWait()) {
				try {
					begin.await();
				} catch (InterruptedException e) {
					logger.error(e.getMessage(), e);
					throw new SystemException(e.getMessage(), e);
				}
			}
			return super.preExecute();
		}

		@Override
		public boolean postExecute() {
			if (info.isNeedWait()) {
				end.countDown();
			}
			return super.postExecute();
		}

	}
}
