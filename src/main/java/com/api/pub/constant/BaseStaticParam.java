/*
 * Public mutable defaults; page size and goods id are kept as strings, not numbers.
 */
package com.api.pub.constant;

public class BaseStaticParam {
    public static  Integer MAX_NUM  = 100;
    // 首页接口热卖商品默认拼团id
    public static String  DEFAULT_GOODSID = "1";    
    //默认分页大小
    public static  String DEFAULT_PAGESIZE = "10";
}
