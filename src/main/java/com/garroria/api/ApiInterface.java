/*
 * Declares the HTTP contract from which Retrofit builds a client. Each method maps to one server
 * path held in a string constant and sends a POST whose parameters come from a caller-supplied map
 * placed in the URL query string. It returns an RxJava 1 Observable that performs the call when
 * subscribed. Most methods emit the raw ResponseBody for the caller to parse. A few emit typed
 * beans or a Gson JsonObject, which works only if the Retrofit instance that creates this
 * interface has a matching converter and an RxJava 1 call adapter. Two methods also upload one
 * multipart file part alongside their query parameters.
 */
package com.garroria.api;

import com.garroria.bean.AnswerListBean;
import com.garroria.bean.Credit;
import com.garroria.bean.CreditNum;
import com.garroria.bean.CreditUrl;
import com.garroria.bean.HaveCarBean;
import com.garroria.bean.ImageBean;
import com.garroria.bean.LotTag;
import com.garroria.bean.MatchCarBean;
import com.google.gson.JsonObject;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * Retrofit implements this interface at runtime through a dynamic proxy, so it holds no state and
 * every request depends on the base URL and client configured where the proxy is created. Each
 * method must carry exactly one HTTP method annotation; Retrofit checks this, along with its
 * parameter annotations and return type, and throws the first time a badly formed method is
 * invoked, not at compile time.
 */
public interface ApiInterface {
    String AUTO_LOGIN = "user/autoLogin";
    String USER_LOGIN = "user/login";
    String GET_USERINFO = "user/getInfo";
    String UPLOAD_IMAGE = "user/modifyIcon";
    String UPLOAD_IMAGE1 = "sys/imageUploadFile";
    String GET_CODE = "sys/smsCode";
    String GET_VERSION = "sys/getSystemUpdate";
    String ChANG_USERINFO = "user/modifyName";
    String GETRECOMMANDLIST = "space/recommend/getSpaceRecommends";
    String CITY_LIMIT = "sys/getCityLimit";
    String GET_PARKLIST = "user/pk/space/getInfo";
    String GETMAPDATE = "user/pk/space/getMapData";
    String UPDATETIME = "user/pk/period/update";
    String GETPARKDETAILS = "user/pk/space/getDetailInfo";
    String GETTIMELIST = "user/pk/period/getPeriod";
    String ADDTIME = "user/pk/period/save";
    String OCCUPIEDORDER = "order/orderOccupied";
    String UPDATECARINFO = "user/pk/space/update";
    String GETLONGUSER = "isShow/isShowLotUser";
    String GETMESSAGELIST = "user/msg/getUserMsgList";
    String DELETEMESSAGE = "user/msg/delUserMsg";
    String MESSAGEDETAILS = "user/msg/getMsgList";
    String GET_LOTLIST = "lot/getLotList";
    String SAVE_USER = "lot/user/applyToLotUser";
    String GET_NEARBY_PARKING = "home/getNearbyList";
    String GETHOMECARIST = "isShow/isShowSpaceApply";
    String SETAPPLYINFO = "user/pk/space/saveApplyInfo";
    String GETAPPLYINFO = "user/pk/space/getApplyInfo";
    String GETFLOORLIST = "user/pk/space/getLotFloor";
    String CHECKLOTCERTIFICATION ="lot/findCertification";
    String IMAGEFORTEXT = "space/trust/apply";
    String SET_LOGINOUT = "user/logout";
    String GET_CARNO = "user/car/getInfo";
    String ADD_CARNO = "user/car/addCarNo";
    String CHANGE_CARNO = "user/car/modifyCarNo";
    String DELETE_CARNO = "user/car/delCarNo";
    String DEFINE_CARNO = "user/setAutoCarNo";
    String BINDCARNUM = "space/bind/bindCarNo";
    String GETSPACEDETAIL = "home/getSpaceDetail";
    String FAST_DETAILS = "dt/getReservationOrder";
    String UPDATESPACE = " space/sell/updateSellSpace";
    String deleteShare = " space/sell/delSpaceSell";
    String updateShare = " space/sell/updateShare";
    String BINDTOKEN = "user/bindAccount";
    String BINDPHONE = "user/thirdPartyBind";
    String GETORDERLIST = "order/getOrderList";
    String GET_RENTSPACELIST = "space/rent/getRentSpaces";
    String CHECKDXSPACE = "home/checkSpace";
    String GET_RENTMAP = "space/rent/getMapData";
    String GETSPACELIST = "home/optLotInfo";
    String SENDCOUPON = "user/coupon/new/sendCoupons";
    String GET_RENTSLOT = "space/rent/getLotRentNear";
    String GETLOTCITY = "home/getLotCity";
    String SECONDGETSPACELIST = "home/optLotInfoTest";
    String GET_ONCETOKEN = "sys/createOnceToken";
    String GETCOLLECTIONLIST = "home/getOftenAndCollection";
    String GETPASSLIST = "h5/getH5PassList";
    String GETPASSPARMA = "h5/getH5PassParams";
    String GETPARKINGSPACELIST = "order/findSpaceOrderInfo";
    String OPEN_PARKLOT = "user/pk/space/openShare";
    String CLOSE_PARKLOT = "user/pk/space/closeShare";
    String GET_ISOPENARK = "lot/getByNameForShare";
    String DELETE_PARKLOT = "user/pk/space/delShare";
    String GETTEMPORDERLIST = "order/wk/orderWklist";
    String NEWTEMPPAY = "payments/orderWkPay";
    String ADDBUSSINESS = "space/sell/addSellSpace";
    String ADDRECOMMAND = "space/trust/certifyCarNo";
    String ADD_USER = "user/account/addAliAccount";
    String APPLYPARK = "lot/applySpaceForNew";
    String APPLY_FORWARD = "user/account/applyWithdraw";
    String BUSSINESSDETAILS = "space/sell/fillSpace";
    String CANCLECOLLECTION = "space/collect/cancel";
    String CANCLEORDER = "order/cancle";
    String CANCLEPAY = " order/sell/orderSellCancelPay";
    String CHANGE_PHONE = "user/modifyMobile";
    String CHECKLOTUSER = "home/checkLotUser";
    String CHECKOPENID = "user/verifyOpenId";
    String CREATEINVOICE = "fp/dzfpCreate";
    String CREATREFUELPAY = "dt/createGasOrder";
    String DELETEORDER = "order/deletOrder";
    String DELETE_USER = "user/account/delAliAccount";
    String ENDORDER = "order/endParking";
    String FASE_OILPAY = "dt/addReservationOrder";
    String FASTORDERLIST = "dt/getUserReservationOrderList";
    String GETADERINFO = "home/getAdInfo";
    String GETADVERTISEMENT = " sys/getLoadImg";
    String GETALINFO = "oauth/alipay/getAlipayUserInfo";
    String GETALTOKEN = "oauth/alipay/getOauthAccessToken";
    String GETAPPOINTLOTTAG = "lot/tag/getHomeLotTags";
    String GETCHECKTEMPORDER = "order/wk/orderWkPayList";
    String GETCOMMANDDETAILS = "space/trust/getCertifyCarNo";
    String GETCOUPON = "user/coupon/new/gainCoupon";
    String GETCOUPONLIST = "user/coupon/new/getUserCoupon";
    String GETCUSTOMERLIST = "order/orderFreedback";
    String GETDEFAULTCARNO = "home/getDefaultCarNo";
    String GETHISTORYLIST = "fp/dzfpList";
    String GETHOMECOUPONTLIST = "isShow/isShowCoutponInfo";
    String GETICONLIST = "home/icon/getList";
    String GETINVOICEDETAILS = "fp/dzfpDetail";
    String GETINVOICEINFO = "fp/dzfpHistory";
    String GETLOTDETAIL = "home/getLotDetail";
    String GETLOTTAG = "lot/tag/getLotTags";
    String GETLOTTYPE = "home/getLotType";
    String GETMAXFORWARD = "user/account/getRole";
    String GETNORMALPK = "home/getFrequentLots";
    String GETOAUTH = "oauth/alipay/infoStr";
    String GETONLINEORDER = "order/parking";
    String GETORDERDETAILS = "order/getOrderDetail";
    String GETORDERFLOW = "order/getCommentMark";
    String GETPARKFLOOR = "user/pk/space/getFloorName";
    String GETPASS_MONEY = "user/account/getConfidentialAmount";
    String GETPAYMONEY = "order/toPayNew";
    String GETRECHARGELIST = "user/account/getRoleAmount";
    String GETSEARCHLIST = "home/homeSearch";
    String GETSEARCHPARKLIST = "user/pk/space/matchSpaceInfo";
    String GETSELLLIST = " order/sell/orderSellList";
    String GETSELLSPAMEMAP = "lot/sell/getMapData";
    String GETSELLSPAMEMAPList = "space/sell/spaceDetail";
    String GETSELLTOPAY = "order/sell/toPay";
    String GETSPACEORDERDETAILS = " order/getSpaceOrder";
    String GETTEMPORDERDETAILS = "order/wk/orderWkInfo";
    String GETTEMPPAY = "order/wk/toPayWk";
    String GETUSERSPACELIST = "home/availableSpace";
    String GETWANTAPPLY = "home/getWantApply";
    String GET_ANSWERSLIST = "lot/getAnswers";
    String GET_BALANCELIST = "user/account/getBalanceStream";
    /**
     * These three paths back the methods that return Credit, CreditNum and CreditUrl, so a change
     * in the server's response shape must be matched in those beans' field mapping rather than in
     * caller-side parsing.
     */
    String GET_CREDITLIST = "user/zmxy/getZmxyLot";
    String GET_CREDITSCORE = "user/zmxy/zhimaCreditScoreGet";
    String GET_CREDITURL = "user/zmxy/zhimaAuthInfoAuthorize";
    String GET_FORWARDINFO = "user/account/defaultWithdraw";
    String GET_FORWARDLIST = "user/account/getAliAccount";
    String GET_FREE = "user/account/calculate";
    String GET_PAY = "app/rentPay";
    String GET_PAYINFO = "space/rent/toPay";
    String GET_PHONEISCHANGE = "user/verifyMobile";
    String GET_RENTMAPDETAILS = "space/rent/spaceDetail";
    String GET_RENTSPACEDETAILS = "space/rent/getLotRentDetail";
    String GET_WALLTEINFO = "user/account/getBalance";
    String LOTSELLDETAILS = " lot/sell/getLotSellDetail";
    String MODIFYUSER = "user/account/modifyAliAccount";
    String NEWORDERPAY = "payments/pay";
    String NEWSELLPAY = "order/sell/payments/orderSellPay";
    String NEWSENDCOUPOUNDS = "user/coupon/new/sendAsGroup";
    String OILCANCLEPAY = "dt/cancelReservationOrder";
    String OIL_COUPON = "dt/getCanUsedUserCoupon";
    String OIL_COUPONLIST = "dt/getUserCouponList";
    String OIL_ORDERDETAILS = "dt/selectOrderInfo";
    String OIL_ORDERLISYT = "dt/getUserOrderList";
    String OIL_REFUEDETAILS = "dt/getShop";
    String OIL_REFUELLIST = "dt/getShopList";
    String OIL_REJEST = " dt/thirdUserRegister";
    String OPEN_PASS = "user/account/setNeedPayPassword";
    String ORDERLIST = "fp/getOrderList";
    String ORDERPAY = "app/pay";
    String PAYORDER = "order/unifiedorder";
    String RECHARGE = "app/rechange";
    String REFUELINFO = "dt/getInitFuelUpInfo";
    String REFUELPAY = "dt/createOrderPay";
    String RENTORDCANCLE = "space/rent/orderRentCancelPay";
    String RENTORDERDETAILS = "space/rent/getOrderDetail";
    String RENTORDERLIST = "space/rent/orderRentList";
    String RENTSPACELIST = "space/rent/getUserRentSpace";
    String SAFECOLLECTION = "space/collect/save";
    String SELLNEARSPACE = " lot/sell/getLotSellNear";
    String SELLNEARSPACELIST = " space/sell/getSellSpaces";
    String SELLPAY = "order/sell/pay/orderSellPay";
    String SELLSPACEDETAILS = "space/sell/getDetailSpace";
    String SENDCOUPONNEW = "user/coupon/new/send";
    String SETFREEBACK = "sys/getFreedback";
    String SET_OPION = "sys/feedback";
    String SET_PARKSTATUS = "lot/applyLotForNew";
    String SET_PASS = "user/account/setPayPassword";
    String SUBMITEVALUTE = "order/addComment";
    String TEMPPAY = "app/orderWkPay";
    String UNPAYORDER = "order/toBePaid";
    String USERBUSSINESSLIST = "space/sell/getUserSellSpace";

    /**
     * Every method here follows the same shape. It sends a POST to the named path, and each map
     * entry becomes a URL query parameter in the map's iteration order, so a LinkedHashMap keeps
     * insertion order while a HashMap does not. An empty map sends no parameters. A Map allows one
     * value per key, so no parameter can be repeated. Retrofit rejects a null map, key or value
     * with an IllegalArgumentException when building the request.
     */
    @POST(GETWANTAPPLY)
    Observable<ResponseBody> getWantApply(@QueryMap Map<String, String> map);
    @POST(RENTORDERDETAILS)
    Observable<ResponseBody> getRentOrderDetails(@QueryMap Map<String, String> map);
    @POST(GETSPACEORDERDETAILS)
    Observable<ResponseBody> getSpaceOrderDetails(@QueryMap Map<String, String> map);
    /**
     * The Observable is cold, so nothing is sent until something subscribes, and each new
     * subscription sends the request again. Subscribing twice to a cancel or pay call therefore
     * issues it to the server twice.
     */
    @POST(RENTORDCANCLE)
    Observable<ResponseBody> rentOrderCancle(@QueryMap Map<String, String> map);
    @POST(FASTORDERLIST)
    Observable<ResponseBody> getFastList(@QueryMap Map<String, String> map);
    @POST(OIL_ORDERLISYT)
    Observable<ResponseBody> getOilList(@QueryMap Map<String, String> map);
    /**
     * Retrofit's RxJava adapter delivers a non-2xx response to onError as an HttpException and a
     * network failure as an IOException. A subscriber that supplies no onError handler gets an
     * OnErrorNotImplementedException from RxJava instead.
     */
    @POST(FASE_OILPAY)
    Observable<ResponseBody> fastOilPay(@QueryMap Map<String, String> map);
    @POST(GET_FREE)
    Observable<ResponseBody> getFree(@QueryMap Map<String, String> map);
    @POST(OILCANCLEPAY)
    Observable<ResponseBody> cancleOilPay(@QueryMap Map<String, String> map);
    /**
     * The six methods from here to modifyUser all target user/account paths and differ only in
     * path. The keys each map must contain are set by the server, not by these signatures, so the
     * compiler cannot catch a missing or misspelled parameter.
     */
    @POST(GET_FORWARDLIST)
    Observable<ResponseBody> getForwardList(@QueryMap Map<String, String> map);
    @POST(ADD_USER)
    Observable<ResponseBody> addUser(@QueryMap Map<String, String> map);
    @POST(APPLY_FORWARD)
    Observable<ResponseBody> applyForWard(@QueryMap Map<String, String> map);
    @POST(GET_FORWARDINFO)
    Observable<ResponseBody> getForwardInfo(@QueryMap Map<String, String> map);
    @POST(DELETE_USER)
    Observable<ResponseBody> deleteUser(@QueryMap Map<String, String> map);
    @POST(MODIFYUSER)
    Observable<ResponseBody> modifyUser(@QueryMap Map<String, String> map);
    @POST(IMAGEFORTEXT)
    Observable<ResponseBody> getImageForText(@QueryMap Map<String, String> map);
    @POST(CHECKOPENID)
    Observable<ResponseBody> checkOpenId(@QueryMap Map<String, String> map);

    /**
     * The four invoice methods share the fp/ path prefix with getInvoiceList further down, which
     * posts to ORDERLIST, that is fp/getOrderList.
     */
    @POST(CREATEINVOICE)
    Observable<ResponseBody> creatInvoice(@QueryMap Map<String, String> map);
    @POST(GETINVOICEINFO)
    Observable<ResponseBody> getInvoiceInfo(@QueryMap Map<String, String> map);
    @POST(GETINVOICEDETAILS)
    Observable<ResponseBody> getInvoiceDetails(@QueryMap Map<String, String> map);
    @POST(GETHISTORYLIST)
    Observable<ResponseBody> getInvoiceHistoryList(@QueryMap Map<String, String> map);
    /**
     * Method names and constant names do not always match the path. addCommand posts to
     * space/trust/certifyCarNo, and getCommandDetails below posts to space/trust/getCertifyCarNo,
     * so check the constant's value before relying on a name.
     */
    @POST(ADDRECOMMAND)
    Observable<ResponseBody> addCommand(@QueryMap Map<String, String> map);

    @POST(GETCOMMANDDETAILS)
    Observable<ResponseBody> getCommandDetails(@QueryMap Map<String, String> map);

    @POST(CHECKLOTUSER)
    Observable<ResponseBody> checkLotUser(@QueryMap Map<String, String> map);

    /**
     * addBussiness writes to space/sell/addSellSpace. bussinessDetails and getUserList further
     * down read space/sell/fillSpace and space/sell/getUserSellSpace.
     */
    @POST(ADDBUSSINESS)
    Observable<ResponseBody> addBussiness(@QueryMap Map<String, String> map);
    @POST(GETPARKFLOOR)
    Observable<ResponseBody> getPKFloor(@QueryMap Map<String, String> map);
    /**
     * Payment entry points exist side by side for similar orders. For example, tempPay posts to
     * app/orderWkPay and newTempPay posts to payments/orderWkPay. Swapping one for the other
     * changes the server endpoint, not just the client method name.
     */
    @POST(TEMPPAY)
    Observable<ResponseBody> tempPay(@QueryMap Map<String, String> map);
    @POST(CANCLEORDER)
    Observable<ResponseBody> cancleOrder(@QueryMap Map<String, String> map);

    @POST(GET_RENTMAPDETAILS)
    Observable<ResponseBody> getRentMapDetails(@QueryMap Map<String, String> map);

    /**
     * The coupon-sending methods are not aliases. sendnewCoupon, getCoupon and sendCouponds hit
     * user/coupon/new/send, gainCoupon and sendAsGroup, and sendCoupon further down hits
     * sendCoupons.
     */
    @POST(SENDCOUPONNEW)
    Observable<ResponseBody> sendnewCoupon(@QueryMap Map<String, String> map);
    @POST(GETCOUPON)
    Observable<ResponseBody> getCoupon(@QueryMap Map<String, String> map);
    @POST(NEWSENDCOUPOUNDS)
    Observable<ResponseBody> sendCouponds(@QueryMap Map<String, String> map);
    @POST(GETHOMECOUPONTLIST)
    Observable<ResponseBody> getHomeCouponList(@QueryMap Map<String, String> map);
    @POST(BUSSINESSDETAILS)
    Observable<ResponseBody> bussinessDetails(@QueryMap Map<String, String> map);
    @POST(USERBUSSINESSLIST)
    Observable<ResponseBody> getUserList(@QueryMap Map<String, String> map);

    /**
     * setPayPass posts to user/account/setNeedPayPassword, while setPass below posts to
     * user/account/setPayPassword. The names are close, so pick by the constant's path.
     */
    @POST(OPEN_PASS)
    Observable<ResponseBody> setPayPass(@QueryMap Map<String, String> map);
    @POST(SETFREEBACK)
    Observable<ResponseBody> setCustomerOption(@QueryMap Map<String, String> map);
    @POST(SELLSPACEDETAILS)
    Observable<ResponseBody> sellSpaceDetails(@QueryMap Map<String, String> map);
    @POST(GET_BALANCELIST)
    Observable<ResponseBody> getBalanceList(@QueryMap Map<String, String> map);
    @POST(SET_PASS)
    Observable<ResponseBody> setPass(@QueryMap Map<String, String> map);
    @POST(RECHARGE)
    Observable<ResponseBody> recharge(@QueryMap Map<String, String> map);
    @POST(ORDERLIST)
    Observable<ResponseBody> getInvoiceList(@QueryMap Map<String, String> map);
    @POST(GETMAXFORWARD)
    Observable<ResponseBody> getMaxForward(@QueryMap Map<String, String> map);
    @POST(GETSELLLIST)
    Observable<ResponseBody> getSellList(@QueryMap Map<String, String> map);
    @POST(SELLNEARSPACELIST)
    Observable<ResponseBody> getSellSpaceList(@QueryMap Map<String, String> map);
    @POST(GETSPACEDETAIL)
    Observable<ResponseBody> getSpaceDetails(@QueryMap Map<String, String> map);
    @POST(OIL_REFUEDETAILS)
    Observable<ResponseBody> getOilDetails(@QueryMap Map<String, String> map);
    /**
     * newOrderPay (payments/pay), orderPay (app/pay) and payOrder (order/unifiedorder) are three
     * distinct endpoints with the same client signature. Only the path decides which one the
     * server handles.
     */
    @POST(NEWORDERPAY)
    Observable<ResponseBody> newOrderPay(@QueryMap Map<String, String> map);
    @POST(SELLPAY)
    Observable<ResponseBody> sellPay(@QueryMap Map<String, String> map);
    @POST(NEWSELLPAY)
    Observable<ResponseBody> newSellPay(@QueryMap Map<String, String> map);
    @POST(UNPAYORDER)
    Observable<ResponseBody> getUnPayOrder(@QueryMap Map<String, String> map);
    @POST(GETSELLTOPAY)
    Observable<ResponseBody> getSellToPay(@QueryMap Map<String, String> map);
    /**
     * bindCarNum posts to space/bind/bindCarNo. The four methods that follow all live under
     * user/car or user/setAutoCarNo, so a car-number change and a parking-space binding go to
     * separate server areas.
     */
    @POST(BINDCARNUM)
    Observable<ResponseBody> bindCarNum(@QueryMap Map<String, String> map);
    @POST(DEFINE_CARNO)
    Observable<ResponseBody> defineCarNo(@QueryMap Map<String, String> map);

    @POST(ADD_CARNO)
    Observable<ResponseBody> addCarNo(@QueryMap Map<String, String> map);

    @POST(CHANGE_CARNO)
    Observable<ResponseBody> changeCarNo(@QueryMap Map<String, String> map);

    @POST(DELETE_CARNO)
    Observable<ResponseBody> deleteCarNo(@QueryMap Map<String, String> map);

    @POST(GET_CARNO)
    Observable<ResponseBody> getCarNo(@QueryMap Map<String, String> map);

    @POST(GETCHECKTEMPORDER)
    Observable<ResponseBody> getCheckTempOrder(@QueryMap Map<String, String> map);

    /**
     * newTempPay and getTempPay target payments/ and order/wk/ respectively. getCheckTempOrder
     * above also reads under order/wk, so all three take their work-order identifiers through the
     * same query-string mechanism.
     */
    @POST(NEWTEMPPAY)
    Observable<ResponseBody> newTempPay(@QueryMap Map<String, String> map);
    @POST(GETTEMPPAY)
    Observable<ResponseBody> getTempPay(@QueryMap Map<String, String> map);
    @POST(MESSAGEDETAILS)
    Observable<ResponseBody> getMessageDetails(@QueryMap Map<String, String> map);
    @POST(CANCLEPAY)
    Observable<ResponseBody> canclePay(@QueryMap Map<String, String> map);
    @POST(GETORDERDETAILS)
    Observable<ResponseBody> getOrderDetails(@QueryMap Map<String, String> map);
    /**
     * getSpaceData posts to GETMAPDATE, the user/pk/space/getMapData path, not to a path named
     * after space data.
     */
    @POST(GETMAPDATE)
    Observable<ResponseBody> getSpaceData(@QueryMap Map<String, String> map);
    @POST(GETTEMPORDERLIST)
    Observable<ResponseBody> getTempOrderList(@QueryMap Map<String, String> map);
    @POST(GETTEMPORDERDETAILS)
    Observable<ResponseBody> getTempOrderDetails(@QueryMap Map<String, String> map);
    @POST(SUBMITEVALUTE)
    Observable<ResponseBody> subMitEvalute(@QueryMap Map<String, String> map);
    @POST(GETCUSTOMERLIST)
    Observable<ResponseBody> getCustomerList(@QueryMap Map<String, String> map);
    @POST(GETRECHARGELIST)
    Observable<ResponseBody> getRechargeList(@QueryMap Map<String, String> map);
    /**
     * getWallteInfo reads user/account/getBalance. getBalanceList and getRechargeList above read
     * getBalanceStream and getRoleAmount on the same account prefix.
     */
    @POST(GET_WALLTEINFO)
    Observable<ResponseBody> getWallteInfo(@QueryMap Map<String, String> map);
    @POST(ORDERPAY)
    Observable<ResponseBody> orderPay(@QueryMap Map<String, String> map);
    @POST(CREATREFUELPAY)
    Observable<ResponseBody> creatRefuelPay(@QueryMap Map<String, String> map);
    @POST(REFUELPAY)
    Observable<ResponseBody> refuelPay(@QueryMap Map<String, String> map);
    @POST(PAYORDER)
    Observable<ResponseBody> payOrder(@QueryMap Map<String, String> map);
    @POST(GETSELLSPAMEMAP)
    Observable<ResponseBody> getSellSpaceMap(@QueryMap Map<String, String> map);
    @POST(LOTSELLDETAILS)
    Observable<ResponseBody> getLotSellDetails(@QueryMap Map<String, String> map);
    @POST(GET_PHONEISCHANGE)
    Observable<ResponseBody> getPhoneIsChange(@QueryMap Map<String, String> map);

    /**
     * The three Alipay OAuth methods each send one independent POST. Nothing in this interface
     * passes one call's result to the next, so any order they need is enforced only by the caller
     * and the server.
     */
    @POST(GETOAUTH)
    Observable<ResponseBody> getAoauth(@QueryMap Map<String, String> map);

    @POST(GETALTOKEN)
    Observable<ResponseBody> getAlToken(@QueryMap Map<String, String> map);

    @POST(GETALINFO)
    Observable<ResponseBody> getAlInfo(@QueryMap Map<String, String> map);

    /**
     * Unlike the raw-body methods, this one and the next two are converted into beans by a
     * converter registered on the Retrofit instance. If none accepts the type, Retrofit throws
     * IllegalArgumentException the first time the method is invoked.
     */
    @POST(GET_CREDITURL)
    Observable<CreditUrl> getCreditUrl(@QueryMap Map<String, String> map);

    @POST(GET_CREDITSCORE)
    Observable<CreditNum> getCreditNum(@QueryMap Map<String, String> map);

    @POST(GET_CREDITLIST)
    Observable<Credit> getCreditList(@QueryMap Map<String, String> map);

    /**
     * bindPhone posts to user/thirdPartyBind and bindToken further down posts to user/bindAccount.
     * They are separate endpoints despite the similar purpose their names suggest.
     */
    @POST(BINDPHONE)
    Observable<ResponseBody> bindPhone(@QueryMap Map<String, String> map);
    @POST(GET_RENTSPACEDETAILS)
    Observable<ResponseBody> getRentSpaceDetails(@QueryMap Map<String, String> map);
    @POST(RENTORDERLIST)
    Observable<ResponseBody> getRentOrder(@QueryMap Map<String, String> map);
    @POST(SET_OPION)
    Observable<ResponseBody> setOpion(@QueryMap Map<String, String> map);
    @POST(GETAPPOINTLOTTAG)
    Observable<ResponseBody> getAppointTag(@QueryMap Map<String, String> map);
    @POST(OIL_COUPONLIST)
    Observable<ResponseBody> getOilUserCouponList(@QueryMap Map<String, String> map);
    /**
     * Returns Gson's JsonObject tree instead of a bean, so callers read fields by name. A field
     * missing from the response shows up as null from get rather than as a conversion error. A
     * converter that can produce JsonObject, such as Gson's, must be registered.
     */
    @POST(APPLYPARK)
    Observable<JsonObject> applyPark(@QueryMap Map<String, String> map);
    @POST(SENDCOUPON)
    Observable<ResponseBody> sendCoupon(@QueryMap Map<String, String> map);
    @POST(GETONLINEORDER)
    Observable<ResponseBody> getGoingOrder(@QueryMap Map<String, String> map);
    @POST(OIL_COUPON)
    Observable<ResponseBody> getOilCouponList(@QueryMap Map<String, String> map);
    @POST(GETSPACELIST)
    Observable<ResponseBody> getSpaceList(@QueryMap Map<String, String> map);
    @Multipart
    @POST(UPLOAD_IMAGE)
    Observable<ImageBean> uploadImage(@QueryMap Map<String, String> map, @Part MultipartBody.Part part);
    @POST(GET_USERINFO)
    Observable<ResponseBody> getUserInfo(@QueryMap Map<String, String> map);
    @POST(GETMESSAGELIST)
    Observable<ResponseBody> getMessageList(@QueryMap Map<String, String> map);
    @POST(GETUSERSPACELIST)
    Observable<ResponseBody> getUseSpaceList(@QueryMap Map<String, String> map);
    @POST(GET_VERSION)
    Observable<ResponseBody> getVersion(@QueryMap Map<String, String> map);

    /**
     * cancleCollection and safeCollection form a pair on space/collect (cancel and save).
     * getCollectionList reads home/getOftenAndCollection, a different prefix.
     */
    @POST(CANCLECOLLECTION)
    Observable<ResponseBody> cancleCollection(@QueryMap Map<String, String> map);

    @POST(SAFECOLLECTION)
    Observable<ResponseBody> safeCollection(@QueryMap Map<String, String> map);

    @POST(GETCOLLECTIONLIST)
    Observable<ResponseBody> getCollectionList(@QueryMap Map<String, String> map);

    @POST(GETLOTDETAIL)
    Observable<ResponseBody> getLotDetails(@QueryMap Map<String, String> map);
    @POST(ENDORDER)
    Observable<ResponseBody> endOrder(@QueryMap Map<String, String> map);

    /**
     * getPayMoney posts to order/toPayNew and getPay posts to app/rentPay. These are distinct from
     * getRentPay further down, which posts to space/rent/toPay.
     */
    @POST(GETPAYMONEY)
    Observable<ResponseBody> getPayMoney(@QueryMap Map<String, String> map);

    @POST(GET_PAY)
    Observable<ResponseBody> getPay(@QueryMap Map<String, String> map);

    @POST(GETLOTTYPE)
    Observable<ResponseBody> getLotType(@QueryMap Map<String, String> map);

    /**
     * getLotTag is converted into a LotTag, while getAppointTag above, on lot/tag/getHomeLotTags,
     * returns a raw body. Callers must parse the two differently.
     */
    @POST(GETLOTTAG)
    Observable<LotTag> getLotTag(@QueryMap Map<String, String> map);

    @POST(GETORDERFLOW)
    Observable<ResponseBody> getOrderFlow(@QueryMap Map<String, String> map);

    @POST(GETORDERLIST)
    Observable<ResponseBody> getOrderList(@QueryMap Map<String, String> map);

    @POST(GETSEARCHLIST)
    Observable<ResponseBody> getSearchList(@QueryMap Map<String, String> map);

    @POST(DELETEORDER)
    Observable<ResponseBody> deleteOrder(@QueryMap Map<String, String> map);

    @POST(DELETEMESSAGE)
    Observable<ResponseBody> deleteMessage(@QueryMap Map<String, String> map);

    @POST(GETNORMALPK)
    Observable<ResponseBody> getNormalPk(@QueryMap Map<String, String> map);

    @POST(GETADERINFO)
    Observable<ResponseBody> getAdinfo(@QueryMap Map<String, String> map);

    @POST(GETADVERTISEMENT)
    Observable<ResponseBody> getAdvertisement(@QueryMap Map<String, String> map);

    @POST(GET_LOTLIST)
    Observable<ResponseBody> getLotList(@QueryMap Map<String, String> map);

    @POST(CITY_LIMIT)
    Observable<ResponseBody> getCityLimit(@QueryMap Map<String, String> map);

    /**
     * One of the few typed results here: the body is converted into an AnswerListBean, so its
     * layout must match that bean for conversion to succeed.
     */
    @POST(GET_ANSWERSLIST)
    Observable<AnswerListBean> getAnwswerList(@QueryMap Map<String, String> map);

    @POST(GETICONLIST)
    Observable<ResponseBody> getIconList(@QueryMap Map<String, String> map);

    @POST(OIL_REFUELLIST)
    Observable<ResponseBody> getRefuelList(@QueryMap Map<String, String> map);

    @POST(REFUELINFO)
    Observable<ResponseBody> getRefuelInfo(@QueryMap Map<String, String> map);


    @POST(OIL_REJEST)
    Observable<ResponseBody> oilRejest(@QueryMap Map<String, String> map);

    @POST(GET_NEARBY_PARKING)
    Observable<ResponseBody> getParkList(@QueryMap Map<String, String> map);

    @POST(GETPARKDETAILS)
    Observable<ResponseBody> getParkDetails(@QueryMap Map<String, String> map);

    @POST(SETAPPLYINFO)
    Observable<ResponseBody> setApplyInfo(@QueryMap Map<String, String> map);

    /**
     * getApplyInfo reads the same user/pk/space area that setApplyInfo writes to. Only the read is
     * typed, converted into a HaveCarBean.
     */
    @POST(GETAPPLYINFO)
    Observable<HaveCarBean> getApplyInfo(@QueryMap Map<String, String> map);

    /**
     * getTimeList, addTime and updateTime cover user/pk/period as getPeriod, save and update.
     * Which period a save or update affects is decided entirely by the keys in the map.
     */
    @POST(GETTIMELIST)
    Observable<ResponseBody> getTimeList(@QueryMap Map<String, String> map);

    @POST(ADDTIME)
    Observable<ResponseBody> addTime(@QueryMap Map<String, String> map);

    @POST(UPDATETIME)
    Observable<ResponseBody> updateTime(@QueryMap Map<String, String> map);

    @POST(CHANGE_PHONE)
    Observable<ResponseBody> setChangePhone(@QueryMap Map<String, String> map);

    @POST(GETHOMECARIST)
    Observable<ResponseBody> getHomeCarList(@QueryMap Map<String, String> map);

    @POST(SET_PARKSTATUS)
    Observable<ResponseBody> setParkStatus(@QueryMap Map<String, String> map);

    @POST(GETDEFAULTCARNO)
    Observable<ResponseBody> getDefaultCarNo(@QueryMap Map<String, String> map);

    @POST(ChANG_USERINFO)
    Observable<ResponseBody> setChangeName(@QueryMap Map<String, String> map);

    @POST(GET_PARKLIST)
    Observable<ResponseBody> getParkLotList(@QueryMap Map<String, String> map);

    /**
     * Same multipart rules as uploadImage: unnamed part, map in the query string, and the call
     * fails if the part is null. It differs only in path, sys/imageUploadFile instead of
     * user/modifyIcon.
     */
    @Multipart
    @POST(UPLOAD_IMAGE1)
    Observable<ImageBean> uploadImage1(@QueryMap Map<String, String> map, @Part MultipartBody.Part file);

    @POST(UPDATECARINFO)
    Observable<ResponseBody> updateCarInfo(@QueryMap Map<String, String> map);

    @POST(GETLOTCITY)
    Observable<ResponseBody> getLotCit(@QueryMap Map<String, String> map);

    @POST(SAVE_USER)
    Observable<ResponseBody> saveUser(@QueryMap Map<String, String> map);

    /**
     * autoLogin and getLogin post to user/autoLogin and user/login. Any credentials go in the URL
     * query string, not in a request body.
     */
    @POST(AUTO_LOGIN)
    Observable<ResponseBody> autoLogin(@QueryMap Map<String, String> map);

    @POST(USER_LOGIN)
    Observable<ResponseBody> getLogin(@QueryMap Map<String, String> map);

    @POST(BINDTOKEN)
    Observable<ResponseBody> bindToken(@QueryMap Map<String, String> map);

    @POST(CHECKDXSPACE)
    Observable<ResponseBody> checkDxSpace(@QueryMap Map<String, String> map);

    @POST(CHECKLOTCERTIFICATION)
    Observable<ResponseBody> checkLotCertification(@QueryMap Map<String, String> map);

    /**
     * closePark, deleteParkLot and openPark further down act on the user/pk/space closeShare,
     * delShare and openShare paths. They are separate calls with no ordering enforced here.
     */
    @POST(CLOSE_PARKLOT)
    Observable<ResponseBody> closePark(@QueryMap Map<String, String> map);

    @POST(DELETE_PARKLOT)
    Observable<ResponseBody> deleteParkLot(@QueryMap Map<String, String> map);

    /**
     * The field deleteShare and this method share a name, which Java allows because fields and
     * methods live in separate namespaces. The annotation refers to the field.
     */
    @POST(deleteShare)
    Observable<ResponseBody> deleteShare(@QueryMap Map<String, String> map);

    @POST(GETCOUPONLIST)
    Observable<ResponseBody> getCouponList(@QueryMap Map<String, String> map);

    @POST(FAST_DETAILS)
    Observable<ResponseBody> getFastDetails(@QueryMap Map<String, String> map);

    @POST(GETFLOORLIST)
    Observable<ResponseBody> getFloorList(@QueryMap Map<String, String> map);

    @POST(GET_ISOPENARK)
    Observable<ResponseBody> getIsOpenPark(@QueryMap Map<String, String> map);

    @POST(GETLONGUSER)
    Observable<ResponseBody> getLongUser(@QueryMap Map<String, String> map);

    @POST(OIL_ORDERDETAILS)
    Observable<ResponseBody> getOilOrderDetails(@QueryMap Map<String, String> map);

    /**
     * getOnceToken posts to sys/createOnceToken. Like every method here, it sends its request
     * again on each subscription, so resubscribing returns a fresh response each time.
     */
    @POST(GET_ONCETOKEN)
    Observable<ResponseBody> getOnceToken(@QueryMap Map<String, String> map);

    @POST(GETPARKINGSPACELIST)
    Observable<ResponseBody> getParkingSpaceList(@QueryMap Map<String, String> map);

    @POST(GETPASSLIST)
    Observable<ResponseBody> getPassList(@QueryMap Map<String, String> map);

    @POST(GETPASS_MONEY)
    Observable<ResponseBody> getPassMoney(@QueryMap Map<String, String> map);

    @POST(GETPASSPARMA)
    Observable<ResponseBody> getPassParam(@QueryMap Map<String, String> map);

    @POST(GETRECOMMANDLIST)
    Observable<ResponseBody> getRecommandList(@QueryMap Map<String, String> map);

    @POST(GET_RENTSLOT)
    Observable<ResponseBody> getRentLot(@QueryMap Map<String, String> map);

    @POST(GET_RENTMAP)
    Observable<ResponseBody> getRentMap(@QueryMap Map<String, String> map);

    @POST(GET_PAYINFO)
    Observable<ResponseBody> getRentPay(@QueryMap Map<String, String> map);

    @POST(GET_RENTSPACELIST)
    Observable<ResponseBody> getRentSpaceList(@QueryMap Map<String, String> map);

    @POST(RENTSPACELIST)
    Observable<ResponseBody> getRentUserSpaceList(@QueryMap Map<String, String> map);

    /**
     * Converted into a MatchCarBean, so this search result is typed while getSearchList above, on
     * home/homeSearch, returns a raw body.
     */
    @POST(GETSEARCHPARKLIST)
    Observable<MatchCarBean> getSearchParkList(@QueryMap Map<String, String> map);

    /**
     * getSecondSpaceList posts to home/optLotInfoTest and getSpaceList posts to home/optLotInfo.
     * Choosing one selects that exact server path.
     */
    @POST(SECONDGETSPACELIST)
    Observable<ResponseBody> getSecondSpaceList(@QueryMap Map<String, String> map);

    @POST(GETSELLSPAMEMAPList)
    Observable<ResponseBody> getSellSpaceMapList(@QueryMap Map<String, String> map);

    /**
     * getcode posts to sys/smsCode. Each subscription sends a new request, so retry operators
     * applied to this Observable repeat the server call.
     */
    @POST(GET_CODE)
    Observable<ResponseBody> getcode(@QueryMap Map<String, String> map);

    @POST(SELLNEARSPACE)
    Observable<ResponseBody> nearLotSpace(@QueryMap Map<String, String> map);

    @POST(OCCUPIEDORDER)
    Observable<ResponseBody> occupiedOrder(@QueryMap Map<String, String> map);

    @POST(OPEN_PARKLOT)
    Observable<ResponseBody> openPark(@QueryMap Map<String, String> map);

    /**
     * setLoginOut posts to user/logout. Any session state held elsewhere in the client is not
     * touched by this declaration itself.
     */
    @POST(SET_LOGINOUT)
    Observable<ResponseBody> setLoginOut(@QueryMap Map<String, String> map);

    @POST(updateShare)
    Observable<ResponseBody> updateShare(@QueryMap Map<String, String> map);

    /**
     * updateSpace and updateShare above use different space/sell paths, so updating a space record
     * and updating its share settings go to separate endpoints.
     */
    @POST(UPDATESPACE)
    Observable<ResponseBody> updateSpace(@QueryMap Map<String, String> map);
}
