/*
 * Keeps shipping and stock prompt texts from config/msgConfig.properties in a lazily built
 * singleton. The constructor's init loads the file through getProperties and copies four keys into
 * fields exposed by getters and public setters.
 */
package com.api.pub.constant;

import com.api.pub.util.PropertiesUtil;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import org.apache.log4j.Logger;

/**
 * APP配置文件： 运费及库存提示文案
* @Description: 
 */
public class PubMsgConfigEnv {
	
	private Logger logger = Logger.getLogger(PubMsgConfigEnv.class);
	
	private String shippingPre;
	private String overseasShipping;
	
	private String storge1Msg;
	private String storge5Msg;

	private static volatile PubMsgConfigEnv instance;
	
	
	private PubMsgConfigEnv() {
		init();
	}
	
	public static PubMsgConfigEnv getInstance() {
		if(instance == null) {
			// Locking on the class keeps two first callers from both running init.
			synchronized (PubMsgConfigEnv.class) {
				if( instance == null) {
					instance = new PubMsgConfigEnv();
				}
			}
		}
		return instance;
	}
	
	protected void init() {
		try {
    		Properties properties = getProperties("config/msgConfig.properties");
    		// p1 feeds shippingPre and p5 overseasShipping; a key absent from the file leaves its
    		// field null.
    		setShippingPre(properties.getProperty("p1"));
    		setOverseasShipping(properties.getProperty("p5"));
    		setStorge1Msg(properties
					.getProperty("storge1_msg"));
    		setStorge5Msg(properties.getProperty("storge5_msg"));
		} catch (IOException e) {
		    // A load failure is only logged: the instance is still created with null texts and is
		    // never rebuilt.
		    logger.error("init出错了", e);
		}
    }

	/**
	 * A file that is missing or can't be read throws IOException.
	 */
	public static Properties getProperties(String fileName) throws IOException {
        Properties prop = null;
        try {
            prop = new Properties();
            // A missing resource gives a null stream, so load throws, and the catch turns that
            // into IOException like any other read error.
            InputStream fis = PropertiesUtil.class.getClassLoader()
                    .getResourceAsStream(fileName);

            prop.load(fis);
            fis.close();
        }
        catch (Exception e) {
            throw new IOException("cannot load " + fileName, e);
        }

        return prop;

    }

	public String getOverseasShipping() {
		return overseasShipping;
	}

	public void setOverseasShipping(String overseasShipping) {
		this.overseasShipping = overseasShipping;
	}

	public String getShippingPre() {
		return shippingPre;
	}

	public void setShippingPre(String shippingPre) {
		this.shippingPre = shippingPre;
	}

	public String getStorge1Msg() {
		return storge1Msg;
	}

	public void setStorge1Msg(String storge1Msg) {
		this.storge1Msg = storge1Msg;
	}

	public String getStorge5Msg() {
		return storge5Msg;
	}

	public void setStorge5Msg(String storge5Msg) {
		this.storge5Msg = storge5Msg;
	}
	
	
}
