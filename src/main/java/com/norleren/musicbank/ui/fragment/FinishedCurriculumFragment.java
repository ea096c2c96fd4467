/*
 * Shows the student's finished curriculums, one page at a time. loadData fills the request map
 * inherited from the base class and dispatches a fetch tagged "get_curriculums_finished".
 * CurriculumStore answers through onStoreChanged, which either appends a page or replaces the
 * whole list, and switches between the list, empty and network-error views. The store is obtained
 * and registered in onViewRegistered.
 */
package com.norleren.musicbank.ui.fragment;

import android.support.annotation.NonNull;
import android.view.View;

import com.norleren.musicbank.R;
import com.norleren.musicbank.actions.ErrorAction;
import com.norleren.musicbank.actions.MapListActions;
import com.norleren.musicbank.global.MusicBankApp;
import com.norleren.musicbank.model.Curriculum;
import com.norleren.musicbank.store.CurriculumStore;
import com.norleren.musicbank.store.StoreChangeEvent;
import com.norleren.musicbank.utils.ToastUtils;

import java.util.List;

/**
 * 已完成课程界面
 */
public class FinishedCurriculumFragment extends BaseCurriculumFragment {
    @Override
    protected void init(View v) {
        super.init(v);
    }

    @Override
    public void loadData(int currentPage, int count) {
        // mMap is reused across calls, so each put overwrites the previous page's values. The
        // status value 2 and the current MusicBankApp.ID go into every request.
        mMap.put("currentPage", currentPage);
        mMap.put("pageSize", count);
        mMap.put("studentId", MusicBankApp.ID);
        mMap.put("status", 2);
        MapListActions.create().fetchMapList(mMap, "get_curriculums_finished");
    }

    @Override
    public void onViewRegistered() {
        super.onViewRegistered();
        // The store is assigned here, after the base registration. onStoreChanged reads
        // mCurriculumStore.
        mCurriculumStore = CurriculumStore.getInstance();
        mCurriculumStore.register();
    }

    @Override
    public void onStoreChanged(@NonNull StoreChangeEvent change) {
        if (change.getStoreId().equals("CurriculumStore")) {
            String actionType = change.getAction().getType();
            // Only this screen's action tag is handled, so other results sent through the shared
            // CurriculumStore leave this list alone.
            if (actionType.equals("get_curriculums_finished")) {
                // The refresh indicator is stopped for both the load-more and the reload paths.
                mSrlCurriculums.setRefreshing(false);
                List<Curriculum> finishedCurriculums = mCurriculumStore.getFinishedCurriculums();
                // isLoadingMore picks append or replace. An empty or null page while loading more
                // only shows a toast and keeps the items already listed.
                if (isLoadingMore) {
                    if (finishedCurriculums != null && finishedCurriculums.size() > 0) {
                        mCurriculumAdapter.addItems(finishedCurriculums);
                    } else {
                        ToastUtils.showShortRes(R.string.no_more_curriculums);
                    }
                } else {
                    // On a reload, a null or empty result hides the list and the network-error
                    // view and shows the empty message instead.
                    if (finishedCurriculums == null || finishedCurriculums.size() <= 0) {
                        mRlvCurriculum.setVisibility(View.GONE);
                        mLlNetworkError.setVisibility(View.GONE);
                        mLlContentEmpty.setVisibility(View.VISIBLE);
                        mTvContentEmpty.setText(R.string.no_curriculum);
                    } else {
                        mRlvCurriculum.setVisibility(View.VISIBLE);
                        mLlContentEmpty.setVisibility(View.GONE);
                        mLlNetworkError.setVisibility(View.GONE);
                        // setItems replaces the adapter's contents, so a refresh does not
                        // duplicate rows.
                        mCurriculumAdapter.setItems(finishedCurriculums);
                    }
                }
            }
        }
    }

    @Override
    public void onError(@NonNull ErrorAction error) {
        super.onError(error);
    }

    @Override
    public void onStop() {
        super.onStop();
        // The indicator is cleared on stop, so a request still in flight does not leave it
        // spinning when the screen returns.
        mSrlCurriculums.setRefreshing(false);
    }
}
