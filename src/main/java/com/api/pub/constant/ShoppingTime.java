/*
 * Enumerates three delivery-time choices, weekdays only, weekends and holidays only, or any day,
 * each with id 1 to 3, display text and a disable flag set false for all.
 */
package com.api.pub.constant;

import java.util.HashMap;
import java.util.Map;

/**
 * 发货时间
 *
 */
public enum ShoppingTime {

	// 工作日
	workday(1, "只工作日送货（双休日、假日不用送）", false),
	// 假日
	dayoff(2, "只双休日、假日送货（工作日不用送）", false),
	// 工作日与假日
	evenday(3, "工作日、双休日与假日均可送货", false);

	// 成员变量
	private int id;
	private String text;
	private boolean disable;

	private ShoppingTime(int id, String text, boolean disable) {
		this.id = id;
		this.text = text;
		this.disable = disable;
	}

	/**
	 * 获取全部发货时间
	 * 
	 * @return 全部发货时间
	 */
	public static ShoppingTime[] getAllInfo() {
		ShoppingTime[] st = { workday, dayoff, evenday };
		return st;
	}

	/**
	 * 获取全部发货时间
	 * 
	 * @return 全部发货时间
	 */
	public static Map<Object, Object> getAllTime() {
		// A HashMap from each constant to its id; its iteration order is not fixed, unlike the
		// array from getAllInfo.
		HashMap<Object, Object> map = new HashMap<Object, Object>();
		map.put(workday, workday.getId());
		map.put(dayoff, dayoff.getId());
		map.put(evenday, evenday.getId());
		
		return map;

	}
	
	/**
	 * 获取发货时间信息
	 * 
	 * @param timeId
	 *            发货时间ID
	 * @return 发货时间信息
	 */
	public static ShoppingTime getInfo(int timeId) {
		switch (timeId) {
		case 1:
			return workday;
		case 2:
			return dayoff;
		case 3:
			return evenday;
		}
		// Any id other than 1, 2 or 3, e.g. 0, falls back to evenday.
		return evenday;
	}

	public int getId() {
		return id;
	}

	/**
	 * Enum constants are shared across the JVM, so a setter here changes that value for every
	 * user.
	 */
	public void setId(int id) {
		this.id = id;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public boolean isDisable() {
		return disable;
	}

	public void setDisable(boolean disable) {
		this.disable = disable;
	}

	
}
