/*
 * One timed call made during a trace, such as an HTTP or cache call. It records its kind, its
 * sequence number within the trace and its start time, and toString renders one log line prefixed
 * with the owning trace's id.
 */
package com.api.pub.tracer;

public class TraceRequester {

	private final Tracer tracer;
	
	/**
	 * Sequence number within the owning trace, starting at 1 for the first entry.
	 */
	private final long racId;
	
	private final RequestType requestType;
	
	private boolean success = true;
	
	private final long startTime;
	
	private long endTime;
	
	private String methodName;
	
	public TraceRequester(Tracer tracer, long racId , RequestType requestType) {
		this.tracer = tracer;
		this.racId = racId;
		this.requestType = requestType;
		// Timing starts when the entry is built, just before it is pushed onto the tracer's stack.
		this.startTime = System.currentTimeMillis();
	}

	@Override
	public String toString() {
		// ct is end minus start, for example start 1000 and end 1035 give ct=35; before setEndTime
		// is called, endTime is 0 and ct comes out negative.
		return String.format("%s^tp=%s^rmn=%s^st=%s^ct=%s^rt=%s", tracer.getTraceid(), this.requestType.toString() , this.methodName ,this.startTime, this.endTime - this.startTime , this.success);
	}

	public Tracer getTracer() {
		return tracer;
	}

	public long getRacId() {
		return racId;
	}

	public RequestType getRequestType() {
		return requestType;
	}

	public boolean isSuccess() {
		return success;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	public long getStartTime() {
		return startTime;
	}

	public long getEndTime() {
		return endTime;
	}

	public void setEndTime(long endTime) {
		this.endTime = endTime;
	}

	public String getMethodName() {
		return methodName;
	}

	public void setMethodName(String methodName) {
		this.methodName = methodName;
	}
	
	
}
