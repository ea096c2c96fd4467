/*
 * Shows a course package and lets a user sign up for it. loadData takes the package from the
 * intent, or just its id, and asks CourseActions to fetch the full package. The CoursePackageStore
 * answer arrives in onStoreChanged, which refreshes the title, image and description and replaces
 * mCoursePackage. Tapping the sign-up text sends a logged-in user to the commit order screen with
 * that package, and anyone else to login. A commit_order event from OrderStore opens the success
 * screen, and errors show a toast.
 */
package com.norleren.musicbank.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.norleren.musicbank.R;
import com.norleren.musicbank.actions.CourseActions;
import com.norleren.musicbank.actions.ErrorAction;
import com.norleren.musicbank.actions.OrderAction;
import com.norleren.musicbank.dispatcher.ViewDispatch;
import com.norleren.musicbank.global.MusicBankApp;
import com.norleren.musicbank.http.APIException;
import com.norleren.musicbank.imageloader.ImageLoader;
import com.norleren.musicbank.model.CoursePackage;
import com.norleren.musicbank.store.BaseStore;
import com.norleren.musicbank.store.CoursePackageStore;
import com.norleren.musicbank.store.OrderStore;
import com.norleren.musicbank.store.StoreChangeEvent;
import com.norleren.musicbank.ui.widget.ChangeNameDialog;
import com.norleren.musicbank.utils.AppUtils;
import com.norleren.musicbank.utils.ToastUtils;
import com.norleren.musicbank.utils.UserPrefs;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class CoursePackageDetailActivity extends ToolbarActivity implements ViewDispatch {
    @BindView(R.id.tv_main_title_center)
    TextView             mTvMainTitleCenter;// 标题
    @BindView(R.id.toolbar_main)
    Toolbar              mToolbar;// Toolbar
    @BindView(R.id.tv_course_detail_sign)
    TextView             mTvCourseDetailSign;// 点击报名
    @BindView(R.id.tv_course_detail_des)
    TextView             mTvCourseDetailDes;// 课程描述
    @BindView(R.id.iv_course_teach)
    ImageView            mIvCourseTeach;
    @BindView(R.id.tv_course_detail_features)
    TextView             mTvCourseDetailFeatures;
    private CoursePackageStore mCoursePackageStore;
    private CoursePackage      mCoursePackage;// 课程对象
    /**
     * One map is reused across dialog confirmations, and each confirmation overwrites the same
     * keys before the order is committed.
     */
    private HashMap<String, Object> mParameterMap;
    private OrderStore mOrderStore;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before anything else in onCreate, since the sign-up dialog writes into it.
        mParameterMap = new HashMap<>();

        loadData();
        setupListener();
    }

    @Override protected int getLayout() {
        return R.layout.activity_course_detail;
    }

    private void setupListener() {
        // At click time, mCoursePackage holds whatever was loaded last: the intent's package, the
        // fetched one, or null if neither has arrived yet.
        mTvCourseDetailSign.setOnClickListener(this::onSignClick);
    }

    /**
     * Not logged in goes to login; otherwise the commit order page opens with this package.
     */
    final void onSignClick(View view) {
        if (AppUtils.isLoggedIn()) {
            // The package passed on is the current mCoursePackage, so once the fetch has completed
            // the commit order screen receives the fetched data.
            startActivity(new Intent(this, CommitOrderActivity.class).putExtra("user_id", MusicBankApp.ID)
                    .putExtra("user_phone", MusicBankApp.PHONE).putExtra("course_package", mCoursePackage));
        } else {
            LoginActivity.go2Login();
        }
    }

    /**
     * Quick sign-up, kept but no longer called: a dialog prefilled with the saved order name and
     * the login phone collects them and commits an order paid in the shop.
     */
    final void signByDialog() {
            String phone = MusicBankApp.PHONE;
            String orderName = UserPrefs.getInstance().getOrderName();
        new ChangeNameDialog(this, orderName, phone) {
            @Override
            protected void positive(String nickName, String phone) {
                // The entered name is saved to prefs so that the next dialog opens prefilled with
                // it.
                UserPrefs.getInstance().setOrderName(nickName);
                mParameterMap.put("stuId", MusicBankApp.ID);
                // Orders one unit at the package's discount price, marked OFFLINE with status "0".
                // For example, a package with discount price 199 and id 12 gives payAmount 199,
                // quantity 1 and packageId 12.
                mParameterMap.put("payAmount", mCoursePackage.getDiscountPrice());
                mParameterMap.put("quantity", 1);
                mParameterMap.put("tradeType", "OFFLINE");
                mParameterMap.put("status", "0");
                mParameterMap.put("orderUsername", nickName);
                mParameterMap.put("orderUserphone", phone);
                mParameterMap.put("packageId", mCoursePackage.getId());
                OrderAction.newInstance().commitOrder(mParameterMap);
                }
            }.show();
    }

    @Override protected int getMenu() {
        return R.menu.toolbar_menu;
    }

    @Override protected boolean canBack() {
        return true;
    }

    @Override protected Toolbar getToolbar() {
        return mToolbar;
    }

    @Override public boolean onPrepareOptionsMenu(Menu menu) {
        // The settings item of the shared toolbar menu is hidden on this screen.
        menu.findItem(R.id.menu_action_setting).setVisible(false);
        return super.onPrepareOptionsMenu(menu);
    }

    private void loadData() {
        Intent intent = getIntent();
        int courseId = 0;
        // A package in the intent sets the title at once; otherwise only course_package_id is
        // read, defaulting to 0.
        mCoursePackage = (CoursePackage) intent.getSerializableExtra("course_package");
        if (mCoursePackage != null) {
            mTvMainTitleCenter.setText(mCoursePackage.getName());
            courseId = mCoursePackage.getId();
        } else {
            courseId = intent.getIntExtra("course_package_id", 0);
        }

        // An id of 0 means no package was given, so nothing is fetched. For example, an intent
        // holding only course_package_id 5 triggers a fetch of package 5.
        if (courseId != 0) {
            CourseActions.create().fetchCoursePackage(courseId);
        }
    }

    @Nullable @Override public List<BaseStore> getStoreListToRegister() {
        // Both store fields are assigned here, so onStoreChanged relies on this list having been
        // requested before any events arrive.
        mCoursePackageStore = CoursePackageStore.getInstance();
        mOrderStore = OrderStore.getInstance();
        return Arrays.asList(mCoursePackageStore, mOrderStore);
    }

    @Nullable @Override public List<BaseStore> getStoreListToUnRegister() {
        return null;
    }

    @Override public void onStoreChanged(@NonNull StoreChangeEvent event) {
        String actionType = event.getAction().getType();

        switch (event.getStoreId()) {
            case "CoursePackageStore":
                // Other CoursePackageStore actions are ignored; only the package fetch updates the
                // screen.
                if (actionType.equals("get_course_package")) {
                    CoursePackage coursePackage = mCoursePackageStore.getCoursePackage();
                    mCoursePackage = coursePackage;
                    // Title, image and description are refreshed from the fetched package; sign-up uses it.
                    mTvMainTitleCenter.setText(coursePackage.getName());
                    ImageLoader.getInstance().loadImage(this, coursePackage.getCoursePic(), mIvCourseTeach);
                    mTvCourseDetailDes.setText(coursePackage.getPackageDesc());
                }
                break;
            case "OrderStore":
                if(actionType.equals("commit_order")){
                    // Any commit_order event from OrderStore opens the success screen while this
                    // activity is registered.
                    startActivity(new Intent(this, CommitOrderSuccessActivity.class));
                }
                break;
        }
    }

    @Override public void onViewRegistered() {
    }

    @Override public void onViewUnregistered() {
    }

    @Override public void onError(@NonNull ErrorAction action) {
        Throwable throwable = action.get("error_throwable");
        // API errors use their own message field, and any other throwable falls back to
        // getMessage.
        String errorMsg = throwable instanceof APIException ? ((APIException) throwable).getMsg() : throwable.getMessage();
        ToastUtils.showShort(errorMsg);
    }
}
