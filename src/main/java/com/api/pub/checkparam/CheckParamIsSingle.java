package com.api.pub.checkparam;

/**
 * 校验是否为单个值，不为集合
 */
public class CheckParamIsSingle implements ICheckProcess {

    @Override
    public boolean proCheck(String value) {
        // A comma marks a list of values, so any comma fails, and so does a missing value.
        if(value==null||value.contains(",")){
            return false;
        }
        return true;
    }

}
