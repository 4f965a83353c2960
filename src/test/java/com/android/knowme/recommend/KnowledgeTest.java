/*
 * Robolectric tests drive the knowledge article list and the collected-articles tab of the
 * collections screen against the server behind AppTestSupport. Each test signs in first, then
 * waits with idleUntil for adapter counts or recorded server queries to reach expected values.
 * Collection state is seeded and read back through FateDataModel directly, so the screen is
 * checked against server state rather than against itself. Seeding must happen before the
 * collections screen is built, because that screen loads its first page on setup.
 */
package com.android.knowme.recommend;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.knowme.AppTestSupport;
import com.android.knowme.R;
import com.android.knowme.data.FateDataModel;
import com.android.knowme.data.entity.library.AddUser;
import com.android.knowme.data.entity.mine.AnswerKnowBean;
import com.android.knowme.ui.uimodules.mine.ui.CollectActivity;
import com.android.knowme.ui.uimodules.recommend.ui.AnswerKnowActivity;
import com.android.knowme.ui.uimodules.recommend.ui.AnswerWebActivity;
import com.android.knowme.utils.app.UserUtil;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.android.knowme.AppTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** R4: knowledge articles (AnswerKnowActivity) and the collected articles tab of Mine's collections. */
@RunWith(RobolectricTestRunner.class)
public class KnowledgeTest {

    @Test
    public void articlesListLoadMoreAndOpenInTheWebPage() {
        AppTestSupport.signIn();
        Activity a = Robolectric.buildActivity(AnswerKnowActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.answerKnowRec);
        // The first page holds 15 articles; the 18 checked after load-more means the second page
        // adds 3 more.
        assertTrue(idleUntil(() -> list.getAdapter().getItemCount() == 15, 5000));

        ((SmartRefreshLayout) a.findViewById(R.id.smart_refresh)).autoLoadMore();
        assertTrue(idleUntil(() -> list.getAdapter().getItemCount() == 18, 5000));
        // lastQuery gives the latest query for that path, so this proves load-more asked for the
        // second page rather than reloading the first.
        assertTrue(idleUntil(() -> String.valueOf(AppTestSupport.server().lastQuery("knowledge/getKnowledgeList")).contains("page=2"), 5000));

        View row = row(list, 0);
        // The title is read before the click, while the row is still bound, and is compared only
        // after navigation has been checked.
        String title = ((TextView) row.findViewById(R.id.answer_know_title)).getText().toString();
        row.performClick();
        // performClick only records the started intent; startNext then builds the activity that
        // intent names.
        assertTrue(idleUntil(() -> shadowOf(a).peekNextStartedActivity() != null, 5000));
        Activity web = AppTestSupport.startNext(a);
        assertTrue(web instanceof AnswerWebActivity);
        String url = shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl();
        assertTrue(url.endsWith("/fate/files/article-1.html"));
        // Opening the article also reports a view, and the report carries the same id as the
        // loaded file.
        assertTrue(idleUntil(() -> String.valueOf(AppTestSupport.server().lastQuery("knowledge/browse")).contains("artId=1"), 5000));
        assertEquals("命宫主星如何影响性格", title);
    }

    @Test
    public void collectedArticlesListLoadMoreOpenAndUncollectRecollect() {
        AppTestSupport.signIn();
        Activity none = collections();
        assertTrue(idleUntil(() -> none.findViewById(R.id.tv_hint_content).isShown(), 5000));
        // Before anything is collected, the empty hint shows and the adapter holds nothing.
        assertEquals(0, ((RecyclerView) none.findViewById(R.id.answerKnowRec)).getAdapter().getItemCount());

        // Sixteen collections force two pages: 15 on the first page, and 16 after load-more.
        for (int id = 1; id <= 16; id++) collect(id, "add");
        Activity host = collections();
        RecyclerView list = host.findViewById(R.id.answerKnowRec);
        assertTrue(idleUntil(() -> list.getAdapter().getItemCount() == 15, 5000));
        ((SmartRefreshLayout) list.getParent()).autoLoadMore();
        assertTrue(idleUntil(() -> list.getAdapter().getItemCount() == 16, 5000));

        // Newest first: article 16 heads the list.
        View row = row(list, 0);
        ImageView heart = row.findViewById(R.id.xin);
        assertTrue(shows(heart, R.drawable.rec_item_like_yes));
        // Tapping a filled heart uncollects article 16, so the server list drops to 15 and no
        // longer holds "16". The second tap collects it again, and it returns to the head of the
        // list.
        heart.performClick();
        assertTrue(idleUntil(() -> shows((ImageView) row(list, 0).findViewById(R.id.xin), R.drawable.rec_item_like), 5000));
        assertEquals(15, collected().size());
        assertTrue(!collected().contains("16"));
        row(list, 0).findViewById(R.id.xin).performClick();
        assertTrue(idleUntil(() -> shows((ImageView) row(list, 0).findViewById(R.id.xin), R.drawable.rec_item_like_yes), 5000));
        assertEquals("16", collected().get(0));

        row(list, 0).performClick();
        assertTrue(idleUntil(() -> shadowOf(host).peekNextStartedActivity() != null, 5000));
        Activity web = AppTestSupport.startNext(host);
        assertTrue(shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl().endsWith("/fate/files/article-16.html"));
    }

    @Test
    public void collectedArticlesStayShownWhenLoadMoreFindsNoMore() {
        AppTestSupport.signIn();
        for (int id = 1; id <= 2; id++) collect(id, "add");
        Activity host = collections();
        RecyclerView list = host.findViewById(R.id.answerKnowRec);
        assertTrue(idleUntil(() -> list.getAdapter().getItemCount() == 2, 5000));
        ((SmartRefreshLayout) list.getParent()).autoLoadMore();
        // With only two collections, page 2 comes back empty.
        assertTrue(idleUntil(() -> String.valueOf(AppTestSupport.server().lastQuery("knowledge/getCollectList")).contains("page=2"), 5000));
        // the empty second page leaves the two loaded articles on screen, without the empty hint
        View hint = ((View) list.getParent().getParent()).findViewById(R.id.tv_hint_content);
        // idleUntil returns true as soon as the condition holds. The list must stay visible, and
        // the hint hidden, for the whole 3000 ms for this to pass.
        assertFalse("the list was hidden", idleUntil(() -> !list.isShown() || hint.isShown(), 3000));
        assertEquals(2, list.getAdapter().getItemCount());
    }

    /** Mine's collections screen switched to its 知识文章 tab. */
    private static Activity collections() {
        Activity a = Robolectric.buildActivity(CollectActivity.class).setup().get();
        ((TabLayout) a.findViewById(R.id.tab)).getTabAt(1).select();
        // The pause gives the tab switch time to show its page before callers query views.
        AppTestSupport.settle(100);
        return a;
    }

    private static View row(RecyclerView list, int i) {
        // RecyclerView binds only positions near the screen, so the row is scrolled into view and
        // laid out before its holder is fetched.
        list.scrollToPosition(i);
        AppTestSupport.settle(100);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    private static boolean shows(ImageView v, int res) {
        // Each getDrawable call returns a new instance, so identity is tested on the shared
        // ConstantState of the same resource.
        return v.getDrawable() != null
                && v.getDrawable().getConstantState() == RuntimeEnvironment.getApplication().getDrawable(res).getConstantState();
    }

    private static void collect(int artId, String genre) {
        Map<String, Object> p = new HashMap<>();
        p.put("customerId", UserUtil.getCustomerId());
        p.put("artId", artId);
        p.put("genre", genre);
        // await blocks until the callback delivers, so collections exist before the next step
        // runs.
        AppTestSupport.<AddUser>await(cb -> FateDataModel.getInstance().addUserSimple(null, p, cb));
    }

    private static List<String> collected() {
        List<String> ids = new ArrayList<>();
        // Pages are read until one holds fewer than 15 entries. With 15 collected, page 1 gives 15
        // and page 2 gives 0, which ends the loop and returns 15 ids.
        for (int page = 1; ; page++) {
            Map<String, Object> p = new HashMap<>();
            p.put("customerId", UserUtil.getCustomerId());
            p.put("page", page);
            AnswerKnowBean b = AppTestSupport.await(cb -> FateDataModel.getInstance().getAnswerKnowBean(null, p, cb));
            for (AnswerKnowBean.CollectBean c : b.getCollect()) ids.add(c.getArt_id());
            if (b.getCollect().size() < 15) return ids;
        }
    }
}
