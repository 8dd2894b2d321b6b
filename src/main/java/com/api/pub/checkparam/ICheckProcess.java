package com.api.pub.checkparam;

/***
 * 校验逻辑的功能接口，可根据自己需求实现
 */
public interface ICheckProcess {

    /**
     * 校验方法
     * @param value 校验的值
     * @return true 校验成功 false校验失败
     */
    public boolean proCheck(String value);
    
}
