/*
 * Robolectric tests that drive the topic answer detail screen, the topic list and the two card
 * galleries (one reached from the list, one from the collected topics) against the app's test
 * server. Each test signs in through AppTestSupport, builds an activity, then polls with idleUntil
 * until the server's answer reaches the views, and taps as a user would. Likes are checked twice:
 * on screen, by comparing drawable constant states, and on the server, by reading the collected
 * ids back through FateDataModel. The helpers gallery, isOpen and flip encode how a card turns
 * from its title face to its answer face. The helpers collect and collected call the data layer
 * directly, so a test can seed or inspect collections without the UI.
 */
package com.android.knowme.recommend;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.knowme.AppTestSupport;
import com.android.knowme.R;
import com.android.knowme.data.FateDataModel;
import com.android.knowme.data.entity.own.ownlove.LikeTopIcListEntity;
import com.android.knowme.data.entity.recommend.today.TopIcListEntity;
import com.android.knowme.ui.uimodules.pay.PayActivity;
import com.android.knowme.ui.uimodules.recommend.ui.AnswerQuesDetailActivity;
import com.android.knowme.ui.uimodules.recommend.ui.AnswerQuesRecActivity;
import com.android.knowme.ui.uimodules.recommend.ui.AnswerQuestionTypeActivity;
import com.android.knowme.utils.app.UserUtil;
import com.android.mymvp.base.BaseLoadingActivity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.media.UMWeb;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.android.knowme.AppTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** R2 answer detail and R3 topic card galleries (recommend and mine variants). */
@RunWith(RobolectricTestRunner.class)
public class TopicAnswerTest {

    @Test
    public void answerDetailShowsTheAnswerAndLikesAndUnlikesIt() {
        // Every test signs in first, because likes, collections and the pay list all carry the
        // signed-in customerId.
        AppTestSupport.signIn();
        // As the ranking list opens a free topic (id m01 of the stand-in's catalogue).
        Intent intent = new Intent().putExtra("topicid", "m01").putExtra("tioicname", "人生：我今年最大的机会在哪里？");
        // The extra key "tioicname" is used as it stands; its value is the title asserted below.
        Activity a = Robolectric.buildActivity(AnswerQuesDetailActivity.class, intent).setup().get();
        TextView content = a.findViewById(R.id.txt_content);
        View like = a.findViewById(R.id.img_like);
        // The answer arrives from the server after setup, so the test polls for up to five
        // seconds; the fixed opening of the answer text marks it as loaded.
        assertTrue(idleUntil(() -> content.getText().toString().startsWith("张三丰，"), 5000));
        assertEquals("人生：我今年最大的机会在哪里？", ((TextView) a.findViewById(R.id.txt_title)).getText().toString());
        // The expected type label equals the part of the title before the full-width colon.
        assertEquals("人生", ((TextView) a.findViewById(R.id.txt_type)).getText().toString());
        // Before any tap the heart shows the unliked drawable, which is the baseline for the
        // toggle below.
        assertTrue(shows(like.getBackground(), R.drawable.ic_topic_unlike));

        like.performClick();
        assertTrue(idleUntil(() -> shows(like.getBackground(), R.drawable.ic_answer_like), 5000));
        // The like is written through to the server: the collected list now holds exactly this
        // topic id.
        assertEquals(List.of("m01"), collected());

        like.performClick();
        assertTrue(idleUntil(() -> shows(like.getBackground(), R.drawable.ic_topic_unlike), 5000));
        // A second tap removes the id again, so the same view both collects and uncollects.
        assertEquals(List.of(), collected());
    }

    @Test
    public void lockedShareTopicDetailShowsTheUnlikedHeart() {
        AppTestSupport.signIn();
        // As a subscriber's tap on a ranked share topic opens it (xy02, no friend has opened its link): the answer is refused.
        Activity a = Robolectric.buildActivity(AnswerQuesDetailActivity.class, new Intent().putExtra("topicid", "xy02")).setup().get();
        View like = a.findViewById(R.id.img_like);
        // A refused answer still leaves the heart unliked and the content empty, and the screen
        // does not finish.
        assertTrue("the reply leaves no heart", idleUntil(() -> shows(like.getBackground(), R.drawable.ic_topic_unlike), 5000));
        assertEquals("", text(a.getWindow().getDecorView(), R.id.txt_content));
        assertFalse(a.isFinishing());
    }

    @Test
    public void topicListShowsEachRowsPriceLabel() {
        AppTestSupport.signIn();
        Activity list = Robolectric.buildActivity(AnswerQuestionTypeActivity.class, new Intent().putExtra("type", "学业30问")).setup().get();
        RecyclerView rows = list.findViewById(R.id.rvList);
        // Waiting for position 1 ensures both of the first two rows are bound before their labels
        // are read.
        assertTrue(idleUntil(() -> rows.findViewHolderForAdapterPosition(1) != null, 5000));
        // xy01 free, xy02 share to unlock
        assertEquals("免费", text(rows.findViewHolderForAdapterPosition(0).itemView, R.id.txt_buy_type));
        assertEquals("分享", text(rows.findViewHolderForAdapterPosition(1).itemView, R.id.txt_buy_type));
    }

    @Test
    public void recommendGalleryFlipsToTheAnswerUnlocksByShareAndCollects() {
        String cid = AppTestSupport.signIn();
        // Storage permissions are granted up front, for the share step later in this test.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The first topic of 学业30问 tapped in its list (stand-in ids xy01..xy06: free, share, paid, ...).
        Activity a = gallery(0);
        RecyclerView rec = a.findViewById(R.id.rec);
        TextView button = a.findViewById(R.id.ques_btn);
        ImageView love = a.findViewById(R.id.ques_love_btn);
        // The gallery holds all six topics of the category, not only the one tapped.
        assertEquals(6, rec.getAdapter().getItemCount());
        assertEquals("点击卡片查看答案", button.getText().toString());
        View card = rec.findViewHolderForAdapterPosition(0).itemView;
        assertTrue(idleUntil(() -> text(card, R.id.top_content).startsWith("张三丰，"), 5000));

        // the free card comes in open: its heart shows before any flip and toggles the card's like
        assertTrue(love.isShown());
        AppTestSupport.tap(love);
        assertTrue(idleUntil(() -> shows(love.getDrawable(), R.drawable.topic_rec_item_like_yes), 5000));
        assertEquals(List.of("xy01"), collected());
        AppTestSupport.tap(love);
        assertTrue(idleUntil(() -> shows(love.getDrawable(), R.drawable.topic_rec_item_like_no), 5000));
        assertEquals(List.of(), collected());
        // The answer text was already loaded above but sits hidden behind the title face, which
        // flip requires before it taps.
        flip(card);
        // the toolbar's back, grown by the status bar's height, takes a finger
        ViewGroup toolbar = a.findViewById(R.id.toolbar);
        // The toolbar's back button has no id here, so the loop finds it by type and taps every
        // ImageButton child.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) AppTestSupport.tap(toolbar.getChildAt(i));
        }
        assertTrue(a.isFinishing());

        // A paid topic, not bought, sends its price to the pay screen (pay/topicOrder).
        Activity paid = gallery(2);
        TextView price = paid.findViewById(R.id.ques_btn);
        // The price is shown with one decimal place, so 9 appears as 9.0.
        assertEquals("￥9.0获取答案", price.getText().toString());
        price.performClick();
        Intent pay = shadowOf(paid).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("pay/topicOrder", pay.getStringExtra("url"));
        // The pay screen receives one flat list of alternating keys and values: customerId,
        // topicId, amount.
        assertEquals(List.of("customerId", cid, "topicId", "xy03", "amount", "9.0"), pay.getStringArrayListExtra("list"));

        // The share topic stays closed until a friend opens the shared link.
        Activity b = gallery(1);
        TextView button2 = b.findViewById(R.id.ques_btn);
        assertEquals("分享获取答案", button2.getText().toString());
        assertFalse(isOpen(b, 1));
        // Shares made so far are counted first, so the new share is found at index shares even if
        // earlier entries remain in the list.
        int shares = ShareAction.getShared().size();
        button2.performClick();
        assertTrue(idleUntil(() -> ShareAction.getShared().size() > shares, 5000));
        String link = ((UMWeb) ShareAction.getShared().get(shares).getMedia()).toUrl();
        assertTrue(link.startsWith("https://open.weixin.qq.com/connect/oauth2/authorize?"));
        // The share also reports itself to the server with the topic id; polling lastQuery
        // confirms that the request went out.
        assertTrue(idleUntil(() -> String.valueOf(AppTestSupport.server().lastQuery("topic/topicShare")).contains("topicId=xy02"), 5000));
        // Sharing alone does not unlock the topic: a freshly opened gallery still keeps card 1
        // closed.
        assertFalse(isOpen(gallery(1), 1));

        // shareOpened records that a friend opened this customer's link, so a gallery opened
        // afterwards shows the open-topic button label.
        AppTestSupport.server().shareOpened(cid);
        Activity c = gallery(1);
        assertEquals("点击卡片查看答案", ((TextView) c.findViewById(R.id.ques_btn)).getText().toString());
        View unlocked = ((RecyclerView) c.findViewById(R.id.rec)).findViewHolderForAdapterPosition(1).itemView;
        assertTrue(idleUntil(() -> text(unlocked, R.id.top_content).startsWith("张三丰，"), 5000));
        flip(unlocked);
    }

    @Test
    public void mineGalleryShowsCollectedTopicsFlipsAndUncollects() {
        AppTestSupport.signIn();
        // Collected in the order xy03 then xy01; the assertions below show that the server lists
        // xy01 first, so xy01 is card 0 and the paid xy03 is card 1.
        collect("xy03");
        collect("xy01");
        // As MineLovetoFragment opens it for the first collected topic.
        Activity a = Robolectric.buildActivity(com.android.knowme.ui.uimodules.mine.ui.AnswerQuesRecActivity.class,
                new Intent().putExtra("position", 0)).setup().get();
        RecyclerView rec = a.findViewById(R.id.rec);
        ImageView love = a.findViewById(R.id.ques_love_btn);
        assertTrue(idleUntil(() -> rec.getAdapter().getItemCount() == 2 && rec.findViewHolderForAdapterPosition(0) != null, 5000));
        View card = rec.findViewHolderForAdapterPosition(0).itemView;
        assertTrue(idleUntil(() -> text(card, R.id.top_content).startsWith("张三丰，"), 5000));

        // the free card comes in open: its heart shows before any flip and a finger's tap toggles the like
        assertTrue(love.isShown());
        // In this gallery every card starts collected, so the heart begins filled; its drawables
        // differ from those of the recommend gallery.
        assertTrue(shows(love.getDrawable(), R.drawable.rec_item_like_yes));
        AppTestSupport.tap(love);
        assertTrue(idleUntil(() -> shows(love.getDrawable(), R.drawable.rec_item_like), 5000));
        // Uncollecting card 0 leaves only xy03, which shows that card 0 is xy01.
        assertEquals(List.of("xy03"), collected());
        AppTestSupport.tap(love);
        assertTrue(idleUntil(() -> shows(love.getDrawable(), R.drawable.rec_item_like_yes), 5000));
        // Recollecting brings xy01 back, and the server again lists it ahead of xy03.
        assertEquals(List.of("xy01", "xy03"), collected());
        flip(card);
        // Turning the card to its answer face leaves the heart unchanged.
        assertTrue(shows(love.getDrawable(), R.drawable.rec_item_like_yes));

        // The paid topic, not bought, asks for its price and keeps its answer closed.
        rec.smoothScrollToPosition(1);
        TextView button = a.findViewById(R.id.ques_btn);
        assertTrue(idleUntil(() -> button.getText().toString().startsWith("￥"), 5000));
        assertFalse(isOpen(a, 1));
    }

    @Test
    @Config(qualifiers = "w360dp-h740dp") // a phone's height, so the share button below the card is on screen
    public void mineCardShareOpensItsPopupAgainInANewGallery() {
        AppTestSupport.signIn();
        collect("xy01");
        // The recommend gallery hides share_img; the mine gallery (opened as MineLovetoFragment does) shows it.
        for (int i = 1; i <= 2; i++) {
            Activity a = Robolectric.buildActivity(com.android.knowme.ui.uimodules.mine.ui.AnswerQuesRecActivity.class,
                    new Intent().putExtra("position", 0)).setup().get();
            RecyclerView rec = a.findViewById(R.id.rec);
            assertTrue(idleUntil(() -> rec.findViewHolderForAdapterPosition(0) != null
                    && text(rec.findViewHolderForAdapterPosition(0).itemView, R.id.top_content).startsWith("张三丰，"), 5000));
            AppTestSupport.tap(a.findViewById(R.id.share_img));
            assertTrue("share popup, time " + i, AppTestSupport.findInWindows(R.id.share_tv_send_share_wechat) != null);
            AppTestSupport.tap(AppTestSupport.findInWindows(R.id.share_iv_close));
            // Closing removes the popup from every window, so the second round starts with no
            // popup.
            assertTrue(AppTestSupport.findInWindows(R.id.share_tv_send_share_wechat) == null);
            a.onBackPressed();
            assertTrue(a.isFinishing());
        }
    }

    @Test
    public void mineGalleryWithNoCollectedTopicStaysOpen() {
        AppTestSupport.signIn();
        Activity a = Robolectric.buildActivity(com.android.knowme.ui.uimodules.mine.ui.AnswerQuesRecActivity.class,
                new Intent().putExtra("position", 0)).setup().get();
        RecyclerView rec = a.findViewById(R.id.rec);
        // the answer (no topics) attaches the gallery and takes the loading view away
        assertTrue("the empty answer leaves the loading view", idleUntil(() -> rec.getLayoutManager() != null && !((BaseLoadingActivity) a).getLoadingView().isShown(), 5000));
        assertEquals(0, rec.getAdapter().getItemCount());
        AppTestSupport.tap(a.findViewById(R.id.ques_love_btn));
        // Tapping the heart with nothing to collect only shows a failure toast and keeps the
        // screen open.
        assertEquals("收藏失败", String.valueOf(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());
    }

    /** The 学业30问 list, as the home question cards and AnswerQuestionActivity open it, with this row tapped. */
    private static Activity gallery(int position) {
        Activity list = Robolectric.buildActivity(AnswerQuestionTypeActivity.class, new Intent().putExtra("type", "学业30问")).setup().get();
        RecyclerView rows = list.findViewById(R.id.rvList);
        assertTrue(idleUntil(() -> rows.getAdapter().getItemCount() > position, 5000));
        // Scrolling comes first because findViewHolderForAdapterPosition returns null for rows
        // that are not laid out.
        rows.scrollToPosition(position);
        assertTrue(idleUntil(() -> rows.findViewHolderForAdapterPosition(position) != null, 3000));
        rows.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.rl_item_bg).performClick();
        Activity a = AppTestSupport.startNext(list);
        assertTrue(a instanceof AnswerQuesRecActivity);
        RecyclerView rec = a.findViewById(R.id.rec);
        assertTrue(idleUntil(() -> rec.findViewHolderForAdapterPosition(position) != null
                && ((TextView) a.findViewById(R.id.ques_btn)).getText().length() > 0, 5000));
        return a;
    }

    /** Whether a finger's tap on this card turns it to its answer face. */
    private static boolean isOpen(Activity gallery, int position) {
        RecyclerView rec = gallery.findViewById(R.id.rec);
        View card = rec.findViewHolderForAdapterPosition(position).itemView;
        assertTrue(card.findViewById(R.id.top_title).isShown());
        AppTestSupport.tap(card.findViewById(R.id.cons));
        // A fixed wait is used instead of polling, because a closed card produces no change to
        // poll for.
        AppTestSupport.settle(500);
        return card.findViewById(R.id.top_content).isShown();
    }

    /** A card shows its title face, with the answer hidden, until a finger's tap turns it to the answer face. */
    private static void flip(View card) {
        View answer = card.findViewById(R.id.top_content);
        assertFalse(answer.isShown());
        AppTestSupport.tap(card.findViewById(R.id.cons));
        assertTrue(idleUntil(() -> answer.isShown() && answer.getHeight() > 0, 3000));
        // The answer must lie below bottom_title, so the check also covers layout, not only
        // visibility.
        assertTrue(answer.getTop() >= card.findViewById(R.id.bottom_title).getBottom());
        assertFalse(card.findViewById(R.id.top_title).isShown());
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static boolean shows(android.graphics.drawable.Drawable d, int res) {
        // Drawables loaded from the same resource share a constant state, so comparing constant
        // states tells which resource a view shows; a null drawable never matches.
        return d != null && d.getConstantState() == RuntimeEnvironment.getApplication().getDrawable(res).getConstantState();
    }

    private static void collect(String topicId) {
        Map<String, Object> p = new HashMap<>();
        p.put("customerId", UserUtil.getCustomerId());
        p.put("topicId", topicId);
        // Posts customerId and topicId through getTopIcListPage, which these tests use as the
        // collect request; await blocks until the callback returns.
        AppTestSupport.<TopIcListEntity>await(cb -> FateDataModel.getInstance().getTopIcListPage(null, p, cb));
    }

    /** The topic ids the stand-in holds as collected by the signed-in user (topic/getTopicCollect). */
    private static List<String> collected() {
        Map<String, Object> p = new HashMap<>();
        p.put("customerId", UserUtil.getCustomerId());
        LikeTopIcListEntity e = AppTestSupport.await(cb -> FateDataModel.getInstance().getLikeTopIcList(null, p, cb));
        List<String> ids = new ArrayList<>();
        // Ids are kept in the server's order, and the list assertions above depend on that order.
        for (LikeTopIcListEntity.TopicListBean t : e.getTopicList()) ids.add(t.getTopicId());
        return ids;
    }
}
