/*
 * Holds the module name and trace switch as bean properties. init builds the shared
 * TraceThreadContext from them plus the local host name, and it must run before any controller
 * call is traced.
 */
package com.api.pub.tracer;

import com.api.pub.util.NetworkUtil;

public class TraceContextConfigurationBean {

    private String moduleName;

    private boolean trace = false;

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public boolean isTrace() {
        return trace;
    }

    public void setTrace(boolean trace) {
        this.trace = trace;
    }

    /**
     * Calling init again replaces the shared context, which resets its trace sequence counter to
     * zero.
     */
    public void init() {
        String localHostName = NetworkUtil.getLocalHostName();
        TraceThreadContext.initializeTraceThreadContext(this.moduleName, localHostName, this.trace);
    }

}
