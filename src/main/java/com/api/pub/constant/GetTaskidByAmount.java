/*
 * Maps amounts 10, 20, 50, 100, 500 and 1000 to fixed id strings; any other amount, e.g. 30,
 * returns "0".
 */
package com.api.pub.constant;

public class GetTaskidByAmount {
	public static String getTaskId(int amount) {
		switch (amount) {
		case 10:
			return "3636";
		case 20:
			return "3637";
		case 50:
			return "3638";
		case 100:
			return "3639";
		case 500:
			return "3720";
		case 1000:
			return "3721";
		default:
			return "0";
		}
	}

}
