/*
 * Connects SettingActivity's title, toolbar, three item views and logout button to the views with
 * the matching ids. Clicks on the four clickable views are all routed to the activity's single
 * onClick. Each clickable view is also kept in the unbinder, so its listener can be removed later.
 * Every lookup is required, so a layout missing any of these ids fails at bind time and names the
 * field and method. The returned unbinder clears all six fields and four listeners once; calling
 * it again throws.
 */
package com.norleren.musicbank.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norleren.musicbank.R;
import com.norleren.musicbank.ui.widget.CustomItemView;

public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    SettingUnbinder<T> unbinder = createUnbinder(target);
    target.mTvMainTitleCenter = finder.castView(finder.findRequiredView(source, R.id.tv_main_title_center, "field 'mTvMainTitleCenter'"), R.id.tv_main_title_center, "field 'mTvMainTitleCenter'");
    target.mToolbarMain = finder.castView(finder.findRequiredView(source, R.id.toolbar_main, "field 'mToolbarMain'"), R.id.toolbar_main, "field 'mToolbarMain'");
    // One local is reused for each clickable id, because the same view has to feed the field cast,
    // the unbinder slot and the click listener.
    View view;
    view = finder.findRequiredView(source, R.id.civ_person_info, "field 'mCivPersonInfo' and method 'onClick'");
    target.mCivPersonInfo = finder.castView(view, R.id.civ_person_info, "field 'mCivPersonInfo'");
    unbinder.personInfoView = view;
    // The debouncing listener ignores clicks that arrive before the previous one has been
    // processed, so a quick double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.civ_check_version, "field 'mCivCheckVersion' and method 'onClick'");
    target.mCivCheckVersion = finder.castView(view, R.id.civ_check_version, "field 'mCivCheckVersion'");
    unbinder.checkVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.civ_about_musicpie, "field 'mCivAboutMusicpie' and method 'onClick'");
    target.mCivAboutMusicpie = finder.castView(view, R.id.civ_about_musicpie, "field 'mCivAboutMusicpie'");
    unbinder.aboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_logout, "field 'mBtLogout' and method 'onClick'");
    target.mBtLogout = finder.castView(view, R.id.bt_logout, "field 'mBtLogout'");
    unbinder.logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected SettingUnbinder<T> createUnbinder(T target) {
    return new SettingUnbinder<T>(target);
  }

  protected static class SettingUnbinder<T extends SettingActivity> implements Unbinder {
    private T target;

    /**
     * The unbinder holds these views itself, so it can remove their listeners without relying on
     * the activity's fields, which it nulls.
     */
    View personInfoView;

    View checkVersionView;

    View aboutView;

    View logoutView;

    protected SettingUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    protected void unbindViews(T target) {
      target.mTvMainTitleCenter = null;
      target.mToolbarMain = null;
      // Removing each listener drops the anonymous listener's reference to the activity, so the
      // view no longer keeps the activity reachable after unbinding.
      personInfoView.setOnClickListener(null);
      target.mCivPersonInfo = null;
      checkVersionView.setOnClickListener(null);
      target.mCivCheckVersion = null;
      aboutView.setOnClickListener(null);
      target.mCivAboutMusicpie = null;
      logoutView.setOnClickListener(null);
      target.mBtLogout = null;
    }
  }
}
