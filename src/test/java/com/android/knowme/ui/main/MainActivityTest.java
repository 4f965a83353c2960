/*
 * Robolectric tests of MainActivity's page switching: each one opens a signed-in MainActivity,
 * drives a switch by a bottom-menu click, a direct handleTabAction call or onActivityResult, and
 * then checks the result with assertPage. assertPage requires three things to agree: the pager
 * position, the class of the fragment that the pager has attached at that position, and the
 * checked bottom-menu item.
 */
package com.android.knowme.ui.main;

import androidx.fragment.app.Fragment;

import com.android.knowme.AppTestSupport;
import com.android.knowme.R;
import com.android.knowme.data.entity.recommend.today.ToTabBean;
import com.android.knowme.ui.uimodules.find.FindFragment;
import com.android.knowme.ui.uimodules.home.HomeFragment;
import com.android.knowme.ui.uimodules.library.LibraryFragment;
import com.android.knowme.ui.uimodules.mine.MineFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * The user is signed in before the activity is built, so MainActivity is created, started and
     * resumed for a signed-in account. It then settles for 300 ms before the tests click anything.
     */
    private static MainActivity open() {
        AppTestSupport.signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppTestSupport.settle(300);
        return main;
    }

    /** Asserts the pager shows the page at position, a fragment of the class, with its item checked. */
    private static void assertPage(MainActivity main, int position, Class<?> page) {
        assertEquals(position, main.homeVp.getCurrentItem());
        // The tag is the one FragmentPagerAdapter gives each page it adds: the pager's view id,
        // then the item id, which by default is the position. A page that was never instantiated
        // gives null here. In that case isInstance(null) is false, so the assertion fails before
        // getView is reached.
        Fragment shown = main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.home_vp + ":" + position);
        assertTrue(page.isInstance(shown));
        assertNotNull(shown.getView());
        assertTrue(main.homeBottomTab.getMenu().getItem(position).isChecked());
    }

    @Test
    public void eachBottomItemShowsItsPage() {
        MainActivity main = open();
        // The three arrays line up by index: clicking items[i] must land on page pages[i] with a
        // fragment of kinds[i]. For example, item_find gives page 3 and FindFragment. The order
        // differs from the page order, so each click starts from a different page than it lands
        // on.
        int[] items = {R.id.item_find, R.id.item_mine, R.id.item_library, R.id.item_recommend, R.id.item_home};
        int[] pages = {3, 4, 2, 1, 0};
        Class<?>[] kinds = {FindFragment.class, MineFragment.class, LibraryFragment.class, HomeFragment.class, LibraryFragment.class};
        for (int i = 0; i < items.length; i++) {
            main.homeBottomTab.findViewById(items[i]).performClick();
            AppTestSupport.settle(100);
            assertPage(main, pages[i], kinds[i]);
        }
    }

    @Test
    public void tabActionsAndTabResultsSwitchPages() {
        MainActivity main = open();
        // The default bus is shared by the whole process. Removing any sticky ToTabBean left by an
        // earlier test means the null check below concerns only what
        // handleTabAction(RESULT_CODE_TAB_2, 3) leaves behind.
        EventBus.getDefault().removeStickyEvent(ToTabBean.class);
        main.handleTabAction(MainActivity.RESULT_CODE_TAB_2, 3);
        assertPage(main, 1, HomeFragment.class);
        // HomeFragment takes the event off the bus; item 3 opens nothing
        assertNull(EventBus.getDefault().getStickyEvent(ToTabBean.class));
        assertNull(shadowOf(main).getNextStartedActivity());
        main.handleTabAction(MainActivity.RESULT_CODE_TAB_4, 0);
        assertPage(main, 3, FindFragment.class);

        // Only the request code REQUEST_CODE_TAB leads to a switch. RESULT_CODE_TAB_5 maps to page
        // 4, the MineFragment.
        main.onActivityResult(MainActivity.REQUEST_CODE_TAB, MainActivity.RESULT_CODE_TAB_5, null);
        AppTestSupport.settle(100);
        assertPage(main, 4, MineFragment.class);
        main.onActivityResult(1, MainActivity.RESULT_CODE_TAB_3, null); // another request: no switch
        assertPage(main, 4, MineFragment.class);
        main.onActivityResult(MainActivity.REQUEST_CODE_TAB, MainActivity.RESULT_CODE_TAB_3, null);
        assertPage(main, 2, LibraryFragment.class);
    }
}
