/*
 * Receives the one empty event that PersonInfoAction emits on the main thread and starts the
 * avatar upload. It also holds everything AvatarUploadCallback needs afterwards: the action
 * creator to dispatch through, the remaining save params, the user id and the UPDATE_INFO payload.
 */
package com.norleren.musicbank.actions;

import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.norleren.musicbank.global.AppConfig;

import java.util.HashMap;

import rx.Observer;

class AvatarUploadObserver implements Observer<Object>{

        final PersonInfoAction personInfoAction;
        final HashMap params;
        final String userId;
        final String avatarUrl;
        final OSSClient client;
        final ActionPayload payload;

        AvatarUploadObserver(PersonInfoAction action,HashMap params,String userId,String avatarUrl,OSSClient client,ActionPayload payload){
            this.personInfoAction=action;
            this.params=params;
            this.userId=userId;
            this.avatarUrl=avatarUrl;
            this.client=client;
            this.payload=payload;
        }

        @Override
        public void onCompleted() {

        }

        /**
         * Errors from the empty-event source are not acted on here; upload failures reach the
         * screen through AvatarUploadCallback.
         */
        @Override
        public void onError(Throwable e) {

        }

        @Override
        public void onNext(Object s) {
            // 只需上传图片再调保存接口
        String time= (String) params.remove("time");
        // "time" was removed from params just above, so it is not posted with the save; the same
        // value goes to the callback, so the saved photoUrl names this object. With id "7" and
        // time "123" the key ends in "7_123.jpg".
        PutObjectRequest put = new PutObjectRequest(AppConfig.aliYunBucketName, AppConfig.aliYunObject+userId+"_"+time+".jpg", avatarUrl);

        client.asyncPutObject(put, new AvatarUploadCallback(this,time));
        }
}
