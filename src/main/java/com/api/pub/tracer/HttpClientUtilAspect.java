/*
 * Records each public execute* call on HttpClientUtil as an HTTP entry on the current thread's
 * tracer and logs its timing line at warn level when the call ends. If the thread has no tracer,
 * or the tracer refuses the entry, the call runs unrecorded.
 */
package com.api.pub.tracer;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Aspect
public class HttpClientUtilAspect {

	private static Logger logger = LoggerFactory.getLogger(HttpClientUtilAspect.class);
	
	// pointcut name is referenced by the @Around expression below
	@Pointcut("execution(public * com.api.pub.http.HttpClientUtil.execute*(..))")
	void HttpClientUtil() {};

	@Around("HttpClientUtil()")
	public Object aroundHttpClientUtil(ProceedingJoinPoint pjp) throws Throwable {
        Tracer currentThreadTracer = TraceThreadContext.getCurrentThreadTracer();
        if (currentThreadTracer != null) {
            // Returns false when HTTP is already on top of the tracer's stack, for example one
            // execute method calling another, so that chain is timed once by the outermost call.
            boolean addResult = currentThreadTracer.addTraceRequester(RequestType.HTTP, pjp.getSignature().getName());
            if (addResult) {
                boolean success = true;
                try {
                    return pjp.proceed();
                }catch(Exception e){
                	success = false;
                	throw e;
                }finally{
                    // Pops the entry pushed above; this is reached only when addResult was true,
                    // which keeps pushes and pops paired.
                    logger.warn(currentThreadTracer.endTraceRequester(success));
                }
            }
        }
        return pjp.proceed();
	}
	
}
