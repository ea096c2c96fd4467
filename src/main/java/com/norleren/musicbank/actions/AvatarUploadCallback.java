package com.norleren.musicbank.actions;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.norleren.musicbank.R;
import com.norleren.musicbank.global.AppConfig;
import com.norleren.musicbank.http.ApiClient;
import com.norleren.musicbank.utils.AppUtils;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * Finishes the avatar update after the OSS upload. On success it saves the profile with the avatar
 * URL; on failure it dispatches the error.
 */
class AvatarUploadCallback implements OSSCompletedCallback<PutObjectRequest, PutObjectResult> {

    final AvatarUploadObserver observer;
    final String time;

    AvatarUploadCallback(AvatarUploadObserver observer,String time){
        this.observer=observer;
        this.time=time;
    }
    @Override
    public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
        // OSS calls back on its own thread; the screen is told on the main thread
        AndroidSchedulers.mainThread().createWorker().schedule(() -> handleUploadFailure(request,clientException,serviceException));
    }

    @Override
    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
        uploadAvatarUrl(request,result);
    }

    public void uploadAvatarUrl(PutObjectRequest request, PutObjectResult result){
        // The name must match the one built in AvatarUploadObserver (userId + "_" + time +
        // ".jpg"), or the saved URL points at a different object.
        observer.params.put("photoUrl",AppConfig.aliYunAvatarUrl+observer.userId+"_"+time+".jpg");
        Action1<Integer> successHandler = this::dispatchUpdateInfo;
        Action1<Throwable> errorHandler = throwable -> dispatchError(observer.payload, throwable);
        Subscription subscription=ApiClient.getInstance().updateInfo(successHandler,errorHandler,observer.params);
        // Stored under the original UPDATE_INFO payload, so isSubscribed reflects the save request
        // as well.
        observer.personInfoAction.subscribeWith(observer.payload,subscription);
    }

    final void dispatchUpdateInfo(Integer result) {
        observer.personInfoAction.dispatch(observer.personInfoAction.createAction(Action.UPDATE_INFO, Action.UPDATE_INFO, result));
    }

    private void dispatchError(ActionPayload action, Throwable throwable) {
        observer.personInfoAction.dispatchError(action, throwable);
    }

    /**
     * Either exception may be null, and both may be set; each non-null one is dispatched as an error
     * of the payload with its own message, which the screen shows.
     */
    public void handleUploadFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException){
        // 请求异常
        if (clientException != null) {
            // 本地异常如网络异常等
            clientException.printStackTrace();
            dispatchError(observer.payload, new Throwable(AppUtils.getStringById(R.string.upload_avatar_failure)));
        }
        if (serviceException != null) {
            // 服务异常
            dispatchError(observer.payload, new Throwable(serviceException.getRawMessage()));
        }
    }

}
