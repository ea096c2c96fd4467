package com.norleren.musicbank.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.EditText;

import com.norleren.musicbank.R;
import com.norleren.musicbank.utils.AppUtils;
import com.norleren.musicbank.utils.ToastUtils;

/**
 * 预约试听: collects a phone number and hands it to the ReservationListener. The listener is read
 * at the click, so it may be set after show().
 */
public class ReservationDialog extends Dialog {
    private ReservationListener mListener;
    private EditText mEtReservationPhone;

    public ReservationDialog(Context context) {
        super(context, R.style.dialog_style);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_reservation);
        mEtReservationPhone = (EditText) findViewById(R.id.et_reservation_phone);

        findViewById(R.id.tv_dialog_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_dialog_positive).setOnClickListener(v -> commit());
    }

    /**
     * A wrong number only shows a toast and keeps the dialog open.
     */
    private void commit() {
        String phone = mEtReservationPhone.getText().toString().trim();
        if (!AppUtils.isValidPhone(phone)) {
            ToastUtils.showShortRes(R.string.input_right_phone);
            return;
        }
        if (mListener != null) {
            mListener.commit(phone);
        }
        dismiss();
    }

    public void setReservationListener(ReservationListener listener) {
        mListener = listener;
    }

    public interface ReservationListener {
        void commit(String phone);
    }
}
