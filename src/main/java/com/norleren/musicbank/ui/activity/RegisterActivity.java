/*
 * Hosts three account screens (register, find password and set password) in one container under a
 * toolbar with its own centered title. go2Register launches the activity with an "index" extra and
 * a "phone" extra. onCreate binds the views, and initFragment reads those extras and shows the
 * fragment and title for that index. Fragments can read the phone number back through getPhone.
 * setPwd swaps in a set-password screen that carries a user id and is put on the back stack. When
 * a fragment reports it is back at the first screen, the activity finishes.
 */
package com.norleren.musicbank.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norleren.musicbank.R;
import com.norleren.musicbank.global.MusicBankApp;
import com.norleren.musicbank.ui.fragment.BaseFragment;
import com.norleren.musicbank.ui.fragment.FindPasswordFragment;
import com.norleren.musicbank.ui.fragment.RegisterFragment;
import com.norleren.musicbank.ui.fragment.SetPasswordFragment;
import com.norleren.musicbank.utils.AppUtils;

/**
 * 用户注册界面
 */
public class RegisterActivity extends ToolbarActivity implements BaseFragment.OnBackToFirstListener {

    /**
     * These values index both mTitles and mFragments; position 1, the find-password screen, has no
     * constant here.
     */
    private static final int REGISTER = 0;
    private static final int SET_PSD = 2;
    @BindView(R.id.tv_main_title_center)
    TextView mTvMainTitleCenter;
    @BindView(R.id.toolbar_main)
    Toolbar mToolbarMain;
    @BindView(R.id.fl_register_content)
    FrameLayout mFlRegisterContent;

    private String[] mTitles;
    private BaseFragment[] mFragments;
    private String mPhone;

    @Override
    protected int getMenu() {
        return Menu.NONE;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_register;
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before initFragment, because showRightFragment writes to
        // mTvMainTitleCenter.
        ButterKnife.bind(this);
        initFragment();
    }

    private void initFragment() {
        // The same position indexes both this string array and mFragments, so the array's order
        // must match the fragment order: register, find password, set password.
        mTitles = getResources().getStringArray(R.array.register);
        mFragments = new BaseFragment[]{new RegisterFragment(), new FindPasswordFragment(), new SetPasswordFragment()};
        Intent intent = getIntent();
        if (intent != null) {
            // The default of -1 falls outside 0..2, so an intent without "index" shows no fragment
            // and leaves the container empty.
            int position = intent.getIntExtra("index", -1);
            mPhone = intent.getStringExtra("phone");
            showRightFragment(position);
        }
    }

    /**
     * 显示相应的碎片
     *
     * @param position
     */
    private void showRightFragment(int position) {
        // Only positions 0 to 2 are accepted, one per fragment. For example, -1 or 3 is ignored
        // silently and no title is set.
        if (position <= 2 && position >= 0) {
            mTvMainTitleCenter.setText(mTitles[position]);
            showFragment(mFragments[position]);
        }
    }

    /**
     * 装载fragment
     *
     * @param fragment
     */
    private void showFragment(BaseFragment fragment) {
        replaceLoadRootFragment(R.id.fl_register_content, fragment, false);
    }

    public String getPhone() {
        return mPhone;
    }

    /**
     * 让该活动跳转到相应的碎片
     *
     * @param phone
     * @param position
     */
    public static void go2Register(String phone, int position) {
        // The intent is started from the application context rather than an activity, so
        // FLAG_ACTIVITY_NEW_TASK is required for startActivity to be allowed.
        Context context = MusicBankApp.getContext();
        Intent intent = new Intent(context, RegisterActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("index", position);
        intent.putExtra("phone", phone);
        context.startActivity(intent);
    }

    /**
     * 跳转至设置密码碎片
     *
     * @param user_id*/
    public void setPwd(int user_id) {
        // A new SetPasswordFragment is built here instead of reusing the one in mFragments, so the
        // user id can travel in its arguments Bundle under "user_id".
        mTvMainTitleCenter.setText(mTitles[SET_PSD]);
        FragmentTransaction trans = getSupportFragmentManager().beginTransaction();
        SetPasswordFragment setPassword = new SetPasswordFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("user_id", user_id);
        setPassword.setArguments(bundle);
        trans.replace(R.id.fl_register_content, setPassword);
        // Adding the transaction to the back stack lets Back return to the previous fragment
        // instead of leaving the activity.
        trans.addToBackStack(null);
        trans.commit();
    }

    /**
     * 当碎片回到最开始的碎片，点击Back时调用
     */
    @Override
    public void onBackToFirstFragment() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppUtils.clearInputMethodViews(this);
    }

}
