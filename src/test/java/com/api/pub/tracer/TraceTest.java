/*
 * Checks the tracing aspects defined in trace-context.xml, which wrap ProductController and the
 * Redis and HttpClientUtil calls made inside it. Every call is logged as one line, and all lines
 * of one request share an id prefix. A log4j appender added at WARN to the three aspects' loggers
 * collects the rendered lines into a shared list. linesOf picks lines out of that list by their
 * "^tp=TYPE^" marker. Each test binds a mock request with X-Forwarded-For to RequestContextHolder
 * and resets it afterwards. Tracing is switched by TraceContextConfigurationBean.init, and
 * logsNothingWithTracingOff turns it off, so the other tests call init on the context's bean first
 * whatever the run order.
 */
package com.api.pub.tracer;

import static org.junit.Assert.*;

import com.api.pub.Servers;
import com.api.pub.cache.CacheUtils;
import com.api.pub.http.HttpClientUtil;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.log4j.AppenderSkeleton;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.log4j.spi.LoggingEvent;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

import redis.clients.jedis.exceptions.JedisDataException;

/** A controller call and the Redis and HTTP calls in it, one log line each. */
public class TraceTest {

    /**
     * Reaches the aspects only when fetched from the context. Its methods cover the four cases:
     * list makes a Redis and an HTTP call, broken throws, and count and fetch fail inside a traced
     * call.
     */
    public static class ProductController {
        public String list(String url) throws IOException {
            return CacheUtils.getDefaultCacheClient().get("trace-key") + HttpClientUtil.executeGet(url, Collections.singletonMap("a", "1"));
        }

        public String broken() {
            throw new IllegalStateException("broken");
        }

        public long count() {
            // The key holds "cached-", which is not a number, so Redis refuses the INCR with a
            // JedisDataException.
            return CacheUtils.getDefaultCacheClient().incr("trace-key");
        }

        public String fetch(String url) throws IOException {
            return HttpClientUtil.executeGet(url);
        }
    }

    /**
     * The appender may be called from any thread, so additions go through a synchronized list.
     */
    private static final List<String> lines = Collections.synchronizedList(new ArrayList<String>());
    private static HttpServer server;
    private static String url;
    private static ClassPathXmlApplicationContext context;

    @BeforeClass
    public static void setUp() throws Exception {
        Servers.initCache();
        CacheUtils.getDefaultCacheClient().set("trace-key", "cached-");
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/ok", exchange -> {
            // Declares exactly the two bytes of "ok" as the response length.
            exchange.sendResponseHeaders(200, 2);
            exchange.getResponseBody().write("ok".getBytes());
            exchange.close();
        });
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/ok";
        AppenderSkeleton appender = new AppenderSkeleton() {
            @Override
            protected void append(LoggingEvent event) {
                lines.add(event.getRenderedMessage());
            }

            public void close() {
            }

            public boolean requiresLayout() {
                return false;
            }
        };
        // The level is WARN, so only lines the aspects log at WARN or above reach the list.
        for (Class<?> type : new Class<?>[] { ControllerLogAspect.class, JedisAspect.class, HttpClientUtilAspect.class }) {
            Logger.getLogger(type).setLevel(Level.WARN);
            Logger.getLogger(type).addAppender(appender);
        }
        context = new ClassPathXmlApplicationContext("trace-context.xml");
    }

    @AfterClass
    public static void tearDown() {
        context.close();
        server.stop(0);
    }

    private static void bindRequest() {
        MockHttpServletRequest request = new MockHttpServletRequest("GET", "/api/product/list.json");
        // Only the first address in the header is expected as the traced ip.
        request.addHeader("X-Forwarded-For", "203.0.113.7, 10.0.0.1");
        RequestContextHolder.setRequestAttributes(new ServletRequestAttributes(request));
    }

    private static List<String> linesOf(String type) {
        List<String> found = new ArrayList<String>();
        for (String line : lines) {
            if (line.contains("^tp=" + type + "^")) {
                found.add(line);
            }
        }
        return found;
    }

    @Test
    public void tracesTheRequestAndItsCallsUnderOneId() throws Exception {
        lines.clear();
        context.getBean(TraceContextConfigurationBean.class).init();
        ProductController controller = context.getBean(ProductController.class);
        bindRequest();
        try {
            assertEquals("cached-ok", controller.list(url));
        } finally {
            RequestContextHolder.resetRequestAttributes();
        }
        // Expects one line for the controller call, one for the Redis get and one for the HTTP
        // get.
        assertEquals(lines.toString(), 3, lines.size());
        String trace = linesOf("TRACE").get(0);
        // Everything before "^tp=" is the trace id; the REDIS and HTTP lines must start with the
        // same text, which shows the nested calls share the request's id.
        String traceId = trace.substring(0, trace.indexOf("^tp="));
        assertTrue(traceId, traceId.startsWith("[TRACE]md=PRODUCT^"));
        assertTrue(traceId, traceId.endsWith("^mn=list^rp=/api/product/list.json^ip=203.0.113.7"));
        assertTrue(trace.endsWith("^rt=true"));
        assertTrue(linesOf("REDIS").get(0).startsWith(traceId + "^tp=REDIS^rmn=get^"));
        assertTrue(linesOf("HTTP").get(0).startsWith(traceId + "^tp=HTTP^rmn=executeGet^"));

        lines.clear();
        bindRequest();
        try {
            controller.broken();
            fail();
        } catch (IllegalStateException expected) {
        } finally {
            RequestContextHolder.resetRequestAttributes();
        }
        // A throwing controller method still logs one line, ending rt=false, and the exception
        // reaches the caller unchanged.
        assertEquals(1, lines.size());
        assertTrue(lines.get(0).contains("^mn=broken^") && lines.get(0).endsWith("^rt=false"));
    }

    @Test
    public void tracedCallsKeepTheirOwnExceptions() throws Exception {
        context.getBean(TraceContextConfigurationBean.class).init();
        ProductController controller = context.getBean(ProductController.class);
        bindRequest();
        try {
            controller.count();
            fail();
        } catch (JedisDataException expected) {
        }
        try {
            // A port that was free a moment ago, so nothing should be listening and the connection
            // is expected to fail with IOException.
            controller.fetch("http://127.0.0.1:" + Servers.freePort() + "/ok");
            fail();
        } catch (IOException expected) {
        } finally {
            RequestContextHolder.resetRequestAttributes();
        }
    }

    @Test
    public void logsNothingWithTracingOff() throws Exception {
        // A bean with only a module name set is expected, once initialised, to turn tracing off
        // for the whole context.
        TraceContextConfigurationBean off = new TraceContextConfigurationBean();
        off.setModuleName("product");
        off.init();
        lines.clear();
        bindRequest();
        try {
            assertEquals("cached-ok", context.getBean(ProductController.class).list(url));
        } finally {
            RequestContextHolder.resetRequestAttributes();
        }
        assertTrue(lines.toString(), lines.isEmpty());
    }
}
