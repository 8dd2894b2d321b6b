/*
 * Runs Task objects on an injected ExecutorService and reports each outcome to a BaseFuture. Every
 * submission goes through execute(task, callback), which wraps the task in ExecRunnable. On a
 * worker thread that runner calls preExecute, sets the request info for an HttpRequestTask, calls
 * execute, and passes the result or exception to the future. It then always calls postExecute and
 * clears the thread's request info. The blocking execute and executeNoWait are both built on that
 * method.
 */
package com.api.pub.async;

import com.api.pub.exception.SystemException;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class AsyncProcess {
	
	protected static final Logger logger = LoggerFactory.getLogger(AsyncProcess.class);
	
	private ExecutorService executorService;  
	
	protected AsyncProcess(ExecutorService executorService) {
		this.executorService = executorService;
	}
	
	protected void shutdown() {
		if (!executorService.isShutdown()) {
			executorService.shutdown();  
		}
	}
	
	protected void awaitTermination(long timeout, TimeUnit unit) {
    	try {
			executorService.awaitTermination(timeout, unit);
		} catch (InterruptedException e) {
			logger.error(e.getMessage(), e);
			throw new SystemException(e);
		}
	}
	
	/**
	 * Stops new submissions, then waits with no practical time limit for queued and running tasks
	 * to finish.
	 */
	protected void termination() {
		shutdown();
		awaitTermination(Long.MAX_VALUE, TimeUnit.DAYS);
	}

	/**
	 * Blocks for the result, so a null return can mean a null result or a logged failure.
	 */
	public <T> T execute(Task<T> task) {
		Future<T> future = execute(task, null);
		
		try {
			return future.get();
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
			logger.error(e.getMessage(), e);
		} catch (ExecutionException e) {
			logger.error(e.getMessage(), e);
		}
		return null;
	}
	
	/**
	 * Fire and forget: no future is returned and no callback is attached.
	 */
	public <T> void executeNoWait(Task<T> task) {
		execute(task, null);
	}
	
	public <T> Future<T> execute(Task<T> task, FutureCallback<T> callback) {

		BaseFuture<T> future = new BaseFuture<T>(callback);
		ExecRunnable<T> runnable = new ExecRunnable<T>(future, task);
		executorService.execute(runnable);

		return future;
	}
	
	static class ExecRunnable<T> implements Runnable {
		private final BaseFuture<T> future;

		private final Task<T> task;

		ExecRunnable(BaseFuture<T> future, Task<T> task) {
			this.future = future;
			this.task = task;
		}

		@Override
		public void run() {
			try {
				// An exception in preExecute skips execute and is passed to the future.
				task.preExecute();
				if (task instanceof HttpRequestTask) {
					((HttpRequestTask<?>) task).prepareRequest();
				}
				T result = task.execute();
				future.completed(result);
			} catch (Exception ex) {
				future.failed(ex);
			} finally {
				// postExecute runs whether execute returned or threw; the worker keeps no request
				// info for the next task.
				task.postExecute();
				AsyncRequestInfoHolder.resetAsyncRequestInfo();
			}
		}
	}
}
