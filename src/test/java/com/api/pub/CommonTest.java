/*
 * Unit tests for the shared helpers that need no cache or database: request parameter checks,
 * result maps, settings from the test classpath, look-ups with their fallbacks, date shifting,
 * default values, ID card validation and JSON reading. The parameter tests build a
 * CheckParamFactory that maps parameter names to checkers and run it over a
 * MockHttpServletRequest. Most other tests call static helpers and compare fixed inputs with
 * expected outputs.
 */
package com.api.pub;

import static org.junit.Assert.*;

import com.api.pub.checkparam.CheckParamFactory;
import com.api.pub.checkparam.CheckParamIsDate;
import com.api.pub.checkparam.CheckParamIsNull;
import com.api.pub.checkparam.CheckParamIsNum;
import com.api.pub.checkparam.CheckParamIsSingle;
import com.api.pub.checkparam.ParameterCheckUtil;
import com.api.pub.constant.GetTaskidByAmount;
import com.api.pub.constant.InvoiceItem;
import com.api.pub.constant.InvoiceType;
import com.api.pub.constant.OrderConstant;
import com.api.pub.constant.PubConfigEnv;
import com.api.pub.constant.PubMsgConfigEnv;
import com.api.pub.constant.ShoppingTime;
import com.api.pub.constant.UrlConstant;
import com.api.pub.error.PayCode;
import com.api.pub.error.SysCode;
import com.api.pub.exception.ApiException;
import com.api.pub.exception.BusinessException;
import com.api.pub.util.APIResultTool;
import com.api.pub.util.APIResultView;
import com.api.pub.util.CustomUtil;
import com.api.pub.util.DateUtils;
import com.api.pub.util.DefaultValueUtils;
import com.api.pub.util.IDCardUtil;
import com.api.pub.util.JsonUtilsNew;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;

/** Checks, codes and results, settings, look-ups, dates, defaults, ID cards, JSON. */
public class CommonTest {

    /**
     * One name may carry several checkers: memberId must be both present and numeric, productId a
     * single value and timestamp a date.
     */
    private static CheckParamFactory checks() {
        CheckParamFactory factory = new CheckParamFactory();
        factory.add("memberId", new CheckParamIsNull());
        factory.add("memberId", new CheckParamIsNum());
        factory.add("productId", new CheckParamIsSingle());
        factory.add("timestamp", new CheckParamIsDate());
        return factory;
    }

    /**
     * A null memberId leaves the parameter out entirely so the presence check has something to
     * reject; the other two are always set.
     */
    private static MockHttpServletRequest request(String memberId, String productId, String timestamp) {
        MockHttpServletRequest request = new MockHttpServletRequest();
        if (memberId != null) {
            request.setParameter("memberId", memberId);
        }
        request.setParameter("productId", productId);
        request.setParameter("timestamp", timestamp);
        return request;
    }

    @Test
    public void parameterChecksRaiseSys008() throws Exception {
        // A numeric member, a single product and a numeric timestamp pass, which shows the date
        // checker accepts a plain number.
        ParameterCheckUtil.checkPara(request("12", "7", "1700000000"), checks());
        // Each row breaks one rule: non-numeric member, comma-separated product, missing member,
        // non-date timestamp and null product.
        String[][] bad = { { "1a", "7", "1700000000" }, { "12", "7,8", "1700000000" }, { null, "7", "1700000000" }, { "12", "7", "soon" },
                { "12", null, "1700000000" } };
        for (String[] values : bad) {
            try {
                ParameterCheckUtil.checkPara(request(values[0], values[1], values[2]), checks());
                fail(values[0] + " " + values[1] + " " + values[2]);
            } catch (BusinessException e) {
                // Every failure is the same BusinessException carrying sys_008 with its reason
                // phrase as the message, so the error alone does not tell which rule failed.
                assertSame(SysCode.sys_008, e.getError());
                assertEquals(SysCode.sys_008.getReasonPhrase(), e.getMessage());
            }
        }

        CheckParamFactory numbers = new CheckParamFactory();
        numbers.add("page", new CheckParamIsNum());
        // pro accepts either a map of values or a name and a value. A numeric Integer passes, and
        // a null value fails in either form.
        assertTrue(numbers.pro(Collections.singletonMap("page", 2)));
        assertFalse(numbers.pro("page", null));
        assertFalse(numbers.pro(Collections.singletonMap("page", null)));
    }

    @Test
    public void resultMapsCarryTheErrorOfTheException() {
        // For ApiException and BusinessException, the map takes code and codeMsg from the error
        // the exception carries.
        Map<String, Object> api = APIResultTool.createFail(new ApiException(PayCode.pay_001));
        assertEquals(PayCode.pay_001.getCode(), api.get("code"));
        assertEquals(PayCode.pay_001.getReasonPhrase(), api.get("codeMsg"));
        assertEquals(SysCode.sys_008.getCode(), APIResultTool.createFail(new BusinessException(SysCode.sys_008)).get("code"));
        // Any other exception maps to code 500; the two-argument form with a null second argument
        // falls back to the exception's message.
        assertEquals(500, APIResultTool.createFail(new IllegalStateException("x")).get("code"));
        assertEquals("x", APIResultTool.createFail(new IllegalStateException("x"), null).get("codeMsg"));

        // Round-trips a success map through JSON: code comes back as the string 200 and the isOk
        // flag as the string true.
        String json = JsonUtilsNew.writeObject2JSON(APIResultTool.createSuccess());
        APIResultView view = APIResultTool.result2View(json);
        assertEquals("200", view.getCode());
        assertEquals("ok", view.getCodeMsg());
        assertEquals("true", ((Map<?, ?>) view.getResult()).get("isOk"));
    }

    @Test
    public void settingsComeFromTheShippedFiles() {
        // Values come from the property files on the test classpath, so changing those files
        // changes these expectations.
        PubConfigEnv config = PubConfigEnv.getInstance();
        assertEquals(5, config.getSnLength());
        assertEquals("http://localhost/res", config.getResDomain());
        assertEquals("50000", config.getPayMaxMoney());
        assertEquals("\u4ec5\u52691\u4ef6", PubMsgConfigEnv.getInstance().getStorge1Msg());
        assertEquals("\u8fd0\u8d39\uff1a", PubMsgConfigEnv.getInstance().getShippingPre());
        assertEquals("http://localhost:18080/ppt-api", UrlConstant.getInstatnce().getPptApiUrl());
    }

    @Test
    public void lookUpsOfUnknownIdsFallBack() {
        // Unknown ids resolve to a fallback constant instead of null: bag, no, evenday and a 3600
        // countdown. Known ids such as 2 map to their own entry.
        assertEquals(InvoiceItem.bag, InvoiceItem.getInfo(99));
        assertEquals(InvoiceItem.shoe, InvoiceItem.getInfo(2));
        assertEquals(InvoiceType.no, InvoiceType.getInfo(99));
        assertEquals(ShoppingTime.evenday, ShoppingTime.getInfo(99));
        assertEquals(3600, OrderConstant.getCountdownTimeByType(99));
        assertEquals(600, OrderConstant.getCountdownTimeByType(2));
        assertEquals("0", GetTaskidByAmount.getTaskId(30));
        assertEquals("3639", GetTaskidByAmount.getTaskId(100));
        assertEquals(Long.valueOf(59), CustomUtil.getCustomMoney(new BigDecimal("60.5"), 120L));
        assertEquals(Long.valueOf(0), CustomUtil.getCustomMoney(new BigDecimal("69.1"), 120L));
        assertEquals(new BigDecimal("200"), CustomUtil.getPrice(230L, 0.15));
        // A null rate still yields a price, 115 for 230, rather than failing.
        assertEquals(new BigDecimal("115"), CustomUtil.getPrice(230L, null));
    }

    @Test
    public void datesShiftAcrossAMonthsEnd() {
        // 2015 is not a leap year, so the day before 1 March is 28 February, and one month after
        // 31 January is clamped to 28 February.
        assertEquals("20150228", DateUtils.dateAfterByDay("20150301", -1, "yyyyMMdd"));
        assertEquals("20150228", DateUtils.dateAfterByMonth("20150131", 1, "yyyyMMdd"));
        // A week after the last day of 2015 crosses into 2016, and a year after 29 February 2016
        // is clamped to 28 February 2017.
        assertEquals("20160107", DateUtils.dateAfterByWeek("20151231", 1, "yyyyMMdd"));
        assertEquals("20170228", DateUtils.dateAfterByYear("20160229", 1, "yyyyMMdd"));
        assertEquals("2015-10-06", DateUtils.str2DateStr("2015/10/06", "yyyy/MM/dd", "yyyy-MM-dd"));
        // An unparsable string gives null rather than an exception.
        assertNull(DateUtils.str2Date("not a date"));
    }

    /**
     * One property of each wrapper type the defaulting code is checked against: Integer, Long,
     * BigDecimal, String and Boolean.
     */
    public static class Order {
        private Integer createTime;
        private Integer count;
        private Long amountId;
        private BigDecimal price;
        private String remark;
        private Boolean paid;

        public Integer getCreateTime() { return createTime; }
        public void setCreateTime(Integer createTime) { this.createTime = createTime; }
        public Integer getCount() { return count; }
        public void setCount(Integer count) { this.count = count; }
        public Long getAmountId() { return amountId; }
        public void setAmountId(Long amountId) { this.amountId = amountId; }
        public BigDecimal getPrice() { return price; }
        public void setPrice(BigDecimal price) { this.price = price; }
        public String getRemark() { return remark; }
        public void setRemark(String remark) { this.remark = remark; }
        public Boolean getPaid() { return paid; }
        public void setPaid(Boolean paid) { this.paid = paid; }
    }

    @Test
    public void nullPropertiesGetDefaults() {
        long before = System.currentTimeMillis() / 1000;
        Order order = new Order();
        order.setRemark("kept");
        DefaultValueUtils.setDefaultValue(order);
        // createTime and count are both Integer, yet createTime gets the current epoch seconds and
        // count gets 0. The default therefore depends on the property name and not only on the
        // type, and the non-null remark is left alone.
        assertTrue(order.getCreateTime() >= before);
        assertEquals(Integer.valueOf(0), order.getCount());
        assertEquals(Long.valueOf(0), order.getAmountId());
        assertEquals(BigDecimal.ZERO, order.getPrice());
        assertEquals("kept", order.getRemark());
        assertEquals(Boolean.FALSE, order.getPaid());
    }

    @Test
    public void idCardNumbersAreValidated() {
        // An 18-digit number ending in X is valid. In the next pair only the last check digit
        // differs, and the second fails.
        assertTrue(IDCardUtil.validateIDCard("11010519491231002X"));
        assertTrue(IDCardUtil.validateIDCard("310115199003072514"));
        assertFalse(IDCardUtil.validateIDCard("310115199003072515"));
        // The 15-digit form is also accepted. The remaining cases fail on an impossible date of 30
        // February, an unknown region prefix and a 17-character length.
        assertTrue(IDCardUtil.validateIDCard("110105491231002"));
        assertFalse(IDCardUtil.validateIDCard("110105194902300021"));
        assertFalse(IDCardUtil.validateIDCard("990115199003072514"));
        assertFalse(IDCardUtil.validateIDCard("31011519900307251"));
    }

    public static class Query {
        private Integer page;
        private String name;
        private String tag;

        public Integer getPage() { return page; }
        public void setPage(Integer page) { this.page = page; }
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public String getTag() { return tag; }
        public void setTag(String tag) { this.tag = tag; }
    }

    @Test
    public void jsonReadsRequestsListsAndMaps() {
        MockHttpServletRequest request = new MockHttpServletRequest();
        request.addParameter("page", " 3 ");
        request.addParameter("tag", "a", "b");
        request.addParameter("name", "  ");
        // Parameters are trimmed before binding, so " 3 " becomes page 3. A blank value becomes
        // null, and a parameter sent with two values is left null.
        Query query = JsonUtilsNew.processRequestParams(request, Query.class);
        assertEquals(Integer.valueOf(3), query.getPage());
        assertNull(query.getTag());
        assertNull(query.getName());

        List<Query> list = JsonUtilsNew.readJson2List("[{\"page\":1,\"name\":\"x\"},{\"page\":2}]", Query.class);
        assertEquals(2, list.size());
        assertEquals("x", list.get(0).getName());
        Map<String, Query> map = JsonUtilsNew.readJson2Map("{\"k\":{\"page\":5}}", Query.class);
        assertEquals(Integer.valueOf(5), map.get("k").getPage());
        assertArrayEquals(new Integer[] { 1, 2 }, JsonUtilsNew.convertStr2Array("1,2", ",", Integer[].class));
        // Malformed JSON yields null rather than an exception.
        assertNull(JsonUtilsNew.readJson2Entity("{broken", Query.class));
        assertEquals("x", JsonUtilsNew.getFieldStrValue("{\"f\":\"x\"}", "f"));
    }
}
