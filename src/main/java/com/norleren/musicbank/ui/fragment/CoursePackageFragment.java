/*
 * Shows course packages in a pull-to-refresh list that loads 10 at a time and appends more as the
 * user scrolls. When online, loadData asks CourseActions for a page. The result arrives in
 * onStoreChanged, which reads the list from CoursePackageStore and either appends it (load more)
 * or replaces the rows and chooses between the list and the empty panel. Offline loads and errors
 * stop the spinner and show the network-error panel only while the adapter has no rows. The
 * fragment is registered with Dispatcher2 from onAttach to onDetach, and it saves its hidden flag
 * so onCreate can reapply it after recreation.
 */
package com.norleren.musicbank.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.norleren.musicbank.R;
import com.norleren.musicbank.actions.CourseActions;
import com.norleren.musicbank.actions.ErrorAction;
import com.norleren.musicbank.dispatcher.Dispatcher2;
import com.norleren.musicbank.listener.EndlessRecyclerOnScrollListener;
import com.norleren.musicbank.model.CoursePackage;
import com.norleren.musicbank.model.TabSelectedEvent;
import com.norleren.musicbank.store.CoursePackageStore;
import com.norleren.musicbank.store.StoreChangeEvent;
import com.norleren.musicbank.ui.adapter.CoursePackageAdapter;
import com.norleren.musicbank.ui.widget.AutoSwipeRefreshLayout;
import com.norleren.musicbank.utils.AppUtils;
import com.norleren.musicbank.utils.ToastUtils;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class CoursePackageFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    protected CoursePackageStore mCoursePackageStore;
    private CoursePackageAdapter mAdapter;
    private LinearLayoutManager mLinearLayoutManager;
    private EndlessRecyclerOnScrollListener mListener;
    /**
     * Once the scroll listener sets this, it stays true until onRefresh, so every fetch result in
     * between takes the append branch of onStoreChanged.
     */
    private boolean isLoadingMore = false;

    @BindView(R.id.srl_course_packages)
    AutoSwipeRefreshLayout mSrlCoursePackages;
    @BindView(R.id.rlv_main_courses)
    RecyclerView mRlvMainCourses;

    @BindView(R.id.tv_content_empty)
    TextView mTvContentEmpty;
    @BindView(R.id.ll_content_empty)
    LinearLayout mLlContentEmpty;
    @BindView(R.id.tv_network_error)
    TextView mTvNetworkError;
    @BindView(R.id.ll_network_error)
    LinearLayout mLlNetworkError;

    /**
     * Bundle key under which onSaveInstanceState stores isHidden for onCreate to read back.
     */
    private static final String STATE_SAVE_IS_HIDDEN = "state_save_is_hidden";

    /**
     * The arguments bundle is empty; it is set only so the fragment has arguments.
     */
    public static CoursePackageFragment newInstance() {

        Bundle args = new Bundle();

        CoursePackageFragment fragment = new CoursePackageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mAdapter = new CoursePackageAdapter(context);
        mLinearLayoutManager = new LinearLayoutManager(getContext());
        mListener = new EndlessRecyclerOnScrollListener(mLinearLayoutManager) {
            @Override
            public void onLoadMore(int currentPage) {
                isLoadingMore = true;
                loadData(currentPage, 10);
            }
        };
        Dispatcher2.getInstance().register(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only when recreating from saved state: the stored hidden flag is reapplied through a new
        // transaction. On first creation nothing is committed.
        if (savedInstanceState != null) {
            boolean isSupportHidden = savedInstanceState.getBoolean(STATE_SAVE_IS_HIDDEN);
            FragmentTransaction ft = getFragmentManager().beginTransaction();
            if (isSupportHidden) {
                ft.hide(this);
            } else {
                ft.show(this);
            }
            ft.commit();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(STATE_SAVE_IS_HIDDEN, this.isHidden());
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_course_package;
    }


    @Override
    protected void initLazyView(@Nullable Bundle savedInstanceState) {
        // Runs only on first creation. It passes the refresh layout's id and a new
        // CoursePackageFragment to loadRootFragment, and is skipped on recreation.
        if (savedInstanceState == null) {
            loadRootFragment(R.id.srl_course_packages, newInstance());
        }
    }

    @Override
    protected void init(View view) {
        mRlvMainCourses.setLayoutManager(mLinearLayoutManager);
        mRlvMainCourses.setAdapter(mAdapter);
        mRlvMainCourses.addOnScrollListener(mListener);
        mSrlCoursePackages.setOnRefreshListener(this);
        // Unlike the orders base, this always calls loadData. loadData itself handles the offline
        // case by stopping this spinner.
        mSrlCoursePackages.autoRefresh();
        loadData(0, 10);
    }

    private void loadData(int offset, int pagesize) {
        // Offline: the spinner stops and no request is sent; with nothing loaded yet, the list and
        // empty panel are hidden and the network error panel is shown.
        if(AppUtils.isNetworkAvailable(getContext())) {
            CourseActions.create().fetchCourses(offset, pagesize);
        } else {
            mSrlCoursePackages.setRefreshing(false);
            // With rows already shown, an offline load-more leaves them visible and only stops the
            // spinner.
            if (mAdapter.getItemCount() <= 0) {
                mRlvMainCourses.setVisibility(View.GONE);
                mLlContentEmpty.setVisibility(View.GONE);
                mLlNetworkError.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public void onViewRegistered() {
        super.onViewRegistered();
        // The store is registered here but not unregistered in onViewUnregistered, so it stays
        // registered after the view stops.
        mCoursePackageStore = CoursePackageStore.getInstance();
        // The store stays registered when the view stops: the detail screen opened on top
        // reads it too.
        mCoursePackageStore.register();
    }


    @Override
    public void onViewUnregistered() {
        super.onViewUnregistered();
    }

    @Override
    public void onStoreChanged(@NonNull StoreChangeEvent event) {
        // Only the course-package fetch result from CoursePackageStore is handled. Every other
        // store event is ignored, and the spinner keeps its state for those.
        if (event.getStoreId() == "CoursePackageStore" && event.getAction().getType().equals("get_course_packages")) {
            mSrlCoursePackages.setRefreshing(false);
            List<CoursePackage> packages = mCoursePackageStore.getCoursePackages();
            // Load-more path: a null or empty result shows the no-more toast and keeps the
            // existing rows, otherwise the packages are appended.
            if (isLoadingMore) {
                if (packages == null || packages.size() <= 0) {
                    ToastUtils.showShortRes(R.string.no_more_coursepackage);
                } else {
                    mAdapter.addItems(packages);
                }
            } else {
                // First-page path: a non-empty result replaces the rows and shows the list, while
                // null or empty shows the empty panel with the no_coursepackage text. In both
                // cases the error panel is hidden.
                if (packages != null && packages.size() > 0) {
                    mRlvMainCourses.setVisibility(View.VISIBLE);
                    mLlNetworkError.setVisibility(View.GONE);
                    mLlContentEmpty.setVisibility(View.GONE);
                    mAdapter.setItems(packages);
                } else {
                    mRlvMainCourses.setVisibility(View.GONE);
                    mLlNetworkError.setVisibility(View.GONE);
                    mLlContentEmpty.setVisibility(View.VISIBLE);
                    mTvContentEmpty.setText(R.string.no_coursepackage);
                }

            }

        }
    }

    @Override
    public void onError(@NonNull ErrorAction error) {
        mSrlCoursePackages.setRefreshing(false);
        // Rows already loaded stay visible after a failure. The error panel replaces the list only
        // when nothing has been loaded or the adapter has not been created yet.
        if(mAdapter == null || mAdapter.getItemCount() <= 0) {
            mRlvMainCourses.setVisibility(View.GONE);
            mLlContentEmpty.setVisibility(View.GONE);
            mLlNetworkError.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Clears the refreshing state when the fragment stops, so a request still in flight does
        // not leave the spinner running.
        mSrlCoursePackages.setRefreshing(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Dispatcher2.getInstance().unregister(this);
    }

    @Override
    public void onRefresh() {
        if(AppUtils.isNetworkAvailable(getContext())) {
            // Clears the rows and the load-more flag and resumes the scroll listener before
            // requesting offset 0, so the result replaces the list. When offline, only the spinner
            // stops.
            mAdapter.clearData();
            isLoadingMore = false;
            mListener.resume();
            loadData(0, 10);
        } else {
            mSrlCoursePackages.setRefreshing(false);
        }
    }

    /**
     * Receives TabSelectedEvent through an EventBus subscription, and takes no action for any
     * position.
     */
    @Subscribe
    public void tabSelectedEvent(TabSelectedEvent tabSelectedEvent) {
        if (tabSelectedEvent.position != 1) {
        }
    }

}
