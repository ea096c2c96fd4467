/*
 * Two-step phone-number change screen driven by store events. First the current number, passed in
 * the intent and shown read-only, is checked. Get-code sends an SMS request and starts a
 * countdown, and CodeStore reports the code into mCode. A matching entry moves mStatus from -10 to
 * 10 and unlocks the field for a new number. The same buttons then request a code for the new
 * number and, on a match, send changePhone. When RegisterStore reports change_phone, the activity
 * saves the number, posts ChangePhoneEvent and finishes.
 */
package com.norleren.musicbank.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norleren.musicbank.R;
import com.norleren.musicbank.actions.AccountActions;
import com.norleren.musicbank.actions.ErrorAction;
import com.norleren.musicbank.actions.LoginAction;
import com.norleren.musicbank.dispatcher.Dispatcher2;
import com.norleren.musicbank.dispatcher.ViewDispatch;
import com.norleren.musicbank.global.MusicBankApp;
import com.norleren.musicbank.http.APIException;
import com.norleren.musicbank.model.ChangePhoneEvent;
import com.norleren.musicbank.store.BaseStore;
import com.norleren.musicbank.store.CodeStore;
import com.norleren.musicbank.store.RegisterStore;
import com.norleren.musicbank.store.StoreChangeEvent;
import com.norleren.musicbank.utils.AppUtils;
import com.norleren.musicbank.utils.CountdownUtils;
import com.norleren.musicbank.utils.ToastUtils;

import java.util.Arrays;
import java.util.List;

import rx.Subscriber;

/**
 * 更换手机号界面
 */
public class ChangePhoneActivity extends ToolbarActivity implements ViewDispatch {

    @BindView(R.id.toolbar_main)
    Toolbar mToolbarMain;
    @BindView(R.id.tv_main_title_center)
    TextView mTvMainTitleCenter;
    @BindView(R.id.et_original_phone)
    EditText mEtOriginalPhone;
    @BindView(R.id.tv_change_get_code)
    TextView mTvChangeGetCode;
    @BindView(R.id.et_change_input_code)
    EditText mEtChangeInputCode;
    @BindView(R.id.bt_bind_new_phone)
    Button mBtBindNewPhone;
    @BindView(R.id.tv_contact_service_number)
    TextView mTvContactServiceNumber;
    @BindView(R.id.tv_use_voice_code)
    TextView mTvUseVoiceCode;
    private String mPhone;//手机号
    private CodeStore mCodeStore;//短信验证码
    private RegisterStore mRegisterStore;//修改手机号
    private String mCode;//验证码
    private Subscriber<Integer> mSubscriber;//倒计时订阅
    /**
     * Phase flag: -10 until the original number is verified, then 10; it is also passed with every
     * SMS request.
     */
    private int mStatus = -10;
    private List<BaseStore> mStores;//数据集合
    private boolean isNewPhone;//标记是否是新手机号
    private int mId;//用户id

    @Override
    protected int getMenu() {
        return 0;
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
    protected int getLayout() {
        return R.layout.activity_change_phone;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        mTvMainTitleCenter.setText(R.string.change_phone);
        mEtOriginalPhone.setFocusable(false);//设置输入框不可点击
        mEtOriginalPhone.setFocusableInTouchMode(false);//设置输入框不可获得焦点
        Intent intent = getIntent();
        if (intent != null) {
            mPhone = intent.getStringExtra("user_phone");
            // A missing or zero user_id falls back to MusicBankApp.ID.
            mId = intent.getIntExtra("user_id", 0);
            if (mId == 0)
                mId = MusicBankApp.ID;
            mEtOriginalPhone.setText(mPhone);
        }
    }


    @OnClick({R.id.tv_change_get_code, R.id.bt_bind_new_phone, R.id.tv_use_voice_code})
    public void onClick(View v) {
        // Reread on each click so requests use whatever the field shows now; in the first phase
        // that is the read-only original number.
        mPhone = mEtOriginalPhone.getText().toString().trim();
        switch (v.getId()) {
            case R.id.tv_change_get_code://获取验证码
                getCode();
                break;
            case R.id.bt_bind_new_phone://绑定手机
                String code = mEtChangeInputCode.getText().toString().trim();
                // The code is checked locally against the one CodeStore delivered; before any code
                // arrives mCode is null, so every attempt shows wrong_code.
                if (TextUtils.isEmpty(code) || TextUtils.isEmpty(mCode) || !mCode.equals(code)) {
                    ToastUtils.showShortRes(R.string.wrong_code);
                    break;
                }
                // While mStatus is -10, the first matching code only switches the screen to
                // new-number entry; after change() sets it to 10, a match calls changePhone.
                if (mStatus > 0) {
                    AccountActions.create().changePhone(mId, mPhone, code);
                } else {
                    change();//更改手机号时验证原手机号
                }
                break;
            case R.id.tv_use_voice_code:
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage(R.string.getting_voice_code);
                // The method reference fits DialogInterface.OnClickListener, so confirming calls
                // sendVoiceCode with the dialog.
                builder.setPositiveButton("确定", this::sendVoiceCode);
                builder.create().show();
                break;
        }
    }

    final void sendVoiceCode(DialogInterface dialog, int which) {
        // Uses the same change_code action type that onStoreChanged matches to read the code; the
        // second argument is 2 here and 1 in getCode, and no countdown is started.
        LoginAction.create().sendSms(mPhone, 2, mStatus, "change_code");

        dialog.dismiss();
    }

    /**
     * 获取验证码
     */
    private void getCode() {
        // An empty or badly formatted number is rejected before any countdown or request starts.
        if (TextUtils.isEmpty(mPhone))
            ToastUtils.showShortRes(R.string.phonenumble_null);
        else if (!AppUtils.isValidPhone(mPhone))
            ToastUtils.showShortRes(R.string.input_right_phone);
        else {
            // A new Subscriber is created for each request and stored, so change(), onError and
            // onDestroy can stop this countdown.
            mSubscriber = new Subscriber<Integer>() {
                @Override
                public void onCompleted() {
                    mTvChangeGetCode.setEnabled(true);
                    mTvChangeGetCode.setText(R.string.get_code);
                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(Integer num) {//接收倒计时
                    setCountdownText(num);
                }

                public void setCountdownText(Integer num) {
                    // Shows the remaining count with an s suffix, for example 42 becomes 42s.
                    mTvChangeGetCode.setText(num + "s");
                }
            };
            /*
             * 倒计时
             */
            CountdownUtils.countdown(0, 1L, 60).doOnSubscribe(this::disableGetCodeButton)
                    .subscribe(mSubscriber);
            // By this point doOnSubscribe has already disabled the button, so a second request
            // cannot start while this countdown runs.
            LoginAction.create().sendSms(mPhone, 1, mStatus, "change_code");//发送请求
        }
    }

    final void disableGetCodeButton() {
        mTvChangeGetCode.setEnabled(false);
    }

    /**
     * 更改手机号时验证原手机号
     */
    public void change() {
        // Setting 10 here is what makes the next matching code call changePhone; the field becomes
        // editable and empty so the new number can be typed.
        mStatus = 10;
        mTvContactServiceNumber.setVisibility(View.GONE);
        mEtOriginalPhone.setFocusable(true);
        mEtOriginalPhone.setFocusableInTouchMode(true);
        mEtOriginalPhone.requestFocus();
        mEtOriginalPhone.setText(null);
        mEtChangeInputCode.setText(null);
        mPhone = null;
        mBtBindNewPhone.setText(R.string.confirm_bind);
        if (mSubscriber != null)
            mSubscriber.unsubscribe();
        mTvChangeGetCode.setEnabled(true);
        mTvChangeGetCode.setText(R.string.get_code);
    }

    @Nullable
    @Override
    public List<BaseStore> getStoreListToRegister() {
        // getStoreListToUnRegister returns this same list, so registering and unregistering cover
        // the same two stores.
        mCodeStore = CodeStore.getInstance();
        mRegisterStore = RegisterStore.getInstance();
        mStores = Arrays.<BaseStore>asList(mCodeStore, mRegisterStore);
        return mStores;
    }

    @Nullable
    @Override
    public List<BaseStore> getStoreListToUnRegister() {
        return mStores;
    }

    @Override
    public void onStoreChanged(@NonNull StoreChangeEvent event) {
        String action = event.getAction().getType();
        // Only these two store ids and their single action types are handled; every other event
        // falls through unchanged.
        switch (event.getStoreId()) {
            case "CodeStore":
                if (action.equals("change_code")) {
                    mCode = mCodeStore.getCode();//获取到验证码
                }
                break;
            case "RegisterStore":
                if (action.equals("change_phone")) {
                    // mPhone holds the number from the last click, which is the new number entered
                    // in the second phase.
                    AppUtils.saveUserCredentials(mPhone, mId);//保存新手机号
                    Dispatcher2.getInstance().post(new ChangePhoneEvent(mPhone));
                    finish();
                }
                break;
        }
    }

    @Override
    public void onViewRegistered() {

    }

    @Override
    public void onViewUnregistered() {

    }

    @Override
    public void onError(@NonNull ErrorAction action) {
        // Resets only when a countdown was ever started, restoring the get_code text even if the
        // countdown is still running.
        if (mSubscriber != null) {//还原计时器
            mSubscriber.unsubscribe();
            mTvChangeGetCode.setEnabled(true);
            mTvChangeGetCode.setText(R.string.get_code);
        }
        // Any error discards the received code, so bind attempts fail until a new code arrives.
        mCode = null;
        Throwable throwable = action.get("error_throwable");
        String msg;
        // APIException carries a server message through getMsg, other throwables use getMessage,
        // and an empty message shows no toast.
        if (throwable instanceof APIException) {
            msg = ((APIException) throwable).getMsg();
        } else {
            msg = throwable.getMessage();
        }
        if (!TextUtils.isEmpty(msg))
            ToastUtils.showShort(msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a still-running countdown so it no longer updates the views of a destroyed
        // activity.
        if (mSubscriber != null && !mSubscriber.isUnsubscribed())
            mSubscriber.unsubscribe();
        AppUtils.clearInputMethodViews(this);
    }
}
