/*
 * Holds product-level (SPU) fields for API output and inherits stock, fixStock, price and
 * marketPrice from PriceStockView. ProductCacheUtil builds instances from cached base JSON and
 * fills those inherited values, either through setters or by merging them into the JSON before
 * conversion. Apart from the productId override, the accessors only store and return their fields.
 */
package com.api.pub.business.view;

/**
 * 商品基本信息
 * 此基本有的字段不完整，只为接口出参
 */
public class ProdBaseView extends PriceStockView {

    //品牌ID	brand_id
    private Integer brandId;
	//品牌 brand_name
    private String brandName;
	//分类id	category_id
	private Long categoryId;
	//频道 channel
	private Long channel;
    //色味	color_text
    private String colorText;
    //消费税	excise
    private Float excise;
    //关税税率
    private Float customsRate;
    //性别	gender
    private String gender;
    //货品ID	goods_id
    private Integer goodsId;
    //主图URL	image_source
    private String imageSource;
    //是否特价	is_special
    private String isSpecial;
    //是否虚拟	is_virtual
    private String isVirtual;
    //广告词 product_ad
    private String productAd;
    //商品ID	product_id
    private Integer productId;
    //商品名称	product_name
    private String productName;
    //供应商仓储ID	provider_storage_id
    private Integer providerStorageId;
    //SKU码	sku_ids
    private String skuIds;
    //状态	status
    private String status;
    //舒适度 urlId
    private String urlId;
	public Integer getBrandId() {
		return brandId;
	}
	public void setBrandId(Integer brandId) {
		this.brandId = brandId;
	}
	public String getBrandName() {
		return brandName;
	}
	public void setBrandName(String brandName) {
		this.brandName = brandName;
	}
	public Long getCategoryId() {
		return categoryId;
	}
	public void setCategoryId(Long categoryId) {
		this.categoryId = categoryId;
	}
	public Long getChannel() {
		return channel;
	}
	public void setChannel(Long channel) {
		this.channel = channel;
	}
	public String getColorText() {
		return colorText;
	}
	public void setColorText(String colorText) {
		this.colorText = colorText;
	}
	/**
	 * Excise and customs rate are Float fields, so JSON numbers bound to them are held in single
	 * precision.
	 */
	public Float getExcise() {
		return excise;
	}
	public void setExcise(Float excise) {
		this.excise = excise;
	}
	public Float getCustomsRate() {
		return customsRate;
	}
	public void setCustomsRate(Float customsRate) {
		this.customsRate = customsRate;
	}
	public String getGender() {
		return gender;
	}
	public void setGender(String gender) {
		this.gender = gender;
	}
	public Integer getGoodsId() {
		return goodsId;
	}
	public void setGoodsId(Integer goodsId) {
		this.goodsId = goodsId;
	}
	public String getImageSource() {
		return imageSource;
	}
	public void setImageSource(String imageSource) {
		this.imageSource = imageSource;
	}
	/**
	 * isSpecial is a String here, while ProdSpecView holds the same-named field as an Integer.
	 */
	public String getIsSpecial() {
		return isSpecial;
	}
	public void setIsSpecial(String isSpecial) {
		this.isSpecial = isSpecial;
	}
	public String getIsVirtual() {
		return isVirtual;
	}
	public void setIsVirtual(String isVirtual) {
		this.isVirtual = isVirtual;
	}
	public String getProductAd() {
		return productAd;
	}
	public void setProductAd(String productAd) {
		this.productAd = productAd;
	}
	/**
	 * Overrides the PriceStockView accessor with this class's own productId field, so calls made
	 * through a PriceStockView reference on a ProdBaseView also use this field.
	 */
	@Override
	public Integer getProductId() {
		return productId;
	}
	/**
	 * Set through this override, the id lands in this class's field rather than in any storage
	 * PriceStockView keeps.
	 */
	@Override
	public void setProductId(Integer productId) {
		this.productId = productId;
	}
	public String getProductName() {
		return productName;
	}
	public void setProductName(String productName) {
		this.productName = productName;
	}
	public Integer getProviderStorageId() {
		return providerStorageId;
	}
	public void setProviderStorageId(Integer providerStorageId) {
		this.providerStorageId = providerStorageId;
	}
	public String getSkuIds() {
		return skuIds;
	}
	public void setSkuIds(String skuIds) {
		this.skuIds = skuIds;
	}
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public String getUrlId() {
		return urlId;
	}
	public void setUrlId(String urlId) {
		this.urlId = urlId;
	}
}
