package com.api.pub.example;

import com.api.pub.business.product.ProductCacheUtil;
import com.api.pub.business.view.PriceStockView;
import com.api.pub.business.view.ProdSpecView;
import com.api.pub.cache.CacheConfigurationBean;
import com.api.pub.cache.CacheUtils;
import com.api.pub.cache.key.ProdKeyConstant;
import com.api.pub.util.APIResultTool;
import com.api.pub.util.JsonUtilsNew;
import com.api.pub.util.SequenceNoUtils;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import redis.clients.jedis.Jedis;

/**
 * Example: caches a SKU with its price and stock, reads it back merged, makes an order number and
 * prints both as the API's result JSON. Argument: the Redis to use, as host:port (default
 * 127.0.0.1:6379).
 */
public class ProductCacheExample {

    public static void main(String[] args) {
        // An argument without ":" leaves hostPort one element long, and reading the port then
        // throws ArrayIndexOutOfBoundsException.
        String[] hostPort = (args.length > 0 ? args[0] : "127.0.0.1:6379").split(":");
        CacheConfigurationBean cacheConfiguration = new CacheConfigurationBean();
        cacheConfiguration.setDefaultJedisCluster(new Jedis(hostPort[0], Integer.parseInt(hostPort[1])));
        // The cache client must be initialised before CacheUtils is used below.
        cacheConfiguration.init();

        int skuId = 10086;
        CacheUtils.getDefaultCacheClient().set(ProdKeyConstant.PRODUCT_SIZE + skuId,
                "{\"productSpecId\":10086,\"productId\":1008,\"sku\":\"TS-RED-M\",\"specValue\":\"M\",\"colorText\":\"red\"}");
        PriceStockView priceStock = new PriceStockView();
        priceStock.setPrice(new BigDecimal("79.00"));
        priceStock.setMarketPrice(new BigDecimal("129.00"));
        priceStock.setStock(12);
        priceStock.setFixStock(2);
        CacheUtils.getDefaultCacheClient().set(ProdKeyConstant.PROD_SKU_PRICE + skuId, priceStock);

        Map<String, Object> result = new HashMap<String, Object>();
        // Reads both cached keys for the id and is expected to merge them into one ProdSpecView.
        result.put("sku", ProductCacheUtil.getProdSpecPriceStockInfo(skuId, ProdSpecView.class));
        result.put("orderSn", SequenceNoUtils.createSnWithDefaultDigit(SequenceNoUtils.ORDER_SN_KEY_PREFIX));
        System.out.println(JsonUtilsNew.writeObject2JSON(APIResultTool.createSuccess(result)));
    }
}
