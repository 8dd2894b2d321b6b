/*
 * Builds the response maps the API returns, each with "code" and "codeMsg" keys and often a
 * "result" entry. Success builders use SysCode.SUCCESS. Failure builders log at error level and
 * take the code from an ApiException's or BusinessException's error status, or else from
 * SysCode.ERROR. result2View goes the other way, parsing a JSON response body into an
 * APIResultView.
 */
package com.api.pub.util;

import com.api.pub.error.ErrorStatus;
import com.api.pub.error.SysCode;
import com.api.pub.exception.ApiException;
import com.api.pub.exception.BusinessException;

import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

public class APIResultTool {
	private static final Logger logger = Logger.getLogger(APIResultTool.class);
	
	public static Map<String, Object> createSuccess() {
		Map<String, Object> map = new HashMap<String, Object>();
		// With no payload, result is the nested map {"isOk": "true"}, holding the string "true"
		// rather than a boolean.
		Map<String, Object> resultMap = new HashMap<String, Object>();
		resultMap.put("isOk", "true");
		map.put("result", resultMap);
		map.put("code", SysCode.SUCCESS.getCode());
		map.put("codeMsg", SysCode.SUCCESS.getReasonPhrase());
		return map;
	}
	
	public static Map<String, Object> createSuccess(Object result) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("result", result);
		map.put("code", SysCode.SUCCESS.getCode());
		map.put("codeMsg", SysCode.SUCCESS.getReasonPhrase());
		return map;
	}
	
	/**
	 * No "result" key is set here, and an exception of neither known type reports SysCode.ERROR's
	 * own reason phrase.
	 */
	public static Map<String, Object> createFail(Exception e) {
		Map<String, Object> map = new HashMap<String, Object>();
		logger.error(e.getMessage(), e);
		if(e instanceof ApiException) {
			ApiException apiex = (ApiException)e;
			map.put("code", apiex.getError().getCode());
			map.put("codeMsg", apiex.getError().getReasonPhrase());
		}else if(e instanceof BusinessException) {
			BusinessException be = (BusinessException)e;
			map.put("code", be.getError().getCode());
			map.put("codeMsg", be.getError().getReasonPhrase());
		}else {
			map.put("code", SysCode.ERROR.getCode());
			map.put("codeMsg",SysCode.ERROR.getReasonPhrase());
		}
		return map;
	}
	
	/**
	 * Unlike the one-argument form, an exception of neither known type puts its own message in
	 * codeMsg, which is null when it has none. The result is attached in every case, even when it
	 * is null.
	 */
	public static Map<String, Object> createFail(Exception e, Object result) {
		
		
		Map<String, Object> map = new HashMap<String, Object>();
		logger.error(e.getMessage(), e);
		if(e instanceof ApiException) {
			ApiException apiex = (ApiException)e;
			map.put("code", apiex.getError().getCode());
			map.put("codeMsg", apiex.getError().getReasonPhrase());
		}else if(e instanceof BusinessException) {
			BusinessException be = (BusinessException)e;
			map.put("code", be.getError().getCode());
			map.put("codeMsg", be.getError().getReasonPhrase());
		}else {
			map.put("code", SysCode.ERROR.getCode());
			map.put("codeMsg", e.getMessage());
		} 
		map.put("result", result);

		return map;
	}
	
	/**
	 * Any status works here, success or failure, and nothing is logged.
	 */
	public static Map<String, Object> createResult(ErrorStatus errorStatus, Object result) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("code", errorStatus.getCode());
		map.put("codeMsg", errorStatus.getReasonPhrase());
		map.put("result", result);
		return map;
	}
	
	public static Map<String, Object> createFail(ErrorStatus errorStatus) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("code", errorStatus.getCode());
		map.put("codeMsg",errorStatus.getReasonPhrase());
		logger.error(errorStatus.getCode()+","+errorStatus.getReasonPhrase());
		return map;
	}
	
	/**
	 * The code is taken as a raw string, not checked against SysCode.
	 */
	public static Map<String, Object> createFail(String errorCode, String errorMsg) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("code", errorCode);
		map.put("codeMsg",errorMsg);
		logger.error(errorCode+","+errorMsg);
		
		return map;
	}
	
	public static APIResultView result2View(String httpResponseRet) {
		logger.info("http响应结果为："+httpResponseRet);
		return JsonUtilsNew.readJson2Entity(httpResponseRet, APIResultView.class);
	}
	
	
}
