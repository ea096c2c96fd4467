/*
 * Shows the user's courses under a toolbar with a back button, on two tabs titled from
 * finished_class and wait_class, with pages from CurriculumFragmentAdapter in a view pager. The
 * screen closes when a hosted fragment reports through onBackToFirstFragment.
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
import com.norleren.musicbank.ui.adapter.CurriculumFragmentAdapter;
import com.norleren.musicbank.ui.fragment.BaseFragment;

public class CurriculumActivity extends ToolbarActivity implements BaseFragment.OnBackToFirstListener {
    @BindView(R.id.tv_main_title_center)
    TextView  mTvMainTitleCenter;
    @BindView(R.id.toolbar_main)
    Toolbar   mToolbarMain;
    @BindView(R.id.tab_course)
    TabLayout mTabCourse;
    @BindView(R.id.vp_course)
    ViewPager mVpCourse;

    @Override protected int getMenu() {
        return 0;
    }

    @Override protected int getLayout() {
        return R.layout.activity_curriculum;
    }

    @Override protected boolean canBack() {
        return true;
    }

    @Override protected Toolbar getToolbar() {
        return mToolbarMain;
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound before setupView, which uses them.
        ButterKnife.bind(this);
        setupView();
    }

    private void setupView() {
        mTvMainTitleCenter.setText(R.string.my_courses);

        mTabCourse.addTab(mTabCourse.newTab().setText(R.string.finished_class));
        mTabCourse.addTab(mTabCourse.newTab().setText(R.string.wait_class));
        CurriculumFragmentAdapter adapter = new CurriculumFragmentAdapter(getSupportFragmentManager());
        mVpCourse.setAdapter(adapter);
        // Linked only after the adapter is set, so the tab layout can follow the pager's pages and
        // selection.
        mTabCourse.setupWithViewPager(mVpCourse);
    }

    @Override public void onBackToFirstFragment() {
        // Closing the activity is how this screen answers a fragment's back-to-first request.
        finish();
    }
}
