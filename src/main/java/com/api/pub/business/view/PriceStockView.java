/*
 * Holds a product's price and stock figures as a plain bean with a getter and setter per field, so
 * it can be filled and read by property name. Every field is a wrapper type or BigDecimal and
 * starts null, so readers must tell a missing value apart from zero. BigDecimal keeps decimal
 * prices exact.
 */
package com.api.pub.business.view;

import java.math.BigDecimal;

/**
 * 商品价格及库存
 */
public class PriceStockView {

	//商品ID
	private Integer productId;
	//商品SKUId
	private Integer productSpecId;
	//原SKUID
	private Integer origProductSpecId;
	//库存
	private Integer stock;
	//固定库存
	private Integer fixStock;
	//价格
	private BigDecimal price;
	//市场价
	private BigDecimal marketPrice;

	public Integer getProductId() {
		return productId;
	}

	public void setProductId(Integer productId) {
		this.productId = productId;
	}

	public Integer getProductSpecId() {
		return productSpecId;
	}

	public void setProductSpecId(Integer productSpecId) {
		this.productSpecId = productSpecId;
	}

	public Integer getOrigProductSpecId() {
		return origProductSpecId;
	}

	public void setOrigProductSpecId(Integer origProductSpecId) {
		this.origProductSpecId = origProductSpecId;
	}

	public Integer getStock() {
		return stock;
	}

	public void setStock(Integer stock) {
		this.stock = stock;
	}

	public Integer getFixStock() {
		return fixStock;
	}

	public void setFixStock(Integer fixStock) {
		this.fixStock = fixStock;
	}

	public BigDecimal getPrice() {
		return price;
	}

	public void setPrice(BigDecimal price) {
		this.price = price;
	}

	public BigDecimal getMarketPrice() {
		return marketPrice;
	}

	public void setMarketPrice(BigDecimal marketPrice) {
		this.marketPrice = marketPrice;
	}
}
