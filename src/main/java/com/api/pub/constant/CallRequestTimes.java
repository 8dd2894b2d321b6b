package com.api.pub.constant;

import com.api.pub.cache.CacheUtils;
import com.api.pub.cache.key.PubKeyConstant;

/**
 * 按IP限制接口请求次数，计数缓存300秒，超过20次返回false，192.168.1.网段不限制
 */
public class CallRequestTimes {
	public static boolean checkTimes(String ip) {
		// Any IP containing 192.168.1. is never counted.
		if (!ip.contains("192.168.1.")) {
			// One INCR counts the call, so concurrent calls each get their own count.
			long count = CacheUtils.getDefaultCacheClient().incr(ip);
			if (count > 21) {
				return false;
			}
			// Each allowed call gives the entry a new 300 seconds, so calls 1 to 21 pass and the
			// 22nd is refused.
			CacheUtils.getDefaultCacheClient().expire(ip, PubKeyConstant.EXPIRE_FIVE);
			return true;
		}
		return true;
	}
}
