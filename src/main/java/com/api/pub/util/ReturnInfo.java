package com.api.pub.util;

/**
 * TODO： 使用状态位定义功能接口返回结果的 枚举类
 */
public class ReturnInfo {
	/**
	 * 表示token过期
	 */
	public static Integer token_expire = 1;
	/**
	 * 表示token出错
	 */
	public static Integer token_error = 2;
	/**
	 * 表示没有问题
	 */
	public static Integer token_isOk = 3;

}
