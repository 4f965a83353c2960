/*
 * Signs in, opens MainActivity, checks the five bottom-tab labels and switches to the discover
 * tab. It then checks the tile labels and taps each of five tiles in turn. Each tap must start the
 * screen paired with that tile by index.
 */
package com.android.knowme.find;

import android.app.Activity;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.android.knowme.AppTestSupport;
import com.android.knowme.R;
import com.android.knowme.ui.main.MainActivity;
import com.android.knowme.ui.uimodules.find.namechild.ui.NameStartActivity;
import com.android.knowme.ui.uimodules.find.nameunbind.ui.NameUnStartActivity;
import com.android.knowme.ui.uimodules.find.pray.ui.PrayActivity;
import com.android.knowme.ui.uimodules.find.taisui.ui.TaisuiActivity;
import com.android.knowme.ui.uimodules.find.time.ui.TimeManagementActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FindTabTest {

    @Test
    public void findTilesShowTheirWordsAndOpenTheirScreensOnTouch() {
        AppTestSupport.signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(Arrays.asList("首页", "推荐", "命盘", "发现", "我的"), AppTestSupport.shownTexts(main.findViewById(R.id.home_bottom_tab)));
        AppTestSupport.tap(main.findViewById(R.id.item_find));
        ViewPager pager = main.findViewById(R.id.home_vp);
        // item_find is the fourth tab, so the pager sits on index 3 (counting from 0).
        assertEquals(3, pager.getCurrentItem());
        // Completes the pager's switch before the tiles are sized and tapped.
        AppTestSupport.finishPagerScroll(pager);

        int[] tiles = {R.id.name_child_btn, R.id.time_btn, R.id.pray_btn, R.id.jiename_btn, R.id.taisui_btn};
        // tiles and screens are parallel arrays: tile i must open screens[i].
        Class<?>[] screens = {NameStartActivity.class, TimeManagementActivity.class, PrayActivity.class, NameUnStartActivity.class, TaisuiActivity.class};
        // The container holds seven labelled tiles, but only the first five are tapped below.
        assertEquals(Arrays.asList("起名", "时间管理", "祈福", "解名", "太岁", "解梦", "星座"),
                AppTestSupport.shownTexts((View) main.findViewById(tiles[0]).getParent()));
        for (int i = 0; i < tiles.length; i++) {
            View tile = main.findViewById(tiles[i]);
            // A tile with zero size could not take a real touch, so its size is asserted before
            // tapping.
            assertTrue(tile.getWidth() > 0 && tile.getHeight() > 0);
            AppTestSupport.settle(850); // the page drops a start within 800 ms of the last one
            AppTestSupport.tap(tile);
            Activity screen = AppTestSupport.startNext(main);
            assertTrue(String.valueOf(screen), screens[i].isInstance(screen));
        }
    }
}
