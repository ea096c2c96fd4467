/*
 * Collects a new password twice for the user id passed in by RegisterFragment and submits it. init
 * reads that id from the arguments; the complete button submits only when the password is valid
 * and both entries match. A "set_pwd" event from RegisterStore opens LoginActivity with the phone
 * number taken from the hosting RegisterActivity, and errors are shown as toasts.
 */
package com.norleren.musicbank.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.norleren.musicbank.R;
import com.norleren.musicbank.actions.AccountActions;
import com.norleren.musicbank.actions.ErrorAction;
import com.norleren.musicbank.http.APIException;
import com.norleren.musicbank.store.RegisterStore;
import com.norleren.musicbank.store.StoreChangeEvent;
import com.norleren.musicbank.ui.activity.LoginActivity;
import com.norleren.musicbank.ui.activity.RegisterActivity;
import com.norleren.musicbank.utils.AppUtils;
import com.norleren.musicbank.utils.ToastUtils;

/**
 * 设置密码界面Fragment
 */

public class SetPasswordFragment extends BaseFragment {

    @BindView(R.id.et_set_password) EditText mEtSetPassword;
    @BindView(R.id.et_set_password_second) EditText mEtSetPasswordSecond;
    @BindView(R.id.bt_set_complete) Button mBtSetComplete;
    private RegisterStore mRegisterStore;
    /**
     * Read once in init and sent unchanged with the password.
     */
    private int mUserId;

    @Override
    protected int getLayout() {
        return R.layout.fragment_set_password;
    }

    @Override
    protected void init(View view) {
        Bundle args = getArguments();
        // Requires arguments carrying "user_id", as setPwd supplies; getInt returns 0 if the key
        // is absent from the bundle.
        mUserId = args.getInt("user_id");

    }

    @Override
    protected void initLazyView(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void onViewRegistered() {
        super.onViewRegistered();
        // This fragment fetches RegisterStore here itself and calls register() on it after the
        // base setup.
        mRegisterStore = RegisterStore.getInstance();
        mRegisterStore.register();
    }

    @Override
    public void onStoreChanged(@NonNull StoreChangeEvent event) {
        // Only the "set_pwd" action from RegisterStore leads on to login; all other events are
        // ignored.
        if (event.getStoreId().equals("RegisterStore")
                && event.getAction().getType().equals("set_pwd")) {
            FragmentActivity activity = getActivity();
            Intent loginIntent = new Intent(activity, LoginActivity.class);
            // The cast requires this fragment to be hosted in RegisterActivity, which supplies the
            // phone number for the login screen.
            loginIntent.putExtra("phone", ((RegisterActivity) activity).getPhone());
            activity.startActivity(loginIntent);
        }
    }

    @Override
    public void onError(@NonNull ErrorAction error) {
        final Throwable throwable = error.get("error_throwable");
        String msg;
        // API errors show their own message, and other throwables show getMessage(); an empty or
        // null message shows no toast.
        if (throwable instanceof APIException) {
            msg = ((APIException) throwable).getMsg();
        } else {
            msg = throwable.getMessage();
        }
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.showShort(msg);
        }
    }

    @OnClick(R.id.bt_set_complete)
    public void onClick() {
        // 检查密码格式和一致性
        final String password = mEtSetPassword.getText().toString().trim();
        // Both entries are trimmed before comparing, so "abc " and "abc" count as equal.
        if (AppUtils.isValidPassword(password)) {
            if (password.equals(mEtSetPasswordSecond.getText().toString().trim())) {
                // Submits only when the first entry is valid and matches the second; otherwise the
                // click does nothing and shows nothing.
                AccountActions.create().setPassword(mUserId, password);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
