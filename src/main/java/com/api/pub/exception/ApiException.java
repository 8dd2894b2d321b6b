/*
 * Exception raised with an ErrorStatus, handed unchanged to BusinessException.
 */
package com.api.pub.exception;

import com.api.pub.error.ErrorStatus;

public class ApiException extends BusinessException{
	private static final long serialVersionUID = 6575924260379378729L;
	
	public ApiException(ErrorStatus error) {
		super(error);
	}
	
}
