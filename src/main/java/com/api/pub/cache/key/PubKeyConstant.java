/*
 * Shared key prefixes and expiry times for cache entries across the application. The expiry values
 * are seconds: 300, 1800, 3600 and 86400 are five minutes, half an hour, one hour and one day.
 * Most names end in the _ separator, so an id can be appended directly.
 */
package com.api.pub.cache.key;

public class PubKeyConstant {

    //分隔符
    public static final String separator = "_";
    //过期时间五分钟
    public static final Integer EXPIRE_FIVE = 300;
    //过期时间三十分钟
    public static final Integer EXPIRE_THIRTY = 1800;
    //过期时间一小时
    public static final Integer EXPIRE_HOUR = 3600;
    //过期时间一天
    public static final Integer EXPIRE_DAY = 86400;

    /**
     * With the trailing separator, appending order id 1001 gives GtOrders_1001.
     */
    public static final String GtOrders = "GtOrders_";
    public static final String ApiConfig = "ApiConfig_";
    public static final String GtProducts = "GtProducts_";
    public static final String GtProductBaseInfo = "GtProductBaseInfo_";
    public static final String GtQuickProductBaseInfo = "GtQuickProductBaseInfo_";
    public static final String GtProductSpec = "GtProductSpec_";
    public static final String GtAppSpecGroup = "GtAppSpecGroup_";
    public static final String GtAppSpecPrice = "GtAppSpecPrice_";
    public static final String GtGoodsBrand = "GtGoodsBrand_";
    public static final String GtGoodsCategory = "GtGoodsCategory_";
    public static final String GtProductColor = "GtProductColor_";
    public static final String GtGoodsUnit = "GtGoodsUnit_";
    public static final String GtGoodsSpecification = "GtGoodsSpecification_";
    public static final String Member_CreatOrder_a = "Member_CreatOrder_a_";
    public static final String Member_CreatOrder_b = "Member_CreatOrder_b_";
    public static final String Member_CreatOrder_s = "Member_CreatOrder_s_l";
    public static final String GtItem_CartAndOrders = "GtItem_CartAndOrders_";
    public static final String GtItem_CartAndOrders_quick = "GtItem_CartAndOrders_Quick";
    public static final String Activity_LowPriceProduct = "Activity_LowPriceProduct_";

    public static final String ActivityInfoQuanMobile = "activityInfo_quan_mobile_";
    public static final String Quick_CreatOrder = "Quick_CreatOrder_";
    /**
     * This has the same text as PayKeyConstant.PAY_API, so keys built from either constant share
     * one namespace.
     */
    public static final String pay = "pay_";
    public static final String NullValue = "_NV";
    public static final String RefundList = "Refund_List_";

    public static final String GetToken = "GetToken_";

    public static final String InitShareOrder = "initShareOrder_";
    public static final String ShareOrdermobile = "ShareOrderPhone_";
    public static final String SendShareOrderQuan = "SendShareOrderQuan_";

    /**
     * gtCart_ is a prefix of the two names below, so a Redis pattern such as gtCart_* also matches
     * alias and gift keys.
     */
    public static final String GT_CART = "gtCart_";
    public static final String GT_CART_ALIASID = "gtCart_aliasid_";
    public static final String GT_CART_GIFT = "gtCart_gift_";
    public static final String GT_COLLECTION = "gtCollection_";

    /**
     * Starts with the same tls_ text as TlsKeyConstant.TLS_API, so it falls within that group's
     * key space.
     */
    public static final String TLS_WHITELIST = "tls_whitelist";

    //开团接口缓存KEY
    public static final String GT_GROPU = "gt_group";

    public static final String FOR_EXCHANGE = "forExchange_";

    public static final String ONE_BUY = "one_buy_";
}
