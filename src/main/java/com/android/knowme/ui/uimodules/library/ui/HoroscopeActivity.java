/*
 * Shows a natal chart screen that plays a three-stage loading sequence while a presenter fetches
 * the chart by the id passed in the launching intent. Each stage runnable advances its own bar and
 * the shared overall bar by 5 every 50 ms, then starts the next stage's spinner and runnable. The
 * end of stage one fades in the twelve chart circles, and the end of stage three hides the loading
 * group and shows the close button. Loaded data arrives through showStarInfo, which fills the
 * header, the eight bazi cells and twelve palace slots. Leaving by the button or any key press
 * sets result code 100.
 */
package com.android.knowme.ui.uimodules.library.ui;

import android.animation.ObjectAnimator;
import android.graphics.drawable.ClipDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.knowme.R;
import com.android.knowme.data.ApiContracts;
import com.android.knowme.data.entity.library.GetStar;
import com.android.knowme.ui.uimodules.library.presenter.StarPresenter;
import com.android.knowme.utils.SystemUtils;
import com.android.knowme.widgets.CircleRelativeLayout;
import com.android.mymvp.base.BaseMvpActivity;
import com.android.mymvp.base.api.MvpView;
import com.android.utils.system.ImmersionModeUtil;
import com.android.utils.system.SystemFacade;

import java.util.List;

public class HoroscopeActivity extends BaseMvpActivity implements ApiContracts.LibraryContracts.LibraryStarView {
    /**
     * Loading panel made GONE only when step3Runnable finishes, which reveals the chart behind it.
     */
    @BindView(R.id.group)
    Group group;
    @BindView(R.id.star_star_left)
    ImageView starStarLeft;
    @BindView(R.id.star_star_right)
    ImageView starStarRight;
    /**
     * Three stage icons and bars, paired by number; each icon spins while its stage runs and is
     * switched to ic_ok when that stage's bar reaches 100.
     */
    @BindView(R.id.img1)
    ImageView img1;
    @BindView(R.id.pro1)
    ProgressBar pro1;
    @BindView(R.id.img2)
    ImageView img2;
    @BindView(R.id.pro2)
    ProgressBar pro2;
    @BindView(R.id.img3)
    ImageView img3;
    @BindView(R.id.pro3)
    ProgressBar pro3;
    @BindView(R.id.btn)
    TextView btn;
    /**
     * Overall bar that all three stages add to; its drawable is swapped for a clipped star image
     * in initViews.
     */
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    /**
     * Twelve chart circles, made visible and faded in only by showHoroscopes when stage one
     * completes.
     */
    @BindView(R.id.horoscope1)
    CircleRelativeLayout horoscope1;
    @BindView(R.id.horoscope2)
    CircleRelativeLayout horoscope2;
    @BindView(R.id.horoscope3)
    CircleRelativeLayout horoscope3;
    @BindView(R.id.horoscope4)
    CircleRelativeLayout horoscope4;
    @BindView(R.id.horoscope5)
    CircleRelativeLayout horoscope5;
    @BindView(R.id.horoscope6)
    CircleRelativeLayout horoscope6;
    @BindView(R.id.horoscope7)
    CircleRelativeLayout horoscope7;
    @BindView(R.id.horoscope8)
    CircleRelativeLayout horoscope8;
    @BindView(R.id.horoscope9)
    CircleRelativeLayout horoscope9;
    @BindView(R.id.horoscope10)
    CircleRelativeLayout horoscope10;
    @BindView(R.id.horoscope11)
    CircleRelativeLayout horoscope11;
    @BindView(R.id.horoscope12)
    CircleRelativeLayout horoscope12;
    /**
     * Palace name slots 1 to 12; bindPalace picks the slot by the index derived from the palace's
     * branch character.
     */
    @BindView(R.id.palace1)
    TextView palace1;
    @BindView(R.id.palace2)
    TextView palace2;
    @BindView(R.id.palace3)
    TextView palace3;
    @BindView(R.id.palace4)
    TextView palace4;
    @BindView(R.id.palace5)
    TextView palace5;
    @BindView(R.id.palace6)
    TextView palace6;
    @BindView(R.id.palace7)
    TextView palace7;
    @BindView(R.id.palace8)
    TextView palace8;
    @BindView(R.id.palace9)
    TextView palace9;
    @BindView(R.id.palace10)
    TextView palace10;
    @BindView(R.id.palace11)
    TextView palace11;
    @BindView(R.id.palace12)
    TextView palace12;
    /**
     * Two star labels per palace slot, R taking the first comma-separated star and L the second.
     */
    @BindView(R.id.star_1_r)
    TextView star1R;
    @BindView(R.id.star_1_l)
    TextView star1L;
    @BindView(R.id.star_2_r)
    TextView star2R;
    @BindView(R.id.star_2_l)
    TextView star2L;
    @BindView(R.id.star_3_r)
    TextView star3R;
    @BindView(R.id.star_3_l)
    TextView star3L;
    @BindView(R.id.star_4_r)
    TextView star4R;
    @BindView(R.id.star_4_l)
    TextView star4L;
    @BindView(R.id.star_5_r)
    TextView star5R;
    @BindView(R.id.star_5_l)
    TextView star5L;
    @BindView(R.id.star_6_r)
    TextView star6R;
    @BindView(R.id.star_6_l)
    TextView star6L;
    @BindView(R.id.star_7_r)
    TextView star7R;
    @BindView(R.id.star_7_l)
    TextView star7L;
    @BindView(R.id.star_8_r)
    TextView star8R;
    @BindView(R.id.star_8_l)
    TextView star8L;
    @BindView(R.id.star_9_r)
    TextView star9R;
    @BindView(R.id.star_9_l)
    TextView star9L;
    @BindView(R.id.star_10_r)
    TextView star10R;
    @BindView(R.id.star_10_l)
    TextView star10L;
    @BindView(R.id.star_11_r)
    TextView star11R;
    @BindView(R.id.star_11_l)
    TextView star11L;
    @BindView(R.id.star_12_r)
    TextView star12R;
    @BindView(R.id.star_12_l)
    TextView star12L;
    @BindView(R.id.star_name)
    TextView starName;
    @BindView(R.id.star_yp)
    TextView starYp;
    @BindView(R.id.star_date)
    TextView starDate;
    @BindView(R.id.star_birthday)
    TextView starBirthday;
    @BindView(R.id.star_master)
    TextView starMaster;
    @BindView(R.id.star_owner)
    TextView starOwner;
    /**
     * One cell per character of the chart's bazi string, filled in order by bindChartInfo.
     */
    @BindView(R.id.star_dizhi1)
    TextView starDizhi1;
    @BindView(R.id.star_dizhi2)
    TextView starDizhi2;
    @BindView(R.id.star_dizhi3)
    TextView starDizhi3;
    @BindView(R.id.star_dizhi4)
    TextView starDizhi4;
    @BindView(R.id.star_dizhi5)
    TextView starDizhi5;
    @BindView(R.id.star_dizhi6)
    TextView starDizhi6;
    @BindView(R.id.star_dizhi7)
    TextView starDizhi7;
    @BindView(R.id.star_dizhi8)
    TextView starDizhi8;

    /**
     * Rotation animators for the stage icons; only img1Animator starts in initViews, the others
     * start at the hand-off from the previous stage.
     */
    private ObjectAnimator img1Animator;
    private ObjectAnimator img2Animator;
    private ObjectAnimator img3Animator;
    private Animation leftToRightAnim;
    private Animation rightToLeftAnim;

    /**
     * Stage one: the counter lives in this runnable and is never reset, so the chain runs once.
     * Checks at 0, 5, …, 95 give 20 increments, and the 21st run, about 1050 ms after the first
     * post, takes the else branch. Each increment also adds 5 to the overall bar, so three stages
     * add 60 in all; how full that looks depends on the bar's max in the layout.
     */
    private Runnable step1Runnable = new Runnable() {
        int progress = 0;
        @Override
        public void run() {
            if(progress < 100) {
                progress += 5;
                pro1.setProgress(progress);
                progressBar.setProgress(progressBar.getProgress() + 5);
                // Re-posting through the view's handler keeps every tick on the UI thread, so the
                // counters and views need no locking.
                pro1.postDelayed(step1Runnable, 50);
            } else {
                // Hand-off: stop the spinner, mark this step done, then start the spinner and
                // runnable of stage two. The circles are revealed here, not at the end.
                showHoroscopes();
                img1Animator.cancel();
                img1.clearAnimation();
                img1.setImageDrawable(getResources().getDrawable(R.drawable.ic_ok));
                img2.setImageDrawable(getResources().getDrawable(R.drawable.ic_buffer));
                img2Animator.start();
                pro2.postDelayed(step2Runnable, 50);
            }
        }
    };

    /**
     * Stage two, same 20-tick timing as stage one; it only starts when step1Runnable reaches 100.
     */
    private Runnable step2Runnable = new Runnable() {
        int progress = 0;
        @Override
        public void run() {
            if(progress < 100) {
                progress += 5;
                pro2.setProgress(progress);
                progressBar.setProgress(progressBar.getProgress() + 5);
                pro2.postDelayed(step2Runnable, 50);
            } else {
                img2Animator.cancel();
                img2.clearAnimation();
                img2.setImageDrawable(getResources().getDrawable(R.drawable.ic_ok));
                img3.setImageDrawable(getResources().getDrawable(R.drawable.ic_buffer));
                img3Animator.start();
                pro3.postDelayed(step3Runnable, 50);
            }
        }
    };
    /**
     * Last stage: on completion it hides the loading group and shows the close button instead of
     * starting another stage.
     */
    private Runnable step3Runnable = new Runnable() {
        int progress = 0;
        @Override
        public void run() {
            if(progress < 100) {
                progress += 5;
                pro3.setProgress(progress);
                progressBar.setProgress(progressBar.getProgress() + 5);
                pro3.postDelayed(step3Runnable, 50);
            } else {
                group.setVisibility(View.GONE);
                img3Animator.cancel();
                img3.clearAnimation();
                img3.setImageDrawable(getResources().getDrawable(R.drawable.ic_ok));
                btn.setVisibility(View.VISIBLE);
            }
        }
    };

    @Override
    public ApiContracts.LibraryContracts.LibraryStarPresenter getPresenter() {
        // Each call returns a new StarPresenter from createPresenter rather than a cached one.
        return createPresenter();
    }

    @Override
    protected void initViews() {
        ImmersionModeUtil.setStatusBar(this, false);
        // Sets top padding to the value from SystemUtils.getStateBar2 and keeps the other three
        // sides, so both side images start below the status bar.
        starStarLeft.setPadding(
                starStarLeft.getPaddingLeft(),
                SystemUtils.getStateBar2(getContext())
,
                starStarLeft.getPaddingRight(),
                starStarLeft.getPaddingBottom()
        );
        starStarRight.setPadding(
                starStarRight.getPaddingLeft(),
                SystemUtils.getStateBar2(getContext())
,
                starStarRight.getPaddingRight(),
                starStarRight.getPaddingBottom()
        );

        // Starts the stage chain; the first tick runs 50 ms later, by which time the animators
        // below exist.
        pro1.postDelayed(step1Runnable, 50);
        // A single float value is the end value, so the icon rotates from its current angle to 720
        // degrees, two full turns from zero, in 1000 ms, close to one stage's 20 ticks of 50 ms.
        img1Animator = ObjectAnimator.ofFloat(img1, "rotation", 720.0f);
        img1Animator.setDuration(1000);
        img1Animator.start();
        img2Animator = ObjectAnimator.ofFloat(img2, "rotation", 720.0f);
        img2Animator.setDuration(1000);
        img3Animator = ObjectAnimator.ofFloat(img3, "rotation", 720.0f);
        img3Animator.setDuration(1000);

        //左飞入
        leftToRightAnim = AnimationUtils.loadAnimation(this, R.anim.left_to_right);
        starStarLeft.startAnimation(leftToRightAnim);
        //右飞入
        rightToLeftAnim = AnimationUtils.loadAnimation(this, R.anim.right_to_left);
        starStarRight.startAnimation(rightToLeftAnim);

        leftToRightAnim.start();
        rightToLeftAnim.start();

        // ProgressBar sets its drawable's level from progress, and ClipDrawable shows that
        // fraction of ic_pro_star from the left edge. At half progress, the left half of the image
        // is visible.
        ClipDrawable progressDrawable = new ClipDrawable(getResources().getDrawable(R.drawable.ic_pro_star), Gravity.LEFT, ClipDrawable.HORIZONTAL);
        progressBar.setProgressDrawable(progressDrawable);
        ImmersionModeUtil.setStatusBar(this, false);
    }

    @Override
    protected void loadData() {
        // The id defaults to 0 when the extra is missing and is sent as a decimal string, so 42
        // becomes "42".
        int starId = getIntent().getIntExtra("natalChartId", 0);
        ((ApiContracts.LibraryContracts.LibraryStarPresenter) presenter).loadStar(starId+"");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_horoscope;
    }

    public ApiContracts.LibraryContracts.LibraryStarPresenter createPresenter() {
        return new StarPresenter();
    }

    @Override
    public void showStarInfo(GetStar bean) {
        // Result entry point from the presenter contract; header fields are bound before palaces.
        bindStar(bean);
    }

    private void bindStar(GetStar bean) {
        bindChartInfo(bean);
        bindPalaces(bean);
    }

    private void bindPalaces(GetStar bean) {
        // Each entry is routed by its branch character; the twelve characters map to slots 1 to 12
        // in the order listed. An unmatched value is skipped. A repeated one overwrites the slot
        // bound earlier in the list. A null dizhi or masterStar throws.
        List<GetStar.PalaceMapBeanX> palaceList = bean.getPalaceMap();
        for (int i = 0; i < palaceList.size(); i++) {
            GetStar.PalaceMapBeanX palaceBean = palaceList.get(i);
            String dizhi = palaceBean.getDizhi();
            String palaceName = palaceBean.getName();
            String masterStar = palaceBean.getMasterStar();
            // A masterStar of "ABCD,EF" splits to ["ABCD", "EF"]; an empty string splits to [""],
            // which leaves both star labels blank.
            String[] stars = masterStar.split(",");
            switch (dizhi) {
                case "子" :
                    bindPalace(palaceName, stars, 1);
                    break;
                case "丑" :
                    bindPalace(palaceName, stars, 2);
                    break;
                case "寅" :
                    bindPalace(palaceName, stars, 3);
                    break;
                case "卯" :
                    bindPalace(palaceName, stars, 4);
                    break;
                case "辰" :
                    bindPalace(palaceName, stars, 5);
                    break;
                case "巳" :
                    bindPalace(palaceName, stars, 6);
                    break;
                case "午" :
                    bindPalace(palaceName, stars, 7);
                    break;
                case "未" :
                    bindPalace(palaceName, stars, 8);
                    break;
                case "申" :
                    bindPalace(palaceName, stars, 9);
                    break;
                case "酉" :
                    bindPalace(palaceName, stars, 10);
                    break;
                case "戌" :
                    bindPalace(palaceName, stars, 11);
                    break;
                case "亥" :
                    bindPalace(palaceName, stars, 12);
                    break;
            }
        }
    }

    private void bindChartInfo(GetStar bean) {
        GetStar.ChartBean chart = bean.getChart();

        String name = chart.getName();
        String yinOryang = chart.getYinOryang();
        String pattern = chart.getPattern();
        // Yin/yang and pattern are shown in one view separated by two spaces, e.g. "X" and "Y"
        // give "X  Y".
        StringBuffer sb = new StringBuffer();
        sb.append(yinOryang)
                .append("  ")
                .append(pattern);

        starName.setText(name);
        starYp.setText(sb);

        String date = chart.getDate();
        starDate.setText(date);

        String birthday = chart.getBirthday();
        starBirthday.setText(birthday);

        String master = chart.getMaster();
        starMaster.setText(master);

        String owner = chart.getOwner();
        starOwner.setText(owner);

        // bazi must have at least eight chars or charAt throws StringIndexOutOfBoundsException.
        // "ABCDEFGH" puts A in the first cell through H in the eighth; chars after the eighth are
        // ignored.
        String bazi = chart.getBazi();
        starDizhi1.setText(String.valueOf(bazi.charAt(0)));
        starDizhi2.setText(String.valueOf(bazi.charAt(1)));
        starDizhi3.setText(String.valueOf(bazi.charAt(2)));
        starDizhi4.setText(String.valueOf(bazi.charAt(3)));
        starDizhi5.setText(String.valueOf(bazi.charAt(4)));
        starDizhi6.setText(String.valueOf(bazi.charAt(5)));
        starDizhi7.setText(String.valueOf(bazi.charAt(6)));
        starDizhi8.setText(String.valueOf(bazi.charAt(7)));
    }

    private void bindPalace(String palaceName, String[] stars, int index) {
        // The first star is used when there is at least one. The second is used only when there
        // are exactly two, so a list of three leaves the L label blank.
        String starR = "";
        if (stars.length >= 1) {
            starR = stars[0];
        }

        String starL = "";
        if (stars.length == 2) {
            starL = stars[1];
        }

        String starRtxt = "";
        String starLtxt = "";
        // Each non-empty star name is cut to its first two chars, so "ABCD" shows "AB"; a one-char
        // name makes substring throw.
        if (!TextUtils.isEmpty(starR)) {
            starRtxt = starR.substring(0, 2);
        }
        if (!TextUtils.isEmpty(starL)) {
            starLtxt = starL.substring(0, 2);
        }

        // All three views of the chosen slot are always written, even with empty strings, so an
        // earlier bind of that slot is cleared. An index outside 1 to 12 changes nothing.
        switch (index) {
            case 1 :
                palace1.setText(palaceName);
                star1R.setText(starRtxt);
                star1L.setText(starLtxt);
                break;
            case 2 :
                palace2.setText(palaceName);
                star2R.setText(starRtxt);
                star2L.setText(starLtxt);
                break;
            case 3 :
                palace3.setText(palaceName);
                star3R.setText(starRtxt);
                star3L.setText(starLtxt);
                break;
            case 4 :
                palace4.setText(palaceName);
                star4R.setText(starRtxt);
                star4L.setText(starLtxt);
                break;
            case 5 :
                palace5.setText(palaceName);
                star5R.setText(starRtxt);
                star5L.setText(starLtxt);
                break;
            case 6 :
                palace6.setText(palaceName);
                star6R.setText(starRtxt);
                star6L.setText(starLtxt);
                break;
            case 7 :
                palace7.setText(palaceName);
                star7R.setText(starRtxt);
                star7L.setText(starLtxt);
                break;
            case 8 :
                palace8.setText(palaceName);
                star8R.setText(starRtxt);
                star8L.setText(starLtxt);
                break;
            case 9 :
                palace9.setText(palaceName);
                star9R.setText(starRtxt);
                star9L.setText(starLtxt);
                break;
            case 10 :
                palace10.setText(palaceName);
                star10R.setText(starRtxt);
                star10L.setText(starLtxt);
                break;
            case 11 :
                palace11.setText(palaceName);
                star11R.setText(starRtxt);
                star11L.setText(starLtxt);
                break;
            case 12 :
                palace12.setText(palaceName);
                star12R.setText(starRtxt);
                star12L.setText(starLtxt);
                break;
        }
    }

    @Override
    public void showStarError(String msg) {
        // When SystemFacade.isOnInternet reports no connection, a fixed network message replaces
        // the one passed in, so offline errors always read the same.
        if(!SystemFacade.isOnInternet(this)) {
            showToast("网络连接失败,请确认网络状态!");
        } else {
            showToast(msg);
        }
    }

    @OnClick(R.id.btn)
    public void onViewClicked() {
        // setResult comes before finish so the caller receives 100. The lines after finish still
        // run, because finish does not end this method.
        setResult(100);
        finish();
        starStarLeft.clearAnimation();
        starStarRight.clearAnimation();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Runs for every key, not just back, and sets the result before super handles the key, so
        // a back press that finishes the screen reports 100.
        setResult(100);
        starStarLeft.clearAnimation();
        starStarRight.clearAnimation();
        return super.onKeyDown(keyCode, event);
    }

    private void showHoroscopes() {
        // The circles are made VISIBLE first, because an alpha animation alone does not show a
        // hidden view.
        horoscope1.setVisibility(View.VISIBLE);
        horoscope2.setVisibility(View.VISIBLE);
        horoscope3.setVisibility(View.VISIBLE);
        horoscope4.setVisibility(View.VISIBLE);
        horoscope5.setVisibility(View.VISIBLE);
        horoscope6.setVisibility(View.VISIBLE);
        horoscope7.setVisibility(View.VISIBLE);
        horoscope8.setVisibility(View.VISIBLE);
        horoscope9.setVisibility(View.VISIBLE);
        horoscope10.setVisibility(View.VISIBLE);
        horoscope11.setVisibility(View.VISIBLE);
        horoscope12.setVisibility(View.VISIBLE);

        // Each circle fades from 0 to 0.8 alpha over 3000 ms, so it stays slightly transparent;
        // all twelve start together and run in parallel.
        ObjectAnimator
                .ofFloat(horoscope1, "alpha", 0.0F, 0.8F)
                .setDuration(3000)
                .start();

        ObjectAnimator
                .ofFloat(horoscope2, "alpha", 0.0F, 0.8F)
                .setDuration(3000)
                .start();

        ObjectAnimator
                .ofFloat(horoscope3, "alpha", 0.0F, 0.8F)
                .setDuration(3000)
                .start();

        ObjectAnimator
                .ofFloat(horoscope4, "alpha", 0.0F, 0.8F)
                .setDuration(3000)
                .start();

        ObjectAnimator
                .ofFloat(horoscope5, "alpha", 0.0F, 0.8F)
                .setDuration(3000)
                .start();

        ObjectAnimator
                .ofFloat(horoscope6, "alpha", 0.0F, 0.8F)
                .setDuration(3000)
                .start();

        ObjectAnimator
                .ofFloat(horoscope7, "alpha", 0.0F, 0.8F)
                .setDuration(3000)
                .start();

        ObjectAnimator
                .ofFloat(horoscope8, "alpha", 0.0F, 0.8F)
                .setDuration(3000)
                .start();

        ObjectAnimator
                .ofFloat(horoscope9, "alpha", 0.0F, 0.8F)
                .setDuration(3000)
                .start();

        ObjectAnimator
                .ofFloat(horoscope10, "alpha", 0.0F, 0.8F)
                .setDuration(3000)
                .start();

        ObjectAnimator
                .ofFloat(horoscope11, "alpha", 0.0F, 0.8F)
                .setDuration(3000)
                .start();

        ObjectAnimator
                .ofFloat(horoscope12, "alpha", 0.0F, 0.8F)
                .setDuration(3000)
                .start();
    }
}
