package com.api.pub.async;

/**
 * 异步请求处理器,需配合{@link AsyncProcess}使用
 * 
 * <ul>
 * 	  <li> {@link com.api.pub.async.SingleThreadProcess SingleThreadProcess}
 * 	  <li> {@link com.api.pub.async.MultiThreadProcess MultiThreadProcess}
 * </ul>
 */
public abstract class HttpRequestTask<T> extends AbstractTask<T> {
	
	/**
	 * Captured when the task object is created, normally on the request thread, not when it runs.
	 */
	private AsyncRequestInfo requestInfo = new AsyncRequestInfo();

	public void prepareRequest() {
		AsyncRequestInfoHolder.setAsyncRequestInfo(this.requestInfo);
	}
	
}
