/*
 * Shows one tab per customer relation in a TabLayout over a ViewPager of report fragments, and
 * lets the user add a relation through another screen. loadData, run by the lazy-loading base,
 * rebuilds the pager and asks the presenter for data, while showMainUser fills the tab lists and
 * refreshes the adapter. Reloading is steered by needsReload, which onPause and the add button
 * set, and by two static flags: sForceReload forces one rebuild and sResumeRefresh skips the next.
 * A result code of 300 from the add screen makes the next rebuild jump to the last tab.
 */
package com.android.knowme.ui.uimodules.library.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.knowme.R;
import com.android.knowme.data.ApiContracts.LibraryContracts.LibraryMainPresenter;
import com.android.knowme.data.ApiContracts.LibraryContracts.LibraryMainView;
import com.android.knowme.data.entity.library.LibraryMainReport;
import com.android.knowme.data.entity.library.LibraryMainUser;
import com.android.knowme.data.entity.library.StarId;
import com.android.knowme.ui.uimodules.library.presenter.LibraryReportPresenter;
import com.android.knowme.ui.uimodules.library.adapter.FragmentVpAdapter;
import com.android.knowme.ui.uimodules.loding.ui.CompleteInfoActivity;
import com.android.knowme.utils.app.UserUtil;
import com.android.mymvp.base.BaseFragment;
import com.android.mymvp.base.BaseLazyLoadingMvpFragment;
import com.android.mymvp.base.api.MvpView;
import com.android.utils.system.SystemFacade;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class LibraryMainFragment extends BaseLazyLoadingMvpFragment implements LibraryMainView {

  @BindView(R.id.library_main_tab)
  TabLayout libraryMainTab;
  @BindView(R.id.library_main_vp)
  ViewPager libraryMainVp;

  private List<Class<? extends BaseFragment>> fragmentClasses;
  private List<String> tabTitles;
  private List<Bundle> tabArguments;
  private FragmentVpAdapter pagerAdapter;

  public static boolean sResumeRefresh = false;
  public static boolean sForceReload = false;
  private boolean pendingSelectLast = false;
  private boolean needsReload = true;



  @Override
  public LibraryMainPresenter getPresenter() {
    return createPresenter();
  }

  @Override
  protected void loadData() {
    // Skips when the last load succeeded and no forced reload is pending; needsReload starts true,
    // so the first visit always loads.
    if (!needsReload && !sForceReload) {
      return;
    }
    // Cleared before loading so a forced reload happens only once.
    sForceReload = false;
    fragmentClasses = new ArrayList<>();
    tabTitles = new ArrayList<>();
    tabArguments = new ArrayList<>();
    // Fresh lists and a fresh adapter on every reload drop the previous tabs before any new data
    // arrives.
    pagerAdapter = new FragmentVpAdapter(getChildFragmentManager(),
        fragmentClasses, tabTitles, tabArguments);
    libraryMainVp.setAdapter(pagerAdapter);
    libraryMainTab.setupWithViewPager(libraryMainVp);
    String globalCustomerId = UserUtil.getCustomerId();

    ((LibraryMainPresenter)presenter).loadMainReport(globalCustomerId, 0, 1);
  }

  @Override
  public void onPause() {
    super.onPause();
    // sResumeRefresh keeps the current tabs for the next load and is consumed here, so it covers
    // one pause only; any other pause marks the tabs stale.
    if (sResumeRefresh) {
      needsReload = false;
      sResumeRefresh = false;
    } else {
      needsReload = true;
    }
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_library_main;
  }

  @Override
  public void showMainUser(LibraryMainUser result) {
    // Any other state leaves the just-created lists empty and needsReload unchanged.
    if (result.getState().equals("1")) {
      List<LibraryMainUser.CustomerRelationBean> customerRelation = result.getCustomerRelation();
      fragmentClasses.clear();
      tabTitles.clear();
      tabArguments.clear();
      for (int i = 0; i < customerRelation.size(); i++) {//每个关系一个标签页
        LibraryMainUser.CustomerRelationBean mainMe = customerRelation.get(i);
        tabTitles.add(mainMe.getName());
        fragmentClasses.add(LibraryMainReportFragment.class);
        Bundle args = new Bundle();
        args.putString("natalId", "" + mainMe.getNatalId());

        // isMe is true when the relation has any relationship text; null or empty gives false.
        if (!TextUtils.isEmpty(mainMe.getRelationship())) {
          args.putBoolean("isMe", true);
        } else {
          args.putBoolean("isMe", false);

        }
        args.putString("name", mainMe.getName());
        tabArguments.add(args);
      }
      pagerAdapter.updateData(fragmentClasses, tabTitles, tabArguments);
      pagerAdapter.notifyDataSetChanged();
      needsReload = false;
      if (pendingSelectLast) {

        // Selects the last page; with four relations the pager moves to index 3.
        libraryMainVp.setCurrentItem(fragmentClasses.size() - 1);
        pendingSelectLast = false;
      }
    }
  }


  @Override
  public void showMainReport(LibraryMainReport result) {

  }

  @Override
  public void showStar(StarId starId) {

  }

  public LibraryMainPresenter createPresenter() {

    return new LibraryReportPresenter();
  }

  @OnClick(R.id.library_main_to_search_other_info)
  public void onViewClicked() {
    //判断标签数,少于11个才可添加
    if (libraryMainTab.getTabCount() < 11) {
      // Marked stale so returning from the add screen rebuilds the tabs; 1 is the request code and
      // type 6 the extra the add screen receives.
      needsReload = true;
      Intent intent = new Intent();
      intent.putExtra("type", 6);
      startActivityForResult(CompleteInfoActivity.class, 1, intent);
    } else {

      showCenterToast("您最多只能添加10个人,如想继续添加请前往个人中心-报告关系管理,管理无用关系");
    }

  }


  @Override
  public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only result code 300 sets the flag; the jump itself happens in showMainUser after the reload
    // that needsReload triggers.
    if (resultCode == 300) {
      pendingSelectLast = true;
    }
  }


  @Override
  public void showMainError(String message) {
    // When offline, a fixed connectivity message replaces the server message.
    if (!SystemFacade.isOnInternet(getContext())) {
      showCenterToast("网络连接失败,请确认网络状态!");
    } else {
      showCenterToast(message);
    }
  }
}
