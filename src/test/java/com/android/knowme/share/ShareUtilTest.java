/*
 * Tests the share popup reached by long-pressing home cards. The second card's popup saves the
 * picture to the public Pictures folder, then shares an image to WeChat chat and closes. The card
 * at position 3 shares to the WeChat timeline. The recorded share list is counted before the first
 * long press, so entries from that index on belong to this test. click settles the looper before
 * each popup tap, and holderAt finds an attached row by layout position.
 */
package com.android.knowme.share;

import android.Manifest;
import android.os.Environment;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.android.knowme.AppTestSupport;
import com.android.knowme.R;
import com.android.knowme.ui.main.MainActivity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static com.android.knowme.AppTestSupport.findInWindows;
import static com.android.knowme.AppTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShareUtilTest {

    @Test
    public void homeCardSharePopupSharesToWeChatChatAndTimelineAndSavesToTheAlbum() {
        AppTestSupport.signIn();
        // The storage permissions are granted so that saving to the album can go ahead.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = AppTestSupport.openHome();
        RecyclerView cards = main.findViewById(R.id.home_rv);
        // Waits for at least two attached rows, since the second child is the one long-pressed.
        assertTrue(idleUntil(() -> cards.getChildCount() > 1, 8000));
        int shared = ShareAction.getShared().size();

        // long press on the "today" card: the chat share popup; its WeChat button shares the picture
        cards.getChildAt(1).performLongClick();
        assertTrue(idleUntil(() -> findInWindows(R.id.share_tv_send_share_wechat) != null, 2000));
        click(R.id.share_iv_load);
        assertTrue(ShadowToast.showedToast("保存成功"));
        // A single save leaves exactly one file in the album folder.
        assertEquals(1, new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "zhiwozhixiang").list().length);
        click(R.id.share_tv_send_share_wechat);
        assertTrue(idleUntil(() -> ShadowToast.showedToast("分享成功"), 2000));
        assertEquals(shared + 1, ShareAction.getShared().size());
        ShareAction chat = ShareAction.getShared().get(shared);
        assertEquals(SHARE_MEDIA.WEIXIN, chat.getPlatform());
        assertTrue(chat.getMedia() instanceof UMImage);
        // After sharing, the popup is gone, so its button is not found in any window.
        assertNull(findInWindows(R.id.share_tv_send_share_wechat));

        // the time card (after the entropy card) shares to the timeline
        cards.scrollToPosition(3);
        // Rows attach after the scroll, so the test waits until a child laid out at position 3
        // exists.
        assertTrue(idleUntil(() -> holderAt(cards, 3) != null, 2000));
        holderAt(cards, 3).performLongClick();
        assertTrue(idleUntil(() -> findInWindows(R.id.share_tv_send_share_circle_of_friends) != null, 2000));
        click(R.id.share_tv_send_share_circle_of_friends);
        assertTrue(idleUntil(() -> ShareAction.getShared().size() == shared + 2, 2000));
        assertEquals(SHARE_MEDIA.WEIXIN_CIRCLE, ShareAction.getShared().get(shared + 1).getPlatform());
    }

    /** A tap on a popup button; ButterKnife drops a second tap until the looper has run. */
    private static void click(int id) {
        // Runs the looper briefly first so that a tap following the previous one is not dropped.
        AppTestSupport.settle(50);
        findInWindows(id).performClick();
    }

    /**
     * Matches by layout position rather than child index, because after a scroll child i is not
     * adapter position i. Returns null while that position has no attached child.
     */
    private static View holderAt(RecyclerView rv, int position) {
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (rv.getChildLayoutPosition(rv.getChildAt(i)) == position) return rv.getChildAt(i);
        }
        return null;
    }
}
