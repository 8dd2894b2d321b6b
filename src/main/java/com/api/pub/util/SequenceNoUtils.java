/*
 * Generates daily serial numbers: six date digits (yyMMdd), then a per-prefix counter from the
 * shared cache, shifted by a fixed offset modulo 10^digit, with two random digits inserted.
 * decodeString strips these additions to recover the counter. The counter key is prefix plus date
 * and expires at the next midnight, so each prefix restarts daily.
 */
package com.api.pub.util;

import com.api.pub.cache.CacheUtils;

import java.util.Random;

import org.joda.time.DateTime;

public class SequenceNoUtils {
	private final static long MIX_CODE = 3439285037L;

	/**
	 * 退款动作
	 */
	public static final String REFUND_MONEY_PREFIX = "refundMoneyPre_";

	/**
	 * 支付流水号
	 */
	public static final String PAY_SN_KEY_PREFIX = "paySnKeyPre_";

	/**
	 * 订单（不包括充值和赠送礼品订单）
	 */
	public static final String ORDER_SN_KEY_PREFIX = "orderSnKeyPre_";

	/**
	 * 注册用户
	 */
	public static final String USER_SN_KEY_PREFIX = "userSnKeyPre_";
	
	
	/**
	 * 赠送礼品的唯一性前缀，与传入的赠送单号的前缀并无关系，都以9开头
	 */
	public static final int SEND_UNIQUE_PREFIX = 9;
	
	/**
	 * 退货更换的唯一性前缀，与传入的退货单号的前缀并无关系，都以7开头
	 */
	public static final int REFUND_UNIQUE_PREFIX = 7;
	
	
	
	/**
	 * 赠送订单
	 */
	public static final String SEND_SN_KEY_PREFIX = "sendSnKeyPre_";
	
	/**
	 * 退换货单
	 */
	public static final String REFUND_SN_KEY_PREFIX = "refundSnKeyPre_";
	
	/**
	 * 默认序号位数
	 */
	private static final int DEFAULT_DIGIT_NUMBER = 5;
	
	
	public static String createSnWithDefaultDigitAndPrefix(String prefix, int uniquePrefix){
		return createSnWithPrefix(prefix, DEFAULT_DIGIT_NUMBER, uniquePrefix);
	}
	
	public static String createSnWithPrefix(String prefix, int digit, int uniquePrefix){
		if(digit > 9 || digit < 0){
			throw new RuntimeException("前缀位必须在0-9之间!");
		}
		
		// uniquePrefix is written in decimal ahead of the date; decodeString expects the date
		// first, so that leading digit has to be removed before decoding.
		return String.format("%d%s", uniquePrefix, createSn(prefix, digit));
	}
	
	/**
	 * 默认生成5位数字
	 * @param prefix
	 * @return
	 */
	public static String createSnWithDefaultDigit(String prefix){
		return createSn(prefix, DEFAULT_DIGIT_NUMBER);
	}
	
	
	
	/**
	 * 生成新的sequence
	 * 
	 * @param prefix
	 * @param digit
	 * @return String: yyMMdd + 混淆后的当日序号（插入两位随机数）
	 */
	public static String createSn(String prefix, int digit) {
		DateTime dateTime = new DateTime();
		String date = dateTime.toString("yyMMdd");

		// intern gives one shared String per key in this JVM, so the double-checked block lets
		// only one thread here create the counter, set to '0' so the first incr returns 1.
		String key = (prefix + date).intern();
		if(!CacheUtils.getDefaultCacheClient().isExist(key)){
			synchronized (key) {
				if(!CacheUtils.getDefaultCacheClient().isExist(key)){
					CacheUtils.getDefaultCacheClient().set(key, "0",
							dateTime.plusDays(1).withHourOfDay(0).withMinuteOfHour(0).withSecondOfMinute(0).toDate());
				}
			}
		}

		long sequenceInToday = CacheUtils.getDefaultCacheClient().incr(prefix + date);

		// With digit 5, maxCount is 100000, so each prefix gets at most 99999 numbers per day; the
		// next incr throws.
		long maxCount = Double.valueOf(Math.pow(10, digit)).longValue();
		if (sequenceInToday >= maxCount) {
			throw new RuntimeException(String.format("前缀: %s 生成的订单已经超过最大值: %s", prefix, maxCount));
		}

		long mixCode = MIX_CODE % maxCount;

		String mixSequence = encode(sequenceInToday, mixCode, maxCount, digit);

		String randString = String.format("%02d", new Random().nextInt(100));

		// Example for digit 5: MIX_CODE % 100000 is 85037, so counter 1 encodes to
		// (1+85037)%100000 = 85038; with random '42' the insert gives '850' + '4' + '38' + '2' =
		// '8504382', and the date precedes those seven digits.
		return date + randomStringInsert(mixSequence, randString);
	}

	private static String encode(long sequence, long mixCode, long maxCount, int digit) {

		long result = (sequence + mixCode) % maxCount;

		return String.format("%0" + digit + "d", result);
	}

	private static String randomStringInsert(String mixSequence, String randomString) {
		return mixSequence.substring(0, mixSequence.length() - 2) + randomString.charAt(0)
				+ mixSequence.substring(mixSequence.length() - 2) + randomString.charAt(1);
	}

	/**
	 * 去掉日期和插入的随机数，还原createSn生成的当日序号
	 * @param sequenceNo
	 * @return
	 */
	public static long decodeString(String sequenceNo){
		String sequenceNoInDay = sequenceNo.substring(6);
		
		int sequenceLength = sequenceNoInDay.length();
		
		// Drops the random digits at positions length-4 and length-1; for '8504382' this keeps
		// '850' + '38' = 85038, and 85038 - 85037 = 1.
		long encodeIndex = Long.parseLong(sequenceNoInDay.substring(0, sequenceLength - 4) + sequenceNoInDay.substring(sequenceLength - 3, sequenceLength - 1));
		
		long maxCount = Double.valueOf(Math.pow(10, sequenceLength - 2)).longValue();
		
		long mixCode = MIX_CODE % maxCount;
		
		// An encoded value below mixCode came from a sum that wrapped past maxCount, so maxCount
		// is added back.
		return encodeIndex >= mixCode ? encodeIndex - mixCode : encodeIndex - mixCode + maxCount;
	}
	
}
