/*
 * Callback contract that produces a value from a ValueParam argument bundle.
 */
package com.api.pub.cache;

public interface ValueHandle {
    public Object getValue (ValueParam param);
}
