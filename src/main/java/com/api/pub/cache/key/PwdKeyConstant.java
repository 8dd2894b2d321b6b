/*
 * Key names for counting failed password attempts, with a separate pwd_m_ prefix for PC.
 */
package com.api.pub.cache.key;

public class PwdKeyConstant {
    public static final String PWD_API = "pwd_";

	//密码防错失败次数
	public static final String PWD_TOKEN = PWD_API + "token_";

	//PC密码防错
	public static final String PWD_TOKEN_M = PWD_API + "m_";
}
