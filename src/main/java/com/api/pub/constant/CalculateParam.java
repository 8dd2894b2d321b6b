/*
 * Declares string constants for freight, product and SKU, activity, discount card, points, gift
 * and balance amounts, member data, and item lists, sets and maps. Code that uses a constant gets
 * its exact value, so the value's spelling and case matter, not the constant's name.
 */
package com.api.pub.constant;

/**
 * 参数
 *
 */
public class CalculateParam {

	/**
	 * The fields are public static but not final, so any code can reassign one and every later
	 * reader sees the new text; not being compile-time constants, they are read at run time rather
	 * than copied into callers.
	 */
	public static String FREIGHT_GIFT = "freightGift";
	public static String FREIGHT_BALANCE = "freightBalance";
	public static String FREIGHT_CASH = "freightCash";
	public static String FREIGHT_MONEY = "freightMoney";
	public static String FREIGHT_STATUS = "freightStatus";
	public static String PRODUCT_SPEC_ID = "productSpecId";
	public static String IS_SPECIAL = "isSpecial";
	public static String PRODUCT_ID = "productId";
	public static String SKU = "sku";
	public static String PRICE = "price";
	public static String ZP_PRICE = "zpPrice";
	public static String ACTIVITY_ID = "activityId";
	public static String ACTIVITY_TYPE = "activityType";
	public static String ACTIVITY_MONEY = "activityMoney";
	public static String DISCOUNT_CARD_NUM = "discountCardNum";
	public static String DISCOUNT_CARD_CONDITION = "discountCardCondition";
	public static String DISCOUNT_CARD_MONEY = "discountCardMoney";
	public static String REAL_DISCOUNT_CARD_NUM = "realDiscountCardNum";
	public static String REAL_DISCOUNT_RATE = "realDiscountRate";
	public static String REAL_DISCOUNT_MONEY = "realDiscountMoney";
	public static String POINT_NUM = "pointNum";
	public static String POINT_MONEY = "pointMoney";
	public static String GIFT_MONEY = "giftMoney";
	public static String BALANCE = "balance";
	public static String NEED_PAY = "needPay";
	public static String SCORE = "score";
	public static String CHANNEL = "channel";
	public static String QUANTITY = "quantity";
	public static String CART_ITEM_LIST = "cartItemList";
	public static String POINT_ITEM_SET = "pointItemSet";
	public static String ALL_ITEM_MAP = "allItemMap";
	public static String DISCOUNT_ITEM_SET = "discountItemSet";
	public static String SOURCE = "source";
	public static String PARAM_MAP = "paramMap";
	public static String REAL_DISCOUNT_ITEM_SET = "realDiscountItemSet";
	public static String GIFT_ITEM_SET = "giftItemSet";
	public static String SCORE_ITEM_SET = "scoreItemSet";
	/**
	 * Unlike most values here, this one and those of SPECVALUE, DISCOUNTRATE, PRODUCTNAME,
	 * ISEVALUATE and ISUSEBALANCE are all lower case; Java string equality is case-sensitive, so
	 * "memberid" and "memberId" differ.
	 */
	public static String MEMBERID = "memberid";
	public static String MEMBEROBJECT = "memberObject";
	public static String TOTALAMOUNT = "totalAmount";
	public static String COLORTEXT = "colorText";
	public static String SPECVALUE = "specvalue";
	public static String DISCOUNTRATE = "discountrate";
	public static String PRODUCTNAME = "productname";
	public static String ISEVALUATE = "isevaluate";
    public static String ISUSEBALANCE = "isusebalance";
    public static String LIST = "list";
    public static String IS_THESEA = "isThesea";
	

}
