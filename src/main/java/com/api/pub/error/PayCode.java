/*
 * Defines the payment area's error and status results as shared ErrorStatus constants, each
 * pairing a numeric code with a Chinese message. Codes are grouped by hundreds: 60xx for the
 * payment flow, 61xx for payment queries, 63xx for refund submission, 64xx for refund queries and
 * 65xx for exchange-rate queries. Each constant is built once when the class loads and reports the
 * payment module through getModuleCode.
 */
package com.api.pub.error;

public class PayCode extends ErrorStatus {

    /**
     * In the pay_ group the field suffix gives the last digits of the code, so pay_001 is 6001 and
     * pay_030 is 6030; 6010 and 6022 have no constant.
     */
    public static final ErrorStatus pay_001 = new PayCode(6001, "暂不支持此支付方式");
    public static final ErrorStatus pay_002 = new PayCode(6002, "无相关支付流程");
    public static final ErrorStatus pay_003 = new PayCode(6003, "配置文件未初始化");
    public static final ErrorStatus pay_004 = new PayCode(6004, "不对应的商户代码和私钥");
    public static final ErrorStatus pay_005 = new PayCode(6005, "签名验证失败");
    public static final ErrorStatus pay_006 = new PayCode(6006, "无法跳转到支付平台");

    public static final ErrorStatus pay_007 = new PayCode(6007, "无法获取配置参数");
    public static final ErrorStatus pay_008 = new PayCode(6008, "支付错误，订单不存在");
    public static final ErrorStatus pay_009 = new PayCode(6009, "需要支付金额不符，请重新进行提交");

    public static final ErrorStatus pay_011 = new PayCode(6011, "无效的公钥验证");
    public static final ErrorStatus pay_012 = new PayCode(6012, " 后台回调函数失败");

    public static final ErrorStatus pay_013 = new PayCode(6013, "获取Bean失败");

    @Deprecated
    public static final ErrorStatus pay_014 = new PayCode(6014, "获取access_token失败");

    public static final ErrorStatus pay_015 = new PayCode(6015, "打包参数失败");

    public static final ErrorStatus pay_016 = new PayCode(6016, "获取预支付id失败");

    public static final ErrorStatus pay_017 = new PayCode(6017, "网络异常");

    public static final ErrorStatus pay_018 = new PayCode(6018, "请求报文错误");

    public static final ErrorStatus pay_019 = new PayCode(6019, "获取支付流水号错误");

    public static final ErrorStatus pay_020 = new PayCode(6020, "不需要重复支付");
    public static final ErrorStatus pay_021 = new PayCode(6021, "查询订单出错");

    public static final ErrorStatus pay_023 = new PayCode(6023, "交易失败");

    /**
     * 6024 and 6025 describe callback outcomes, a repeated callback and a successful one, so not
     * every code here is a failure.
     */
    public static final ErrorStatus pay_024 = new PayCode(6024, "重复回调");

    public static final ErrorStatus pay_025 = new PayCode(6025, "回调成功");

    public static final ErrorStatus pay_026 = new PayCode(6026, "支付订单已经取消");

    public static final ErrorStatus pay_027 = new PayCode(6027, "退款提交成功");

    public static final ErrorStatus pay_028 = new PayCode(6028, "退款成功");

    /**
     * 6029 has the same message as refund_005 (6305), and 6028 the same as refund_006 (6306); only
     * the number tells them apart, so match on the code.
     */
    public static final ErrorStatus pay_029 = new PayCode(6029, "退款失败");
    
    public static final ErrorStatus pay_030 = new PayCode(6030, "订单不支持此支付方式");

    // 支付信息查询

    public static final ErrorStatus pay_101 = new PayCode(6101, "暂不支持此查询方式");

    public static final ErrorStatus pay_102 = new PayCode(6102, "订单已支付");

    public static final ErrorStatus pay_103 = new PayCode(6103, "获取订单支付记录失败");

    // 退款提交

    public static final ErrorStatus refund_000 = new PayCode(6300, "退款请求已提交");
    /**
     * Refund and rate names no longer follow the number: refund_000 to refund_006 map to
     * 6300–6306, and rate_001 maps to 6501.
     */
    public static final ErrorStatus refund_001 = new PayCode(6301, "退款单已退款");
    public static final ErrorStatus refund_002 = new PayCode(6302, "退款单不存在或状态不是未退款");
    public static final ErrorStatus refund_003 = new PayCode(6303, "退款单未审核");
    public static final ErrorStatus refund_004 = new PayCode(6304, "暂不支持此退款方式");

    public static final ErrorStatus refund_005 = new PayCode(6305, "退款失败");
    public static final ErrorStatus refund_006 = new PayCode(6306, "退款成功");
 
     
    // 退款信息查询
    public static final ErrorStatus refund_401 = new PayCode(6401, "暂不支持此查询方式");
    public static final ErrorStatus refund_402 = new PayCode(6402, "退款单不存在");
    public static final ErrorStatus refund_403 = new PayCode(6403, "退款单状态不是正在退款");

    public static final ErrorStatus refund_404 = new PayCode(6404, "退款单日志不存在");

    public static final ErrorStatus refund_405 = new PayCode(6405, "退款单日志状态不是已提交");
    
    //汇率查询接口
    public static final ErrorStatus rate_001=new PayCode(6501, "暂不支持此汇率查询");

    protected PayCode(int code, String desc) {
        super(code, desc);
    }

    @Override
    public int getModuleCode() {
        // All these groups report one module value, so only the hundreds digit of the code
        // separates them.
        return ErrorModule.API_PAY;
    }

}
