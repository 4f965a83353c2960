/*
 * A live countdown to 23:59 on 31 December of the year given in the "year" extra. initViews builds
 * the end text from that extra and shows it with the title. While the page is visible a Runnable
 * recomputes the remaining time every second through the handler: onStart starts it and onStop
 * removes it.
 */
package com.android.knowme.ui.uimodules.find.time.ui;

import android.content.Intent;
import android.os.Handler;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.android.knowme.R;
import com.android.knowme.utils.SystemUtils;
import com.android.mymvp.base.BaseActivity;
import com.android.utils.date.DateUtil;
import com.android.utils.system.ImmersionModeUtil;

/**
 * Countdown to the end of the given year, refreshed every second while the screen is shown.
 */
public class TimeInfoYearActivity extends BaseActivity {

    /**
     * Created with the activity on the main thread, so the posted Runnable may update views.
     */
    private final Handler handler = new Handler();
    private TextView timeInfoTime;
    private String endText;
    /**
     * Reposts itself after each update, so a single post keeps it running until removeCallbacks.
     */
    private final Runnable countdownUpdater = new Runnable() {
        @Override
        public void run() {
            // Parses endText with the "yyyy.MM.dd HH:mm" pattern, which must match how initViews
            // builds it.
            timeInfoTime.setText(DateUtil.getTimeDif(DateUtil.getTimeMM("yyyy.MM.dd HH:mm", endText)));
            handler.postDelayed(this, 1000);
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_time_info_year;
    }

    @Override
    protected void initViews() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        ImmersionModeUtil.setStatusBar(this, false, false);
        toolbar.setPadding(toolbar.getPaddingLeft(), SystemUtils.getStateBar2(getContext()), toolbar.getPaddingRight(), toolbar.getPaddingBottom());
        toolbar.setNavigationOnClickListener(v -> finish());
        timeInfoTime = findViewById(R.id.time_info_time);
        Intent intent = getIntent();
        // If the "year" extra is missing this becomes "0.12.31 23:59".
        endText = intent.getIntExtra("year", 0) + ".12.31 23:59";
        ((TextView) findViewById(R.id.time_info_title)).setText(intent.getStringExtra("title"));
        ((TextView) findViewById(R.id.time_info_date)).setText(endText);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Posted with no delay, so the first value shows at once instead of after a second.
        handler.post(countdownUpdater);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops the loop. Without it the Runnable would keep reposting after the page was hidden.
        handler.removeCallbacks(countdownUpdater);
    }
}
