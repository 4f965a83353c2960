/*
 * Robolectric tests of the home header's entropy page, its punch-clock tab, the habit picker and
 * the habit manager. Each test signs in through AppTestSupport and seeds habits through
 * FateDataModel, so the server holds them before the page loads. It then drives the screens by
 * clicks and taps and checks both the shown rows and the server's own data. openEntropy must run
 * first in every test, because it sets the customer id that habits() and entropyToday() send. Rows
 * are found by their visible text, and the search climbs from that text to the item view the
 * RecyclerView holds.
 */
package com.android.knowme.home;

import android.app.Activity;
import android.view.View;
import android.widget.Checkable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import com.android.knowme.AppTestSupport;
import com.android.knowme.R;
import com.android.knowme.data.FateDataModel;
import com.android.knowme.data.entity.library.AddUser;
import com.android.knowme.data.entity.recommend.today.EntropyDetailEntity;
import com.android.knowme.ui.main.MainActivity;
import com.android.knowme.ui.uimodules.home.ui.AddNewHabitActivity;
import com.android.knowme.ui.uimodules.home.ui.EntropyActivity;
import com.android.knowme.ui.uimodules.home.ui.SetHealthHabitActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The 2000dp-tall screen lets each recycler lay out all of its rows at once, so a text search over
 * the view tree can reach every row without scrolling.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class HomeEntropyTest {

    /**
     * The customer id of the signed-in user, set by openEntropy and read by habits() and
     * entropyToday(); it is null until openEntropy runs.
     */
    private String cid;

    /** Signs in with these habits (added through the app's data layer), opens the home header's entropy page. */
    private EntropyActivity openEntropy(String... habits) {
        cid = AppTestSupport.signIn();
        for (String h : habits) {
            Map<String, Object> p = new HashMap<>();
            p.put("customerId", cid);
            p.put("content", h);
            // Each add blocks until its callback answers, so every habit is on the server before
            // the home screen loads and the entropy page lists them in the given order; with no
            // habits the loop adds nothing.
            AppTestSupport.<AddUser>await(cb -> FateDataModel.getInstance().addUserInfo(null, p, cb));
        }
        MainActivity main = AppTestSupport.openHome();
        main.findViewById(R.id.home_entropy).performClick();
        // The click only records the start intent; the new activity is built from it and returned
        // as the entropy page.
        return (EntropyActivity) AppTestSupport.startNext(main);
    }

    /** The shown recycler row holding this text, waiting for it. */
    private View row(View root, String text) {
        // A one-element array carries the match out of the lambda, which cannot assign a local
        // variable.
        View[] found = new View[1];
        // The text doubles as the failure message, so a timeout names the missing row.
        assertTrue(text, AppTestSupport.idleUntil(() -> (found[0] = find(root, text)) != null, 5000));
        return found[0];
    }

    private static View find(View v, String text) {
        // isShown skips texts on hidden views, such as rows of the tab that is not showing, and
        // contentEquals compares against the CharSequence without needing a String.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.isShown()) {
            // Climbs from the TextView to the ancestor whose parent is a RecyclerView and returns
            // that item view, not the text; a matching text outside any recycler ends the climb
            // and the search goes on.
            for (View p = v; p.getParent() instanceof View; p = (View) p.getParent())
                if (p.getParent() instanceof RecyclerView) return p;
        }
        // Depth-first in child order, so the first shown match wins when two rows carry the same
        // text.
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View f = find(((android.view.ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        return null;
    }


    @Test
    public void entropyPageShowsTodaysFortunesAndThePunchClockTab() {
        EntropyActivity page = openEntropy("早起");
        TabLayout tabs = page.findViewById(R.id.recommend_tab);
        assertEquals("今日运势", tabs.getTabAt(0).getText());
        assertEquals("熵减打卡", tabs.getTabAt(1).getText());
        row(page.getWindow().getDecorView(), "今日财运运势");
        // The toolbar's right button stays hidden on the fortunes tab and only appears on the
        // punch-clock tab.
        assertTrue(page.findViewById(R.id.toolbar_right_btn).getVisibility() != View.VISIBLE);
        tabs.getTabAt(1).select();
        AppTestSupport.settle(300);
        assertEquals(View.VISIBLE, page.findViewById(R.id.toolbar_right_btn).getVisibility());
        row(page.getWindow().getDecorView(), "早起");
        page.findViewById(R.id.toolbar_right_btn).performClick();
        // Only the intent is checked; the habit-settings screen is never built.
        assertEquals(SetHealthHabitActivity.class.getName(),
                org.robolectric.Shadows.shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Reads the habit names straight from the server through getEntropyDetail, in the order the
     * server returns them.
     */
    private List<String> habits() {
        Map<String, Object> p = new HashMap<>();
        p.put("customerId", cid);
        List<String> out = new java.util.ArrayList<>();
        for (EntropyDetailEntity.ContentBean c : AppTestSupport.<EntropyDetailEntity>await(cb -> FateDataModel.getInstance().getEntropyDetail(null, p, cb)).getContent())
            out.add(c.getContent());
        return out;
    }

    private static Activity punchClockTab(EntropyActivity page) {
        ((TabLayout) page.findViewById(R.id.recommend_tab)).getTabAt(1).select();
        // Finishing the pager's scroll makes the punch-clock page the shown one, so its rows pass
        // the isShown check in find; the page is returned to allow chaining.
        AppTestSupport.finishPagerScroll(page.findViewById(R.id.recommend_vp));
        return page;
    }

    @Test
    public void tickingHabitsLowersEntropyUntilTheDailyLimit() {
        String[] six = {"认真吃早餐", "不吃夜宵", "早起", "写日记", "喝八杯水", "跑步30分钟"};
        View root = punchClockTab(openEntropy(six)).getWindow().getDecorView();
        for (int i = 1; i <= six.length; i++) {
            String h = six[i - 1];
            // a finger's tap on the check box under the habit's words reaches the row
            AppTestSupport.tap(row(root, h).findViewById(R.id.imageView72));
            // Each tick is expected to add 17 up to a cap of 100: after the first tick the score
            // is 17, after the fifth 85, and after the sixth min(100, 102) = 100.
            int score = Math.min(100, 17 * i);
            // The checked state is read again from the row each time, because a reload may rebind
            // the row to a new view.
            assertTrue(AppTestSupport.idleUntil(() -> ((Checkable) row(root, h).findViewById(R.id.rec_item_name)).isChecked(), 5000));
            assertEquals(score, entropyToday());
        }
        // The page shows the uncapped sum of 6 × 17 = 102%, while the server's stored value stays
        // at 100.
        assertTrue(AppTestSupport.shownTexts(root).contains("102%"));
        // Ticking a row again after six ticks brings up the daily-limit toast and leaves the score
        // at 100.
        row(root, "早起").performClick();
        assertTrue(AppTestSupport.idleUntil(() -> ShadowToast.showedToast("每天最多熵减6项哦~"), 3000));
        assertEquals(100, entropyToday());
    }

    private int entropyToday() {
        Map<String, Object> p = new HashMap<>();
        p.put("customerId", cid);
        return AppTestSupport.<EntropyDetailEntity>await(cb -> FateDataModel.getInstance().getEntropyDetail(null, p, cb)).getEntropyRecord().getEntropyLess();
    }

    /** The habit picker, opened from the last row of the 熵减打卡 tab; the controller is kept for a pause. */
    private ActivityController<AddNewHabitActivity> openHabitPicker() {
        EntropyActivity page = openEntropy();
        View root = punchClockTab(page).getWindow().getDecorView();
        View[] last = new View[1];
        // The last row may not be laid out yet, so lastRow is polled until it returns a view.
        assertTrue(AppTestSupport.idleUntil(() -> (last[0] = lastRow(root)) != null, 5000));
        last[0].performClick();
        // Robolectric only records the start intent, so the picker is built from it; setup takes
        // it through create, start and resume, and the controller is returned so a test can pause
        // and resume it.
        ActivityController<AddNewHabitActivity> add = Robolectric.buildActivity(AddNewHabitActivity.class, shadowOf(page).getNextStartedActivity()).setup();
        ShadowLooper.idleMainLooper();
        return add;
    }

    @Test
    public void addAndRemoveHabitsUpToSix() {
        View addRoot = openHabitPicker().get().getWindow().getDecorView();
        row(addRoot, "认真吃早餐").performClick();
        assertTrue(AppTestSupport.idleUntil(() -> habits().contains("认真吃早餐"), 5000));
        // The label under the habit changes to 已添加 only after the server has confirmed the add.
        assertTrue(AppTestSupport.idleUntil(() -> "已添加".contentEquals(label(addRoot, "认真吃早餐")), 3000));
        row(addRoot, "认真吃早餐").performClick();
        assertTrue(AppTestSupport.idleUntil(() -> !habits().contains("认真吃早餐"), 5000));
        assertTrue(AppTestSupport.idleUntil(() -> "添加".contentEquals(label(addRoot, "认真吃早餐")), 3000));
        // six already: the seventh is refused before any request
        for (String h : new String[]{"不吃夜宵", "多吃蔬菜", "细嚼慢咽", "不喝含糖饮料", "跑步30分钟", "散步一万步"}) {
            row(addRoot, h).performClick();
            assertTrue(h, AppTestSupport.idleUntil(() -> habits().contains(h), 5000));
        }
        // Clearing earlier toasts makes getTextOfLatestToast report only the refusal of the
        // seventh habit.
        ShadowToast.reset();
        row(addRoot, "认真吃早餐").performClick();
        assertTrue(AppTestSupport.idleUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("最多可以添加6项"), 5000));
        // The refused add leaves exactly the six habits added in the loop.
        assertEquals(6, habits().size());
    }

    @Test
    public void habitPickerKeepsItsRowsAndDoesNotReAddARemovedHabitOnResume() {
        ActivityController<AddNewHabitActivity> add = openHabitPicker();
        View addRoot = add.get().getWindow().getDecorView();
        // find returns the recycler's direct child, so its parent is the picker's list.
        RecyclerView list = (RecyclerView) row(addRoot, "认真吃早餐").getParent();
        // The row count before any add or remove, compared again after the resume.
        int rows = list.getAdapter().getItemCount();
        AppTestSupport.tap(row(addRoot, "认真吃早餐"));
        assertTrue(AppTestSupport.idleUntil(() -> "已添加".contentEquals(label(addRoot, "认真吃早餐")), 5000));
        AppTestSupport.tap(row(addRoot, "认真吃早餐"));
        assertTrue(AppTestSupport.idleUntil(() -> !habits().contains("认真吃早餐"), 5000));
        // Pausing and resuming the picker makes it reload its list.
        add.pause().resume();
        // the reload after the resume neither sends the earlier add again nor appends the rows a second time
        assertFalse("the removed habit was added again", AppTestSupport.idleUntil(() -> habits().contains("认真吃早餐"), 3000));
        assertEquals("rows after the resume", rows, list.getAdapter().getItemCount());
        assertEquals("添加", label(addRoot, "认真吃早餐").toString());
    }

    private CharSequence label(View root, String habit) {
        // The text in rec_item_date is the add state under the habit, either 添加 or 已添加.
        return ((TextView) row(root, habit).findViewById(R.id.rec_item_date)).getText();
    }

    private static View lastRow(View root) {
        RecyclerView rv = root.findViewById(R.id.rec);
        // Returns null while the list, its adapter or its last row has not been laid out, so
        // callers can poll it.
        return rv == null || rv.getAdapter() == null ? null : rv.getLayoutManager().findViewByPosition(rv.getAdapter().getItemCount() - 1);
    }

    @Test
    public void manageHabitsDeletesOne() {
        EntropyActivity page = openEntropy("早起", "写日记");
        // The manage button is shown only on the punch-clock tab, so that tab is selected first.
        punchClockTab(page).findViewById(R.id.toolbar_right_btn).performClick();
        Activity manage = AppTestSupport.startNext(page);
        View root = manage.getWindow().getDecorView();
        // a finger's tap on the word 删除 beside the red circle deletes as the circle does
        TextView delete = row(root, "早起").findViewById(R.id.rec_item_delete);
        assertEquals("删除", delete.getText().toString());
        AppTestSupport.tap(delete);
        // find is used rather than row, because row would fail the test while it waits for a row
        // that is meant to disappear.
        assertTrue(AppTestSupport.idleUntil(() -> find(root, "早起") == null, 5000));
        row(root, "写日记");
        // The server keeps only the habit that was not deleted.
        assertEquals(java.util.Arrays.asList("写日记"), habits());
    }
}
