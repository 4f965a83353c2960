package com.android.knowme.find.pray;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.android.knowme.AppTestSupport;
import com.android.knowme.R;
import com.android.knowme.data.FateDataModel;
import com.android.knowme.data.entity.find.pray.PratResponseState;
import com.android.knowme.ui.main.MainActivity;
import com.android.knowme.ui.uimodules.find.pray.ui.MinePrayActivity;
import com.android.knowme.ui.uimodules.find.pray.ui.MyPrayActivity;
import com.android.knowme.ui.uimodules.find.pray.ui.OfficialPrayActivity;
import com.android.knowme.ui.uimodules.find.pray.ui.PrayActivity;
import com.android.knowme.ui.uimodules.find.pray.ui.PrayNewEditActivity;
import com.android.knowme.ui.uimodules.find.pray.ui.StartPrayActivity;
import com.umeng.socialize.ShareAction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PrayTest {

    private static Activity openFromFind(int tile) {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.item_find).performClick();
        AppTestSupport.settle(100);
        main.findViewById(tile).performClick();
        return AppTestSupport.startNext(main);
    }

    private static Activity open(Class<? extends Activity> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Starts a prayer as PrayNewEditActivity does (bless/insertBless) and returns its id. */
    private static int newPrayer(String wish, int days) {
        Map<String, Object> p = new HashMap<>();
        p.put("customerId", com.android.knowme.utils.app.UserUtil.getCustomerId());
        p.put("content", wish);
        p.put("days", days);
        p.put("genre", days > 0 ? 1 : 0);
        return AppTestSupport.<PratResponseState>await(cb -> FateDataModel.getInstance().getPrayResponse(null, p, cb)).getBlessId();
    }

    private static Activity detail(int blessId) {
        Activity mine = open(MinePrayActivity.class, new Intent().putExtra("blessId", blessId).putExtra("blessIndex", 9));
        RecyclerView rv = mine.findViewById(R.id.recyclerview);
        assertTrue(AppTestSupport.idleUntil(() -> rv.getAdapter().getItemCount() >= 2 && mine.findViewById(R.id.pray_sign_calendar) != null, 5000));
        return mine;
    }

    private static View click(int id) {
        View v = AppTestSupport.findInWindows(id);
        assertNotNull("not shown: " + id, v);
        v.performClick();
        AppTestSupport.settle(50);
        return v;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void feedShowsPrayersAndItsHeaderByShowType() {
        AppTestSupport.signIn();
        Activity pray = openFromFind(R.id.pray_btn);
        assertTrue(pray instanceof PrayActivity);
        RecyclerView rv = pray.findViewById(R.id.pray_rv);
        assertTrue(AppTestSupport.idleUntil(() -> rv.getAdapter().getItemCount() > 8, 5000));
        // no prayer yet: showType 2, the header opens StartPrayActivity
        assertEquals(2, rv.getAdapter().getItemViewType(1));
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(StartPrayActivity.class.getName(), shadowOf(pray).getNextStartedActivity().getComponent().getClassName());
        // an official card (blessIndex 1-8) opens OfficialPrayActivity
        AppTestSupport.settle(1100);
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(OfficialPrayActivity.class.getName(), shadowOf(pray).getNextStartedActivity().getComponent().getClassName());

        newPrayer("愿家人平安", 0);
        Activity again = open(PrayActivity.class, new Intent());
        RecyclerView rv2 = again.findViewById(R.id.pray_rv);
        assertTrue(AppTestSupport.idleUntil(() -> rv2.getAdapter().getItemCount() > 8 && rv2.getAdapter().getItemViewType(1) == 1, 5000));
        AppTestSupport.settle(100);
        View header = rv2.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("已收到0个祝福", ((TextView) header.findViewById(R.id.pray_tv_bless_count)).getText().toString());
        header.performClick();
        assertEquals(MyPrayActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void myPrayersTabsAndTheNewPrayerGate() {
        AppTestSupport.signIn();
        int id = newPrayer("学业进步", 10);
        Activity my = open(MyPrayActivity.class, new Intent());
        Button newBless = my.findViewById(R.id.pray_btn_new_bless);
        RecyclerView active = my.findViewById(R.id.recyclerview);
        assertTrue(AppTestSupport.idleUntil(() -> active.getAdapter() != null && active.getAdapter().getItemCount() == 1, 5000));
        assertFalse(newBless.isEnabled());

        Map<String, Object> p = new HashMap<>();
        p.put("blessId", id);
        AppTestSupport.<PratResponseState>await(cb -> FateDataModel.getInstance().cancelPray(null, p, cb));
        Activity again = open(MyPrayActivity.class, new Intent());
        Button newBless2 = again.findViewById(R.id.pray_btn_new_bless);
        assertTrue(AppTestSupport.idleUntil(newBless2::isEnabled, 5000));
        ViewPager vp = again.findViewById(R.id.pray_my_pray_vp);
        vp.setCurrentItem(2);
        AppTestSupport.settle(300);
        RecyclerView stopped = (RecyclerView) ((View) vp.getChildAt(vp.getChildCount() - 1)).findViewById(R.id.recyclerview);
        assertTrue(AppTestSupport.idleUntil(() -> stopped.getAdapter().getItemCount() == 1, 5000));
        newBless2.performClick();
        assertEquals(StartPrayActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void startPrayerRefusesAnEmptyWishAndOpensTheNewPrayer() {
        String cid = AppTestSupport.signIn();
        Activity start = open(StartPrayActivity.class, new Intent().putExtra("customerId", cid));
        start.findViewById(R.id.start_pray_tv_edit_btn).performClick();
        Activity edit = AppTestSupport.startNext(start);
        assertTrue(edit instanceof PrayNewEditActivity);
        String before = AppTestSupport.server().lastQuery("bless/insertBless");
        edit.findViewById(R.id.pray_btn_start_bless).performClick();
        assertEquals("祈福不能为空", ShadowToast.getTextOfLatestToast());
        AppTestSupport.settle(50);
        ((EditText) edit.findViewById(R.id.pray_et_bless_content)).setText("愿家人平安");
        ((EditText) edit.findViewById(R.id.pray_et_days)).setText("3");
        edit.findViewById(R.id.pray_btn_start_bless).performClick();
        AppTestSupport.settle(50);
        assertEquals("7", text(edit, R.id.pray_et_days));
        assertEquals(before, AppTestSupport.server().lastQuery("bless/insertBless"));

        edit.findViewById(R.id.pray_btn_start_bless).performClick();
        assertTrue(AppTestSupport.idleUntil(() -> shadowOf(edit).peekNextStartedActivity() != null, 5000));
        Activity mine = AppTestSupport.startNext(edit);
        assertTrue(mine instanceof MinePrayActivity);
        assertTrue(AppTestSupport.idleUntil(() -> "愿家人平安".equals(text(mine, R.id.pray_tv_bless_content)), 5000));
        assertEquals("第0天/共7天", text(mine, R.id.pray_tv_bless_count_datein));
    }
}
