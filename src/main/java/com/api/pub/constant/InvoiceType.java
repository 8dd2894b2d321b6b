package com.api.pub.constant;

import java.util.HashMap;
import java.util.Map;

/**
 * 发票类型
 * 
 */
public enum InvoiceType {
	// 个人
	person(1, "个人", false),
	// 公司
	company(2, "公司", false),
	// 不开票
	no(3, "不开发票", false);

	// 成员变量
	private int id;
	private String text;
	private boolean disable;

	/**
	 * 获取所有发票类型信息
	 * 
	 * @return 发票信息
	 */
	public static InvoiceType[] getAllInfo() {
		// This is a new array on each call, so changing it does not affect the enum.
		InvoiceType[] infos = { person, company, no };
		return infos;
	}

	/**
	 * 获取全部发票类型
	 * 
	 * @return 全部发票类型
	 */
	public static Map<InvoiceType, Integer> getAllType() {
		// Because this is a HashMap, iteration order is not person, company, no.
		Map<InvoiceType, Integer> map = new HashMap<InvoiceType, Integer>();
		map.put(InvoiceType.person, InvoiceType.person.getId());
		map.put(InvoiceType.company, InvoiceType.company.getId());
		map.put(InvoiceType.no, InvoiceType.no.getId());
		return map;

	}

	/**
	 * 获取发票类型信息
	 * 
	 * @param typeId
	 *            发票类型ID
	 * @return 发票信息
	 */
	public static InvoiceType getInfo(int typeId) {
		switch (typeId) {
		case 1:
			return InvoiceType.person;
		case 2:
			return InvoiceType.company;
		case 3:
			return InvoiceType.no;
		}
		// An unknown id falls back to no (no invoice) instead of null, so callers cannot tell it
		// from 3.
		return InvoiceType.no;
	}

	/**
	 * 构造函数
	 * 
	 * @param id
	 *            类型号
	 * @param text
	 *            类型 名称
	 * @param disable
	 *            是否无效
	 */
	private InvoiceType(int id, String text, boolean disable) {
		this.id = id;
		this.text = text;
		this.disable = disable;
	}

	/**
	 * 获取类型号
	 * 
	 * @return 类型号
	 */
	public int getId() {
		return id;
	}

	/**
	 * 设置类型号
	 * 
	 * @param id
	 *            类型号
	 */
	public void setId(int id) {
		// This changes the shared constant for the whole JVM, while getInfo keeps switching on the
		// original ids.
		this.id = id;
	}

	/**
	 * 获取类型
	 * 
	 * @return 类型
	 */
	public String getText() {
		return text;
	}

	/**
	 * 设置类型
	 * 
	 * @param text
	 *            类型
	 */
	public void setText(String text) {
		this.text = text;
	}

	/**
	 * 返回是否有效
	 * 
	 * @return true:无效
	 */
	public boolean isDisable() {
		// true means invalid, and all three constants start as false.
		return disable;
	}

	/**
	 * 设置是否有效
	 * 
	 * @param disable
	 *            true:无效
	 */
	public void setDisable(boolean disable) {
		this.disable = disable;
	}
}
