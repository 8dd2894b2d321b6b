/*
 * Defines a fixed catalogue of error statuses. Each pairs a numeric code with a message, mostly in
 * Chinese, and is exposed as a public static final constant typed as the ErrorStatus base. Each
 * constant is built once, at class initialization, by passing its code and text straight to the
 * ErrorStatus constructor, and every instance reports the same module through getModuleCode. Codes
 * fall into loose bands: 200 and 500 for plain success and failure, 1xx and 100xx for system,
 * order, card, account, SMS and FTP problems, 2xxxx for review actions and 4xxxx for a few
 * purchase checks. The code, not the constant name or the text, is what separates entries that
 * share wording.
 */
package com.api.pub.error;

/**
 * Adds nothing beyond the module it reports, so any SysCode, whether one of these constants or
 * built elsewhere, behaves as an ErrorStatus tagged with the API_SYS module.
 */
public class SysCode extends ErrorStatus{

    /**
     * Public, so callers can build statuses beyond this list; no range or null check is done here,
     * so any int code and any text reach the base class as given.
     */
    public SysCode(int code, String reasonPhrase) {
        super(code, reasonPhrase);
    }

    //绝对成功
    public static final ErrorStatus SUCCESS = new SysCode(200, "ok");


    /**
     * 系统错误
     */
    //5xx:表示服务器错误
    public static final ErrorStatus ERROR = new SysCode(500, "抱歉，系统错误");
    //10xx:系统错误
    public static final ErrorStatus sys_001 = new SysCode(10001, "抱歉，系统错误");
    /**
     * From here through sys_017, apart from sys_005 and sys_006, codes are three-digit 1xx values
     * rather than the 100xx form used by sys_001. Code that sorts statuses by numeric range must
     * treat 102 to 117 separately from 10001 and above.
     */
    public static final ErrorStatus sys_002 = new SysCode(102, "抱歉，服务暂不可用");
    public static final ErrorStatus sys_003 = new SysCode(103, "抱歉，远程服务错误");
    public static final ErrorStatus sys_004 = new SysCode(104, "抱歉，访问过于频繁");

    /**
     * These two keep the five-digit form, and their messages are in English while their
     * neighbours' are Chinese, so anything matching on message language will see a mix.
     */
    public static final ErrorStatus sys_005 = new SysCode(10005, "Permission denied,need a high level appkey");
    public static final ErrorStatus sys_006 = new SysCode(10006, "Source paramter(appkey) is missing");
    public static final ErrorStatus sys_007 = new SysCode(107, "数据错误，请联系管理员");
    public static final ErrorStatus sys_008 = new SysCode(108, "参数错误，请参考API文档");
    public static final ErrorStatus sys_009 = new SysCode(109, "接口暂无实现");
    /**
     * The same re-login message returns later under sys_051 with code 10051, so two distinct codes
     * share this text.
     */
    public static final ErrorStatus sys_010 = new SysCode(110, "账号异常，请重新登录");
    public static final ErrorStatus sys_011 = new SysCode(111, "接口不提供此种服务，请参考API文档");
    public static final ErrorStatus sys_012 = new SysCode(112, "请求超时");
    public static final ErrorStatus sys_013 = new SysCode(113, "排队中，请稍后再提交");
    public static final ErrorStatus sys_014 = new SysCode(114, "未知错误");
    public static final ErrorStatus sys_015 = new SysCode(115, "验证码错误,请重试");
    public static final ErrorStatus sys_016 = new SysCode(116, "账户已过期,请重新登录");
    public static final ErrorStatus sys_017 = new SysCode(117, "请升至最新版本.");

    //10xx 用于提示接口问题
    public static final ErrorStatus sys_018 = new SysCode(10018, "抱歉，系统错误(长度超限)");
    /**
     * Interface-level faults: an unknown endpoint maps to 10020 and an unsupported HTTP method to
     * 10021, both worded as generic system errors for the user.
     */
    public static final ErrorStatus sys_020 = new SysCode(10020, "抱歉，系统错误(接口不存在)");
    public static final ErrorStatus sys_021 = new SysCode(10021, "抱歉，系统错误(http method不支持)");
    public static final ErrorStatus sys_022 = new SysCode(10022, "库存量不足，无法添加到购物车中");
    public static final ErrorStatus sys_023 = new SysCode(10023, "支付错误，订单不存在");
    public static final ErrorStatus sys_024 = new SysCode(10024, "access token和用户id不匹配");

    /**
     * Card checks come in blocks by card type: 10025 to 10028 and 10035 for full-reduction cards,
     * 10029 to 10032 and 10044 for gift cards, and 10033, 10042 and 10045 to 10046 for
     * return-coupon cards.
     */
    public static final ErrorStatus sys_025 = new SysCode(10025, "满减卡号不正确");
    public static final ErrorStatus sys_026 = new SysCode(10026, "满减卡已被使用");
    public static final ErrorStatus sys_027 = new SysCode(10027, "满减卡还未能使用或者已经过期");
    public static final ErrorStatus sys_028 = new SysCode(10028, "满减卡未达到使用标准");
    public static final ErrorStatus sys_029 = new SysCode(10029, "礼品卡号不正确");
    public static final ErrorStatus sys_030 = new SysCode(10030, "礼品卡已被使用");
    public static final ErrorStatus sys_031 = new SysCode(10031, "礼品卡还未能使用或者已经过期");
    public static final ErrorStatus sys_032 = new SysCode(10032, "礼品卡未达到使用标准");
    public static final ErrorStatus sys_033 = new SysCode(10033, "返券卡号不正确");
    public static final ErrorStatus sys_034 = new SysCode(10034, "订单金额和数据库中金额不等，请确认订单");
    public static final ErrorStatus sys_035 = new SysCode(10035, "满减卡未被激活或者不是当前用户的");
    public static final ErrorStatus sys_036 = new SysCode(10036, "需要支付金额不符，请重新进行提交");
    /**
     * Payment callback comparisons each get their own code: Alipay trade number 10037, partner
     * number 10038, sign 10039 and amount 10040. A caller can report which field differed.
     */
    public static final ErrorStatus sys_037 = new SysCode(10037, "支付宝的交易号不相同");
    public static final ErrorStatus sys_038 = new SysCode(10038, "伙伴编号不相同");
    public static final ErrorStatus sys_039 = new SysCode(10039, "sign号不相同");
    public static final ErrorStatus sys_040 = new SysCode(10040, "支付金额不相同");
    public static final ErrorStatus sys_041 = new SysCode(10041, "订单的金额不能为0");
    public static final ErrorStatus sys_042 = new SysCode(10042, "返券卡未被激活或者不是当前用户的");
    public static final ErrorStatus sys_043 = new SysCode(10043, "当前商品已经下架或者停用");
    public static final ErrorStatus sys_044 = new SysCode(10044, "礼品卡的金额和实际金额不一致");
    public static final ErrorStatus sys_045 = new SysCode(10045, "返券卡还未能使用或者已经过期");
    public static final ErrorStatus sys_046 = new SysCode(10046, "返券卡已被使用");
    public static final ErrorStatus sys_047 = new SysCode(10047, "收货地址为空或者不正确");
    /**
     * Only the wording states this one-card-type-per-order rule; nothing in this class counts
     * cards.
     */
    public static final ErrorStatus sys_048 = new SysCode(10048, "一张订单只能使用一种类型的卡");
    public static final ErrorStatus sys_049 = new SysCode(10049, "没有找到相应的货品");
    public static final ErrorStatus sys_050 = new SysCode(10050, "该商品已经下架");
    public static final ErrorStatus sys_051 = new SysCode(10051, "账号异常，请重新登录");
    public static final ErrorStatus sys_052 = new SysCode(10052, "该邮箱不存在");
    public static final ErrorStatus sys_053 = new SysCode(10053, "密码有误");
    /**
     * The 6 to 16 range appears only in the message; the length check itself is not done in this
     * class.
     */
    public static final ErrorStatus sys_054 = new SysCode(10054, "密码长度不在6-16范围内");
    public static final ErrorStatus sys_055 = new SysCode(10055, "该用户已存在");
    public static final ErrorStatus sys_056 = new SysCode(10056, "该email已存在");
    public static final ErrorStatus sys_057 = new SysCode(10057, "注册失败");

    public static final ErrorStatus sys_060 = new SysCode(10060, "此专题为电脑端专属的，请使用电脑端访问");
    public static final ErrorStatus sys_061 = new SysCode(10061, "该手机号码已存在");
    public static final ErrorStatus sys_062 = new SysCode(10062, "手机号格式有误,请重新输入");
    public static final ErrorStatus sys_063 = new SysCode(10063, "该手机号码已经绑定！");
    public static final ErrorStatus sys_064 = new SysCode(10064, "该手机号码尚未绑定账户！");
    public static final ErrorStatus sys_065 = new SysCode(10065, "该手机号码不存在！");
    public static final ErrorStatus sys_066 = new SysCode(10066, "账号未注册");
    public static final ErrorStatus sys_067 = new SysCode(10067, "其他错误！");
    public static final ErrorStatus sys_068 = new SysCode(10068, "密码错误");
    public static final ErrorStatus sys_069 = new SysCode(10069, "手机号格式不对");
    public static final ErrorStatus sys_070 = new SysCode(10070, "余额不足");
    public static final ErrorStatus sys_071 = new SysCode(10071, "定时发送时间不是有效的时间格式");
    /**
     * The ten-hour window is message text only; no timing is enforced by this constant.
     */
    public static final ErrorStatus sys_072 = new SysCode(10072, "禁止10小时以内向同一手机号发送相同短信");
    public static final ErrorStatus sys_073 = new SysCode(10073, "输入验证码有误，请核对后重新输入！");
    public static final ErrorStatus sys_074 = new SysCode(10074, "短信接口连接超时！");
    public static final ErrorStatus sys_075 = new SysCode(10075, "请输入短信校验码！");
    public static final ErrorStatus sys_076 = new SysCode(10076, "汽车不支持货到付款！");
    /**
     * The limit of 1000 is part of the text alone, and no amount is compared here.
     */
    public static final ErrorStatus sys_077 = new SysCode(10077, "货到付款最大限额1000,请选择其他支付方式");
    public static final ErrorStatus sys_078 = new SysCode(10078, "该邮箱规则错误");


    /**
     * Discount-card failures run from 10079 to 10087, covering a wrong number, an inactive card, a
     * used or expired card, and a cart with no discounted items.
     */
    public static final ErrorStatus sys_079 = new SysCode(10079, "打折卡号不正确");
    public static final ErrorStatus sys_080 = new SysCode(10080, "打折卡未被激活");
    public static final ErrorStatus sys_081 = new SysCode(10081, "打折卡已被使用");
    public static final ErrorStatus sys_082 = new SysCode(10082, "打折卡还未能使用或者已经过期");
    public static final ErrorStatus sys_083 = new SysCode(10083, "活动规则设置有问题");
    public static final ErrorStatus sys_084 = new SysCode(10084, "该商品不是打折商品");
    public static final ErrorStatus sys_085 = new SysCode(10085, "该打折卡不存在");
    public static final ErrorStatus sys_086 = new SysCode(10086, "该打折卡不能使用");
    public static final ErrorStatus sys_087 = new SysCode(10087, "该购物车不存在打折商品");

    /**
     * Balance payment is refused with 10088 when the balance is zero, and 10089 covers an empty
     * cart at checkout.
     */
    public static final ErrorStatus sys_088 = new SysCode(10088, "您的余额为0，不能使用余额支付");
    public static final ErrorStatus sys_089 = new SysCode(10089, "您的购物车没有商品，请添加商品后再下单");


    //活动优惠券
    public static final ErrorStatus sys_090 = new SysCode(10090, "用户一天机会已经用光");
    /**
     * Event and coupon limits, such as a flash sale that has ended or a daily SMS quota that is
     * used up, each carry their own code so clients can show specific text.
     */
    public static final ErrorStatus sys_091 = new SysCode(10091, "抱歉，该场秒杀已结束");
    public static final ErrorStatus sys_092 = new SysCode(10092, "已经获取购物券，请重新答题！");
    public static final ErrorStatus sys_093 = new SysCode(10093, "用户验证短信已经超出当天最大次数！");
    public static final ErrorStatus sys_094 = new SysCode(10094, "优惠券生成任务不存在或已过期 ！");
    public static final ErrorStatus sys_095 = new SysCode(10095, "该返券卡未指定作用区 ，不能使用 ！");
    public static final ErrorStatus sys_096 = new SysCode(10096, "该返券卡不适用于所使用客户端 ！");

    //上传文件
    public static final ErrorStatus sys_097 = new SysCode(10097, "上传文件超限 ！");

    //验证用户名
    public static final ErrorStatus sys_098 = new SysCode(10098, "用户名必须是汉字字母数字或下划线的组合 ！");
    /**
     * The message treats null and empty access tokens as the same case under a single code, 10099.
     */
    public static final ErrorStatus sys_099 = new SysCode(10099, "access token为NUll或者空");

    //购买商品数量
    public static final ErrorStatus sys_100 = new SysCode(10100, "一张订单限购3件,请修改商品数量");
    //库存不足
    public static final ErrorStatus sys_101 = new SysCode(10101, "您的订单中有商品库存不足");
    /**
     * The account-id mismatches are split by identifier, 10102 for phone and 10103 for email.
     */
    public static final ErrorStatus sys_102 = new SysCode(10102, "手机号和账户id不匹配");
    public static final ErrorStatus sys_103 = new SysCode(10103, "邮箱和账户id不匹配");
    public static final ErrorStatus sys_104 = new SysCode(10104, "重复提交订单");
    //用户已在黑名单
    public static final ErrorStatus sys_105 = new SysCode(10105, "用户已在黑名单，请联系客服解除限制");
    //网站首页直接购买
    public static final ErrorStatus sys_106 = new SysCode(10106, "此商品为网站活动商品，请移步网站下单抢购");
    /**
     * sys_107 and sys_108 carry identical text, so only the numeric code (10107 or 10108) tells
     * them apart.
     */
    public static final ErrorStatus sys_107 = new SysCode(10107, "此商品为限购商品,请修改数量");
    public static final ErrorStatus sys_108 = new SysCode(10108, "此商品为限购商品,请修改数量");
    public static final ErrorStatus sys_109 = new SysCode(10109, "该第三方单号不存在");
    public static final ErrorStatus sys_110 = new SysCode(10110, "此商品为限购商品,不能添加更多");
    /**
     * FTP faults are split by operation, so a failure in upload, close, download, delete or
     * listing maps to 10111 through 10115, and 10116 covers HTTP errors.
     */
    public static final ErrorStatus sys_111 = new SysCode(10111, "FTP上传出错！");
    public static final ErrorStatus sys_112 = new SysCode(10112, "FTP关闭异常！");
    public static final ErrorStatus sys_113 = new SysCode(10113, "FTP下载出错！");
    public static final ErrorStatus sys_114 = new SysCode(10114, "FTP删除文件出错！");
    public static final ErrorStatus sys_115 = new SysCode(10115, "FTP读取列表出错！");
    public static final ErrorStatus sys_116 = new SysCode(10116, "Http出错！");

    public static final ErrorStatus sys_117 = new SysCode(10117, "此商品是错误商品");
    public static final ErrorStatus sys_118 = new SysCode(10118, "此商品限购一件,请修改数量");
    public static final ErrorStatus sys_119 = new SysCode(10119, "订单第三方来源为空或者null");

    public static final ErrorStatus sys_120 = new SysCode(10120, "抱歉，网络系统繁忙，请稍后再试。");

    public static final ErrorStatus sys_121 = new SysCode(10121, "邮政编码不符合规则");
    public static final ErrorStatus sys_122 = new SysCode(10122, "输入框内不能包含特殊字符");

    public static final ErrorStatus sys_123 = new SysCode(10123, "礼券和商品不能混合购买");
    /**
     * Cash on delivery is refused with 10076 for cars, 10077 over the limit and 10124 for the
     * order as a whole.
     */
    public static final ErrorStatus sys_124 = new SysCode(10124, "本单不支持货到付款,请选择其他支付方式");
    public static final ErrorStatus sys_125 = new SysCode(10125, "商品库存不足,请查看");
    public static final ErrorStatus sys_126 = new SysCode(10126, "订单中有商品已下架,请检查");
    public static final ErrorStatus sys_128 = new SysCode(10128, "购买的商品中有活动特殊商品，用户不符合购买条件，请查看");
    /**
     * These are generic request and response faults: an illegal parameter is 10129, an empty
     * result 10130 and a failed token fetch 10132.
     */
    public static final ErrorStatus sys_129 = new SysCode(10129, "请求参数非法");
    public static final ErrorStatus sys_130 = new SysCode(10130, "返回结果为空");
    public static final ErrorStatus sys_131 = new SysCode(10131, "库存不足，无法下单");
    public static final ErrorStatus sys_132 = new SysCode(10132, "获取token失败，请检查输入参数");

    public static final ErrorStatus sys_133 = new SysCode(10133, "该手机号账户异常，请联系客服！");

    /**
     * The 2xxxx band covers review and photo-post actions on a product the user has already
     * reviewed or has not bought.
     */
    public static final ErrorStatus user_001 = new SysCode(20001, "此商品已经评论");
    public static final ErrorStatus user_002 = new SysCode(20002, "此商品已经晒单");
    public static final ErrorStatus user_003 = new SysCode(20003, "没有购买此商品");


    /**
     * custom_001 repeats the text of user_003 under code 40001, so the band is the only difference
     * between them.
     */
    public static final ErrorStatus custom_001 = new SysCode(40001, "没有购买此商品");
    public static final ErrorStatus custom_002 = new SysCode(40002, "请升级版本购买海外商品");

    public static final ErrorStatus custom_003 = new SysCode(40004, "购物车内有商品只能添加一件");

    /**
     * Returns one fixed module value for every instance, so 200 SUCCESS and any 100xx or 4xxxx
     * constant all report API_SYS whatever their own code.
     */
    @Override
    public int getModuleCode() {
        return ErrorModule.API_SYS;
    }
}
