/*
 * Tests the product cache readers, the call limiter, the order-number generator and the cache
 * client registry against Redis through the default JedisClient. Each product test seeds JSON or
 * PriceStockView entries under a ProdKeyConstant prefix plus an id. It then checks what
 * ProductCacheUtil returns once it has joined the description entry with the price entry of the
 * same id. The shared client is set once in setUp and is also used to check which keys a call left
 * behind.
 */
package com.api.pub;

import static org.junit.Assert.*;

import com.alibaba.fastjson.JSONObject;
import com.api.pub.business.product.ProductCacheUtil;
import com.api.pub.business.view.PriceStockView;
import com.api.pub.business.view.ProdBaseView;
import com.api.pub.business.view.ProdSpecView;
import com.api.pub.cache.CacheConfigurationBean;
import com.api.pub.cache.CacheUtils;
import com.api.pub.cache.JedisClient;
import com.api.pub.cache.key.ProdKeyConstant;
import com.api.pub.constant.CallRequestTimes;
import com.api.pub.util.SequenceNoUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

import redis.clients.jedis.Jedis;

/** The Redis clients, the product cache, call limits and order numbers. */
public class CacheTest {

    /**
     * Default client shared by every test, used both to seed keys and to check afterwards whether
     * a call created them.
     */
    private static JedisClient cache;

    @BeforeClass
    public static void setUp() throws Exception {
        // The cache setup runs first because the default client is only fetched from CacheUtils
        // after it.
        Servers.initCache();
        cache = CacheUtils.getDefaultCacheClient();
    }

    /**
     * Stores a price entry with the given stock and price. Fixed stock is always 1 and market
     * price is always 99.00. A failed write fails the test here rather than in a later, less clear
     * assertion.
     */
    private static void price(String key, int stock, String price) {
        PriceStockView view = new PriceStockView();
        view.setStock(stock);
        view.setFixStock(1);
        view.setPrice(new BigDecimal(price));
        view.setMarketPrice(new BigDecimal("99.00"));
        assertTrue(cache.set(key, view));
    }

    @Test
    public void skuAndSpuInfoIsMergedWithPriceAndStock() {
        // Three spec entries: 501 is complete, 502 gets no price entry below, and 503 has no
        // productId, so the readers are checked on partial data.
        cache.set(ProdKeyConstant.PRODUCT_SIZE + 501, "{\"productSpecId\":501,\"productId\":50,\"sku\":\"S-501\"}");
        cache.set(ProdKeyConstant.PRODUCT_SIZE + 502, "{\"productSpecId\":502,\"sku\":\"S-502\"}");
        cache.set(ProdKeyConstant.PRODUCT_SIZE + 503, "{\"productSpecId\":503,\"sku\":\"S-503\"}");
        price(ProdKeyConstant.PROD_SKU_PRICE + 501, 7, "59.90");
        price(ProdKeyConstant.PROD_SKU_PRICE + 503, 3, "10.00");

        // The single-id reader joins both entries of 501: sku and productId come from the spec
        // JSON, and stock and price come from the price entry.
        ProdSpecView sku = ProductCacheUtil.getProdSpecPriceStockInfo(501, ProdSpecView.class);
        assertEquals("S-501", sku.getSku());
        assertEquals(Integer.valueOf(50), sku.getProductId());
        assertEquals(Integer.valueOf(7), sku.getStock());
        assertEquals(new BigDecimal("59.90"), sku.getPrice());
        // Without a price entry the single reader yields null, even though the spec entry exists.
        assertNull(ProductCacheUtil.getProdSpecPriceStockInfo(502, ProdSpecView.class));

        // 502 has no price and is left out
        List<ProdSpecView> skus = ProductCacheUtil.getProdSpecPriceStockInfo(Arrays.asList(501, 502, 503), ProdSpecView.class);
        // Only 501 and 503 come back and input order is kept, so index 1 is 503. The base-view
        // list further down keeps a null slot instead.
        assertEquals(2, skus.size());
        assertEquals("S-503", skus.get(1).getSku());
        assertEquals(Integer.valueOf(3), skus.get(1).getStock());

        // The same join for a product: base info under PRODUCT_BASE_INFO and the price entry under
        // PROD_PRICE, both keyed by 60.
        cache.set(ProdKeyConstant.PRODUCT_BASE_INFO + 60, "{\"productId\":60,\"productName\":\"coat\"}");
        price(ProdKeyConstant.PROD_PRICE + 60, 9, "120.00");
        ProdBaseView spu = ProductCacheUtil.getProdBasePriceStockStr("60", ProdBaseView.class);
        assertEquals("coat", spu.getProductName());
        assertEquals(new BigDecimal("120.00"), spu.getPrice());
        // Asking for String.class yields the merged JSON text, so stock 9 from the price entry
        // appears as one of its fields.
        String text = ProductCacheUtil.getProdBasePriceStockStrList(Arrays.asList("60"), String.class).get(0);
        assertEquals(9, JSONObject.parseObject(text).getIntValue("stock"));
        // Id 61 has no entries; only the first result is checked, and it carries stock 9 from
        // product 60.
        assertEquals(Integer.valueOf(9), ProductCacheUtil.getProdInfoPriceStockList(Arrays.asList("60", "61"), ProdBaseView.class).get(0).getStock());
        // The test expects productId 60 here even though price() never sets a productId.
        assertEquals(Integer.valueOf(60), ProductCacheUtil.getPriceStockView(60).getProductId());
    }

    @Test
    public void anEmptyIdListGivesAnEmptyList() {
        // An empty id list must give an empty list, not null.
        assertTrue(ProductCacheUtil.getProdSpecPriceStockInfo(new ArrayList<Integer>(), ProdSpecView.class).isEmpty());
    }

    @Test
    public void baseViewsAreFilledInPlace() {
        cache.set(ProdKeyConstant.PRODUCT_BASE_INFO + 70, "{\"productId\":70,\"productName\":\"hat\"}");
        cache.set(ProdKeyConstant.PRODUCT_BASE_INFO + 71, "{\"productId\":71,\"productName\":\"bag\"}");
        price(ProdKeyConstant.PROD_PRICE + 70, 4, "15.50");
        // Unlike the spec list, this reader keeps one slot per id. 71 has base info only and keeps
        // a null price, and 72 has nothing and becomes a null entry.
        List<ProdBaseView> views = ProductCacheUtil.getProdBasePriceStockViewList(Arrays.asList("70", "71", "72"));
        assertEquals(3, views.size());
        assertEquals(Integer.valueOf(4), views.get(0).getStock());
        assertEquals("bag", views.get(1).getProductName());
        assertNull(views.get(1).getPrice());
        assertNull(views.get(2));
    }

    @Test
    public void fixStockChangesOnlyExistingEntries() {
        // Each change call must rewrite only fixStock inside an existing price entry, which is why
        // stock is still 5 afterwards.
        price(ProdKeyConstant.PROD_PRICE + 80, 5, "1.00");
        price(ProdKeyConstant.PROD_SKU_PRICE + 801, 5, "1.00");
        assertTrue(ProductCacheUtil.changeProductFixStock(80, 42));
        assertTrue(ProductCacheUtil.changeProductSpecFixStock(801, 43));
        assertEquals(Integer.valueOf(42), ProductCacheUtil.getPriceStockView(80).getFixStock());
        assertEquals(Integer.valueOf(5), ProductCacheUtil.getPriceStockView(80).getStock());
        assertEquals(Integer.valueOf(43), ProductCacheUtil.getSKUPriceStockView(801).getFixStock());
        // Ids with no price entry return false, and the isExist check on product 81 shows no entry
        // is created for them.
        assertFalse(ProductCacheUtil.changeProductFixStock(81, 1));
        assertFalse(ProductCacheUtil.changeProductSpecFixStock(811, 1));
        assertFalse(cache.isExist(ProdKeyConstant.PROD_PRICE + 81));
    }

    @Test
    public void callsAreLimitedPerAddress() {
        // The limiter counts per address: 21 calls pass and the 22nd is refused.
        for (int i = 0; i < 21; i++) {
            assertTrue(CallRequestTimes.checkTimes("203.0.113.7"));
        }
        assertFalse(CallRequestTimes.checkTimes("203.0.113.7"));
        // A second address passes 25 times, past the first one's limit, and no key named after it
        // exists afterwards.
        for (int i = 0; i < 25; i++) {
            assertTrue(CallRequestTimes.checkTimes("192.168.1.20"));
        }
        assertFalse(cache.isExist("192.168.1.20"));
    }

    @Test
    public void orderNumbersDifferAndDecodeToTheirSequence() {
        // Two order numbers in a row must differ, be 13 characters long and decode to consecutive
        // sequence values.
        String first = SequenceNoUtils.createSnWithDefaultDigit(SequenceNoUtils.ORDER_SN_KEY_PREFIX);
        String second = SequenceNoUtils.createSnWithDefaultDigit(SequenceNoUtils.ORDER_SN_KEY_PREFIX);
        assertNotEquals(first, second);
        assertEquals(13, first.length());
        assertEquals(SequenceNoUtils.decodeString(first) + 1, SequenceNoUtils.decodeString(second));
        // The counter key is the prefix followed by today's date as yyMMdd, and it holds the last
        // sequence handed out.
        String today = new org.joda.time.DateTime().toString("yyMMdd");
        assertEquals(Long.parseLong(cache.get(SequenceNoUtils.ORDER_SN_KEY_PREFIX + today)), SequenceNoUtils.decodeString(second));

        String send = SequenceNoUtils.createSnWithDefaultDigitAndPrefix(SequenceNoUtils.SEND_SN_KEY_PREFIX, SequenceNoUtils.SEND_UNIQUE_PREFIX);
        // The expected start shows that send numbers carry the same yyMMdd date right after a
        // leading 9.
        assertTrue(send.startsWith("9" + today));
        try {
            // A refund number with 10 digits must throw, and the test expects no refund counter
            // for today to exist afterwards.
            SequenceNoUtils.createSnWithPrefix(SequenceNoUtils.REFUND_SN_KEY_PREFIX, 10, SequenceNoUtils.REFUND_UNIQUE_PREFIX);
            fail();
        } catch (RuntimeException expected) {
            assertFalse(cache.isExist(SequenceNoUtils.REFUND_SN_KEY_PREFIX + today));
        }
    }

    @Test
    public void namedClustersAndASingleInit() {
        // A key set through the named client is not visible through the default client, and incr
        // on the stored 1 returns 2.
        JedisClient named = CacheUtils.getCacheClientByName("named");
        assertTrue(named.set("only-named", "1"));
        assertEquals(Long.valueOf(2), Long.valueOf(named.incr("only-named")));
        assertFalse(cache.isExist("only-named"));
        try {
            // Unknown cluster names throw rather than falling back to the default client.
            CacheUtils.getCacheClientByName("unknown");
            fail();
        } catch (RuntimeException expected) {
        }
        // A fresh configuration bean pointing at port 1 must still fail in init; this is the
        // single-init rule the test name refers to.
        CacheConfigurationBean again = new CacheConfigurationBean();
        again.setDefaultJedisCluster(new Jedis("127.0.0.1", 1));
        try {
            again.init();
            fail();
        } catch (RuntimeException expected) {
        }
    }
}
