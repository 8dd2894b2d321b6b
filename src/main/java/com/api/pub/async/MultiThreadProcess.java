package com.api.pub.async;

import java.util.concurrent.Executors;

/**
 * 多线程异步处理
 * 
 * 用法:
 * <pre>
 * MultiThreadProcess.getInstance().execute(new AbstractTask<Object>() {
 * 	
 *  @Override
 *  public Object execute() {
 *  	// 具体的执行代码
 *  	return null;
 *  }
 *  
 * });
 * </pre>
 */
public class MultiThreadProcess extends AsyncProcess {

	/**
	 * 提供任务管理线程
	 */
	private MultiThreadProcess() {
		// Ten fixed threads shared by every caller of the singleton; extra tasks queue for a free
		// thread.
		super(Executors.newFixedThreadPool(10, new NamedThreadFactory("Multi")));
	}
	
	/**
	 * 默认单例
	 */
	public static MultiThreadProcess getInstance() {  
		// The holder class creates the instance lazily on the first call.
		return MultiThreadProcessHolder.instance;
	}  
	
	private static class MultiThreadProcessHolder {
		private static MultiThreadProcess instance = new MultiThreadProcess();
	}

}
