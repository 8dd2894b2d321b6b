/*
 * Checked exception that carries an ErrorStatus. Its message is the status's reason phrase, so
 * passing a null status fails in the constructor.
 */
package com.api.pub.exception;

import com.api.pub.error.ErrorStatus;

/**
 * 业务异常，携带错误码；异常信息为错误码的提示语
 */
public class BusinessException extends Exception {
	private static final long serialVersionUID = -2617311718384125744L;

	private final ErrorStatus error;

	public BusinessException(ErrorStatus error) {
		super(error.getReasonPhrase());
		this.error = error;
	}

	public ErrorStatus getError() {
		return error;
	}
}
