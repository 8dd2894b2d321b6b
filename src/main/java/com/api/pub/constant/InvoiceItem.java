package com.api.pub.constant;

import java.util.HashMap;
import java.util.Map;

/**
 * 发票项目
 * 
 */
public enum InvoiceItem {
	// 办公用品
	officeSupply(1, "办公用品", false),
	// 鞋帽
	shoe(2, "鞋帽", false),
	// 服装
	cloth(3, "服装", false),
	// 化妆品
	Cosmetics(4, "化妆品", false),
	// 针纺织品
	textile(5, "针纺织品", false),
	// 工艺品
	craft(6, "工艺品", false),
	// 箱包
	bag(7, "箱包", false),
	// 日用品
	commodity(8, "日用品", false),
	// 礼品
	gift(9, "礼品", false),
	// 商品明细
	detail(10, "商品明细", false);

	// 成员变量
	private int id;
	private String text;
	private boolean disable;

	/**
	 * 获取所有发票项信息
	 * 
	 * @return 发票信息
	 */
	public static InvoiceItem[] getAllInfo() {
		// The display order here differs from the id order, with bag (id 7) first and officeSupply
		// (id 1) eighth.
		InvoiceItem[] infos = { bag, shoe, cloth, Cosmetics, textile, craft,
				gift, officeSupply, commodity, detail };
		return infos;
	}

	/**
	 * 获取所有发票项目
	 * 
	 * @return 所有发票项目类别
	 */
	public static Map<InvoiceItem, Integer> getAllItem() {
		// Because this is a HashMap, iteration order follows neither the ids nor the getAllInfo
		// order.
		Map<InvoiceItem, Integer> map = new HashMap<InvoiceItem, Integer>();
		map.put(InvoiceItem.bag, InvoiceItem.bag.getId());
		map.put(InvoiceItem.shoe, InvoiceItem.shoe.getId());
		map.put(InvoiceItem.cloth, InvoiceItem.cloth.getId());
		map.put(InvoiceItem.Cosmetics, InvoiceItem.Cosmetics.getId());
		map.put(InvoiceItem.textile, InvoiceItem.textile.getId());
		map.put(InvoiceItem.craft, InvoiceItem.craft.getId());
		map.put(InvoiceItem.gift, InvoiceItem.gift.getId());
		map.put(InvoiceItem.officeSupply, InvoiceItem.officeSupply.getId());
		map.put(InvoiceItem.commodity, InvoiceItem.commodity.getId());
		map.put(InvoiceItem.detail, InvoiceItem.detail.getId());
		return map;

	}

	/**
	 * 获取发票项信息
	 * 
	 * @param itemId
	 *            发票项目ID
	 * @return 发票信息
	 */
	public static InvoiceItem getInfo(int itemId) {
		// An unknown id falls back to bag instead of null, so callers cannot tell an invalid id
		// from 7.
		switch (itemId) {
		case 1:
			return InvoiceItem.officeSupply;
		case 2:
			return InvoiceItem.shoe;
		case 3:
			return InvoiceItem.cloth;
		case 4:
			return InvoiceItem.Cosmetics;
		case 5:
			return InvoiceItem.textile;
		case 6:
			return InvoiceItem.craft;
		case 7:
			return InvoiceItem.bag;
		case 8:
			return InvoiceItem.commodity;
		case 9:
			return InvoiceItem.gift;
		case 10:
			return InvoiceItem.detail;
		}
		// The id 0 and negative ids also land here.
		return InvoiceItem.bag;
	}

	/**
	 * 构造函数
	 * 
	 * @param id
	 *            项目号
	 * @param text
	 *            项目 名称
	 * @param disable
	 *            是否无效
	 */
	private InvoiceItem(int id, String text, boolean disable) {
		this.id = id;
		this.text = text;
		this.disable = disable;
	}

	/**
	 * 获取项目号
	 * 
	 * @return 项目号
	 */
	public int getId() {
		return id;
	}

	/**
	 * 设置项目号
	 * 
	 * @param id
	 *            项目号
	 */
	public void setId(int id) {
		// An enum constant is shared across the JVM, so this changes it for every caller, while
		// getInfo still matches on the original ids.
		this.id = id;
	}

	/**
	 * 获取项目名
	 * 
	 * @return 项目名
	 */
	public String getText() {
		return text;
	}

	/**
	 * 设置项目名
	 * 
	 * @param text
	 *            项目名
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
		// true means invalid, and every constant starts as false.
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
