/*
 * Password login, code login and SMS code requests follow one pattern. Each creates the action,
 * returns if isSubscribed reports it, and validates input in a fixed order. It then subscribes to
 * an ApiClient call, passing a success handler and an error handler bound to this instance. Those
 * handler classes call back into the package-private publish and error methods, which dispatch the
 * result or the error.
 */
package com.norleren.musicbank.actions;

import android.content.Context;
import android.text.TextUtils;

import com.norleren.musicbank.R;
import com.norleren.musicbank.http.ApiClient;
import com.norleren.musicbank.model.PersonInfo;
import com.norleren.musicbank.utils.AppUtils;

/**
 * Handles login, code registration and SMS requests. Each validation failure is reported as an
 * error through dispatchErrorResource instead of calling the API.
 */
public class LoginAction extends BaseAction implements Action {

    private LoginAction() {
    }

    private LoginAction(Context context) {
        super(context);
    }

    public static LoginAction create() {
        return new LoginAction();
    }

    public static LoginAction create(Context context) {
        return new LoginAction(context);
    }

    /**
     * Checks run in order and only the first failure is reported: empty phone, then invalid phone,
     * then empty password. The phone number is sent as entered here, while register and sendSms
     * send it Base64-encoded.
     */
    public void login(String phoneNumble, String password) {
        ActionPayload action = createAction("login_psd");
        if (isSubscribed(action)) return;
        if (TextUtils.isEmpty(phoneNumble)) {
            dispatchErrorResource(action, R.string.phonenumble_null);
        } else if (!AppUtils.isValidPhone(phoneNumble)) {
            dispatchErrorResource(action, R.string.input_right_phone);
        } else if (TextUtils.isEmpty(password)) {
            dispatchErrorResource(action, R.string.password_null);
        } else {
            subscribeWith(action, ApiClient.getInstance().loginWithPassword(LoginSuccessHandler.create(this), LoginErrorHandler.create(this, action), phoneNumble, password));
        }
    }

    void publishLogin(PersonInfo person) {
        dispatch(createAction("login_psd", "login_psd",
                person));
    }

    final void onLoginError(ActionPayload action, Throwable error) {
        dispatchError(action, error);
    }

    /**
     * Passes the same login_psd type to isSubscribed as login does. The phone is encoded through
     * AppUtils.base64Encode before the code checks, and an empty encoding is reported like an
     * empty phone.
     */
    public void register(String phoneNumble, String code, String confirmCode) {
        ActionPayload action = createAction("login_psd");
        if (isSubscribed(action)) return;

        if (TextUtils.isEmpty(phoneNumble)) {
            dispatchErrorResource(action, R.string.phonenumble_null);
        } else if (!AppUtils.isValidPhone(phoneNumble)) {
            dispatchErrorResource(action, R.string.input_right_phone);
        } else {
            String phone = AppUtils.base64Encode(phoneNumble);
            if (TextUtils.isEmpty(phone)) {
                dispatchErrorResource(action, R.string.phonenumble_null);
            } else if (TextUtils.isEmpty(code)) {
                dispatchErrorResource(action, R.string.code_null);
            } else if (TextUtils.isEmpty(confirmCode) || !confirmCode.equals(code)) {
                dispatchErrorResource(action, R.string.code_wrong);
            } else {
                subscribeWith(action, ApiClient.getInstance().loginWithCode(LoginInfoHandler.create(this), LoginCodeErrorHandler.create(this, action), phone, code));
            }
        }

    }

    /**
     * Builds the action from the same arguments as publishLogin, so a code login result and a
     * password login result differ only in the PersonInfo they carry.
     */
    void publishRegister(PersonInfo person) {
        dispatch(createAction("login_psd", "login_psd",
                person));
    }

    final void onRegisterError(ActionPayload action, Throwable error) {
        dispatchError(action, error);
    }

    /**
     * The cause's message is login_psd for every failure, including sendSms failures whose action
     * type differs.
     */
    void fail(ActionPayload action, String message) {
        dispatchError(action, new Throwable(message, new Throwable("login_psd")));
    }

    /**
     * Fetches the string for resId through getString. LoginFailureHandler then passes it to fail
     * as an error for action.
     */
    public void dispatchErrorResource(ActionPayload action, int resId) {
        // The handler captures the original action, so the error text that arrives later is
        // reported against the request that failed validation.
        subscribeWith(action, ApiClient.getInstance().getString(LoginFailureHandler
                .create(this, action), resId));
    }

    /**
     * actionType is the action type for both the guard and the published result, so the caller
     * chooses which listeners receive the response.
     */
    public void sendSms(String phoneNumble, int smsFunctionType, int smsSceneType, String actionType) {
        ActionPayload action = createAction(actionType);
        if (isSubscribed(action)) return;

        if (TextUtils.isEmpty(phoneNumble)) {
            dispatchErrorResource(action, R.string.phonenumble_null);
        } else if (!AppUtils.isValidPhone(phoneNumble)) {
            dispatchErrorResource(action, R.string.input_right_phone);
        } else {
            final String phone = AppUtils.base64Encode(phoneNumble);
            if (TextUtils.isEmpty(phone)) {
                dispatchErrorResource(action, R.string.phonenumble_null);
            } else {
                // smsFunctionType and smsSceneType are passed through unchecked.
                // LoginRequestHandler keeps actionType so that publishSms can reuse it.
                subscribeWith(action, ApiClient.getInstance().getCode(LoginRequestHandler.create(this, actionType), LoginSmsErrorHandler.create(this, action), phone, smsFunctionType, smsSceneType));
            }
        }
    }

    /**
     * actionType is given to createAction as both the type and the key argument.
     */
    void publishSms(String actionType, String message) {
        dispatch(createAction(actionType, actionType, message));
    }

    void onSmsError(ActionPayload action, Throwable error) {
        dispatchError(action, error);
    }
}
