package com.norleren.musicbank.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.norleren.musicbank.R;

/**
 * 联系我们 menu dropped from the right end of the toolbar. Items: call, online chat and phone
 * reservation; a click closes the popup and passes the item view to the listener.
 */
public class ContactPop {
    private PopupWindow mWindow;
    private Toolbar mAnchor;
    private OnMenuItemClickListener mListener;

    public ContactPop(Context context, Toolbar anchor) {
        mAnchor = anchor;
        View root = LayoutInflater.from(context).inflate(R.layout.pop_contact, null);
        mWindow = new PopupWindow(root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background is needed for a touch outside to close the popup.
        mWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        mWindow.setOutsideTouchable(true);

        View.OnClickListener itemClick = v -> {
            mWindow.dismiss();
            if (mListener != null) {
                mListener.onItemClick(v);
            }
        };
        root.findViewById(R.id.menu_item_call).setOnClickListener(itemClick);
        root.findViewById(R.id.menu_item_online).setOnClickListener(itemClick);
        root.findViewById(R.id.menu_item_listener).setOnClickListener(itemClick);
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        mListener = listener;
    }

    public void show() {
        mWindow.showAsDropDown(mAnchor, 0, 0, Gravity.END);
    }

    public interface OnMenuItemClickListener {
        void onItemClick(View v);
    }
}
