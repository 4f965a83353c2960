/*
 * Shows a progress bar that fills from 0 to 100 over three seconds, then opens
 * NameUnUnscrambleActivity and closes itself. The name, sex, time and secname extras are read from
 * the launching intent and forwarded unchanged, along with a fixed "bugflag" extra set to "info".
 * Leaving the screen early cancels the animation, so the next activity is not opened.
 */
package com.android.knowme.ui.uimodules.find.nameunbind.ui;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.android.knowme.R;
import com.android.knowme.utils.SystemUtils;
import com.android.mymvp.base.BaseActivity;
import com.android.utils.system.ImmersionModeUtil;

public class NameProgressActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.progress)
    ProgressBar progressBar;

    private String name;
    private String sex;
    private String time;
    private String secName;

    private ValueAnimator animator;

    @Override
    protected void initViews() {
        super.initViews();
        // Pads the toolbar top by the value from SystemUtils.getStateBar2, keeping the other
        // paddings unchanged.
        ImmersionModeUtil.setStatusBar(this, false);
        toolbar.setPadding(toolbar.getPaddingLeft(), SystemUtils.getStateBar2(getContext()), toolbar.getPaddingRight(), toolbar.getPaddingBottom());
    }

    @Override
    protected void loadData() {
        super.loadData();
        // The fields read below are set in this same call, well before the animation can reach 100
        // three seconds later.
        startProgressAnimation(progressBar, 100);

        Intent intent = getIntent();
        name = intent.getStringExtra("name");
        sex = intent.getStringExtra("sex");
        time = intent.getStringExtra("time");
        secName = intent.getStringExtra("secname");

    }

    private void startProgressAnimation(final ProgressBar bar, int progress) {

        // The animated value goes straight into the bar's progress, and reaching 100 is the
        // trigger to move on.
        animator = ValueAnimator.ofInt(0, progress);
        animator.setDuration(3000);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int currentPlayTime = (int) animation.getAnimatedValue();

                bar.setProgress(currentPlayTime);

                // Runs only when the value is exactly 100, which ofInt(0, 100) reaches at the end
                // of the run.
                if (currentPlayTime == 100) {
                    Intent intent = new Intent();
                    intent.putExtra("name", name);
                    intent.putExtra("time", time);
                    intent.putExtra("sex", sex);
                    intent.putExtra("secname", secName);
                    intent.putExtra("bugflag", "info");
                    startActivity(NameUnUnscrambleActivity.class, intent);

                    // Closes this screen so that going back skips the progress screen.
                    finish();
                }
            }
        });
        animator.start();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further updates, so a screen left early never reaches 100 and opens
        // nothing.
        if (animator != null) {
            animator.cancel();
        }
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_name_progress;
    }
}
