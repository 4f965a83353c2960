/*
 * Robolectric tests of LoginBindPhoneActivity as WeChat sign-in opens it. A valid phone gets an
 * SMS code from the stub server, and typing that code binds the phone and the unionid to a new
 * account, signs in and opens CompleteInfoActivity. A malformed number and a wrong code are both
 * refused.
 */
package com.android.knowme.ui.uimodules.loding.ui;

import android.content.Intent;
import android.widget.EditText;

import com.android.knowme.AppTestSupport;
import com.android.knowme.R;
import com.android.knowme.stubserver.StubServer;
import com.android.knowme.utils.app.UserUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginBindPhoneActivityTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = AppTestSupport.server();
        UserUtil.quit();
        AppTestSupport.allowClicks();
    }

    /** The screen as WeChat sign-in opens it for an account without a phone. */
    private LoginBindPhoneActivity open(String unionId) {
        // The extras copy what WeChat sign-in was seen to pass: phoneType 0 and a map with the
        // screen name, icon URL, unionid and openid. The openid is derived from the unionid, so
        // every unionid gives a distinct pair.
        HashMap<String, String> weChat = new HashMap<>();
        weChat.put("screen_name", "微信用户");
        weChat.put("iconurl", "");
        weChat.put("unionid", unionId);
        weChat.put("openid", "open-" + unionId);
        Intent intent = new Intent().putExtra("phoneType", 0).putExtra("map", weChat);
        return Robolectric.buildActivity(LoginBindPhoneActivity.class, intent).setup().get();
    }

    /**
     * Only the text of the code field is set, and no button is pressed. The tests rely on typing
     * the code alone to start verification.
     */
    private static void typeCode(LoginBindPhoneActivity screen, String code) {
        ((EditText) screen.loginPhoneCode.findViewById(R.id.phone_code_input)).setText(code);
    }

    @Test
    public void smsCodeBindsThePhoneSignsInAndOpensCompleteInfo() {
        LoginBindPhoneActivity screen = open("union-c4");
        String phone = "13700000401";
        screen.loginEtInput.setText(phone);
        screen.loginGetCode.performClick();
        // lastCode(phone) is the code the stub server recorded for that number. It is non-null
        // only once the send request has reached the server, which is awaited for up to 10000 ms.
        assertTrue(AppTestSupport.idleUntil(() -> server.lastCode(phone) != null, 10000));
        assertFalse(screen.loginGetCode.isEnabled());

        typeCode(screen, server.lastCode(phone));
        assertTrue(AppTestSupport.idleUntil(() -> shadowOf(screen).peekNextStartedActivity() != null, 10000));
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(CompleteInfoActivity.class.getName(), next.getComponent().getClassName());
        // CompleteInfoActivity must be opened with type 5. The server's user record must then hold
        // both the phone and the unionid passed in open.
        assertEquals(5, next.getIntExtra("type", 0));
        assertTrue(AppTestSupport.idleUntil(() -> !UserUtil.getCustomerId().isEmpty(), 10000));
        Map<String, Object> user = server.user(UserUtil.getCustomerId());
        assertEquals(phone, user.get("phone"));
        assertEquals("union-c4", user.get("unionId"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void invalidNumberAndWrongCodeAreRefused() {
        LoginBindPhoneActivity screen = open("union-c4-refused");
        // This 11-digit number is refused by the format check before any request is sent. That is
        // why the server has no code for it and the get-code button stays enabled.
        screen.loginEtInput.setText("12345678901");
        screen.loginGetCode.performClick();
        assertTrue(ShadowToast.showedToast("手机号码格式不正确"));
        assertNull(server.lastCode("12345678901"));
        assertTrue(screen.loginGetCode.isEnabled());
        // Runs the tasks queued on the main looper before the valid number is tried.
        ShadowLooper.idleMainLooper();

        String phone = "13700000402";
        screen.loginEtInput.setText(phone);
        screen.loginGetCode.performClick();
        assertTrue(AppTestSupport.idleUntil(() -> server.lastCode(phone) != null, 10000));
        // The typed code is chosen to differ from the real one. For example, if the server sent
        // "000000", the test types "111111"; otherwise it types "000000".
        typeCode(screen, server.lastCode(phone).equals("000000") ? "111111" : "000000");
        assertTrue(AppTestSupport.idleUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("验证码验证失败"), 10000));
        assertNull(shadowOf(screen).getNextStartedActivity());
        // A failed verification starts nothing and signs nobody in, so the customer id stays the
        // empty string left by quit in setUp.
        assertEquals("", UserUtil.getCustomerId());
    }
}
