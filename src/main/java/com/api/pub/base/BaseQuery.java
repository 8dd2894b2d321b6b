/*
 * Paging query base that defaults to ten rows per page and converts a page number into a starting
 * row offset.
 */
package com.api.pub.base;

import cn.org.rapid_framework.page.PageRequest;

import java.io.Serializable;

import org.apache.log4j.Logger;

/**
 * 查询有关的基类
 */
public class BaseQuery extends PageRequest<Object> implements Serializable {

	private static final long serialVersionUID = -360860474471966681L;
	
	public static final int DEFAULT_PAGE_SIZE = 10;
	
	private static Logger logger = Logger.getLogger(BaseQuery.class); 
	
	static {
		logger.info("BaseQuery.DEFAULT_PAGE_SIZE=" + DEFAULT_PAGE_SIZE); 
	}

	private int startIndexNum; // 起始记录数

	public BaseQuery() {
		super();
		setPageSize(DEFAULT_PAGE_SIZE);
	}

	public int getStartIndexNum() {
		return startIndexNum;
	}

	/**
	 * Uses the page size at call time: with size 10, page 3 gives 20, and pages 0 or 1 give 0.
	 */
	public void setStartIndexNum(int pageNum) {
		this.startIndexNum = (pageNum <= 1 ? 0 : pageNum - 1) * getPageSize();
	}

}
