package com.api.pub.constant;

import com.api.pub.cache.CacheUtils;

/**
 * 按IP限制接口请求次数，计数缓存300秒，超过20次返回false，192.168.1.网段不限制
 */
public class CallRequestTimes {
	public static boolean checkTimes(String ip) {
		// Any IP containing 192.168.1. is never counted.
		if (!ip.contains("192.168.1.")) {
			Integer count = 0;
			if (CacheUtils.getDefaultCacheClient().isExist(ip)) {
				count = Integer.parseInt(CacheUtils.getDefaultCacheClient()
						.get(ip));
				if (count > 20) {
					return false;
				}
				count++;
			} else {
				count = 1;
			}
			// Each allowed call stores a new 300-second entry, so calls 1 to 21 pass and the 22nd
			// is refused.
			CacheUtils.getDefaultCacheClient().set(ip, String.valueOf(count),
					300);
			return true;
		}
		return true;
	}
}
