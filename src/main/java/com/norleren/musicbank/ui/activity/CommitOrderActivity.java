/*
 * Shows a course package order for confirmation and submits it through the app's action and store
 * flow. onCreate reads the student id, phone and serialized package from the launching intent,
 * fills the price views, and asks CourseActions for a fresh copy of the package. That reply and
 * the commit result both arrive in onStoreChanged from the stores listed in
 * getStoreListToRegister. Tapping commit sends a map built from the fields set by fillData and the
 * name dialog, and a successful reply opens either the online payment screen or, for offline
 * payment, the success screen. An error whose cause reads order_check reopens the name and phone
 * dialog.
 */
package com.norleren.musicbank.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norleren.musicbank.R;
import com.norleren.musicbank.actions.CourseActions;
import com.norleren.musicbank.actions.ErrorAction;
import com.norleren.musicbank.actions.OrderAction;
import com.norleren.musicbank.dispatcher.ViewDispatch;
import com.norleren.musicbank.global.MusicBankApp;
import com.norleren.musicbank.imageloader.ImageLoader;
import com.norleren.musicbank.model.CommitOrderInfo;
import com.norleren.musicbank.model.CoursePackage;
import com.norleren.musicbank.store.BaseStore;
import com.norleren.musicbank.store.CoursePackageStore;
import com.norleren.musicbank.store.OrderStore;
import com.norleren.musicbank.store.StoreChangeEvent;
import com.norleren.musicbank.ui.widget.ChangeNameDialog;
import com.norleren.musicbank.ui.widget.FilletImageView;
import com.norleren.musicbank.utils.ToastUtils;
import com.norleren.musicbank.utils.UserPrefs;

import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * 提交订单界面
 */
public class CommitOrderActivity extends ToolbarActivity implements ViewDispatch {


    @BindView(R.id.tv_main_title_center)
    TextView mTvMainTitleCenter;
    @BindView(R.id.toolbar_main)
    Toolbar mToolbarMain;
    @BindView(R.id.tv_student_name)
    TextView mTvStudentName;
    @BindView(R.id.tv_student_phone)
    TextView mTvStudentPhone;
    @BindView(R.id.ll_student)
    LinearLayout mLlStudent;
    @BindView(R.id.sriv_order_course_teacher)
    FilletImageView mIvOrderCourseTeacher;
    @BindView(R.id.tv_order_course_name)
    TextView mTvOrderCourseName;
    @BindView(R.id.tv_order_course_num)
    TextView mTvOrderCourseNum;
    @BindView(R.id.tv_order_course_total_price2)
    TextView mTvOrderCourseTotalPrice2;
    @BindView(R.id.tv_order_course_discount)
    TextView mTvOrderCourseDiscount;
    @BindView(R.id.tv_order_need_pay)
    TextView mTvOrderNeedPay;
    @BindView(R.id.rb_shop_pay)
    RadioButton mRbShopPay;
    @BindView(R.id.rb_online_pay)
    RadioButton mRbOnlinePay;
    @BindView(R.id.tv_need_pay)
    TextView mTvNeedPay;
    @BindView(R.id.tv_commit_order)
    TextView mTvCommitOrder;
    @BindView(R.id.rg_pay_type)
    RadioGroup mRgPayType;
    /**
     * Both store fields are assigned only in getStoreListToRegister, so every use below assumes
     * the registration lifecycle has already called it.
     */
    private CoursePackageStore mPackageStore;
    private List<BaseStore> mStores;
    private OrderStore mOrderStore;
    private String mUserName;
    private String mPhone;
    /**
     * This is the amount sent as payAmount. fillData sets it from the package's discount price,
     * and it stays 0.0 if no package was ever filled.
     */
    private double mDiscountPrice;
    /**
     * This falls back to -1 when the intent has no user_id extra, and that value is sent as stuId
     * unchanged.
     */
    private int mUserID;
    private int mCoursePackageId;
    /**
     * The map is reused across commits; each commit overwrites the same eight keys, so no stale
     * entry survives.
     */
    private HashMap<String, Object> mParameterMap;
    private CoursePackage mCoursePackage;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mParameterMap = new HashMap<>();
        // loadData writes to the bound title view, so it must run after super.onCreate.
        loadData();
    }


    private void loadData() {
        mTvMainTitleCenter.setText(R.string.commit_order);
        Intent intent = getIntent();
        if (intent != null) {
            mUserID = intent.getIntExtra("user_id", -1);
            mPhone = intent.getStringExtra("user_phone");
            mCoursePackage = (CoursePackage) intent.getSerializableExtra("course_package");
            // Without a package extra the screen keeps the default title and empty views, and
            // mCoursePackageId stays 0, which commit would then send.
            if (mCoursePackage != null) {
                mTvMainTitleCenter.setText(mCoursePackage.getName());
                fillData(mCoursePackage);
                // Kept separately: commit sends it, and the offline path passes it on to
                // PaySuccessActivity.
                mCoursePackageId = mCoursePackage.getId();
                // The reply repaints the views through onStoreChanged but replaces neither
                // mCoursePackage nor the stored id.
                CourseActions.create().fetchCoursePackage(mCoursePackageId);
            }
        }
    }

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
        return R.layout.activity_commit_order;
    }

    @OnClick({R.id.ll_student, R.id.tv_commit_order})
    public void onClick(View view) {
        // Only the two ids registered for this handler do anything; any other view falls through
        // the switch.
        switch (view.getId()) {
            case R.id.ll_student:
                changeInfo();
                break;
            case R.id.tv_commit_order:
                commit();
                break;
        }
    }

    //修改订单信息
    private void changeInfo() {
        // The dialog is prefilled with the current name and phone. positive updates the visible
        // text and the fields that commit sends, but only the name is saved to UserPrefs, where
        // fillData reads it back on the next fill.
        new ChangeNameDialog(this, mUserName, mPhone) {
            @Override
            protected void positive(String name, String phone) {
                mTvStudentName.setText(name);
                mTvStudentPhone.setText(phone);
                mUserName = name;
                mPhone = phone;
                UserPrefs.getInstance().setOrderName(name);
            }
        }.show();
    }

    //提交订单
    private void commit() {
        mParameterMap.put("stuId", mUserID);
        mParameterMap.put("payAmount", mDiscountPrice);
        mParameterMap.put("quantity", 1);
        // The payment type follows the online radio button at tap time: checked gives WECHATAPP,
        // and anything else, including neither button checked, gives OFFLINE.
        mParameterMap.put("tradeType", mRbOnlinePay.isChecked() ? "WECHATAPP" : "OFFLINE");
        mParameterMap.put("status", "0");
        mParameterMap.put("orderUsername", mUserName);
        mParameterMap.put("orderUserphone", mPhone);
        mParameterMap.put("packageId", mCoursePackageId);
        // The outcome arrives later, either as a commit_order change from OrderStore or through
        // onError.
        OrderAction.newInstance().commitOrder(mParameterMap);
    }

    @Nullable
    @Override
    public List<BaseStore> getStoreListToRegister() {
        mPackageStore = CoursePackageStore.getInstance();
        mOrderStore = OrderStore.getInstance();
        // The same list object is handed back for unregistering, so getStoreListToUnRegister
        // returns null if this method never ran.
        mStores = Arrays.asList(mPackageStore, mOrderStore);
        return mStores;
    }

    @Nullable
    @Override
    public List<BaseStore> getStoreListToUnRegister() {
        return mStores;
    }

    @Override
    public void onStoreChanged(@NonNull StoreChangeEvent event) {
        String storeId = event.getStoreId();
        // Events are told apart first by store id and then by action type, so other actions from
        // these stores are ignored.
        switch (storeId) {
            case "CoursePackageStore":
                if (event.getAction().getType().equals("get_course_package")) { //获取课程包
                    CoursePackage coursePackage = mPackageStore.getCoursePackage();
                    // Repaints with the store's copy, which may carry newer prices; fillData skips
                    // a null package.
                    fillData(coursePackage);
                }
                break;
            case "OrderStore":
                if (event.getAction().getType().equals("commit_order")) { //提交订单
                    CommitOrderInfo order = mOrderStore.getCommitOrderInfo();
                    // A null order leaves the user on this screen with no message.
                    if (order != null) {
                        Intent intent = new Intent();
                        intent.putExtra("order_id", order.getId());
                        intent.putExtra("order_no", order.getOrderNo());
                        intent.putExtra("pay_amount", order.getPayAmount());
                        // The destination is read from the radio button when the response arrives,
                        // not from the tradeType sent with the order.
                        if (mRbOnlinePay.isChecked()) {
                            //跳转确认支付
                            intent.setClass(this, ConfirmPaymentActivity.class);
                        } else {
                            //线下支付直接跳转支付成功界面
                            intent.putExtra("course_package_id", mCoursePackageId);
                            //支付成功
                            intent.setClass(this, PaySuccessActivity.class);
                        }
                        startActivity(intent);
                    }
                }
                break;
        }

    }

    /**
     * Recomputes every price text from one package. For example, a total of 300 and a discount
     * price of 240 give ¥300.00, -¥60.00, ¥240.00 and 应付款:¥240.00. The 0.00 pattern always prints
     * two decimals and at least one integer digit, so 0.5 prints as 0.50.
     */
    private void fillData(CoursePackage coursePackage) {
        if (coursePackage != null) {
            // The name is read from UserPrefs on every fill, so a name saved by the dialog comes
            // back; the phone is the one from the intent or the dialog.
            mUserName = UserPrefs.getInstance().getOrderName();
            mTvStudentName.setText(mUserName);
            mTvStudentPhone.setText(mPhone);
            ImageLoader.getInstance().loadImage(this, coursePackage.getThumPic(), mIvOrderCourseTeacher);
            mTvOrderCourseName.setText(coursePackage.getName());
            mTvOrderCourseNum.setText(String.format(getString(R.string.lesson_number),coursePackage.getTotalCount()));
            DecimalFormat df = new DecimalFormat("0.00");
            String totalPrice = df.format(coursePackage.getTotalPic());
            mTvOrderCourseTotalPrice2.setText("¥" + totalPrice);
            // Kept in a field so that commit sends the same amount that is displayed.
            mDiscountPrice = coursePackage.getDiscountPrice();
            mTvOrderCourseDiscount.setText("-¥" + df.format(coursePackage.getTotalPic() - mDiscountPrice));
            String discountPrice = df.format(mDiscountPrice);
            mTvOrderNeedPay.setText("¥" + discountPrice);
            mTvNeedPay.setText("应付款:¥" + discountPrice);
        }
    }

    @Override
    public void onViewRegistered() {
        // Only the order store is registered here, and mOrderStore must already have been set by
        // getStoreListToRegister.
        mOrderStore.register();
    }

    @Override
    public void onViewUnregistered() {
        mOrderStore.unregister();
    }

    @Override
    public void onError(@NonNull ErrorAction action) {
        // Expects the error action to carry a throwable under error_throwable. Errors whose cause
        // is missing or has another message are dropped without feedback.
        Throwable throwable = action.get("error_throwable");
        Throwable cause = throwable.getCause();
        if (cause != null && "order_check".equals(cause.getMessage())) {
            //信息完善
            ToastUtils.showShort(throwable.getMessage());
            changeInfo();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MusicBankApp.get().getFlux().getDispatcher();
    }
}
