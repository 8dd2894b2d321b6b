/*
 * Empty deprecated class with no members or behavior.
 */
package com.api.pub.mapper;

@Deprecated 
public class ModelTest {

}
