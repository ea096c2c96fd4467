/*
 * Password-recovery screen: the user enters a phone number, asks for a text or voice code, types
 * the code and submits it. Clicks arrive in onClick, which re-reads the phone field and dispatches
 * LoginAction or AccountActions requests. Results come back through onStoreChanged. CodeStore
 * supplies the code kept in mCode, and RegisterStore's result code is handed to the host
 * RegisterActivity. A countdown subscriber disables the get-code view while it runs. onError,
 * cancelCountdown and onDestroy unsubscribe it, and onError also toasts the failure message.
 */
package com.norleren.musicbank.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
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
import com.norleren.musicbank.http.APIException;
import com.norleren.musicbank.store.BaseStore;
import com.norleren.musicbank.store.CodeStore;
import com.norleren.musicbank.store.RegisterStore;
import com.norleren.musicbank.store.StoreChangeEvent;
import com.norleren.musicbank.ui.activity.RegisterActivity;
import com.norleren.musicbank.utils.AppUtils;
import com.norleren.musicbank.utils.CountdownUtils;
import com.norleren.musicbank.utils.ToastUtils;

import java.util.Arrays;
import java.util.List;

import rx.Subscriber;

/**
 * 忘记密码的fragment
 */
public class FindPasswordFragment extends BaseFragment {
    @BindView(R.id.et_find_input_phone)
    EditText mEtFindInputPhone;
    @BindView(R.id.tv_find_get_code)
    TextView mTvFindGetCode;
    @BindView(R.id.et_find_input_code)
    EditText mEtFindInputCode;
    @BindView(R.id.bt_find_commit)
    Button mBtFindCommit;

    @BindView(R.id.tv_find_voice_code)
    TextView mTvFindVoiceCode;

    /**
     * This is the countdown currently driving the get-code label. It is kept so onDestroy and
     * cancelCountdown can unsubscribe it.
     */
    private Subscriber<Integer> mSubscriber;

    /**
     * Trimmed phone text, refreshed from the input on every click before it is used.
     */
    private String mPhone;

    private CodeStore mCodeStore;
    private RegisterStore mRegisterStore;
    private List<BaseStore> mStores;

    /**
     * This is the code reported by CodeStore for a "find_pwd_code" action. It stays null until
     * such an event arrives and is passed as-is to findPassword.
     */
    private String mCode = null;

    @Override
    protected void init(View v) {
        // Casting the host means this fragment only works inside RegisterActivity; any other host
        // throws ClassCastException.
        mPhone = ((RegisterActivity) getActivity()).getPhone();
        mEtFindInputPhone.setText(mPhone);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_find_password;
    }

    @Override
    protected void initLazyView(@Nullable Bundle state) {
    }

    @Nullable
    @Override
    public List<BaseStore> getStoreListToRegister() {
        // The stores are captured here as a side effect, so mCodeStore and mRegisterStore are set
        // only after the base class asks for this list. onStoreChanged reads both of them.
        mCodeStore = CodeStore.getInstance();
        mRegisterStore = RegisterStore.getInstance();
        mStores = Arrays.asList(mCodeStore, mRegisterStore);
        return mStores;
    }

    @Nullable
    @Override
    public List<BaseStore> getStoreListToUnRegister() {
        return null;
    }

    @Override
    public void onStoreChanged(@NonNull StoreChangeEvent change) {
        // The switch is on the store's string id. Events from other stores, or with other action
        // types, are ignored.
        switch (change.getStoreId()) {
            case "CodeStore":
                // "find_pwd_code" is the tag both sendSms calls in this class pass, so text and
                // voice codes land here alike.
                if (change.getAction().getType().equals("find_pwd_code")) {
                    mCode = mCodeStore.getCode();
                }
                break;

            case "RegisterStore":
                if (change.getAction().getType().equals("find_pwd")) {
                    ((RegisterActivity) getActivity()).setPwd(mRegisterStore.getResultCode());
                }
                break;
        }
    }

    @Override
    public void onError(@NonNull ErrorAction error) {
        String msg;
        // The countdown is reset before anything else, so after any failure the user can request a
        // code again.
        cancelCountdown();
        Throwable throwable = error.get("error_throwable");
        // APIException carries the server's message through getMsg; other throwables fall back to
        // getMessage. A null or empty message shows no toast.
        if (throwable instanceof APIException) {
            msg = ((APIException) throwable).getMsg();
        } else {
            msg = throwable.getMessage();
        }
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.showShort(msg);
        }
    }

    @OnClick({R.id.tv_find_get_code, R.id.bt_find_commit, R.id.tv_find_voice_code})
    public void onClick(View view) {
        // The phone is re-read on each click, so edits made after init are used.
        mPhone = mEtFindInputPhone.getText().toString().trim();
        switch (view.getId()) {
            case R.id.tv_find_get_code:
                getCode();
                break;
            case R.id.bt_find_commit:
                // This sends the phone, the code received from CodeStore (null if none has
                // arrived) and the code the user typed. Nothing is checked locally.
                AccountActions.create().findPassword(mPhone, mCode,
                        mEtFindInputCode.getText().toString().trim());
                break;
            case R.id.tv_find_voice_code:
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setMessage(R.string.getting_voice_code);
                // The voice request is sent only after the user confirms. It differs from
                // getCode's call only in the second argument, 2 instead of 1, and it starts no
                // countdown.
                builder.setPositiveButton("确定", (di, i) -> {
                    LoginAction.create().sendSms(mPhone, 2,
                            -10, "find_pwd_code");
                    di.dismiss();
                });
                builder.create().show();
                break;

            default:
                break;
        }
    }

    /**
     * 获取验证码
     */
    private void getCode() {
        // The phone is checked for empty first, then for format. Either failure shows a toast and
        // neither starts the countdown nor sends a request.
        if (TextUtils.isEmpty(mPhone)) {
            ToastUtils.showShortRes(R.string.phonenumble_null);
        } else if (!AppUtils.isValidPhone(mPhone)) {
            ToastUtils.showShortRes(R.string.input_right_phone);
        } else {
            mSubscriber = new Subscriber<Integer>() {
                @Override
                public void onCompleted() {
                    // When the countdown completes, the view is re-enabled and its label restored.
                    mTvFindGetCode.setEnabled(true);
                    mTvFindGetCode.setText(R.string.get_code);
                }

                @Override
                public void onError(Throwable e) {
                }

                @Override
                public void onNext(Integer integer) {
                    showCountdown(integer);
                }

                private void showCountdown(Integer i) {
                    // Each emitted integer is shown with an "s" suffix, so 42 displays as "42s".
                    mTvFindGetCode.setText(i + "s");
                }
            };
            // doOnSubscribe disables the view at subscription, before the first tick, which blocks
            // a second request while the countdown runs. The request below is sent only after
            // that.
            CountdownUtils.countdown(0, 1L, 60)
                    .doOnSubscribe(() -> mTvFindGetCode.setEnabled(false))
                    .subscribe(mSubscriber);
            LoginAction.create().sendSms(mPhone, 1, -10,
                    "find_pwd_code");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unsubscribing stops ticks that would otherwise update the view after the fragment is
        // destroyed.
        if (mSubscriber != null && !mSubscriber.isUnsubscribed()) {
            mSubscriber.unsubscribe();
        }
    }

    /**
     * Unsubscribing does not trigger onCompleted, so the enabled state and label are restored here
     * by hand.
     */
    public void cancelCountdown() {
        if (mSubscriber != null && !mSubscriber.isUnsubscribed()) {
            mSubscriber.unsubscribe();
        }
        mTvFindGetCode.setEnabled(true);
        mTvFindGetCode.setText(R.string.get_code);
    }
}
