/*
 * Binds the nineteen view fields of OrderDetailActivity with ButterKnife: the toolbar and title,
 * the order summary texts, the avatar image, and the footer with its cancel and pay buttons. bind
 * finds each view by id in source, casts it to the field's declared type and assigns it to the
 * target, in a fixed order. The returned unbinder keeps the target until unbind nulls every one of
 * those fields and drops the target. Once unbind has run, a second call throws
 * IllegalStateException. createUnbinder is the one point where a subclass can plug in a different
 * unbinder.
 */
package com.norleren.musicbank.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norleren.musicbank.R;
import com.norleren.musicbank.ui.widget.FilletImageView;

public class OrderDetailActivity$$ViewBinder<T extends OrderDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first but returned only at the end. If any lookup below fails, the
    // exception propagates, and fields assigned before it stay set on the target.
    OrderDetailActivityUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The toolbar title text and the toolbar come first. OrderDetailActivity reads both through
    // getToolbar.
    view = finder.findRequiredView(source, R.id.tv_main_title_center, "field 'mTvMainTitleCenter'");
    target.mTvMainTitleCenter = finder.castView(view, R.id.tv_main_title_center, "field 'mTvMainTitleCenter'");
    view = finder.findRequiredView(source, R.id.toolbar_main, "field 'mToolbarMain'");
    target.mToolbarMain = finder.castView(view, R.id.toolbar_main, "field 'mToolbarMain'");
    // Lookups for the status line, the price and the avatar. castView makes sure the avatar view
    // really is a FilletImageView, which is the field's type.
    view = finder.findRequiredView(source, R.id.tv_order_detail_status, "field 'mTvOrderDetailStatus'");
    target.mTvOrderDetailStatus = finder.castView(view, R.id.tv_order_detail_status, "field 'mTvOrderDetailStatus'");
    // Each findRequiredView and castView pair uses the same id and field description, so an error
    // names the field that could not be bound.
    view = finder.findRequiredView(source, R.id.tv_order_detail_price, "field 'mTvOrderDetailPrice'");
    target.mTvOrderDetailPrice = finder.castView(view, R.id.tv_order_detail_price, "field 'mTvOrderDetailPrice'");
    view = finder.findRequiredView(source, R.id.iv_order_detail_avatar, "field 'mIvOrderDetailAvatar'");
    target.mIvOrderDetailAvatar = finder.castView(view, R.id.iv_order_detail_avatar, "field 'mIvOrderDetailAvatar'");
    view = finder.findRequiredView(source, R.id.tv_order_detail_course, "field 'mTvOrderDetailCourse'");
    target.mTvOrderDetailCourse = finder.castView(view, R.id.tv_order_detail_course, "field 'mTvOrderDetailCourse'");
    // Course name, lesson count, contact name and phone, then payment method and the three amount
    // texts (total, discount, amount due).
    view = finder.findRequiredView(source, R.id.tv_order_detail_lesson_number, "field 'mTvOrderDetailLessonNumber'");
    target.mTvOrderDetailLessonNumber = finder.castView(view, R.id.tv_order_detail_lesson_number, "field 'mTvOrderDetailLessonNumber'");
    view = finder.findRequiredView(source, R.id.tv_order_detail_person, "field 'mTvOrderDetailPerson'");
    target.mTvOrderDetailPerson = finder.castView(view, R.id.tv_order_detail_person, "field 'mTvOrderDetailPerson'");
    view = finder.findRequiredView(source, R.id.tv_order_detail_phone, "field 'mTvOrderDetailPhone'");
    target.mTvOrderDetailPhone = finder.castView(view, R.id.tv_order_detail_phone, "field 'mTvOrderDetailPhone'");
    view = finder.findRequiredView(source, R.id.tv_order_detail_payment_method, "field 'mTvOrderDetailPaymentMethod'");
    target.mTvOrderDetailPaymentMethod = finder.castView(view, R.id.tv_order_detail_payment_method, "field 'mTvOrderDetailPaymentMethod'");
    view = finder.findRequiredView(source, R.id.tv_order_detail_total_price, "field 'mTvOrderDetailTotalPrice'");
    target.mTvOrderDetailTotalPrice = finder.castView(view, R.id.tv_order_detail_total_price, "field 'mTvOrderDetailTotalPrice'");
    view = finder.findRequiredView(source, R.id.tv_order_detail_discount, "field 'mTvOrderDetailDiscount'");
    target.mTvOrderDetailDiscount = finder.castView(view, R.id.tv_order_detail_discount, "field 'mTvOrderDetailDiscount'");
    view = finder.findRequiredView(source, R.id.tv_order_detail_need_pay, "field 'mTvOrderDetailNeedPay'");
    target.mTvOrderDetailNeedPay = finder.castView(view, R.id.tv_order_detail_need_pay, "field 'mTvOrderDetailNeedPay'");
    // The order number and the order time are the last summary texts.
    view = finder.findRequiredView(source, R.id.tv_order_detail_order_number, "field 'mTvOrderDetailOrderNumber'");
    target.mTvOrderDetailOrderNumber = finder.castView(view, R.id.tv_order_detail_order_number, "field 'mTvOrderDetailOrderNumber'");
    view = finder.findRequiredView(source, R.id.tv_order_detail_order_date, "field 'mTvOrderDetailOrderDate'");
    target.mTvOrderDetailOrderDate = finder.castView(view, R.id.tv_order_detail_order_date, "field 'mTvOrderDetailOrderDate'");
    // These are the footer controls. Their visibility, text and click listeners change with the
    // order status in OrderDetailActivity.showRightStatus.
    view = finder.findRequiredView(source, R.id.tv_order_detail_cancel, "field 'mTvOrderDetailCancel'");
    target.mTvOrderDetailCancel = finder.castView(view, R.id.tv_order_detail_cancel, "field 'mTvOrderDetailCancel'");
    view = finder.findRequiredView(source, R.id.tv_order_detail_pay, "field 'mTvOrderDetailPay'");
    target.mTvOrderDetailPay = finder.castView(view, R.id.tv_order_detail_pay, "field 'mTvOrderDetailPay'");
    view = finder.findRequiredView(source, R.id.ll_order_detail_foot, "field 'mLlOrderDetailFoot'");
    target.mLlOrderDetailFoot = finder.castView(view, R.id.ll_order_detail_foot, "field 'mLlOrderDetailFoot'");
    // The caption above the amount due is bound too, because its text is replaced for unpaid and
    // cancelled orders.
    view = finder.findRequiredView(source, R.id.tv_order_detail_need_pay_title, "field 'mTvOrderDetailNeedPayTitle'");
    target.mTvOrderDetailNeedPayTitle = finder.castView(view, R.id.tv_order_detail_need_pay_title, "field 'mTvOrderDetailNeedPayTitle'");
    return unbinder;
  }

  /**
   * Protected so that a subclass binder can return its own unbinder subtype.
   */
  protected OrderDetailActivityUnbinder<T> createUnbinder(T target) {
    return new OrderDetailActivityUnbinder<T>(target);
  }

  /**
   * Holds the target between bind and unbind, and it is the only reference the unbinder keeps.
   */
  protected static class OrderDetailActivityUnbinder<T extends OrderDetailActivity> implements Unbinder {
    private T target;

    protected OrderDetailActivityUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means this unbinder has already cleared the bindings, so unbind works only
      // once.
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      // The fields are cleared before the target reference is dropped. unbindViews needs the
      // target to reach the fields.
      unbindViews(target);
      target = null;
    }

    /**
     * Nulls exactly the nineteen fields that bind assigns, so a field added to bind needs a
     * matching line here.
     */
    protected void unbindViews(T target) {
      target.mTvMainTitleCenter = null;
      target.mToolbarMain = null;
      target.mTvOrderDetailStatus = null;
      target.mTvOrderDetailPrice = null;
      target.mIvOrderDetailAvatar = null;
      target.mTvOrderDetailCourse = null;
      target.mTvOrderDetailLessonNumber = null;
      target.mTvOrderDetailPerson = null;
      target.mTvOrderDetailPhone = null;
      target.mTvOrderDetailPaymentMethod = null;
      target.mTvOrderDetailTotalPrice = null;
      target.mTvOrderDetailDiscount = null;
      target.mTvOrderDetailNeedPay = null;
      target.mTvOrderDetailOrderNumber = null;
      target.mTvOrderDetailOrderDate = null;
      target.mTvOrderDetailCancel = null;
      target.mTvOrderDetailPay = null;
      target.mLlOrderDetailFoot = null;
      target.mTvOrderDetailNeedPayTitle = null;
    }
  }
}
