/*
 * Wires the PersonInfoActivity profile form to its layout. bind finds every required view in
 * source and casts it into the matching target field. For the four clickable views (header image,
 * change-phone row, submit button, birth row) it also stores the view on the unbinder and installs
 * a debouncing listener that forwards to target.onClick. The returned PersonInfoUnbinder reverses
 * this once: it removes those four listeners and nulls every bound field, and a further unbind
 * throws.
 */
package com.norleren.musicbank.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norleren.musicbank.R;

public class PersonInfoActivity$$ViewBinder<T extends PersonInfoActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created before any lookup so each clickable view can be stored on it as soon as it is found.
    PersonInfoUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Views without a click handler are found and cast in one step and are not kept on the
    // unbinder, since no listener has to be detached from them later.
    target.mTvMainTitleCenter = finder.castView(finder.findRequiredView(source, R.id.tv_main_title_center, "field 'mTvMainTitleCenter'"), R.id.tv_main_title_center, "field 'mTvMainTitleCenter'");
    target.mToolbarMain = finder.castView(finder.findRequiredView(source, R.id.toolbar_main, "field 'mToolbarMain'"), R.id.toolbar_main, "field 'mToolbarMain'");
    // For clickable views the lookup is held in view, so the same instance is cast into the field,
    // recorded for unbinding and given the listener.
    view = finder.findRequiredView(source, R.id.rv_header, "field 'mRvHeader' and method 'onClick'");
    target.mRvHeader = finder.castView(view, R.id.rv_header, "field 'mRvHeader'");
    unbinder.headerView = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a double tap
    // reaches onClick only once; doClick passes the clicked view so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEtNick = finder.castView(finder.findRequiredView(source, R.id.et_nick, "field 'mEtNick'"), R.id.et_nick, "field 'mEtNick'");
    target.mTvPhone = finder.castView(finder.findRequiredView(source, R.id.tv_phone, "field 'mTvPhone'"), R.id.tv_phone, "field 'mTvPhone'");
    view = finder.findRequiredView(source, R.id.ll_change_phone, "field 'mLlChangePhone' and method 'onClick'");
    target.mLlChangePhone = finder.castView(view, R.id.ll_change_phone, "field 'mLlChangePhone'");
    unbinder.changePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEtName = finder.castView(finder.findRequiredView(source, R.id.et_name, "field 'mEtName'"), R.id.et_name, "field 'mEtName'");
    target.mRbWoman = finder.castView(finder.findRequiredView(source, R.id.rb_woman, "field 'mRbWoman'"), R.id.rb_woman, "field 'mRbWoman'");
    target.mRbMan = finder.castView(finder.findRequiredView(source, R.id.rb_man, "field 'mRbMan'"), R.id.rb_man, "field 'mRbMan'");
    target.mRbSex = finder.castView(finder.findRequiredView(source, R.id.rb_sex, "field 'mRbSex'"), R.id.rb_sex, "field 'mRbSex'");
    target.mTvBirth = finder.castView(finder.findRequiredView(source, R.id.tv_birth, "field 'mTvBirth'"), R.id.tv_birth, "field 'mTvBirth'");
    target.mEtAdress = finder.castView(finder.findRequiredView(source, R.id.et_adress, "field 'mEtAdress'"), R.id.et_adress, "field 'mEtAdress'");
    view = finder.findRequiredView(source, R.id.bt_submit, "field 'mBtSubmit' and method 'onClick'");
    target.mBtSubmit = finder.castView(view, R.id.bt_submit, "field 'mBtSubmit'");
    unbinder.submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // 日期
    view = finder.findRequiredView(source, R.id.ll_change_birth, "field 'mLlChangeBirth' and method 'onClick'");
    target.mLlChangeBirth = finder.castView(view, R.id.ll_change_birth, "field 'mLlChangeBirth'");
    unbinder.changeBirthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected PersonInfoUnbinder<T> createUnbinder(T target) {
    return new PersonInfoUnbinder<T>(target);
  }

  protected static class PersonInfoUnbinder<T extends PersonInfoActivity> implements Unbinder {
    private T target;

    /**
     * Only the four views that get listeners are held here; unbindViews needs them to clear those
     * listeners because the fields on target are nulled.
     */
    View headerView;
    View changePhoneView;
    View submitView;
    View changeBirthView;

    protected PersonInfoUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null at the end of the first call, so calling unbind again throws instead
      // of working on a released activity.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    /**
     * Each listener is removed through the stored view, not the target field, and then the field
     * is nulled.
     */
    protected void unbindViews(T target) {
      target.mTvMainTitleCenter = null;
      target.mToolbarMain = null;
      headerView.setOnClickListener(null);
      target.mRvHeader = null;
      target.mEtNick = null;
      target.mTvPhone = null;
      changePhoneView.setOnClickListener(null);
      target.mLlChangePhone = null;
      target.mEtName = null;
      target.mRbWoman = null;
      target.mRbMan = null;
      target.mRbSex = null;
      target.mTvBirth = null;
      target.mEtAdress = null;
      submitView.setOnClickListener(null);
      target.mBtSubmit = null;
      changeBirthView.setOnClickListener(null);
      target.mLlChangeBirth = null;
    }
  }
}
