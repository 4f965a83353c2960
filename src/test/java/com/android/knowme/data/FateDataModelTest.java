/*
 * Checks that FateDataModel.sendPhoneCode reaches the test server and comes back. The callback
 * must receive state "1". The recorded sendSms query must carry the phone, a numeric timestamp and
 * a 32-character uppercase hex sign, and the server must hold a code for the number.
 */
package com.android.knowme.data;

import com.android.knowme.AppTestSupport;
import com.android.knowme.data.entity.login.ISPhoneCode;
import com.android.knowme.stubserver.StubServer;
import com.android.mymvp.base.ApiCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FateDataModelTest {

    @Test
    public void presenterStyleCallIsSignedAndItsAnswerReachesTheCallback() {
        StubServer server = AppTestSupport.server();
        // The AtomicReference carries the answer out of the anonymous callback, which can only
        // capture effectively final locals.
        AtomicReference<ISPhoneCode> answer = new AtomicReference<>();
        Map<String, Object> params = new HashMap<>();
        params.put("phone", "13800138000");

        FateDataModel.getInstance().sendPhoneCode(null, params, new ApiCallback<ISPhoneCode>() {
            @Override
            public void onCallSuccessful(ISPhoneCode data) {
                answer.set(data);
            }
        });

        // The request completes asynchronously, so the test idles for up to 10 s until the
        // callback has stored a result.
        assertTrue(AppTestSupport.idleUntil(() -> answer.get() != null, 10000));
        assertEquals("1", answer.get().getState());
        String query = server.lastQuery("message/sendSms");
        assertTrue(query, query.contains("phone=13800138000"));
        assertTrue(query, query.matches(".*timestamp=\\d+.*"));
        assertTrue(query, query.matches(".*sign=[0-9A-F]{32}.*"));
        assertNotNull(server.lastCode("13800138000"));
    }
}
