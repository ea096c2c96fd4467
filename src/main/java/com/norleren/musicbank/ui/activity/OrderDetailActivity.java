/*
 * Shows one course-package order, including its status, prices, buyer and payment details, with
 * footer buttons that depend on the status. On create it fills the views from an Order passed in
 * the intent, or takes only an order id. In both cases it asks OrderAction to load the order.
 * Results come back through onStoreChanged, filtered to the order store, and mOrderStore must be
 * set by onViewRegistered before a loaded order can be read. fillData sets isWeixinPay before
 * showRightStatus reads it, and showRightStatus attaches the click handlers that start the cancel,
 * delete, pay or buy-again actions. After a status-changing action, the new status is shown,
 * written into mOrder and sent on through Dispatcher2.
 */
package com.norleren.musicbank.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.norleren.musicbank.R;
import com.norleren.musicbank.actions.ErrorAction;
import com.norleren.musicbank.actions.OrderAction;
import com.norleren.musicbank.dispatcher.Dispatcher2;
import com.norleren.musicbank.dispatcher.ViewDispatch;
import com.norleren.musicbank.imageloader.ImageLoader;
import com.norleren.musicbank.model.CoursePackage;
import com.norleren.musicbank.model.Order;
import com.norleren.musicbank.store.BaseStore;
import com.norleren.musicbank.store.OrderStore;
import com.norleren.musicbank.store.StoreChangeEvent;
import com.norleren.musicbank.ui.widget.FilletImageView;
import com.norleren.musicbank.utils.DateUtils;
import com.norleren.musicbank.utils.ToastUtils;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 订单详情
 */

public class OrderDetailActivity extends ToolbarActivity implements ViewDispatch {

    @BindView(R.id.toolbar_main)
    Toolbar mToolbarMain;
    @BindView(R.id.tv_main_title_center)
    TextView mTvMainTitleCenter;
    @BindView(R.id.tv_order_detail_status)
    TextView mTvOrderDetailStatus;
    @BindView(R.id.tv_order_detail_price)
    TextView mTvOrderDetailPrice;
    @BindView(R.id.iv_order_detail_avatar)
    FilletImageView mIvOrderDetailAvatar;
    @BindView(R.id.tv_order_detail_course)
    TextView mTvOrderDetailCourse;
    @BindView(R.id.tv_order_detail_lesson_number)
    TextView mTvOrderDetailLessonNumber;
    @BindView(R.id.tv_order_detail_person)
    TextView mTvOrderDetailPerson;
    @BindView(R.id.tv_order_detail_phone)
    TextView mTvOrderDetailPhone;
    @BindView(R.id.tv_order_detail_payment_method)
    TextView mTvOrderDetailPaymentMethod;
    @BindView(R.id.tv_order_detail_total_price)
    TextView mTvOrderDetailTotalPrice;
    @BindView(R.id.tv_order_detail_discount)
    TextView mTvOrderDetailDiscount;
    @BindView(R.id.tv_order_detail_need_pay)
    TextView mTvOrderDetailNeedPay;
    @BindView(R.id.tv_order_detail_order_number)
    TextView mTvOrderDetailOrderNumber;
    @BindView(R.id.tv_order_detail_order_date)
    TextView mTvOrderDetailOrderDate;
    @BindView(R.id.tv_order_detail_cancel)
    TextView mTvOrderDetailCancel;
    @BindView(R.id.tv_order_detail_pay)
    TextView mTvOrderDetailPay;
    @BindView(R.id.ll_order_detail_foot)
    LinearLayout mLlOrderDetailFoot;
    @BindView(R.id.tv_order_detail_need_pay_title)
    TextView mTvOrderDetailNeedPayTitle;
    //课程包订单
    private Order mOrder;

    /**
     * Comes from the passed order's id or the "order_id" extra, which defaults to -1. It stays 0
     * when there is no intent, and every order request below uses it.
     */
    private int mOrderId;
    /**
     * Assigned only in onViewRegistered, and read when a "get_order" change arrives.
     */
    private OrderStore mOrderStore;

    /**
     * Written in fillData and read by showRightStatus, so it must be set before the status is
     * shown.
     */
    private boolean isWeixinPay;//是否是微信支付
    private String mStatus;//订单状态
    @Override
    protected int getMenu() {
        return 0;
    }

    @Override
    protected boolean canBack() {
        return true;
    }

    @Override
    protected Toolbar getToolbar() {
        return mToolbarMain;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        //获取传来的参数
        Intent intent=getIntent();
        if (intent!=null){
            // A full Order extra lets the page fill at once. Without one, only the id is known
            // until the request below returns.
            mOrder=(Order) intent.getSerializableExtra("order");
            if (mOrder!=null){
                fillData(mOrder);
                mOrderId=mOrder.getId();
            }else {
                //进入订单详情
                mOrderId=intent.getIntExtra("order_id",-1);
                Log.e("OrderDetailActivity","init: "+mOrderId);
            }
        }

        // The order is requested even when it was already passed in, and also when the id fell
        // back to -1 or 0.
        OrderAction.newInstance().requestOrder(mOrderId);
    }

    private void fillData(Order item) {
        mStatus = item.getStatus();
        // Exact match on trade type "WECHATAPP". A null trade type throws here, as a null status
        // does in showRightStatus.
        isWeixinPay = item.getTradeType().equals("WECHATAPP");
        if (isWeixinPay) {
            mTvOrderDetailPaymentMethod.setText(R.string.weixin_pay);
        } else {
            mTvOrderDetailPaymentMethod.setText(R.string.order_shop_pay);
        }
        // Must follow the isWeixinPay assignment, because the unpaid branch decides from it
        // whether the pay button appears.
        showRightStatus(item.getStatus());

        CoursePackage coursePackage = item.getCoursePackage();

        // Always two decimals. For example, 80 becomes "80.00" and 12.5 becomes "12.50".
        DecimalFormat df = new DecimalFormat("0.00");
        String discountPrice = df.format(coursePackage.getDiscountPrice());
        mTvOrderDetailPrice.setText("¥"+discountPrice);

        ImageLoader.getInstance().loadImage(this,coursePackage.getThumPic(),mIvOrderDetailAvatar);

        mTvOrderDetailCourse.setText(coursePackage.getName());
        // A total count of 10 shows as "10次课".
        mTvOrderDetailLessonNumber.setText(coursePackage.getTotalCount()+"次课");

        mTvOrderDetailPerson.setText(item.getOrderUsername());
        mTvOrderDetailPhone.setText(item.getOrderUserphone());

        mTvOrderDetailTotalPrice.setText("¥"+df.format(coursePackage.getTotalPic()));
        // The discount is the list total minus the discounted price. With total 100 and discount
        // price 80 this shows "¥100.00", "-¥20.00", and "¥80.00" as the amount due.
        mTvOrderDetailDiscount.setText("-¥"+df.format(coursePackage.getTotalPic() - coursePackage.getDiscountPrice()));
        mTvOrderDetailNeedPay.setText("¥"+discountPrice);

        mTvOrderDetailOrderNumber.setText("订单号:"+item.getOrderNo());
        // The time shown is the pay time, formatted as "yyyy-MM-dd HH:mm".
        mTvOrderDetailOrderDate.setText("下单时间:"+ DateUtils.formatDate(item.getPayTime(),"yyyy-MM-dd HH:mm"));
    }

    /**
     * 展示正确的订单详情页面
     * @param status 状态
     */
    private void showRightStatus(String status) {
        //订单状态为未付款或者已经取消时
        if ((status.equals("0")) ||
                status.equals("-1")){
            // A null status throws here. Statuses other than "0" and "-1" keep the caption from
            // the layout.
            mTvOrderDetailNeedPayTitle.setText(R.string.course_need_pay);
        }
        // Visibility changes last across calls, and only the branch that runs resets anything. For
        // example, the cancel button hidden for "1" is not shown again by a later "-1".
        switch (status) {
            case "0"://未付款
                mLlOrderDetailFoot.setVisibility(View.VISIBLE);
                mTvOrderDetailStatus.setText(R.string.unpaid);

                mTvOrderDetailCancel.setText(R.string.cancel_order);
                // Each call replaces the previous listener, so a click always follows the status
                // shown most recently.
                mTvOrderDetailCancel.setOnClickListener(v -> cancelOrder());
                // Only WeChat orders get a pay button. Other payment methods hide it.
                if (isWeixinPay) {
                    mTvOrderDetailPay.setText(R.string.pay_immediately);
                    mTvOrderDetailPay.setVisibility(View.VISIBLE);
                    mTvOrderDetailPay.setOnClickListener(v -> pay());
                } else {
                    mTvOrderDetailPay.setVisibility(View.GONE);
                }
                break;
            case "1": //已付款
                mLlOrderDetailFoot.setVisibility(View.VISIBLE);
                mTvOrderDetailStatus.setText(R.string.have_paied);

                // For paid orders the cancel slot is hidden, and the pay button is reused as
                // buy-again.
                mTvOrderDetailCancel.setVisibility(View.GONE);
                mTvOrderDetailPay.setText(R.string.buy_again);
                mTvOrderDetailPay.setOnClickListener(v -> buyAgain());
                break;
            case "2"://退款中
                mTvOrderDetailStatus.setText(R.string.refunding);
                mLlOrderDetailFoot.setVisibility(View.GONE);
                break;
            case "3": //退款完成
                mTvOrderDetailStatus.setText(R.string.have_refunded);
                mLlOrderDetailFoot.setVisibility(View.GONE);
                break;
            case "-1"://订单取消
                mTvOrderDetailStatus.setText(R.string.have_cancelled);
                // A cancelled order keeps the footer, but the cancel slot now deletes and the pay
                // button is hidden.
                mLlOrderDetailFoot.setVisibility(View.VISIBLE);

                mTvOrderDetailCancel.setText(R.string.delete_order);
                mTvOrderDetailCancel.setOnClickListener(v -> deleteOrder());
                mTvOrderDetailPay.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * 删除订单
     */
    private void deleteOrder() {
        // Sends status "-2" under the action type "order_delete", the same string onStoreChanged
        // switches on to close the page.
        OrderAction.newInstance().requestOrderAction(mOrderId,"-2","order_delete");
    }

    /**
     * 再次购买
     */
    private void buyAgain() {
        Intent intent = new Intent(this, CoursePackageDetailActivity.class);
        // mOrder must be non-null here. It is set either from the intent or from a loaded
        // "get_order" result.
        intent.putExtra("course_package_id", mOrder.getCoursePackage().getId());
        startActivity(intent);
    }

    /**
     * 退款
     */
    private void refund() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.refund_order_dialog_msg);
        builder.setPositiveButton(
                R.string.positive_dialog,
                (dialog, which) -> {
                    // The request is sent only after the user confirms, with status "2" and type
                    // "order_refund". The response toast comes from onStoreChanged.
                    OrderAction.newInstance().requestOrderAction(mOrderId,"2","order_refund");
                    dialog.dismiss();
                }
        );
        builder.setNegativeButton(R.string.cancel_dialog, (dialog, which) -> dialog.dismiss());
        builder.create().show();
    }

    /**
     * 取消订单
     */
    private void cancelOrder() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.cancel_order_dialog_msg);
        builder.setPositiveButton(
                R.string.positive_dialog,
                (dialog, which) -> {
                    // Status "-1" with type "cancel_order". onStoreChanged then shows the
                    // cancelled layout and a toast.
                    OrderAction.newInstance().requestOrderAction(mOrderId,"-1","cancel_order");
                    dialog.dismiss();
                }
        );
        builder.setNegativeButton(R.string.cancel_dialog, (dialog, which) -> dialog.dismiss());
        builder.create().show();
    }

    /**
     * 去结算支付
     */
    private void pay() {
        // Reachable only from the unpaid branch for WeChat orders. It passes the order id, the
        // order number and the pay amount.
        ConfirmPaymentActivity.go2Pay(this, mOrder.getId(), mOrder.getOrderNo(), mOrder.getPayAmount());
    }

    @Nullable
    @Override
    public List<BaseStore> getStoreListToRegister() {
        // Returns null, so this activity names no store list here. The order store is registered
        // in onViewRegistered instead.
        return null;
    }

    @Nullable
    @Override
    public List<BaseStore> getStoreListToUnRegister() {
        return null;
    }

    @Override
    public void onStoreChanged(@NonNull StoreChangeEvent event) {
        // Events from other stores are ignored.
        if (event.getStoreId().equals("OrderStore")) {
            String action = event.getAction().getType();
            String status=null;

            switch (action){
                case "get_order":
                    // Uses mOrderStore, which is null unless onViewRegistered has already run.
                    mOrder = mOrderStore.getOrder();
                    fillData(mOrder);
                    break;
                case "cancel_order"://取消订单
                    status="-1";
                    ToastUtils.showShortRes(R.string.order_cancel_tips);
                    break;
                case "order_delete"://删除订单
                    status="-2";
                    // finish only schedules the close, so the code after the switch still runs and
                    // dispatches the order with status "-2".
                    finish();
                    break;
                case "order_bug_again"://再次购买
                    break;
                case "order_pay"://支付订单
                    status="1";
                    // The status set above leads to showRightStatus being called again after the
                    // switch.
                    showRightStatus("1");
                    break;
                case "order_refund"://退款
                    status ="2";
                    ToastUtils.showShortRes(R.string.refunds_tips);
                    break;
                default:
                    break;
            }
            // Only cancel, delete, pay and refund set a status. For these, the status is shown,
            // written into mOrder and dispatched. Status "-2" matches no case in showRightStatus,
            // so its views stay as they are.
            if (!TextUtils.isEmpty(status)){
                showRightStatus(status);
                // mOrder must be non-null when any status-changing action arrives.
                mOrder.setStatus(status);
                Dispatcher2.getInstance().dispatchOrder(mOrder);
            }
        }
    }

    @Override
    public void onViewRegistered() {
        // OrderStore is a shared instance, registered here so that its change events reach
        // onStoreChanged.
        mOrderStore = OrderStore.getInstance();
        mOrderStore.register();
    }

    @Override
    public void onViewUnregistered() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onError(@NonNull ErrorAction errorAction) {
    }
}
