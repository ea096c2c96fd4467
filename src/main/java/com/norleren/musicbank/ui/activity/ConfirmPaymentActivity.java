/*
 * Shows an order's number and payable amount and starts a WeChat Pay for it. go2Pay packs the
 * order id, number and amount into the intent, and onCreate binds the views, reads those extras
 * and registers the app with the WeChat API. Tapping the pay button checks the installed WeChat
 * API level and asks WxPayActions for pay parameters. The WXPayStore registered in
 * onViewRegistered then reports them through onStoreChanged, which sends the pay request and
 * closes the screen, and onDestroy unregisters the app from WeChat.
 */
package com.norleren.musicbank.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norleren.musicbank.R;
import com.norleren.musicbank.actions.ErrorAction;
import com.norleren.musicbank.actions.WxPayActions;
import com.norleren.musicbank.dispatcher.ViewDispatch;
import com.norleren.musicbank.global.AppConfig;
import com.norleren.musicbank.global.MusicBankApp;
import com.norleren.musicbank.model.WXPayParam;
import com.norleren.musicbank.store.BaseStore;
import com.norleren.musicbank.store.StoreChangeEvent;
import com.norleren.musicbank.store.WXPayStore;
import com.norleren.musicbank.utils.ToastUtils;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.text.DecimalFormat;
import java.util.List;

public class ConfirmPaymentActivity extends BaseFragmentActivity implements ViewDispatch{

    @BindView(R.id.tv_order_number)
    TextView mTvOrderNumber;
    @BindView(R.id.tv_order_payables)
    TextView mTvOrderPayables;
    @BindView(R.id.bt_go_pay)
    Button mBtGoPay;
    private WXPayStore mPayStore;
    private String mOrderNo;
    private double mPayAmount;
    private int mOrderId;
    private IWXAPI mWxapi;

    @Override protected int getLayout() {
        return R.layout.activity_comfirm_payment;
    }

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        fillData();
        //微信支付
        mWxapi = WXAPIFactory.createWXAPI(MusicBankApp.getContext(), AppConfig.wxAppId, false);
        mWxapi.registerApp(AppConfig.wxAppId);
    }

    private void fillData(){
        Intent intent = getIntent();
        if (intent != null){
            mOrderId = intent.getIntExtra("order_id", -1);
            mOrderNo = intent.getStringExtra("order_no");
            // A missing amount defaults to 0 and shows as "0.00"; the "0.00" pattern always prints
            // two decimals, so 12.5 appears as "12.50" and 3 as "3.00".
            mPayAmount = intent.getDoubleExtra("pay_amount", 0.00);
            DecimalFormat decimalFormat=new DecimalFormat("0.00");
            mTvOrderNumber.setText(mOrderNo);
            mTvOrderPayables.setText(decimalFormat.format(mPayAmount) + "");
        }
    }


    @OnClick(R.id.bt_go_pay) public void onClick() {
        //判断是否支持微信支付
        if(mWxapi.getWXAppSupportAPI() >= 570425345){
            WxPayActions.create().requestWxPayParams(mOrderNo);
        } else {
            ToastUtils.showLong(getString(R.string.wx_version_too_low));
        }
    }

    public static void go2Pay(Context context, int orderId, String orderNo, double payAmount) {
        Intent intent = new Intent(context, ConfirmPaymentActivity.class);
        intent.putExtra("order_id", orderId);
        intent.putExtra("order_no", orderNo);
        intent.putExtra("pay_amount", payAmount);
        context.startActivity(intent);
    }

    @Nullable @Override public List<BaseStore> getStoreListToRegister() {
        return null;
    }

    @Nullable @Override public List<BaseStore> getStoreListToUnRegister() {
        return null;
    }

    @Override public void onStoreChanged(@NonNull StoreChangeEvent event) {
        String storeId = event.getStoreId();
        // Only events from the WeChat pay store are handled here, and other stores' events are
        // ignored.
        if(storeId.equals("WXPayStore")){
            String actionType = event.getAction().getType();
            switch (actionType){
                case "get_wxpay_params":
                    WXPayParam wxPayParams = mPayStore.getWxPayParams();
                    // The reply counts as a success when its message, once trimmed, equals "ok" in
                    // any case, so " OK " passes; anything else shows the pay failure toast.
                    if(wxPayParams.getReturn_msg().trim().equalsIgnoreCase("ok")){
                        Log.e("ConfirmPaymentActivity", "onStoreChanged: ");
                        PayReq req = WxPayActions.create().buildPayRequest(wxPayParams);
                        boolean sent = mWxapi.sendReq(req);
                        Log.e("ConfirmPaymentActivity", "onStoreChanged: " + sent);
                        // The screen closes right after the request is handed to WeChat, whatever
                        // sendReq returned, and the payment outcome is not handled here.
                        finish();
                    } else {
                        ToastUtils.showShortRes(R.string.pay_failure);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override public void onViewRegistered() {
        // This is the only place mPayStore is set, and onStoreChanged reads it, so this
        // registration must happen before the pay parameters arrive.
        mPayStore = WXPayStore.getInstance();
        mPayStore.register();
    }

    @Override public void onViewUnregistered() {

    }

    @Override public void onError(@NonNull ErrorAction action) {
        // Any error routed to this screen, whatever its kind, shows the same pay failure toast.
        ToastUtils.showShortRes(R.string.pay_failure);
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        // Paired with registerApp in onCreate.
        mWxapi.unregisterApp();
    }
}
