/*
 * Holds SKU-level fields for API output, on top of the price and stock values inherited from
 * PriceStockView. It overrides the inherited product id, SKU id and original SKU id accessors with
 * its own fields, so those ids are read and written here whichever type a caller uses.
 */
package com.api.pub.business.view;

/**
 * 商品sku基本信息
 */
public class ProdSpecView extends PriceStockView {
	//货品Id	goods_id
    private Integer goodsId;
	//商品Id	product_id
    private Integer productId;
	//商品SKUId	pro_size_id
    private Integer productSpecId;
	//是否特价	is_special
    private Integer isSpecial;
	//限购数量	limitation
    private Integer limitation;
	//图片 main_img
    private String mainImg;
	//色味 color_text
    private String colorText;
	//原SKUID	orig_product_spec_id
    private Integer origProductSpecId;
	//sku编码	sku
    private String sku;
	//sku值	spec_value
    private String specValue;
	//规格值Id	spec_value_id
    private Integer specValueId;
	//状态	status
    private String status;

	public Integer getGoodsId() {
		return goodsId;
	}

	public void setGoodsId(Integer goodsId) {
		this.goodsId = goodsId;
	}

	/**
	 * Because of the override, JSON binding and calls through a PriceStockView reference both fill
	 * this class's productId field.
	 */
	@Override
	public Integer getProductId() {
		return productId;
	}

	@Override
	public void setProductId(Integer productId) {
		this.productId = productId;
	}

	@Override
	public Integer getProductSpecId() {
		return productSpecId;
	}

	@Override
	public void setProductSpecId(Integer productSpecId) {
		this.productSpecId = productSpecId;
	}

	/**
	 * isSpecial is an Integer here, so when fillPrice converts merged JSON into this class the
	 * value binds as a number, unlike ProdBaseView's String field.
	 */
	public Integer getIsSpecial() {
		return isSpecial;
	}

	public void setIsSpecial(Integer isSpecial) {
		this.isSpecial = isSpecial;
	}

	public Integer getLimitation() {
		return limitation;
	}

	public void setLimitation(Integer limitation) {
		this.limitation = limitation;
	}

	public String getMainImg() {
		return mainImg;
	}

	public void setMainImg(String mainImg) {
		this.mainImg = mainImg;
	}

	public String getColorText() {
		return colorText;
	}

	public void setColorText(String colorText) {
		this.colorText = colorText;
	}

	@Override
	public Integer getOrigProductSpecId() {
		return origProductSpecId;
	}

	@Override
	public void setOrigProductSpecId(Integer origProductSpecId) {
		this.origProductSpecId = origProductSpecId;
	}

	public String getSku() {
		return sku;
	}

	public void setSku(String sku) {
		this.sku = sku;
	}

	public String getSpecValue() {
		return specValue;
	}

	public void setSpecValue(String specValue) {
		this.specValue = specValue;
	}

	public Integer getSpecValueId() {
		return specValueId;
	}

	public void setSpecValueId(Integer specValueId) {
		this.specValueId = specValueId;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}
}
