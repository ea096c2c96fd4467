/*
 * Success screen shown after an order is placed. onCreate binds the views and calls loadCircle on
 * the circle view, and the single button closes the screen with finish, returning to the activity
 * beneath it.
 */
package com.norleren.musicbank.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norleren.musicbank.R;
import com.norleren.musicbank.ui.widget.LoadingCircleView;

/**
 * 预约成功界面
 */
public class CommitOrderSuccessActivity extends ToolbarActivity {


    @BindView(R.id.tv_main_title_center)
    TextView mTvMainTitleCenter;
    @BindView(R.id.toolbar_main)
    Toolbar mToolbarMain;
    @BindView(R.id.lcv_commit_success)
    LoadingCircleView mLcvCommitSuccess;
    @BindView(R.id.bt_success_positive)
    Button mBtSuccessPositive;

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
        return R.layout.activity_commit_order_success;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must precede loadCircle, because mLcvCommitSuccess is null until then.
        ButterKnife.bind(this);
        mLcvCommitSuccess.loadCircle();
    }

    @OnClick(R.id.bt_success_positive)
    public void onClick() {
        //返回上一级
        finish();
    }
}
