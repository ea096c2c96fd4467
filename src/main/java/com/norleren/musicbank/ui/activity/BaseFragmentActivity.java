/*
 * Base for activities that give a layout id through getLayout; onCreate applies that layout, binds
 * views with ButterKnife and colours the status bar. On Android 4.4 it makes the status bar
 * translucent and adds to the decor view a plain View as tall as the system status bar, filled
 * with statusBarColor. On 5.0 and later it sets the status bar colour directly. onDestroy clears
 * input-method view references through AppUtils.
 */
package com.norleren.musicbank.ui.activity;

import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.norleren.musicbank.R;
import com.norleren.musicbank.utils.AppUtils;

import me.yokeyword.fragmentation.SupportActivity;

public abstract class BaseFragmentActivity extends SupportActivity {

    protected abstract int getLayout();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int version = Build.VERSION.SDK_INT;
        // 4.4系统状态栏透明，使用空View占位并填充颜色<br>
        if (version >= Build.VERSION_CODES.KITKAT && version < Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // 获取根容器的最外层容器<br>
            ViewGroup decorViewGroup = (ViewGroup) window.getDecorView();
            // 状态栏的View<br>
            View statusBarView = createStatusView();
            // 添加statusBarView到布局中<br>
            decorViewGroup.addView(statusBarView);
        }
        // getLayout must return a valid layout resource, because the views it contains have to
        // exist before ButterKnife.bind can find them on the next line.
        setContentView(getLayout());
        ButterKnife.bind(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //Android 5.0以上
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.statusBarColor));
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN, WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        }
    }

    /**
     * 创建顶部状态栏
     */
    private View createStatusView() {
        // 获取状态栏高度<br>
        Resources resources = getResources();
        // getIdentifier returns 0 when the platform has no such dimen, and getDimensionPixelSize
        // would then throw Resources.NotFoundException.
        int statusBarHeightResourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        int statusBarHeight = resources.getDimensionPixelSize(statusBarHeightResourceId);
        // statusBarView<br>
        View statusBarView = new View(this);
        // 设置布局参数<br>
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight);
        lp.gravity = Gravity.TOP;
        statusBarView.setLayoutParams(lp);
        // Uses the same colour resource as setStatusBarColor on 5.0 and later, so both branches
        // paint the bar alike.
        statusBarView.setBackgroundColor(getStatusColor(R.color.statusBarColor));
        return statusBarView;
    }

    /**
     * 获取颜色值
     *
     * @param color 颜色id
     */
    public int getStatusColor(int color) {
        return getResources().getColor(color);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppUtils.clearInputMethodViews(this);
    }
}
