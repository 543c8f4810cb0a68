package com.nd.commplatform;

/**
 * 错误码定义
 */
public class NdErrorCode {
    /**
     * 成功.
     */
    public static final int ND_COM_PLATFORM_SUCCESS = 0;
    /**
     * 未知错误.
     */
    public static final int ND_COM_PLATFORM_ERROR_UNKNOWN = -1;
    /**
     * 网络失败.
     */
    public static final int ND_COM_PLATFORM_ERROR_NETWORK_FAIL = -2;
    /**
     * 包名无效.
     */
    public static final int ND_COM_PLATFORM_ERROR_PACKAGE_INVALID = -3;
    /**
     * 客户端应用ID无效.
     */
    public static final int ND_COM_PLATFORM_ERROR_CLIENT_APP_ID_INVALID = -6;
    /**
     * sessionId无效.
     */
    public static final int ND_COM_PLATFORM_ERROR_SESSIONID_INVALID = -4;
    /**
     * 参数错误.
     */
    public static final int ND_COM_PLATFORM_ERROR_PARAM = -5;
    /**
     * 网络错误.
     */
    public static final int ND_COM_PLATFORM_ERROR_NETWORK_ERROR = -7;
    /**
     * 开发者AppKey无效.
     */
    public static final int ND_COM_PLATFORM_ERROR_APP_KEY_INVALID = -8;
    /**
     * 手机中没有SIM卡.
     */
    public static final int ND_COM_PLATFORM_ERROR_NO_SIM = -9;
    /**
     * 服务器返回错误.
     */
    public static final int ND_COM_PLATFORM_ERROR_SERVER_RETURN_ERROR = -10;
    /**
     * 没有登陆.
     */
    public static final int ND_COM_PLATFORM_ERROR_HAS_NOT_LOGIN = -11;
    /**
     * 取消.
     */
    public static final int ND_COM_PLATFORM_ERROR_CANCEL = -12;
    /**
     * 未检查.
     */
    public static final int ND_COM_PLATFORM_ERROR_UNCHECK = -13;

    /**
     * 账号非法.
     */
    public static final int ND_COM_PLATFORM_ERROR_ACCOUNT_INVALID = -100;
    /**
     * 密码非法.
     */
    public static final int ND_COM_PLATFORM_ERROR_PASSWORD_INVALID = -101;

    /**
     * 登录失败.
     */
    public static final int ND_COM_PLATFORM_ERROR_LOGIN_FAIL = -102;
    /**
     * 帐号不存在.
     */
    public static final int ND_COM_PLATFORM_ERROR_ACCOUNT_NOT_EXIST = -103;
    /**
     * 密码错误.
     */
    public static final int ND_COM_PLATFORM_ERROR_ACCOUNT_PASSWORD_ERROR = -104;
    /**
     * 注册失败.
     */
    public static final int ND_COM_PLATFORM_ERROR_REGIST_FAIL = -106;
    /**
     * 注册帐号过多.
     */
    public static final int ND_COM_PLATFORM_ERROR_TOO_MUCH_ACCOUNT_REGISTED = -105;
    /**
     * 帐号已存在.
     */
    public static final int ND_COM_PLATFORM_ERROR_ACCOUNT_HAS_EXIST = -107;
    /**
     * 认证帐号失败.
     */
    public static final int ND_COM_PLATFORM_ERROR_VERIFY_ACCOUNT_FAIL = -108;

    /**
     * 昵称非法.
     */
    public static final int ND_COM_PLATFORM_ERROR_NICKNAME_INVALID = -201;
    /**
     * 已设置手机号
     */
    public static final int ND_COM_PLATFORM_ERROR_HAS_SET_PHONE_NUM = -401;

    /**
     * 没有手机号.
     */
    public static final int ND_COM_PLATFORM_ERROR_NO_PHONE_NUM = -6003;

    /**
     * 真实姓名非法
     */
    public static final int ND_COM_PLATFORM_ERROR_TRUE_NAME_INVALID = -501;
    /**
     * 新密码非法
     */
    public static final int ND_COM_PLATFORM_ERROR_NEW_PASSWORD_INVALID = -301;
    /**
     * 老密码非法
     */
    public static final int ND_COM_PLATFORM_ERROR_OLD_PASSWORD_INVALID = -302;
    /**
     * 老密码错误
     */
    public static final int ND_COM_PLATFORM_ERROR_OLD_PASSWORD_ERROR = -303;
    /**
     * 头像未改变
     */
    public static final int ND_COM_PLATFORM_ERROR_PHOTO_NOT_CHANGED = -1001;
    /**
     * 无自定义头像
     */
    public static final int ND_COM_PLATFORM_ERROR_NO_CUSTOM_PHOTO = -1002;

    /**
     * 应用不存在
     */
    public static final int ND_COM_PLATFORM_ERROR_APP_NOT_EXIST = -2001;
    /**
     * 图标未改变
     */
    public static final int ND_COM_PLATFORM_ERROR_ICON_NOT_CHANGED = -2002;
    /**
     * 无自定义应用图标
     */
    public static final int ND_COM_PLATFORM_ERROR_NO_CUSTOM_APP_ICON = -2003;

    /**
     * 权限不足
     */
    public static final int ND_COM_PLATFORM_ERROR_PERMISSION_NOT_ENOUGH = -701;

    /**
     * 图片数据非法
     */
    public static final int ND_COM_PLATFORM_ERROR_IMAGE_DATA_INVALID = -802;

    /**
     * 图片尺寸过大
     */
    public static final int ND_COM_PLATFORM_ERROR_IMAGE_SIZE_TOO_LARGE = -801;

    /**
     * 心情内容非法
     */
    public static final int ND_COM_PLATFORM_ERROR_EMOTION_CONTENT_INVALID = -602;
    /**
     * 用户未找到
     */
    public static final int ND_COM_PLATFORM_ERROR_USER_NOT_EXIST = -10011;

    /**
     * 好友未找到
     */
    public static final int ND_COM_PLATFORM_ERROR_FRIEND_NOT_EXIST = -10012;

    /**
     * 该用户已经是你的好友了
     */
    public static final int ND_COM_PLATFORM_ERROR_ALREADY_BE_YOUR_FRIEND = -11002;
    /**
     * 已经到了好友上限
     */
    public static final int ND_COM_PLATFORM_ERROR_ARRIVE_MAX_FRIEND_NUM = -11004;

    /**
     * 备注长度非法
     */
    public static final int ND_COM_PLATFORM_ERROR_NOTE_LENGTH_INVALID = -11003;

    /**
     * 应用ID无效
     */
    public static final int ND_COM_PLATFORM_ERROR_APP_ID_INVALID = -13001;
    /**
     * 活动类型无效
     */
    public static final int ND_COM_PLATFORM_ERROR_ACTIVITY_TYPE_INVALID = -13002;

    /**
     * 消息不存在
     */
    public static final int ND_COM_PLATFORM_ERROR_MSG_NOT_EXIST = -14001;

    /**
     * 消息内容长度非法
     */
    public static final int ND_COM_PLATFORM_ERROR_CONTENT_LENGTH_INVALID = -15001;
    /**
     * 没有权限向此用户发消息
     */
    public static final int ND_COM_PLATFORM_ERROR_NOT_ALLOWED_TO_SEND_MSG = -15002;

    /**
     * 不能向自己发送消息
     */
    public static final int ND_COM_PLATFORM_ERROR_CAN_NOT_SEND_MSG_TO_SELF = -15003;

    /**
     * 提交反馈类别错误
     */
    public static final int ND_COM_PLATFORM_ERROR_FEEDBACK_ID_INVALID = -17001;
    /**
     * 心情长度过长
     */
    public static final int ND_COM_PLATFORM_ERROR_EMOTION_LENGTH_TOO_LONG = -601;
    /**
     * 同时登陆游戏账号数过多
     */
    public static final int ND_COM_PLATFORM_ERROR_TOO_MUCH_ACCOUNT_LOGINED = -17002;

    /**
     *客户端Tag字段错误
     */
    public static final int ND_COM_PLATFORM_ERROR_CLIENT_TAG = -16001;
    /**
     *不支持的命令Tag
     */
    public static final int ND_COM_PLATFORM_ERROR_INVALID_COMMAND_TAG = -16002;

    /**
     *不支持的子命令type
     */
    public static final int ND_COM_PLATFORM_ERROR_INVALID_CONTENT_TAG = -16003;

    /**
     * 自定义tag中某些域缺失
     */
    public static final int ND_COM_PLATFORM_ERROR_CUSTOM_TAG_ARG_NOT_ENOUGH = -16004;

    /**
     * 自定义tag中某些域非法
     */
    public static final int ND_COM_PLATFORM_ERROR_CUSTOM_TAG_ARG_NOT_INVALID = -16005;

    /**
     * 模板id错误
     */
    public static final int ND_COM_PLATFORM_ERROR_TEMPLATE_ID_INVALID = -18001;

    /**
     * 模板参数列表格式错误
     */
    public static final int ND_COM_PLATFORM_ERROR_TEMPLATE_PARAMLIST_ERROR = -18002;

    /**
     * 支付失败
     */
    public static final int ND_COM_PLATFORM_ERROR_PAY_FAILURE = -18003;
    /**
     * 取消购买
     */
    public static final int ND_COM_PLATFORM_ERROR_PAY_CANCEL = -18004;
    /**
     * 订单不存在
     */
    public static final int ND_COM_UNEXIST_ORDER = -19032;
    /**
     * 第三方sessionId无效
     */
    public static final int ND_COM_PLATFORM_ERROR_INVALID_THIRDSESSIONID = -20001;
    /**
     * 充值手机号帐号非法
     */
    public static final int ND_COM_PLATFORM_ERROR_SMS_RECHARGE_ACCOUNT_INVALID = -6002;
    /**
     * 充值金额非法
     */
    public static final int ND_COM_PLATFORM_ERROR_RECHARGE_MONEY_INVALID = -6001;


    /**
     * 支付密码错误
     */
    public static final int ND_COM_PLATFORM_ERROR_PAY_PASSWORD_ERROR = -3001;

    /**
     * 支付帐户还未激活
     */
    public static final int ND_COM_PLATFORM_ERROR_PAY_ACCOUNT_NOT_ACTIVED = -3002;
    /**
     * 支付密码还未设置
     */
    public static final int ND_COM_PLATFORM_ERROR_PAY_PASSWORD_NOT_SET = -3003;

    /**
     * 支付密码未验证
     */
    public static final int ND_COM_PLATFORM_ERROR_PAY_PASSWORD_NOT_VERIFY = -4001;

    /**
     * 账户余额不足
     */
    public static final int ND_COM_PLATFORM_ERROR_BALANCE_NOT_ENOUGH = -4002;

    /**
     * 订单序列号重复
     */
    public static final int ND_COM_PLATFORM_ERROR_ORDER_SERIAL_DUPLICATE = -4003;

    /**
     * 充值卡号错误.
     */
    public static final int ND_COM_PLATFORM_ERROR_RECHARGE_CARD_NUMBER_ERROR = -7001;

    /**
     * 充值卡密码错误
     */
    public static final int ND_COM_PLATFORM_ERROR_RECHARGE_CARD_PASSWORD_ERROR = -7002;

    /**
     * 充值卡类型不支持
     */
    public static final int ND_COM_PLATFORM_ERROR_RECHARGE_CARD_TYPE_NOT_SUPPORT = -7003;

    /**
     * 页码范围非法
     */
    public static final int ND_COM_PLATFORM_ERROR_PAGE_REQUIRED_NOT_VALID = -5001;

}
