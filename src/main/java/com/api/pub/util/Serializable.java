/*
 * Package-private contract for writing an object to bytes and rebuilding it.
 */
package com.api.pub.util;

interface Serializable
{
	void unserialize(byte[] data);

	byte[] serialize();
}
