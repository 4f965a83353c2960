package com.android.knowme.library;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.android.knowme.AppTestSupport;
import com.android.knowme.R;
import com.android.knowme.ui.main.MainActivity;
import com.android.knowme.ui.uimodules.library.LibraryFragment;
import com.android.knowme.ui.uimodules.library.new_ui.EssInfoFragment;
import com.android.knowme.ui.uimodules.library.new_ui.ReportFragment;
import com.android.knowme.ui.uimodules.library.new_ui.ReportMainActivityNew;
import com.android.knowme.ui.uimodules.library.new_ui.SelectActivity;
import com.android.knowme.ui.uimodules.library.new_ui.StartLibraryFragmentNew;
import com.android.utils.date.DateUtil;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static com.android.knowme.AppTestSupport.idleUntil;
import static com.android.knowme.AppTestSupport.shownTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LibraryTest {

    @Test
    public void startPageOpensThePersonListWithTheSignedInUser() {
        AppTestSupport.signIn();
        SelectActivity select = select();
        RecyclerView rec = select.findViewById(R.id.select_rec);
        assertEquals(1, rec.getAdapter().getItemCount());
        List<String> texts = shownTexts(row(rec, 0));
        assertTrue(texts.toString(), texts.contains("张三丰") && texts.contains("1990-05-06 08:30"));
        assertEquals(View.VISIBLE, select.findViewById(R.id.btn).getVisibility());
    }

    @Test
    public void reportHubShowsBasicInfoInnateAndYearlyTabs() {
        AppTestSupport.signIn();
        ReportMainActivityNew hub = hub(select(), 0);
        TabLayout tab = hub.findViewById(R.id.tab);
        int y = DateUtil.getCurrentYear();
        assertEquals(5, tab.getTabCount());
        assertEquals("基本信息", tab.getTabAt(0).getText());
        assertEquals("先天报告", tab.getTabAt(1).getText());
        assertEquals(y + "报告", tab.getTabAt(2).getText());
        assertEquals((y + 2) + "报告", tab.getTabAt(4).getText());
        assertEquals("张三丰", ((TextView) hub.findViewById(R.id.user_info_hint)).getText().toString());
        assertEquals("乾造:", ((TextView) hub.findViewById(R.id.star)).getText().toString());

        RecyclerView ess = tabList(hub, 0);
        assertTrue(ess.getAdapter().getItemCount() > 0);

        RecyclerView innate = tabList(hub, 1);
        assertEquals(8, innate.getAdapter().getItemCount());
        assertTrue(shownTexts(row(innate, 0)).contains("免费查看"));
        assertTrue(shownTexts(row(innate, 1)).contains("¥19 解锁报告"));
        assertTrue(shownTexts(row(innate, 6)).contains("68元解锁全部先天报告"));

        RecyclerView yearly = tabList(hub, 2);
        assertTrue(shownTexts(row(yearly, 1)).toString(), shownTexts(row(yearly, 1)).contains("¥9 解锁报告"));
    }

    // ---- helpers ----

    private static SelectActivity select() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(idleUntil(() -> startPage(main) != null, 3000));
        startPage(main).getView().findViewById(R.id.btn).performClick();
        SelectActivity select = (SelectActivity) AppTestSupport.startNext(main);
        RecyclerView rec = select.findViewById(R.id.select_rec);
        assertTrue(idleUntil(() -> rec.getAdapter() != null && rec.getAdapter().getItemCount() > 0, 5000));
        return select;
    }

    private static StartLibraryFragmentNew startPage(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof LibraryFragment)
                for (Fragment c : f.getChildFragmentManager().getFragments())
                    if (c instanceof StartLibraryFragmentNew && c.getView() != null) return (StartLibraryFragmentNew) c;
        return null;
    }

    private static ReportMainActivityNew hub(SelectActivity select, int position) {
        row(select.findViewById(R.id.select_rec), position).performClick();
        return (ReportMainActivityNew) AppTestSupport.startNext(select);
    }

    /** Shows the tab and returns its list once loaded. */
    private static RecyclerView tabList(FragmentActivity hub, int index) {
        ((ViewPager) hub.findViewById(R.id.vp)).setCurrentItem(index);
        RecyclerView[] rec = new RecyclerView[1];
        assertTrue("tab " + index, idleUntil(() -> {
            for (Fragment f : hub.getSupportFragmentManager().getFragments()) {
                boolean match = index == 0 ? f instanceof EssInfoFragment
                        : f instanceof ReportFragment && (index == 1) == (f.getArguments().getInt("year") == 0)
                        && (index == 1 || f.getArguments().getInt("year") == DateUtil.getCurrentYear() + index - 2);
                if (match && f.getView() != null) {
                    rec[0] = f.getView().findViewById(R.id.rec);
                    return rec[0].getAdapter() != null || f.getView().findViewById(R.id.noAge) != null
                            && f.getView().findViewById(R.id.noAge).getVisibility() == View.VISIBLE;
                }
            }
            return false;
        }, 5000));
        return rec[0];
    }

    /** The row's view, scrolled into place. */
    static View row(RecyclerView rec, int position) {
        rec.scrollToPosition(position);
        idleUntil(() -> rec.findViewHolderForAdapterPosition(position) != null, 2000);
        RecyclerView.ViewHolder h = rec.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, h);
        return h.itemView;
    }
}
