/*
 * Reads and updates product data in the default cache client, using four key families: base info
 * and price/stock records, each at SKU level ("{prod}_size_", "{sku_prc_stk}_") and at SPU level
 * ("{prod}_base_info_", "{stk_prc}_"). The combined lookups build keys from ids and fetch base
 * records and price/stock records separately. They then merge them through fillPrice, fillPriceStr
 * or fillPriceInfo, which copy stock, fixStock, price and marketPrice onto the base data. Batch
 * merges pair the two fetched lists by position, so they rely on getMultiValues returning values
 * in key order. The two change methods rewrite only the fixStock field of one cached price/stock
 * record.
 */
package com.api.pub.business.product;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.api.pub.business.view.PriceStockView;
import com.api.pub.business.view.ProdBaseView;
import com.api.pub.cache.CacheUtils;
import com.api.pub.util.StringUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ProductCacheUtil {
	/**
	 * 修改SKU的固定库存
	 * @param specId
	 * @param fixStock
	 * @return
	 */
	public static boolean changeProductSpecFixStock(Integer specId, Integer fixStock){
		// Reads the record as a generic JSONObject, so all fields it holds are written back
		// unchanged apart from fixStock.
		String key = "{sku_prc_stk}_" + specId;
		JSONObject prodSpecView = CacheUtils.getDefaultCacheClient().get(key, JSONObject.class);
		// Returns false without writing when the SKU has no cached price/stock record, so this
		// never creates one; otherwise the result is whatever set reports.
		if(prodSpecView == null){
			return false;
		}
		prodSpecView.put("fixStock", fixStock);
		
		return CacheUtils.getDefaultCacheClient().set(key, prodSpecView);
	}
	
	/**
	 * 修改SPU的固定库存
	 * @param productId
	 * @param fixStock
	 * @return
	 */
	public static boolean changeProductFixStock(Integer productId, Integer fixStock){
		// Same read-modify-write as changeProductSpecFixStock, on the SPU-level price/stock key.
		String key = "{stk_prc}_" + productId;
		JSONObject prodView = CacheUtils.getDefaultCacheClient().get(key, JSONObject.class);
		if(prodView == null){
			return false;
		}
		prodView.put("fixStock", fixStock);
		
		return CacheUtils.getDefaultCacheClient().set(key, prodView);
	}
	
	/**
	 * 获取SKU基本信息
	 * @param specID
	 * @return
	 */
	public static <T> T getProdSpecInfo(int specID, Class<T>  clazz){
		String key = "{prod}_size_" + specID;
		return CacheUtils.getDefaultCacheClient().get(key, clazz);
	}
	
	/**
	 * 获取SKU基本信息
	 * @param specIDs
	 * @return
	 */
	public static <T> List<T> getProdSpecInfo(List<Integer> specIDs, Class<T>  clazz){
		// Ids are concatenated as they are, so a null id yields a key ending in "null"; result
		// order follows getMultiValues for these keys.
		List<String> specIDKeys = new ArrayList<String>();
		for(int i = 0; i < specIDs.size(); i++){
			specIDKeys.add("{prod}_size_" + specIDs.get(i));
		}
		return CacheUtils.getDefaultCacheClient().getMultiValues(specIDKeys, clazz);
	}

	/**
	 * 获取SKU基本信息 + 库存 + 价格信息
	 * @param specID
	 * @return
	 */
	public static <T> T getProdSpecPriceStockInfo(int specID, Class<T>  clazz){
		String prodKey = "{prod}_size_" + specID;
		String pricekey = "{sku_prc_stk}_" + specID;
		// The base record is read as raw JSON text because fillPrice parses and merges it before
		// converting to clazz; a missing base or price record makes the result null.
		String prodSpecStr = CacheUtils.getDefaultCacheClient().get(prodKey);
		PriceStockView priceStockView = CacheUtils.getDefaultCacheClient().get(pricekey, PriceStockView.class);
		
		return fillPrice(prodSpecStr, priceStockView, clazz);
	}
	
	/**
	 * 获取SKU基本信息 + 库存 + 价格信息
	 * @param specIDs
	 * @return
	 */
	public static <T> List<T> getProdSpecPriceStockInfo(List<Integer> specIDs, Class<T>  clazz){
		// Two parallel key lists in the same id order, because fillPriceStr matches base and price
		// entries by index.
		List<String> keys = new ArrayList<String>();
		for(int i = 0; i < specIDs.size(); i++){
			keys.add("{prod}_size_" + specIDs.get(i));
		}
		List<String> specPriceKeys = new ArrayList<String>();
		for(int i = 0; i < specIDs.size(); i++){
			specPriceKeys.add("{sku_prc_stk}_" + specIDs.get(i));
		}
		List<String> skuInfoList = CacheUtils.getDefaultCacheClient().getMultiValues(keys, String.class);
		List<PriceStockView> pricesStockViewList = CacheUtils.getDefaultCacheClient().getMultiValues(specPriceKeys, PriceStockView.class);
		// SKUs whose base or price record is missing are dropped, so the returned list can be
		// shorter than specIDs and positions may no longer line up with the ids.
		return fillPriceStr(skuInfoList, pricesStockViewList, clazz);
	}
	
	/**
	 * 获取spu基本信息 + 库存 + 价格信息
	 * @param productIds
	 * @param clazz
	 * @return
	 */
	public static <T> List<T> getProdInfoPriceStockList(List<String> productIds, Class<T>  clazz){
		List<String> keys = new ArrayList<String>();
		for(int i = 0; i < productIds.size(); i++){
			keys.add("{prod}_base_info_" + productIds.get(i));
		}
		List<String> productsStr = CacheUtils.getDefaultCacheClient().getMultiValues(keys, String.class);
		
		// Reuses the list for the price keys; the base values were already fetched with the first
		// set of keys.
		keys.clear();
		for(int i = 0; i < productIds.size(); i++){
			keys.add("{stk_prc}_" + productIds.get(i));
		}
		
		List<PriceStockView> pricesStr = CacheUtils.getDefaultCacheClient().getMultiValues(keys, PriceStockView.class); 
		return fillPriceStr(productsStr, pricesStr, clazz);
	}
	
	/**
	 * 获取基本信息 + 库存 + 价格信息
	 * @param productId
	 * @param clazz
	 * @return
	 */
	public static <T> T getProdBasePriceStockStr(String productId, Class<T> clazz){
		// Example: productId "12" reads "{prod}_base_info_12" and "{stk_prc}_12", and both must
		// exist for a non-null result.
		String key = "{prod}_base_info_" + productId;
		String prodView = CacheUtils.getDefaultCacheClient().get(key, String.class);
		
		
		key = "{stk_prc}_" + productId;
		PriceStockView pricesView = CacheUtils.getDefaultCacheClient().get(key, PriceStockView.class); 
		return fillPrice(prodView,pricesView, clazz);
	}
	
	/**
	 * 获取基本信息 + 库存 + 价格信息
	 * @param productIds
	 * @param clazz
	 * @return
	 */
	public static <T> List<T> getProdBasePriceStockStrList(List<String> productIds, Class<T> clazz){
		// Builds the same keys and runs the same merge as getProdInfoPriceStockList.
		List<String> keys = new ArrayList<String>();
		for(int i = 0; i < productIds.size(); i++){
			keys.add("{prod}_base_info_" + productIds.get(i));
		}
		List<String> prodViewList = CacheUtils.getDefaultCacheClient().getMultiValues(keys, String.class);
		
		keys.clear();
		for(int i = 0; i < productIds.size(); i++){
			keys.add("{stk_prc}_" + productIds.get(i));
		}
		List<PriceStockView> pricesViewList = CacheUtils.getDefaultCacheClient().getMultiValues(keys, PriceStockView.class); 
		return fillPriceStr(prodViewList, pricesViewList, clazz);
	}
	
	/**
	 * 获取基本信息 + 库存 + 价格信息
	 * @param productIds
	 * @return
	 */
	public static List<ProdBaseView> getProdBasePriceStockViewList(List<String> productIds){
		List<String> keys = new ArrayList<String>();
		for(int i = 0; i < productIds.size(); i++){
			keys.add("{prod}_base_info_" + productIds.get(i));
		}
		// Base records are deserialized straight into ProdBaseView, so the merge sets fields on
		// these objects instead of rebuilding them from JSON.
		List<ProdBaseView> prodViewList = CacheUtils.getDefaultCacheClient().getMultiValues(keys, ProdBaseView.class);
		keys.clear();
		for(int i = 0; i < productIds.size(); i++){
			keys.add("{stk_prc}_" + productIds.get(i));
		}
		List<PriceStockView> pricesViewList = CacheUtils.getDefaultCacheClient().getMultiValues(keys, PriceStockView.class); 
		return fillPriceInfo(prodViewList, pricesViewList);
	}
	
	/**
	 * 获取Spu的库存，价格信息
	 * @param productID
	 * @return
	 */
	public static PriceStockView getPriceStockView(Integer productID){
		// Stamps the requested id onto the fetched view, so callers get it even if the cached
		// record does not carry it; the batch overload does not do this.
		String key = "{stk_prc}_" + productID;
		PriceStockView priceStockView = CacheUtils.getDefaultCacheClient().get(key, PriceStockView.class);
		if(priceStockView != null){
			priceStockView.setProductId(productID);
		}
		return priceStockView;
	}
	
	/**
	 * 获取Spu的库存，价格信息
	 * @param productIDs
	 * @return
	 */
	public static List<PriceStockView> getPriceStockView(Collection<Integer> productIDs){
		// The collection's iteration order sets the key order, so callers that match results back
		// to ids need an ordered collection.
		List<String> specPriceKeys = new ArrayList<String>();
		for (Integer proId : productIDs) {
			specPriceKeys.add("{stk_prc}_" + proId);
		}
		return CacheUtils.getDefaultCacheClient().getMultiValues(specPriceKeys, PriceStockView.class);
	}
	
	/**
	 * 获取Sku的库存，价格信息
	 * @param prodSpecID
	 * @return
	 */
	public static PriceStockView getSKUPriceStockView(Integer prodSpecID){
		// Same as getPriceStockView but on the SKU key, setting productSpecId instead of
		// productId.
		String key = "{sku_prc_stk}_" + prodSpecID;
		PriceStockView priceStockView = CacheUtils.getDefaultCacheClient().get(key, PriceStockView.class);
		if(priceStockView != null){
			priceStockView.setProductSpecId(prodSpecID);
		}
		return priceStockView;
	}
	
	/**
	 * 获取Sku的库存，价格信息
	 * @param prodSpecIDs
	 * @return
	 */
	public static List<PriceStockView> getSKUPriceStockView(Collection<Integer> prodSpecIDs){
		List<String> specPriceKeys = new ArrayList<String>();
		for (Integer proId : prodSpecIDs) {
			specPriceKeys.add("{sku_prc_stk}_" + proId);
		}
		return CacheUtils.getDefaultCacheClient().getMultiValues(specPriceKeys, PriceStockView.class);
	}
	

	private static<T> List<T> fillPriceStr(List<String> prodBaseViewList, List<PriceStockView> priceStockList, Class<T> clazz){
		List<T> result = new ArrayList<T>();
		// Returns an empty list when either side is null or empty, so base records are never
		// returned without price data.
		if(prodBaseViewList == null || prodBaseViewList.size() <= 0 || priceStockList == null || priceStockList.size() <= 0){
			return result;
		}
		int i = 0;
		for(String prodBaseStr: prodBaseViewList){
			// Pairs by index: the price list must be at least as long as the base list, or get(i)
			// throws IndexOutOfBoundsException. Entries where fillPrice returns null are skipped
			// while i still advances, which keeps later pairs aligned.
			T prodBase = fillPrice(prodBaseStr, priceStockList.get(i), clazz);
			if(prodBase != null){
				result.add(prodBase);
			}
			i++;
		}
		return result;
	}
	private static <T> T fillPrice(String prodSpecStr, PriceStockView priceStockView, Class<T> clazz){
		// Null when StringUtils.isEmpty reports the base text empty or the price record is
		// missing; callers treat this as not found.
		if(StringUtils.isEmpty(prodSpecStr) || priceStockView == null){
			return null;
		}
		JSONObject prodBaseJson = JSON.parseObject(prodSpecStr);
		// The four price/stock values overwrite any same-named fields in the base JSON. Example:
		// base {"productId":7,"price":1} merged with a view whose price is 5 ends with price 5.
		prodBaseJson.put("stock", priceStockView.getStock());
		prodBaseJson.put("fixStock", priceStockView.getFixStock());
		prodBaseJson.put("price", priceStockView.getPrice());
		prodBaseJson.put("marketPrice", priceStockView.getMarketPrice());
		// A String request gets the merged JSON text; any other class is produced by serializing
		// the merged object and parsing it again into clazz.
		return clazz == String.class ?(T) prodBaseJson.toJSONString() : (T)JSON.parseObject(prodBaseJson.toJSONString(), clazz);
	}
	
	private static List<ProdBaseView> fillPriceInfo(List<ProdBaseView> prodBaseViewList, List<PriceStockView> priceStockViewList){
		// Unlike fillPriceStr, this returns the base list unchanged when prices are absent, and
		// keeps null entries instead of dropping them.
		if(prodBaseViewList == null || prodBaseViewList.size() <= 0 || priceStockViewList == null || priceStockViewList.size() <= 0){
			return prodBaseViewList;
		}
		int i = 0;
		for(ProdBaseView prodBaseView : prodBaseViewList){
			// Only pairs where both sides are present are merged; i advances for every entry, so
			// positions stay aligned.
			if(prodBaseView != null && priceStockViewList.get(i) != null){
				prodBaseView.setStock(priceStockViewList.get(i).getStock());
				prodBaseView.setFixStock(priceStockViewList.get(i).getFixStock());
				prodBaseView.setPrice(priceStockViewList.get(i).getPrice());
				prodBaseView.setMarketPrice(priceStockViewList.get(i).getMarketPrice());
			}
			i++;
		}
		return prodBaseViewList;
	}
	
}
