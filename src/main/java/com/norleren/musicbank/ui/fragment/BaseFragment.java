/*
 * Base for the app's fragments that ties each one to the Flux dispatcher and its stores over the
 * fragment lifecycle. onAttach takes the dispatcher and subscription manager from the application,
 * onCreate registers the stores a subclass lists, onStart and onStop register and unregister the
 * fragment as a view dispatch, and onDetach unregisters stores and drops the dispatcher. The
 * layout is inflated, bound and initialised once, and the same root view is returned on later
 * onCreateView calls. Back presses pop child fragments, ask the host to return to its first
 * fragment, or on HomeFragment exit after a second press.
 */
package com.norleren.musicbank.ui.fragment;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.norleren.musicbank.R;
import com.norleren.musicbank.dispatcher.Dispatcher;
import com.norleren.musicbank.dispatcher.ViewDispatch;
import com.norleren.musicbank.global.MusicBankApp;
import com.norleren.musicbank.global.MusicRxFlux;
import com.norleren.musicbank.store.BaseStore;
import com.norleren.musicbank.utils.ProcessUtils;
import com.norleren.musicbank.utils.SubscriptionManager;
import com.norleren.musicbank.utils.ToastUtils;

import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

public abstract class BaseFragment extends SupportFragment implements ViewDispatch {

    protected Dispatcher mDispatcher;
    protected MusicRxFlux mFlux;
    protected SubscriptionManager mSubscriptionsManager;
    private View mRootView;
    private Bundle mSavedInstanceState;
    private OnBackToFirstListener mOnBackToFirstListener;
    /**
     * Time of the last back press on HomeFragment that showed the exit toast; it is 0 until then,
     * so the first press shows the toast.
     */
    private long mPreTime;

    private boolean mInited;

    protected abstract int getLayout();

    protected abstract void init(View view);

    protected abstract void initLazyView(@Nullable Bundle savedInstanceState);

    public interface OnBackToFirstListener {
        void onBackToFirstFragment();
    }

    @Override public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity gets back-to-first callbacks only if it implements the interface;
        // otherwise the field stays null.
        if (context instanceof OnBackToFirstListener) {
            mOnBackToFirstListener = (OnBackToFirstListener) context;
        }
        // The Flux objects are only fetched in the process named "com.norleren.musicbank". In any
        // other process the dispatcher and subscription manager stay null. onStart and onStop
        // check for that, but shutdown does not.
        String pName =
                ProcessUtils.getProcessName(context, android.os.Process.myPid());
        if (pName != null && pName.equals("com.norleren.musicbank")) {
            this.mFlux = MusicBankApp.get().getFlux();
            this.mDispatcher = mFlux.getDispatcher();
            this.mSubscriptionsManager = mFlux.getSubscriptionsManager();
        }
    }

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.mSavedInstanceState = savedInstanceState;
        // A null or empty list registers nothing; stores are unregistered again in onDetach from
        // getStoreListToUnRegister.
        List<BaseStore> storeList = getStoreListToRegister();
        if (storeList != null && storeList.size() > 0) {
            for (BaseStore store : storeList) {
                store.register();
            }
        }
    }

    @Nullable @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // init runs only on the first inflation, so state set up there survives a recreated view.
        // A view can have just one parent, so a cached root still attached to the previous
        // container is removed before it is returned.
        if (mRootView == null) {
            mRootView = inflater.inflate(getLayout(), container, false);
            ButterKnife.bind(this, mRootView);
            init(mRootView);
        }
        ViewGroup parent = (ViewGroup) mRootView.getParent();
        if (parent != null) {
            parent.removeView(mRootView);
        }

        return mRootView;
    }

    public void shutdown() {
        mSubscriptionsManager.unsubscribeAll();
        mDispatcher.unsubscribeAll();
    }

    public Dispatcher getDispatcher() {
        return mDispatcher;
    }

    public SubscriptionManager getSubscriptionsManager() {
        return mSubscriptionsManager;
    }

    @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override public void onStart() {
        super.onStart();
        // Registration here is undone in onStop, so the fragment receives dispatches only while
        // started.
        if (mDispatcher != null) {
            mDispatcher.registerViewDispatch(this);
            onViewRegistered();
        }
    }

    @Override public void onStop() {
        super.onStop();
        if (mDispatcher != null) {
            mDispatcher.unregisterViewDispatch(this);
            onViewUnregistered();
        }
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
    }

    @Override public void onDestroy() {
        super.onDestroy();
    }

    @Override public void onDetach() {
        super.onDetach();
        List<BaseStore> storeList = getStoreListToUnRegister();
        if (storeList != null && storeList.size() > 0) {
            for (BaseStore store : storeList) {
                store.unregister();
            }
        }
        // Cleared so a detached fragment cannot register with the dispatcher again until onAttach
        // sets it.
        mDispatcher = null;
        mOnBackToFirstListener = null;
    }

    /**
     * The default returns null, so nothing is registered unless a subclass overrides it.
     */
    @Nullable @Override public List<BaseStore> getStoreListToRegister() {
        return null;
    }

    @Nullable @Override public List<BaseStore> getStoreListToUnRegister() {
        return null;
    }

    @Override public void onViewRegistered() {
    }

    @Override public void onViewUnregistered() {
    }

    @Override public boolean onBackPressedSupport() {
        // More than one child entry means a child can be popped; with one or none, this fragment
        // handles the press.
        if (getChildFragmentManager().getBackStackEntryCount() > 1) {
            popChild();
        } else {
            if (this instanceof HomeFragment) {
                // Exit needs two presses within 2500 ms. A press at 10000 ms shows the toast and
                // records the time, and one at 11500 ms (1500 ms later) finishes the activity; one
                // at 13000 ms (3000 ms later) would instead show the toast again.
                if (System.currentTimeMillis() - mPreTime > 2500) {
                    ToastUtils.showTop(R.string.back);
                    mPreTime = System.currentTimeMillis();
                } else {
                    _mActivity.finish();
                    ActivityManager manager = (ActivityManager) _mActivity.getSystemService(
                            Context.ACTIVITY_SERVICE);
                    manager.restartPackage(_mActivity.getPackageName());
                }
            } else {
                if (mOnBackToFirstListener != null) {
                    mOnBackToFirstListener.onBackToFirstFragment();
                }
            }
        }
        // The press is always reported as consumed.
        return true;
    }

    @Override public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }
}
