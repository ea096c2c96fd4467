/*
 * Lets a user sign in with a phone number and either a password or an SMS code. onClick reads the
 * phone field and, depending on isCodeLogin, sends login or register through LoginAction, while
 * showRightPage relabels the same widgets for the current mode. Results arrive as store events. A
 * CodeStore event saves the received code for a later code login, and a PersonInfoStore login
 * event keeps the person info, starts an IM login and closes the screen. On IM success the session
 * is saved, the app-wide ID, PHONE and NAME are set and the info is posted; the SMS button's
 * countdown subscription is stopped by cancelCountdown and onDestroy.
 */
package com.norleren.musicbank.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.mobileim.channel.event.IWxCallback;
import com.norleren.musicbank.R;
import com.norleren.musicbank.actions.ErrorAction;
import com.norleren.musicbank.actions.LoginAction;
import com.norleren.musicbank.dispatcher.Dispatcher2;
import com.norleren.musicbank.dispatcher.ViewDispatch;
import com.norleren.musicbank.global.MusicBankApp;
import com.norleren.musicbank.http.APIException;
import com.norleren.musicbank.model.PersonInfo;
import com.norleren.musicbank.store.BaseStore;
import com.norleren.musicbank.store.CodeStore;
import com.norleren.musicbank.store.PersonInfoStore;
import com.norleren.musicbank.store.StoreChangeEvent;
import com.norleren.musicbank.utils.AppUtils;
import com.norleren.musicbank.utils.CountdownUtils;
import com.norleren.musicbank.utils.ToastUtils;
import com.norleren.musicbank.ywim.IMManager;

import java.util.Arrays;
import java.util.List;

import rx.Subscriber;

public class LoginActivity extends ToolbarActivity
        implements IWxCallback, ViewDispatch {

    public static final String AUTO_LOGIN_STATE_ACTION = "com.norleren.musicbank.autologin";
    @BindView(R.id.tv_main_title_center)
    TextView mTvMainTitleCenter;
    @BindView(R.id.toolbar_main)
    Toolbar mToolbarMain;
    @BindView(R.id.et_input_phone)
    EditText mEtInputPhone;
    @BindView(R.id.et_input_password)
    EditText mEtInputPassword;
    @BindView(R.id.bt_login)
    Button mBtLogin;
    @BindView(R.id.tv_login_code)
    TextView mTvLoginCode;
    @BindView(R.id.tv_forgot_password)
    TextView mTvForgotPassword;
    @BindView(R.id.tv_get_code)
    TextView mTvGetCode;
    @BindView(R.id.til_input_psd)
    TextInputLayout mTilInputPsd;
    @BindView(R.id.til_input_phone)
    TextInputLayout mTilInputPhone;

    /**
     * False means password mode. It is toggled by tv_login_code and read by onClick and
     * showRightPage.
     */
    private boolean isCodeLogin = false;
    /**
     * Seeded from the "phone" extra, refreshed from the phone field on every click, and written
     * back to that field by showRightPage.
     */
    private String mPhone;
    /**
     * Filled from CodeStore for a "login_code" action. It stays null until that event arrives and
     * is passed to register in code mode.
     */
    private String mCode;
    /**
     * Countdown subscription for the SMS button. It is replaced on each accepted getCode call and
     * unsubscribed by cancelCountdown and onDestroy.
     */
    private Subscriber<Integer> mSubscriber;
    /**
     * Passed to CountdownUtils as the countdown's third argument on every SMS request.
     */
    private int mTime = 60;
    /**
     * Set only in onStoreChanged on a "login_psd" event. Both loginIM and onSuccess read it, so
     * they rely on that event having arrived first.
     */
    private PersonInfo mPersonInfo;

    private CodeStore mCodeStore;
    private PersonInfoStore mPersonStore;
    private List<BaseStore> mStores;

    /**
     * Starts from the application context, which is not an activity, so FLAG_ACTIVITY_NEW_TASK is
     * needed for startActivity to accept the intent.
     */
    public static void go2Login() {
        Context context = MusicBankApp.getContext();
        Intent intent = new Intent(context, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before showRightPage, which writes to the bound views.
        ButterKnife.bind(this);

        // 读取传入的手机号
        Intent intent = getIntent();
        if (intent != null) {
            mPhone = intent.getStringExtra("phone");
        }

        showRightPage();
    }

    @Override
    protected int getMenu() {
        return R.menu.toolbar_register;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_login;
    }

    @Override
    protected boolean canBack() {
        return true;
    }

    @Override
    protected Toolbar getToolbar() {
        return mToolbarMain;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Opens registration with the typed phone and mode 0. The superclass result is still
        // returned for every item, including this one.
        if (item.getItemId() == R.id.menu_action_register) {
            RegisterActivity.go2Register(
                    mEtInputPhone.getText().toString().trim(),
                    0
            );
        }
        return super.onOptionsItemSelected(item);
    }

    @SuppressWarnings("ConstantConditions")
    @OnClick({R.id.tv_get_code, R.id.bt_login, R.id.tv_login_code, R.id.tv_forgot_password})
    public void onClick(View v) {
        // Read before the switch so every branch uses the current text. Even a mode toggle keeps
        // it, because showRightPage writes it back.
        mPhone = mEtInputPhone.getText().toString().trim();
        switch (v.getId()) {
            case R.id.tv_get_code: // 获取短信验证码
                getCode();
                break;
            case R.id.bt_login:
                String psd = mEtInputPassword.getText().toString().trim();
                // In code mode the second field holds the entered code. register receives it
                // together with mCode from CodeStore.
                if (isCodeLogin) {
                    LoginAction.create(this).register(mPhone, psd, mCode);
                } else {
                    LoginAction.create(this).login(mPhone, psd);
                }
                break;
            case R.id.tv_login_code: // 切换登录方式
                // Toggling rebuilds the page, and showRightPage clears the second field, so
                // nothing typed carries over between modes.
                isCodeLogin = !isCodeLogin;
                showRightPage();
                break;
            case R.id.tv_forgot_password:
                // In code mode this link offers a voice code instead. The dialog's confirm button
                // calls onVoiceCodeConfirm.
                if (isCodeLogin) { // 获得语音验证码
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setMessage(R.string.getting_voice_code)
                            .setPositiveButton(
                                    "确定",
                                    this::onVoiceCodeConfirm
                            ).create().show();
                } else {
                    // 忘记密码跳转到注册界面, 并且传递phone
                    RegisterActivity.go2Register(
                            mPhone,
                            1
                    );
                }
                break;
        }
    }

    /**
     * Sends the code request with 2 where getCode uses 1. Both pass "login_code", the action name
     * onStoreChanged matches for CodeStore, so either reply fills mCode the same way.
     */
    final void onVoiceCodeConfirm(DialogInterface dialog, int which) {
        LoginAction.create(this).sendSms(
                mPhone,
                2,
                -1,
                "login_code"
        );
        dialog.dismiss();
    }

    // 发送短信验证码
    private void getCode() {
        // Checks for an empty number first, then the format via AppUtils.isValidPhone. Only a
        // valid number starts the countdown and the SMS request.
        if (TextUtils.isEmpty(mPhone)) {
            ToastUtils.showShortRes(R.string.phonenumble_null);
        } else if (!AppUtils.isValidPhone(mPhone)) {
            ToastUtils.showShortRes(R.string.input_right_phone);
        } else {
            // A fresh subscriber is built for each request. Each value it receives is shown as,
            // for example, "42s", and on completion the button is re-enabled and gets its original
            // label back.
            mSubscriber = new Subscriber<Integer>() {
                @Override
                public void onCompleted() {
                    mTvGetCode.setEnabled(true);
                    mTvGetCode.setText(R.string.get_code);
                }

                @Override
                public void onError(Throwable e) { }

                @Override
                public void onNext(Integer integer) {
                    setCountdownText(integer);
                }

                public void setCountdownText(Integer value) {
                    mTvGetCode.setText(value + "s");
                }
            };
            // The button is disabled at subscription, so it is already off before the first value
            // is shown.
            CountdownUtils.countdown(0, 1L, mTime)
                    .doOnSubscribe(this::disableGetCodeButton)
                    .subscribe(mSubscriber);

            // Sent after the countdown starts, so the button stays disabled while the request is
            // in flight.
            LoginAction.create(this).sendSms(
                    mPhone,
                    1,
                    -1,
                    "login_code"
            );
        }
    }

    final void disableGetCodeButton() {
        mTvGetCode.setEnabled(false);
    }

    private void showRightPage() {
        // Both modes reuse the same widgets, and resetting the second field stops a password from
        // appearing as a code or the reverse.
        mEtInputPhone.setText(mPhone);
        mEtInputPassword.setText("");
        if (isCodeLogin) { // 验证码登录
            mTvMainTitleCenter.setText(getString(R.string.login_code));
            mTvGetCode.setVisibility(View.VISIBLE);
            mTvForgotPassword.setText(getString(R.string.login_voice_code));
            mTvLoginCode.setText(getString(R.string.login_password));
            mTilInputPsd.setHint(getString(R.string.login_input_code));
        } else { // 密码登录
            mTvMainTitleCenter.setText(getString(R.string.login_password));
            mTvGetCode.setVisibility(View.GONE);
            mTvForgotPassword.setText(getString(R.string.login_forgot_password));
            mTvLoginCode.setText(getString(R.string.login_code));
            mTilInputPsd.setHint(getString(R.string.login_input_psd));
        }
    }

    @Nullable
    @Override
    public List<BaseStore> getStoreListToRegister() {
        // Caches the store singletons. onViewRegistered, onStoreChanged and
        // getStoreListToUnRegister all read these fields, so they depend on this having run first.
        mPersonStore = PersonInfoStore.getInstance();
        mCodeStore = CodeStore.getInstance();
        mStores = Arrays.asList(mPersonStore, mCodeStore);
        return mStores;
    }

    @Override
    public void onStoreChanged(@NonNull StoreChangeEvent event) {
        // The store id selects the store and the action type selects the request, so other actions
        // reported by the same stores are ignored.
        String action = event.getAction().getType();
        switch (event.getStoreId()) {
            case "PersonInfoStore": // 登录成功
                if (action.equals("login_psd")) {
                    // Keeps the info for onSuccess, then starts the IM login. The screen is closed
                    // without waiting for the IM result.
                    mPersonInfo = mPersonStore.getPersonInfo();
                    loginIM();
                    finish();
                }
                break;
            case "CodeStore": // 获取到短信验证码
                if (action.equals("login_code")) {
                    mCode = mCodeStore.getCode();
                }
                break;
        }
    }

    private void loginIM() {
        // The IM password is the md5 of the phone followed by a fixed string, so it can be rebuilt
        // from the phone alone.
        String phone = mPersonInfo.getPhone();
        // 密码规则: phone+加密串, 再md5加密
        String ps = phone + "YOUR_IM_PASSWORD_SALT";
        String md5Psd = AppUtils.md5(ps);
        // IM登录
        IMManager.getInstance().initKit(phone);
        IMManager.getInstance().login(phone, md5Psd, this);
    }

    @Override
    public void onViewRegistered() {
        // Registers the two stores cached by getStoreListToRegister.
        mPersonStore.register();
        mCodeStore.register();
    }

    @Override
    public void onViewUnregistered() { }

    @Override
    public void onError(@NonNull ErrorAction errorAction) {
        // Re-enables the SMS button on any reported error, so a new code can be requested.
        mTvGetCode.setEnabled(true);
        Throwable throwable = errorAction.get("error_throwable");
        // Codes other than those two show the server's message. Non-API throwables show their own
        // message, and only when it is non-empty.
        if (throwable instanceof APIException) {
            switch (((APIException) throwable).getCode()) {
                case 4017: // 手机号码错误
                    ToastUtils.showShortRes(R.string.wrong_phone);
                    break;
                case 4018: // 密码错误
                    ToastUtils.showShortRes(R.string.wrong_password);
                    break;
                default:
                    ToastUtils.showShort(((APIException) throwable).getMsg());
                    break;
            }
        } else {
            String errorMsg = throwable.getMessage();
            if (!TextUtils.isEmpty(errorMsg)) {
                ToastUtils.showLong(errorMsg);
            }
        }
    }

    @Nullable
    @Override
    public List<BaseStore> getStoreListToUnRegister() {
        // Returns the same list built in getStoreListToRegister, or null if that never ran.
        return mStores;
    }

    @Override
    public void onSuccess(Object... objects) {
        String realname = mPersonInfo.getRealname();
        String phone = mPersonInfo.getPhone();
        int id = mPersonInfo.getId();
        // 保存到本地
        AppUtils.saveUserSession(phone, id, realname);
        MusicBankApp.ID = id;
        MusicBankApp.PHONE = phone;
        MusicBankApp.NAME = realname;
        Dispatcher2.getInstance().post(mPersonInfo);
        finish();
    }

    @Override
    public void onError(int i, String s) {
        cancelCountdown();
        ToastUtils.showLong(s);
    }

    @Override
    public void onProgress(int i) { }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the IM login callback that loginIM registered with this activity.
        IMManager.getInstance().clearLoginCallback();
        // Stops the countdown so it no longer updates the button of a destroyed screen.
        if (mSubscriber != null && !mSubscriber.isUnsubscribed()) {
            mSubscriber.unsubscribe();
        }
        AppUtils.clearInputMethodViews(this);
    }

    /**
     * Works whether or not a countdown was started: a null or already unsubscribed subscriber is
     * skipped, and the button is reset in every case.
     */
    public void cancelCountdown() {
        if (mSubscriber != null && !mSubscriber.isUnsubscribed()) {
            mSubscriber.unsubscribe();
        }
        mTvGetCode.setEnabled(true);
        mTvGetCode.setText(R.string.get_code);
    }
}
