/*
 * Wraps a controller call in a per-thread Tracer labelled with the request URI and client IP. It
 * runs the call, logs every still-open requester line and then the trace summary at warn level,
 * and clears the thread's tracer. Calls named "init", and all calls when tracing is switched off,
 * simply proceed. The HTTP and cache aspects only record while a tracer set here is active on the
 * thread.
 */
package com.api.pub.tracer;

import com.api.pub.util.NetworkUtil;

import java.util.Collections;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.aspectj.lang.ProceedingJoinPoint;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

public class ControllerLogAspect {

	private static final Logger logger = LoggerFactory.getLogger(ControllerLogAspect.class);

    /**
     * Join points whose method name is in this list run untraced, falling through to the final
     * proceed.
     */
    private static final List<String> EXCLUDE_METHODS = Collections.singletonList("init");

    public Object doAround(ProceedingJoinPoint pjp) throws Throwable {
        if (!TraceThreadContext.isTrace()) {
            return pjp.proceed();
        }
        String methodName = pjp.getSignature().getName();
        if (!EXCLUDE_METHODS.contains(methodName)) {
            // Needs a servlet request bound to the current thread; the cast assumes the request
            // attributes are servlet-backed.
            HttpServletRequest request = ((ServletRequestAttributes) RequestContextHolder.getRequestAttributes()).getRequest();
            String remoteIP = NetworkUtil.getIpAddress(request);
            String requestPath = request.getRequestURI();
            Tracer tracer = TraceThreadContext.newTracer(methodName, requestPath, remoteIP);
            boolean success = true;
            try {
                return pjp.proceed();
            } catch (Exception e) {
                success = false;
                throw e;
            } finally {
                // Any requesters left open are closed here with the controller's outcome, and
                // their lines come before the summary line.
                List<String> traceResults = tracer.endTracer(success);
                for (String traceResult : traceResults) {
                	logger.warn(traceResult);
                }
                // Runs after logging so a pooled thread serving its next request does not find
                // this tracer still set.
                TraceThreadContext.clearThreadContext();
            }
        }
        return pjp.proceed();
    }


}
