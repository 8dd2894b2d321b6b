/*
 * Contract for a unit of work with hooks called before and after its execution.
 */
package com.api.pub.async;

public interface Task<T> {  
	
	/**
	 * 执行前prepare
	 */
    boolean preExecute();  
    
    /**
     * 执行
     */
	T execute();  
	
	/**
	 * 执行后prepare
	 */
	boolean postExecute();
  
}
