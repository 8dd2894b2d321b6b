/*
 * Keeps one AsyncRequestInfo per thread. HttpRequestTask sets it on a worker before execute, and
 * AsyncProcess removes it after each task.
 */
package com.api.pub.async;

/**
 * 多线程web服务异步处理，
 *  为保证子线程可以获取http请求信息，需用此类进行设置。
 */
public class AsyncRequestInfoHolder {

	private static final ThreadLocal<AsyncRequestInfo> requestInfoHolder = new ThreadLocal<AsyncRequestInfo>();
	
	public static AsyncRequestInfo getAsyncRequestInfo(){
		return requestInfoHolder.get();
	}
	
	public static void setAsyncRequestInfo(AsyncRequestInfo asyncRequestInfo){
		requestInfoHolder.set(asyncRequestInfo);
	}
	
	public static void resetAsyncRequestInfo(){
		requestInfoHolder.remove();
	}
	
}
