/*
 * User center keys for sign-in point rewards and member information under uc_.
 */
package com.api.pub.cache.key;

public class UcKeyConstant {
    public static final String UC_API = "uc_";

    //签到返积分
    public static final String UC_SIGN = UC_API + "isSign";

    //用户信息
    public static final String UC_MEMBER = UC_API + "member_";
}
