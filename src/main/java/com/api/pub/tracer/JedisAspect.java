/*
 * Times calls into the cache layer as REDIS entries on the current thread's tracer and logs each
 * entry's line at warn level when the call returns or throws. Public methods of JedisClient and
 * CacheBasicUtils both match. Without a tracer, or when the tracer refuses the entry, the call
 * just proceeds.
 */
package com.api.pub.tracer;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Aspect
public class JedisAspect {

	private static Logger logger = LoggerFactory.getLogger(JedisAspect.class);
	
	// pointcut names are referenced by the @Around expression below
	@Pointcut("execution(public * com.api.pub.cache.JedisClient.*(..)) && !execution(* com.api.pub.cache.JedisClient.getCacheBasicUtils())")
	void JedisClient() {};

	@Pointcut("execution(public * com.api.pub.cache.CacheBasicUtils.*(..))")
	void CacheBasicUtils() {};
	
	@Around("JedisClient() || CacheBasicUtils()")
	public Object aroundJedis(ProceedingJoinPoint pjp) throws Throwable {
        Tracer currentThreadTracer = TraceThreadContext.getCurrentThreadTracer();
        if (currentThreadTracer != null) {
            // A JedisClient method that calls into CacheBasicUtils finds REDIS already on top and
            // is refused, so a single entry covers both layers.
            boolean addResult = currentThreadTracer.addTraceRequester(RequestType.REDIS, pjp.getSignature().getName());
            if (addResult) {
                boolean success = true;
                try {
                    return pjp.proceed();
                }catch(Exception e){
                	success = false;
                	throw e;
                }finally{
                    logger.warn(currentThreadTracer.endTraceRequester(success));
                }
            }
        }
        return pjp.proceed();
	}
	
}
