package com.api.pub.tracer;

/**
 * Kind tags printed in each trace line; Tracer compares them to drop nested calls of the same
 * kind.
 */
public enum RequestType {

    TRACE,    REDIS,    MYBATIS,    HTTP
}
