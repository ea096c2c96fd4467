/*
 * Ties the Flux-style dispatcher to activity lifecycles once registered as lifecycle callbacks.
 * When an activity is created its stores are registered. Between start and stop the activity is
 * subscribed to the Dispatcher, and when it is destroyed its stores are unregistered. Activities
 * take part only by implementing ViewDispatch. A counter of created-but-not-destroyed activities
 * triggers unsubscribeAll on the dispatcher and subscription manager once the last activity is
 * destroyed for good.
 */
package com.norleren.musicbank.global;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;

import com.norleren.musicbank.dispatcher.Dispatcher;
import com.norleren.musicbank.dispatcher.EventBus;
import com.norleren.musicbank.dispatcher.ViewDispatch;
import com.norleren.musicbank.store.BaseStore;
import com.norleren.musicbank.utils.SubscriptionManager;

import java.util.List;

@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
public class MusicRxFlux implements Application.ActivityLifecycleCallbacks {
    private static MusicRxFlux mInstance;
    private EventBus mRxBus = EventBus.getInstance();
    private Dispatcher mDispatcher = Dispatcher.getInstance(mRxBus);
    private SubscriptionManager mSubscriptionsManager = SubscriptionManager.getInstance();
    /**
     * Counts every activity created and not yet destroyed, not only ViewDispatch ones.
     */
    private int mActivityCounter = 0;

    public MusicRxFlux(Application application) {
        application.registerActivityLifecycleCallbacks(this);
    }

    /**
     * A second call throws even though the locked block would otherwise return the existing
     * instance; the constructor registers the callbacks, so a second instance would receive every
     * lifecycle event again.
     */
    public static MusicRxFlux init(Application application) {
        if (mInstance != null) {
            throw new IllegalStateException("init() was already called");
        }
        synchronized (MusicRxFlux.class) {
            if (mInstance == null) {
                mInstance = new MusicRxFlux(application);
            }
        }
        return mInstance;
    }

    public static void shutdown() {
        if (mInstance != null) {
            mInstance.mSubscriptionsManager.unsubscribeAll();
            mInstance.mDispatcher.unsubscribeAll();
        }
    }

    public Dispatcher getDispatcher() {
        return mDispatcher;
    }

    public SubscriptionManager getSubscriptionsManager() {
        return mSubscriptionsManager;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        mActivityCounter++;
        if (activity instanceof ViewDispatch) {
            // A null list means the activity has no stores to register.
            List<BaseStore> storeListToRegister = ((ViewDispatch) activity).getStoreListToRegister();
            if (storeListToRegister != null) {
                for (BaseStore store : storeListToRegister) {
                    store.register();
                }
            }
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (activity instanceof ViewDispatch) {
            // Views are registered on start and removed on stop, so they receive dispatched events
            // only while started.
            mDispatcher.registerViewDispatch((ViewDispatch) activity);
            ((ViewDispatch) activity).onViewRegistered();
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (activity instanceof ViewDispatch) {
            mDispatcher.unregisterViewDispatch((ViewDispatch) activity);
            ((ViewDispatch) activity).onViewUnregistered();
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        mActivityCounter--;
        if (activity instanceof ViewDispatch) {
            List<BaseStore> storeListToUnRegister = ((ViewDispatch) activity).getStoreListToUnRegister();
            if (storeListToUnRegister != null) {
                for (BaseStore store : storeListToUnRegister) {
                    store.unregister();
                }
            }
        }
        // A rotation destroys the last activity with isChangingConfigurations true, so the counter
        // reaching 0 does not shut down; the recreated activity brings it back to 1.
        if (mActivityCounter == 0 && !activity.isChangingConfigurations()) {
            MusicRxFlux.shutdown();
        }
    }
}
