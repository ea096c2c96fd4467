/*
 * Abstract base for order-list screens: a pull-to-refresh list that pages in 10 rows at a time,
 * with empty and network-error panels. onAttach registers with Dispatcher2 and builds the adapter,
 * layout manager and endless scroll listener, and init attaches them to the RecyclerView. init
 * then either starts the first load or, when offline, shows the error panel. Subclasses implement
 * loadData(offset, pageSize). The scroll listener calls it for further pages and sets
 * isLoadingMore, while refresh and the retry button reset paging and reload from 0. onDetach
 * unregisters from the dispatcher.
 */
package com.norleren.musicbank.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norleren.musicbank.R;
import com.norleren.musicbank.actions.ErrorAction;
import com.norleren.musicbank.dispatcher.Dispatcher2;
import com.norleren.musicbank.global.MusicBankApp;
import com.norleren.musicbank.listener.EndlessRecyclerOnScrollListener;
import com.norleren.musicbank.store.OrderStore;
import com.norleren.musicbank.ui.adapter.OrderAdapter;
import com.norleren.musicbank.ui.widget.AutoSwipeRefreshLayout;
import com.norleren.musicbank.utils.AppUtils;

import java.util.HashMap;

public abstract class BaseOrdersFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.rlv_orders)
    RecyclerView mRlvOrders;
    @BindView(R.id.srl_orders)
    AutoSwipeRefreshLayout mSrlOrders;
    @BindView(R.id.tv_content_empty)
    TextView mTvContentEmpty;
    @BindView(R.id.ll_content_empty)
    LinearLayout mLlContentEmpty;
    @BindView(R.id.tv_network_error)
    TextView mTvNetworkError;
    @BindView(R.id.ll_network_error)
    LinearLayout mLlNetworkError;
    @BindView(R.id.bt_net_retry)
    Button mBtNetRetry;
    protected OrderAdapter mOrderAdapter;
    /**
     * Created empty in init; nothing in this class puts entries into it.
     */
    protected HashMap<String, Object> mMap;
    protected int mUserId;
    protected OrderStore mOrderStore;
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * Set by the scroll listener before each extra page and cleared only in onRefresh, so
     * subclasses can tell appending results from replacing ones.
     */
    protected boolean isLoadingMore = false;//是否正在加载更多
    private EndlessRecyclerOnScrollListener mListener;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registration here is paired with the unregister in onDetach, so dispatcher events reach
        // the fragment only while it is attached.
        Dispatcher2.getInstance().register(this);
        mOrderAdapter = new OrderAdapter(getContext());
        mLinearLayoutManager = new LinearLayoutManager(getContext());
        // The adapter, layout manager and listener are built before any view exists, so init only
        // has to attach them.
        mListener = new EndlessRecyclerOnScrollListener(mLinearLayoutManager) {
            @Override
            public void onLoadMore(int currentPage) {
                isLoadingMore = true;
                // The page number the listener reports is passed unchanged as the offset argument,
                // with a page size of 10. For example, page 2 becomes loadData(2, 10).
                loadData(currentPage, 10);
            }
        };
    }

    @Override
    protected void init(View view) {
        mRlvOrders.setLayoutManager(mLinearLayoutManager);
        mRlvOrders.setAdapter(mOrderAdapter);
        mRlvOrders.addOnScrollListener(mListener);
        mMap = new HashMap<>();
        // The user id is read once here. A later change to MusicBankApp.ID is not seen until init
        // runs again.
        mUserId = MusicBankApp.ID;
        mSrlOrders.setOnRefreshListener(this);
        // Online: the spinner is shown and offset 0 is requested. Offline: the list and empty
        // panel are hidden and the error panel is shown, and nothing is requested until a
        // pull-to-refresh or a retry click.
        if (AppUtils.isNetworkAvailable(getContext())) {
            mSrlOrders.autoRefresh();
            loadData(0, 10);
        } else {
            mLlContentEmpty.setVisibility(View.GONE);
            mRlvOrders.setVisibility(View.GONE);
            mLlNetworkError.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_orders;
    }

    @Override
    protected void initLazyView(@Nullable Bundle savedInstanceState) {
    }

    protected abstract void loadData(int offset, int pageSize);

    @Override
    public void onViewRegistered() {
        super.onViewRegistered();
        // The store is fetched and registered whenever the view registers. onViewUnregistered does
        // not unregister it.
        mOrderStore = OrderStore.getInstance();
        mOrderStore.register();
    }

    @Override
    public void onViewUnregistered() {
        super.onViewUnregistered();
    }

    @Override
    public void onError(@NonNull ErrorAction error) {
        // Only the spinner stops here; panel visibility is left to the subclass.
        mSrlOrders.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        if(AppUtils.isNetworkAvailable(getContext())) {
            // Clears the list, the load-more flag and the scroll listener's page count before
            // reloading from 0, so the result replaces the old rows and paging starts again at
            // page 1. When offline, nothing is cleared or requested and the spinner stops.
            mOrderAdapter.clearData();
            isLoadingMore = false;
            mListener.resume();
            loadData(0, 10);
        } else {
            mSrlOrders.setRefreshing(false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the @BindView fields and the retry click through the generated binder. The fields
        // stay null until this runs, and the returned Unbinder is not kept.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Dispatcher2.getInstance().unregister(this);
    }

    /**
     * Retry goes through onRefresh, so while still offline it only stops the spinner and the error
     * panel stays up.
     */
    @OnClick(R.id.bt_net_retry)
    public void onClick() {
        onRefresh();
    }
}
