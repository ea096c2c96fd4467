/*
 * Shows the settings screen: a toolbar with Back, and four clickable entries for personal info,
 * version check, about, and logout. All clicks arrive at onClick and are told apart by view id.
 * The version check fetches the latest build info as JSON and parses it with Gson. If that version
 * number is higher than the installed version code, a dialog offers to open the install URL;
 * otherwise a toast says the app is current. Logout asks for confirmation, signs out of the IM
 * session if it is logged in, then clears the user session, posts an empty PersonInfo and
 * finishes.
 */
package com.norleren.musicbank.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.login.YWLoginState;
import com.google.gson.Gson;
import com.norleren.musicbank.R;
import com.norleren.musicbank.dispatcher.Dispatcher2;
import com.norleren.musicbank.global.AppConfig;
import com.norleren.musicbank.model.PersonInfo;
import com.norleren.musicbank.model.UpdateInfo;
import com.norleren.musicbank.ui.widget.CustomItemView;
import com.norleren.musicbank.utils.AppUtils;
import com.norleren.musicbank.utils.ToastUtils;
import com.norleren.musicbank.ywim.IMManager;

import im.fir.sdk.FIR;
import im.fir.sdk.VersionCheckCallback;

/**
 * 设置界面
 */
public class SettingActivity extends ToolbarActivity {

    @BindView(R.id.tv_main_title_center)
    TextView mTvMainTitleCenter;
    @BindView(R.id.toolbar_main)
    Toolbar mToolbarMain;
    @BindView(R.id.civ_person_info)
    CustomItemView mCivPersonInfo;
    @BindView(R.id.civ_about_musicpie)
    CustomItemView mCivAboutMusicpie;
    @BindView(R.id.bt_logout)
    Button mBtLogout;
    @BindView(R.id.civ_check_version)
    CustomItemView mCivCheckVersion;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTvMainTitleCenter.setText(R.string.setting);
    }

    @Override
    protected int getMenu() {
        return Menu.NONE;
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
        return R.layout.activity_setting;
    }

    @OnClick({R.id.civ_person_info, R.id.civ_check_version, R.id.civ_about_musicpie, R.id.bt_logout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.civ_person_info:
                startActivity(new Intent(this, PersonInfoActivity.class));
                break;
            case R.id.civ_check_version:
                // The check is keyed by the token in AppConfig, and the callback below receives
                // the response as a JSON string.
                FIR.checkForUpdateInFIR(AppConfig.firToken, new VersionCheckCallback() {
                    @Override
                    public void onSuccess(final String jsonString) {
                        super.onSuccess(jsonString);
                        UpdateInfo info = new Gson().fromJson(jsonString, UpdateInfo.class);
                        // The version field must hold an integer string. For example, "12" against
                        // an installed version code of 11 shows the update dialog, while "11"
                        // shows the latest-version toast.
                        if (Integer.parseInt(info.getVersion()) > AppUtils.getVersionCode()) {
                            android.app.AlertDialog.Builder dialog = new android.app.AlertDialog.Builder(SettingActivity.this);
                            dialog.setTitle(info.getName());
                            dialog.setMessage("新版改进\n" + info.getChangelog());
                            dialog.setPositiveButton("立即更新", (dialogInterface, which) -> startInstall(info, dialogInterface, which));
                            // Inside the anonymous callback, this::dismissDialog refers to the
                            // callback object's own method, not to the activity.
                            dialog.setNegativeButton("下次提醒", this::dismissDialog);
                            dialog.create().show();
                        } else {
                            ToastUtils.showShortRes(R.string.latest_version);
                        }
                    }

                    // Opens the install URL in whichever app handles ACTION_VIEW, then closes the
                    // prompt.
                    final void startInstall(UpdateInfo info, DialogInterface dialog, int which) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(info.getInstall_url()));
                        startActivity(intent);
                        dialog.dismiss();
                    }

                    void dismissDialog(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
                break;
            case R.id.civ_about_musicpie:
                startActivity(new Intent(this, AboutActivity.class));
                break;
            case R.id.bt_logout:
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage(R.string.wether_logout);
                // Only a confirm button is set, so closing the dialog any other way leaves the
                // user logged in.
                builder.setPositiveButton("确定", this::logout);
                builder.create().show();
                break;
        }
    }

    /**
     * Both branches end the same way: clear the local session, show a toast, post an empty
     * PersonInfo through Dispatcher2, finish, and dismiss the dialog. When the IM session is
     * logged in, those steps run only after its logout succeeds. On an IM error only a failure
     * toast appears and nothing is cleared.
     */
    final void logout(final DialogInterface dialog, int which) {
        if (YWLoginState.success == YWLoginState.valueOf(IMManager.getInstance().getLoginStateValue())) {
            IMManager.getInstance().logout(new IWxCallback() {
                @Override
                public void onSuccess(Object... objects) {
                    AppUtils.clearUserSession();
                    ToastUtils.showShortRes(R.string.logout_success);
                    Dispatcher2.getInstance().post(new PersonInfo());
                    finish();
                    dialog.dismiss();
                }

                @Override
                public void onError(int i, String s) {
                    ToastUtils.showLongRes(R.string.logout_failure);
                }

                @Override
                public void onProgress(int i) {

                }
            });
        } else {
            AppUtils.clearUserSession();
            ToastUtils.showShortRes(R.string.logout_success);
            Dispatcher2.getInstance().post(new PersonInfo());
            finish();
            dialog.dismiss();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        IMManager.getInstance().clearLoginCallback();
    }
}
