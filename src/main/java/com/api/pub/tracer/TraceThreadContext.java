/*
 * A process-wide singleton holds the module, host name, trace switch, a trace counter shared by
 * all threads and a ThreadLocal holding each thread's active Tracer. The expected order is
 * initializeTraceThreadContext once, then per request newTracer, getCurrentThreadTracer from the
 * aspects, and clearThreadContext at the end.
 */
package com.api.pub.tracer;

import java.util.concurrent.atomic.AtomicLong;

public class TraceThreadContext {

    /**
     * Null until initializeTraceThreadContext runs; every static method except isTrace checks for
     * that first.
     */
    private static TraceThreadContext INSTANCE;

    private final Module module;

    private final String hostName;

    private final boolean trace;

    /**
     * Atomic because many request threads share it, so each trace gets a distinct seq value 1, 2,
     * 3 and so on.
     */
    private AtomicLong traceSequenceId;

    private ThreadLocal<Tracer> threadlocal = new ThreadLocal<Tracer>();

    private TraceThreadContext(Module module, String hostName, boolean trace){
        this.module = module;
        this.hostName = hostName;
        this.trace = trace;
        this.traceSequenceId = new AtomicLong(0);
    }

    static void initializeTraceThreadContext(String moduleName, String ip, boolean trace) {
        Module module = Module.fromString(moduleName);
        INSTANCE = new TraceThreadContext(module, ip, trace);
    }

    public static Tracer newTracer(String methodName, String requestPath, String ip) {
        if (INSTANCE != null && INSTANCE.trace){
            // This string prefixes every line logged for the trace, for both its requesters and
            // its summary.
            String traceId = String.format("[TRACE]md=%s^ht=%s^ti=%s^seq=%s^mn=%s^rp=%s^ip=%s", INSTANCE.module.getModulename(), INSTANCE.hostName, System.currentTimeMillis(), INSTANCE.traceSequenceId.addAndGet(1), methodName, requestPath, ip);
            Tracer tracer = new Tracer(traceId);
            INSTANCE.threadlocal.set(tracer);
            return tracer;
        }

        // Returns null when uninitialized or when tracing is off.
        return null;
    }

    public static Tracer getCurrentThreadTracer() {
        return (INSTANCE != null && INSTANCE.trace ? INSTANCE.threadlocal.get() : null);
    }

    public static void clearThreadContext() {
        if (INSTANCE != null) {
            // Afterwards getCurrentThreadTracer returns null on this thread, so the aspects stop
            // recording.
            INSTANCE.threadlocal.set(null);
        }
    }

    public static boolean isTrace(){
        // Requires prior initialization; called before init it throws NullPointerException.
        return INSTANCE.trace;
    }

}
