/*
 * Home tab screen with a banner pager and two image buttons: one opens an image dialog, and the
 * other, for a logged-in user, sends a signed lesson request and shows a progress dialog. The
 * fragment is registered with Dispatcher2 from onAttach to onDetach and listens to LessonStore.
 * When a get_lesson_info_home change arrives it opens LessonLiveActivity directly or lets the user
 * pick a lesson in a dialog. A matching error shows a toast instead. A Handler drives banner
 * auto-scrolling, and its queue is cleared on detach.
 */
package com.norleren.musicbank.ui.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norleren.musicbank.R;
import com.norleren.musicbank.actions.ErrorAction;
import com.norleren.musicbank.actions.LessonInfoAction;
import com.norleren.musicbank.dispatcher.Dispatcher2;
import com.norleren.musicbank.global.MusicBankApp;
import com.norleren.musicbank.http.APIException;
import com.norleren.musicbank.model.Banner;
import com.norleren.musicbank.model.Curriculum;
import com.norleren.musicbank.model.TabSelectedEvent;
import com.norleren.musicbank.store.BaseStore;
import com.norleren.musicbank.store.LessonStore;
import com.norleren.musicbank.store.StoreChangeEvent;
import com.norleren.musicbank.ui.activity.LessonLiveActivity;
import com.norleren.musicbank.ui.activity.LoginActivity;
import com.norleren.musicbank.ui.adapter.BannerAdapter;
import com.norleren.musicbank.ui.widget.LookImageDialog;
import com.norleren.musicbank.utils.AppUtils;
import com.norleren.musicbank.utils.DateUtils;
import com.norleren.musicbank.utils.ToastUtils;
import com.norleren.musicbank.utils.UiUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class HomeFragment extends BaseFragment {
    @BindView(R.id.vp_main_banner) ViewPager mVpMainBanner;
    @BindView(R.id.ll_main_banner_point) LinearLayout mLlMainBannerPoint;
    @BindView(R.id.iv_musicbank_address) ImageView mIvMusicbankAddress;
    @BindView(R.id.iv_go_live) ImageView mIvGoLive;
    @BindView(R.id.sv_home_root) ScrollView mSvHomeRoot;

    /**
     * run and start multiply this by 1000, so pages advance every 2000 ms.
     */
    private int mTime = 2;// second
    private Handler mHandler = new Handler();
    private LessonStore mLessonStore;
    /**
     * Set to the first lesson when the picker opens and replaced on each tap, so confirming
     * without tapping opens the first lesson.
     */
    private Curriculum mChoicedLesson;
    /**
     * Stays null until the first go-live click, which is why every dismiss checks for null.
     */
    private ProgressDialog mProgressDialog;


    public static HomeFragment newInstance() {
        Bundle args = new Bundle();
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Paired with the unregister in onDetach, so store events reach the fragment only while it
        // is attached.
        Dispatcher2.getInstance().register(this);
    }

    @Override
    protected void init(View view) {
        BannerAdapter bannerAdapter = new BannerAdapter(getContext(), getBanner());
        mVpMainBanner.setAdapter(bannerAdapter);

        final int size = getBanner().size();
        // The dot indicator and auto-scroll are set up only for more than one banner.
        if (size > 1) {// if banner size > 1, open auto scroll function
            initIndicator(size);
            // Starting far from zero lets the user swipe backwards. A multiple of size maps to dot
            // 0, e.g. size 3 starts at 30000, and 30000 % 3 = 0 matches the dot enabled first.
            mVpMainBanner.setCurrentItem(size * 10000);
            AutoScrollTask autoScrollTask = new AutoScrollTask();
            autoScrollTask.start();
        }
    }

    private void initIndicator(final int size) {
        initPointView(size);
        mVpMainBanner.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // Starts at 0, the dot that initPointView enables.
            private int prePosition;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Maps the large page index to a dot, e.g. with size 3, page 30004 gives dot 1.
                int newPos = position % size;
                mLlMainBannerPoint.getChildAt(newPos).setEnabled(true);
                // Skipped when the dot is unchanged, because otherwise the dot just enabled would
                // be switched off again.
                if (newPos != prePosition)
                    mLlMainBannerPoint.getChildAt(prePosition).setEnabled(false);
                prePosition = newPos;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initPointView(int size) {
        mVpMainBanner.removeAllViews();
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        for (int i = 0; i < size; i++) {
            ImageView point = new ImageView(getContext());
            point.setImageResource(R.drawable.selector_banner_point);
            // Only the first dot starts enabled, matching the page the pager opens on.
            if (i == 0) {
                point.setEnabled(true);
            } else {
                point.setEnabled(false);
                lp.leftMargin = UiUtils.dpToPx(6f);
            }
            mLlMainBannerPoint.addView(point, lp);
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initLazyView(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            loadRootFragment(R.id.sv_home_root, newInstance());
        }
    }

    @Nullable
    @Override
    public List<BaseStore> getStoreListToRegister() {
        // mLessonStore is assigned here and read in onStoreChanged, so this must run before any
        // store change is handled.
        mLessonStore = LessonStore.getInstance();
        return Arrays.asList(mLessonStore);
    }


    @Override
    public void onStoreChanged(@NonNull StoreChangeEvent changeEvent) {
        String type = changeEvent.getAction().getType();
        switch (changeEvent.getStoreId()) {
            case "LessonStore":
                // Only the home lesson request from LessonStore is handled, and every other store
                // or action type is ignored.
                if (type.equals("get_lesson_info_home")) {
                    // The progress dialog closes before the lesson count is checked, so it also
                    // closes when the list is null or empty.
                    if(mProgressDialog!=null)
                        mProgressDialog.dismiss();
                    List<Curriculum> curriculumList = mLessonStore.getLessons();
                    if (curriculumList != null && curriculumList.size() > 0) {
                        if (curriculumList.size() == 1) {//仅有一节课
                            Intent intent = new Intent(getActivity(), LessonLiveActivity.class);
                            intent.putExtra("lesson", curriculumList.get(0));
                            startActivity(intent);
                        } else if (curriculumList.size() > 1) {//有多节课
                            // Only the first two lessons' pull values are compared. For pulls A,
                            // A, B, lesson 0 opens without a prompt.
                            if (curriculumList.get(0).getClassRoom().getPull().equals(curriculumList.get(1).getClassRoom().getPull())) {
                                Intent intent = new Intent(getActivity(), LessonLiveActivity.class);
                                intent.putExtra("lesson", curriculumList.get(0));
                                startActivity(intent);
                            }else {
                                // One label, course name then classroom name, per lesson in list
                                // order, so a row index in the dialog equals a list index.
                                String[] lessonList=new String[curriculumList.size()];
                                for (int i = 0; i < curriculumList.size(); i++) {
                                    lessonList[i]=curriculumList.get(i).getCourse().getName()
                                            +" "+curriculumList.get(i).getClassRoom().getName();
                                }
                                mChoicedLesson=curriculumList.get(0);// 默认选中第一项
                                AlertDialog.Builder builder =new AlertDialog.Builder(getActivity());
                                builder.setTitle(R.string.chose_lesson);
                                // Preselected row 0 matches the default mChoicedLesson, a tap only
                                // records the choice, and the positive button starts the activity.
                                builder.setSingleChoiceItems(lessonList, 0, (dialog, which) -> onLessonChosen(curriculumList, dialog, which));
                                builder.setPositiveButton("确定", (dialog, which) -> onLessonConfirmed(dialog, which));
                                builder.create().show();
                            }
                        }
                    }

                }
                break;
        }
    }

    final void onLessonChosen(List<Curriculum> curriculumList,DialogInterface dialog, int which){
        // which is the tapped row, which points to the same lesson in curriculumList because the
        // labels were built in list order.
        mChoicedLesson=curriculumList.get(which);
    }

    final void onLessonConfirmed(DialogInterface dialog, int which){
        Intent intent = new Intent(getActivity(), LessonLiveActivity.class);
        // Sends the last tapped lesson, or the first one if no row was tapped.
        intent.putExtra("lesson", mChoicedLesson);
        startActivity(intent);
    }



    @Override
    public void onError(@NonNull ErrorAction error) {
        // Only failures of the home lesson request are handled here, and the progress dialog
        // closes before the toast appears.
        if (error.getActionType().equals("get_lesson_info_home")) {
            if(mProgressDialog!=null)
                mProgressDialog.dismiss();
            Throwable throwable = error.get("error_throwable");
            if (throwable instanceof APIException) {//Api Error
                // API code 4038 shows the no_living string, other API codes show the server's
                // message, and any other throwable shows its own message.
                if (((APIException) throwable).getCode() == 4038) {//无在线直播
                    ToastUtils.showShortRes(R.string.no_living);
                } else {
                    ToastUtils.showShort(((APIException) throwable).getMsg());
                }
            } else {
                ToastUtils.showShort(throwable.getMessage());
            }

        }
    }


    @Subscribe
    public void tabSelectedEvent(TabSelectedEvent event) {
        if (event.position != 0) {

        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Dispatcher2.getInstance().unregister(this);
        // Removes every pending post on mHandler, which ends the AutoScrollTask loop once the
        // fragment is detached.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the @BindView fields and the onClick wiring through HomeFragment$$ViewBinder, so
        // those fields are null until this runs.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @OnClick({R.id.iv_musicbank_address, R.id.iv_go_live})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_musicbank_address:
                LookImageDialog lookImageDialog = new LookImageDialog(getContext());
                lookImageDialog.show();
                break;
            case R.id.iv_go_live:
                //判断是否登陆
                if (!AppUtils.isLoggedIn()) {
                    LoginActivity.go2Login();
                } else {
                    // Shown before the request. It is dismissed by onStoreChanged or onError for
                    // get_lesson_info_home, or by onStop.
                    mProgressDialog = new ProgressDialog(getContext());
                    mProgressDialog.show();
                    mProgressDialog.setMessage("加载中...");
                    mProgressDialog.setCanceledOnTouchOutside(false);

                    //获取sign
                    String date = DateUtils.formatDay(System.currentTimeMillis());
                    // The app ID, the current day from DateUtils.formatDay and a fixed suffix are
                    // joined and passed to AppUtils.sha1. The ID is also sent as a plain
                    // parameter.
                    String source = String.format("%s%sYOUR_SIGN_SALT", MusicBankApp.ID, date);
                    String sign = AppUtils.sha1(source);
                    // The result comes back later through onStoreChanged or onError rather than as
                    // a return value.
                    LessonInfoAction.create().loadLessonInfo(String.valueOf(MusicBankApp.ID), sign, true);
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Keeps the loading dialog from staying on screen after the fragment stops.
        if(mProgressDialog!=null)
            mProgressDialog.dismiss();
    }

    private List<Banner> getBanner() {
        // A new list is built on every call, and init calls this twice, once for the adapter and
        // once for the size.
        List<Banner> ret = new ArrayList<>();
        ret.add(new Banner("http://cdn.example/banner/homeBanner.png"));
        return ret;
    }

    /**
     * Reposts itself after each step, so a single start keeps the pager advancing until the
     * handler queue is cleared.
     */
    class AutoScrollTask implements Runnable {

        @Override
        public void run() {
            int currentItem = mVpMainBanner.getCurrentItem();
            // Moves one page forward, and the page change listener then updates the dot.
            currentItem++;
            mVpMainBanner.setCurrentItem(currentItem);
            mHandler.postDelayed(this, mTime * 1000);
        }

        public void start() {
            // Clearing the queue first means a repeated start never leaves two loops running on
            // the same handler.
            mHandler.removeCallbacksAndMessages(null);
            mHandler.postDelayed(this, mTime * 1000);
        }
    }
}
