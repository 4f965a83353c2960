/*
 * Drives the topic ranking screen opened with an empty intent against the stub server. Each of the
 * three tabs reloads the ten-row list and sends its own type to the ranking request. A free topic
 * opens its answer screen; a paid one opens the pay popup instead, and its WeChat button records
 * an unpaid topic order. After the test marks that order paid, the most-paid tab lists the topic
 * first with isBuy "1", and a tap opens it. Small helpers cast rows, find topics by price or id,
 * and bring a row on screen.
 */
package com.android.knowme.recommend;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.knowme.AppTestSupport;
import com.android.knowme.R;
import com.android.knowme.data.entity.recommend.today.TopIcListEntity;
import com.android.knowme.stubserver.StubServer;
import com.android.knowme.ui.uimodules.recommend.ui.AnswerQuesDetailActivity;
import com.android.knowme.ui.uimodules.recommend.ui.AnswerQuestionActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static com.android.knowme.AppTestSupport.findInWindows;
import static com.android.knowme.AppTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** R1: the question ranking that home card 9 (AnswerQuestionCard) opens without extras. */
@RunWith(RobolectricTestRunner.class)
public class QuestionRankingTest {

    @Test
    public void tabsRankTopicsFreeOnesOpenPaidOnesStayBehindThePayPopup() {
        AppTestSupport.signIn();
        StubServer server = AppTestSupport.server();
        Activity a = Robolectric.buildActivity(AnswerQuestionActivity.class, new Intent()).setup().get();
        RecyclerView list = a.findViewById(R.id.rvList_topten);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // The first load fills exactly ten rows, and each later tab switch must keep that count.
        assertTrue(idleUntil(() -> adapter.getItemCount() == 10, 5000));

        for (int tab : new int[]{R.id.btn_atten, R.id.btn_moremoney, R.id.btnLookMore}) {
            // Comparing the first item by reference shows that the adapter got a new list, even if
            // the same topic stays on top.
            Object before = adapter.getData().get(0);
            a.findViewById(tab).performClick();
            assertTrue(idleUntil(() -> adapter.getData().get(0) != before, 5000));
            // Attention maps to "1", most money to "2" and look more to "0"; the last ranking
            // query must contain that type.
            String type = tab == R.id.btn_atten ? "1" : tab == R.id.btn_moremoney ? "2" : "0";
            assertTrue(idleUntil(() -> String.valueOf(server.lastQuery("topic/getRankingByType")).contains("type=" + type), 5000));
            assertEquals(10, adapter.getItemCount());
        }

        // A free topic shows "免费" and opens its answer.
        int free = find(adapter, true);
        assertEquals("免费", ((TextView) row(list, free).findViewById(R.id.txt_buy_type)).getText().toString());
        row(list, free).performClick();
        // Only the intent Robolectric recorded is checked; the answer screen itself is never
        // built.
        Intent opened = shadowOf(a).getNextStartedActivity();
        assertEquals(AnswerQuesDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(bean(adapter, free).getTopicId(), opened.getStringExtra("topicid"));

        // A paid topic asks for payment; WeChat Pay creates an unpaid order and the topic stays locked.
        int paid = find(adapter, false);
        TopIcListEntity.DoubtBean topic = bean(adapter, paid);
        row(list, paid).performClick();
        // No activity starts for an unbought paid topic; the WeChat pay button then shows up in a
        // popup window.
        assertNull(shadowOf(a).getNextStartedActivity());
        assertTrue(idleUntil(() -> findInWindows(R.id.weiXinPay) != null, 2000));
        int orders = server.orderNumbers().size();
        findInWindows(R.id.weiXinPay).performClick();
        assertTrue(idleUntil(() -> server.orderNumbers().size() > orders, 5000));
        List<String> numbers = server.orderNumbers();
        // The newest order is the last number in the list.
        java.util.Map<String, Object> order = server.order(numbers.get(numbers.size() - 1));
        assertEquals("pay/topicOrder", order.get("url"));
        assertEquals(topic.getTopicId(), order.get("topicId"));
        assertEquals("0", order.get("payStatus"));

        // Taps the popup background before reloading the list, which is awaited with the same
        // first-item reference check.
        findInWindows(R.id.popup_bg).performClick();
        Object before = adapter.getData().get(0);
        a.findViewById(R.id.btnLookMore).performClick();
        assertTrue(idleUntil(() -> adapter.getData().get(0) != before, 5000));
        // With the order still unpaid the topic keeps isBuy "0", so tapping it again starts
        // nothing and the WeChat button is shown once more.
        int again = indexOf(adapter, topic.getTopicId());
        assertEquals("0", bean(adapter, again).getIsBuy());
        row(list, again).performClick();
        assertNull(shadowOf(a).getNextStartedActivity());
        assertNotNull(findInWindows(R.id.weiXinPay));

        // Once the order is paid (marked by the test), the topic leads 付费最多 and opens.
        server.markPaid(numbers.get(numbers.size() - 1));
        findInWindows(R.id.popup_bg).performClick();
        Object shown = adapter.getData().get(0);
        a.findViewById(R.id.btn_moremoney).performClick();
        assertTrue(idleUntil(() -> adapter.getData().get(0) != shown, 5000));
        assertEquals(topic.getTopicId(), bean(adapter, 0).getTopicId());
        assertEquals("1", bean(adapter, 0).getIsBuy());
        AppTestSupport.settle(1000); // BaseActivity drops a second start within 1 s of the last
        row(list, 0).performClick();
        assertEquals(topic.getTopicId(), shadowOf(a).getNextStartedActivity().getStringExtra("topicid"));
    }

    /**
     * The cast holds because this list's rows are DoubtBean items.
     */
    private static TopIcListEntity.DoubtBean bean(BaseQuickAdapter<?, ?> adapter, int i) {
        return (TopIcListEntity.DoubtBean) adapter.getData().get(i);
    }

    /**
     * Returns the first index whose price is 0 (free), or positive and not 1024 (paid). Prices
     * "0", "1024", "3" give 0 for free and 2 for paid. With no match it throws AssertionError, and
     * a non-numeric price throws NumberFormatException.
     */
    private static int find(BaseQuickAdapter<?, ?> adapter, boolean free) {
        for (int i = 0; i < adapter.getItemCount(); i++) {
            double price = Double.parseDouble(bean(adapter, i).getPrice());
            if (free ? price == 0 : price > 0 && price != 1024) return i;
        }
        throw new AssertionError("no " + (free ? "free" : "paid") + " topic in the list");
    }

    /**
     * Matches on topic id because rows reorder after each reload; a missing id fails the test with
     * an AssertionError.
     */
    private static int indexOf(BaseQuickAdapter<?, ?> adapter, String topicId) {
        for (int i = 0; i < adapter.getItemCount(); i++) if (topicId.equals(bean(adapter, i).getTopicId())) return i;
        throw new AssertionError("topic " + topicId + " not listed");
    }

    /**
     * Scrolls and settles 100 ms so the row gets bound. If the holder is still unbound,
     * findViewHolderForAdapterPosition returns null and the itemView access throws.
     */
    private static android.view.View row(RecyclerView list, int i) {
        list.scrollToPosition(i);
        AppTestSupport.settle(100);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }
}
