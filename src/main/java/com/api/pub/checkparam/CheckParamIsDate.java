/*
 * Passes a value only when Long.valueOf parses it as a whole number, read as seconds; null, blank
 * or non-numeric input is logged and fails.
 */
package com.api.pub.checkparam;

import java.util.Date;

import org.apache.log4j.Logger;

/***
 * 校验是否为合法的时间戳
 */
public class CheckParamIsDate implements ICheckProcess {

    private static Logger logger = Logger.getLogger(CheckParamIsDate.class);
    @Override
    public boolean proCheck(String value) {
        try{
            @SuppressWarnings({ "deprecation", "unused" })
            Date date = new Date(Long.valueOf(value)*1000);
        }catch(Exception e){
            logger.error(e.getMessage(), e);
            return false;
        }
        return true;
    }

}
