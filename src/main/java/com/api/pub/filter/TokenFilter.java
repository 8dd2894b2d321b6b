/*
 * Servlet filter that checks a member token on requests whose path ends in .json before they reach
 * the rest of the chain. It reads member ID, token and device ID from request parameters. It uses
 * the new scheme, TokenUtils.checkToken, when a device ID is present or the client version is at
 * least 3.2. Otherwise it makes an HTTP call to a remote checkOldToken endpoint. A failed check
 * passes only for requests NetworkUtil.isLocalNet accepts; all others get a JSON error with code
 * sys_016.
 */
package com.api.pub.filter;

import com.api.pub.constant.UrlConstant;
import com.api.pub.error.SysCode;
import com.api.pub.http.HttpClientUtil;
import com.api.pub.util.JsonUtilsNew;
import com.api.pub.util.NetworkUtil;
import com.api.pub.util.StringUtils;
import com.api.pub.util.TokenUtils;

import java.io.IOException;
import java.math.BigInteger;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.annotation.WebFilter;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;

@WebFilter
public class TokenFilter implements Filter {

	private final Logger logger = Logger.getLogger(TokenFilter.class);

	@Override
	public void init(FilterConfig filterConfig) throws ServletException {}
    @Override
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public void doFilter(ServletRequest req, ServletResponse resp, FilterChain chain) throws IOException, ServletException {
		HttpServletRequest request=(HttpServletRequest)req;
		HttpServletResponse response=(HttpServletResponse)resp;
		String uri=request.getRequestURI();
		// Keeps only the last path segment, so /app/user/info.json becomes info.json and /app/
		// becomes empty; only this segment's suffix decides whether checking runs.
		uri=uri.substring(uri.lastIndexOf("/")+1);
		
		if(!"".equals(uri)&&uri.endsWith(".json")){
			
			// Each value prefers the first parameter spelling and uses the second only when the
			// first is absent.
			String memberID=request.getParameter("memberid")!=null?request.getParameter("memberid"):request.getParameter("memberId");
			String token=request.getParameter("access_token")!=null?request.getParameter("access_token"):request.getParameter("token");
			String deviceID = request.getParameter("idfv");
			logger.info("the idfv info is :"+deviceID);
			// idfv wins; deviceid is read only when idfv is empty.
			if(StringUtils.isEmpty(deviceID)){
				deviceID = request.getParameter("deviceid");
				logger.info("the deviceID info is :"+deviceID);
			}
			boolean isCheck=false;
			boolean newToken=false;
			// A device ID alone selects the new scheme, whatever the version.
			if(!StringUtils.isEmpty(deviceID)){
				logger.info("memberID="+memberID+",deviceid="+deviceID);
				newToken=true;
			}else{
				// The v header is used unless empty, then the v parameter; with neither, the old
				// scheme applies.
				String version=StringUtils.isEmpty(request.getHeader("v"))?request.getParameter("v"):request.getHeader("v");
				logger.info("memberID="+memberID+",deviceid="+deviceID+",version="+version);
				// Example: 3.10 against 3.2 compares 10 with 2 in the second part, giving a
				// positive result and the new scheme; 3.1 gives a negative result and stays on the
				// old one.
				if(!StringUtils.isEmpty(version)&&compareVersion(version,"3.2")>=0){//版本大于等于3.2都使用新的token校验
					newToken=true;
				}
			}
			
			if(newToken){
				logger.info("new token access");
				// With a device ID the three-argument check is used; the version route has none
				// and uses the two-argument check. When StringUtils.isEmpty(memberID, token) is
				// true, isCheck stays false.
				if(!StringUtils.isEmpty(deviceID)){
					if(!StringUtils.isEmpty(memberID,token)){
						isCheck=TokenUtils.checkToken(memberID,deviceID,token);
					}
				}else{
					if(!StringUtils.isEmpty(memberID,token)){
						isCheck=TokenUtils.checkToken(memberID,token);
					}
				}
				
			}
			else{
				logger.info("old token access");
				//http调用
				String url =UrlConstant.getInstatnce().getPptApiUrl()+"/access/checkOldToken.json";
				Map<String,String> params=new HashMap<String,String>();
				params.put("memberid",memberID);
				params.put("access_token",token);
				logger.info("url is :"+url);
				String ret=HttpClientUtil.executeGet(url,params);			
				HashMap<String, Object> resultMap = JsonUtilsNew.readJson2Entity(ret, HashMap.class);
				// An unreadable answer, or one without a code, leaves the token unchecked.
				Integer retCode = resultMap == null ? null : (Integer) resultMap.get("code");
				if (retCode != null && SysCode.SUCCESS.getCode() == retCode.intValue()) {
					isCheck = true;
				}
			}
			// Both branches return, so a rejected request never reaches the chain call below, and
			// an accepted local one is not passed on twice.
			if(!isCheck){
				if(NetworkUtil.isLocalNet(request)){
					logger.info("local token check pass");
					chain.doFilter(request, response);
				}
				else{
					response.setCharacterEncoding("utf-8");
					response.setContentType("application/json;charset=UTF-8");
					response.getWriter().println("{\"code\":\"" + SysCode.sys_016.getCode() + "\",\"codeMsg\":\"" + SysCode.sys_016.getReasonPhrase() + "\"}");	
				}
				return;
			}
		}
		chain.doFilter(request, response);
	}

	/**
	 * Compares dotted versions part by part as numbers, so 3.10 and 10.0 come after 3.2. A part
	 * counts by its leading digits; a missing part, or one without them, counts as 0.
	 */
	private static int compareVersion(String version, String other) {
		// Splitting on the dot, the shorter version is padded with zeros, so 3.2 and 3.2.0 compare
		// equal.
		String[] parts = version.split("\\."), otherParts = other.split("\\.");
		for (int i = 0; i < Math.max(parts.length, otherParts.length); i++) {
			int diff = versionPart(parts, i).compareTo(versionPart(otherParts, i));
			if (diff != 0) {
				return diff;
			}
		}
		return 0;
	}

	private static BigInteger versionPart(String[] parts, int i) {
		// The pattern drops everything from the first non-digit onward, so 2-beta counts as 2.
		// BigInteger keeps very long digit runs from overflowing.
		String digits = i < parts.length ? parts[i].replaceAll("(?s)\\D.*", "") : "";
		return digits.isEmpty() ? BigInteger.ZERO : new BigInteger(digits);
	}

	@Override
	public void destroy() {}

}
