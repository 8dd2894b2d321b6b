/*
 * Fails null and the empty string; any other value, whitespace included, passes.
 */
package com.api.pub.checkparam;

import org.springframework.util.StringUtils;

/***
 * 校验不为空
 */
public class CheckParamIsNull implements ICheckProcess {

    @Override
    public boolean proCheck(String value) {
        if (StringUtils.isEmpty(value)){
            return false;
        }
        return true;
    }

}
