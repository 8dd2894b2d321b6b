/*
 * Loads selected keys from config/config.properties once, through PropertiesUtil, into a lazily
 * built singleton whose getters return the cached values. Every value but snLength stays a string
 * as read; snLength is parsed to int and defaults to 5. Values are read only when the instance is
 * first built, so later file edits are not seen.
 */
package com.api.pub.constant;

import com.api.pub.util.PropertiesUtil;
import com.api.pub.util.StringUtils;

/**
 * 系统配置文件
* @Description:
 */
public class PubConfigEnv {
	
	/**图片服务器domain**/
	private String resDomain;
	
	/**图片服务器product**/
	private String resProduct;
	
	/**详情页 尺码表 图片地址**/
	private String sizeTablePic;
	
	/**登录引导编辑积分**/
	private String loginScore;
	
	/**注册积分**/
	private String register;
	
	/**签到基础积分**/
	private String signScore;
	
	/**支付最大金额**/
	private String payMaxMoney;
	
	/**订单号长度**/
	private int snLength;
	
	/**本实例**/
	private static volatile PubConfigEnv instance;
	
	private final static String configFilePath = "config/config.properties";
	
	private PubConfigEnv(){
	    init();
	}
	
	public static PubConfigEnv getInstance() {
		if(instance == null) {
		    // Double-checked locking: the volatile instance lets the unlocked first check see a
		    // fully built object; the lock is the interned path literal, shared with any code
		    // locking on the same string.
		    synchronized (configFilePath){
	            if(instance == null) {
	                instance = new PubConfigEnv();
	            }
		    }
		}
		return instance;
	}
	
	private void init() {
	    resDomain = PropertiesUtil.getProperty("res_domain",configFilePath);
	    resProduct = PropertiesUtil.getProperty("res_product",configFilePath);
	    sizeTablePic = PropertiesUtil.getProperty("size_table_pic",configFilePath);
	    loginScore = PropertiesUtil.getProperty("loginscore",configFilePath);
	    register = PropertiesUtil.getProperty("register",configFilePath);
	    signScore = PropertiesUtil.getProperty("signscore",configFilePath);
	    payMaxMoney = PropertiesUtil.getProperty("paymaxmoney",configFilePath);
	    String snLengthStr = PropertiesUtil.getProperty("snLength",configFilePath);
	    if(!StringUtils.isEmpty(snLengthStr)) {
	        // Non-numeric text makes Integer.valueOf throw NumberFormatException out of the
	        // constructor, so instance stays null and the next getInstance tries again.
	        snLength = Integer.valueOf(snLengthStr);
	    } else {
	        //未配置时默认长度为5
            snLength = 5;
	    }
	  
	}

	public String getResDomain() {
        return resDomain;
    }

    public String getResProduct() {
        return resProduct;
    }

    public String getSizeTablePic() {
        return sizeTablePic;
    }

    public String getLoginScore() {
        return loginScore;
    }

    public String getRegister() {
        return register;
    }

    public String getSignScore() {
        return signScore;
    }

    public String getPayMaxMoney() {
        return payMaxMoney;
    }

    public int getSnLength() {
        return snLength;
    }

   
	
}
