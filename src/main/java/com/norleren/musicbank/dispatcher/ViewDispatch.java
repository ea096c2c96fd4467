/*
 * Callbacks for a view in the store flow. After registerViewDispatch, Dispatcher calls
 * onStoreChanged for each StoreChangeEvent and onError for each ErrorAction. Dispatcher never
 * calls the store-list or registration callbacks.
 */
package com.norleren.musicbank.dispatcher;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.norleren.musicbank.actions.ErrorAction;
import com.norleren.musicbank.store.BaseStore;
import com.norleren.musicbank.store.StoreChangeEvent;

import java.util.List;

/**
 * onStoreChanged gets events from every store on the bus, not only the ones in
 * getStoreListToRegister, so implementations sort them by getStoreId.
 */
public interface ViewDispatch {

    /**
     * View注册时，需要注册到多个Store中。
     * @return  一个包含多个Store对象的List。
     */
    @Nullable
    List<BaseStore> getStoreListToRegister();

    /**
     * View Detach时，需要取消注册一些Store。
     * @return  一个包含多个Store对象的List。
     */
    @Nullable
    List<BaseStore> getStoreListToUnRegister();

    /**
     * View注册时的回调
     */
    void onViewRegistered();

    /**
     * View detach之前的回调
     */
    void onViewUnregistered();

    /**
     * Store改变时更新UI
     * @param event  发生改变的Store的事件
     */
    void onStoreChanged(@NonNull StoreChangeEvent event);

    /**
     * 需要处理的Error事件
     * @param action    需要处理的Error事件
     */
    void onError(@NonNull ErrorAction action);
}
