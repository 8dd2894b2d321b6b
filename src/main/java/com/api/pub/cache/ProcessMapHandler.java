/*
 * Callback contract that turns a cached string result into an object.
 */
package com.api.pub.cache;

public interface ProcessMapHandler {
    public Object convertToObject(String result);
}
