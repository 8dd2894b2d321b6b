package com.api.pub;

import com.api.pub.cache.CacheConfigurationBean;

import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisCommands;

/**
 * Servers the tests start themselves on loopback, stopped when the test JVM ends.
 */
public final class Servers {

    private static boolean cacheReady;

    private Servers() {
    }

    public static int freePort() throws IOException {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    /** Starts a child process in a new temporary folder and stops it when the JVM ends. */
    public static Process start(File dir, List<String> command) throws IOException {
        final Process process = new ProcessBuilder(command).directory(dir).redirectErrorStream(true)
                .redirectOutput(new File(dir, "out.log")).start();
        Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
        return process;
    }

    /** A redis-server from PATH on a free loopback port, answering PING when this returns. */
    public static int startRedis(String... options) throws Exception {
        int port = freePort();
        File dir = Files.createTempDirectory("redis").toFile();
        List<String> command = new ArrayList<String>(Arrays.asList("redis-server", "--port", String.valueOf(port),
                "--bind", "127.0.0.1", "--save", "", "--appendonly", "no"));
        Collections.addAll(command, options);
        start(dir, command);
        for (int i = 0; i < 100; i++) {
            try (Jedis jedis = new Jedis("127.0.0.1", port)) {
                jedis.ping();
                return port;
            } catch (Exception notYet) {
                Thread.sleep(100);
            }
        }
        throw new IllegalStateException("redis-server did not start on " + port);
    }

    /**
     * The JVM's one cache set-up, as a caller's Spring XML would make it: a default client and the
     * named cluster "named" (database 1 of the same server).
     */
    public static synchronized void initCache() throws Exception {
        if (cacheReady) {
            return;
        }
        int port = startRedis();
        Jedis named = new Jedis("127.0.0.1", port);
        named.select(1);
        CacheConfigurationBean bean = new CacheConfigurationBean();
        bean.setDefaultJedisCluster(new Jedis("127.0.0.1", port));
        bean.setNameToClusterMap(Collections.<String, JedisCommands>singletonMap("named", named));
        bean.init();
        cacheReady = true;
    }
}
