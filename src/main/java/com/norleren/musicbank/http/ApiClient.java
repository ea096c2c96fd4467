/*
 * Wraps APIService in a lazily created singleton and exposes one callback-style method per
 * endpoint. Each method takes the Observable from APIService and maps it through DataResultMapper
 * or IdResultMapper, which turn a non-zero result code into an APIException. It then passes it to
 * subscribe, which runs the request and mapping on the io scheduler and delivers onNext or onError
 * on the Android main thread. The returned Subscription is the caller's handle for cancelling, for
 * example when a screen goes away before the response arrives. register alone skips mapping and
 * hands back the raw HttpResult.
 */
package com.norleren.musicbank.http;

import android.support.annotation.NonNull;

import com.norleren.musicbank.global.MusicBankApp;
import com.norleren.musicbank.model.CommitOrderInfo;
import com.norleren.musicbank.model.CoursePackage;
import com.norleren.musicbank.model.Curriculum;
import com.norleren.musicbank.model.HttpResult;
import com.norleren.musicbank.model.HttpResultNoData;
import com.norleren.musicbank.model.Order;
import com.norleren.musicbank.model.PersonInfo;
import com.norleren.musicbank.model.Trend;
import com.norleren.musicbank.model.WXPayParam;

import java.util.HashMap;
import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ApiClient
{
    private static ApiClient instance;
    private APIService api;

    private ApiClient()
    {
        // Builds a fresh Retrofit instance through ServiceFactory; doing it once here keeps the
        // whole app on one service object.
        api = ServiceFactory.createService();
    }

    public static ApiClient getInstance()
    {
        // The second null check inside the lock stops two threads that both saw null from each
        // creating an instance.
        if (instance == null)
        {
            synchronized (ApiClient.class)
            {
                if (instance == null)
                {
                    instance = new ApiClient();
                }
            }
        }
        return instance;
    }

    private <T> Subscription subscribe(Observable<T> observable, Action1<? super T> onNext, Action1<Throwable> onError)
    {
        // subscribeOn puts the request and the mapper on an io thread, so a mapper's APIException
        // reaches onError just like a network error. observeOn then moves both callbacks to the
        // main thread so they may touch views, and unsubscribeOn keeps the cancel work of the
        // underlying call off the main thread.
        return observable
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }

    //登录 returns 学生信息
    public Subscription loginWithPassword(Action1<? super PersonInfo> onNext, Action1<Throwable> onError, String phone, String password)
    {
        return subscribe(api.loginWithPsd(phone, password).map(new DataResultMapper<PersonInfo>()), onNext, onError);
    }

    //登录 returns 学生信息
    public Subscription loginWithCode(Action1<? super PersonInfo> onNext, Action1<Throwable> onError, String phone, String code)
    {
        return subscribe(api.loginWithCode(phone, code).map(new DataResultMapper<PersonInfo>()), onNext, onError);
    }

    /**
     * Pushes one string to the subscriber via onNext only, without onCompleted;
     * StringResourceOnSubscribe calls it.
     */
    static void emitString(int resId, Subscriber<? super String> subscriber)
    {
        subscriber.onNext(MusicBankApp.getContext().getString(resId));
    }

    public Subscription getString(Action1<String> onNext, int resId)
    {
        // Runs synchronously on the subscribing thread, since no scheduler is applied, so onNext
        // has fired before the Subscription is returned.
        return Observable.create(StringResourceOnSubscribe.create(resId))
                .subscribe(onNext);
    }

    // get用户信息
    public Subscription getPersonInfo(Action1<PersonInfo> onNext, Action1<Throwable> onError, int id)
    {
        return subscribe(api.getPersonInfo(id).map(new DataResultMapper<PersonInfo>()), onNext, onError);
    }

    // 更新用户信息
    public Subscription updateInfo(Action1<Integer> onNext, Action1<Throwable> onError, HashMap<String, String> userInfo)
    {
        // The update response carries no data, so IdResultMapper reports the result's id field
        // instead, or throws on a non-zero code.
        return subscribe(api.updateInfo(userInfo).map(new IdResultMapper()), onNext, onError);
    }

    // 获取验证码
    public Subscription getCode(Action1<String> onNext, Action1<Throwable> onError, String phone, int type, int status)
    {
        return subscribe(api.getCode(phone, type, status).map(new DataResultMapper<String>()), onNext, onError);
    }

    // 生成订单
    public Subscription createOrder(Action1<CommitOrderInfo> onNext, Action1<Throwable> onError, @NonNull HashMap<String, Object> orderInfo)
    {
        return subscribe(api.createOrder(orderInfo).map(new DataResultMapper<CommitOrderInfo>()), onNext, onError);
    }

    // 获取课程包
    public Subscription getCoursePackages(Action1<List<CoursePackage>> onNext, Action1<Throwable> onError, int currentPage, int pageSize)
    {
        return subscribe(api.getCoursePackages(currentPage, pageSize).map(new DataResultMapper<List<CoursePackage>>()), onNext, onError);
    }

    // 获取单个课程包
    public Subscription getCoursePackage(Action1<CoursePackage> onNext, Action1<Throwable> onError, int id)
    {
        return subscribe(api.getCoursePackage(id).map(new DataResultMapper<CoursePackage>()), onNext, onError);
    }

    // 获取课程订单
    public Subscription getOrders(Action1<List<Order>> onNext, Action1<Throwable> onError, HashMap<String, Object> orderInfo)
    {
        return subscribe(api.getOrders(orderInfo).map(new DataResultMapper<List<Order>>()), onNext, onError);
    }

    // 获取课程订单
    public Subscription getOrder(Action1<Order> onNext, Action1<Throwable> onError, int id)
    {
        return subscribe(api.getOrder(id).map(new DataResultMapper<Order>()), onNext, onError);
    }

    // 获取教室信息
    public Subscription getCurriculums(Action1<List<Curriculum>> onNext, Action1<Throwable> onError, HashMap curriculumInfo)
    {
        // Takes a raw HashMap, so its keys and values pass unchecked into the query map.
        return subscribe(api.getCurriculums(curriculumInfo).map(new DataResultMapper<List<Curriculum>>()), onNext, onError);
    }

    // 获取动态
    public Subscription getTrends(Action1<List<Trend>> onNext, Action1<Throwable> onError, int currentPage, int pageSize)
    {
        return subscribe(api.getTrends(currentPage, pageSize).map(new DataResultMapper<List<Trend>>()), onNext, onError);
    }

    //预约
    public Subscription commitReservation(Action1<Integer> onNext, Action1<Throwable> onError, String phone)
    {
        return subscribe(api.commitReservation(phone).map(new IdResultMapper()), onNext, onError);
    }

    //修改手机号
    public Subscription changePhone(Action1<Integer> onNext, Action1<Throwable> onError, int id, String phone, String code)
    {
        return subscribe(api.changePhone(id, phone, code).map(new IdResultMapper()), onNext, onError);
    }

    // 注册用户
    public Subscription register(Action1<HttpResult<PersonInfo>> onNext, Action1<Throwable> onError, String phone, String code)
    {
        // Unlike the other calls, no mapper runs here, so a non-zero code reaches onNext inside
        // the HttpResult and the caller must check it; only transport and parse failures reach
        // onError.
        return subscribe(api.register(phone, code), onNext, onError);
    }

    // 设置密码
    public Subscription setPassword(Action1<Integer> onNext, Action1<Throwable> onError, String id, String password)
    {
        return subscribe(api.setPassword(id, password).map(new IdResultMapper()), onNext, onError);
    }

    //找回密码
    public Subscription findPassword(Action1<Integer> onNext, Action1<Throwable> onError,  String phone, String code)
    {
        return subscribe(api.findPassword(phone, code).map(new IdResultMapper()), onNext, onError);
    }

    // 更新订单
    public Subscription modifyOrder(Action1<Order> onNext, Action1<Throwable> onError, int id, String status)
    {
        return subscribe(api.modifyOrder(id, status).map(new DataResultMapper<Order>()), onNext, onError);
    }

    // 微信支付参数
    public Subscription getWXPayParams(Action1<WXPayParam> onNext, Action1<Throwable> onError, String ip, String orderNo)
    {
        return subscribe(api.getWXPayParams(ip, orderNo).map(new DataResultMapper<WXPayParam>()), onNext, onError);

    }

    public Subscription feedback(Action1<Integer> onNext, Action1<Throwable> onError, int stuId, String content)
    {
        return subscribe(api.feedback(stuId, content).map(new IdResultMapper()), onNext, onError);

    }

    public Subscription getLessonInfo(Action1<List<Curriculum>> onNext, Action1<Throwable> onError, String studentId, String tocken)
    {
        return subscribe(api.getLessonInfo(studentId, tocken).map(new DataResultMapper<List<Curriculum>>()), onNext, onError);

    }

    //基本类型
    private class IdResultMapper implements Func1<HttpResultNoData, Integer>
    {
        @Override
        public Integer call(HttpResultNoData taskResult)
        {
            return extractId(taskResult);
        }

        /**
         * Serves endpoints whose response has no payload: with code 0 it yields the result's id,
         * so an id of 12 with code 0 gives 12.
         */
        public Integer extractId(HttpResultNoData taskResult)
        {
            // Any code other than 0 counts as failure; throwing inside map ends the stream and
            // delivers the APIException with the server's code and message to onError.
            if (taskResult.getCode() != 0)
            {
                throw new APIException(taskResult.getCode(), taskResult.getMsg());
            }
            return taskResult.getId();
        }
    }

    // 非基本类型
    private class DataResultMapper<T> implements Func1<HttpResult<T>, T>
    {
        @Override
        public T call(HttpResult<T> httpResult)
        {
            return extractData(httpResult);
        }

        /**
         * Follows the same rule as IdResultMapper but returns the data payload, which is a list, a
         * string or a model depending on the endpoint.
         */
        public T extractData(HttpResult<T> httpResult)
        {
            if (httpResult.getCode() != 0)
            {
                throw new APIException(httpResult.getCode(), httpResult.getMsg());
            }
            return httpResult.getData();
        }
    }
}
