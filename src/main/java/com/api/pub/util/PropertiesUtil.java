/*
 * Reads one key from a properties file found through the class loader. The file is loaded afresh
 * on every call, and try-with-resources closes the stream. A read failure becomes an
 * IllegalStateException that names the path.
 */
package com.api.pub.util;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * 读取classpath下的properties配置文件
 */
public class PropertiesUtil {

	/**
	 * @param key 配置项
	 * @param path classpath下的文件路径，如config/config.properties
	 * @return 配置值，文件或配置项不存在时为null
	 */
	public static String getProperty(String key, String path) {
		Properties properties = new Properties();
		try (InputStream in = PropertiesUtil.class.getClassLoader().getResourceAsStream(path)) {
			if (in == null) {
				return null;
			}
			properties.load(in);
		} catch (IOException e) {
			throw new IllegalStateException("读取配置文件出错:" + path, e);
		}
		return properties.getProperty(key);
	}
}
