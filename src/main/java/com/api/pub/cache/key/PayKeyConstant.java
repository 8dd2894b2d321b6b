/*
 * Payment cache key names. The order-number prefix key sits outside the pay_ prefix.
 */
package com.api.pub.cache.key;

public class PayKeyConstant {
    public static final String PAY_API = "pay_";

    //支付宝支付费率
    public static final String PAY_ALI_RATE = PAY_API + "aliRate_";

    //支付订单号前缀KEY用作唯一标识
    public static final String PAY_SN_KEY_PRE = "paySnKeyPre_";
}
