/*
 * Declares one cooperator product error status, code 90001 with an empty message; every instance
 * reports module 9000.
 */
package com.api.pub.error;

/**
 * 合作方商品模块错误码
 * 
 * 
 */
public class CooperatorProductCode extends ErrorStatus {
	/** 产品错误码 */
	public final static ErrorStatus product_001 = new CooperatorProductCode(90001, "");

	protected CooperatorProductCode(int code, String codeText) {
		super(code, codeText);
	}

	@Override
	public int getModuleCode() {
		return 9000;
	}

}
