/*
 * Key prefix metaq_ for one group of cache entries.
 */
package com.api.pub.cache.key;

public class MetaqKeyConstant {
    public static final String METAQ_API = "metaq_";
}
