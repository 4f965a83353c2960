package com.android.knowme.home;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.knowme.AppTestSupport;
import com.android.knowme.R;
import com.android.knowme.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class HomeCardsTest {

    private MainActivity main;
    private RecyclerView rv;

    private void openHome() {
        ShadowLog.stream = System.out;
        System.out.println(System.currentTimeMillis() + " start"); AppTestSupport.signIn(); System.out.println(System.currentTimeMillis() + " signed");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.item_recommend).performClick();
        rv = main.findViewById(R.id.home_rv); System.out.println(System.currentTimeMillis() + " main");
        assertTrue(AppTestSupport.idleUntil(() -> rv.getChildCount() > 0, 10000));
    }

    /** The bound card view of the first card of this genre (scrolled into place). */
    private View card(int genre) {
        int p = 0;
        while (rv.getAdapter().getItemViewType(p) != genre) p++;
        int pos = p;
        rv.scrollToPosition(pos);
        assertTrue(AppTestSupport.idleUntil(() -> rv.findViewHolderForAdapterPosition(pos) != null, 3000));
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    @Test
    public void carouselShowsEachGenresCard() {
        openHome();
        int[] genres = {0, 1, 2, 3, 4, 5, 7, 8, 9, 10, 11, 12, 13, 14, 16, 18, 19, 20, 21, 22, 23, 99};
        for (int g : genres) {
            View v = card(g);
            System.out.println(System.currentTimeMillis() + " genre " + g + ": " + AppTestSupport.shownTexts(v));
        }
    }
}
