/*
 * Shows the user's profile area (avatar, masked phone and a custom background) and routes taps to
 * the profile, courses, orders, feedback, a support call and live lessons. The fragment registers
 * with Dispatcher2 in onAttach and unregisters in onDestroy. In between, PersonInfoStore and
 * LessonStore changes arrive in onStoreChanged, request errors in onError, and profile updates
 * through the EventBus subscriber updateInfo. Opening a live lesson is a round trip: a click shows
 * a progress dialog and sends a lesson request, and the store reply either opens the lesson screen
 * or shows a choice dialog. Profile data is cached in MusicBankApp statics so later loads can skip
 * the request.
 */
package com.norleren.musicbank.ui.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norleren.musicbank.R;
import com.norleren.musicbank.actions.ErrorAction;
import com.norleren.musicbank.actions.LessonInfoAction;
import com.norleren.musicbank.actions.PersonInfoAction;
import com.norleren.musicbank.dispatcher.Dispatcher2;
import com.norleren.musicbank.global.MusicBankApp;
import com.norleren.musicbank.http.APIException;
import com.norleren.musicbank.imageloader.ImageLoader;
import com.norleren.musicbank.model.Curriculum;
import com.norleren.musicbank.model.PersonInfo;
import com.norleren.musicbank.model.TabSelectedEvent;
import com.norleren.musicbank.store.BaseStore;
import com.norleren.musicbank.store.LessonStore;
import com.norleren.musicbank.store.PersonInfoStore;
import com.norleren.musicbank.store.StoreChangeEvent;
import com.norleren.musicbank.ui.activity.CurriculumActivity;
import com.norleren.musicbank.ui.activity.FeedbackActivity;
import com.norleren.musicbank.ui.activity.LessonLiveActivity;
import com.norleren.musicbank.ui.activity.LoginActivity;
import com.norleren.musicbank.ui.activity.MyOrderActivity;
import com.norleren.musicbank.ui.activity.PersonInfoActivity;
import com.norleren.musicbank.ui.widget.CustomItemView;
import com.norleren.musicbank.ui.widget.RoundImageView;
import com.norleren.musicbank.utils.AppUtils;
import com.norleren.musicbank.utils.DateUtils;
import com.norleren.musicbank.utils.ToastUtils;
import com.norleren.musicbank.utils.UiUtils;
import com.norleren.musicbank.utils.UserPrefs;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class MineFragment extends BaseFragment {

    @BindView(R.id.riv_mine_header)
    RoundImageView      mRivMineHeader;
    @BindView(R.id.tv_mine_name)
    TextView            mTvMineName;
    @BindView(R.id.civ_mine_courses)
    CustomItemView      mCivMineCourses;
    @BindView(R.id.civ_listener_together)
    CustomItemView      mCivListenerTogether;
    @BindView(R.id.civ_feedback)
    CustomItemView      mCivFeedback;
    @BindView(R.id.civ_contact_service)
    CustomItemView      mCivContactService;
    @BindView(R.id.iv_mine_bg)
    ImageView           mIvMineBg;
    /**
     * Content URI string of the chosen background image; it is also saved in UserPrefs so init can
     * restore it.
     */
    private String         mMineBGPath;
    private PersonInfoStore mPersonInfoStore;
    private LessonStore     mLessonStore;
    private List<BaseStore> mInfoStores;
    private PersonInfo      mPersonInfo;
    private String          mPhotoName;
    private String          mCropPhotoName;
    private String          mAvatarPath;
    /**
     * The lesson to open when the choice dialog is confirmed; it starts as the first lesson and
     * follows the user's selection.
     */
    private Curriculum      mChoicedLesson;
    /**
     * A new dialog is created on each listen-together click and dismissed when the lesson reply or
     * error arrives, or in onStop.
     */
    private ProgressDialog mProgressDialog;

    public static MineFragment newIntance() {
        Bundle       args         = new Bundle();
        MineFragment mineFragment = new MineFragment();
        mineFragment.setArguments(args);
        return mineFragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Registering here pairs with unregistering in onDestroy, so store and error callbacks
        // arrive only between those two calls.
        Dispatcher2.getInstance().register(this);
    }

    @Override
    protected void init(View view) {
        // A saved background path is shown with the default background as its placeholder; without
        // one, the default is loaded directly.
        String photoPath = UserPrefs.getInstance().getPhotoPath();
        if (!TextUtils.isEmpty(photoPath)) {
            ImageLoader.getInstance().loadWithPlaceholder(getActivity(), photoPath, mIvMineBg, R.drawable.mine_head_bg);
        } else {
            ImageLoader.getInstance().loadResource(getActivity(), R.drawable.mine_head_bg, mIvMineBg);
        }

        mIvMineBg.setOnLongClickListener(MineLongClickListener.create(this));
        loadData();
    }

    final boolean showAvatarDialog(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("选择照片");
        builder.setPositiveButton("确定", MineDialogNullListener.create(this));
        builder.create().show();
        return true;
    }

    final void onAvatarDialogPositive(DialogInterface dialog, int which) {
        // Request code 10 passed here is the code onActivityResult matches to store the picked
        // image as the background.
        UiUtils.pickOrCaptureImage(0, null, null, getActivity(), 10);
        dialog.dismiss();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initLazyView(@Nullable Bundle savedInstanceState) {
        if (null == savedInstanceState) {
            loadRootFragment(R.id.pzsv_main_mine, newIntance());
        }
    }

    @Nullable
    @Override
    public List<BaseStore> getStoreListToRegister() {
        // onStoreChanged reads these two store fields, so they are assigned here when the store
        // list is requested.
        mPersonInfoStore = PersonInfoStore.getInstance();
        mLessonStore = LessonStore.getInstance();
        mInfoStores = Arrays.asList(mPersonInfoStore, mLessonStore);
        return mInfoStores;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void loadData() {
        int userId = MusicBankApp.ID;
        // An ID of -1 is treated as logged out and shows the not-logged-in text with the default
        // avatar.
        if (userId == -1) {
            mTvMineName.setText(R.string.not_login);
            ImageLoader.getInstance().loadResource(getContext(), R.drawable.avatar_default, mRivMineHeader);
        } else {
            // A null cached avatar means the profile has not been fetched yet. The reply comes
            // back through the PersonInfoStore branch of onStoreChanged, which fills the cache so
            // later calls read it directly.
            if (MusicBankApp.AVATAR == null) {
                PersonInfoAction.newInstance().getPersonInfo(userId);
            } else {
                ImageLoader.getInstance().loadAvatar(getContext(), MusicBankApp.AVATAR, mRivMineHeader);
                mTvMineName.setText(DateUtils.maskPhone(MusicBankApp.PHONE));
            }
        }
    }

    @Override
    public void onStoreChanged(@NonNull StoreChangeEvent event) {
        String action = event.getAction().getType();
        // Events are matched by store id first and by action type second; any other combination is
        // ignored.
        switch (event.getStoreId()) {
        case "PersonInfoStore":
            if (action.equals("person_info")) {
                mPersonInfo = mPersonInfoStore.getPersonInfo();
                // The avatar URL and phone are cached globally so loadData can show them without
                // another request.
                MusicBankApp.AVATAR = mPersonInfo.getPhotoUrl();
                MusicBankApp.PHONE = mPersonInfo.getPhone();
                ImageLoader.getInstance().loadAvatar(getContext(), MusicBankApp.AVATAR, mRivMineHeader);
                mTvMineName.setText(DateUtils.maskPhone(MusicBankApp.PHONE));
            }
            break;
        case "LessonStore": {
            if (action.equals("get_lesson_info_mine")) {
                // The progress dialog from the listen-together click is dismissed before any
                // outcome, including an empty or null lesson list, which opens nothing.
                if (mProgressDialog != null) {
                    mProgressDialog.dismiss();
                }
                List<Curriculum> lessons = mLessonStore.getLessons();
                if (lessons != null && lessons.size() > 0) {
                    if (lessons.size() == 1) {
                        Intent intent = new Intent(getActivity(), LessonLiveActivity.class);
                        intent.putExtra("lesson", lessons.get(0));
                        startActivity(intent);
                    } else if (lessons.size() > 1) {
                        // Only the first two lessons' stream pull values are compared; if they
                        // match, the first lesson opens without asking.
                        String pull = lessons.get(0).getClassRoom().getPull();
                        if (pull.equals(lessons.get(1).getClassRoom().getPull())) {
                            // Several lessons share one stream, so the first one is enough
                            Intent intent = new Intent(getActivity(), LessonLiveActivity.class);
                            intent.putExtra("lesson", lessons.get(0));
                            startActivity(intent);
                            return;
                        }
                        // Each option reads course name, a space, then classroom name, and its
                        // position equals its index in lessons, so the dialog's chosen index maps
                        // straight back to a lesson.
                        String[] strings = new String[lessons.size()];
                        for (int i = 0; i < strings.length; i++) {
                            strings[i] = lessons.get(i).getCourse().getName() + " " + lessons.get(i).getClassRoom().getName();
                        }
                        // The first item is shown as checked, so it is the default choice
                        mChoicedLesson = lessons.get(0);
                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                        builder.setTitle(R.string.chose_lesson);
                        builder.setSingleChoiceItems(strings, 0, MineDialogClickListener.create(this, lessons));
                        builder.setPositiveButton("确定", MineDialogSecondListener.create(this));
                        builder.create().show();
                    }
                }
            }
            break;
        }
        }
    }

    final void onLessonChosen(List lessons, DialogInterface dialog, int which) {
        // lessons is the same list the dialog items were built from, so which indexes into it; for
        // example, picking the second item sets the second lesson.
        mChoicedLesson = (Curriculum) lessons.get(which);
    }

    final void onLessonConfirmed(DialogInterface dialog, int which) {
        Intent intent = new Intent(getActivity(), LessonLiveActivity.class);
        intent.putExtra("lesson", mChoicedLesson);
        startActivity(intent);
    }

    @Override
    public void onError(@NonNull ErrorAction action) {
        // Only errors from the listen-together request are handled here; every other action type
        // is ignored.
        if (action.getActionType().equals("get_lesson_info_mine")) {
            if (mProgressDialog != null) {
                mProgressDialog.dismiss();
            }
            Throwable throwable = action.get("error_throwable");
            if (throwable instanceof APIException) {
                // API error code 4038 shows the no_living string resource. Any other API error
                // shows the server's message, and an exception that is not an API error shows its
                // own message.
                if (((APIException) throwable).getCode() == 4038) {
                    ToastUtils.showShortRes(R.string.no_living);
                } else {
                    ToastUtils.showShort(((APIException) throwable).getMsg());
                }
            } else {
                ToastUtils.showShort(throwable.getMessage());
            }
        }
    }

    @OnClick({R.id.riv_mine_header, R.id.civ_mine_courses, R.id.civ_my_orders, R.id.civ_listener_together, R.id.civ_feedback, R.id.civ_contact_service})
    public void onClick(View view) {
        // Every bound view needs a logged-in user; without one, a tap opens login instead of the
        // target screen.
        if (!AppUtils.isLoggedIn()) {
            LoginActivity.go2Login();
            return;
        }

        switch (view.getId()) {
        case R.id.riv_mine_header:
            startActivity(new Intent(getContext(), PersonInfoActivity.class));
            break;
        case R.id.civ_mine_courses:
            startActivity(new Intent(getActivity(), CurriculumActivity.class));
            break;
        case R.id.civ_my_orders:
            startActivity(new Intent(getActivity(), MyOrderActivity.class));
            break;
        case R.id.civ_listener_together:
            // The dialog is created before the request so the get_lesson_info_mine branches in
            // onStoreChanged and onError can dismiss it.
            mProgressDialog = new ProgressDialog(getContext());
            mProgressDialog.show();
            mProgressDialog.setMessage("加载中...");
            mProgressDialog.setCanceledOnTouchOutside(false);
            long currentTimeMillis = System.currentTimeMillis();
            String day = DateUtils.formatDay(currentTimeMillis);
            // The token is a SHA-1 of the user id, the current day string and a fixed suffix, so
            // it changes when the day changes.
            String token = AppUtils.sha1(MusicBankApp.ID + day + "SALT_PLACEHOLDER");
            LessonInfoAction.create().loadLessonInfo(MusicBankApp.ID + "", token, false);
            break;
        case R.id.civ_feedback:
            startActivity(new Intent(getActivity(), FeedbackActivity.class));
            break;
        case R.id.civ_contact_service:
            AppUtils.dialPhone("4000000000");
            break;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Closes a loading dialog that is still open so it does not remain showing after the
        // fragment stops.
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    @Subscribe
    public void updateInfo(PersonInfo personInfo) {
        // A null profile or one without a phone is treated as logged out: the cached avatar and
        // nickname are cleared and the logged-out look is restored. The cached phone is left as it
        // is in both branches.
        if (personInfo != null && !TextUtils.isEmpty(personInfo.getPhone())) {
            MusicBankApp.AVATAR = personInfo.getPhotoUrl();
            MusicBankApp.NICK_NAME = personInfo.getNickname();
            ImageLoader.getInstance().loadAvatar(getContext(), personInfo.getPhotoUrl(), mRivMineHeader);
            mTvMineName.setText(DateUtils.maskPhone(personInfo.getPhone()));
        } else {
            MusicBankApp.AVATAR = null;
            MusicBankApp.NICK_NAME = null;
            mTvMineName.setText(R.string.not_login);
            ImageLoader.getInstance().loadResource(getContext(), R.drawable.avatar_default, mRivMineHeader);
        }
    }

    @Subscribe
    public void tabSelectedEvent(TabSelectedEvent event) {
        if (event.position == 3) {
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Dispatcher2.getInstance().unregister(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
        case 10:
            // A null result, such as a cancelled pick, leaves the current background untouched.
            // Otherwise the URI string is saved so init shows it next time.
            if (data == null) {
                break;
            }
            mMineBGPath = data.getDataString();
            UserPrefs.getInstance().setPhotoPath(mMineBGPath);
            ImageLoader.getInstance().loadImage(getActivity(), mMineBGPath, mIvMineBg);
            break;
        }

    }
}
