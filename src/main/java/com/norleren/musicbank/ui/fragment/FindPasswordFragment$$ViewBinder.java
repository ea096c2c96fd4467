/*
 * Binds the find-password layout's views into a FindPasswordFragment and sends three of them to
 * its onClick, returning an unbinder that later releases them. bind looks up each required view by
 * id and casts it into the matching target field. For the three clickable views it also keeps the
 * raw view on the ViewUnbinder, so clearFields can remove their listeners. unbind may be called
 * only once; a second call throws.
 */
package com.norleren.musicbank.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norleren.musicbank.R;

public class FindPasswordFragment$$ViewBinder<T extends FindPasswordFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded on it as soon as it is
    // found. Subclasses can override createUnbinder to supply their own ViewUnbinder.
    ViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    target.mEtFindInputPhone = finder.castView(finder.findRequiredView(source, R.id.et_find_input_phone, "field 'mEtFindInputPhone'"), R.id.et_find_input_phone, "field 'mEtFindInputPhone'");
    // The view local is reused for each clickable widget: the same reference is cast into the
    // field, stored on the unbinder and given the listener.
    view = finder.findRequiredView(source, R.id.tv_find_get_code, "field 'mTvFindGetCode' and method 'onClick'");
    target.mTvFindGetCode = finder.castView(view, R.id.tv_find_get_code, "field 'mTvFindGetCode'");
    unbinder.getCodeView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before calling doClick, so a double
    // tap does not fire two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call the same onClick, which tells the views apart by their id.
        target.onClick(p0);
      }
    });
    target.mEtFindInputCode = finder.castView(finder.findRequiredView(source, R.id.et_find_input_code, "field 'mEtFindInputCode'"), R.id.et_find_input_code, "field 'mEtFindInputCode'");
    view = finder.findRequiredView(source, R.id.bt_find_commit, "field 'mBtFindCommit' and method 'onClick'");
    target.mBtFindCommit = finder.castView(view, R.id.bt_find_commit, "field 'mBtFindCommit'");
    unbinder.commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_find_voice_code, "field 'mTvFindVoiceCode' and method 'onClick'");
    target.mTvFindVoiceCode = finder.castView(view, R.id.tv_find_voice_code, "field 'mTvFindVoiceCode'");
    unbinder.voiceCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<T>(target);
  }

  /**
   * Holds the target and the raw clickable views. The view fields are package-visible so bind can
   * fill them directly.
   */
  protected static class ViewUnbinder<T extends FindPasswordFragment> implements Unbinder {
    private T target;

    View getCodeView;

    View commitView;

    View voiceCodeView;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after clearing, so a repeat call throws here instead of touching a
      // fragment that was already released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.mEtFindInputPhone = null;
      // Each listener captures the target, so removing it stops the view from keeping the fragment
      // reachable.
      getCodeView.setOnClickListener(null);
      target.mTvFindGetCode = null;
      target.mEtFindInputCode = null;
      commitView.setOnClickListener(null);
      target.mBtFindCommit = null;
      voiceCodeView.setOnClickListener(null);
      target.mTvFindVoiceCode = null;
    }
  }
}
