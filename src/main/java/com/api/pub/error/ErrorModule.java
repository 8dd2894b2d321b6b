package com.api.pub.error;

/**
 * 错误模块代码
 * 
 * 
 */
public class ErrorModule {

	/** 通用错误码 */
	public static int API_SYS = 1;

	/** 通用默认错误码 */
	public static int API_DEF = 2;

	/** 首页错误码 */
	public static int API_HOME = 100;

	/** 商品错误码 */
	public static int API_SHOP = 200;

	/** 认证错误码 */
	public static int API_AUTH = 300;

	/** 支付错误码 */
	public static int API_PAY = 400;

	/** 搜索错误码 */
	public static int API_SEARCH = 500;

	/** 用户中心错误码 */
	public static int API_UC = 600;

	/** 活动错误码 */
	public static int API_ACTIVITY = 700;

	/** 秒杀错误码 */
	public static int API_SECKILL = 800;

}
