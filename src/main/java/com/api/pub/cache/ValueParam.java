/*
 * Small chainable bag of named arguments, with one unnamed default slot stored under a reserved
 * key.
 */
package com.api.pub.cache;

import java.util.HashMap;
import java.util.Map;

public class ValueParam {
    Map<String, Object> paramMap = null;

    public ValueParam() {

    }

    public ValueParam(Object param) {
        this.setParam(param);
    }

    public ValueParam setParam(Object param) {
        // Both setters create the same map lazily, so addParam with key _dv overwrites the default
        // value.
        if (paramMap == null) paramMap = new HashMap<String, Object>(1);
        paramMap.put("_dv", param);
        return this;
    }

    public ValueParam addParam(String key, Object param) {
        if (paramMap == null) paramMap = new HashMap<String, Object>();
        paramMap.put(key, param);
        return this;
    }

    public <E> E getParam() {
        return this.getParam("_dv");
    }

    public <E> E getParam(String key) {
        // Returns null when nothing was added or the key is null. Because of the unchecked cast, a
        // type mismatch fails only where the caller assigns the result.
        return this.paramMap == null || key == null ? null : (E) this.paramMap.get(key);
    }
}
