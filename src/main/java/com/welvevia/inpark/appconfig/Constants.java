/*
 * Gathers the app's fixed values in one class with no methods: absolute server endpoint addresses,
 * help and agreement page addresses, share links, integer request and permission codes, string
 * keys and numbered state values. Other code reads them as static fields, so there is no call
 * order to keep and no instance to create. Every field is final except the tenement service
 * number, which is the only shared state here that code could change while the app runs. Each
 * endpoint address spells out the whole common prefix instead of being joined onto
 * SERVER_HOST_ADDRESS. Moving the server therefore means editing each string one by one.
 */
package com.welvevia.inpark.appconfig;

/**
 * Fields that are static final and set from a String or int literal are compile-time constants,
 * which javac copies into every class that reads them. After a value changes, all users must be
 * recompiled or they keep the old text or number. The class has an implicit public constructor, so
 * an instance can be made, though no field needs one.
 */
public class Constants {
    /**
     * Only the string value matters when this is used as a key: renaming the field is harmless,
     * but changing the text "if_change_space" breaks matching between any places that put and read
     * values under the old text.
     */
    public static final String IF_CHANGE_CARSPACE = "if_change_space";
    /**
     * 从正在停车页面  选区离场车位 跳转到可改泊的车位列表页面
     */
    public static final int CHOOSE_CAR_NUMBER = 2626;
    /**
     * 客服电话
     */
    public static final String IPCustomeSeriver = "10000000000";
    /**
     * Unlike the customer-service number above it, this field is not final, so any code may
     * reassign it and every later reader sees the new value; it is also not a compile-time
     * constant, so readers fetch it at runtime instead of holding a copied literal.
     */
    public static  String IPTenementSeriver = "000000000000";
    /**
     * The value's text differs from the field name; writer and reader share only the text, so both
     * should go through this field instead of retyping it.
     */
    public static final String IS_STALLOCCUPY = "is_stallocupy";

    /**
     * A string whose value equals its own name; comparisons against it must use equals, since an
     * equal string built at runtime need not be the same object.
     */
    public static final String LOGIN_SUCCESS = "LOGIN_SUCCESS";
    /**
     * Lower-case "exit" is a separate key from LOGIN_SUCCESS above; string matching is
     * case-sensitive, so "EXIT" would not match this value.
     */
    public static final String EXIT = "exit";
    /**
     * 删除车牌
     */
    public static final String DELETE_CAR_NUMBER = "https://api.example/client_new/easily_app/user/delCarNo";
    /**
     * 公共服务器地址
     */
    public static final String SERVER_HOST_ADDRESS = "https://api.example/client_new/easily_app";
    /**
     * 图片上传服务器路径
     */
    public static final String UPLOAD_USER_ICON_SERVER_PATH = "https://api.example/client_new/easily_app/sys/imageUploadFile";
    /**
     * 日常举报获取详情
     */
    public static final String JUBAO_CATCH_DETAIL = "https://api.example/client_new/easily_app/user/account/getCatchDetail";
    /**
     * 获取日常举报列表
     */
    public static final String JU_BAO_All_DETAIL = "https://api.example/client_new/easily_app/user/account/getCatchList";
    /**
     * 违停补款支付
     */
    public static final String JUBAO_ORDER_PAY = "https://api.example/client_new/easily_app/pk/order/payIllegallyPkRepair";
    /**
     * 提交日常举报信息
     */
    public static final String JU_BAO_XINXI = "https://api.example/client_new/easily_app/pk/order/catchIllegallyPk";
    /**
     * 发送优惠券
     */
    public static final String SEND_COUNP = "https://api.example/client_new/easily_app/user/sendCoupons";
    /**
     * 常用车位查询
     */
    public static final String SEARCH_GET_DEFAULTLOT = "https://api.example/client_new/easily_app/user/pk/order/getDefaultLot";
    /**
     * 扫描卡片获取优惠券
     */
    public static final String SCAN_CARD_GET_COUPON = "https://api.example/client_new/easily_app/user/gainCoupon";
    /**
     * The address ends with an open couponIds query parameter, so callers append the ids directly:
     * concatenating "7" yields a link whose last parameter is couponIds=7, while appending text
     * that starts with "&" would leave couponIds empty.
     */
    public static final String SHARE_COUNP = "http://wx.example/shop/index.php?mod=mobile&name=shopwap&do=share_coupon&couponIds=";
    /**
     * 获取推送二维码
     */
    public static final String GET_PUSH_QRCODE = "https://api.example/client_new/easily_app/user/getQrImg";
    /**
     * 获取广告详情
     */
    public static final String GET_AD = "https://api.example/client_new/easily_app/user/getAdInfo";
    /**
     * 获取用户个人信息
     */
    public static final String GET_USER_GETINFO = "https://api.example/client_new/easily_app/user/getInfo";
    /**
     * 修改用户信息
     */
    public static final String POST_USER_MODIFYINFO = "https://api.example/client_new/easily_app/user/modifyInfo";
    /**
     * 获取扣款详情
     */
    public static final String GET_NAVAGATION_DETAIL = "https://api.example/client_new/easily_app/pk/lot/getIllegallyRecordDetail";
    /**
     * 获取扣款列表
     */
    public static final String GET_NAVAGATION_RECORD = "https://api.example/client_new/easily_app/pk/lot/getIllegallyRecord";
    /**
     * A page address rather than a data endpoint: it sits under the same app path as the endpoints
     * but ends in .html, like the other help pages further down.
     */
    public static final String IPJUBAO_INTRODUCE = "http://api.example/client_new/easily_app/spaceReport.html";
    /**
     * Sits under pk/order with SUBMIT_EVALUATE's addComment; the two paths differ, so reading the
     * mark and submitting a comment go to separate endpoints.
     */
    public static final String GET_PINGJIA_VALUE = "https://api.example/client_new/easily_app/pk/order/getCommentMark";
    /**
     * 删除订单信息
     */
    public static final String POST_USER_PK_ORDER_DELBYID = "https://api.example/client_new/easily_app/user/pk/order/delById";
    /**
     * 修改车位信息
     */
    public static final String PARKING_SPACE_EDIT = "https://api.example/client_new/easily_app/user/pk/space/modifySpace";
    /**
     * 取消预约
     */
    public static final String CANCEL_ORDER = "https://api.example/client_new/easily_app/pk/order/cancel";
    /**
     * 获取可用优惠券列表
     */
    public static final String IMMEDIARELY_PAY_DUMP = "https://api.example/client_new/easily_app/pk/order/getUsableCpList";
    /**
     * 撤销记录
     */
    public static final String REVOCATION_ORDER = "https://api.example/client_new/easily_app/pk/lot/revokeRecord";
    /**
     * 获取车位答疑
     */
    public static final String GET_PARKING_SPACE_ANSWER = "https://api.example/client_new/easily_app/pk/lot/getAnswers";
    /**
     * 退出登录
     */
    public static final String POST_USER_LOGOUT = "https://api.example/client_new/easily_app/user/logout";
    /**
     * 补款订单详情
     */
    public static final String GET_BUKUAN_XINXI = "https://api.example/client_new/easily_app/pk/order/getRepairDetail";
    /**
     * 投诉内容列表
     */
    public static final String GET_CONTENT_PLAIN = "https://api.example/client_new/easily_app/sys/getComplaints";
    /**
     * Belongs with the other rent/space endpoints such as createOrder, deleteOrder and pay; all
     * share that path segment, so a change to the rent service path touches each of them.
     */
    public static final String MODIFY_RENT_CARNUMBER = "https://api.example/client_new/easily_app/rent/space/modifyOrder";
    /**
     * 提交补款支付
     */
    public static final String ORDER_BUKUAN_PAY = "https://api.example/client_new/easily_app/pk/order/payRepair";
    /**
     * 删除共享车位
     */
    public static final String PARKING_SPACE_DELETE = "https://api.example/client_new/easily_app/user/pk/space/delShare";
    /**
     * 开启共享车位
     */
    public static final String PARKING_SPACE_OPEN = "https://api.example/client_new/easily_app/user/pk/space/openShare";
    /**
     * 取消租赁订单
     */
    public static final String CANCEL_RENT_ORDER = "https://api.example/client_new/easily_app/rent/space/deleteOrder";
    /**
     * 关闭共享车位
     */
    public static final String PARKING_SPACE_CLOSED = "https://api.example/client_new/easily_app/user/pk/space/closeShare";
    /**
     * 共享百度检索车位
     */
    public static final String GET_SHAREPARKING_BYNAME = "https://api.example/client_new/easily_app/pk/lot/getByNameForShare";
    /**
     * 去补款支付
     */
    public static final String GET_BUKUAN_ZHIFU = "https://api.example/client_new/easily_app/pk/order/toPayRepair";
    /**
     * 申请共享车位
     */
    public static final String PARKING_SPACE_SHARE = "https://api.example/client_new/easily_app/user/pk/space/applyShare";
    /**
     * Companion of PARKING_SPACE_SHARE whose path adds the ForNew suffix; both stay defined, so
     * the field a caller picks decides which server path receives the share request, as with
     * SUBMIT_CHANGE_CREAT and its _NEW variant.
     */
    public static final String PARKING_SPACE_SHARE2 = "https://api.example/client_new/easily_app/user/pk/space/applyShareForNew";
    /**
     * 获取固定车位列表
     */
    public static final String GET_FIXED_SPACE_LIST = "https://api.example/client_new/easily_app/rent/space/getFixedSpaceList";
    /**
     * 添加车牌
     */
    public static final String GET_USER_ADDCARCARD = "https://api.example/client_new/easily_app/user/addCarNo";
    /**
     * This and the next four fields have no doc comment, so their meaning rests on the last path
     * segment alone; the GET_ and POST_ prefixes are part of the names only, as nothing in this
     * class sets an HTTP method.
     */
    public static final String GET_USER_VERIFYMOBILE = "https://api.example/client_new/easily_app/user/verifyMobile";
    /**
     * Under user/withdraw, the same segment used by APP_RECHARGE and GET_RECHARGE_MOUNT.
     */
    public static final String POST_USER_WITHDRAW_APPLY = "https://api.example/client_new/easily_app/user/withdraw/apply";
    /**
     * This field and the next two address separate pay-password paths under user/account, one
     * field per path, so each call site names exactly one operation.
     */
    public static final String POST_USER_ACCOUNT_MODIFYPAYPW = "https://api.example/client_new/easily_app/user/account/modifyPayPw";
    public static final String POST_USER_ACCOUNT_SETPAYPW = "https://api.example/client_new/easily_app/user/account/setPayPw";
    public static final String GET_USER_ACCOUNT_VERFIYPAYPW = "https://api.example/client_new/easily_app/user/account/verfiyPayPw";
    /**
     * 发租车位使用记录
     */
    public static final String GET_SPACE_RENT_RECORD = "https://api.example/client_new/easily_app/rent/space/getRentSpaceList";
    /**
     * 租赁支付记录
     */
    public static final String GET_RENT_PAY_RECORD = "https://api.example/client_new/easily_app/rent/space/getRentHistoryList";
    /**
     * 订单列表
     */
    public static final String GET_USER_PK_ORDER_GETLIST = "https://api.example/client_new/easily_app/user/pk/order/getList";
    /**
     * 获取用户车位列表
     */
    public static final String GET_USER_PK_SPACE_GETLIST = "https://api.example/client_new/easily_app/user/pk/space/getList";
    /**
     * 修改车牌
     */
    public static final String EDIT_CAR_CARD_NUMBER = "https://api.example/client_new/easily_app/user/modifyCarNo";
    /**
     * 联系我们
     */
    public static final String RELATIVE_US = "http://api.example/client_new/easily_app/contactUs.html";
    /**
     * 获取车位详情
     */
    public static final String GET_USER_PK_SPACE_GETDETAIL = "https://api.example/client_new/easily_app/user/pk/space/getDetail";
    /**
     * 获取查看消息
     */
    public static final String GET_USER_GETMSG = "https://api.example/client_new/easily_app/user/getMsg";
    /**
     * 获取发租详情
     */
    public static final String GET_RENTHISTORY_DETAIL = "https://api.example/client_new/easily_app/rent/space/getRentHistoryDetail";
    /**
     * 获取租赁发票
     */
    public static final String GET_INVOICE_RECORD = "https://api.example/client_new/easily_app/rent/space/getBillHistory";
    /**
     * 开具发票
     */
    public static final String CREAT_BILL = "https://api.example/client_new/easily_app/rent/space/createBill";
    /**
     * 删除租赁列表
     */
    public static final String DELETE_RENT_HISTRY = "https://api.example/client_new/easily_app/rent/space/delRentHistory";
    /**
     * 修改默认车牌
     */
    public static final String SET_DEFAULT_CARNUMBER = "https://api.example/client_new/easily_app/user/setAutoCarNo";
    /**
     * 余额明细
     */
    public static final String GET_USER_ACCOUNT_GETBALANCESTREAM = "https://api.example/client_new/easily_app/user/account/getBalanceStream";
    /**
     * 获取车位信息
     */
    public static final String GET_USER_SPACE_INFO = "https://api.example/client_new/easily_app/user/pk/space/getInfo";
    /**
     * setAutoWdAccount and modifyWdAccount on the next line act on the withdrawal accounts that
     * GET_USER_ACCOUNT_GETWDACCOUNT lists and that the add and delete endpoints manage.
     */
    public static final String POST_USER_ACCOUNT_SETAUTOWDACCOUNT = "https://api.example/client_new/easily_app/user/account/setAutoWdAccount";
    public static final String POST_USER_ACCOUNT_MODIFYWDACCOUNT = "https://api.example/client_new/easily_app/user/account/modifyWdAccount";
    /**
     * getCoupon under user/account is a different path from IMMEDIARELY_PAY_DUMP, which reads
     * usable coupons under pk/order.
     */
    public static final String GET_USER_ACCOUNT_GETCOUPON = "https://api.example/client_new/easily_app/user/account/getCoupon";
    /**
     * 用户登陆
     */
    public static final String POST_USER_LOGIN = "https://api.example/client_new/easily_app/user/login";

    /**
     * 获取账户信息
     */
    public static final String GET_USER_ACCOUNT_GETACCOUNTINFO = "https://api.example/client_new/easily_app/user/account/getAccountInfo";
    /**
     * 删除提现账户
     */
    public static final String POST_USER_ACCOUNT_DELWDACCOUNT = "https://api.example/client_new/easily_app/user/account/delWdAccount";
    /**
     * 添加提现账户
     */
    public static final String POST_USER_ACCOUNT_ADDWDACCOUNT = "https://api.example/client_new/easily_app/user/account/addWdAccount";
    /**
     * 更换车位
     */
    public static final String CHANGE_PARKING_CAR = "https://api.example/client_new/easily_app/pk/order/change";
    /**
     * 更新地锁状态
     */
    public static final String CHANGE_DISUO_STATE = "https://api.example/client_new/easily_app/pk/order/updateLockStatus";
    /**
     * 改泊下单
     */
    public static final String SUBMIT_CHANGE_CREAT = "https://api.example/client_new/easily_app/pk/order/changeCreate";
    /**
     * 改泊下单（新）
     */
    public static final String SUBMIT_CHANGE_CREAT_NEW = "https://api.example/client_new/easily_app/pk/order/changeCreateNew";
    //    提交车位申请信息
    public static final String APPLY_OPEN_PARKING_NEW = "https://api.example/client_new/easily_app/pk/lot/applyLotForNew";
    /**
     * 账户充值
     */
    public static final String APP_RECHARGE = "https://api.example/client_new/easily_app/user/withdraw/rechange";
    /**
     * 获取充值金额
     */
    public static final String GET_RECHARGE_MOUNT = "https://api.example/client_new/easily_app/user/withdraw/getRechangeMould";
    /**
     * This share link already carries its full query string ending in isappinstalled=0, so any
     * extra parameter must be appended with a leading "&".
     */
    public static final String SHARE_TO_FRIENDS = "http://wx.example/shop/index.php?mod=mobile&name=shopwap&do=order_info_share&from=singlemessage&isappinstalled=0";
    /**
     * 分享注册页
     */
    public static final String SHARE_REGISTE = "http://api.example/web/register.html";
    /**
     * Complete as it stands, with no trailing open parameter, unlike SHARE_COUNP.
     */
    public static final String SHARE_DOWNLOAD = "http://wx.example/shop/index.php?mod=mobile&name=shopwap&do=download_app";
    /**
     * 获取车位详细信息
     */
    public static final String GET_PARKING_DETAIL = "https://api.example/client_new/easily_app/user/pk/space/getDetailInfo";
    /**
     * 获取车牌列表
     */
    public static final String GET_USER_CARNUMBER = "https://api.example/client_new/easily_app/user/getCarNo";
    /**
     * 申请开放停车场
     */
    public static final String APPLY_OPEN_PARKING = "https://api.example/client_new/easily_app/pk/lot/applyLot";
    /**
     * 创建发租订单
     */
    public static final String CREAT_RENT_ORDER = "https://api.example/client_new/easily_app/rent/space/createOrder";
    /**
     * 支付租赁
     */
    public static final String PAY_RENT_SPACE = "https://api.example/client_new/easily_app/rent/space/pay";
    /**
     * 获取发租时可用的停车位列表
     */
    public static final String GET_USEABLE_LIST = "https://api.example/client_new/easily_app/rent/space/getSpaceList";
    /**
     * 获取一次性令牌
     */
    public static final String GET_USER_ONCETOKEN = "https://api.example/client_new/easily_app/sys/createOnceToken";
    /**
     * 获取待支付订单
     */
    public static final String GET_TOPAY_ORDER = "https://api.example/client_new/easily_app/pk/order/getToPayOrder";
    /**
     * Under sys like createOnceToken in GET_USER_ONCETOKEN; the two token paths are distinct
     * endpoints.
     */
    public static final String POST_SYS_UPDATEUSERTOKEN = "https://api.example/client_new/easily_app/sys/updateUserToken";
    /**
     * 获取周围车位
     */
    public static final String GET_NEARBY_PARKING = "https://api.example/client_new/easily_app/pk/lot/getNearbyList";
    /**
     * 获取已开放停车场列表
     */
    public static final String GET_NEARBY_OPEND_ESTAE = "https://api.example/client_new/easily_app/pk/lot/getLotList";
    /**
     * 获取周围租赁停车场列表
     */
    public static final String GET_NEARBY_RENT_SPACE = "https://api.example/client_new/easily_app/rent/space/getLotList";
    /**
     * 获取周围所有共享车位
     */
    public static final String GET_NEARBY_ALLSPACE = "https://api.example/client_new/easily_app/pk/lot/getSpaceList";
    /**
     * 按名称查询停车场
     */
    public static final String GET_NEARBY_BYBAIDUHOT = "https://api.example/client_new/easily_app/pk/lot/getByName";
    /**
     * 发送手机验证码
     */
    public static final String POST_SYS_MOBILECODE = "https://api.example/client_new/easily_app/sys/mobileCode";
    /**
     * sys/feedback is separate from the complaint endpoints GET_PLAIN and GET_CONTENT_PLAIN, which
     * also sit under sys.
     */
    public static final String POST_SYS_FEEDBACK = "https://api.example/client_new/easily_app/sys/feedback";
    /**
     * autoLogin is a different path from the login path in POST_USER_LOGIN, though both sit under
     * user.
     */
    public static final String POST_USER_AUTOLOGIN = "https://api.example/client_new/easily_app/user/autoLogin";
    /**
     * 根据车位id获取车位信息
     */
    public static final String GET_SPACE_INFO_BYSPACEID = "https://api.example/client_new/easily_app/pk/lot/getSpaceInfo";
    public static final String GET_SYS_VERIFYCODE = "https://api.example/client_new/easily_app/sys/verifyCode";
    /**
     * The field name says version but the path is getSystemUpdate; go by the path when matching
     * server logs.
     */
    public static final String GET_SYSTEM_VERSION = "https://api.example/client_new/easily_app/sys/getSystemUpdate";
    /**
     * The page fields from here down mix the client and client_new path segments, so each address
     * has to be checked on its own when pages move.
     */
    public static final String RENT_MODE_INTRODUCE = "https://api.example/client_new/easily_app/rentMode.html";
    /**
     * This field and IPCouponRuleUrl on the next line carry the IP prefix shared by other page
     * fields; the prefix is part of the names only and has no effect on the values.
     */
    public static final String IPMoneyRuleUrl = "http://api.example/client_new/easily_app/payment.html";
    public static final String IPCouponRuleUrl = "http://api.example/client_new/easily_app/coupon.html";
    //用户协议
    public static final String IPAgreementUrl = "http://api.example/client/easily_app/agreement.html";
    //    使用指南
    public static final String IPUserNoteUrl = "http://api.example/client_new/easily_app/guide.html";
    //    版本说明
    public static final String IPVersionNoteUrl = "http://api.example/client/easily_app/system.html";
    /**
     * 提现规则
     */
    public static final String IPTianXianRule = "http://api.example/client_new/easily_app/withdrawalsQuestion.html";
    /**
     * 车位被占规则
     */
    public static final String IPCarSpaceBeiZhan = "http://api.example/client_new/easily_app/spaceOccupy.html";
    /**
     * 支付问题
     */
    public static final String PAY_QUESTION = "http://api.example/client_new/easily_app/payQuestion.html";
    //    设置中的常见问题
    public static final String IPSettingProblemUrl = "http://api.example/client_new/easily_app/set.html";
    /**
     * Unlike IPSettingProblemUrl and IPWithdrawalProblemUrl nearby, it has no comment naming its
     * topic, so the path name is all there is.
     */
    public static final String OTHER_QUESTION = "http://api.example/client_new/easily_app/otherQuestion.html";
    //    提现问题列表
    public static final String IPWithdrawalProblemUrl = "https://api.example/client_new/easily_app/balanceQuestion.html";
    //    车位共享问题列表
    public static final String IPCarportShareProblemUrl = "http://api.example/client/easily_app/question.html";
    //    车位共享指引
    public static final String IPCarportShareIntroduce = "http://api.example/client_new/easily_app/shareExpalin.html";
    //    车位共享普吉协议
    public static final String IPCarportSharePUjiAgreementUrl = "http://api.example/client_new/easily_app/popularAgreement.html";
    //    车位共享标准版用户协议
    public static final String IPCarportShareAgreementUrl = "http://api.example/client_new/easily_app/agreement.html";
    //    车位扣款规则说明
    public static final String NAVAGATION_INTRODUCE = "http://api.example/client/easily_app/creditControl.html";
    //    获取提现账户
    public static final String GET_USER_ACCOUNT_GETWDACCOUNT = "https://api.example/client_new/easily_app/user/account/getWdAccount";
    /**
     * 发布预约停车信息
     */
    public static final String START_YUYUE_PARKING = "https://api.example/client_new/easily_app/pk/order/create";
    /**
     * 立即离场
     */
    public static final String STOP_PARKING_ORDER = "https://api.example/client_new/easily_app/pk/order/endParking";
    /**
     * 用户结束订单
     */
    public static final String STOP_ORDER_BYUSER = "https://api.example/client_new/easily_app/pk/order/endOrderByUser";
    /**
     * 获取订单详情
     */
    public static final String GET_ORDER_DETAIL = "https://api.example/client_new/easily_app/pk/order/getDetail";
    /**
     * 获取租赁车位详情
     */
    public static final String GET_ORDER_DETAIIL_BYORDERID = "https://api.example/client_new/easily_app/rent/space/getRentOrderDetail";
    /**
     * 获取进行中订单
     */
    public static final String GET_ORDER_UNDERWAY = "https://api.example/client_new/easily_app/pk/order/getOngoingOrder";
    /**
     * 结束停车
     */
    public static final String FINISH_PARKING_CAR = "https://api.example/client_new/easily_app/pk/order/close";
    /**
     * 提交评价
     */
    public static final String SUBMIT_EVALUATE = "https://api.example/client_new/easily_app/pk/order/addComment";
    /**
     * 获取地图数据
     */
    public static final String GET_MAP_DATA = "https://api.example/client_new/easily_app/sys/getMapData";
    /**
     * 投诉
     */
    public static final String GET_PLAIN = "https://api.example/client_new/easily_app/sys/complain";
    /**
     * 获取城市限行规则
     */
    public static final String GET_CITY_LIMIE = "https://api.example/client_new/easily_app/sys/getCityLimit";
    /**
     * 百度查询检索
     */
    public static final String BAI_DU_SEARCH_PARKING = "baiduSearchParking";
    /**
     * 获取违停次数
     */
    public static final String GET_CREDIT_MESSAGE = "https://api.example/client_new/easily_app/pk/lot/getIllegallyCount";
    /**
     * 楼层信息
     */
    public static final String GET_SPACE_FLOOR = "https://api.example/client_new/easily_app/sys/getFloorName";
    /**
     * 获取芝麻信用分
     */
    public static final String GET_ZHIMA_CREDIT = "https://api.example/client_new/easily_app/user/zmxy/zhimaCreditScoreGet";
    /**
     * 获取芝麻信用车位
     */
    public static final String GET_ZHIMA_SPACE = "https://api.example/client_new/easily_app/user/zmxy/getZmxyLot";
    /**
     * 芝麻信用授权
     */
    public static final String GET_ZHIMA_CREDIT_URL = "https://api.example/client_new/easily_app/user/zmxy/zhimaAuthInfoAuthorize";
    /**
     * 获取广告信息
     */
    public static final String GET_ADVERTIMENT = "https://api.example/client_new/easily_app/sys/adInfo";
    /**
     * These three instruction pages sit directly under the app path, without the user, pk or rent
     * segments that the endpoints use.
     */
    public static final String FIXED_INTRODELE = "https://api.example/client_new/easily_app/fixedSpaceInstruction.html";
    public static final String UNFIXED_INTRODELE = "https://api.example/client_new/easily_app/nonFixedSpaceInstruction.html";
    public static final String RENT_INTRODUCE = "https://api.example/client_new/easily_app/rentInstruction.html";
    /**
     * 订单支付
     */
    public static final String ORDER_PAY = "https://api.example/client_new/easily_app/pk/order/pay";
    /**
     * 申请开启共享车位
     */
    public static final String APPLY_TOLOTUSER = "https://api.example/client_new/easily_app/pk/lot/applyToLotUser";

    /**
     * At -1 the value cannot equal any zero-based position, so a list can hold it as a marker kept
     * apart from every real item index.
     */
    public static final int IMAGE_ITEM_ADD = -1;
    //  微信开放平台 AppID
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";
    //微信 api支付的密钥
    public static final String API_KEY = "";
    //接口版本
    public static final String API_V = "1.2";
    //微信 商户Id
    public static final String MCH_ID = "";
    //APP的文件目录名
    public static final String APP_FOLDER_NAME = "inparkfile";
    /**
     * 去支付页面
     */
    public static final int GO_TO_PAY_REQUEST_ZHEDA = 1009;
    /**
     * 添加车牌
     */
    public static final int ADD_CAR_CARD = 1005;
    /**
     * 1008 sits between ADD_CAR_CARD (1005) and GO_TO_PAY_REQUEST_ZHEDA (1009); all int request
     * codes in this class differ, so a result handler can tell each one apart by value alone.
     */
    public static final int GO_TO_PAY_REQUEST = 1008;
    /**
     * 去支付页面 补款支付
     */
    public static final int BUKUAN_PAY_JUMP = 13;
    /**
     * 25 and RENT_DETAIL_REQUEST's 55 sit next to INVOICE_REQUEST's 54; since 54 and 55 differ by
     * one and share a type, swapping those two fields still compiles and silently changes which
     * code is used.
     */
    public static final int CHOOSE_RENT_SPACE_REQUEST = 25;
    public static final int RENT_DETAIL_REQUEST = 55;
    /**
     * 租赁开具发票跳转
     */
    public static final int INVOICE_REQUEST = 54;
    /**
     * 车位地图
     */
    public static final int CHOOSE_SPACE_MAP = 1003;
    /**
     * 修改车位信息
     */
    public static final int EDIT_PARKING_SPACE = 1110;
    /**
     * 读取消息
     */
    public static final int READ_MESSAGE = 0x678;
    /**
     * 选择记录
     */
    public static final int CHOOSE_RECORD_REQUEST = 618;
    /**
     * A string key, not the int CHOOSE_CAR_NUMBER (2626) near the top; the names differ by one
     * underscore, and the types differ too.
     */
    public static final String CHOOSE_CARNUMBER = "choose_car_number";
    /**
     * 地锁改泊请求
     */
    public static final int LOCK_CHANGE_PARKING_REQUEST = 3232;
    /**
     * 芝麻信用绑车牌
     */
    public static final int CREDIT_ZHIMA_REQUEST = 2323;
    /**
     * 图片预览
     */
    public static final int REQUEST_CODE_PREVIEW = 101;
    /**
     * Same modifiers as the other fields in another order, which Java treats identically; 100 and
     * REQUEST_CODE_PREVIEW's 101 are adjacent but distinct.
     */
    public final static int REQUEST_CODE_SELECT = 100;
    /**
     * 10011 is the largest code here and, like the others, does not equal any other int code in
     * the class.
     */
    public static final int RESULT_OK_LOGIN = 10011;
    //订单状态结果
    public static final int ORDER_STATE_RESULT = 2001;
    /**
     * The value "parkingInfo" does not follow the field name; keys match by text, so any reader
     * must use this field or that exact text.
     */
    public static final String STOP_IMME_FOR_RESULT = "parkingInfo";

    /**
     * This key and the next two hold three distinct texts; two keys with equal text would
     * overwrite one another in any map keyed by string.
     */
    public static final String ORDER_DETTAIL = "order_detail";
    public static final String ORDER_OVER_TO_PAY = "order_over_pay";
    public static final String REPAIR_ORDER_DETTAIL = "repair_order_detail";
    /**
     * 拨打电话权限请求
     */
    public static final int RC_CALL_PHONE = 0x111;
    /**
     * "status" and "order_id" are short, generic key texts; they differ from ORDER_STATE's
     * "order_state", so a value put under one is not found under another.
     */
    public static final String STATUS = "status";
    public static final String ORDER_ID = "order_id";
    //订单状态变化
    public static final String ORDER_STATUS_CHANGEED = "order_status_change";
    //    路线规划节点
    public static final String ROUTE_PLAN_NODE = "routePlanNode";
    /**
     * IN_OUT_PARKING_TYPE's text begins with IN_OUT_PARKING's text; string keys match whole
     * values, so the shared prefix does not make them interchangeable.
     */
    public static final String IN_OUT_PARKING_TYPE = "in_out_parking_type";
    public static final String IN_OUT_PARKING = "in_out_parking";
    //    可用优惠券列表
    public static final String USABLE_COMP = "usableCpList";
    /**
     * A string key, separate from the int ORDER_STATE_n values and ORDER_STATE_RESULT (2001);
     * nothing in this class binds the key to those numbers.
     */
    public static final String ORDER_STATE = "order_state";
    /**
     * "usable" and USABLE_COMP's "usableCpList" are different keys, even though both names speak
     * of usable items.
     */
    public static final String USABLE_CARD = "usable";
    public static final String WELCOME_TYPE = "weclome_type";
    /**
     * The key text is "zhima_score", not the field name; matching uses the text only.
     */
    public static final String ZHIMA_NUMBER_CHANGEED = "zhima_score";
    /**
     * 0x1010 is 4112 in decimal, written in hex like READ_MESSAGE (0x678, 1656) and RC_CALL_PHONE
     * (0x111, 273); none of the three equals another code here.
     */
    public static final int WRITE_STORGE = 0x1010;
    /**
     * Parking types are Strings "1" to "5", not ints, so compare with equals: a value parsed from
     * text equals PARKING_TYPE_1 by content but need not be the same object, and it never equals
     * the int 1.
     */
    public static final String PARKING_TYPE_1 = "1";
    public static final String PARKING_TYPE_2 = "2";
    public static final String PARKING_TYPE_3 = "3";
    public static final String PARKING_TYPE_4 = "4";
    public static final String PARKING_TYPE_5 = "5";
    /**
     * Two keys for passing a parking-space object and its type; their texts differ, so both values
     * can be present at once.
     */
    public static final String PARKING_SPACE_BEAN = "parking_space_bean";
    public static final String PARKING_SPACE_TYPE = "parking_space_type";

    /**
     * ORDER_STATE_0 to ORDER_STATE_10 hold values equal to their suffix, 0 through 10 with no gap,
     * and ORDER_STATE_100 jumps to 100; a switch over them has twelve distinct cases.
     */
    public static final int ORDER_STATE_0 = 0;
    public static final int ORDER_STATE_1 = 1;
    public static final int ORDER_STATE_2 = 2;
    public static final int ORDER_STATE_3 = 3;
    public static final int ORDER_STATE_4 = 4;
    public static final int ORDER_STATE_5 = 5;
    public static final int ORDER_STATE_6 = 6;
    public static final int ORDER_STATE_7 = 7;
    public static final int ORDER_STATE_8 = 8;
    public static final int ORDER_STATE_9 = 9;
    public static final int ORDER_STATE_10 = 10;
    /**
     * The jump leaves 11 to 99 unused; a range check such as state <= 10 excludes this one while
     * including all the others.
     */
    public static final int ORDER_STATE_100 = 100;
    public static final String ORDER_ISSPECIAL = "is_special";
    /**
     * IS_JUBAO_TYPE has the same value as ORDER_STATE_4, so one switch cannot list both as cases;
     * the compiler rejects duplicate case labels.
     */
    public static final int IS_JUBAO_TYPE = 4;
    /**
     * A string key, distinct from the int IS_JUBAO_TYPE above; their types differ, so one cannot
     * be passed where the other is expected without a compile error.
     */
    public static final String IS_JUBAO_TYPESTRING = "is_jubao_type";
}
