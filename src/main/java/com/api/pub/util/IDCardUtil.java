/*
 * Checks a 15- or 18-character ID number. A 15-digit number is widened by inserting "19" after its
 * first six digits. The 17 leading digits must then be numeric, hold a real birth date at
 * positions 6 to 13 and name a known region in their first two. For 18-character input, the last
 * character must match the check character derived from a weighted digit sum.
 */
package com.api.pub.util;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Hashtable;
import java.util.Map;

/**
 * 描　　述: 身份证验证工具
 */
public class IDCardUtil {

	/** 每位加权因子 */  
	private static final String[] weight = { "7", "9", "10", "5", "8", "4", "2","1", "6", "3", "7", "9", "10", "5", "8", "4", "2" }; 
	/**
	 * Indexed by the weighted sum mod 11, which falls in 0 to 10, one entry per remainder.
	 */
	private static final String[] checkCodeArr = { "1", "0", "x", "9", "8", "7", "6","5", "4", "3", "2" };
	
	private static Map<String, String> areaCode = new Hashtable();
	static{		
	areaCode.put("11", "北京");
	areaCode.put("12", "天津");
	areaCode.put("13", "河北");
	areaCode.put("14", "山西");
	areaCode.put("15", "内蒙古");
	areaCode.put("21", "辽宁");
	areaCode.put("22", "吉林");
	areaCode.put("23", "黑龙江");
	areaCode.put("31", "上海");
	areaCode.put("32", "江苏");
	areaCode.put("33", "浙江");
	areaCode.put("34", "安徽");
	areaCode.put("35", "福建");
	areaCode.put("36", "江西");
	areaCode.put("37", "山东");
	areaCode.put("41", "河南");
	areaCode.put("42", "湖北");
	areaCode.put("43", "湖南");
	areaCode.put("44", "广东");
	areaCode.put("45", "广西");
	areaCode.put("46", "海南");
	areaCode.put("50", "重庆");
	areaCode.put("51", "四川");
	areaCode.put("52", "贵州");
	areaCode.put("53", "云南");
	areaCode.put("54", "西藏");
	areaCode.put("61", "陕西");
	areaCode.put("62", "甘肃");
	areaCode.put("63", "青海");
	areaCode.put("64", "宁夏");
	areaCode.put("65", "新疆");
	areaCode.put("71", "台湾");
	areaCode.put("81", "香港");
	areaCode.put("82", "澳门");
	areaCode.put("91", "国外");
	}
	

	public static boolean validateIDCard(String idCard) {
        if (idCard.length() != 15 && idCard.length() != 18) {
            return false;
        }
        String masterCode = "";    // 除校验码外的代码
        String checkCode = null;       // 校验码
        if (idCard.length() == 18) {
            masterCode = idCard.substring(0, 17);
            checkCode = idCard.substring(17);
        } else if (idCard.length() == 15) {
            // The result is 17 digits, with the inserted "19" starting the year read at positions
            // 6 to 9; no check character is compared for this form.
            masterCode = idCard.substring(0, 6) + "19" + idCard.substring(6,15);
        }
        if (!StringUtils.isNumeric(masterCode)) {
            return false;
        }
        // 判断出生年月日是否有效
        String birthdate = masterCode.substring(6,14);
        // Lenient parsing rolls impossible dates over, so 19990230 becomes 19990302, and
        // formatting back and comparing rejects it.
        Date date = DateUtils.str2Date(birthdate, "yyyyMMdd");
        String tempDate = DateUtils.date2Str(date, "yyyyMMdd");
        if (date == null || !birthdate.equals(tempDate) ) {
            return false;
        }
        String strYear = masterCode.substring(6, 10);  // 年份
        GregorianCalendar gc = new GregorianCalendar();
        // 身份证所含日期范围判定
        if ((gc.get(Calendar.YEAR) - Integer.parseInt(strYear)) > 150
            || (gc.getTime().getTime() - date.getTime()) < 0) {
            return false;
        }
        //地区码校验
        if(areaCode.get(masterCode.substring(0, 2)) == null){
        	return false;
        }
        int sumAiWi = 0;   // 加权求和
        for (int i = 0; i < 17; i++) {
            sumAiWi += Integer.parseInt(String.valueOf(masterCode.charAt(i))) *  Integer.parseInt(weight[i]);
        }
        // 获取校验码(根据加权求和的余数，确定校验码的索引值)
        String strVerifyCode = checkCodeArr[sumAiWi % 11];
        // E.g. a sum of 200 gives 200 % 11 = 2 and check character "x"; equalsIgnoreCase lets an
        // upper-case X match it.
        if(idCard.length() == 18 && !strVerifyCode.equalsIgnoreCase(checkCode)) {
            return false;
        }
        return true;
    }
}
