/*
 * Robolectric tests of LoginActivity: the agreement links, accepting the agreement, declining it,
 * WeChat sign-in for a new and for a known account, and the missing-WeChat toast. setUp signs out
 * and calls allowClicks before each test. The helpers wait for the agreement view, and they read
 * started intents from the activity's shadow, skipping the permission request when needed.
 */
package com.android.knowme.ui.uimodules.loding.ui;

import android.Manifest;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.android.knowme.AppTestSupport;
import com.android.knowme.R;
import com.android.knowme.ui.main.MainActivity;
import com.android.knowme.ui.uimodules.mine.ui.setting.IntimityActivity;
import com.android.knowme.ui.uimodules.mine.ui.setting.UserProtocolActivity;
import com.android.knowme.utils.app.UserUtil;
import com.android.utils.file.SPUtil;
import com.umeng.socialize.UMShareAPI;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Before
    public void setUp() {
        AppTestSupport.server();
        UserUtil.quit();
        AppTestSupport.allowClicks();
    }

    private LoginActivity open() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /**
     * Waits up to 3000 ms for the agreement view to exist in any window. It returns that view so
     * callers can read its spans.
     */
    private TextView agreementShown() {
        assertTrue(AppTestSupport.idleUntil(() -> AppTestSupport.findInWindows(R.id.agreement_content) != null, 3000));
        return (TextView) AppTestSupport.findInWindows(R.id.agreement_content);
    }

    /**
     * Removes the next started intent from the shadow's queue, so each call consumes one launch.
     * It returns that intent's class name, or null when nothing was started.
     */
    private static String next(LoginActivity login) {
        Intent next = shadowOf(login).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /** Waits for the next screen the activity starts, passing over the permission request. */
    private static Intent awaitScreen(LoginActivity login) {
        assertTrue(AppTestSupport.idleUntil(() -> {
            Intent next = shadowOf(login).peekNextStartedActivity();
            // An intent with no component is taken to be the permission request. It is popped so
            // the next peek can see the screen behind it, and false keeps the idling going for up
            // to 10000 ms.
            if (next != null && next.getComponent() == null) {
                shadowOf(login).getNextStartedActivity();
                return false;
            }
            return next != null;
        }, 10000));
        return shadowOf(login).getNextStartedActivity();
    }

    @Test
    public void agreementLinksOpenTheirPagesAndAcceptingSavesItAndAsksForStorage() {
        LoginActivity login = open();
        TextView content = agreementShown();
        // The agreement text must carry exactly two clickable spans. The first opens
        // UserProtocolActivity and the second opens IntimityActivity.
        ClickableSpan[] links = ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        links[0].onClick(content);
        assertEquals(UserProtocolActivity.class.getName(), next(login));
        AppTestSupport.settle(1100); // startActivity drops calls within a second of the last one
        links[1].onClick(content);
        assertEquals(IntimityActivity.class.getName(), next(login));

        // Accepting does four things that are checked in order: it stores isProtocolOk=true in the
        // "spData" preferences, checks loginCbBtn, requests WRITE_EXTERNAL_STORAGE, and removes
        // the agreement view within 1000 ms.
        AppTestSupport.findInWindows(R.id.agreement_yes).performClick();
        assertTrue(SPUtil.getData("spData", "isProtocolOk", false));
        assertTrue(login.loginCbBtn.isChecked());
        assertTrue(Arrays.asList(shadowOf(login).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.WRITE_EXTERNAL_STORAGE));
        assertTrue(AppTestSupport.idleUntil(() -> AppTestSupport.findInWindows(R.id.agreement_content) == null, 1000));
        // accepted once, the next start shows no agreement
        open();
        AppTestSupport.settle(700);
        assertNull(AppTestSupport.findInWindows(R.id.agreement_content));
    }

    @Test
    public void decliningTheAgreementClosesTheApp() {
        LoginActivity login = open();
        agreementShown();
        // The current security manager is saved so the finally block can put it back, whatever the
        // click does.
        SecurityManager before = System.getSecurityManager();
        AtomicReference<Integer> exit = new AtomicReference<>();
        // The replacement allows every permission check, so only exit is intercepted. checkExit
        // records the status and throws, so that System.exit does not stop the JVM running the
        // tests.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                exit.set(status);
                throw new SecurityException("exit stopped by the test");
            }
        });
        try {
            AppTestSupport.findInWindows(R.id.agreement_no).performClick();
        } catch (SecurityException expected) {
            // the handler ends with System.exit(0)
        } finally {
            System.setSecurityManager(before);
        }
        // Declining must end with exit status 0 and finish the activity, and it must leave
        // isProtocolOk unset, which reads as false.
        assertEquals(Integer.valueOf(0), exit.get());
        assertTrue(login.isFinishing());
        assertFalse(SPUtil.getData("spData", "isProtocolOk", false));
    }

    @Test
    public void weChatSignInBindsAPhoneForANewAccountAndOpensMainForAKnownOne() {
        // The agreement is stored as already accepted so that no agreement view covers the login
        // view.
        SPUtil.putDataByApply("spData", "isProtocolOk", true);
        UMShareAPI.setWeChatInstalled(true);
        LoginActivity login = open();
        assertTrue(AppTestSupport.idleUntil(() -> login.loginView.isShown(), 5000));
        // a finger on the word 微信登录 reaches the button under it
        AppTestSupport.tap(AppTestSupport.findWordInWindows("微信登录"));
        // For a unionid that no account carries, sign-in opens LoginBindPhoneActivity with
        // phoneType 0 and the WeChat data in the "map" extra. The unionid is read from that map so
        // the second half of the test can attach it to an account.
        Intent bind = awaitScreen(login);
        assertEquals(LoginBindPhoneActivity.class.getName(), bind.getComponent().getClassName());
        assertEquals(0, bind.getIntExtra("phoneType", -1));
        String unionId = ((Map<?, ?>) bind.getSerializableExtra("map")).get("unionid").toString();

        // An account is created by signIn, and the stub server's record for it is given that
        // unionId. The user is then signed out, so the second WeChat sign-in starts signed out and
        // matches a known account.
        String customerId = AppTestSupport.signIn();
        AppTestSupport.server().user(customerId).put("unionId", unionId);
        UserUtil.quit();
        LoginActivity again = open();
        again.loginBtnLoginWx.performClick();
        assertEquals(MainActivity.class.getName(), awaitScreen(again).getComponent().getClassName());
        assertTrue(again.isFinishing());
        assertEquals(customerId, UserUtil.getCustomerId());
        // After sign-in, a request to entropy/getEntropy must carry the signed-in customerId. The
        // test waits up to 5000 ms for it.
        assertTrue(AppTestSupport.idleUntil(() -> String.valueOf(AppTestSupport.server().lastQuery("entropy/getEntropy")).contains("customerId=" + customerId), 5000));
        // Clears the unionId given to this account above, undoing the change to the server's user
        // record.
        AppTestSupport.server().user(customerId).put("unionId", "");
    }

    @Test
    public void withoutWeChatSignInShowsTheToast() {
        SPUtil.putDataByApply("spData", "isProtocolOk", true);
        // With WeChat reported as not installed, the click shows the toast, leaves the login view
        // visible and starts no activity.
        UMShareAPI.setWeChatInstalled(false);
        LoginActivity login = open();
        login.loginBtnLoginWx.performClick();
        AppTestSupport.settle(300);
        assertTrue(ShadowToast.showedToast("您并没有安装微信"));
        assertEquals(View.VISIBLE, login.loginView.getVisibility());
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
