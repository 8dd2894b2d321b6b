/*
 * Each instance owns a one-thread executor and is meant for a single submission.
 */
package com.api.pub.async;

import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * 单线序任务
 *   注意execute会调用shutdown
 * 
 * <pre>
 * 用法:
 * SingleThreadProcess.newInstance().execute(new AbstractTask<Object>() {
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
public class SingleThreadProcess extends AsyncProcess {
	
	private SingleThreadProcess() {
		super(Executors.newSingleThreadExecutor(new NamedThreadFactory("Single")));
	}
	
	public static SingleThreadProcess newInstance() {  
        return new SingleThreadProcess();  
    }
	
	@Override
	public <T> Future<T> execute(Task<T> task, FutureCallback<T> callback) {
		// Shutting down after submitting still lets this task run, but the executor rejects any
		// later submission on the same instance.
		Future<T> future = super.execute(task, callback);
		shutdown();
		
		return future;
	}
}
