/*
 * Loads and saves the user's profile. getPersonInfo fetches by id and dispatches PERSON_INFO.
 * updateInfo either posts the params directly or, when an avatar path is present, hands off to
 * AvatarUploadObserver and AvatarUploadCallback. Those two upload the file to OSS, then save the
 * profile with the uploaded URL and dispatch UPDATE_INFO. In the upload path, only the save
 * request started after the upload is registered under the UPDATE_INFO payload.
 */
package com.norleren.musicbank.actions;

import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.norleren.musicbank.global.AppConfig;
import com.norleren.musicbank.global.MusicBankApp;
import com.norleren.musicbank.http.ApiClient;
import com.norleren.musicbank.model.PersonInfo;

import java.util.HashMap;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class PersonInfoAction extends BaseAction implements Action{
    public static PersonInfoAction newInstance() {
        return new PersonInfoAction();
    }

    /**
     * 获取个人信息
     *
     * @param userId 用户ID
     */
    public void getPersonInfo(int userId) {
        // -1 is treated as no user: nothing is requested and nothing is dispatched.
        if (userId == -1) {
            return;
        }

        ActionPayload payload = createAction(PERSON_INFO);
        if (isSubscribed(payload)) {
            return;
        }

        Action1<PersonInfo> successHandler = this::dispatchPersonInfo;
        Action1<Throwable> errorHandler = throwable -> onPersonInfoError(payload, throwable);

        Subscription subscription = ApiClient.getInstance().getPersonInfo(successHandler, errorHandler,userId);
        subscribeWith(payload, subscription);
    }

    private void dispatchPersonInfo(PersonInfo personInfo) {
        dispatch(createAction(PERSON_INFO, PERSON_INFO, personInfo));
    }

    final void onPersonInfoError(ActionPayload action, Throwable throwable) {
        dispatchError(action, throwable);
    }

    /**
     * 保存个人信息
     *
     * @param params 个人信息
     */
    public void updateInfo(HashMap<String, String> params) {
        // The payload type is UPDATE_INFO, so a save neither cancels nor waits for a fetch, and its
        // errors come under its own type.
        ActionPayload action = createAction(UPDATE_INFO);
        if (isSubscribed(action)) {
            return;
        }
        String userId=params.get("id");
        // Removing "avatar_url" keeps the local path out of the posted params, and whether it was
        // present selects the path. With {id:"7", avatar_url:"/a.jpg", time:"123"}, the upload key
        // ends in "7_123.jpg".
        String photoUrl=params.remove("avatar_url");
        if (TextUtils.isEmpty(photoUrl)) {
            Action1<Integer> successHandler = this::dispatchUpdateInfo;
            Action1<Throwable> errorHandler = throwable -> onUpdateInfoError(action, throwable);
            Subscription subscription = ApiClient.getInstance().updateInfo(successHandler, errorHandler, params);
            subscribeWith(action, subscription);
        } else {
            // 初始化OSSClient
            OSSPlainTextAKSKCredentialProvider credentialProvider =
                    new OSSPlainTextAKSKCredentialProvider(AppConfig.aliYunAccessKey, AppConfig
                            .aliYunSecretKey);
            ClientConfiguration conf = new ClientConfiguration();
            // 15-second connect and socket timeouts, at most 5 concurrent requests and 2 retries
            // per request.
            conf.setConnectionTimeout(15 * 1000);
            conf.setSocketTimeout(15 * 1000);
            conf.setMaxConcurrentRequest(5);
            conf.setMaxErrorRetry(2);
            OSSLog.enableLog();
            // A new client is built for each avatar save; none is kept on this object.
            final OSSClient oss = new OSSClient(MusicBankApp.getContext(), AppConfig.aliYunEndPoint, credentialProvider, conf);

            // emitNull sends one null with no completion. Because of observeOn,
            // AvatarUploadObserver.onNext, which starts asyncPutObject, runs on the main thread.
            Observable.<Object>create(PersonInfoAction::emitNull).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new AvatarUploadObserver(this,params,userId,photoUrl,oss,action));
        }
    }

    private void dispatchUpdateInfo(Integer result) {
        dispatch(createAction(UPDATE_INFO, UPDATE_INFO, result));
    }

    final void onUpdateInfoError(ActionPayload action, Throwable throwable) {
        dispatchError(action, throwable);
    }

    /**
     * 发射空事件.
     *
     * @param t subscriber
     */
    private static void emitNull(Subscriber<? super Object> t) {
        // The value is ignored by AvatarUploadObserver.onNext; only the event itself matters.
        t.onNext(null);
    }
}
