package com.norleren.musicbank.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.EditText;

import com.norleren.musicbank.R;

/**
 * Dialog to edit the order's student name and phone, prefilled with the values passed in.
 * Subclasses get the entered values in positive(); checking them is left to the caller.
 */
public abstract class ChangeNameDialog extends Dialog {
    private String mName;
    private String mPhone;
    private EditText mEtDialogName;
    private EditText mEtDialogPhone;

    public ChangeNameDialog(Context context, String name, String phone) {
        super(context, R.style.dialog_style);
        mName = name;
        mPhone = phone;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_change_name);
        mEtDialogName = (EditText) findViewById(R.id.et_dialog_name);
        mEtDialogPhone = (EditText) findViewById(R.id.et_dialog_phone);
        // A null name or phone leaves the field empty.
        mEtDialogName.setText(mName);
        mEtDialogPhone.setText(mPhone);
        mEtDialogName.setSelection(mEtDialogName.length());

        findViewById(R.id.tv_dialog_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_dialog_positive).setOnClickListener(v -> {
            positive(mEtDialogName.getText().toString().trim(), mEtDialogPhone.getText().toString().trim());
            dismiss();
        });
    }

    /**
     * 确定: the name and phone as entered, trimmed.
     */
    protected abstract void positive(String name, String phone);
}
