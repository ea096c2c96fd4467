/*
 * Generated binder for ChangePhoneActivity. bind looks up the eight required views by id and casts
 * each one into its field on the target. It attaches a debouncing click listener to the get-code
 * text, the bind button and the voice-code text, and each listener forwards to target.onClick. The
 * returned unbinder keeps references to those three clickable views, so unbind can detach their
 * listeners and set every bound field to null.
 */
package com.norleren.musicbank.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norleren.musicbank.R;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class ChangePhoneActivity$$ViewBinder<T extends ChangePhoneActivity> implements ViewBinder<T> {
    @Override public Unbinder bind(final Finder finder, final T target, Object source) {
        ChangePhoneUnbinder<T> unbinder = createUnbinder(target);
        target.mTvMainTitleCenter = finder.castView(
                finder.findRequiredView(source, R.id.tv_main_title_center, "field 'mTvMainTitleCenter'"),
                R.id.tv_main_title_center, "field 'mTvMainTitleCenter'");
        target.mToolbarMain = finder.castView(
                finder.findRequiredView(source, R.id.toolbar_main, "field 'mToolbarMain'"),
                R.id.toolbar_main, "field 'mToolbarMain'");
        target.mEtOriginalPhone = finder.castView(
                finder.findRequiredView(source, R.id.et_original_phone, "field 'mEtOriginalPhone'"),
                R.id.et_original_phone, "field 'mEtOriginalPhone'");
        // Each clickable view follows the same order: it is found once, cast into its field,
        // stored as a raw View in the unbinder, and then given its listener. The local variable
        // view is reused for the next two clickable views.
        View view = finder.findRequiredView(source, R.id.tv_change_get_code, "field 'mTvChangeGetCode' and method 'onClick'");
        target.mTvChangeGetCode = finder.castView(view, R.id.tv_change_get_code, "field 'mTvChangeGetCode'");
        unbinder.getCodeView = view;
        // DebouncingOnClickListener drops clicks that come in quick succession after one is
        // accepted, so a double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                // target is final in bind so this anonymous class can capture it; onClick then
                // picks its action from v.getId().
                target.onClick(v);
            }
        });
        target.mEtChangeInputCode = finder.castView(
                finder.findRequiredView(source, R.id.et_change_input_code, "field 'mEtChangeInputCode'"),
                R.id.et_change_input_code, "field 'mEtChangeInputCode'");
        view = finder.findRequiredView(source, R.id.bt_bind_new_phone, "field 'mBtBindNewPhone' and method 'onClick'");
        target.mBtBindNewPhone = finder.castView(view, R.id.bt_bind_new_phone, "field 'mBtBindNewPhone'");
        unbinder.bindPhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_use_voice_code, "field 'mTvUseVoiceCode' and method 'onClick'");
        target.mTvUseVoiceCode = finder.castView(view, R.id.tv_use_voice_code, "field 'mTvUseVoiceCode'");
        unbinder.voiceCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTvContactServiceNumber = finder.castView(
                finder.findRequiredView(source, R.id.tv_contact_service_number, "field 'mTvContactServiceNumber'"),
                R.id.tv_contact_service_number, "field 'mTvContactServiceNumber'");
        return unbinder;
    }

    /**
     * Protected factory so a subclass binder can supply an unbinder that clears more fields.
     */
    protected ChangePhoneUnbinder<T> createUnbinder(T target) {
        return new ChangePhoneUnbinder<>(target);
    }

    protected static class ChangePhoneUnbinder<T extends ChangePhoneActivity> implements Unbinder {
        private T target;

        /**
         * These three View references are filled in by bind after the unbinder is built, and
         * clearFields uses them only to remove the listeners.
         */
        View getCodeView;

        View bindPhoneView;

        View voiceCodeView;

        protected ChangePhoneUnbinder(T target) {
            this.target = target;
        }

        @Override public final void unbind() {
            // One-shot: target is nulled after clearing, so a second unbind throws here.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            clearFields(target);
            target = null;
        }

        protected void clearFields(T target) {
            target.mTvMainTitleCenter = null;
            target.mToolbarMain = null;
            target.mEtOriginalPhone = null;
            // Listeners are removed through the stored View references, not through target fields,
            // so removal does not depend on the order in which fields are nulled.
            getCodeView.setOnClickListener(null);
            target.mTvChangeGetCode = null;
            target.mEtChangeInputCode = null;
            bindPhoneView.setOnClickListener(null);
            target.mBtBindNewPhone = null;
            voiceCodeView.setOnClickListener(null);
            target.mTvUseVoiceCode = null;
            target.mTvContactServiceNumber = null;
        }
    }
}
