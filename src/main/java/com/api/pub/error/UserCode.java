/*
 * Defines the user module's error results as shared ErrorStatus constants with a numeric code and
 * a Chinese message, each reporting API_UC through getModuleCode. Codes run from 1001 to 1029
 * without gaps, and the field suffix gives the last digits, so user_022 is 1022.
 */
package com.api.pub.error;

/**
 * 用户模块错误码
 */
public class UserCode extends ErrorStatus {

    /*
    UserCode 用户模块错误码
	
    user_012 用户不存在
	
	user_014 该用户已存在
	user_015 验证码有误
    user_016 验证短信超过当天次数
    user_017 用户名不符合要求
    user_018 手机号码已存在
    user_019 邮箱不存在
    user_020 邮箱已存在
    user_021 手机号码不存在
    user_022 密码错误
    user_023 请联系客服解除限制
    user_024 邮政编码不符合规则
    user_025 身份证校验失败
    user_026 身份证号已经存在
    user_027 身份证信息不可以修改
    user_028 输入框内不能包含特殊字符
    user_029: 账号验证失败或密码错误
    
     */

    /**
     * 用户验证失败
     */
    public static final ErrorStatus user_001 = new UserCode(1001, "用户验证失败");
    /**
     * 1002 to 1004 and 1011 cover points: invalid input, too few points, a failed redemption and
     * points already redeemed.
     */
    public static final ErrorStatus user_002 = new UserCode(1002, "输入积分参数无效");
    public static final ErrorStatus user_003 = new UserCode(1003, "用户积分不足");
    public static final ErrorStatus user_004 = new UserCode(1004, "用户积分兑换失败");
    /**
     * 1005 to 1007 and 1010 cover third-party binding, from a third-party number that does not
     * exist to an account already bound.
     */
    public static final ErrorStatus user_005 = new UserCode(1005, "该第三方单号不存在");
    public static final ErrorStatus user_006 = new UserCode(1006, "该第三方账号已被绑定");
    public static final ErrorStatus user_007 = new UserCode(1007, "绑定失败");
    public static final ErrorStatus user_008 = new UserCode(1008, "邮箱认证失败");
    public static final ErrorStatus user_009 = new UserCode(1009, "手机号认证失败");
    public static final ErrorStatus user_010 = new UserCode(1010, "该账号已被绑定第三方账号");

    public static final ErrorStatus user_011 = new UserCode(1011, "积分已兑换");

    public static final ErrorStatus user_012 = new UserCode(1012, "用户不存在");

    /**
     * The 6–16 bounds live only in this message text; nothing here ties them to a length check.
     */
    public static final ErrorStatus user_013 = new UserCode(1013, "密码长度不在6-16范围内");

    public static final ErrorStatus user_014 = new UserCode(1014, "该用户已存在");
    public static final ErrorStatus user_015 = new UserCode(1015, "验证码有误");

    public static final ErrorStatus user_016 = new UserCode(1016, "验证短信超过当天次数");
    public static final ErrorStatus user_017 = new UserCode(1017, "用户名不符合要求");

    public static final ErrorStatus user_018 = new UserCode(1018, "手机号码已存在");

    public static final ErrorStatus user_019 = new UserCode(1019, "邮箱不存在");
    public static final ErrorStatus user_020 = new UserCode(1020, "邮箱已存在");
    public static final ErrorStatus user_021 = new UserCode(1021, "手机号码不存在");
    /**
     * 1022 reports a wrong password alone, while 1029 covers a failed account check or a wrong
     * password under one code.
     */
    public static final ErrorStatus user_022 = new UserCode(1022, "密码错误");
    public static final ErrorStatus user_023 = new UserCode(1023, "请联系客服解除限制");
    public static final ErrorStatus user_024 = new UserCode(1024, "邮政编码不符合规则");
    public static final ErrorStatus user_025 = new UserCode(1025, "身份证校验失败");
    public static final ErrorStatus user_026 = new UserCode(1026, "身份证号已经存在");
    public static final ErrorStatus user_027 = new UserCode(1027, "身份证信息不可以修改");
    public static final ErrorStatus user_028 = new UserCode(1028, "输入框内不能包含特殊字符");
    public static final ErrorStatus user_029 = new UserCode(1029, "账号验证失败或密码错误");
    
    /**
     * Forwards code and desc to ErrorStatus as given; the module is not passed here but comes from
     * getModuleCode.
     */
    protected UserCode(int code, String desc) {
        super(code, desc);
    }

    @Override
    public int getModuleCode() {
        return ErrorModule.API_UC;
    }

}
