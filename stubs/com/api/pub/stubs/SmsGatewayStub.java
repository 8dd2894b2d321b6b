package com.api.pub.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.entity.InputStreamEntity;
import org.apache.http.util.EntityUtils;

/**
 * Stand-in for the SMS gateway that SendMessageUtil calls (sms_url, sms_timing_url and the URLs
 * given to sendUrl), which can't be had here. It checks the account parameters (sname, spwd,
 * scorpid, sprdid) against its own and the number sdst, keeps each message it accepts, and
 * answers XML whose root holds State (0 when sent), or, on a path ending in "/url", one line: the
 * message id, or -1 unregistered account, -2 other error, -3 wrong password, -4 bad number, -6 bad
 * time for sbegindate.
 */
public class SmsGatewayStub {

    private final HttpServer server;
    private final String sname;
    private final String spwd;
    private final String scorpid;
    private final List<String> sprdids;
    private final List<Map<String, String>> messages = new CopyOnWriteArrayList<Map<String, String>>();

    public SmsGatewayStub(int port, String sname, String spwd, String scorpid, String... sprdids) throws IOException {
        this.sname = sname;
        this.spwd = spwd;
        this.scorpid = scorpid;
        this.sprdids = Arrays.asList(sprdids);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Accepted messages, each as the parameters it came with. */
    public List<Map<String, String>> getMessages() {
        return messages;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<String, String>();
        List<NameValuePair> pairs = new ArrayList<NameValuePair>(URLEncodedUtils.parse(exchange.getRequestURI(), StandardCharsets.UTF_8));
        pairs.addAll(URLEncodedUtils.parse(EntityUtils.toString(new InputStreamEntity(exchange.getRequestBody()), StandardCharsets.UTF_8), StandardCharsets.UTF_8));
        for (NameValuePair pair : pairs) {
            params.put(pair.getName(), pair.getValue());
        }
        int state = check(params);
        if (state == 0) {
            messages.add(params);
        }
        String body = exchange.getRequestURI().getPath().endsWith("/url")
                ? (state == 0 ? String.valueOf(messages.size()) : String.valueOf(state)) + "\n"
                : "<?xml version=\"1.0\" encoding=\"utf-8\"?><CSubmitState><State>" + state + "</State><MsgID>"
                        + (state == 0 ? messages.size() : 0) + "</MsgID></CSubmitState>";
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private int check(Map<String, String> params) {
        if (!sname.equals(params.get("sname"))) {
            return -1;
        }
        if (!spwd.equals(params.get("spwd"))) {
            return -3;
        }
        if (!scorpid.equals(params.get("scorpid")) || !sprdids.contains(params.get("sprdid"))) {
            return -2;
        }
        if (params.get("sdst") == null || !params.get("sdst").matches("1\\d{10}")) {
            return -4;
        }
        if (params.containsKey("sbegindate") && !params.get("sbegindate").matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}")) {
            return -6;
        }
        return 0;
    }
}
