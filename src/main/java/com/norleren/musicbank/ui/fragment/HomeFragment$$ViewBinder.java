/*
 * Connects the views HomeFragment needs to its fields and click handler, and returns an object
 * that later undoes that. bind looks up each required view by id and casts it into the target's
 * field. The two clickable views get listeners that call target.onClick, and the unbinder keeps
 * those two views so unbind can remove the listeners again. unbind may run only once per bind.
 */
package com.norleren.musicbank.ui.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norleren.musicbank.R;

public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so the clickable views can be stored on it while
    // they are wired.
    FragmentUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is not in the layout, and the quoted text names the field
    // in that error.
    view = finder.findRequiredView(source, R.id.vp_main_banner, "field 'mVpMainBanner'");
    target.mVpMainBanner =finder.<ViewPager>castView(view, R.id.vp_main_banner, "field 'mVpMainBanner'");
    view = finder.findRequiredView(source, R.id.ll_main_banner_point, "field 'mLlMainBannerPoint'");
    target.mLlMainBannerPoint =finder.<LinearLayout>castView(view, R.id.ll_main_banner_point, "field 'mLlMainBannerPoint'");
    view = finder.findRequiredView(source, R.id.iv_musicbank_address, "field 'mIvMusicbankAddress' and method 'onClick'");
    target.mIvMusicbankAddress =finder.<ImageView>castView(view, R.id.iv_musicbank_address, "field 'mIvMusicbankAddress'");
    // The view is kept here so clearFields can remove this listener after the target field has
    // been set to null.
    unbinder.addressView = view;
    // ButterKnife's debouncing listener drops repeated clicks that arrive in quick succession, so
    // a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_go_live, "field 'mIvGoLive' and method 'onClick'");
    target.mIvGoLive =finder.<ImageView>castView(view, R.id.iv_go_live, "field 'mIvGoLive'");
    unbinder.goLiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sv_home_root, "field 'mSvHomeRoot'");
    target.mSvHomeRoot =finder.<ScrollView>castView(view, R.id.sv_home_root, "field 'mSvHomeRoot'");
    return unbinder;
  }

  protected FragmentUnbinder<T> createUnbinder(T target) {
    return new FragmentUnbinder<T>(target);
  }

  protected static class FragmentUnbinder<T extends HomeFragment> implements Unbinder {
    private T target;

    View addressView;
    View goLiveView;

    protected FragmentUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A nulled target marks bindings as cleared, so a second unbind call throws instead of
      // touching the fragment again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.mVpMainBanner = null;
      target.mLlMainBannerPoint = null;
      // Listeners are removed through the stored views because the target fields holding the same
      // views are set to null here.
      addressView.setOnClickListener(null);
      target.mIvMusicbankAddress = null;
      goLiveView.setOnClickListener(null);
      target.mIvGoLive = null;
      target.mSvHomeRoot = null;
    }
  }
}
