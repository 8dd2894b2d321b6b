package com.api.pub.util;

/**
 * 字符串工具，沿用commons-lang的StringUtils
 */
public class StringHelper extends org.apache.commons.lang.StringUtils {
}
