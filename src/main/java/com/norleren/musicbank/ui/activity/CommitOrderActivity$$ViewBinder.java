/*
 * Wires the order-confirmation activity's fields to their layout views and routes taps on the
 * student row and the commit button to the activity's onClick. bind looks up each view by id,
 * casts it to the field's type, stores it on the target, and returns an unbinder that remembers
 * the two clickable views. That unbinder later nulls every field and detaches both listeners, so
 * unbind may be called only once and only after bind has filled its view references.
 */
package com.norleren.musicbank.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norleren.musicbank.R;
import com.norleren.musicbank.ui.widget.FilletImageView;

public class CommitOrderActivity$$ViewBinder<T extends CommitOrderActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view found below can be recorded on it
    // as soon as it is bound.
    CommitOrderUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView raises an error that names the field when the id is missing from the
    // layout, and castView raises one when the view is of another class, so every id bound here
    // must exist with a matching type.
    target.mTvMainTitleCenter = finder.castView(finder.findRequiredView(source, R.id.tv_main_title_center, "field 'mTvMainTitleCenter'"), R.id.tv_main_title_center, "field 'mTvMainTitleCenter'");
    target.mToolbarMain = finder.castView(finder.findRequiredView(source, R.id.toolbar_main, "field 'mToolbarMain'"), R.id.toolbar_main, "field 'mToolbarMain'");
    target.mTvStudentName = finder.castView(finder.findRequiredView(source, R.id.tv_student_name, "field 'mTvStudentName'"), R.id.tv_student_name, "field 'mTvStudentName'");
    target.mTvStudentPhone = finder.castView(finder.findRequiredView(source, R.id.tv_student_phone, "field 'mTvStudentPhone'"), R.id.tv_student_phone, "field 'mTvStudentPhone'");
    // The lookup goes into a local so that one instance is cast into the field, saved on the
    // unbinder and given the listener; the description names both field and method for the error
    // message.
    view = finder.findRequiredView(source, R.id.ll_student, "field 'mLlStudent' and method 'onClick'");
    target.mLlStudent = finder.castView(view, R.id.ll_student, "field 'mLlStudent'");
    // The unbinder keeps its own reference so it can detach the listener without depending on the
    // activity's field.
    unbinder.llStudentView = view;
    // The debouncing listener drops a click that arrives while the previous one is still being
    // handled, so a fast double tap calls onClick once; the view is passed on so onClick can
    // branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mIvOrderCourseTeacher = finder.castView(finder.findRequiredView(source, R.id.sriv_order_course_teacher, "field 'mIvOrderCourseTeacher'"), R.id.sriv_order_course_teacher, "field 'mIvOrderCourseTeacher'");
    target.mTvOrderCourseName = finder.castView(finder.findRequiredView(source, R.id.tv_order_course_name, "field 'mTvOrderCourseName'"), R.id.tv_order_course_name, "field 'mTvOrderCourseName'");
    target.mTvOrderCourseNum = finder.castView(finder.findRequiredView(source, R.id.tv_order_course_num, "field 'mTvOrderCourseNum'"), R.id.tv_order_course_num, "field 'mTvOrderCourseNum'");
    target.mTvOrderCourseTotalPrice2 = finder.castView(finder.findRequiredView(source, R.id.tv_order_course_total_price2, "field 'mTvOrderCourseTotalPrice2'"), R.id.tv_order_course_total_price2, "field 'mTvOrderCourseTotalPrice2'");
    target.mTvOrderCourseDiscount = finder.castView(finder.findRequiredView(source, R.id.tv_order_course_discount, "field 'mTvOrderCourseDiscount'"), R.id.tv_order_course_discount, "field 'mTvOrderCourseDiscount'");
    target.mTvOrderNeedPay = finder.castView(finder.findRequiredView(source, R.id.tv_order_need_pay, "field 'mTvOrderNeedPay'"), R.id.tv_order_need_pay, "field 'mTvOrderNeedPay'");
    target.mRbShopPay = finder.castView(finder.findRequiredView(source, R.id.rb_shop_pay, "field 'mRbShopPay'"), R.id.rb_shop_pay, "field 'mRbShopPay'");
    target.mRbOnlinePay = finder.castView(finder.findRequiredView(source, R.id.rb_online_pay, "field 'mRbOnlinePay'"), R.id.rb_online_pay, "field 'mRbOnlinePay'");
    target.mTvNeedPay = finder.castView(finder.findRequiredView(source, R.id.tv_need_pay, "field 'mTvNeedPay'"), R.id.tv_need_pay, "field 'mTvNeedPay'");
    view = finder.findRequiredView(source, R.id.tv_commit_order, "field 'mTvCommitOrder' and method 'onClick'");
    target.mTvCommitOrder = finder.castView(view, R.id.tv_commit_order, "field 'mTvCommitOrder'");
    unbinder.tvCommitOrderView = view;
    // The commit button gets the same wiring and shares the single onClick handler with the
    // student row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRgPayType = finder.castView(finder.findRequiredView(source, R.id.rg_pay_type, "field 'mRgPayType'"), R.id.rg_pay_type, "field 'mRgPayType'");
    return unbinder;
  }

  protected CommitOrderUnbinder<T> createUnbinder(T target) {
    return new CommitOrderUnbinder<T>(target);
  }

  protected static class CommitOrderUnbinder<T extends CommitOrderActivity> implements Unbinder {
    private T target;

    View llStudentView;

    View tvCommitOrderView;

    protected CommitOrderUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a second call throws instead of touching
      // cleared fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      // Dropping the reference lets the activity be collected even while this unbinder is still
      // held.
      target = null;
    }

    protected void unbindViews(T target) {
      target.mTvMainTitleCenter = null;
      target.mToolbarMain = null;
      target.mTvStudentName = null;
      target.mTvStudentPhone = null;
      // The listeners are removed through the saved views because each anonymous listener captures
      // the target and would otherwise keep it reachable from the view.
      llStudentView.setOnClickListener(null);
      target.mLlStudent = null;
      target.mIvOrderCourseTeacher = null;
      target.mTvOrderCourseName = null;
      target.mTvOrderCourseNum = null;
      target.mTvOrderCourseTotalPrice2 = null;
      target.mTvOrderCourseDiscount = null;
      target.mTvOrderNeedPay = null;
      target.mRbShopPay = null;
      target.mRbOnlinePay = null;
      target.mTvNeedPay = null;
      tvCommitOrderView.setOnClickListener(null);
      target.mTvCommitOrder = null;
      target.mRgPayType = null;
    }
  }
}
