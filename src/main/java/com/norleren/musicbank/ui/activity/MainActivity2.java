/*
 * Hosts the main screen as four root fragments switched by a BottomTabLayout, and keeps the
 * toolbar title and the settings/contact menu items in step with the selected tab. On first
 * creation it builds the fragments and loads them into one container. On recreation it looks them
 * up instead, so mFragments still maps positions 0 to 3 to the same fragment classes. Selecting a
 * tab shows its fragment and hides the previous one. Reselecting a tab pops that tab's child stack
 * back to its root or, when already at the root, posts a TabSelectedEvent.
 */
package com.norleren.musicbank.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.norleren.musicbank.R;
import com.norleren.musicbank.actions.ErrorAction;
import com.norleren.musicbank.dispatcher.Dispatcher2;
import com.norleren.musicbank.dispatcher.ViewDispatch;
import com.norleren.musicbank.global.AppConfig;
import com.norleren.musicbank.global.MusicBankApp;
import com.norleren.musicbank.model.TabSelectedEvent;
import com.norleren.musicbank.model.UpdateInfo;
import com.norleren.musicbank.store.BaseStore;
import com.norleren.musicbank.store.ReservationStore;
import com.norleren.musicbank.store.StoreChangeEvent;
import com.norleren.musicbank.ui.fragment.BaseFragment;
import com.norleren.musicbank.ui.fragment.CoursePackageFragment;
import com.norleren.musicbank.ui.fragment.HomeFragment;
import com.norleren.musicbank.ui.fragment.MineFragment;
import com.norleren.musicbank.ui.fragment.TrendsFragment;
import com.norleren.musicbank.ui.widget.BottomBarTab;
import com.norleren.musicbank.ui.widget.BottomTabLayout;
import com.norleren.musicbank.utils.AppUtils;
import com.norleren.musicbank.utils.ToastUtils;

import im.fir.sdk.FIR;
import im.fir.sdk.VersionCheckCallback;

import java.util.List;

public class MainActivity2 extends ToolbarActivity implements ViewDispatch, BaseFragment.OnBackToFirstListener {

  @BindView(R.id.tab_main)
  BottomTabLayout mTabMain;
  @BindView(R.id.toolbar_main)
  Toolbar mToolbarMain;
  @BindView(R.id.tv_main_title_center)
  TextView mTvMainTitleCenter;

  /**
   * The array is indexed by tab position: 0 home, 1 course package, 2 trends, 3 mine. This must
   * match the order in which setupView adds the tabs.
   */
  private BaseFragment[] mFragments = new BaseFragment[4];
  /**
   * This is true only while position 3, the mine tab, is selected. onPrepareOptionsMenu reads it.
   */
  private boolean isShowSetting=false;
  private ReservationStore mReservationStore;

  @Override
  protected int getLayout() {
    return R.layout.activity_main2;
  }

  @Override
  protected int getMenu() {
    return R.menu.toolbar_menu;
  }

  @Override
  protected boolean canBack() {
    return false;
  }

  @Override
  protected Toolbar getToolbar() {
    return mToolbarMain;
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
    // After recreation, the restored fragments are looked up rather than created again.
    if (savedInstanceState == null) {
      mFragments[0] = HomeFragment.newInstance();
      mFragments[1] = CoursePackageFragment.newInstance();
      mFragments[2] = TrendsFragment.newInstance();
      mFragments[3] = MineFragment.newIntance();
      // The 0 makes mFragments[0] the fragment shown first. The other three are loaded but not
      // shown.
      loadMultipleRootFragment(R.id.fl_main2_container, 0, mFragments[0], mFragments[1], mFragments[2], mFragments[3]);
    } else {
      mFragments[0] = findFragment(HomeFragment.class);
      mFragments[1] = findFragment(CoursePackageFragment.class);
      mFragments[2] = findFragment(TrendsFragment.class);
      mFragments[3] = findFragment(MineFragment.class);
    }
    setupView();

    Intent intent = getIntent();
    if (intent != null) {
      // -1 means no request; 0 to 3 switch tabs here.
      int fragmentIndex = intent.getIntExtra("fragment_index", -1  );
      if(fragmentIndex>-1&&fragmentIndex<4){
        // This runs after setupView has selected tab 0 and set the listener, so a valid extra such
        // as 2 replaces that selection with the trends tab.
        mTabMain.setCurrentItem(fragmentIndex);
      }
    }

    checkNewVersion();
  }

  // Asks fir.im for the latest build and offers to open its download page when it is newer.
  private void checkNewVersion() {
    FIR.checkForUpdateInFIR(AppConfig.firToken, new VersionCheckCallback(){

      @Override
      public void onSuccess(String string) {
        super.onSuccess(string);
        // The callback's string is parsed into an UpdateInfo with Gson.
        UpdateInfo info = new Gson().fromJson(string, UpdateInfo.class);
        // The remote version is compared as an integer with the installed version code. For
        // example, remote 12 against local 11 shows the dialog, while 11 against 11 does not.
        // parseInt throws NumberFormatException if the version is not an integer.
        if(Integer.parseInt(info.getVersion())>AppUtils.getVersionCode()){
          AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity2.this);
          builder.setTitle(info.getName());
          builder.setMessage("新版改进\n"+info.getChangelog());
          builder.setPositiveButton("立即更新", (dialog, which) -> {
            // The install URL is opened with ACTION_VIEW, so whichever app handles that URL does
            // the download.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(info.getInstall_url()));
            startActivity(intent);
            dialog.dismiss();
          });
          builder.setNegativeButton("下次提醒", (dialog, which) -> {
            dialog.dismiss();
          });
          builder.create().show();
        }
      }

    });
  }

  private void setupView() {
    // Both arrays are indexed by tab position and need at least four entries. titles fills the
    // toolbar and tabs labels the bottom bar.
    String[] titles = getResources().getStringArray(R.array.main_title);
    String[] tabs = getResources().getStringArray(R.array.main_tab);
    // The order of the addItem calls fixes the positions, which must line up with mFragments and
    // both string arrays.
    mTabMain.addItem(new BottomBarTab(this, R.drawable.selector_tab_icon_home, tabs[0]))
        .addItem(new BottomBarTab(this, R.drawable.selector_tab_icon_course, tabs[1]))
        .addItem(new BottomBarTab(this, R.drawable.selector_tab_icon_trends, tabs[2]))
        .addItem(new BottomBarTab(this, R.drawable.selector_tab_icon_mine, tabs[3]));

    mTabMain.setOnTabSelectedListener(new BottomTabLayout.OnTabSelectedListener() {
      @Override
      public void onTabSelected(int position, int prePosition) {
        // The new tab's fragment is shown and the previous one is hidden, so all four stay alive
        // in the container.
        showHideFragment(mFragments[position], mFragments[prePosition]);
        mTvMainTitleCenter.setText(titles[position]);
        // For example, position 3 shows settings and hides contact once the menu is invalidated.
        isShowSetting=position==3;
        supportInvalidateOptionsMenu();
      }

      @Override
      public void onTabUnselected(int position) {

      }

      @Override
      public void onTabReselected(int position) {
        // Reselection refreshes the title and menu in the same way as selection.
        isShowSetting=position==3;
        mTvMainTitleCenter.setText(titles[position]);
        supportInvalidateOptionsMenu();

        BaseFragment currentFragment = mFragments[position];
        // With more than one child back stack entry, the stack is popped back to the tab's own
        // root class. With exactly one entry, a TabSelectedEvent is posted for listeners to
        // handle. With zero entries, nothing else happens.
        int count = currentFragment.getChildFragmentManager().getBackStackEntryCount();

        if (count > 1) {
          if (currentFragment instanceof HomeFragment) {
            currentFragment.popToChild(HomeFragment.class, false);
          } else if (currentFragment instanceof CoursePackageFragment) {
            currentFragment.popToChild(CoursePackageFragment.class, false);
          } else if (currentFragment instanceof TrendsFragment) {
            currentFragment.popToChild(TrendsFragment.class, false);
          } else if (currentFragment instanceof MineFragment) {
            currentFragment.popToChild(MineFragment.class, false);
          }
        } else if (count == 1) {
          Dispatcher2.getInstance().post(new TabSelectedEvent(position));
        }
      }
    });
    // Selects tab 0 once the tabs and listener are in place. onCreate may then override this with
    // the intent extra.
    onBackToFirstFragment();
  }

  @Override
  public boolean onPrepareOptionsMenu(Menu menu) {
    menu.findItem(R.id.menu_action_setting).setVisible(isShowSetting);
    menu.findItem(R.id.menu_action_contact).setVisible(!isShowSetting);
    return super.onPrepareOptionsMenu(menu);
  }


  @Override
  public void onBackToFirstFragment() {
    // Called through BaseFragment.OnBackToFirstListener, this sends the bottom bar back to the
    // first tab.
    mTabMain.setCurrentItem(0);
  }

  /**
   * Indices outside 0 to 3 are ignored. FLAG_ACTIVITY_NEW_TASK is set because the start comes from
   * the application context, and onCreate reads the extra.
   */
  public static void go2Fragment(int index) {
    if (index > 3 || index < 0) {
      return;
    }
    Context appContext = MusicBankApp.getContext();
    Intent intent = new Intent(appContext, MainActivity2.class);
    intent.putExtra("fragment_index", index);
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    appContext.startActivity(intent);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (resultCode == RESULT_OK) {
      // Only RESULT_OK results are forwarded, to a MineFragment found under its class name as tag.
      // The instanceof check skips a missing fragment.
      String mineTag = MineFragment.class.getName();
      Fragment mineF = getSupportFragmentManager().findFragmentByTag(mineTag);
      if (mineF instanceof MineFragment) {
        mineF.onActivityResult(requestCode, resultCode, data);
      }
    }
  }

  @Nullable
  @Override
  public List<BaseStore> getStoreListToRegister() {
    // The reservation store is fetched and registered here as a side effect, and no list is
    // returned.
    mReservationStore = ReservationStore.getInstance();
    mReservationStore.register();
    return null;
  }

  @Nullable
  @Override
  public List<BaseStore> getStoreListToUnRegister() {
    return null;
  }

  @Override
  public void onStoreChanged(@NonNull StoreChangeEvent change) {
    // Only a ReservationStore change with action type commit_reservation shows the success toast.
    if (change.getStoreId().equals("ReservationStore")) {
      String name = change.getAction().getType();
      if (name.equals("commit_reservation")) {
        ToastUtils.showLongRes(R.string.reservate_success);
      }
    }
  }

  @Override
  public void onViewRegistered() {

  }

  @Override
  public void onViewUnregistered() {

  }

  @Override
  public void onError(@NonNull ErrorAction error) {
    // Only a failed commit_reservation shows the failure toast. Other error types are ignored.
    String type = error.getActionType();
    if(type.equals("commit_reservation"))
    ToastUtils.showShortRes(R.string.reservate_fail);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
  }
}
