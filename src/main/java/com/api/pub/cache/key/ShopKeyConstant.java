/*
 * Shop cache keys, including the member level limit for placing orders.
 */
package com.api.pub.cache.key;

public class ShopKeyConstant {

    public static final String SHOP_API = "shop_";

    //限制下单会员等级
    public static final String SHOP_ORDER_LIMIT = SHOP_API + "orderLimit";
}
