/*
 * Servlet filter that rejects a request when its URL-decoded, lower-cased query string contains
 * insert, select, update or delete as a whole word. It answers with a JSON body using code sys_008
 * and stops the chain; other requests, including those with no query string, pass through
 * unchanged.
 */
package com.api.pub.filter;

import com.api.pub.error.SysCode;
import com.api.pub.util.StringUtils;

import java.io.IOException;
import java.net.URLDecoder;
import java.util.regex.Pattern;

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
public class XSSFilter implements Filter {

	private final Logger logger = Logger.getLogger(XSSFilter.class);

	/**
	 * Word boundaries treat underscore as a word character, so select_id passes while a=select
	 * matches.
	 */
	private static final Pattern SQL_WORDS = Pattern.compile("\\b(insert|select|update|delete)\\b");

	@Override
	public void init(FilterConfig filterConfig) throws ServletException {}

	@Override
    public void doFilter(ServletRequest servletrequest, ServletResponse servletresponse, FilterChain filterchain) throws IOException, ServletException {
            HttpServletRequest httpServletRequest = (HttpServletRequest) servletrequest;
            HttpServletResponse httpServletResponse = (HttpServletResponse) servletresponse;
            String param = httpServletRequest.getQueryString();
            if(StringUtils.isNotEmpty(param)){
            	// Decoding first exposes words hidden behind percent escapes or plus signs; a
            	// malformed escape makes URLDecoder.decode throw IllegalArgumentException.
            	param = URLDecoder.decode(param, "UTF-8");
            	// The pattern is lower-case and case-sensitive, so this step is what lets SELECT
            	// match.
            	param = param.toLowerCase();
            	// Whole words only, so a name such as updateTime or selected passes.
            	if(SQL_WORDS.matcher(param).find()){
            		logger.error("输入信息存在SQL攻击！");
            		httpServletResponse.setCharacterEncoding("utf-8");
            		httpServletResponse.setContentType("application/json;charset=UTF-8");
            		httpServletResponse.getWriter().println("{\"code\":\"" + SysCode.sys_008.getCode() + "\",\"codeMsg\":\"" + SysCode.sys_008.getReasonPhrase() + "\"}");
            		return;
            	}
            }
              
            filterchain.doFilter(servletrequest, servletresponse);
    }
	@Override
	public void destroy() {}

}
