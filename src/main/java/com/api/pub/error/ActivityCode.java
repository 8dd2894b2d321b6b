/*
 * Holds the fixed set of activity error statuses as shared constants, each pairing a numeric code
 * with a Chinese message. The constructor is private, so no instance can be made outside this
 * class.
 */
package com.api.pub.error;

/**
 * 活动错误码
 * 
 */
public class ActivityCode extends ErrorStatus {
	// 活动错误码
	/** 活动未开始 */
	public final static ActivityCode activity_001 = new ActivityCode(70001, "活动未开始");
	/** 活动未结束 */
	public final static ActivityCode activity_002 = new ActivityCode(70002, "活动未结束");
	/** 未找到该活动 */
	public final static ActivityCode activity_003 = new ActivityCode(70003, "未找到该活动");
	/** 不符合参加活动要求 */
	public final static ActivityCode activity_004 = new ActivityCode(70004, "不符合参加活动要求");
	/** 没有活动信息,请添加数据 */
	public final static ActivityCode activity_005 = new ActivityCode(70005, "没有活动信息,请添加数据");
	/** 已抢购过 */
	public final static ActivityCode activity_006 = new ActivityCode(70006, "已抢购过");
    /** 老用户不可参加此次活动 */
	public final static ActivityCode activity_007 = new ActivityCode(70007, "老用户不可参加此次活动");
	/** 活动码可使用次数已经用完 */
	public final static ActivityCode activity_008 = new ActivityCode(70008, "活动码可使用次数已经用完");
	/** 已经参加过本活动 */
	public final static ActivityCode activity_009 = new ActivityCode(70009, "已经参加过本活动");


	/**
	 * Passes the code and message to ErrorStatus unchanged. The codes used here run from 70001 to
	 * 70009.
	 */
	private ActivityCode(int code, String codeMsg) {
		super(code, codeMsg);
	}

	@Override
	public int getModuleCode() {
		return ErrorModule.API_ACTIVITY;
	}
}
