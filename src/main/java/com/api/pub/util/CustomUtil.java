/*
 * Money arithmetic on a Long total and a BigDecimal price.
 */
package com.api.pub.util;

import java.math.BigDecimal;

public class CustomUtil {
	
    /**
     * E.g. 100 - 40.5 = 59.5 truncates to 59 and is returned; 100 - 60 = 40 gives 0.
     */
    public static  Long getCustomMoney(BigDecimal price,Long zpPrice){
    	//zpPrice - price 舍去小数部分
    	BigDecimal tax =BigDecimal.valueOf(zpPrice).subtract(price);
    	
    	//不超过50时返回0
    	return (long) ((tax.intValue() <= 50) ? 0 : tax.intValue());
    }
    
    /*
     * zpPrice / (1 + customRate)，四舍五入取整；customRate为空时按1计算
     */
    public static BigDecimal getPrice(Long zpPrice,Double customRate){
    	
    	if(customRate==null){
    		customRate=1D;
    	}
    	
    	// E.g. 100 with rate 0.25 gives 80; with a null rate, 101 / 2 = 50.5 rounds up to 51.
    	return BigDecimal.valueOf(zpPrice).divide( BigDecimal.ONE.add(BigDecimal.valueOf(customRate)), 0, BigDecimal.ROUND_HALF_UP);
    }
}
