/*
 * Key prefix for cached activity image interface data.
 */
package com.api.pub.cache.key;

public class ActivityKeyConstant {
    //活动图接口
    public static final String ACTIVITY_API = "activity_";
}
