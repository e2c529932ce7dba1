/*
 * Endpoint table for the app's HTTP calls, built on RxHttp's domain annotations. Slash-prefixed
 * constants are relative paths resolved against the default domain in baseUrl. imUrl is registered
 * as a second, named domain for the IM gate. Constants that hold a full URL, such as the video log
 * uploader and the two WeChat OAuth calls, carry their own host and do not depend on either domain
 * field. Only baseUrl, imUrl and UPDATE_VIDEOCHAT_LOG are non-final, so they are the values that
 * can be swapped at runtime.
 */
package com.solvotix.common.component;

import rxhttp.wrapper.annotation.DefaultDomain;
import rxhttp.wrapper.annotation.Domain;

/**
 * Pure constant holder; nothing here builds requests, it only supplies the domain fields that
 * RxHttp reads and the path strings that callers pass in.
 */
public class Url {
    /**
     * A compile-time constant, so imUrl's initializer sees its value even though both are static
     * fields initialized in declaration order.
     */
    public static final String IM_GATE_API = "/allotgate";

    /**
     * Not final, so it can be reassigned while the app runs; relative paths below are joined to
     * whichever host this field holds when RxHttp builds the request.
     */
    @DefaultDomain
    public static String baseUrl = "https://api-test.videoapp.example";//测试

    /**
     * The concatenation runs once, when the class initializes, so imUrl does not follow later
     * changes to baseUrl; it must be reassigned on its own.
     */
    @Domain
    public static String imUrl = "https://im-test.videoapp.example" + IM_GATE_API;

    /**
     * updateVideoLog 接口请求地址
     */
    public static String UPDATE_VIDEOCHAT_LOG = "https://log-test.videoapp.example/appsea/uploadVideoLog";

    /**
     * Relative path on the default domain, separate from JAVA_GLOBAL_CONFIG even though both sit
     * under /config, so the two configs are fetched independently.
     */
    public static final String GET_IMERRORCODE_REPLY =  "/config/getImConfigJson"; //  优先从此获取im交互文字配置信息

    // 获取上传文件相关信息接口
    public static final String GET_UPLOAD_INFO = "/upload/getUploadInfo";
    /**
     * Relative path like the others, resolved against baseUrl with no override of its own.
     */
    public static final String TEST_API = "/demo";
    // 绑定账号
    public static final String THIRD_ACCOUNT_BING = "/thirdPartLogin/binding";
    // 第三方登录
    public static final String THIRD_LOGIN = "/thirdPartLogin/login";
    // 第三方注册
    public static final String THIRD_REGISTER = "/thirdPartLogin/register";
    // 注册（验证码 - 手机号）
    public static final String REGISTER = "/mobileLogin/mobileRegister";
    // 检测手机号是否已注册
    public static final String CHECK_IS_REGISTER = "/mobileLogin/checkMobileRegister";
    // 发送登录验证码
    public static final String GET_LOGIN_VERITY_CODE = "/sms/sendLoginSms";
    // 发送注册验证码
    public static final String GET_VERITY_CODE = "/sms/sendSms";
    // token登录
    public static final String LOGIN = "/login/tokenLogin";
    // 绑定信息 微信是否绑定
    public static final String GET_USERBINDINFO = "/userEdit/getUserBindInfo";


    // -------微信登录----------
    public static final String GET_WX_TOKEN = "https://api.weixin.qq.com/sns/oauth2/access_token";
    /**
     * Absolute URL that bypasses baseUrl; in the WeChat OAuth flow it takes the access_token and
     * openid returned by the GET_WX_TOKEN call, so that call has to come first.
     */
    public static final String GET_WX_USERINFO = "https://api.weixin.qq.com/sns/userinfo";
    // -----------------------
    /*
     * 验证码验证
     * */
    public static final String CHECK_VERIFY_CODE = "/sms/checkSms";

    // 添加关注
    public static final String ADD_FOLLOW = "/userFoucs/addFocus";
    // 取消关注
    public static final String DEL_FOLLOW = "/userFoucs/delFocus";
    // 发送礼物
    public static final String SEND_GIFT = "/gift/sendgift";

    // 推荐
    public static final String RECOMMEND = "/discover/getRecomRankList";

    // 拉黑
    public static final String PULL_BLACK_MENU = "/userBlack/createBlack";

    // 移除黑名单
    public static final String REMOVE_BLACK_MENU = "/friend/delBlackUser";

    // 获取头像列表
    public static final String GET_HEAD_LIST = "/config/getHeadImageList";

    // 编辑资料
    public static final String EDIT_PROFILE = "/userEdit/editUserInfo";

    // 进首页的时候 获取用户信息
    public static final String GET_ME_INFO = "/userTabel/getInfo";

    // 获取全球国家列表
    public static final String GET_COUNTRY_LIST = "/country/getContryList";

    //接口调用: 用于获取全局的配置信息
    public static final String JAVA_GLOBAL_CONFIG = "/config/getConfigJson";

    // 获取视频积分的配置信息
    public static final String VIDEO_SCORES_CONFIG = "/videoScores/getVideoScoresConfigs";

    // 获取礼物类型列表(用于索引gift组件)
    public static final String GIFT_GROUP = "/giftListConfig/giftTypeList";
    // 获取礼物列表(用于索引gift组件)
    public static final String GIFT_LIST = "/giftListConfig/queryGiftsListByPage";

    // 获取举报原因列表
    public static final String GET_REPORT_OPTIONS = "/userReport/jubaolist";

    // 全局公告
    public static final String SYSTEM_ADV = "/msgInfo/getSystemNotice";


    // 举报提交
    public static final String REPORT = "/userReport/subInfo";

    // 检查升级1
    public static final String CHECK_UPDATE = "/version/getVersionControl";

    // 点击升级2
    public static final String UPDATE_VERSION = "/version/updateVersionControl";

    // 个人中心-拉取黑名单
    public static final String GET_BLACK_MENU = "/userTabel/getMyBlackRankList";

    // 设置封面
    public static final String SET_COVER = "/userSetUp/setUpCover";
    // 拉取封面
    public static final String GET_COVER = "/userSetUp/getUserCover";

    // 美颜中的贴纸列表
    public static final String BEAUTY_GET_TIEPAPER = "/faceBeauty/getStickerList";


    // 设置备注
    public static final String SET_REMARK = "/userHome/setUserRemark";

    // obtain cash button

    public static final String OBTAIN_CASH = "/userLift/checkUserLift";

    //----------------------

    // 充值菜单列表
    public static final String RECHARGE_MENU_LIST = "/recharge/getRechargeMenuList";
    // 我的密友列表
    public static final String GET_MY_SWEETS = "/userTabel/getMySweetRankList";
    // 我的关注列表
    public static final String GET_MY_FOCUS = "/userTabel/getMyFocusRankList";
    // 我的粉丝列表
    public static final String GET_MY_FANS = "/userTabel/getMyFansRankList";

    // 获取关注列表
    public static final String GET_FOLLOW_LIST = "/discover/getFocusRankListResult";


    // 添加归属
    public static final String SET_VIDEO_CHATCARD = "/userSetUp/setVideoChatCard";
    // 我的主页信息
    public static final String GET_ME_Home_INFO = "/userHome/getMyHomeInfo";
    // 删除密友
    public static final String DELETE_SWEETS = "/friend/delSweetUser";

    // ===== 创建小平视频通话视频房间 ===========
    public static final String VIDEOCHAT_CREATE_ROOM = "/videoChat/createVideoChatRoom";

    // ===== 获取小平视频通话用户信息 ===========
    public static final String VIDEOCHAT_GETUSERINFO = "/videoChat/getVideoChatUserInfo";

    // ===== 获取小平视频通话房间信息 ===========
    public static final String GET_VIDEOCHAT_ROOMINFO = "/videoChat/getVideoChatRoomInfo";

    // ===== 检测是否可以开启小平视频通话 ===========
    public static final String CHECK_VIDEOCHAT_ENABLE = "/videoChat/checkIsVideoChat";

    // ===== 开始排队(排小屏) ===========
    public static final String START_SIT_WAITING = "/videoPair/startVideoPair";

    // ===== 结束排队(排小屏) ===========
    public static final String END_SIT_WAITING = "/videoPair/endVideoPair";

    // ===== 检测是否是排队(排小屏) ===========
    public static final String CHECK_HAVE_SIT_PERMISSION = "/videoPair/checkIsVideoPair";

    // ===== 服务器时间校 正 ===========
    public static final String GET_SYSTEM_TIME = "/config/getSystemTime";

    // ===== 个人钱包信息 ===========
    public static final String GET_MY_WEALTH = "/wealth/getMyWealth";

    // ===== 微信充值接口 ===========
    public static final String MAKE_WXPAY_ORDER = "/wxSdkPay/makeOrder";

    // ===== 支付宝充值接口 ===========
    public static final String MAKE_ALIPAY_ORDER = "/aliSdkPay/makeOrder";

    // 用户是否可以发送照片
    public static final String CHECK_SEND_IMAGE = "/msgRestric/checkSendPic";

    // 添加视频评价
    public static final String ADD_VIDEO_EVALUATE = "/videoScores/addVideoEvaluate";


}
