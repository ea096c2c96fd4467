/*
 * Shows Order items as cards in a RecyclerView and sends taps to other screens. onCreateViewHolder
 * inflates item_order into an OrderViewHolder, whose fields are filled by ButterKnife.bind.
 * onBindViewHolder fetches the Order at the position, has the holder fill its views, and makes the
 * whole card open OrderDetailActivity. The holder's status method reads the order's status code
 * and sets the status label, its color, and the text, visibility and click action of one shared
 * action button.
 */
package com.norleren.musicbank.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norleren.musicbank.R;
import com.norleren.musicbank.actions.OrderAction;
import com.norleren.musicbank.imageloader.ImageLoader;
import com.norleren.musicbank.model.CoursePackage;
import com.norleren.musicbank.model.Order;
import com.norleren.musicbank.ui.activity.ConfirmPaymentActivity;
import com.norleren.musicbank.ui.activity.CoursePackageDetailActivity;
import com.norleren.musicbank.ui.activity.OrderDetailActivity;
import com.norleren.musicbank.utils.UiUtils;

import java.util.LinkedList;

public class OrderAdapter extends RBaseAdapter<OrderAdapter.OrderViewHolder> {

    public OrderAdapter(Context context) {
        super(context);
        // Starts with an empty LinkedList in the inherited mList; items are stored untyped and
        // cast back to Order in getItem.
        mList = new LinkedList();
    }

    @Override
    public Order getItem(int position) {
        // Narrows the superclass result to Order; any element that is not an Order would throw
        // ClassCastException here.
        return (Order) super.getItem(position);
    }

    @Override
    public OrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OrderViewHolder(mInflater.inflate(R.layout.item_order, parent, false));
    }

    @Override
    public void onBindViewHolder(OrderViewHolder holder, int position) {
        Order order = getItem(position);
        // Null items are skipped, so nothing is set on the holder for that position.
        if (order != null) {
            holder.setup(mContext, order, position);
            // A new listener is set on every bind, so a recycled card opens the order now at this
            // position rather than the one it showed before.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, OrderDetailActivity.class);
                    // The whole Order goes in under the key "order", and OrderDetailActivity has
                    // to read it back with that same key.
                    intent.putExtra("order", order);
                    mContext.startActivity(intent);
                }
            });
        }
    }

    static class OrderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_order_course_pic)
        ImageView mIvOrderCoursePic;
        @BindView(R.id.tv_order_course_name)
        TextView mTvOrderCourseName;
        @BindView(R.id.tv_order_status)
        TextView mTvOrderStatus;
        @BindView(R.id.tv_order_course_num)
        TextView mTvOrderCourseNum;
        @BindView(R.id.tv_order_course_price)
        TextView mTvOrderCoursePrice2;
        @BindView(R.id.tv_order_course_pay_type)
        TextView mTvOrderCoursePayType;
        @BindView(R.id.tv_pay_order)
        TextView mTvPayOrder;

        /**
         * Last status code shown by this holder, overwritten on each status call.
         */
        private String mStatus;

        public OrderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Fills the card from the order's course package. For example, totalCount 12 and
         * discountPrice 199 show "12" followed by the lesson suffix, and "¥199".
         */
        public void setup(final Context context, final Order order, int position) {
            CoursePackage coursePackage = order.getCoursePackage();
            ImageLoader.getInstance().loadRound(context, coursePackage.getThumPic(), 10, mIvOrderCoursePic);
            mTvOrderCourseName.setText(coursePackage.getName());
            mTvOrderCourseNum.setText(coursePackage.getTotalCount() + "次课");
            mTvOrderCoursePrice2.setText("¥" + coursePackage.getDiscountPrice());
            // Only the exact string "OFFLINE" picks the first label; every other trade type gets
            // the second one.
            if (order.getTradeType().equals("OFFLINE")) {
                mTvOrderCoursePayType.setText("(到店支付)");
            } else {
                mTvOrderCoursePayType.setText("(在线支付)");
            }
            status(context, order, position);
        }

        /**
         * Each case sets the label text and color. Cases "0", "1" and "-1" show mTvPayOrder with
         * their own text and click action, while "2" and "3" hide it. Because holders are
         * recycled, these cases set the button's visibility again so a previous order's button
         * state is not carried over.
         */
        private void status(final Context context, final Order order, int position) {
            mStatus = order.getStatus();
            switch (mStatus) {
                // awaiting payment
                case "0":
                    mTvOrderStatus.setText(R.string.waitpay);
                    mTvOrderStatus.setTextColor(UiUtils.getColor(R.color.waitPayColor));
                    mTvPayOrder.setVisibility(View.VISIBLE);
                    mTvPayOrder.setText(R.string.pay_immediately);
                    // The lambda captures this order, so a tap starts payment with its id, order
                    // number and pay amount; the next bind replaces the listener.
                    mTvPayOrder.setOnClickListener(v -> {
                        ConfirmPaymentActivity.go2Pay(context, order.getId(), order.getOrderNo(), order.getPayAmount());
                    });
                    break;
                // paid
                case "1":
                    mTvOrderStatus.setText(R.string.have_paied);
                    mTvOrderStatus.setTextColor(UiUtils.getColor(R.color.paiedColor));
                    mTvPayOrder.setVisibility(View.VISIBLE);
                    mTvPayOrder.setText(R.string.buy_again);
                    mTvPayOrder.setOnClickListener(v -> {
                        Intent intent = new Intent(context, CoursePackageDetailActivity.class);
                        // Buying again opens the package detail screen by the package id instead
                        // of reusing the paid order.
                        intent.putExtra("course_package_id", order.getCoursePackage().getId());
                        context.startActivity(intent);
                    });
                    break;
                // refunding
                case "2":
                    mTvOrderStatus.setText(R.string.refunding);
                    // Refunding, refunded and cancelled all use paiedColor, so only the
                    // awaiting-payment state gets waitPayColor.
                    mTvOrderStatus.setTextColor(UiUtils.getColor(R.color.paiedColor));
                    mTvPayOrder.setVisibility(View.GONE);
                    break;
                // refunded
                case "3":
                    mTvOrderStatus.setText(R.string.have_refunded);
                    mTvOrderStatus.setTextColor(UiUtils.getColor(R.color.paiedColor));
                    mTvPayOrder.setVisibility(View.GONE);
                    break;
                // cancelled
                case "-1":
                    mTvOrderStatus.setText(R.string.have_cancelled);
                    mTvOrderStatus.setTextColor(UiUtils.getColor(R.color.paiedColor));
                    mTvPayOrder.setVisibility(View.VISIBLE);
                    mTvPayOrder.setText(R.string.delete_order);
                    mTvPayOrder.setOnClickListener(v -> {
                        // Sends "-2" with the tag "order_delete" for this order id through
                        // OrderAction; this adapter's list is not changed here.
                        OrderAction.newInstance().requestOrderAction(order.getId(),
                                "-2", "order_delete");
                    });
                    break;
            }
        }

    }
}
