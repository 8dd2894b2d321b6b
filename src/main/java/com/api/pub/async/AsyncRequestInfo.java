/*
 * Captures the scheme, host and port of the current web request so that code on worker threads can
 * build absolute URLs.
 */
package com.api.pub.async;

import javax.servlet.http.HttpServletRequest;

import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

public class AsyncRequestInfo {

	private String scheme;
	private String serverName;
	private int serverPort;
	
	/**
	 * Prefers the servlet request bound to this thread. Otherwise it copies the holder's info,
	 * which an AsyncProcess worker sets for an HttpRequestTask. With neither, the fields stay null
	 * and 0.
	 */
	public AsyncRequestInfo() {
		AsyncRequestInfo requestInfo = AsyncRequestInfoHolder.getAsyncRequestInfo();
		ServletRequestAttributes requestAttributes = (ServletRequestAttributes) RequestContextHolder.getRequestAttributes();
		
		if (requestAttributes != null) {
			HttpServletRequest request = requestAttributes.getRequest();
			this.scheme = request.getScheme();
			this.serverName = request.getServerName();
			this.serverPort = request.getServerPort();
		} else  if (requestInfo != null) {
			this.scheme = requestInfo.getScheme();
			this.serverName = requestInfo.getServerName();
			this.serverPort = requestInfo.getServerPort();
		}
	}
	
	public String getRequestPrefix() {
		if (80 == this.serverPort) {
			// 默认端口不拼接端口号
			return this.scheme + "://" + this.serverName;
		}
		return this.scheme + "://" + this.serverName + ":" + this.serverPort;
	}

	public String getScheme() {
		return scheme;
	}
	
	public String getServerName() {
		return serverName;
	}

	public int getServerPort() {
		return serverPort;
	}
	
}
