/*
 * Gathers string constants naming topics for cart, activity, order, coupon, shipping, user, login,
 * score, refund and registration events, plus cache channels for sales, products, home page,
 * specs, freight and base data.
 */
package com.api.pub.constant;

/**
 * Being static final Strings set to literals, these are compile-time constants that Java copies
 * into each class using them, so a changed value needs those classes recompiled too.
 */
public final class MetaQTopicConstant {
	public static final String TOPIC_SHOPCART = "api-gtCart"; // 购物车topic
	public static final String API_ACTIVITY = "api-activity"; // 商城活动topic
	public static final String API_ORDER_LOG = "api-order-log"; // 订单topic
	/**
	 * The value spells quancart while the name spells QUANCARD; other code receives the value as
	 * written.
	 */
	public static final String API_QUANCARD_LOG = "api-quancart-log";// 优惠券topic
	public static final String API_SEND_ORDER_LOG = "api-send-order-log";// 订单发货通知
	public static final String API_UCMEMBER_LOG = "api-ucmember-log";// uc用户信息编辑
																		// topic
	public static final String API_LOGIN_LOG = "api-login-log";// uc用户登录 topic
	public static final String API_SCORE_LOG = "api-score-log";// uc积分操作topic
	public static final String API_REFUND_ORDER_LOG = "api-refundorder-log";// 退货申请
																			// topic
	public static final String API_REFUND_MONEY_ORDER_LOG = "api-refundmoney-order-log";// 退款申请
																						// topic
	public static final String API_REFUND_MONEY_LOG = "api-refundmoney-log";// 退款状态
																			// topic

	public static final String API_REGISTER_LOG = "api-register-log";// 用户注册
																		// topic
	public static final String API_ACTIVITY_ORDER = "api-activity-order";// 活动订单
																			// topic
	public static final String API_ACTIVITY_COLLECT = "api-collect";// 收藏
	public static final String API_REG_QUAN_LOG = "api-regquan-log";// 会员注册+发送1张优惠券+短信通知

	// 缓存相关
	public static final String CACHE_TLS = "cache-tls";// 特卖会缓存
	public static final String CACHE_PRODUCT = "cache-product";// 商品缓存
	public static final String CACHE_HOME = "cache-home";// 首页缓存
	public static final String CACHE_SPECLIST = "cache-speclist";// 商城规格分组
	public static final String CACHE_FREIGHT = "cache-freight";// 运费参数和政策
	public static final String CACHE_TLSWHITELIST = "cache-tlsWhitelist";// 特卖会-白名单
	/**
	 * From here on values use underscores instead of hyphens, and API_BASE_INFO carries a cache_
	 * prefix; each value must be used exactly as written.
	 */
	public static final String HOME_ICON = "api_home_iconbg";// 首页icon设置

	public static final String API_ONE_BUY = "api_one_buy";// 一元购模块日志topic
	public static final String API_BASE_INFO = "cache_base_info";// APP基础信息缓存
	public static final String API_GROUP = "api_group";// 拼团基础信息缓存

}
