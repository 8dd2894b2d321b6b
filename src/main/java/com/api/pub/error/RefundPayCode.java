/*
 * Holds refund-processing codes in the 62xx range as shared constants; they report the payment
 * module like PayCode and reuse the names pay_001 to pay_005, so qualify them with the class.
 */
package com.api.pub.error;

public class RefundPayCode extends ErrorStatus {

    public static final ErrorStatus pay_001 = new RefundPayCode(6200, "支付流水号，没找到相关支付日志");
    public static final ErrorStatus pay_002 = new RefundPayCode(6201, "已执行过退款处理");
    public static final ErrorStatus pay_003 = new RefundPayCode(6203, "配置文件未初始化");
    public static final ErrorStatus pay_004 = new RefundPayCode(6204, "退款验证失败");
    public static final ErrorStatus pay_005 = new PayCode(6205, "暂不支持此退款方式");
    protected RefundPayCode(int code, String desc) {
        super(code, desc);
    }

    @Override
    public int getModuleCode() {
        return ErrorModule.API_PAY;
    }

}
