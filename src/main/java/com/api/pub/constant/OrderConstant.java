/*
 * Holds order expiry times in seconds per order type and picks one by type number.
 */
package com.api.pub.constant;

/**
* @Description: 订单失效时间常量（秒）
 */
public class OrderConstant {
	//api订单失效时间3600s
	public static long ORDER_TIME_OUT = 3600; 
	//全品类特卖订单失效时间10分钟
	public static long TLS_ORDER_TIME_OUT = 600;
	//一元购订单失效时间
	public static long ONEBUY_ORDER_TIME_OUT = 1800;
	//拼团下单失效时间
	public static long GROUP_ORDER_TIME_OUT = 1800;
	
	/**
	 * Types 1 to 4 return the api, TLS, one-buy and group timeouts, read at call time since the
	 * fields are not final; any other type gets 3600, e.g. type 2 gives 600 and type 7 gives 3600.
	 */
	public static int getCountdownTimeByType(int orderType) {
		//未知类型默认3600秒
		int defaultTime = 3600;
		if(1 == orderType ) {
			return (int) ORDER_TIME_OUT;
		} else if (2 == orderType ) {
			return (int) TLS_ORDER_TIME_OUT;
		} else if(3 == orderType) {
			return (int) ONEBUY_ORDER_TIME_OUT;
		} else if(4 == orderType) {
			return (int) GROUP_ORDER_TIME_OUT;
		} else {
			return defaultTime;
		}
	}
}
