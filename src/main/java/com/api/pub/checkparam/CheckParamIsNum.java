package com.api.pub.checkparam;

/***
 * 校验只能为数字
 */
public class CheckParamIsNum implements ICheckProcess {

    @Override
    public boolean proCheck(String value) {
        // Only plain digits 0-9 pass, with no sign, decimal point, empty string or null.
        if(value==null||!value.matches("\\d+")){
            return false;
        }
        return true;
    }

}
