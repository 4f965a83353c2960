/*
 * Shows the activity_name_mask layout as an overlay page that does nothing but close itself. A tap
 * anywhere on the rl_page layout calls finish and returns to the page below.
 */
package com.android.knowme.ui.uimodules.find.namechild.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.android.knowme.R;

/**
 * desc: 遮罩页
 */
public class NameMaskActivity extends Activity {

    RelativeLayout rlPage;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_name_mask);
        rlPage = findViewById(R.id.rl_page);
        // The whole rl_page layout is the touch target, so rl_page must exist in
        // activity_name_mask or the listener cannot be attached.
        rlPage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
