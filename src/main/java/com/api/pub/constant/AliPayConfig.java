package com.api.pub.constant;

/**
 * 
* @Description:支付宝支付基础信息的配置
 */
public class AliPayConfig {
    //支付类型
    public static String payment_type = "1";
    //页面跳转同步通知页面路径 需http://格式的完整路径，不能加?id=123这类自定义参数，不能写成http://localhost/
    public static  String return_url = "";
    //服务器异步通知页面路径 需http://格式的完整路径，不能加?id=123这类自定义参数
    public static  String notify_url = "";
  //字符编码格式 目前支持 gbk 或 utf-8
    public static  String input_charset = "utf-8";
  //签名方式 不需修改
    public static  String sign_type = "MD5";
    //接口名
    public static String alipay_gateway_new = "http://wappaygw.alipay.com/service/rest.htm?";
}
