/*
 * Main screen that pairs a bottom navigation bar with a five-page pager, then offers a gift popup
 * shortly after loading. Page order is fixed in setupViewPager, and tab selection, setCurrentTab,
 * handleTabAction and onActivityResult all address pages by those indexes. Only page 3 switches
 * the status bar to dark icons; every other page sets light icons. The tab bar and pager fields
 * are filled by MainActivity_ViewBinding, so they must be bound before any of these methods run.
 */
package com.android.knowme.ui.main;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.android.knowme.R;
import com.android.knowme.data.entity.recommend.today.ToTabBean;
import com.android.knowme.ui.main.adapter.FragmentVpAdapter;
import com.android.knowme.ui.uimodules.find.FindFragment;
import com.android.knowme.ui.uimodules.home.HomeFragment;
import com.android.knowme.ui.uimodules.home.ui.NewPeopleActivity;
import com.android.knowme.ui.uimodules.library.LibraryFragment;
import com.android.knowme.ui.uimodules.mine.MineFragment;
import com.android.knowme.utils.app.UserUtil;
import com.android.knowme.widgets.NoScrollViewPager;
import com.android.mymvp.base.BaseActivity;
import com.android.mymvp.base.BaseFragment;
import com.android.utils.popup.PopupUtil;
import com.android.utils.system.ImmersionModeUtil;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MainActivity extends BaseActivity {
    /**
     * onActivityResult acts only on results for this request code; result codes 1 to 5 select
     * pages 0 to 4.
     */
    public static final int REQUEST_CODE_TAB = 999;
    public static final int RESULT_CODE_TAB_1 = 1;
    public static final int RESULT_CODE_TAB_2 = 2;
    public static final int RESULT_CODE_TAB_3 = 3;
    public static final int RESULT_CODE_TAB_4 = 4;
    public static final int RESULT_CODE_TAB_5 = 5;
    /**
     * Both views are assigned by MainActivity_ViewBinding and set back to null when it unbinds.
     */
    @BindView(R.id.home_bottom_tab)
    BottomNavigationView homeBottomTab;
    @BindView(R.id.home_vp)
    NoScrollViewPager homeVp;
    /**
     * Assigned in setupViewPager; getFragment dereferences it, so calling getFragment before that
     * runs throws a NullPointerException.
     */
    private FragmentVpAdapter viewPagerAdapter;
    private HomeFragment homeFragment;


    @Override
    protected void initViews() {
        ImmersionModeUtil.setStatusBar(this, false, false);//沉浸式
        // setDoubleBackToExit and setupBottomNavigation run after the status bar setup.
        setDoubleBackToExit(true);
        setupBottomNavigation();
    }

    private void setupBottomNavigation() {
        // Show the tab icons in their own colors
        homeBottomTab.setItemIconTintList(null);
        setupViewPager();
    }

    private void setupViewPager() {
        // The insertion order fixes the page indexes: 0 Library, 1 Home, 2 Library, 3 Find, 4
        // Mine. LibraryFragment appears twice, at 0 and 2.
        List<Class<? extends BaseFragment>> fragments = new ArrayList<>();
        fragments.add(LibraryFragment.class);
        fragments.add(HomeFragment.class);
        fragments.add(LibraryFragment.class);
        fragments.add(FindFragment.class);//添加fragment
        fragments.add(MineFragment.class);
        viewPagerAdapter = new FragmentVpAdapter(getSupportFragmentManager(), fragments);//fragment适配
        homeVp.setAdapter(viewPagerAdapter);
        // The pager keeps up to three pages on each side of the current one. For example, from
        // page 0 it keeps pages 1 to 3, while page 4 may be released.
        homeVp.setOffscreenPageLimit(3);//VP缓存
    }

    @Override
    protected void initListeners() {
        homeBottomTab.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
                // Menu ids map to pages as home to 0, recommend to 1, library to 2, find to 3 and
                // mine to 4. Any other id changes nothing but is still checked below.
                switch (menuItem.getItemId()) {
                    case R.id.item_find:
                        homeVp.setCurrentItem(3);
                        ImmersionModeUtil.setDarkStatusIcon(MainActivity.this, true);
                        break;
                    case R.id.item_home:
                        homeVp.setCurrentItem(0);
                        ImmersionModeUtil.setDarkStatusIcon(MainActivity.this, false);

                        break;
                    case R.id.item_library:
                        homeVp.setCurrentItem(2);
                        ImmersionModeUtil.setDarkStatusIcon(MainActivity.this, false);
                        break;
                    case R.id.item_mine:
                        homeVp.setCurrentItem(4);
                        ImmersionModeUtil.setDarkStatusIcon(MainActivity.this, false);
                        break;
                    case R.id.item_recommend:
                        homeVp.setCurrentItem(1);
                        ImmersionModeUtil.setDarkStatusIcon(MainActivity.this, false);
                        break;
                    default:
                        break;
                }
                menuItem.setChecked(true);
                // Under the listener contract, false tells the view not to mark the item as
                // selected itself, so the setChecked call above does the marking instead.
                return false;
            }

        });
    }

    @Override
    protected void loadData() {
        // Waits 1000 ms after the decor view is available, then offers the gift while it is unclaimed.
        getWindow().getDecorView().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (UserUtil.isGift() == 0) {
                    showGiftPopup();
                }
            }
        }, 1000L);
    }

    /**
     * These views belong to the gift popup. The root view is inflated once and reused, and
     * popupUtil is fetched on first show.
     */
    private PopupUtil popupUtil;
    private View giftPopupView;
    private TextView receiveButton;
    private View receiveGiftView;
    private View cardImage;
    private View closeButton;

    private void showGiftPopup() {
        // On later calls the cached view is reused and each setOnClickListener call replaces the
        // earlier listener.
        if (giftPopupView == null) {
            giftPopupView = LayoutInflater.from(this).inflate(R.layout.popup_new_gift, null);
        }
        receiveGiftView = giftPopupView.findViewById(R.id.lingqu_gift_view);
        // This listener reads receiveButton, which is assigned a few lines below; that is fine
        // because the listener only runs on a click, after this method has finished.
        receiveGiftView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabling both receive targets before navigating keeps a second tap from opening
                // NewPeopleActivity twice.
                receiveButton.setEnabled(false);
                receiveGiftView.setEnabled(false);
                startActivity(NewPeopleActivity.class, null);
                popupUtil.dismiss(giftPopupView);
            }
        });
        cardImage = giftPopupView.findViewById(R.id.card_img);
        receiveButton = (TextView) giftPopupView.findViewById(R.id.lingqu_btn);
        closeButton = giftPopupView.findViewById(R.id.close_btn);
        receiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                receiveButton.setEnabled(false);
                receiveGiftView.setEnabled(false);
                startActivity(NewPeopleActivity.class, null);
                popupUtil.dismiss(giftPopupView);
            }
        });
        // A tap on the popup root itself only dismisses the popup; it does not open the new-user
        // screen.
        giftPopupView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupUtil.dismiss(giftPopupView);
            }
        });
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupUtil.dismiss(giftPopupView);
            }
        });
        // popupUtil must be set before the popup shows, because every click handler above calls
        // dismiss on it.
        if (popupUtil == null) {
            popupUtil = PopupUtil.getpopupUtil();
        }
        popupUtil.createPopup(giftPopupView).showAt(giftPopupView);
    }


    /**
     * The index follows the page order set in setupViewPager; for example, 3 gives the Find page's
     * fragment.
     */
    public Fragment getFragment(int index) {
        return viewPagerAdapter.getItem(index);
    }


    /**
     * position must be valid for both the pager and the menu, and it assumes menu order matches
     * page order. Checking the item directly does not fire the selection listener, so callers set
     * the status icon themselves.
     */
    public void setCurrentTab(int position) {
        homeVp.setCurrentItem(position);
        homeBottomTab.getMenu().getItem(position).setChecked(true);
    }

    /**
     * Switches to the page for the given code: RESULT_CODE_TAB_1..RESULT_CODE_TAB_5 select pages 0..4.
     * RESULT_CODE_TAB_2 also posts a ToTabBean carrying the item.
     *
     * @param resultCode
     * @param item
     */
    public void handleTabAction(int resultCode, int item) {
        // Codes outside 1 to 5 change nothing. postSticky keeps the ToTabBean so that a subscriber
        // registering later still receives it.
        switch (resultCode) {
            case RESULT_CODE_TAB_2:
                setCurrentTab(1);
                EventBus.getDefault().postSticky(new ToTabBean(item));
                ImmersionModeUtil.setDarkStatusIcon(MainActivity.this, false);
                break;
            case RESULT_CODE_TAB_3:
                setCurrentTab(2);
                ImmersionModeUtil.setDarkStatusIcon(MainActivity.this, false);
                break;
            case RESULT_CODE_TAB_4:
                setCurrentTab(3);
                ImmersionModeUtil.setDarkStatusIcon(MainActivity.this, true);
                break;
            case RESULT_CODE_TAB_5:
                setCurrentTab(4);
                ImmersionModeUtil.setDarkStatusIcon(MainActivity.this, false);
                break;
            case RESULT_CODE_TAB_1:
                setCurrentTab(0);
                ImmersionModeUtil.setDarkStatusIcon(MainActivity.this, false);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Uses the same code-to-page mapping as handleTabAction but posts no ToTabBean. Results
        // for other request codes are ignored after the super call.
        if (requestCode == REQUEST_CODE_TAB) {
            switch (resultCode) {
                case RESULT_CODE_TAB_2:
                    setCurrentTab(1);
                    ImmersionModeUtil.setDarkStatusIcon(MainActivity.this, false);
                    break;
                case RESULT_CODE_TAB_3:
                    setCurrentTab(2);
                    ImmersionModeUtil.setDarkStatusIcon(MainActivity.this, false);
                    break;
                case RESULT_CODE_TAB_4:
                    setCurrentTab(3);
                    ImmersionModeUtil.setDarkStatusIcon(MainActivity.this, true);
                    break;
                case RESULT_CODE_TAB_5:
                    setCurrentTab(4);
                    ImmersionModeUtil.setDarkStatusIcon(MainActivity.this, false);
                    break;
                case RESULT_CODE_TAB_1:
                    setCurrentTab(0);
                    ImmersionModeUtil.setDarkStatusIcon(MainActivity.this, false);
                    break;
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }
}
