/*
 * Date helpers that format, parse and shift dates. Every call builds a new SimpleDateFormat, so no
 * formatter is shared between threads. A parse failure is printed, and then either the input
 * string comes back unchanged (str2DateStr and the dateAfterBy methods) or null comes back
 * (str2Date). The dateAfterBy methods parse with the given pattern, add to a GregorianCalendar in
 * the default time zone and format back with the same pattern.
 */
package com.api.pub.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class DateUtils {

	
	
	/**
	 * @return 返回当前时间的字符串
	 */
	public static String curDateStr() {
			return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}
	
	/**
	 * @param formater
	 *            yyyyMMdd 或者 yyyyMMddHHmmss
	 * @return 返回当前时间的字符串
	 */
	public static String curDateStr(String formater) {
		
		SimpleDateFormat df = new SimpleDateFormat(formater);
		
		return df.format(new Date());
	}

	/**
	 * @return 返回当前时间
	 */
	public static Date curDate() {
		return new Date();
	}
	/**
	 * @param dateStr yyyy-MM-dd HH:mm:ss
	 */
	public static String str2DateStr(String dateStr) {
		// Parsing and reformatting normalises the text, because the formatter is lenient by
		// default. "2015-1-5 8:00:00" becomes "2015-01-05 08:00:00", and "2015-02-30 00:00:00"
		// rolls over to "2015-03-02 00:00:00".
		Date date = null;
		try {
			date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(dateStr);
		} catch (Exception e) {
			e.printStackTrace();
			return dateStr;
		}
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
	}
	
	public static String str2DateStr(String  date,String pattern){
		// A null date or pattern gives an empty string, not null.
		if(date==null||pattern==null){
			return "";
		}
		SimpleDateFormat sdf1 = new SimpleDateFormat(pattern);
		SimpleDateFormat sdf2 = new SimpleDateFormat(pattern);
	    
		Date d = null;
	        try {
	          d = sdf1.parse(date);   
	          
	        } catch (Exception e) {
	          e.printStackTrace();
	          return date;
	        }
		return sdf2.format(d);
	}
	
	public static String str2DateStr(String date, String patternSrc,String patternDest){
		if(date==null||patternSrc==null||patternDest==null){
			return "";
		}
		// Converts between patterns, e.g. "2015/10/06" read with yyyy/MM/dd and written with
		// yyyy-MM-dd gives "2015-10-06".
		SimpleDateFormat sdf1 = new SimpleDateFormat(patternSrc);
		SimpleDateFormat sdf2 = new SimpleDateFormat(patternDest);
	    
		Date d = null;
	        try {
	          d = sdf1.parse(date);   
	          
	        } catch (Exception e) {
	          e.printStackTrace();
	          return date;
	        }
		return sdf2.format(d);
	}
	/**
	 * @return 字符串转换成日期
	 */
	public static Date str2Date(String dateStr) {
		Date date = null;
		try {
			// Because the failure is only printed, an unparsable string leaves null as the result.
			date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(dateStr);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return date;
	}
	
	public static Date str2Date(String dateStr,String pattern) {
		Date date = null;
		SimpleDateFormat df=new SimpleDateFormat(pattern);
		try {
			 date = df.parse(dateStr);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return date;
	}
	/**
	 * @return 日期转换成字符串
	 */
	public static String date2Str(Date date) {
		return (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")).format(date);
	}
	
	public static String long2DateStr(Long date) {
		// The value is read as epoch milliseconds and shown in the default time zone.
		return (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")).format(new Date(date));
	}

	/**
	 * @param date 时间
	 * @param pattern 样式
	 */
	 public static String  date2Str(Date date,String pattern){
	     SimpleDateFormat sdf1 = new SimpleDateFormat(pattern);
	        return sdf1.format(date);
	 }
	 /**
	  * 描　　述: 默认当前时间转指定格式字符串
	  */
	 public static String  date2Str(String pattern){
	     SimpleDateFormat sdf1 = new SimpleDateFormat(pattern);
	        return sdf1.format(curDate());
	 }
	/**
	 * @param curDate 当前日期字符串
	 * @param day  在当前日期基础上N天后的日期（负数表示前几天）
	 * @param formate 字符串日期格式，如 yyyyMMdd
	 */
	public static String dateAfterByDay(String curDate,int day,String formate)
	{
		// The calendar starts at the current time, but setTime replaces it with the parsed date,
		// so fields missing from the pattern are zero, e.g. midnight for yyyyMMdd.
		GregorianCalendar gc=new GregorianCalendar();
		try
		{
			gc.setTime(new SimpleDateFormat(formate).parse(curDate));
			// Negative days go backwards: 20150301 minus 1 gives 20150228.
			gc.add(Calendar.DATE,day);
		} catch (Exception e)
		{
			// If parsing fails, the input comes back unchanged, as in str2DateStr.
			e.printStackTrace();
			return curDate;
		}
		return new SimpleDateFormat(formate).format(gc.getTime());
	}
	
	public static String dateAfterByWeek(String curDate,int week,String formate)
	{
		GregorianCalendar gc=new GregorianCalendar();
		try
		{
			gc.setTime(new SimpleDateFormat(formate).parse(curDate));
			// Each week adds 7 days, so 20150301 plus 1 gives 20150308.
			gc.add(Calendar.WEEK_OF_YEAR,week);
		} catch (Exception e)
		{
			e.printStackTrace();
			return curDate;
		}
		return new SimpleDateFormat(formate).format(gc.getTime());
	}
	
	public static String dateAfterByMonth(String curDate,int month,String formate)
	{
		GregorianCalendar gc=new GregorianCalendar();
		try
		{
			gc.setTime(new SimpleDateFormat(formate).parse(curDate));
			// The day is clamped to the month's end, so 20150131 plus 1 gives 20150228.
			gc.add(Calendar.MONTH,month);
		} catch (Exception e)
		{
			e.printStackTrace();
			return curDate;
		}
		return new SimpleDateFormat(formate).format(gc.getTime());
	}
	
	public static String dateAfterByYear(String curDate,int year,String formate)
	{
		GregorianCalendar gc=new GregorianCalendar();
		try
		{
			gc.setTime(new SimpleDateFormat(formate).parse(curDate));
			// 20160229 plus 1 gives 20170228.
			gc.add(Calendar.YEAR,year);
		} catch (Exception e)
		{
			e.printStackTrace();
			return curDate;
		}
		return new SimpleDateFormat(formate).format(gc.getTime());
	}

	public static void main(String[] args){
		// Prints 20150228, 20151130 and 20140301, then the parsed Date, then 2015-10-06.
		System.out.println(dateAfterByDay("20150301", -1,"yyyyMMdd"));
		System.out.println(dateAfterByDay("20151201", -1,"yyyyMMdd"));
		System.out.println(dateAfterByYear("20150301", -1,"yyyyMMdd"));
		
		
		Calendar calendar =Calendar.getInstance();
		calendar.setTime(str2Date("2015/10/06", "yyyy/MM/dd"));
		System.out.println(str2Date("2015/10/06", "yyyy/MM/dd"));
		System.out.println(str2DateStr("2015/10/06", "yyyy/MM/dd","yyyy-MM-dd"));
}

}
