/*
 * Shows a student's curriculums on top of BaseCurriculumFragment, which holds the views, adapter,
 * mMap and isLoadingMore used here. loadData fills mMap and sends it through MapListActions,
 * tagged get_curriculums_wait. onStoreChanged accepts only CurriculumStore events with that same
 * tag. It then reads getWaitingCurriculums and appends, replaces or shows the empty view.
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

public class WaitCurriculumFragment extends BaseCurriculumFragment {

    @Override
    protected void init(View view) {
        super.init(view);
    }

    @Override
    public void loadData(int pageIndex, int pageSize) {
        // The request parameters are the caller's page index and size, the student id from
        // MusicBankApp.ID, and a fixed status of 3.
        mMap.put("currentPage", pageIndex);
        mMap.put("pageSize", pageSize);
        mMap.put("studentId", MusicBankApp.ID);
        mMap.put("status", 3);
        // This type string must match the one tested in onStoreChanged, or the result is ignored.
        MapListActions.create().fetchMapList(mMap, "get_curriculums_wait");
    }

    @Override
    public void onViewRegistered() {
        super.onViewRegistered();
        // Keeps the shared CurriculumStore so onStoreChanged can read the waiting list from it.
        mCurriculumStore = CurriculumStore.getInstance();
        mCurriculumStore.register();
    }

    @Override
    public void onStoreChanged(@NonNull StoreChangeEvent event) {
        if (event.getStoreId().equals("CurriculumStore")
                && event.getAction().getType().equals("get_curriculums_wait")) {
            mSrlCurriculums.setRefreshing(false);
            List<Curriculum> curriculumList = mCurriculumStore.getWaitingCurriculums();
            // A load-more result is appended, and an empty page only shows a toast. Otherwise a
            // non-empty page replaces the items and shows the list, while an empty or null one
            // shows the empty view.
            if (isLoadingMore) {
                if (curriculumList != null && curriculumList.size() > 0) {
                    mCurriculumAdapter.addItems(curriculumList);
                } else {
                    ToastUtils.showShortRes(R.string.no_more_curriculums);
                }
            } else {
                if (curriculumList != null && curriculumList.size() > 0) {
                    mRlvCurriculum.setVisibility(View.VISIBLE);
                    mLlContentEmpty.setVisibility(View.GONE);
                    mLlNetworkError.setVisibility(View.GONE);
                    mCurriculumAdapter.setItems(curriculumList);
                } else {
                    mRlvCurriculum.setVisibility(View.GONE);
                    mLlNetworkError.setVisibility(View.GONE);
                    mLlContentEmpty.setVisibility(View.VISIBLE);
                    mTvContentEmpty.setText(R.string.no_curriculum);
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
        mSrlCurriculums.setRefreshing(false);
    }
}
