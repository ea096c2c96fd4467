/*
 * Feedback screen: the user types text and taps the commit button, which sends the trimmed text
 * together with MusicBankApp.ID through FeedbackAction. Through the ViewDispatch methods the
 * activity registers FeedbackStore as its only store. A change event from that store for a
 * "feedback" action shows a thanks toast and closes the screen, while errors are handled in
 * onError and leave it open. The view fields are package-private because the companion binder
 * assigns them directly, and they stay null until binding has run.
 */
package com.norleren.musicbank.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norleren.musicbank.R;
import com.norleren.musicbank.actions.ErrorAction;
import com.norleren.musicbank.actions.FeedbackAction;
import com.norleren.musicbank.dispatcher.ViewDispatch;
import com.norleren.musicbank.global.MusicBankApp;
import com.norleren.musicbank.store.BaseStore;
import com.norleren.musicbank.store.FeedbackStore;
import com.norleren.musicbank.store.StoreChangeEvent;
import com.norleren.musicbank.utils.ToastUtils;

import java.util.Arrays;
import java.util.List;

/**
 * 意见反馈
 */
public class FeedbackActivity extends ToolbarActivity implements ViewDispatch {
    @BindView(R.id.toolbar_main)
    Toolbar mToolbarMain;

    @BindView(R.id.tv_main_title_center)
    TextView mTvMainTitleCenter;

    @BindView(R.id.et_feedback_content)
    EditText mEtFeedbackContent;

    @BindView(R.id.bt_feedback_commit)
    Button mBtFeedbackCommit;

    /**
     * Keeps the list handed out at registration so that unregistering returns the same list; it is
     * null until getStoreListToRegister has run.
     */
    private List<BaseStore> mStores;
    private FeedbackStore mFeedbackStore;

    @Override
    protected int getMenu() {
        return 0;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTvMainTitleCenter.setText(R.string.feedback);
    }

    @Override
    protected boolean canBack() {
        return true;
    }

    @Override
    protected Toolbar getToolbar() {
        return mToolbarMain;
    }

    @OnClick(R.id.bt_feedback_commit)
    public void onClick() {
        // The text is trimmed before submission, so "  hi \n" is sent as "hi" and whitespace-only
        // input is sent as an empty string.
        FeedbackAction.create().submit(MusicBankApp.ID, mEtFeedbackContent.getText().toString().trim());
    }

    @Nullable
    @Override
    public List<BaseStore> getStoreListToRegister() {
        // Fetches the shared FeedbackStore instance and wraps it as the only entry of the
        // registration list.
        mFeedbackStore = FeedbackStore.getInstance();
        mStores = Arrays.<BaseStore>asList(mFeedbackStore);
        return mStores;
    }

    @Nullable
    @Override
    public List<BaseStore> getStoreListToUnRegister() {
        return mStores;
    }

    @Override
    public void onViewRegistered() {

    }

    @Override
    public void onViewUnregistered() {

    }

    @Override
    public void onStoreChanged(@NonNull StoreChangeEvent event) {
        // Both the store id and the action type must match; events from other stores or with other
        // action types are ignored and the screen stays open.
        if (event.getStoreId().equals("FeedbackStore") && event.getAction().getType().equals("feedback")) {
            ToastUtils.showShortRes(R.string.thank_feedback);
            finish();
        }
    }

    @Override
    public void onError(@NonNull ErrorAction error) {
        // Empty text (FeedbackAction.fail, cause "feedback") shows its own message, any other error
        // the failure toast; the screen stays open so the text can be sent again.
        Throwable throwable = error.get("error_throwable");
        if (throwable.getCause() != null && "feedback".equals(throwable.getCause().getMessage())) {
            ToastUtils.showShort(throwable.getMessage());
        } else {
            ToastUtils.showShortRes(R.string.feedback_failure);
        }
    }
}
