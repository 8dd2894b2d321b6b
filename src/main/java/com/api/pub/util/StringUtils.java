/*
 * Adds to commons-lang's StringUtils a varargs isEmpty that checks each argument with the
 * single-string isEmpty. It stops at the first null or empty one, and with no arguments it returns
 * false.
 */
package com.api.pub.util;

/**
 * 字符串工具，沿用commons-lang的StringUtils
 */
public class StringUtils extends org.apache.commons.lang.StringUtils {

	/**
	 * 任一为空即返回true
	 */
	public static boolean isEmpty(String... strs) {
		for (String str : strs) {
			if (isEmpty(str)) {
				return true;
			}
		}
		return false;
	}
}
