/*
 * Base class for toolbar screens. Each subclass supplies its Toolbar, a menu resource and whether
 * Back is shown, and onCreate turns that toolbar into the support action bar with the default
 * title and home icon hidden. Menu selections are handled here. Home finishes the activity, the
 * contact item opens a ContactPop whose item clicks come back to onItemClick, and the settings
 * item opens SettingActivity or the login screen. From the contact popup the user can call
 * customer service, open an IM chat, logging in to IM first if needed, or submit a phone number
 * for a reservation.
 */
package com.norleren.musicbank.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.login.YWLoginState;
import com.alibaba.mobileim.utility.IMPrefsTools;
import com.norleren.musicbank.R;
import com.norleren.musicbank.actions.ReservationActions;
import com.norleren.musicbank.global.MusicBankApp;
import com.norleren.musicbank.ui.widget.ContactPop;
import com.norleren.musicbank.ui.widget.ReservationDialog;
import com.norleren.musicbank.utils.AppUtils;
import com.norleren.musicbank.utils.ToastUtils;
import com.norleren.musicbank.ywim.IMManager;

/**
 * toolbar基类
 *
 */
public abstract class ToolbarActivity extends BaseFragmentActivity implements ContactPop.OnMenuItemClickListener {

    /**
     * initBar calls this during onCreate, and a null result skips all toolbar setup, including the
     * menu.
     */
    protected abstract Toolbar getToolbar();

    protected abstract int getMenu();

    protected abstract boolean canBack();

    private Toolbar mToolbar;
    /**
     * Stays Menu.NONE when there is no toolbar, so onCreateOptionsMenu then inflates nothing.
     */
    private int mMenu = Menu.NONE;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBar();
        // Marks the first child of the content view to fit system windows, so its padding makes
        // room for the status bar, and clips drawing to that padding.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            ViewGroup mContentView = (ViewGroup) findViewById(android.R.id.content);
            ViewGroup mChildView = (ViewGroup) mContentView.getChildAt(0);
            if (mChildView != null) {
                ViewCompat.setFitsSystemWindows(mChildView, true);
                mChildView.setClipToPadding(true);
            }
        }
    }

    private void initBar() {
        mToolbar = getToolbar();
        if (mToolbar != null) {
            mMenu = getMenu();
            if (mMenu != Menu.NONE) mToolbar.inflateMenu(mMenu);
            setSupportActionBar(mToolbar);
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(canBack());
                // The home icon and default title are hidden, and the up arrow appears only when
                // canBack returns true; screens set their own title in a TextView instead.
                actionBar.setDisplayShowHomeEnabled(false);
                actionBar.setDisplayShowTitleEnabled(false);
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (mMenu != Menu.NONE) getMenuInflater().inflate(mMenu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Starts as true so every handled case reports the item as consumed; only the default
        // branch defers to the base class.
        boolean consumed = true;
        // The network check comes before the switch, so with no connection even the home arrow
        // does nothing but show a toast, and the item still counts as consumed.
        if (!AppUtils.isNetworkAvailable(this)) {
            ToastUtils.showShortRes(R.string.check_network);
        } else {
            switch (item.getItemId()) {
                case android.R.id.home:
                    finish();
                    break;
                case R.id.menu_action_contact:
                    ContactPop mPop = new ContactPop(ToolbarActivity.this, mToolbar);
                    mPop.setOnMenuItemClickListener(this);
                    mPop.show();
                    break;
                case R.id.menu_action_setting:
                    // A user who is not logged in is sent to the login screen instead of settings.
                    if (AppUtils.isLoggedIn()) {
                        startActivity(new Intent(this, SettingActivity.class));
                    } else {
                        LoginActivity.go2Login();
                    }
                    break;
                default:
                    consumed = super.onOptionsItemSelected(item);
                    break;
            }
        }
        return consumed;
    }

    /**
     * 提交预约
     *
     * @param phone
     */
    protected void commitReservation(String phone) {
        // Each call creates a new ReservationActions to send the phone number.
        ReservationActions.create().commitReservation(phone);
    }

    /**
     * 联系
     *
     * @param v
     */
    @Override
    public void onItemClick(View v) {
        switch (v.getId()) {
            case R.id.menu_item_call:
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("客服电话:4001234567");
                builder.setPositiveButton("拨打", ToolbarActivity::callCustomerService);
                builder.create().show();
                break;
            case R.id.menu_item_online:
                if (AppUtils.isLoggedIn()) {
                    // If the IM state is already success, the chat opens at once. Otherwise the
                    // app logs in with the id and password saved in IM preferences and opens the
                    // chat only on success; errors are ignored.
                    if (YWLoginState.success == YWLoginState.valueOf(IMManager.getInstance().getLoginStateValue())) {
                        IMManager.getInstance().openChattingActivity();
                    } else {
                        String userId = IMPrefsTools.getStringPrefs(MusicBankApp.getContext(), "user_id");
                        String userPassword = IMPrefsTools.getStringPrefs(MusicBankApp.getContext(), "user_password");
                        IMManager.getInstance().login(userId, userPassword, new IWxCallback() {
                            @Override
                            public void onSuccess(Object... objects) {
                                IMManager.getInstance().openChattingActivity();
                            }

                            @Override
                            public void onError(int i, String s) {

                            }

                            @Override
                            public void onProgress(int i) {

                            }
                        });
                    }
                } else {
                    LoginActivity.go2Login();
                }

                break;
            case R.id.menu_item_listener:
                // The listener is attached after show. A committed phone number goes through
                // onReservationCommitted to commitReservation, which subclasses can override.
                final ReservationDialog dialog = new ReservationDialog(this);
                dialog.show();
                dialog.setReservationListener(this::onReservationCommitted);
                break;
        }

    }


    /**
     * 拨打客服
     *
     * @param dialog
     * @param which
     */
    static void callCustomerService(DialogInterface dialog, int which) {
        AppUtils.dialPhone("4001234567");
        dialog.dismiss();
    }

    /**
     * 提交预约信息
     *
     * @param phone
     */
    final void onReservationCommitted(String phone) {
        commitReservation(phone);
    }
}
