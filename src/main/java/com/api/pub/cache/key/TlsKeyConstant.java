/*
 * Key names under the tls_ prefix, including the share entry tls_share.
 */
package com.api.pub.cache.key;

public class TlsKeyConstant {
    public static final String TLS_API = "tls_";

    public static final String TLS_SHARE = TLS_API + "share";
}
