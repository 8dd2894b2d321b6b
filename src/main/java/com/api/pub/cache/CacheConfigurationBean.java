/*
 * Holds a default Redis command object and an optional map of named ones, and passes both to the
 * shared CacheUtils registry when init runs. Both setters must be called before init, because the
 * initializer returns the current field values at that moment.
 */
package com.api.pub.cache;

import java.util.HashMap;
import java.util.Map;

import redis.clients.jedis.JedisCommands;

public class CacheConfigurationBean {

    private JedisCommands defaultJedisCluster;
    private Map<String, JedisCommands> nameToClusterMap = new HashMap<>();

    public JedisCommands getDefaultJedisCluster() {
        return defaultJedisCluster;
    }

    public void setDefaultJedisCluster(JedisCommands defaultJedisCluster) {
        this.defaultJedisCluster = defaultJedisCluster;
    }

    public Map<String, JedisCommands> getNameToClusterMap() {
        return nameToClusterMap;
    }

    public void setNameToClusterMap(Map<String, JedisCommands> nameToClusterMap) {
        this.nameToClusterMap = nameToClusterMap;
    }

    /**
     * CacheUtils throws on a second call from any bean, and also throws if the default cluster was
     * never set. The map starts empty, so a bean configured with only a default still succeeds.
     */
    public void init() {
        CacheUtils.getInstance().initializeEnvironment(new CacheUtils.CacheUtilInitializer() {
            @Override
            public JedisCommands getDefaultCluster() {
                return defaultJedisCluster;
            }

            @Override
            public Map<String, JedisCommands> getMultiNameToClusters() {
                return nameToClusterMap;
            }
        });
    }
}
