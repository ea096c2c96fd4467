/*
 * Drives phone-number registration: text or voice verification code, submit, then either finish
 * sign-up or move on to password setup. Clicks on the four bound views all land in onClick, which
 * reads the phone number first and then requests a code, submits registration, or asks before a
 * voice code. Results come back as store events: CodeStore supplies the code kept in mCode, and
 * RegisterStore supplies a result whose code picks the next step. The get-code button and
 * mSubscriber share countdown state; getCode starts it, and onError, cancelCountdown and onDestroy
 * stop it.
 */
package com.norleren.musicbank.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.mobileim.channel.event.IWxCallback;
import com.norleren.musicbank.R;
import com.norleren.musicbank.actions.AccountActions;
import com.norleren.musicbank.actions.ErrorAction;
import com.norleren.musicbank.actions.LoginAction;
import com.norleren.musicbank.dispatcher.Dispatcher2;
import com.norleren.musicbank.http.APIException;
import com.norleren.musicbank.model.HttpResult;
import com.norleren.musicbank.model.PersonInfo;
import com.norleren.musicbank.store.BaseStore;
import com.norleren.musicbank.store.CodeStore;
import com.norleren.musicbank.store.RegisterStore;
import com.norleren.musicbank.store.StoreChangeEvent;
import com.norleren.musicbank.ui.activity.MainActivity2;
import com.norleren.musicbank.utils.AppUtils;
import com.norleren.musicbank.utils.CountdownUtils;
import com.norleren.musicbank.utils.ToastUtils;
import com.norleren.musicbank.ywim.IMManager;

import java.util.Arrays;
import java.util.List;

import rx.Subscriber;

/**
 * 注册界面的Fragment
 */

public class RegisterFragment extends BaseFragment {

    @BindView(R.id.et_register_input_phone)
    EditText mEtRegisterInputPhone;
    @BindView(R.id.tv_register_get_code)
    TextView mTvRegisterGetCode;
    @BindView(R.id.et_register_input_code)
    EditText mEtRegisterInputCode;
    @BindView(R.id.bt_register_commit)
    Button mBtRegisterCommit;

    @BindView(R.id.tv_register_voice_code)
    TextView mTvRegisterVoiceCode;
    @BindView(R.id.cb_register_read_agree)
    CheckBox mCbRegisterReadAgree;
    @BindView(R.id.tv_user_agreement)
    TextView mTvUserAgreement;

    /**
     * Starts empty, so a registration submitted before CodeStore reports a code passes "" as the
     * third argument.
     */
    private String mCode = "";
    /**
     * Refreshed at the start of every onClick, so later steps (IM login, voice code) use the
     * number that was typed at the last click.
     */
    private String mPhone;
    private CodeStore mCodeStore;
    private RegisterStore mRegisterStore;
    /**
     * Countdown subscriber for the get-code button; null until the first valid code request.
     */
    private Subscriber<Integer> mSubscriber;
    private List<BaseStore> mStores;

    @Override
    protected int getLayout() {
        return R.layout.fragment_register;
    }

    @Override
    protected void init(View view) {
        // The agreement box starts checked, so commit works unless the user unticks it.
        mCbRegisterReadAgree.setChecked(true);
    }

    @Override
    protected void initLazyView(@Nullable Bundle savedInstanceState) {
    }

    @Nullable
    @Override
    public List<BaseStore> getStoreListToRegister() {
        // Store fields are filled here, so onStoreChanged relies on this list having been
        // requested before any event arrives.
        mCodeStore = CodeStore.getInstance();
        mRegisterStore = RegisterStore.getInstance();
        mStores = Arrays.asList(mCodeStore, mRegisterStore);
        return mStores;
    }

    @Nullable
    @Override
    public List<BaseStore> getStoreListToUnRegister() {
        // Returns null rather than a list of stores to unregister.
        return null;
    }

    @Override
    public void onStoreChanged(@NonNull StoreChangeEvent event) {
        // Event type and store id are both plain strings, so a case-sensitive mismatch in either
        // one quietly ignores the event.
        final String actionType = event.getAction().getType();
        switch (event.getStoreId()) {
            case "CodeStore":
                if (actionType.equals("register_code")) {
                    // Only the "register_code" action updates mCode; both getCode and the voice
                    // request send that same tag.
                    mCode = mCodeStore.getCode();
                }
                break;
            case "RegisterStore":
                if (actionType.equals("register")) {
                    HttpResult<PersonInfo> result =
                            mRegisterStore.getRegisterResult();
                    final PersonInfo person = result.getData();
                    // Result code 0 finishes sign-up, 4024 and 4025 both open password setup, and
                    // any other code does nothing.
                    switch (result.getCode()) {
                        case 0: // 注册成功
                            // The IM kit is initialised with the phone number before loginIm,
                            // which logs in through the same IMManager.
                            IMManager.getInstance().initKit(mPhone);
                            loginIm();
                            // The session comes from the returned PersonInfo and not from the
                            // typed fields.
                            AppUtils.saveUserSession(person.getPhone(),
                                    person.getId(), person.getRealname());
                            MainActivity2.go2Fragment(3);
                            Dispatcher2.getInstance().post(person);
                            break;
                        // This case takes the user id from the result itself, while 4025 reads it
                        // from the PersonInfo data.
                        case 4024:
                            // 跳转到设置密码页面
                            setPwd(result.getId());
                            break;
                        case 4025:
                            setPwd(person.getId());
                            break;
                    }
                }
                break;
        }
    }

    /**
     * Logs in to IM using the phone number as account and the md5 of that number plus a fixed
     * suffix as password; all three callbacks are empty, so login success or failure never reaches
     * the UI.
     */
    private void loginIm() {
        /* IM密码：手机号加盐后md5 */
        final String imMd5Str =
                AppUtils.md5(mPhone + "YOUR_IM_SALT");
        IMManager.getInstance().login(mPhone, imMd5Str,
                new IWxCallback() {
                    @Override
                    public void onSuccess(Object... result) {
                    }

                    @Override
                    public void onError(int code, String info) {
                    }

                    @Override
                    public void onProgress(int progress) {
                    }
                });
    }

    /**
     * Puts SetPasswordFragment in place of this screen and passes the id under "user_id", the key
     * SetPasswordFragment.init reads.
     */
    private void setPwd(int userId) {
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        SetPasswordFragment fragment = new SetPasswordFragment();
        Bundle args = new Bundle();
        args.putInt("user_id", userId);
        fragment.setArguments(args);
        transaction.replace(R.id.fl_register_content, fragment);
        // Adding to the back stack means Back returns to the registration form instead of leaving
        // it.
        transaction.addToBackStack(null);
        transaction.commit();
    }

    @Override
    public void onError(@NonNull ErrorAction error) {
        // Any reported error re-enables the get-code button at once, so the user can request again
        // without waiting.
        cancelCountdown();
        final Throwable throwable = error.get("error_throwable");
        String msg;
        if (throwable instanceof APIException) {
            // API errors show their own message, and other throwables show getMessage(); an empty
            // or null message shows no toast.
            msg = ((APIException) throwable).getMsg();
        } else {
            msg = throwable.getMessage();
        }
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.showShort(msg);
        }
    }

    @OnClick({R.id.tv_register_get_code, R.id.bt_register_commit,
            R.id.tv_register_voice_code, R.id.tv_user_agreement})
    public void onClick(View view) {
        // Trimmed so surrounding spaces do not make a valid number fail isValidPhone or reach the
        // request.
        mPhone = mEtRegisterInputPhone.getText().toString().trim(); // 输入的号码
        switch (view.getId()) {
            case R.id.tv_register_get_code: // 获取验证码
                getCode();
                break;
            case R.id.bt_register_commit: // 注册
                if (mCbRegisterReadAgree.isChecked()) {
                    final String code = mEtRegisterInputCode.getText().toString().trim();
                    // Sends the phone, the code typed by the user, and the last code received from
                    // CodeStore.
                    AccountActions.create().register(mPhone, code, mCode);
                } else {
                    ToastUtils.showLongRes(R.string.read_and_follow);
                }
                break;
            case R.id.tv_register_voice_code: { // 获取语音验证码
                // The voice path asks for confirmation and does not start the countdown or check
                // the phone format.
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setMessage(R.string.getting_voice_code);
                builder.setPositiveButton("确定", (dialog, which) -> {
                    // Differs from the text-code request in getCode only by its second argument, 2
                    // instead of 1.
                    LoginAction.create().sendSms(mPhone, 2, -10, "register_code");
                    dialog.dismiss();
                });
                builder.create().show();
                break;
            }
            case R.id.tv_user_agreement: // 用户协议
                break;
        }
    }

    private void getCode() {
        // 提示框中输入是否正确
        if (TextUtils.isEmpty(mPhone)) {
            ToastUtils.showShortRes(R.string.phonenumble_null);
        } else if (!AppUtils.isValidPhone(mPhone)) {
            ToastUtils.showShortRes(R.string.input_right_phone);
        } else {
            // 获取验证码，倒计时初始化
            mSubscriber = new Subscriber<Integer>() {
                @Override
                public void onNext(Integer num) {
                    // Each emitted value becomes the button text, e.g. 42 shows as "42s".
                    showSeconds(num);
                }

                @Override
                public void onCompleted() {
                    mTvRegisterGetCode.setEnabled(true);
                    mTvRegisterGetCode.setText(R.string.get_code);
                }

                @Override
                public void onError(Throwable e) {
                    cancelCountdown();
                }

                public void showSeconds(Integer num) {
                    mTvRegisterGetCode.setText(num + "s");
                }
            };
            // doOnSubscribe disables the button as soon as counting starts, which blocks a second
            // request during the countdown.
            CountdownUtils.countdown(0, 1L, 60)
                    .doOnSubscribe(() -> mTvRegisterGetCode.setEnabled(false))
                    .subscribe(mSubscriber);
            LoginAction.create().sendSms(mPhone, 1, -10, "register_code");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown so it no longer writes to a button that is going away.
        if (mSubscriber != null && !mSubscriber.isUnsubscribed()) {
            mSubscriber.unsubscribe();
        }
    }

    /**
     * Unsubscribing alone would leave the button disabled with a seconds label, so it is
     * re-enabled and reset by hand.
     */
    public void cancelCountdown() {
        if (mSubscriber != null && !mSubscriber.isUnsubscribed()) {
            mSubscriber.unsubscribe();
        }
        mTvRegisterGetCode.setEnabled(true);
        mTvRegisterGetCode.setText(R.string.get_code);
    }

}
