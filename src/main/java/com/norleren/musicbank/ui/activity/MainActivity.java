/*
 * Hosts the main screen in a FragmentTabHost with one tab per MainTabs value, and keeps the
 * centered toolbar title and the options menu in step with the selected tab. onCreate binds the
 * views, builds the tabs, then switches to the tab index from the intent extra that go2Fragment
 * sets. onTabChanged updates the indicator selection, the title and isShowSetting, then
 * invalidates the menu so onPrepareOptionsMenu shows either the settings item or the contact item.
 * The activity also shows toasts for reservation results, needs two back presses to exit, and
 * forwards successful activity results to the mine tab's fragment.
 */
package com.norleren.musicbank.ui.activity;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTabHost;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norleren.musicbank.R;
import com.norleren.musicbank.actions.ErrorAction;
import com.norleren.musicbank.dispatcher.ViewDispatch;
import com.norleren.musicbank.global.MusicBankApp;
import com.norleren.musicbank.model.MainTabs;
import com.norleren.musicbank.store.BaseStore;
import com.norleren.musicbank.store.ReservationStore;
import com.norleren.musicbank.store.StoreChangeEvent;
import com.norleren.musicbank.ui.fragment.MineFragment;
import com.norleren.musicbank.utils.ToastUtils;

import java.util.List;

public class MainActivity extends ToolbarActivity implements View.OnTouchListener, TabHost.OnTabChangeListener, ViewDispatch {

  @BindView(R.id.toolbar_main)
  Toolbar mToolbar;
  @BindView(R.id.fl_main_content)
  FrameLayout mFlMainContent;
  @BindView(android.R.id.tabhost)
  FragmentTabHost mTabhost;
  @BindView(R.id.tv_main_title_center)
  TextView mTitleCenter;

  /**
   * This is true only while tab index 3 is current, and it decides which of the two toolbar menu
   * items is visible.
   */
  private boolean isShowSetting=false;
  /**
   * Holds the time in ms of the last back press that showed the exit toast. It starts at 0, so the
   * first press always shows the toast.
   */
  private long mPreTime;
  private ReservationStore mReservationStore;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The views must be bound before initTab, which uses mTabhost and mTitleCenter.
    ButterKnife.bind(this);
    initTab();

    Intent intent = getIntent();
    if (intent != null) {
      // When the extra is absent, the index defaults to 0, the first tab.
      int fragmentIndex = intent.getIntExtra("fragment_index", 0);
      mTabhost.setCurrentTab(fragmentIndex);
    }
  }

  private void initTab() {
    // setup must run before any addTab call, and it makes fl_main_content the container for the
    // tab fragments.
    mTabhost.setup(this, getSupportFragmentManager(), R.id.fl_main_content);
    mTabhost.getTabWidget().setShowDividers(LinearLayout.SHOW_DIVIDER_NONE);
    MainTabs[] mainTabs = MainTabs.values();
    for (int i = 0; i < mainTabs.length; i++) {
      MainTabs tabType = mainTabs[i];
      String title = getString(tabType.getTitle());
      // The localized title is the tab's tag. onTabChanged later receives it as tabId and shows it
      // in the centered title.
      TabHost.TabSpec tabSpec = mTabhost.newTabSpec(title);
      View indicator = View.inflate(this, R.layout.tab_indicator, null);
      TextView tv_tab = (TextView) indicator.findViewById(R.id.tv_tab_indicator);
      tv_tab.setText(title);
      tv_tab.setCompoundDrawablesWithIntrinsicBounds(null,getResources().getDrawable(tabType.getIcon()),null,null);
      tabSpec.setIndicator(indicator);
      // Each tab gets an empty view as content. What the user sees is the fragment of
      // tabType.getCls() that the host shows in fl_main_content.
      tabSpec.setContent(tabHost -> new View(this));
      mTabhost.addTab(tabSpec, tabType.getCls(), null);
      // Child i is the indicator added in this iteration. onTouch returns false, so the touch is
      // not consumed and the tab still switches normally.
      mTabhost.getTabWidget().getChildTabViewAt(i).setOnTouchListener(this);
    }
    // The change listener is registered only after this, so the title for tab 0 is set by hand on
    // the next line.
    mTabhost.setCurrentTab(0);
    mTitleCenter.setText(getString(R.string.tab_home));
    mTabhost.setOnTabChangedListener(this);
  }

  @Override
  protected int getMenu() {
    return R.menu.toolbar_menu;
  }

  @Override
  protected int getLayout() {
    return R.layout.activity_main;
  }

  @Override
  protected boolean canBack() {
    return false;
  }

  @Override
  protected Toolbar getToolbar() {
    return mToolbar;
  }

  @Override
  public boolean onPrepareOptionsMenu(Menu menu) {
    menu.findItem(R.id.menu_action_setting).setVisible(isShowSetting);
    menu.findItem(R.id.menu_action_contact).setVisible(!isShowSetting);
    return super.onPrepareOptionsMenu(menu);
  }

  @Override
  public void onTabChanged(String tabId) {
    // Marks only the current indicator as selected and shows that tab's title. For example,
    // switching to index 3 sets isShowSetting, so after the menu is invalidated, settings is
    // visible and contact is hidden.
    TabWidget tabWidget = mTabhost.getTabWidget();
    for (int i = 0; i < tabWidget.getTabCount(); i++) {
      View childTabView = tabWidget.getChildTabViewAt(i);
      if (i == mTabhost.getCurrentTab()) {
        childTabView.setSelected(true);
        mTitleCenter.setText(tabId);
        if (mTabhost.getCurrentTab() == 3) {
          isShowSetting = true;
        } else {
          isShowSetting = false;
        }
      } else {
        childTabView.setSelected(false);
      }
    }
    supportInvalidateOptionsMenu();
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    return false;
  }

  // Back must be pressed twice within 2.5 seconds to leave the app.
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      // With mPreTime at t, a press at t+1000 finishes the activity, while a press at t+3000 shows
      // the toast again and sets mPreTime to the new time.
      if (System.currentTimeMillis() - mPreTime > 2500) {
        ToastUtils.showTop(R.string.back);
        mPreTime = System.currentTimeMillis();
      } else {
        finish();
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        am.restartPackage(getPackageName());
      }
      // Back is consumed in both branches, so the default back handling never runs for it.
      return true;
    }

    return super.onKeyDown(keyCode, event);
  }

  @Nullable
  @Override
  public List<BaseStore> getStoreListToRegister() {
    // No stores are listed here. The reservation store is fetched and registered in
    // onViewRegistered instead.
    return null;
  }

  @Nullable
  @Override
  public List<BaseStore> getStoreListToUnRegister() {
    return null;
  }

  @Override
  public void onStoreChanged(@NonNull StoreChangeEvent change) {
    // Only a ReservationStore change whose action type is commit_reservation shows the success
    // toast. Other stores and other action types are ignored.
    if (change.getStoreId().equals("ReservationStore")) {
      String name = change.getAction().getType();
      if (name.equals("commit_reservation")) {
        ToastUtils.showLongRes(R.string.reservate_success);
      }
    }
  }

  @Override
  public void onViewRegistered() {
    mReservationStore = ReservationStore.getInstance();
    mReservationStore.register();
  }

  @Override
  public void onViewUnregistered() {

  }

  @Override
  public void onError(@NonNull ErrorAction error) {
    // Only a failed commit_reservation shows the failure toast. Errors from other action types are
    // ignored.
    String type = error.getActionType();
    if(type.equals("commit_reservation"))
    ToastUtils.showShortRes(R.string.reservate_fail);
  }

  /**
   * Indices outside 0 to 3 are ignored. The activity is started from the application context,
   * which is not an activity, so FLAG_ACTIVITY_NEW_TASK is set.
   */
  public static void go2Fragment(int index) {
    if (index > 3 || index < 0) {
      return;
    }
    Context appContext = MusicBankApp.getContext();
    Intent intent = new Intent(appContext, MainActivity.class);
    intent.putExtra("fragment_index", index);
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    appContext.startActivity(intent);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only RESULT_OK results are forwarded, and only to a MineFragment found under the tab_mine
    // title tag. The instanceof check also skips the case where no fragment is found.
    if (resultCode == RESULT_OK) {
      String mineTag = getString(R.string.tab_mine);
      Fragment mineF = getSupportFragmentManager().findFragmentByTag(mineTag);
      if (mineF instanceof MineFragment) {
        mineF.onActivityResult(requestCode, resultCode, data);
      }
    }
  }
}
