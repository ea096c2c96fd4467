package com.norleren.musicbank.actions;

import android.text.TextUtils;

import com.norleren.musicbank.R;
import com.norleren.musicbank.http.ApiClient;
import com.norleren.musicbank.model.HttpResult;
import com.norleren.musicbank.utils.AppUtils;

public class AccountActions extends BaseAction implements Action {

    public static AccountActions create() {
        return new AccountActions();
    }

    @SuppressWarnings("unchecked")
    public void changePhone(int train, String prisCodeRes, String codeDes) {
        ActionPayload createAction = createAction("change_phone");
        if (isSubscribed(createAction)) {
            return;
        }
        String base46Phone;
        if (TextUtils.isEmpty(prisCodeRes)) {
            sendChangePhoneRequest(createAction, R.string.phonenumble_null, "change_phone");
            return;
        }
        if (!AppUtils.isValidPhone(prisCodeRes)) {
            sendChangePhoneRequest(createAction, R.string.input_right_phone, "change_phone");
            return;
        }
        base46Phone = AppUtils.base64Encode(prisCodeRes);
        subscribeWith(createAction, ApiClient.getInstance().changePhone(ChangePhoneIntegerCallback.create(this), ChangePhoneErrorCallback.create(this, createAction), train, base46Phone, codeDes));
    }

    /*package*/
    void changePhoneSuccess(Integer phone) {
        dispatch(createAction("change_phone", "change_phone", phone));
    }

    /*package*/
    final void changePhoneError(ActionPayload createAction, Throwable code) {
        dispatchError(createAction, code);
    }

    private void sendChangePhoneRequest(ActionPayload actionPayload, int stringRes, String action) {
        subscribeWith(actionPayload, ApiClient.getInstance().getString2(ChangePhoneResultCallback.create(this, actionPayload, action), stringRes));
    }

    /*package*/
    void failWith(ActionPayload payload, String action, String msg) {
        dispatchError(payload, new Throwable(msg, new Throwable(action)));
    }

    public void register(String phone, String code, String pwd) {
        String base64Phone;
        ActionPayload actionPayload = createAction("register");
        if (isSubscribed(actionPayload)) {
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            sendChangePhoneRequest(actionPayload, R.string.phonenumble_null, "register");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            sendChangePhoneRequest(actionPayload, R.string.code_null, "register");
            return;
        }
        if (!AppUtils.isValidPhone(phone)) {
            sendChangePhoneRequest(actionPayload, R.string.input_right_phone, "register");
            return;
        }
        base64Phone = AppUtils.base64Encode(phone);
        subscribeWith(actionPayload, ApiClient.getInstance().register(RegisterResultCallback.create(this), RegisterErrorCallback.create(this, actionPayload), base64Phone, code));
    }

    /*package*/
    void registerSuccess(HttpResult upImg) {
        dispatch(createAction("register", "register", upImg));
    }

    final void registerError(ActionPayload createAction, Throwable result) {
        dispatchError(createAction, result);
    }

    @SuppressWarnings("unchecked")
    public void setPassword(int mUserId, String pwd) {
        ActionPayload actionPayload = createAction("set_pwd");
        if (isSubscribed(actionPayload)) {
            return;
        }
        subscribeWith(actionPayload, ApiClient.getInstance().setPassword(SetPwdIntegerCallback.create(this), SetPwdErrorCallback.create(this, actionPayload), mUserId + "", pwd));
    }

    /*package*/
    void setPwdSuccess(Integer model) {
        dispatch(createAction("set_pwd", "set_pwd", model));
    }

    final void setPwdError(ActionPayload actionPayload, Throwable result) {
        dispatchError(actionPayload, result);
    }

    public void findPassword(String phone, String pwd, String rePwd) {
        ActionPayload actionPayload = createAction("find_pwd");
        if (isSubscribed(actionPayload)) {
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            sendChangePhoneRequest(actionPayload, R.string.phonenumble_null, "find_pwd");
            return;
        }
        if (!AppUtils.isValidPhone(phone)) {
            sendChangePhoneRequest(actionPayload, R.string.input_right_phone, "find_pwd");
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            sendChangePhoneRequest(actionPayload, R.string.code_null, "find_pwd");
            return;
        }
        if (!pwd.equals(rePwd)) {
            sendChangePhoneRequest(actionPayload, R.string.code_wrong, "find_pwd");
            return;
        }
        phone = AppUtils.base64Encode(phone);
        subscribeWith(actionPayload, ApiClient.getInstance().findPassword(FindPwdIntegerCallback.create(this), FindPwdErrorCallback.create(this, actionPayload), phone, pwd));
    }

    /*package*/
    void findPwdSuccess(Integer phone) {
        dispatch(createAction("find_pwd", "find_pwd", phone));
    }

    final void findPwdError(ActionPayload actionPayload, Throwable result) {
        dispatchError(actionPayload, result);
    }
}
