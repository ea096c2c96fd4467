/*
 * Generated view binder for AboutActivity. bind looks up three required views in source by
 * resource id, casts each one to its field type and stores it on the target, then returns an
 * unbinder. The unbinder later sets those same fields back to null. bind must therefore run before
 * the activity reads the fields, and unbind only after the activity has finished using them.
 */
package com.norleren.musicbank.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norleren.musicbank.R;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class AboutActivity$$ViewBinder<T extends AboutActivity> implements ViewBinder<T> {
    @Override public Unbinder bind(final Finder finder, final T target, Object source) {
        ActivityUnbinder<T> unbinder = createUnbinder(target);
        target.mTvMainTitleCenter = finder.castView(
                finder.findRequiredView(source, R.id.tv_main_title_center, "field 'mTvMainTitleCenter'"),
                R.id.tv_main_title_center, "field 'mTvMainTitleCenter'");
        target.mToolbarMain = finder.castView(
                finder.findRequiredView(source, R.id.toolbar_main, "field 'mToolbarMain'"),
                R.id.toolbar_main, "field 'mToolbarMain'");
        target.mWvAboutUs = finder.castView(
                finder.findRequiredView(source, R.id.wv_about_us, "field 'mWvAboutUs'"),
                R.id.wv_about_us, "field 'mWvAboutUs'");
        return unbinder;
    }

    /**
     * Protected factory, so a subclass binder can return its own unbinder that clears extra
     * fields.
     */
    protected ActivityUnbinder<T> createUnbinder(T target) {
        return new ActivityUnbinder<>(target);
    }

    protected static class ActivityUnbinder<T extends AboutActivity> implements Unbinder {
        private T target;

        protected ActivityUnbinder(T target) {
            this.target = target;
        }

        @Override public final void unbind() {
            // Unbinding works once: target is set to null after clearing, so a second call reaches
            // this check and throws.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            clearFields(target);
            target = null;
        }

        protected void clearFields(T target) {
            target.mTvMainTitleCenter = null;
            target.mToolbarMain = null;
            target.mWvAboutUs = null;
        }
    }
}
