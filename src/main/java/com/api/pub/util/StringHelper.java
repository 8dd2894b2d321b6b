package com.api.pub.util;

/**
 * 字符串工具，同StringUtils
 */
public class StringHelper extends StringUtils {
}
