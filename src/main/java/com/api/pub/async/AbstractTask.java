/*
 * Default Task base whose preExecute and postExecute hooks simply return true.
 */
package com.api.pub.async;

public abstract class AbstractTask<T> implements Task<T> {
	
	@Override
	public boolean preExecute() {
		return true;
	}

	
	@Override
	public boolean postExecute() {
		return true;
	}
}
