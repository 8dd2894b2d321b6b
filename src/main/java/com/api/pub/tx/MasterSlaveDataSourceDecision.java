/*
 * Keeps, per thread, a stack of write or read data source choices, so nested choices unwind in
 * order. Only the top entry answers isChoiceWrite and isChoiceRead, and each mark should be
 * matched by a pop.
 */
package com.api.pub.tx;

import java.util.Stack;

public class MasterSlaveDataSourceDecision {
	public enum DataSourceType {
		write, read;
	}
	
	private final ThreadLocal<Stack<DataSourceType>> holder = new ThreadLocal<Stack<DataSourceType>>() {
		@Override
		protected Stack<DataSourceType> initialValue() {
			return new Stack<DataSourceType>();
		}
	};
	
	public void markWrite() {
		holder.get().push(DataSourceType.write);
	}
	
	public void markRead() {
		holder.get().push(DataSourceType.read);
	}
	
	public void reset() {
		holder.get().clear();
	}
	
	public boolean isChoiceNone() {
		return holder.get().isEmpty();
	}
	
	public boolean isChoiceWrite() {
		if(isChoiceNone() == false && DataSourceType.write == holder.get().peek()) {
			return true;
		}
		return false;
	}
	
	public boolean isChoiceRead() {
		if(isChoiceNone() == false && DataSourceType.read == holder.get().peek()) {
			return true;
		}
		return false;
	}
	
	public DataSourceType pop() {
		// An empty stack gives null rather than throwing.
		return isChoiceNone() ? null : holder.get().pop();
	}
}
