/*
 * Reads the client address of a servlet request, tells whether that address is loopback or
 * private, and gives this host's name. When a lookup fails, it falls back to false or to unknown.
 */
package com.api.pub.util;

import java.net.InetAddress;
import java.net.UnknownHostException;

import javax.servlet.http.HttpServletRequest;

/**
 * 网络工具：客户端IP、内网判断、本机名
 */
public class NetworkUtil {

	private static final String[] PROXY_HEADERS = { "X-Forwarded-For", "Proxy-Client-IP", "WL-Proxy-Client-IP" };

	/**
	 * 客户端IP，先取代理头（X-Forwarded-For取第一个地址），再取remoteAddr
	 */
	public static String getIpAddress(HttpServletRequest request) {
		for (String header : PROXY_HEADERS) {
			String ip = request.getHeader(header);
			if (StringUtils.isNotBlank(ip)) {
				return ip.split(",")[0].trim();
			}
		}
		return request.getRemoteAddr();
	}

	/**
	 * 客户端IP是否为本机或内网地址（10/8、172.16/12、192.168/16）
	 */
	public static boolean isLocalNet(HttpServletRequest request) {
		try {
			InetAddress address = InetAddress.getByName(getIpAddress(request));
			return address.isLoopbackAddress() || address.isSiteLocalAddress();
		} catch (UnknownHostException e) {
			return false;
		}
	}

	public static String getLocalHostName() {
		try {
			return InetAddress.getLocalHost().getHostName();
		} catch (UnknownHostException e) {
			return "unknown";
		}
	}
}
