/*
 * Shows the user's orders as tabs over a ViewPager whose pages come from OrderFragmentAdapter,
 * with a title and the bound toolbar. onCreate binds the views and then builds the tabs and the
 * pager. Fragments that call onBackToFirstFragment close the activity.
 */
package com.norleren.musicbank.ui.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norleren.musicbank.R;
import com.norleren.musicbank.ui.adapter.OrderFragmentAdapter;
import com.norleren.musicbank.ui.fragment.BaseFragment;

public class MyOrderActivity extends ToolbarActivity implements BaseFragment.OnBackToFirstListener {

    @BindView(R.id.vp_order)
    ViewPager mVpOrder;
    @BindView(R.id.toolbar_main)
    Toolbar mToolbarMain;
    @BindView(R.id.tv_main_title_center)
    TextView mTvMainTitleCenter;
    @BindView(R.id.tab_order)
    TabLayout mTabOrder;

    @Override
    protected boolean canBack() {
        return true;
    }

    @Override
    protected Toolbar getToolbar() {
        // This is null until ButterKnife.bind in onCreate has filled the field.
        return mToolbarMain;
    }

    @Override
    protected int getMenu() {
        return 0;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_my_orders;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setupView, because setupView dereferences every bound field.
        ButterKnife.bind(this);
        setupView();
    }

    /**
     * 设置view
     */
    private void setupView() {
        mTvMainTitleCenter.setText(getString(R.string.my_order));
        // Four tabs are added here: all, waiting for payment, paid and refunded.
        mTabOrder.addTab(mTabOrder.newTab().setText(R.string.all_orders));
        mTabOrder.addTab(mTabOrder.newTab().setText(R.string.waitpay_orders));
        mTabOrder.addTab(mTabOrder.newTab().setText(R.string.paid_orders));
        mTabOrder.addTab(mTabOrder.newTab().setText(R.string.refunded_orders));
        mVpOrder.setAdapter(new OrderFragmentAdapter(getSupportFragmentManager()));
        // setupWithViewPager refills the tab strip from the adapter's pages. After this call the
        // tab count and titles follow OrderFragmentAdapter, not the four tabs added above.
        mTabOrder.setupWithViewPager(mVpOrder);
    }

    @Override
    public void onBackToFirstFragment() {
        // Closing the whole activity is the response when a fragment reports a return to its first
        // page.
        finish();
    }
}
