/*
 * Shared base for paged curriculum lists. init builds the adapter, a vertical LinearLayoutManager,
 * an endless scroll listener and pull-to-refresh, and subclasses only supply loadData for a page
 * number and size. Scrolling to the end requests the next page of 10 with isLoadingMore set, while
 * a refresh clears the list, resets the listener and requests page 0. Errors fall back to the
 * empty view when no rows exist, and a lesson's live entry opens LessonLiveActivity behind a
 * loading dialog that onPause dismisses.
 */
package com.norleren.musicbank.ui.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.norleren.musicbank.R;
import com.norleren.musicbank.actions.ErrorAction;
import com.norleren.musicbank.listener.EndlessRecyclerOnScrollListener;
import com.norleren.musicbank.model.Curriculum;
import com.norleren.musicbank.store.CurriculumStore;
import com.norleren.musicbank.store.StoreChangeEvent;
import com.norleren.musicbank.ui.activity.LessonLiveActivity;
import com.norleren.musicbank.ui.adapter.CurriculumAdapter;
import com.norleren.musicbank.ui.widget.AutoSwipeRefreshLayout;
import com.norleren.musicbank.utils.AppUtils;

import java.util.HashMap;

public abstract class BaseCurriculumFragment extends BaseFragment implements
        SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.rlv_curriculum)
    RecyclerView mRlvCurriculum;
    @BindView(R.id.srl_curriculums)
    AutoSwipeRefreshLayout mSrlCurriculums;
    @BindView(R.id.tv_content_empty) TextView mTvContentEmpty;
    @BindView(R.id.ll_content_empty) LinearLayout mLlContentEmpty;
    @BindView(R.id.tv_network_error) TextView mTvNetworkError;
    @BindView(R.id.ll_network_error) LinearLayout mLlNetworkError;
    /**
     * Set true by the scroll listener and false by onRefresh, so response handling can tell an
     * appended page from a fresh list.
     */
    protected boolean isLoadingMore;
    /**
     * Request parameters reused across calls; created in init.
     */
    protected HashMap<String, Integer> mMap;
    protected CurriculumStore mCurriculumStore;
    protected CurriculumAdapter mCurriculumAdapter;
    private EndlessRecyclerOnScrollListener mListener;
    private ProgressDialog mProgressDialog;

    @Override
    protected void init(View view) {
        mMap = new HashMap<>();
        mCurriculumAdapter = new CurriculumAdapter(getContext());
        mCurriculumAdapter.setOnStartLiveListener(this::go2Live);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mRlvCurriculum.setLayoutManager(layoutManager);
        mRlvCurriculum.setAdapter(mCurriculumAdapter);
        mListener = new EndlessRecyclerOnScrollListener(layoutManager) {
            @Override public void onLoadMore(int currentPage) {
                // Page size is fixed at 10 here, matching the first load and the refresh.
                isLoadingMore = true;
                loadData(currentPage, 10);
            }
        };
        mRlvCurriculum.addOnScrollListener(mListener);
        mSrlCurriculums.setOnRefreshListener(this);
        // With a connection the spinner is shown and page 0 is requested at once; without one,
        // only the network-error view is shown.
        if (AppUtils.isNetworkAvailable(getContext())) {
            mSrlCurriculums.autoRefresh();
            loadData(0, 10);
        } else {
            mLlNetworkError.setVisibility(View.VISIBLE);
            mLlContentEmpty.setVisibility(View.GONE);
            mRlvCurriculum.setVisibility(View.GONE);
        }
    }

    protected abstract void loadData(int currentPage, int pageSize);

    @Override protected int getLayout() {
        return R.layout.fragment_curriculum;
    }

    @Override protected void initLazyView(@Nullable Bundle savedInstanceState) {

    }

    @Override public void onStoreChanged(@NonNull StoreChangeEvent event) {

    }

    /**
     * The spinner always stops; rows already shown are kept, and the empty view with the
     * no_curriculum text appears only when the adapter holds none.
     */
    @Override public void onError(@NonNull ErrorAction error) {
        mSrlCurriculums.setRefreshing(false);
        if (mCurriculumAdapter == null || mCurriculumAdapter.getItemCount() <= 0) {
            mLlNetworkError.setVisibility(View.GONE);
            mLlContentEmpty.setVisibility(View.VISIBLE);
            mRlvCurriculum.setVisibility(View.GONE);
            mTvContentEmpty.setText(R.string.no_curriculum);
        }
    }

    @Override public void onRefresh() {
        if (AppUtils.isNetworkAvailable(getContext())) {
            // The list, the load-more flag and the scroll listener are reset before page 0 is
            // requested. When offline, only the spinner stops.
            mCurriculumAdapter.clearData();
            isLoadingMore = false;
            mListener.resume();
            loadData(0, 10);
        } else {
            mSrlCurriculums.setRefreshing(false);
        }
    }

    /**
     * Each call creates a new dialog that an outside tap cannot close, then starts
     * LessonLiveActivity with the curriculum under the "lesson" extra. Curriculum must therefore
     * be a serializable or parcelable type that Intent.putExtra accepts.
     */
    public void go2Live(Curriculum curriculum) {
        mProgressDialog = new ProgressDialog(getContext());
        mProgressDialog.setMessage("加载中...");
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.show();
        Intent intent = new Intent(getContext(),
                LessonLiveActivity.class);
        intent.putExtra("lesson", curriculum);
        startActivity(intent);
    }

    /**
     * Pausing, as when the live screen comes to the front, closes the latest loading dialog.
     */
    @Override public void onPause() {
        super.onPause();
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }
}
