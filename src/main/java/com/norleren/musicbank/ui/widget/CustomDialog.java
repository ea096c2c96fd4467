/*
 * Shows a dialog in the dialog_style theme with a title, a message and cancel and positive
 * buttons, whose views are bound by ButterKnife once onCreate has set the content layout. Callers
 * register a listener and fill in the text through chained setters that return the dialog. Tapping
 * cancel only dismisses it; tapping positive first notifies the listener, if one is set, and then
 * dismisses it.
 */
package com.norleren.musicbank.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norleren.musicbank.R;
import com.norleren.musicbank.listener.OnDialogClickListener;

public class CustomDialog extends Dialog {

    private OnDialogClickListener listener;
    /**
     * Default button labels, written to the two buttons in onCreate.
     */
    private String mCancel = "取消";
    private String mPositive = "确定";

    @BindView(R.id.tv_dialog_message) TextView mTvDialogMessage;
    @BindView(R.id.tv_dialog_cancel) TextView mTvDialogCancel;
    @BindView(R.id.tv_dialog_positive) TextView mTvDialogPositive;
    @BindView(R.id.tv_dialog_title) TextView mTvDialogTitle;
    @BindView(R.id.view_dialog_top) View mViewDialogTop;

    public CustomDialog(Context context) {
        this(context, 0);
    }

    public CustomDialog(Context context, int theme) {
        super(context, R.style.dialog_style);
    }

    protected CustomDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_custom);
        // Binding must follow setContentView because the views are looked up in that layout; until
        // it runs every bound field is null, so the text setters below would throw if called
        // earlier.
        ButterKnife.bind(this);

        // Any label set before this point is overwritten by the defaults, so custom labels take
        // effect only when set after onCreate.
        mTvDialogCancel.setText(mCancel);
        mTvDialogPositive.setText(mPositive);
    }

    @OnClick({R.id.tv_dialog_cancel, R.id.tv_dialog_positive}) public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_dialog_cancel:
                dismiss();
                break;
            case R.id.tv_dialog_positive:
                // With no listener set, the positive button behaves like cancel and just
                // dismisses.
                if(listener != null) {
                    listener.positive();
                }
                dismiss();
                break;
        }
    }

    public void setOnDialogClickListener(OnDialogClickListener listener) {
        this.listener = listener;
    }

    /**
     * Setting a title shows both the title view and the top view together; the int overload below
     * does the same with a string resource.
     */
    public CustomDialog setCustomTitle(String title) {
        mTvDialogTitle.setVisibility(View.VISIBLE);
        mViewDialogTop.setVisibility(View.VISIBLE);
        mTvDialogTitle.setText(title);
        return this;
    }

    public CustomDialog setDialogTitle(int stringTitleId) {
        mTvDialogTitle.setVisibility(View.VISIBLE);
        mViewDialogTop.setVisibility(View.VISIBLE);
        mTvDialogTitle.setText(stringTitleId);
        return this;
    }

    public CustomDialog setContentMessage(String message) {
        mTvDialogMessage.setText(message);
        return this;
    }

    public CustomDialog setContentMessage(int messageId) {
        mTvDialogMessage.setText(messageId);
        return this;
    }

    public CustomDialog setCancelText(String cancel) {
        mTvDialogCancel.setText(cancel);
        return this;
    }

    public CustomDialog setCancelText(int cancelId) {
        mTvDialogCancel.setText(cancelId);
        return this;
    }

    public CustomDialog setPositiveText(String positive) {
        mTvDialogPositive.setText(positive);
        return this;
    }

    public CustomDialog setPositiveText(int positiveId) {
        mTvDialogPositive.setText(positiveId);
        return this;
    }
}
