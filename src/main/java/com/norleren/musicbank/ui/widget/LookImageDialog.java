/*
 * Dialog that shows a titled image in a zoomable view and closes when its close icon is tapped.
 * onCreate inflates the layout and then binds the three view fields and the click handler through
 * the generated binder, so the fields stay null until then.
 */
package com.norleren.musicbank.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norleren.musicbank.R;

public class LookImageDialog extends Dialog {
    @BindView(R.id.tv_image_title)
    TextView mTvImageTitle;
    @BindView(R.id.ziv_look_image)
    ZoomImageView mZivLookImage;
    @BindView(R.id.iv_close_image)
    ImageView mIvCloseImage;

    public LookImageDialog(Context context) {
        // Theme 0 lets Dialog fall back to the default dialog theme of the context.
        super(context, 0);
    }

    public LookImageDialog(Context context, int theme) {
        super(context, theme);
    }

    protected LookImageDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires window features to be requested before setContentView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);//隐藏标题
        this.setContentView(R.layout.dialog_look_image);
        // Must follow setContentView so the views exist when they are looked up.
        ButterKnife.bind(this);
        this.getWindow().setBackgroundDrawable(new BitmapDrawable());
    }


    @OnClick(R.id.iv_close_image)
    public void onClick() {
        dismiss();
    }


}
