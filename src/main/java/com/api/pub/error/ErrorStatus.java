/*
 * Base for error codes. Each concrete subclass fixes a code and a message at construction and
 * reports its own module through getModuleCode.
 */
package com.api.pub.error;

/**
 * 错误码基类：code与提示语，每个模块的错误码类给出自己的模块号
 */
public abstract class ErrorStatus {

	private final int code;

	private final String reasonPhrase;

	protected ErrorStatus(int code, String reasonPhrase) {
		this.code = code;
		this.reasonPhrase = reasonPhrase;
	}

	public int getCode() {
		return code;
	}

	public String getReasonPhrase() {
		return reasonPhrase;
	}

	public abstract int getModuleCode();
}
