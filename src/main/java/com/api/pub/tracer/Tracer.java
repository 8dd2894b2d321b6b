/*
 * Tracks one traced request on one thread: a trace id, start and end times, a counter for entries
 * and a stack of open entries. Aspects call addTraceRequester before a call and endTraceRequester
 * after it only when the add succeeded, keeping pushes and pops paired. endTracer closes whatever
 * is still open and returns all lines, with the summary last.
 */
package com.api.pub.tracer;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;
import java.util.concurrent.atomic.AtomicLong;

public class Tracer {

	private final String traceid;
	
	private long startTime;
	
	private long endTime;
	
	private AtomicLong requestSequenceId;
	
	/**
	 * Open entries, with the innermost call on top.
	 */
	private Stack<TraceRequester> requestStack;
	
	private boolean success = true;
	
	public Tracer(String traceid) {
		this.traceid = traceid;
		this.startTime = System.currentTimeMillis();
		this.requestSequenceId = new AtomicLong(0);
		this.requestStack = new Stack<TraceRequester>();
	}

	public String getTraceid() {
		return traceid;
	}
	
	/**
	 * For example, with REDIS on top, adding HTTP pushes a new entry, while adding REDIS again
	 * returns false and pushes nothing.
	 */
	public boolean addTraceRequester(RequestType requestType, String methodName) {
		/**
		 * if request stack is not empty and top request type is same with
		 * passed one then ignore
		 */
		if (!requestStack.isEmpty() && requestStack.peek().getRequestType() == requestType)
			return false;
		// The counter advances only on an accepted add, so ids run 1, 2, 3 without gaps.
		TraceRequester traceRequester = new TraceRequester(this, this.requestSequenceId.addAndGet(1), requestType);
		traceRequester.setMethodName(methodName);
		requestStack.push(traceRequester);
		return true;
	}
	
	public String endTraceRequester(boolean success) {
		// Pops the innermost open entry; on an empty stack this throws EmptyStackException.
		TraceRequester traceRequester = requestStack.pop();
		traceRequester.setSuccess(success);
		traceRequester.setEndTime(System.currentTimeMillis());

		return traceRequester.toString();
	}
	
	/**
	 * Leftover entries are closed innermost first and take the trace's own outcome, and the
	 * summary line is appended after them.
	 */
	public List<String> endTracer(boolean success) {
		this.success = success;
		List<String> result = new ArrayList<String>();
		while (!requestStack.isEmpty()) {
			result.add(endTraceRequester(success));
		}
		endTime = System.currentTimeMillis();
		result.add(this.toString());
		return result;
	}
	
	@Override
	public String toString() {
		return String.format("%s^tp=TRACE^st=%s^ct=%s^rt=%s", traceid, this.startTime , this.endTime - this.startTime , this.success);
	}
	
	
}
