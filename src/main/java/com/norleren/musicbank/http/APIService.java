/*
 * Describes the backend's REST endpoints for Retrofit, with paths relative to the base URL set in
 * ServiceFactory. Each method returns an RxJava Observable that sends its request only when
 * subscribed. Every endpoint except downloadFile answers with HttpResult carrying a data payload,
 * or HttpResultNoData without one. ApiClient unwraps most of these and turns non-zero codes into
 * APIException. Parameters annotated @Field go into a form-encoded body, @Query and @QueryMap into
 * the query string, and @Path into URL path segments.
 */
package com.norleren.musicbank.http;

import com.norleren.musicbank.model.CommitOrderInfo;
import com.norleren.musicbank.model.Course;
import com.norleren.musicbank.model.CoursePackage;
import com.norleren.musicbank.model.Curriculum;
import com.norleren.musicbank.model.HttpResult;
import com.norleren.musicbank.model.HttpResultNoData;
import com.norleren.musicbank.model.LiveInfo;
import com.norleren.musicbank.model.MusicBank;
import com.norleren.musicbank.model.Order;
import com.norleren.musicbank.model.PersonInfo;
import com.norleren.musicbank.model.Trend;
import com.norleren.musicbank.model.WXPayParam;

import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import rx.Observable;

public interface APIService
{
    // 登录
    @FormUrlEncoded
    @POST("app/student/v1/login")
    Observable<HttpResult<PersonInfo>> loginWithPsd(@Field("phone") String phone, @Field("password") String password);

    // 登录
    @FormUrlEncoded
    @POST("app/student/v1/loginMessage")
    Observable<HttpResult<PersonInfo>> loginWithCode(@Field("phone") String phone, @Field("code") String code);

    // get用户信息
    @GET("app/student/v1/getObj/{id}")
    Observable<HttpResult<PersonInfo>> getPersonInfo(@Path("id") int id);

    // 更新用户信息
    @PUT("app/student/v1/update")
    Observable<HttpResultNoData> updateInfo(@QueryMap HashMap<String, String> userInfo);

    // 获取验证码
    @GET("app/message/v1/code/{phone}/{type}")
    Observable<HttpResult<String>> getCode(@Path("phone") String phone, @Path("type") int type, @Query("status") int status);

    // 获取单个课程
    @GET("app/course/v1/getObj/{id}")
    Observable<HttpResult<Course>> getCourse(@Path("id") int id);

    // 获取课程列表
    @GET("app/course/v1/getlist")
    Observable<HttpResult<List<Course>>> getCourses(@Query("currentPage") int currentPage, @Query("pageSize") int pageSize);

    // 获取课程包
    @GET("app/coursePackage/v1/getlist")
    Observable<HttpResult<List<CoursePackage>>> getCoursePackages(@Query("currentPage") int currentPage, @Query("pageSize") int pageSize);

    // 获取单个课程包
    @GET("app/coursePackage/v1/getObj/{id}")
    Observable<HttpResult<CoursePackage>> getCoursePackage(@Path("id") int id);

    // 获取单个订单
    @POST("app/orders/v1/getObj/{id}")
    Observable<HttpResult<Order>> getOrder(@Path("id") int id);

    // 获取订单列表
    @GET("app/orders/v1/getlist")
    Observable<HttpResult<List<Order>>> getOrders(@QueryMap HashMap<String, Object> orderInfo);

    // 更新课程订单
    @PUT("app/orders/v1/update")
    Observable<HttpResult<Order>> modifyOrder(@Query("id") int id, @Query("status") String status);

    // 生成订单
    @FormUrlEncoded
    @POST("app/orders/v1/add")
    Observable<HttpResult<CommitOrderInfo>> createOrder(@FieldMap HashMap<String, Object> orderInfo);

    // 获取教室信息
    @GET("app/lesson/v1/getclassRoomInfo")
    Observable<HttpResult<List<Curriculum>>> getCurriculums(@QueryMap HashMap<String, Object> curriculumInfo);

    // 获取直播课程
    @GET("app/lesson/v1/findStudentStream")
    Observable<HttpResult<List<Curriculum>>> getLessonInfo(@Query("studentId") String studentId, @Query("tocken") String tocken);

    // 获取动态列表
    @GET("app/news/v1/getlist")
    Observable<HttpResult<List<Trend>>> getTrends(@Query("currentPage") int currentPage, @Query("pageSize") int pageSize);

    // 获取单条动态
    @GET("app/news/v1/getObj/{id}")
    Observable<HttpResult<Trend>> getTrend(@Path("id") int id);

    // 电话预约
    @POST("app/telefonBook/v1/add")
    Observable<HttpResultNoData> commitReservation(@Query("phone") String phone);

    // 修改手机号
    @POST("app/student/v1/changePhone/{id}/{phone}/{code}")
    Observable<HttpResultNoData> changePhone(@Path("id") int id, @Path("phone") String phone, @Path("code") String code);

    // 注册用户
    @FormUrlEncoded
    @POST("app/student/v1/registerMessage")
    Observable<HttpResult<PersonInfo>> register(@Field("phone") String phone, @Field("code") String code);

    // 设置密码
    @PUT("app/student/v1/modifyPassword")
    Observable<HttpResultNoData> setPassword(@Query("id") String id, @Query("password") String password);

    // 找回密码
    @GET("app/student/v1/findPassword")
    Observable<HttpResultNoData> findPassword(@Query("phone") String phone, @Query("code") String code);

    // 微信支付
    @POST("app/orderPay/v1/pay")
    Observable<HttpResult<WXPayParam>> getWXPayParams(@Query("ip") String ip, @Query("orderNo") String orderNo);

    // 音乐馆列表
    @GET("app/organizations/v1/getlist")
    Observable<HttpResult<List<MusicBank>>> getBanks(@Query("currentPage") int currentPage, @Query("pageSize") int pageSize);

    // 获取某个音乐馆信息
    @GET("app/organizations/v1/getObj/{id}")
    Observable<HttpResult<MusicBank>> getBank(@Path("id") int id);

    // 反馈
    @POST("app/feedBack/v1/add")
    Observable<HttpResultNoData> feedback(@Query("stuId") int stuId, @Query("content") String content);

    @GET
    @Streaming
    Observable<ResponseBody> downloadFile(@Url String url);
}
