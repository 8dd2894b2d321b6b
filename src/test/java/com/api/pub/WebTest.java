/*
 * Tests the request filters, the JSON converter, the HTTP client and the SMS and mail helpers
 * against servers started on loopback. The class set-up prepares the shared Redis cache and starts
 * three servers. The first is a ppt API stub on the port and path of the configured ppt URL. The
 * second is an SMS gateway stub with the configured credentials. The third is an echo server that
 * answers with the request's own method, query, content type and body. Filter tests tell a passed
 * request from a blocked one by whether the MockFilterChain recorded a request. The SMS stub keeps
 * its messages across tests, so the SMS test reads them by offsets from the count it finds.
 */
package com.api.pub;

import static org.junit.Assert.*;

import com.api.pub.cache.CacheUtils;
import com.api.pub.cache.key.PubKeyConstant;
import com.api.pub.constant.UrlConstant;
import com.api.pub.error.SysCode;
import com.api.pub.exception.BusinessException;
import com.api.pub.filter.TokenFilter;
import com.api.pub.filter.XSSFilter;
import com.api.pub.handler.FastJsonHttpMessageConverter;
import com.api.pub.http.HttpClientUtil;
import com.api.pub.stubs.PptApiStub;
import com.api.pub.stubs.SmsGatewayStub;
import com.api.pub.util.PropertiesUtil;
import com.api.pub.util.SendMessageUtil;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.mail.internet.MimeMessage;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.http.MediaType;
import org.springframework.mock.http.MockHttpOutputMessage;
import org.springframework.mock.web.MockFilterChain;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.web.servlet.ModelAndView;

/** The token and SQL filters, the JSON converter, the HTTP client, SMS and e-mail. */
public class WebTest {

    /**
     * Classpath resource that PropertiesUtil reads the sms_* settings from.
     */
    private static final String MSG_CONFIG = "config/msgConfig.properties";
    private static PptApiStub ppt;
    private static SmsGatewayStub sms;
    private static HttpServer echo;
    private static String echoUrl;

    @BeforeClass
    public static void setUp() throws Exception {
        Servers.initCache();
        URL pptUrl = new URL(UrlConstant.getInstatnce().getPptApiUrl());
        // The stub is bound where the configured ppt URL points, so the code under test reaches it
        // without changed settings. It accepts only member 900 with "old-token", which the token
        // test relies on.
        ppt = new PptApiStub(pptUrl.getPort(), pptUrl.getPath(), "900", "old-token");
        // The stub listens on the port of the configured sms_url and is given the same account and
        // product ids that SendMessageUtil reads, so configured sends are accepted.
        sms = new SmsGatewayStub(new URL(PropertiesUtil.getProperty("sms_url", MSG_CONFIG)).getPort(),
                PropertiesUtil.getProperty("sms_sname", MSG_CONFIG), PropertiesUtil.getProperty("sms_spwd", MSG_CONFIG),
                PropertiesUtil.getProperty("sms_scorpid", MSG_CONFIG), PropertiesUtil.getProperty("sms_sprdid", MSG_CONFIG),
                PropertiesUtil.getProperty("sms_sprdidCRM", MSG_CONFIG));
        // Port 0 lets the system choose a free loopback port; the real one is read back when
        // echoUrl is built.
        echo = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        echo.createContext("/echo", exchange -> {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                byte[] buffer = new byte[4096];
                // Copies the whole request body before answering, so the reply can report what was
                // posted.
                for (int n; (n = in.read(buffer)) > 0;) {
                    body.write(buffer, 0, n);
                }
            }
            // The fields are joined with "|". A GET to ?q=shoes with no body gives
            // "GET|q=shoes|null|": the missing Content-Type header concatenates as "null". A POST
            // without a query shows "null" in the second field.
            byte[] answer = (exchange.getRequestMethod() + "|" + exchange.getRequestURI().getRawQuery() + "|"
                    + exchange.getRequestHeaders().getFirst("Content-Type") + "|" + body.toString("UTF-8")).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=UTF-8");
            // The length is known in advance, so the reply is sent with a fixed Content-Length.
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        echo.start();
        echoUrl = "http://127.0.0.1:" + echo.getAddress().getPort() + "/echo";
    }

    @AfterClass
    public static void tearDown() {
        ppt.stop();
        sms.stop();
        echo.stop(0);
    }

    /**
     * Runs one filter with a fresh response and returns that response so the caller can read any
     * refusal body.
     */
    private static MockHttpServletResponse filter(javax.servlet.Filter filter, MockHttpServletRequest request, MockFilterChain chain) throws Exception {
        MockHttpServletResponse response = new MockHttpServletResponse();
        filter.doFilter(request, response, chain);
        return response;
    }

    /**
     * The params are name/value pairs, so an odd count throws ArrayIndexOutOfBoundsException. A
     * request counts as passed only if the filter called the chain, which stores it. A blocked one
     * must also carry sys_016 in its JSON body.
     */
    private static boolean passes(String uri, String remoteAddr, String... params) throws Exception {
        MockHttpServletRequest request = new MockHttpServletRequest("GET", uri);
        request.setRemoteAddr(remoteAddr);
        for (int i = 0; i < params.length; i += 2) {
            request.setParameter(params[i], params[i + 1]);
        }
        MockFilterChain chain = new MockFilterChain();
        MockHttpServletResponse response = filter(new TokenFilter(), request, chain);
        if (chain.getRequest() == null) {
            assertTrue(response.getContentAsString().contains("\"code\":\"" + SysCode.sys_016.getCode() + "\""));
        }
        return chain.getRequest() != null;
    }

    @Test
    public void tokenFilterChecksNewAndOldTokens() throws Exception {
        // Not on the allowed address list (see the last test), so the token check applies to it.
        String outside = "203.0.113.7";
        // Tokens are read from the cache under GetToken plus the member id, and for a device under
        // member id, "_" and device id.
        CacheUtils.getDefaultCacheClient().set(PubKeyConstant.GetToken + "800", "new-token");
        CacheUtils.getDefaultCacheClient().set(PubKeyConstant.GetToken + "800_dev1", "dev-token");
        assertTrue(passes("/api/cart/list.json", outside, "memberid", "800", "token", "new-token", "v", "3.5"));
        assertFalse(passes("/api/cart/list.json", outside, "memberid", "800", "token", "wrong", "v", "3.5"));
        // Version strings "3.10" and "10.0" are checked beside "3.5". All three are expected to
        // take the same path with the right token.
        assertTrue(passes("/api/cart/list.json", outside, "memberid", "800", "token", "new-token", "v", "3.10"));
        assertTrue(passes("/api/cart/list.json", outside, "memberid", "800", "token", "new-token", "v", "10.0"));
        // The camel-case memberId, access_token and deviceid together are expected to match the
        // device key "800_dev1". The next two lines expect refusal with idfv instead of deviceid,
        // and with no token at all.
        assertTrue(passes("/api/cart/list.json", outside, "memberId", "800", "access_token", "dev-token", "deviceid", "dev1"));
        assertFalse(passes("/api/cart/list.json", outside, "memberId", "800", "access_token", "new-token", "idfv", "dev1"));
        assertFalse(passes("/api/cart/list.json", outside, "memberId", "800", "deviceid", "dev1"));
        // Member 900 has no token in the cache; only the ppt stub knows its old token, so passing
        // here needs the remote old-token check.
        assertTrue(passes("/api/cart/list.json", outside, "memberid", "900", "token", "old-token", "v", "3.1"));
        assertFalse(passes("/api/cart/list.json", outside, "memberid", "900", "token", "new-token"));
        // An internal address is expected to pass even with a wrong token, and so is a .htm path
        // from outside.
        assertTrue(passes("/api/cart/list.json", "10.1.2.3", "memberid", "800", "token", "wrong", "v", "3.5"));
        assertTrue(passes("/api/cart/list.htm", outside, "memberid", "800", "token", "wrong", "v", "3.5"));
    }

    @Test
    public void xssFilterRefusesSqlWords() throws Exception {
        MockHttpServletRequest clean = new MockHttpServletRequest("GET", "/api/list.json");
        // The values include "selected" and "updateTime", which contain SQL words inside longer
        // words, and the request must still pass.
        clean.setQueryString("name=shoes&page=1&sort=updateTime&tag=selected");
        MockFilterChain chain = new MockFilterChain();
        filter(new XSSFilter(), clean, chain);
        assertNotNull(chain.getRequest());

        MockHttpServletRequest attack = new MockHttpServletRequest("GET", "/api/list.json");
        // Part of the SQL word is percent-encoded (%53 is S), and the filter is still expected to
        // refuse the request.
        attack.setQueryString("name=%53ELECT%20*%20from%20t");
        chain = new MockFilterChain();
        MockHttpServletResponse response = filter(new XSSFilter(), attack, chain);
        assertNull(chain.getRequest());
        assertTrue(response.getContentAsString().startsWith("{\"code\":\"" + SysCode.sys_008.getCode() + "\""));
    }

    @Test
    public void converterWritesTheModelWithFormattedDates() throws Exception {
        ModelAndView mv = new ModelAndView("view");
        mv.addObject("at", new Date(0L));
        mv.addObject("n", 1);
        MockHttpOutputMessage out = new MockHttpOutputMessage();
        new FastJsonHttpMessageConverter().write(mv, MediaType.APPLICATION_JSON, out);
        // The expected text is formatted in the default time zone, so the assertion holds wherever
        // the test runs.
        String expected = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(0L));
        assertEquals("{\"at\":\"" + expected + "\",\"n\":1}", out.getBodyAsString(StandardCharsets.UTF_8));
    }

    @Test
    public void httpClientGetsPostsAndUploads() throws Exception {
        assertEquals("GET|q=shoes|null|", HttpClientUtil.executeGet(echoUrl, Collections.singletonMap("q", "shoes")));
        // The value is form-encoded as UTF-8, so the echoed body must carry its three UTF-8 bytes
        // as %E9%9E%8B.
        String post = HttpClientUtil.executePost(echoUrl, Collections.singletonMap("name", "\u978b"));
        assertTrue(post, post.startsWith("POST|null|application/x-www-form-urlencoded; charset=UTF-8|name=%E9%9E%8B"));
        File file = Files.createTempFile("upload", ".txt").toFile();
        Files.write(file.toPath(), "file body".getBytes(StandardCharsets.UTF_8));
        // The upload must reach the echo server as one multipart POST with a "file" part named
        // after the temp file and a plain "k" field.
        String upload = HttpClientUtil.uploadFile(echoUrl, "file", file.getPath(), Collections.singletonMap("k", "v"), "text/plain");
        assertTrue(upload, upload.startsWith("POST|null|multipart/form-data"));
        assertTrue(upload.contains("name=\"file\"; filename=\"" + file.getName() + "\""));
        assertTrue(upload.contains("file body"));
        assertTrue(upload.contains("name=\"k\""));
    }

    @Test
    public void smsIsSentThroughTheGateway() throws Exception {
        // Messages from earlier runs in this JVM stay in the stub, so this test reads by offset
        // from this count.
        int before = sms.getMessages().size();
        assertTrue(SendMessageUtil.sendSMSB("13800000001", "code 1234"));
        assertTrue(sms.getMessages().get(before).get("smsg").startsWith("code 1234"));
        // The plain send and the CRM send are told apart by the product id that reaches the
        // gateway: 2001 and 2002.
        assertEquals("2001", sms.getMessages().get(before).get("sprdid"));
        // Malformed numbers are refused. The final size check of before + 3 requires that the
        // refusals added no message at the gateway.
        assertFalse(SendMessageUtil.sendSMSB("123", "code 1234"));
        assertTrue(SendMessageUtil.sendSMSCRMB("13800000002", "crm"));
        assertEquals("2002", sms.getMessages().get(before + 1).get("sprdid"));
        assertFalse(SendMessageUtil.sendSMSCRMB("x", "crm"));
        // The timed send returns the gateway's XML reply, and the begin date must arrive unchanged
        // as sbegindate.
        assertTrue(SendMessageUtil.timingSendSMS("13800000003", "later", "2030-01-01 08:00:00").contains("<State>0</State>"));
        assertEquals("2030-01-01 08:00:00", sms.getMessages().get(before + 2).get("sbegindate"));
        assertEquals(before + 3, sms.getMessages().size());

        // Resolving "/sms/url" keeps the scheme, host and port of sms_url and replaces only its
        // path.
        String base = new URL(new URL(PropertiesUtil.getProperty("sms_url", MSG_CONFIG)), "/sms/url").toString();
        assertTrue(SendMessageUtil.sendUrl(base + "?sname=shop&spwd=shop-sms&scorpid=1001&sprdid=2001&sdst=13800000004&smsg=hi"));
        try {
            // A wrong password at the gateway must surface as a BusinessException carrying
            // sys_068, not as a false return.
            SendMessageUtil.sendUrl(base + "?sname=shop&spwd=wrong&scorpid=1001&sprdid=2001&sdst=13800000004&smsg=hi");
            fail();
        } catch (BusinessException e) {
            assertSame(SysCode.sys_068, e.getError());
        }
    }

    @Test
    public void mailReachesTheSmtpServer() throws Exception {
        GreenMail greenMail = new GreenMail(new ServerSetup(3025, "127.0.0.1", ServerSetup.PROTOCOL_SMTP));
        // Registers an account for the sender address that the first message's From header is
        // checked against.
        greenMail.setUser("service@localhost", "service@localhost", "service");
        greenMail.start();
        try {
            SendMessageUtil.sendEmail("a@shop.test", "feedback body", "feedback");
            SendMessageUtil.sendMultiEmails(Arrays.asList("b@shop.test", "c@shop.test"), "report body", "report");
            // Three deliveries are expected. The two-recipient report is stored once per
            // recipient, which is why messages[1] lists both addresses and messages[2] is the
            // report again.
            assertTrue(greenMail.waitForIncomingEmail(5000, 3));
            MimeMessage[] messages = greenMail.getReceivedMessages();
            assertEquals("feedback", messages[0].getSubject());
            assertEquals("service@localhost", messages[0].getFrom()[0].toString());
            assertEquals(2, messages[1].getAllRecipients().length);
            assertEquals("report", messages[2].getSubject());
        } finally {
            greenMail.stop();
        }
    }

    @Test
    public void clientAddressesAreCheckedAgainstTheAllowedList() {
        // Loopback and 192.168.x addresses are expected to be allowed; the outside address used in
        // the token test is not.
        assertTrue(SendMessageUtil.checkIPValid("127.0.0.1"));
        assertTrue(SendMessageUtil.checkIPValid("192.168.3.4"));
        assertFalse(SendMessageUtil.checkIPValid("203.0.113.7"));
    }
}
