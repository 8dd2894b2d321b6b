package com.api.pub.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URLEncodedUtils;

/**
 * Stand-in for the ppt API's old-token check (the sign-in service, which can't be had here):
 * GET {path}/access/checkOldToken.json answers {"code":200} for the member and token it was started
 * with and {"code":116} for any other pair.
 */
public class PptApiStub {

    private final HttpServer server;
    private final String memberId;
    private final String token;

    public PptApiStub(int port, String path, String memberId, String token) throws IOException {
        this.memberId = memberId;
        this.token = token;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext(path + "/access/checkOldToken.json", this::handle);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String member = null;
        String accessToken = null;
        List<NameValuePair> params = URLEncodedUtils.parse(exchange.getRequestURI(), StandardCharsets.UTF_8);
        for (NameValuePair param : params) {
            if ("memberid".equals(param.getName())) {
                member = param.getValue();
            } else if ("access_token".equals(param.getName())) {
                accessToken = param.getValue();
            }
        }
        boolean valid = memberId.equals(member) && token.equals(accessToken);
        byte[] bytes = ("{\"code\":" + (valid ? 200 : 116) + "}").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
