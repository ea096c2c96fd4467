/*
 * Runs the account requests (changing phone, registering, setting a password and recovering one)
 * as subscriptions to ApiClient calls, and turns their outcomes into dispatched actions. Each
 * public method builds an ActionPayload for its type and returns at once if a request of that type
 * is already subscribed, so a repeat call while one is running is dropped rather than duplicated.
 * Phone numbers are checked locally and Base64-encoded before sending. A failed check does not
 * throw: it fetches a string resource asynchronously, and ChangePhoneResultCallback passes that
 * string to failWith. Small callback classes route each success value or Throwable back into the
 * matching package-private method here.
 */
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

    /**
     * Emptiness is checked before format, so a blank phone gets the empty-number message rather
     * than the format message. The code argument is sent as given, with no local check.
     */
    @SuppressWarnings("unchecked")
    public void changePhone(int userId, String phone, String code) {
        ActionPayload actionPayload = createAction("change_phone");
        if (isSubscribed(actionPayload)) {
            return;
        }
        String base64Phone;
        if (TextUtils.isEmpty(phone)) {
            dispatchErrorResource(actionPayload, R.string.phonenumble_null, "change_phone");
            return;
        }
        if (!AppUtils.isValidPhone(phone)) {
            dispatchErrorResource(actionPayload, R.string.input_right_phone, "change_phone");
            return;
        }
        base64Phone = AppUtils.base64Encode(phone);
        subscribeWith(actionPayload, ApiClient.getInstance().changePhone(ChangePhoneIntegerCallback.create(this), ChangePhoneErrorCallback.create(this, actionPayload), userId, base64Phone, code));
    }

    /*package*/
    void changePhoneSuccess(Integer result) {
        // Builds a fresh action rather than reusing the request payload, with the same string as
        // both action type and data key.
        dispatch(createAction("change_phone", "change_phone", result));
    }

    /*package*/
    final void changePhoneError(ActionPayload actionPayload, Throwable error) {
        dispatchError(actionPayload, error);
    }

    /**
     * Validation messages are loaded through ApiClient.getString as a subscription on the same
     * payload, so listeners receive the error asynchronously, via failWith, rather than during
     * this call.
     */
    private void dispatchErrorResource(ActionPayload actionPayload, int stringRes, String actionType) {
        subscribeWith(actionPayload, ApiClient.getInstance().getString(ChangePhoneResultCallback.create(this, actionPayload, actionType), stringRes));
    }

    /*package*/
    void failWith(ActionPayload payload, String actionType, String msg) {
        // Wraps the message so a handler can read the text from getMessage and the action type
        // from the cause's message. For example, register with an empty phone yields a Throwable
        // whose cause's message is "register".
        dispatchError(payload, new Throwable(msg, new Throwable(actionType)));
    }

    /**
     * Checks run in the order empty phone, empty code, phone format, so an empty phone and an
     * empty code together report only the phone message.
     */
    public void register(String phone, String code, String confirmCode) {
        String base64Phone;
        ActionPayload actionPayload = createAction("register");
        if (isSubscribed(actionPayload)) {
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            dispatchErrorResource(actionPayload, R.string.phonenumble_null, "register");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            dispatchErrorResource(actionPayload, R.string.code_null, "register");
            return;
        }
        if (!AppUtils.isValidPhone(phone)) {
            dispatchErrorResource(actionPayload, R.string.input_right_phone, "register");
            return;
        }
        base64Phone = AppUtils.base64Encode(phone);
        subscribeWith(actionPayload, ApiClient.getInstance().register(RegisterResultCallback.create(this), RegisterErrorCallback.create(this, actionPayload), base64Phone, code));
    }

    /*package*/
    void registerSuccess(HttpResult result) {
        dispatch(createAction("register", "register", result));
    }

    final void registerError(ActionPayload actionPayload, Throwable error) {
        dispatchError(actionPayload, error);
    }

    /**
     * The userId is sent as a string (42 becomes "42"), and pwd is passed as given, with no local
     * check.
     */
    @SuppressWarnings("unchecked")
    public void setPassword(int userId, String pwd) {
        ActionPayload actionPayload = createAction("set_pwd");
        if (isSubscribed(actionPayload)) {
            return;
        }
        subscribeWith(actionPayload, ApiClient.getInstance().setPassword(SetPwdIntegerCallback.create(this), SetPwdErrorCallback.create(this, actionPayload), userId + "", pwd));
    }

    /*package*/
    void setPwdSuccess(Integer result) {
        dispatch(createAction("set_pwd", "set_pwd", result));
    }

    final void setPwdError(ActionPayload actionPayload, Throwable error) {
        dispatchError(actionPayload, error);
    }

    /**
     * Unlike register, the phone format is checked before the code, and the code must match
     * inputCode exactly before any request is made.
     */
    public void findPassword(String phone, String code, String inputCode) {
        ActionPayload actionPayload = createAction("find_pwd");
        if (isSubscribed(actionPayload)) {
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            dispatchErrorResource(actionPayload, R.string.phonenumble_null, "find_pwd");
            return;
        }
        if (!AppUtils.isValidPhone(phone)) {
            dispatchErrorResource(actionPayload, R.string.input_right_phone, "find_pwd");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            dispatchErrorResource(actionPayload, R.string.code_null, "find_pwd");
            return;
        }
        // A null inputCode fails equals and reports the wrong-code message; code is already known
        // to be non-empty here.
        if (!code.equals(inputCode)) {
            dispatchErrorResource(actionPayload, R.string.code_wrong, "find_pwd");
            return;
        }
        phone = AppUtils.base64Encode(phone);
        subscribeWith(actionPayload, ApiClient.getInstance().findPassword(FindPwdIntegerCallback.create(this), FindPwdErrorCallback.create(this, actionPayload), phone, code));
    }

    /*package*/
    void findPwdSuccess(Integer result) {
        dispatch(createAction("find_pwd", "find_pwd", result));
    }

    final void findPwdError(ActionPayload actionPayload, Throwable error) {
        dispatchError(actionPayload, error);
    }
}
