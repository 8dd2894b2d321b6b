/*
 * Empty deprecated class with no members or behavior.
 */
package com.api.pub.model;

@Deprecated
public class ModelMapper {

}
