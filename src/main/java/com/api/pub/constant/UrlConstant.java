/*
 * Lazily loads the ppt API address once from config/config.properties on the classpath and serves
 * it through one shared instance. getInstatnce uses double-checked locking on the volatile field,
 * so only the first caller reads the file. The address is null when the file or the key is absent.
 */
package com.api.pub.constant;

import com.api.pub.util.PropertiesUtil;

/**
 * 外部接口地址配置
 */
public class UrlConstant {

	/**ppt接口地址**/
	private String pptApiUrl;

	private static volatile UrlConstant instance;

	private final static String configFilePath = "config/config.properties";

	private UrlConstant() {
		pptApiUrl = PropertiesUtil.getProperty("ppt_api_url", configFilePath);
	}

	public static UrlConstant getInstatnce() {
		if (instance == null) {
			synchronized (UrlConstant.class) {
				if (instance == null) {
					instance = new UrlConstant();
				}
			}
		}
		return instance;
	}

	public String getPptApiUrl() {
		return pptApiUrl;
	}
}
