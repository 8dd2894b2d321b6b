/*
 * Wraps one Redis command interface so callers store strings as they are and any other object as
 * JSON text, then read values back by target class. Writes report success by comparing the
 * server's reply with OK, while expire checks for a reply of 1. getMultiValues picks the cluster
 * or single-node MGET by the runtime type of the wrapped client. toValue decodes every reply with
 * the same null and String rules that get uses.
 */
package com.api.pub.cache;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import redis.clients.jedis.JedisCommands;
import redis.clients.jedis.MultiKeyCommands;
import redis.clients.jedis.MultiKeyJedisClusterCommands;

/**
 * 对一个Redis客户端（Jedis或JedisCluster）的读写封装：字符串原样存取，其他对象以JSON文本存取
 */
public class JedisClient {

    private final JedisCommands jedisCommands;

    public JedisClient(JedisCommands jedisCommands) {
        this.jedisCommands = jedisCommands;
    }

    public String get(String key) {
        return jedisCommands.get(key);
    }

    public <T> T get(String key, Class<T> clazz) {
        return toValue(jedisCommands.get(key), clazz);
    }

    public boolean set(String key, Object value) {
        return "OK".equals(jedisCommands.set(key, toText(value)));
    }

    public boolean set(String key, String value, int seconds) {
        return "OK".equals(jedisCommands.setex(key, seconds, value));
    }

    /**
     * 写入并在expireAt时刻过期
     */
    public boolean set(String key, String value, Date expireAt) {
        // The value is written first and the deadline is set after, as two commands, so the result
        // reflects only the write. expireAt takes seconds, hence the division of the epoch
        // milliseconds by 1000: 90500 ms becomes 90.
        boolean stored = "OK".equals(jedisCommands.set(key, value));
        jedisCommands.expireAt(key, expireAt.getTime() / 1000);
        return stored;
    }

    /**
     * 一次MGET读取，结果与keys顺序一致，不存在的key为null；keys为空时不访问Redis，返回空列表
     */
    public <T> List<T> getMultiValues(List<String> keys, Class<T> clazz) {
        if (keys.isEmpty()) {
            return new ArrayList<T>();
        }
        String[] keyArray = keys.toArray(new String[keys.size()]);
        // Cluster clients expose MGET through a different interface than single-node ones, so the
        // wrapped object's type selects the cast.
        List<String> texts = jedisCommands instanceof MultiKeyJedisClusterCommands
                ? ((MultiKeyJedisClusterCommands) jedisCommands).mget(keyArray)
                : ((MultiKeyCommands) jedisCommands).mget(keyArray);
        List<T> values = new ArrayList<T>(texts.size());
        for (String text : texts) {
            values.add(toValue(text, clazz));
        }
        return values;
    }

    public boolean isExist(String key) {
        return jedisCommands.exists(key);
    }

    public long incr(String key) {
        return jedisCommands.incr(key);
    }

    public boolean expire(String key, int seconds) {
        return jedisCommands.expire(key, seconds) == 1L;
    }

    private static String toText(Object value) {
        return value instanceof String ? (String) value : JSON.toJSONString(value);
    }

    @SuppressWarnings("unchecked")
    private static <T> T toValue(String text, Class<T> clazz) {
        // A missing key stays null instead of being parsed, and a String target skips JSON, so
        // plain strings written by set come back unchanged.
        if (text == null || clazz == String.class) {
            return (T) text;
        }
        return JSON.parseObject(text, clazz);
    }
}
