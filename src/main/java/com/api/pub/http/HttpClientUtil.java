/*
 * Sends HTTP GET, form POST and multipart upload requests through one pooled Apache HttpClient and
 * returns each response body as a string. The static initializer builds the connection pool and
 * client once, when the class loads. Every public helper builds a request and hands it to
 * doExecute, which runs it on the shared client, reads the body and releases the connection.
 */
package com.api.pub.http;

import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.Consts;
import org.apache.http.HttpEntity;
import org.apache.http.client.config.CookieSpecs;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.client.methods.RequestBuilder;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.mime.MultipartEntityBuilder;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.impl.conn.PoolingHttpClientConnectionManager;
import org.apache.http.util.EntityUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.http.converter.FormHttpMessageConverter;
import org.springframework.http.converter.HttpMessageConverter;
import org.springframework.http.converter.StringHttpMessageConverter;
import org.springframework.http.converter.json.MappingJackson2HttpMessageConverter;

public class HttpClientUtil {

    private static Logger LOG = LoggerFactory.getLogger(HttpClientUtil.class);

    /**
     * The pool holds at most 50 open connections in total and 20 to any single host route.
     */
    private static final int DEFAULT_MAX_TOTAL_CONNECTIONS = 50;
    private static final int DEFAULT_MAX_CONNECTIONS_PER_ROUTE = 20;

    /**
     * Built once in the static block and shared by all threads and all calls; it is never closed
     * here.
     */
    private static CloseableHttpClient httpClient;
    private static PoolingHttpClientConnectionManager connManager = new PoolingHttpClientConnectionManager();
    static {
        //连接池大小
        connManager.setMaxTotal(DEFAULT_MAX_TOTAL_CONNECTIONS);
        //每个路由的最大连接数
        connManager.setDefaultMaxPerRoute(DEFAULT_MAX_CONNECTIONS_PER_ROUTE);

        // Each limit is 5 * 10 * 1000 = 50000 ms, so a connect, a socket read or a wait for a free
        // pooled connection fails after 50 seconds.
        RequestConfig requestConfig = RequestConfig.custom()
                .setConnectTimeout(5 * 10 * 1000)//连接超时时间
                .setSocketTimeout(5 * 10 * 1000)//读取数据超时时间
                .setConnectionRequestTimeout(5 * 10 * 1000)//从连接池获取连接超时时间
                .setCookieSpec(CookieSpecs.STANDARD)
                .build();

        // With the manager marked shared, closing this client does not shut down the pool.
        httpClient = HttpClients.custom()
                .setConnectionManager(connManager)
                .setDefaultRequestConfig(requestConfig)
                .setConnectionManagerShared(true)
                .build();

        LOG.info("Initializing CloseableHttpClient");

        List<HttpMessageConverter<?>> mediaList = new ArrayList<>();
        mediaList.add(new StringHttpMessageConverter(StandardCharsets.UTF_8));
        mediaList.add(new FormHttpMessageConverter());
        mediaList.add(new MappingJackson2HttpMessageConverter());

        LOG.info("Initializing RestTemplate");
    }

    public static CloseableHttpClient getHttpClient() {
        return httpClient;
    }

    public static String executeGet(String url) throws IOException {
        return executeGet(url, null);
    }

    /**
     * Passing null here selects the (url, params) overload, so no headers are sent.
     */
    public static String executeGet(String url, Map<String, String> params) throws IOException {
        return executeGet(url, null, params);
    }

    /**
     * No charset is given, so reading the response falls back to the library default unless the
     * Content-Type names one.
     */
    public static String executeGet(String url, Map<String, String> headers, Map<String, String> params) throws IOException {
        return execute(url, "GET", headers, params, null);
    }

    public static String executePost(String url) throws URISyntaxException, IOException {
        return executePost(url, null);
    }

    /**
     * The null fills the headers slot: a Map third argument rules out the Charset overload, so
     * this ends up in the three-Map variant and uses UTF-8.
     */
    public static String executePost(String url, Map<String, String> params) throws IOException {
        return executePost(url, null, params);
    }

    public static String executePost(String url, Map<String, String> params, Charset charSet) throws IOException {
        return executePost(url, null, params, charSet);
    }

    public static String executePost(String url, Map<String, String> headers, Map<String, String> params, Charset charSet) throws IOException {
        return execute(url, "POST", headers, params, charSet);
    }

    /**
     * UTF-8 is used both for the request parameters and as the fallback when decoding the
     * response.
     */
    public static String executePost(String url, Map<String, String> headers, Map<String, String> params) throws IOException {
        return execute(url, "POST", headers, params, Charset.forName("UTF-8"));
    }

    /**
     * Sends one file part under partName plus a text part for each entry in params, always encoded
     * as UTF-8.
     */
    public static String uploadFile(String url, String partName, String filePath, Map<String, String> params, String contentType) throws IOException {
        MultipartEntityBuilder entityBuilder = MultipartEntityBuilder.create();
        File file = new File(filePath);
        FileBody fileBody =  new FileBody(file, ContentType.create(contentType));
        entityBuilder.addPart(partName, fileBody);
        if (params != null && !params.isEmpty()) {
            for (Map.Entry<String, String> param : params.entrySet()) {
                entityBuilder.addTextBody(param.getKey(), param.getValue());
            }
        }
        // The multipart entity is set explicitly, so the builder adds no form body of its own.
        RequestBuilder builder = RequestBuilder.post(url).setCharset(Consts.UTF_8);
        builder.setEntity(entityBuilder.build());
        return doExecute(builder.build(), Consts.UTF_8);
    }

    public static String execute (String uri, String method, Map<String, String> headers, Map<String, String> params, Charset charSet) throws IOException {
        // For GET the parameters end up in the URI query string; for POST with no entity set,
        // RequestBuilder encodes them as a URL-encoded form body in charSet.
        RequestBuilder builder = RequestBuilder.create(method).setUri(uri).setCharset(charSet);
        if (params != null && !params.isEmpty()) {
            for (Map.Entry<String, String> param : params.entrySet()) {
                builder.addParameter(param.getKey(), param.getValue());
            }
        }
        if (headers != null && !headers.isEmpty()) {
            // addHeader appends rather than replaces, so a header the client sets by default may
            // be sent twice.
            for (Map.Entry<String, String> header : headers.entrySet()) {
                builder.addHeader(header.getKey(), header.getValue());
            }
        }

        return doExecute(builder.build(), charSet);
    }

    /**
     * Returns the body for any status code, with no status check, and returns an empty string when
     * the response has no entity. I/O errors propagate as IOException.
     */
    private static String doExecute(HttpUriRequest request, Charset charSet) throws IOException {
        String responseString = "";
        // Closing the response in try-with-resources releases its connection back to the pool.
        try (CloseableHttpResponse response = HttpClientUtil.getHttpClient().execute(request)) {
            HttpEntity entity = response.getEntity();
            if (entity != null) {
                // A charset named in the response's Content-Type wins; charSet is only the
                // fallback.
                responseString = EntityUtils.toString(entity, charSet);
            }
            // Drains any unread content so the pooled connection can be reused.
            EntityUtils.consumeQuietly(entity);
        }
        return responseString;
    }

}
