/*
 * Shows a paged, pull-to-refresh list of trends. onAttach builds the adapter, layout manager and
 * endless-scroll listener and registers with Dispatcher2. init wires them to the RecyclerView and
 * requests page 0. Requests go out through TrendsActions, and results come back later in
 * onStoreChanged. That method reads TrendsStore and either appends to the list, replaces it, or
 * switches to the empty or network-error layout. The isLoadingMore flag decides between appending
 * and replacing: scroll loads set it, and onRefresh clears it.
 */
package com.norleren.musicbank.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.norleren.musicbank.R;
import com.norleren.musicbank.actions.ErrorAction;
import com.norleren.musicbank.actions.TrendsActions;
import com.norleren.musicbank.dispatcher.Dispatcher2;
import com.norleren.musicbank.listener.EndlessRecyclerOnScrollListener;
import com.norleren.musicbank.model.TabSelectedEvent;
import com.norleren.musicbank.model.Trend;
import com.norleren.musicbank.store.StoreChangeEvent;
import com.norleren.musicbank.store.TrendsStore;
import com.norleren.musicbank.ui.adapter.TrendsAdapter;
import com.norleren.musicbank.ui.widget.AutoSwipeRefreshLayout;
import com.norleren.musicbank.utils.AppUtils;
import com.norleren.musicbank.utils.ToastUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

public class TrendsFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.rv_main_trends)
    RecyclerView mRvMainTrends;
    @BindView(R.id.srl_trends)
    AutoSwipeRefreshLayout mSrlTrends;
    @BindView(R.id.tv_content_empty)
    TextView mTvContentEmpty;
    @BindView(R.id.ll_content_empty)
    LinearLayout mLlContentEmpty;
    @BindView(R.id.tv_network_error)
    TextView mTvNetworkError;
    @BindView(R.id.ll_network_error)
    LinearLayout mLlNetworkError;
    private TrendsAdapter mTrendsAdapter;
    private LinearLayoutManager mLinearLayoutManager;
    private EndlessRecyclerOnScrollListener mListener;
    private TrendsStore mTrendsStore;

    /**
     * The Bundle key under which onSaveInstanceState stores isHidden() and onCreate reads it back.
     */
    private static final String STATE_SAVE_IS_HIDDEN = "state_save_is_hidden";

    public static TrendsFragment newInstance() {

        Bundle args = new Bundle();
        TrendsFragment fragment = new TrendsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Becomes true once the scroll listener asks for a further page. Only onRefresh sets it back
     * to false, so every later result is appended until the user pulls to refresh.
     */
    private boolean isLoadingMore = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Adapter, layout manager and scroll listener are built here rather than in init, so they
        // exist before the views are bound. onError still checks mTrendsAdapter for null.
        mTrendsAdapter = new TrendsAdapter(getContext());
        mLinearLayoutManager = new LinearLayoutManager(getContext());
        mListener = new EndlessRecyclerOnScrollListener(mLinearLayoutManager) {
            @Override
            public void onLoadMore(int pageNumber) {
                isLoadingMore = true;
                loadData(pageNumber, 10);
            }
        };
        // Registration here is matched by unregister in onDetach, so the fragment gets dispatcher
        // events for its whole attachment, including while stopped.
        Dispatcher2.getInstance().register(this);
    }

    @Override
    protected void init(View view) {
        mRvMainTrends.setLayoutManager(mLinearLayoutManager);
        mRvMainTrends.setAdapter(mTrendsAdapter);
        mRvMainTrends.addOnScrollListener(mListener);
        mSrlTrends.setOnRefreshListener(this);
        mSrlTrends.autoRefresh();
        // Asks for the first page of ten. The spinner is stopped by setSwipeRefreshLoadedState in
        // onStoreChanged, in onError, or in the offline branch of loadData.
        loadData(0, 10);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restore the hidden state saved in onSaveInstanceState
        if (savedInstanceState != null) {
            boolean isSupportHidden = savedInstanceState.getBoolean(STATE_SAVE_IS_HIDDEN);
            FragmentManager fragmentManager = getFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            if (isSupportHidden) {
                transaction.hide(this);
            } else {
                transaction.show(this);
            }
            transaction.commit();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saving isHidden() lets onCreate hide or show this fragment again, through a new
        // transaction, after recreation.
        outState.putBoolean(STATE_SAVE_IS_HIDDEN, isHidden());
    }

    private void loadData(int pageIndex, int pageSize) {
        // Without a network no request is sent and the spinner stops; with nothing loaded yet, the
        // error layout takes the place of both the list and the empty view.
        if (AppUtils.isNetworkAvailable(getContext())) {
            // No result is returned here. It arrives later as a StoreChangeEvent in
            // onStoreChanged, or through onError.
            TrendsActions.create().fetchTrends(pageIndex, pageSize);
        } else {
            setSwipeRefreshLoadedState();
            if (mTrendsAdapter.getItemCount() <= 0) {
                mLlNetworkError.setVisibility(View.VISIBLE);
                mLlContentEmpty.setVisibility(View.GONE);
                mRvMainTrends.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_trends;
    }

    @Override
    protected void initLazyView(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            loadRootFragment(R.id.srl_trends, newInstance());
        }
    }

    @Override
    public void onViewRegistered() {
        super.onViewRegistered();
        mTrendsStore = TrendsStore.getInstance();
        mTrendsStore.register();
    }

    @Override
    public void onStoreChanged(@NonNull StoreChangeEvent event) {
        // Other stores post through the same dispatcher, so only TrendsStore's list results are
        // handled here.
        if (event.getStoreId().equals("TrendsStore") && event.getAction().getType().equals("get_trends")) {
            setSwipeRefreshLoadedState();
            ArrayList<Trend> list = mTrendsStore.getTrends();
            // After a scroll-triggered load the page is appended. An empty page only shows a toast
            // and leaves the visible list and layouts unchanged.
            if (isLoadingMore) {
                if (list != null && list.size() > 0) {
                    mTrendsAdapter.addItems(list);
                } else {
                    ToastUtils.showShortRes(R.string.no_more_trends);
                }
            } else {
                // On a first load or refresh, a non-empty page replaces the adapter's items and
                // shows the list. An empty or null page hides the list and shows the empty view
                // with the no_trends text.
                if (list != null && list.size() > 0) {
                    mRvMainTrends.setVisibility(View.VISIBLE);
                    mLlNetworkError.setVisibility(View.GONE);
                    mLlContentEmpty.setVisibility(View.GONE);
                    mTrendsAdapter.setItems(list);
                } else {
                    mRvMainTrends.setVisibility(View.GONE);
                    mLlNetworkError.setVisibility(View.GONE);
                    mLlContentEmpty.setVisibility(View.VISIBLE);
                    mTvContentEmpty.setText(R.string.no_trends);
                }
            }
        }
    }

    @Override
    public void onError(@NonNull ErrorAction error) {
        setSwipeRefreshLoadedState();
        // On failure the spinner stops. The error layout replaces the list only when nothing has
        // been loaded, so a failed load-more keeps the items already shown. isLoadingMore is left
        // unchanged here.
        if (mTrendsAdapter == null || mTrendsAdapter.getItemCount() <= 0) {
            mLlNetworkError.setVisibility(View.VISIBLE);
            mLlContentEmpty.setVisibility(View.GONE);
            mRvMainTrends.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRefresh() {
        // With no network, refresh clears nothing, so the current items stay on screen, and the
        // spinner stops.
        if (AppUtils.isNetworkAvailable(getContext())) {
            // Order matters: the adapter is cleared and isLoadingMore reset before page 0 is
            // requested. That way the coming result goes to the replace branch of onStoreChanged,
            // not the append branch.
            mTrendsAdapter.clearData();
            isLoadingMore = false;
            mListener.resume();
            loadData(0, 10);
        } else {
            setSwipeRefreshLoadedState();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        mSrlTrends.setRefreshing(false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Dispatcher2.getInstance().unregister(this);
    }

    /**
     * The null checks in both swipe-state helpers let them run while mSrlTrends is unbound, for
     * example before bind or after the binder releases it.
     */
    protected void setSwipeRefreshLoadingState() {
        if (mSrlTrends != null) {
            mSrlTrends.setRefreshing(true);
            // Disable swipe-to-refresh
            mSrlTrends.setEnabled(false);
        }
    }

    protected void setSwipeRefreshLoadedState() {
        if (mSrlTrends != null) {
            mSrlTrends.setRefreshing(false);
        }
    }

    @Subscribe
    public void tabSelectedEvent(TabSelectedEvent event) {
        if (event.position != 2) {

        }
    }
}
