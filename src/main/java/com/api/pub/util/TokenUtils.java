/*
 * Checks a member's token against the value cached under the GetToken prefix plus the member id.
 * The device variant joins the member id and device id with the separator first. A null token
 * throws.
 */
package com.api.pub.util;

import com.api.pub.cache.CacheUtils;
import com.api.pub.cache.key.PubKeyConstant;

/**
 * 校验会员token：与默认缓存中登录服务写入的token比较
 */
public class TokenUtils {

	public static boolean checkToken(String memberId, String token) {
		return token.equals(CacheUtils.getDefaultCacheClient().get(PubKeyConstant.GetToken + memberId));
	}

	public static boolean checkToken(String memberId, String deviceId, String token) {
		return checkToken(memberId + PubKeyConstant.separator + deviceId, token);
	}
}
