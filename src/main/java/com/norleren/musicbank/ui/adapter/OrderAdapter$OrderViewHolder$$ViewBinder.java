/*
 * Fills and clears the seven view fields of an OrderAdapter.OrderViewHolder. bind creates the
 * Unbinder first, then looks up each required view by resource id in source through the Finder,
 * casts it to the field's declared type and assigns it. The returned Unbinder keeps the holder
 * until unbind, which nulls the same seven fields and then forgets the holder.
 */
package com.norleren.musicbank.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norleren.musicbank.R;

public class OrderAdapter$OrderViewHolder$$ViewBinder<T extends OrderAdapter.OrderViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The Unbinder is made through the overridable createUnbinder before any lookup, so a subclass
    // can supply one that clears more fields.
    ViewHolderUnbinder<T> unbinder = createUnbinder(target);
    target.mIvOrderCoursePic = finder.castView(finder.findRequiredView(source, R.id.iv_order_course_pic, "field 'mIvOrderCoursePic'"), R.id.iv_order_course_pic, "field 'mIvOrderCoursePic'");
    target.mTvOrderCourseName = finder.castView(finder.findRequiredView(source, R.id.tv_order_course_name, "field 'mTvOrderCourseName'"), R.id.tv_order_course_name, "field 'mTvOrderCourseName'");
    target.mTvOrderStatus = finder.castView(finder.findRequiredView(source, R.id.tv_order_status, "field 'mTvOrderStatus'"), R.id.tv_order_status, "field 'mTvOrderStatus'");
    target.mTvOrderCourseNum = finder.castView(finder.findRequiredView(source, R.id.tv_order_course_num, "field 'mTvOrderCourseNum'"), R.id.tv_order_course_num, "field 'mTvOrderCourseNum'");
    // The field mTvOrderCoursePrice2 takes the view with id tv_order_course_price; the field and
    // the id are named differently, and the description string names the field.
    target.mTvOrderCoursePrice2 = finder.castView(finder.findRequiredView(source, R.id.tv_order_course_price, "field 'mTvOrderCoursePrice2'"), R.id.tv_order_course_price, "field 'mTvOrderCoursePrice2'");
    target.mTvOrderCoursePayType = finder.castView(finder.findRequiredView(source, R.id.tv_order_course_pay_type, "field 'mTvOrderCoursePayType'"), R.id.tv_order_course_pay_type, "field 'mTvOrderCoursePayType'");
    target.mTvPayOrder = finder.castView(finder.findRequiredView(source, R.id.tv_pay_order, "field 'mTvPayOrder'"), R.id.tv_pay_order, "field 'mTvPayOrder'");
    return unbinder;
  }

  /**
   * A subclass can override this to return a ViewHolderUnbinder whose clearFields also nulls
   * fields of its own.
   */
  protected ViewHolderUnbinder<T> createUnbinder(T target) {
    return new ViewHolderUnbinder<T>(target);
  }

  protected static class ViewHolderUnbinder<T extends OrderAdapter.OrderViewHolder> implements Unbinder {
    private T target;

    protected ViewHolderUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Target is null only after an earlier unbind, so a second call on the same instance throws
      // instead of clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      // Dropping the reference releases the holder and makes any repeat call fail the check above.
      this.target = null;
    }

    protected void clearFields(T target) {
      target.mIvOrderCoursePic = null;
      target.mTvOrderCourseName = null;
      target.mTvOrderStatus = null;
      target.mTvOrderCourseNum = null;
      target.mTvOrderCoursePrice2 = null;
      target.mTvOrderCoursePayType = null;
      target.mTvPayOrder = null;
    }
  }
}
