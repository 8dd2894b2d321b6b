/*
 * Process-wide registry that wraps Redis command objects in JedisClient instances and serves them
 * to callers. It is filled once through the package-private initializeEnvironment, which
 * CacheConfigurationBean reaches, and then read through the static or instance getters. Each
 * getter checks the initialized flag first and throws if setup has not run.
 */
package com.api.pub.cache;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.collections.MapUtils;

import redis.clients.jedis.JedisCommands;

public final class CacheUtils {

    private static final CacheUtils INSTANCE = new CacheUtils();

    private boolean initialized = false;

    private JedisClient defaultClient;

    private Map<String, JedisClient> nameToClientMap = new HashMap<>();

    private CacheUtils() {
    }

    public static CacheUtils getInstance() {
        return INSTANCE;
    }

    /**
     * Synchronized so two concurrent setups cannot both pass the flag check. The flag is set last,
     * so a throw for a null default leaves the registry uninitialized and a later call can try
     * again.
     */
    synchronized void initializeEnvironment(CacheUtilInitializer cacheUtilInitializer) {
        if (this.initialized)
            throw new RuntimeException("缓存环境不能初始化两次!");

        JedisCommands defaultCluster = cacheUtilInitializer.getDefaultCluster();
        if (defaultCluster == null)
            throw new RuntimeException("默认RedisCluster不能为空!");

        this.defaultClient = new JedisClient(defaultCluster);

        Map<String, JedisCommands> multiDataSources = cacheUtilInitializer.getMultiNameToClusters();
        if (MapUtils.isNotEmpty(multiDataSources)) {
            for (Map.Entry<String, JedisCommands> entry : multiDataSources.entrySet())
                this.nameToClientMap.put(entry.getKey(), new JedisClient(entry.getValue()));
        }

        this.initialized = true;
    }

    /**
     * These static shortcuts delegate to the singleton, so they apply the same initialization
     * checks.
     */
    public static JedisClient getDefaultCacheClient() {
        return INSTANCE.getDefaultClient();
    }

    public static JedisClient getCacheClientByName(String name) {
        return INSTANCE.getClientByName(name);
    }

    public JedisClient getDefaultClient() {
        if (!this.initialized)
            throw new RuntimeException("缓存容器未初始化，无法进行操作!");

        return this.defaultClient;
    }

    public JedisClient getClientByName(String name) {
        if (!this.initialized)
            throw new RuntimeException("缓存容器未初始化，无法进行操作!");

        JedisClient jedisClient = this.nameToClientMap.get(name);
        // An unregistered name throws rather than falling back to the default client.
        if (jedisClient == null)
            throw new RuntimeException("未找到");

        return jedisClient;
    }

    /**
     * A null or empty map from getMultiNameToClusters registers no named clients, and only the
     * default is available.
     */
    public interface CacheUtilInitializer {

        JedisCommands getDefaultCluster();

        Map<String, JedisCommands> getMultiNameToClusters();
    }
}
