package com.android.knowme.mine;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.android.knowme.AppTestSupport;
import com.android.knowme.R;
import com.android.knowme.ui.main.MainActivity;
import com.android.knowme.ui.uimodules.mine.MineFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import android.content.Intent;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import com.android.knowme.ui.uimodules.loding.ui.LoginActivity;
import com.android.knowme.ui.uimodules.mine.ui.*;
import com.android.knowme.ui.uimodules.mine.ui.setting.*;
import com.android.knowme.utils.app.UserUtil;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MineTabTest {
    private static long lastClick;
    private String cid;
    private MainActivity main;
    private View mine;

    @Before
    public void signIn() {
        ShadowLog.stream = System.out;
        cid = AppTestSupport.signIn();
    }

    /** MainActivity, bottom item item_mine clicked; returns the Mine page's root. */
    private View openMine() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.item_mine).performClick();
        AppTestSupport.idleUntil(() -> false, 300);
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) mine = f.getView();
        }
        return mine;
    }

    private String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void m1_minePageShowsDotCountsAndSubscription() {
        openMine();
        assertTrue(AppTestSupport.idleUntil(() -> mine.findViewById(R.id.tv_message_count).getVisibility() == View.VISIBLE, 5000));
        assertTrue(AppTestSupport.idleUntil(() -> text(mine, R.id.textView137).equals("1"), 5000));
        assertEquals("0", text(mine, R.id.textView136));
        assertEquals("我要订阅", text(mine, R.id.btn_huati));
    }

    /** Clicks the view with this id on the Mine page and returns the activity it started. */
    private Activity fromMine(int id) {
        if (mine == null) openMine();
        mine.findViewById(id).performClick();
        return AppTestSupport.startNext(main);
    }

    /** Clicks once BaseActivity's 1 s guard between starts (wall clock) has passed. */
    private static Activity click(Activity a, int id) {
        AppTestSupport.idleUntil(() -> System.currentTimeMillis() - lastClick > 1050, 1200);
        lastClick = System.currentTimeMillis();
        a.findViewById(id).performClick();
        return AppTestSupport.startNext(a);
    }

    private static int count(Activity a, int listId) {
        RecyclerView.Adapter<?> ad = ((RecyclerView) a.findViewById(listId)).getAdapter();
        return ad == null ? -1 : ad.getItemCount();
    }

    @Test
    public void m2_settingsFeedbackAgreementPrivacyAndDeleteAccount() {
        Activity setting = fromMine(R.id.img_setting);
        assertTrue(setting instanceof SettingActivity);
        Activity feedback = click(setting, R.id.setting_feedback);
        feedback.findViewById(R.id.submit_feedback_btn).performClick();
        assertEquals("请输入正确的反馈信息", ShadowToast.getTextOfLatestToast());
        AppTestSupport.settle(50);
        assertNull(AppTestSupport.server().lastQuery("user/subIdea"));
        ((EditText) feedback.findViewById(R.id.et_feddback_content)).setText("希望增加夜间模式");
        feedback.findViewById(R.id.submit_feedback_btn).performClick();
        assertTrue(AppTestSupport.idleUntil(feedback::isFinishing, 5000));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(click(setting, R.id.setting_user_protocol) instanceof UserProtocolActivity);
        assertTrue(click(setting, R.id.setting_intimity) instanceof IntimityActivity);
        Activity delete = click(setting, R.id.setting_delete_user);
        delete.findViewById(R.id.delete_user_btn).performClick();
        assertTrue(AppTestSupport.idleUntil(() -> shadowOf(delete).peekNextStartedActivity() != null, 5000));
        Intent login = shadowOf(delete).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(2, login.getIntExtra("quit", 0));
        assertNull(AppTestSupport.server().user(cid));
        assertEquals("", UserUtil.getCustomerId());
    }

    @Test
    public void m3_systemMessagesListed() {
        Activity messages = fromMine(R.id.img_message);
        assertTrue(messages instanceof SystemMessageActivity);
        assertTrue(AppTestSupport.idleUntil(() -> count(messages, R.id.rvList) == 1, 5000));
        assertTrue(AppTestSupport.shownTexts(messages.getWindow().getDecorView()).toString().contains("欢迎来到知我"));
    }
}
