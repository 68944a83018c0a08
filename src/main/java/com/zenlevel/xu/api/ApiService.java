package com.zenlevel.xu.api;

import com.zenlevel.xu.ui.bean.AddressBean;
import com.zenlevel.xu.ui.bean.AreaBackBean;
import com.zenlevel.xu.ui.bean.BannerBean;
import com.zenlevel.xu.ui.bean.BaseBean;
import com.zenlevel.xu.ui.bean.BrandItemsBean;
import com.zenlevel.xu.ui.bean.CityBackBean;
import com.zenlevel.xu.ui.bean.CodeBean;
import com.zenlevel.xu.ui.bean.CouponListBean;
import com.zenlevel.xu.ui.bean.CouponStatusBean;
import com.zenlevel.xu.ui.bean.EquipmentDetailBean;
import com.zenlevel.xu.ui.bean.EquipmentFiltersBackBean;
import com.zenlevel.xu.ui.bean.EquipmentListBean;
import com.zenlevel.xu.ui.bean.ExpressBean;
import com.zenlevel.xu.ui.bean.ExpressFeeBean;
import com.zenlevel.xu.ui.bean.HireItemBean;
import com.zenlevel.xu.ui.bean.HomeBackBean;
import com.zenlevel.xu.ui.bean.ListBean;
import com.zenlevel.xu.ui.bean.ListWithBannerBean;
import com.zenlevel.xu.ui.bean.MotorDetailBean;
import com.zenlevel.xu.ui.bean.MotorFiltersBackBean;
import com.zenlevel.xu.ui.bean.MyCollectListBean;
import com.zenlevel.xu.ui.bean.MyCommentListBean;
import com.zenlevel.xu.ui.bean.MyEnrollListBean;
import com.zenlevel.xu.ui.bean.MyPraiseListBean;
import com.zenlevel.xu.ui.bean.MyTryTrainListBean;
import com.zenlevel.xu.ui.bean.ObjectCommentBean;
import com.zenlevel.xu.ui.bean.OrderCountBean;
import com.zenlevel.xu.ui.bean.OrderEvaluateListBean;
import com.zenlevel.xu.ui.bean.OrderListBean;
import com.zenlevel.xu.ui.bean.OrderSnBean;
import com.zenlevel.xu.ui.bean.ReplyListBean;
import com.zenlevel.xu.ui.bean.ReturnListBean;
import com.zenlevel.xu.ui.bean.SearchBean;
import com.zenlevel.xu.ui.bean.ShoppingCartListBean;
import com.zenlevel.xu.ui.bean.TokenBean;
import com.zenlevel.xu.ui.bean.TrainDetailBean;
import com.zenlevel.xu.ui.bean.TrainListBean;
import com.zenlevel.xu.ui.bean.UserInfoBean;
import com.zenlevel.xu.ui.bean.UserStatisticsBean;
import com.zenlevel.xu.ui.bean.WXPayInfo;
import com.zenlevel.xu.ui.bean.local.ConfirmOrderBody;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

import rx.Observable;

/**
 * 后台接口，路径相对于 CustomApplication 里设置的 base URL。
 * 查询类接口用 GET，提交类接口用表单 POST。
 */
public interface ApiService {

    // ---------- 登录 / 用户 ----------

    /** 检查手机号是否已注册 */
    @FormUrlEncoded
    @POST("user/check_mobile")
    Observable<CodeBean> checkMobile(@Field("mobile") String mobile);

    /** 验证码登录 */
    @FormUrlEncoded
    @POST("user/login")
    Observable<BaseBean<TokenBean>> loginWithCode(@Field("mobile") String mobile, @Field("type") int type,
                                                  @Field("code") String code);

    /** 发送短信验证码 */
    @FormUrlEncoded
    @POST("sms/send")
    Observable<CodeBean> sendVerificationCode(@Field("mobile") String mobile, @Field("type") int type);

    /** 用户信息 */
    @GET("user/info")
    Observable<BaseBean<UserInfoBean>> getUserInfo(@Query("token") String token);

    /** 用户统计（收藏、点赞、评论、浏览数） */
    @GET("user/statistics")
    Observable<BaseBean<UserStatisticsBean>> getUserStatistics(@Query("token") String token);

    /** 修改昵称 */
    @FormUrlEncoded
    @POST("user/update_nick")
    Observable<CodeBean> updateNick(@Field("token") String token, @Field("nickname") String nickname);

    /** 修改性别 */
    @FormUrlEncoded
    @POST("user/update_sex")
    Observable<CodeBean> updateSex(@Field("token") String token, @Field("sex") int sex);

    /** 修改头像 */
    @FormUrlEncoded
    @POST("user/update_avatar")
    Observable<CodeBean> updateAvatar(@Field("token") String token, @Field("avatar") String avatar);

    /** 我的分享 */
    @GET("user/share_list")
    Observable<BaseBean<ListBean<MyCommentListBean>>> getUserShareList(@Query("token") String token,
                                                                     @Query("page") int page,
                                                                     @Query("size") int size);

    // ---------- 首页 / 搜索 ----------

    /** 首页数据 */
    @GET("home/index")
    Observable<BaseBean<HomeBackBean>> getHomeData(@Query("token") String token, @Query("page") int page,
                                                   @Query("size") int size);

    /** 搜索 */
    @GET("search")
    Observable<BaseBean<ListBean<SearchBean>>> search(@Query("token") String token, @Query("keyword") String keyword,
                                                      @Query("page") int page, @Query("size") int size);

    // ---------- 优惠券 ----------

    /** 各状态优惠券数量 */
    @GET("coupon/status")
    Observable<BaseBean<CouponStatusBean>> getCouponStatus(@Query("token") String token);

    /** 可领取的优惠券 */
    @GET("coupon/receivable")
    Observable<BaseBean<ListBean<CouponListBean>>> getReceivableCoupons(@Query("token") String token,
                                                                      @Query("page") int page,
                                                                      @Query("size") int size);

    /** 我的优惠券（按状态） */
    @GET("coupon/my")
    Observable<BaseBean<ListBean<CouponListBean>>> getMyCoupons(@Query("token") String token,
                                                              @Query("status") int status,
                                                              @Query("page") int page, @Query("size") int size);

    /** 领取优惠券 */
    @FormUrlEncoded
    @POST("coupon/receive")
    Observable<CodeBean> receiveCoupon(@Field("token") String token, @Field("type_id") int typeId);

    // ---------- 装备 / 购物车 ----------

    /** 装备列表 */
    @GET("goods/list")
    Observable<BaseBean<ListWithBannerBean<EquipmentListBean, BannerBean>>> getEquipmentList(
            @Query("token") String token, @Query("brand_id") int brandId, @Query("category_id") int categoryId,
            @Query("min_price") int minPrice, @Query("max_price") int maxPrice,
            @Query("order_field") String orderField, @Query("order_rule") String orderRule,
            @Query("page") int page, @Query("size") int size);

    /** 装备筛选条件 */
    @GET("goods/filters")
    Observable<BaseBean<EquipmentFiltersBackBean>> getEquipmentFilters(@Query("token") String token);

    /** 装备详情 */
    @GET("goods/detail")
    Observable<BaseBean<EquipmentDetailBean>> getEquipmentDetail(@Query("token") String token,
                                                                 @Query("goods_id") int goodsId);

    /** 加入购物车 */
    @FormUrlEncoded
    @POST("cart/add")
    Observable<CodeBean> addCart(@Field("token") String token, @Field("goods_id") int goodsId,
                                 @Field("attr_id_1") int attrId1, @Field("attr_id_2") int attrId2,
                                 @Field("size_id") int sizeId, @Field("quantity") int quantity);

    /** 购物车列表 */
    @GET("cart/list")
    Observable<BaseBean<List<ShoppingCartListBean>>> getCartList(@Query("token") String token);

    /** 删除购物车商品 */
    @FormUrlEncoded
    @POST("cart/delete")
    Observable<CodeBean> deleteCart(@Field("token") String token, @Field("id") int id);

    /** 清空失效商品 */
    @FormUrlEncoded
    @POST("cart/clear_invalid")
    Observable<CodeBean> clearInvalidCart(@Field("token") String token);

    /** 修改购物车商品数量 */
    @FormUrlEncoded
    @POST("cart/update_quantity")
    Observable<CodeBean> updateCartQuantity(@Field("token") String token, @Field("id") int id,
                                            @Field("quantity") int quantity);

    // ---------- 评论 / 收藏 / 点赞 ----------

    /** 对象（车型、装备、分享）的评论列表 */
    @GET("comment/list")
    Observable<BaseBean<ListBean<ObjectCommentBean>>> getCommentList(@Query("token") String token,
                                                                   @Query("object_type") int objectType,
                                                                   @Query("object_id") int objectId,
                                                                   @Query("page") int page,
                                                                   @Query("size") int size);

    /** 发表评论或回复 */
    @FormUrlEncoded
    @POST("comment/add")
    Observable<CodeBean> addComment(@Field("token") String token, @Field("object_type") int objectType,
                                    @Field("object_id") int objectId, @Field("content") String content,
                                    @Field("comment_id") int commentId);

    /** 批量发表评论（评价、发布），comment_list 为 JSON 数组 */
    @FormUrlEncoded
    @POST("comment/multi_add")
    Observable<CodeBean> multiAddComment(@Field("token") String token, @Field("comment_list") String commentList);

    /** 评论的回复列表 */
    @GET("comment/reply_list")
    Observable<BaseBean<ReplyListBean>> getReplyList(@Query("token") String token,
                                                     @Query("comment_id") int commentId,
                                                     @Query("page") int page, @Query("size") int size);

    /** 我的评论 */
    @GET("comment/my")
    Observable<BaseBean<ListBean<MyCommentListBean>>> getMyCommentList(@Query("token") String token,
                                                                     @Query("page") int page,
                                                                     @Query("size") int size);

    /** 收藏 / 取消收藏 */
    @FormUrlEncoded
    @POST("collect/handle")
    Observable<CodeBean> handleCollect(@Field("token") String token, @Field("object_type") int objectType,
                                       @Field("object_id") int objectId, @Field("handle_type") int handleType);

    /** 我的收藏 */
    @GET("collect/list")
    Observable<BaseBean<ListBean<MyCollectListBean>>> getCollectList(@Query("token") String token,
                                                                   @Query("object_type") int objectType,
                                                                   @Query("page") int page,
                                                                   @Query("size") int size);

    /** 点赞 / 取消点赞 */
    @FormUrlEncoded
    @POST("praise/handle")
    Observable<CodeBean> handlePraise(@Field("token") String token, @Field("object_type") int objectType,
                                      @Field("object_id") int objectId, @Field("handle_type") int handleType);

    /** 我的点赞 */
    @GET("praise/list")
    Observable<BaseBean<ListBean<MyPraiseListBean>>> getPraiseList(@Query("token") String token,
                                                                 @Query("object_type") int objectType,
                                                                 @Query("page") int page,
                                                                 @Query("size") int size);

    // ---------- 车型 / 试驾 ----------

    /** 车型筛选条件 */
    @GET("motor/filters")
    Observable<BaseBean<MotorFiltersBackBean>> getMotorFilters(@Query("token") String token);

    /** 车型列表 */
    @GET("motor/list")
    Observable<BaseBean<ListWithBannerBean<HireItemBean, BannerBean>>> getMotorList(
            @Query("token") String token, @Query("price_id") int priceId, @Query("brand_id") int brandId,
            @Query("motor_type_id") int motorTypeId, @Query("volume_id") int volumeId,
            @Query("min_price") int minPrice, @Query("max_price") int maxPrice,
            @Query("order_field") String orderField, @Query("order_rule") String orderRule,
            @Query("page") int page, @Query("size") int size);

    /** 车型详情，lat / lng 无定位时为 "0" */
    @GET("motor/detail")
    Observable<BaseBean<MotorDetailBean>> motorDetail(@Query("token") String token, @Query("motor_id") int motorId,
                                                      @Query("lat") String lat, @Query("lng") String lng);

    /** 询价 / 试驾 / 购车预约 */
    @FormUrlEncoded
    @POST("appointment/apply")
    Observable<CodeBean> applyAppointment(@Field("token") String token, @Field("mobile") String mobile,
                                          @Field("motor_id") int motorId, @Field("type") int type,
                                          @Field("province_id") int provinceId, @Field("city_id") int cityId,
                                          @Field("district_id") int districtId,
                                          @Field("first_name") String firstName, @Field("sex") int sex,
                                          @Field("code") String code);

    /** 我的预约 */
    @GET("appointment/list")
    Observable<BaseBean<ListBean<MyTryTrainListBean>>> getAppointmentList(@Query("token") String token,
                                                                        @Query("type") int type,
                                                                        @Query("page") int page,
                                                                        @Query("size") int size);

    // ---------- 地址 ----------

    /** 收货地址列表 */
    @GET("address/list")
    Observable<BaseBean<ListBean<AddressBean>>> getAddressList(@Query("token") String token);

    /** 新增（address_id 为 0）或修改收货地址 */
    @FormUrlEncoded
    @POST("address/save")
    Observable<CodeBean> saveAddress(@Field("token") String token, @Field("address_id") int addressId,
                                     @Field("province_id") int provinceId, @Field("city_id") int cityId,
                                     @Field("district_id") int districtId, @Field("is_default") int isDefault,
                                     @Field("street") String street, @Field("receiver_name") String receiverName,
                                     @Field("receiver_mobile") String receiverMobile);

    /** 删除收货地址 */
    @FormUrlEncoded
    @POST("address/delete")
    Observable<CodeBean> deleteAddress(@Field("token") String token, @Field("address_id") int addressId);

    /** 省市区列表 */
    @GET("area/list")
    Observable<BaseBean<AreaBackBean>> getAreaList(@Query("token") String token);

    // ---------- 订单 ----------

    /** 提交订单，参数以 JSON 提交 */
    @POST("order/create")
    Observable<BaseBean<OrderSnBean>> createOrder(@Body ConfirmOrderBody body);

    /** 运费，goods_list 为 JSON 数组 */
    @FormUrlEncoded
    @POST("order/express_fee")
    Observable<BaseBean<ExpressFeeBean>> getExpressFee(@Field("token") String token,
                                                       @Field("goods_list") String goodsList);

    /** 订单列表 */
    @GET("order/list")
    Observable<BaseBean<ListBean<OrderListBean>>> getOrderList(@Query("token") String token,
                                                             @Query("status") int status,
                                                             @Query("page") int page, @Query("size") int size);

    /** 订单详情 */
    @GET("order/detail")
    Observable<BaseBean<OrderListBean>> getOrderDetail(@Query("token") String token, @Query("order_id") int orderId);

    /** 各状态订单数量 */
    @GET("order/count")
    Observable<BaseBean<OrderCountBean>> getOrderCount(@Query("token") String token);

    /** 取消订单 */
    @FormUrlEncoded
    @POST("order/cancel")
    Observable<CodeBean> cancelOrder(@Field("token") String token, @Field("order_id") int orderId,
                                     @Field("reason") String reason);

    /** 删除订单 */
    @FormUrlEncoded
    @POST("order/delete")
    Observable<CodeBean> deleteOrder(@Field("token") String token, @Field("order_id") int orderId);

    /** 确认收货 */
    @FormUrlEncoded
    @POST("order/confirm_receive")
    Observable<CodeBean> confirmReceive(@Field("token") String token, @Field("order_id") int orderId);

    /** 物流信息 */
    @GET("order/express")
    Observable<BaseBean<ExpressBean>> getExpress(@Query("token") String token, @Query("order_id") int orderId);

    /** 申请退款 / 退货 / 换货 */
    @FormUrlEncoded
    @POST("return/apply")
    Observable<CodeBean> applyReturn(@Field("token") String token, @Field("order_id") int orderId,
                                     @Field("apply_type") int applyType, @Field("reason") String reason);

    /** 退换货列表 */
    @GET("return/list")
    Observable<BaseBean<ListBean<ReturnListBean>>> getReturnList(@Query("token") String token,
                                                               @Query("status") int status,
                                                               @Query("page") int page, @Query("size") int size);

    /** 各状态退换货数量 */
    @GET("return/count")
    Observable<BaseBean<OrderCountBean>> getReturnCount(@Query("token") String token);

    /** 评价列表 */
    @GET("evaluate/list")
    Observable<BaseBean<ListBean<OrderEvaluateListBean>>> getEvaluateList(@Query("token") String token,
                                                                        @Query("type") int type,
                                                                        @Query("page") int page,
                                                                        @Query("size") int size);

    /** 待评价 / 已评价数量 */
    @GET("evaluate/count")
    Observable<BaseBean<OrderCountBean>> waitOrderCount(@Query("token") String token);

    /** 微信支付签名，url 为完整地址 */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<WXPayInfo>> getWechatPaySign(@Url String url, @Field("order_sn") String orderSn);

    // ---------- 骑行培训 ----------

    /** 培训活动列表，is_history 为 1 时查往期 */
    @GET("train/list")
    Observable<BaseBean<ListWithBannerBean<TrainListBean, BannerBean>>> getTrainList(
            @Query("token") String token, @Query("is_history") int isHistory, @Query("brand_id") int brandId,
            @Query("city_id") int cityId, @Query("page") int page, @Query("size") int size);

    /** 培训活动详情 */
    @GET("train/detail")
    Observable<BaseBean<TrainDetailBean>> getActivityDetail(@Query("token") String token,
                                                            @Query("activity_id") int activityId);

    /** 报名 */
    @FormUrlEncoded
    @POST("train/enroll")
    Observable<CodeBean> enroll(@Field("token") String token, @Field("activity_id") int activityId);

    /** 我的报名 */
    @GET("train/my_enroll")
    Observable<BaseBean<ListBean<MyEnrollListBean>>> getMyEnrollList(@Query("token") String token,
                                                                   @Query("page") int page,
                                                                   @Query("size") int size);

    /** 城市列表 */
    @GET("city/list")
    Observable<BaseBean<CityBackBean>> getCityList(@Query("token") String token);

    /** 品牌列表 */
    @GET("brand/items")
    Observable<BaseBean<BrandItemsBean>> getBrandItems(@Query("token") String token);
}
