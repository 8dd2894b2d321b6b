/*
 * Redis key names for product, pricing, coupon and promotion caches. Most are built on the {prod}_
 * prefix. Under Redis Cluster hashing only the text inside the first braces is hashed, so every
 * such key maps to the slot of prod. The two price prefixes carry their own tags, while names such
 * as prod_extend_info_, give_coupon and special_high_ have none and hash on their full text.
 */
package com.api.pub.cache.key;

public class ProdKeyConstant {
    /**
     * Changing the text inside the braces moves every derived key to another name and slot at
     * once. For example, PRODUCT_SIZE is {prod}_size_, and appending id 42 gives {prod}_size_42.
     * That key hashes on prod just like {prod}_brand, so one multi-key command can cover both.
     * prod_evaluation_42 has no tag and may sit on another node.
     */
    public static final String PROD_API = "{prod}_";

    //产品价格(包括基础信息 最低价)
    public static final String PROD_PRICE = "{stk_prc}_";

    //产品sku和价格key/val
    public static final String PROD_SKU_PRICE = "{sku_prc_stk}_";

    //产品sku 价格区间key/val
    public static final String PROD_SKU_RANGE = PROD_API + "price_range";

    //商品信息
    public static final String PRODUCT_BASE_INFO = PROD_API + "base_info_";

    //商品补充属性
    public static final String PRODUCT_EXTEND_INFO = "prod_extend_info_";

    //商品详情尺码
    public static final String PRODUCT_SIZE = PROD_API + "size_";

    //商品其他颜色
    public static final String GOODS_OTHER_COLOR = PROD_API + "other_color_";

    //品牌记录
    public static final String RECORD_BRAND = PROD_API + "brand";

    //类目记录
    public static final String RECORD_CATEGORY = PROD_API + "category";

    //尺码表记录
    public static final String RECORD_SIZE_TABLE = PROD_API + "size_table_";

    //颜色记录
    public static final String RECORD_COLOR = PROD_API + "color";

    //类目属性记录
    public static final String RECORD_CATEGORY_ATTR = PROD_API + "category_attr";

    //商品地址信息
    public static final String RECORD_VENDOR_STORAGE = PROD_API + "vendor_storage_";

    //商品评价
    public static final String PRODUCT_EVALUATION = "prod_evaluation_";
    //赠券接口获取商品优惠券ID
    public static final String GIVE_COUPON = "give_coupon";

    //加价购所有/商品的活动id
    public static final String SPECIAL_HIGH = "special_high_";

    //活动详情 - 品牌
    public static final String SPECIAL_HIGH_BRAND = SPECIAL_HIGH + "brand_";

    //活动详情 - 商品
    public static final String SPECIAL_HIGH_PRODUCT = SPECIAL_HIGH + "product_";

    //活动记录
    public static final String RECORD_ACTIVITY = PROD_API + "activity";

    //活动商品记录
    public static final String RECORD_ACTIVITY_PROD = PROD_API + "activity_prod_";

    //根据商品查询是否有改价
    public static final String PRODUCT_ALTER_PRICE_FLAG = PROD_API + "alterPrice_flag_";

    //根据商品查询优惠券
    public static final String PRODUCT_COUPON = PROD_API + "coupon_";

    //根据商品查询优惠信息
    public static final String PRODUCT_COUPON_FLAG = PROD_API + "coupon_flag_";

    //根据商品查询可用的满折优惠
    public static final String PRODUCT_FULL_DISCOUNT = PROD_API + "full_discount";

    //根据商品查询活动折扣
    public static final String PRODUCT_FULL_DISCOUNT_FLAG = PROD_API + "full_discount_flag_";

    //根据商品查询可用的满赠优惠
    public static final String PRODUCT_FULL_FREE = PROD_API + "full_free";

    //根据商品查询满赠标识
    public static final String PRODUCT_FULL_FREE_FLAG = PROD_API + "full_free_flag_";

    //根据商品查询预售信息
    public static final String PRODUCT_PRESELL = PROD_API + "presell";

    //根据商品查询预售信息
    public static final String PRODUCT_PRESELL_FLAG = PROD_API + "presell_flag_";

    //根据商品查询最低价
    public static final String PRODUCT_MINIMUM_PRICE = PROD_API + "minimum_price";

    //商品所有的活动信息
    public static final String PRODUCT_ALL_ACTIVITY = PROD_API + "product_all_activity_";
}
