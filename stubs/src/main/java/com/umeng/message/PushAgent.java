// Stand-in for the UMeng push/analytics SDK (not on the build's class path: it needs native libraries and UMeng's servers): a no-op; app starts are not counted anywhere.
package com.umeng.message;

import android.content.Context;

public class PushAgent {
    private static final PushAgent INSTANCE = new PushAgent();

    public static PushAgent getInstance(Context context) {
        return INSTANCE;
    }

    public void onAppStart() {
    }
}
