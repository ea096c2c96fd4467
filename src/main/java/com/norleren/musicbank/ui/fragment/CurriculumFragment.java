/*
 * Shows a RecyclerView backed by CurriculumAdapter and stores an index read from the arguments
 * built by newIntance. onCreate reads the index, and init creates the adapter and attaches it with
 * a linear layout manager. The store, error and lazy-view callbacks do nothing, so no data is
 * loaded here.
 */
package com.norleren.musicbank.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.norleren.musicbank.R;
import com.norleren.musicbank.actions.ErrorAction;
import com.norleren.musicbank.store.StoreChangeEvent;
import com.norleren.musicbank.ui.adapter.CurriculumAdapter;

public class CurriculumFragment extends BaseFragment {
    private CurriculumAdapter mAdapter;

    @BindView(R.id.rlv_curriculum)
    RecyclerView mRlvCurriculum;

    private static final String INDEX = "index";

    private int mIndex;

    /**
     * The index travels in the arguments bundle, which the framework restores with the fragment,
     * so onCreate can read it again after recreation.
     */
    public static CurriculumFragment newIntance(int index) {

        Bundle args = new Bundle();
        args.putInt(INDEX, index);
        CurriculumFragment fragment = new CurriculumFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments, mIndex keeps its default of 0.
        if (bundle != null) {
            mIndex = bundle.getInt(INDEX);
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_curriculum;
    }

    @Override
    protected void initLazyView(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected void init(View view) {
        // The adapter is created in init, unlike the other fragments here, so a new one is made
        // each time init runs.
        mAdapter = new CurriculumAdapter(getContext());
        mRlvCurriculum.setLayoutManager(new LinearLayoutManager(getContext()));
        mRlvCurriculum.setAdapter(mAdapter);

    }

    @Override
    public void onViewRegistered() {
        super.onViewRegistered();
    }


    @Override
    public void onViewUnregistered() {
        super.onViewUnregistered();
    }

    @Override
    public void onStoreChanged(@NonNull StoreChangeEvent event) {
    }


    @Override
    public void onError(@NonNull ErrorAction error) {

    }
}
