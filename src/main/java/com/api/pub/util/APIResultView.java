/*
 * Response envelope for API calls, holding a string code, a message and a result of any type. The
 * caller fills all three through the setters, and each starts null.
 */
package com.api.pub.util;

/**
 * 接口返回结果：code、codeMsg、result
 */
public class APIResultView {

	private String code;
	private String codeMsg;
	private Object result;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getCodeMsg() {
		return codeMsg;
	}

	public void setCodeMsg(String codeMsg) {
		this.codeMsg = codeMsg;
	}

	public Object getResult() {
		return result;
	}

	public void setResult(Object result) {
		this.result = result;
	}
}
