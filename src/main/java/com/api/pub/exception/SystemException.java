/*
 * Unchecked wrapper that lets lower-level failures propagate without throws clauses, keeping the
 * cause and an optional message.
 */
package com.api.pub.exception;

/**
 * 系统异常（非受检）
 */
public class SystemException extends RuntimeException {
	private static final long serialVersionUID = 4469392475738640618L;

	public SystemException(Throwable cause) {
		super(cause);
	}

	public SystemException(String message, Throwable cause) {
		super(message, cause);
	}
}
