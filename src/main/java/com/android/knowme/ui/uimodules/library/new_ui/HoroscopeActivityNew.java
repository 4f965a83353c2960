/*
 * Shows a three-stage loading animation while a presenter fetches a natal chart, then fills in the
 * chart header and twelve palace slots. initViews builds three spin animators and starts the first
 * timed progress task. Each task reposts itself every 50 ms until its own bar reaches 100, then
 * hands off to the next: stage one also fades in the twelve horoscope views, and stage three hides
 * the loading group and shows the button. Meanwhile loadData asks the presenter for the chart id
 * from the intent, and the presenter calls back showStarInfo or showStarError. Leaving by the
 * button or any key reports result code 100.
 */
package com.android.knowme.ui.uimodules.library.new_ui;

import android.animation.ObjectAnimator;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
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
import com.android.knowme.widgets.CircleRelativeLayout;
import com.android.mymvp.base.BaseMvpActivity;
import com.android.mymvp.base.api.MvpView;
import com.android.utils.system.ImmersionModeUtil;

import java.util.List;

/**
 * Acts as the LibraryStarView of the MVP contract: the presenter pushes either a GetStar result or
 * an error string into it, and the view binds the result into the many ButterKnife-bound widgets
 * below.
 */
public class HoroscopeActivityNew extends BaseMvpActivity implements ApiContracts.LibraryContracts.LibraryStarView {

    @BindView(R.id.star_name)
    TextView starName;
    @BindView(R.id.star_yp)
    TextView starYp;
    @BindView(R.id.textview18)
    TextView textview18;
    @BindView(R.id.star_date)
    TextView starDate;
    @BindView(R.id.star_birthday)
    TextView starBirthday;
    @BindView(R.id.star_master)
    TextView starMaster;
    @BindView(R.id.star_owner)
    TextView starOwner;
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
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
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
    @BindView(R.id.group)
    Group group;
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
    @BindView(R.id.btn)
    TextView btn;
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
    /**
     * Built together in initViews, which runs before any progress task fires. The first starts
     * there; each later one is started by the task before it. Each turns its icon to 720 degrees
     * over one second and runs once.
     */
    private ObjectAnimator rotateAnimator1;
    private ObjectAnimator rotateAnimator2;
    private ObjectAnimator rotateAnimator3;


    /**
     * Drives stage one. The counter lives inside the anonymous Runnable, so it keeps its value
     * across reposts. The task posts itself again through the field, which is already assigned by
     * the time it runs. Twenty ticks of 5 take progress from 0 to 100, and the 21st run takes the
     * else branch, so each stage lasts about 21 × 50 ms ≈ 1.05 s.
     */
    private Runnable progressTask1 = new Runnable() {
        int progress = 0;

        @Override
        public void run() {
            if (progress < 100) {
                progress += 5;
                pro1.setProgress(progress);
                // The overall bar is shared by all three tasks. Each tick adds 5 to it, so the
                // three stages together add 60 (3 × 20 × 5) to whatever it started at.
                progressBar.setProgress(progressBar.getProgress() + 5);
                pro1.postDelayed(progressTask1, 50); // 继续更新进度条
            } else {
                // Reveals the horoscope slots as soon as stage one ends, whether or not the chart
                // data has arrived yet.
                showHoroscopes();
                rotateAnimator1.cancel();
                img1.clearAnimation();
                img1.setImageDrawable(getResources().getDrawable(R.drawable.ic_ok));
                img2.setImageDrawable(getResources().getDrawable(R.drawable.ic_buffer));
                // Stage two begins only here. The tick chain and the spin are started together, so
                // the buffer icon turns while pro2 fills.
                rotateAnimator2.start();
                pro2.postDelayed(progressTask2, 50); // 继续更新进度条
            }
        }
    };
    /**
     * Same tick logic as stage one, with its own counter and bar. Its completion branch marks img2
     * done and starts stage three.
     */
    private Runnable progressTask2 = new Runnable() {
        int progress = 0;

        @Override
        public void run() {
            if (progress < 100) {
                progress += 5;
                pro2.setProgress(progress);
                progressBar.setProgress(progressBar.getProgress() + 5);
                pro2.postDelayed(progressTask2, 50); // 继续更新进度条
            } else {
                // 进度条达到100%时的操作
                rotateAnimator2.cancel();
                img2.clearAnimation();
                img2.setImageDrawable(getResources().getDrawable(R.drawable.ic_ok));
                img3.setImageDrawable(getResources().getDrawable(R.drawable.ic_buffer));
                rotateAnimator3.start();
                pro3.postDelayed(progressTask3, 50); // 继续更新进度条
            }
        }
    };
    /**
     * Final stage. Its completion branch posts nothing more, so the timed chain stops here.
     */
    private Runnable progressTask3 = new Runnable() {
        int progress = 0;

        @Override
        public void run() {
            if (progress < 100) {
                progress += 5;
                pro3.setProgress(progress);
                progressBar.setProgress(progressBar.getProgress() + 5);
                pro3.postDelayed(progressTask3, 50); // 继续更新进度条
            } else {
                // 进度条达到100%时的操作
                group.setVisibility(View.GONE);
                rotateAnimator3.cancel();
                img3.clearAnimation();
                img3.setImageDrawable(getResources().getDrawable(R.drawable.ic_ok));
                // The button appears only after all three stages finish, and it is the visible way
                // to leave with the result.
                btn.setVisibility(View.VISIBLE);
            }
        }
    };

    /**
     * Each call returns a new StarPresenter made by createPresenter. How many times it is called
     * depends on the base activity.
     */
    @Override
    public ApiContracts.LibraryContracts.LibraryStarPresenter getPresenter() {
        return createPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_horoscope_new;
    }

    /**
     * The first tick is delayed 50 ms, and the three animators are assigned synchronously before
     * that delay ends. This ordering ensures that rotateAnimator2 and rotateAnimator3 exist when
     * the tasks start them.
     */
    @Override
    protected void initViews() {
        ImmersionModeUtil.setStatusBar(this, false);
        pro1.postDelayed(progressTask1, 50); // 启动进度条的更新
        rotateAnimator1 = ObjectAnimator.ofFloat(img1, "rotation", 720f).setDuration(1000);
        rotateAnimator1.start();
        rotateAnimator2 = ObjectAnimator.ofFloat(img2, "rotation", 720f).setDuration(1000);
        rotateAnimator3 = ObjectAnimator.ofFloat(img3, "rotation", 720f).setDuration(1000);
        ImmersionModeUtil.setStatusBar(this, false);
    }

    @Override
    protected void loadData() {
        // If the intent has no extra, the id is 0. It is then sent as the string "0" rather than
        // skipped.
        int natalChartId = getIntent().getIntExtra("natalChartId", 0);
        ((ApiContracts.LibraryContracts.LibraryStarPresenter) presenter).loadStar(natalChartId + "");
    }


    public ApiContracts.LibraryContracts.LibraryStarPresenter createPresenter() {
        return new StarPresenter();
    }

    /**
     * Presenter success callback. It runs independently of the progress animation, so the data may
     * appear before or after the slots become visible.
     */
    @Override
    public void showStarInfo(GetStar getStar) {
        bindStar(getStar);
    }

    /**
     * The header is bound first, then the palaces. An exception in bindChart would stop the
     * palaces from being filled.
     */
    private void bindStar(GetStar getStar) {
        bindChart(getStar);
        bindPalaces(getStar);
    }

    /**
     * Each palace entry is placed by its earthly-branch string, not by its position in the list.
     * Entries with an unknown branch are skipped. If two entries share a branch, the later one
     * overwrites the earlier one's slot. A slot with no matching entry keeps its layout text.
     */
    private void bindPalaces(GetStar getStar) {
        List<GetStar.PalaceMapBeanX> palaceMap = getStar.getPalaceMap();
        for (int i = 0; i < palaceMap.size(); i++) {
            GetStar.PalaceMapBeanX palaceMapBeanX = palaceMap.get(i);
            String dizhi = palaceMapBeanX.getDizhi();
            String name1 = palaceMapBeanX.getName();
            String masterStar = palaceMapBeanX.getMasterStar();
            // For example, "AAxx,BByy" splits into two names. An empty string splits into one
            // empty element, which leaves both star views blank.
            String[] split = masterStar.split(",");
            // The twelve branches map in their traditional order to slots 1 through 12, from 子 to
            // 亥.
            switch (dizhi) {
                case "子":
                    bindPalace(name1, split, 1);
                    break;
                case "丑":
                    bindPalace(name1, split, 2);
                    break;
                case "寅":
                    bindPalace(name1, split, 3);
                    break;
                case "卯":
                    bindPalace(name1, split, 4);
                    break;
                case "辰":
                    bindPalace(name1, split, 5);
                    break;
                case "巳":
                    bindPalace(name1, split, 6);
                    break;
                case "午":
                    bindPalace(name1, split, 7);
                    break;
                case "未":
                    bindPalace(name1, split, 8);
                    break;
                case "申":
                    bindPalace(name1, split, 9);
                    break;
                case "酉":
                    bindPalace(name1, split, 10);
                    break;
                case "戌":
                    bindPalace(name1, split, 11);
                    break;
                case "亥":
                    bindPalace(name1, split, 12);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Fills the header from the chart part of the response. The yin/yang value and the pattern are
     * joined by two spaces, so "A" and "B" show as "A  B".
     */
    private void bindChart(GetStar getStar) {
        GetStar.ChartBean chart = getStar.getChart();
        String name = chart.getName();
        String yinOryang = chart.getYinOryang();
        String pattern = chart.getPattern();
        StringBuffer yp = new StringBuffer();
        yp.append(yinOryang).append("  ").append(pattern);
        starName.setText(name);
        starYp.setText(yp);
        String sex = getStar.getChart().getSex();
        // Only the two listed values change the label. Any other value leaves the label's layout
        // text in place.
        if (sex.equals("男")) {
            textview18.setText("乾造:");
        } else if (sex.equals("女")) {
            textview18.setText("坤造:");
        }
        String date = chart.getDate();
        starDate.setText(date);
        String birthday = chart.getBirthday();
        starBirthday.setText(birthday);
        String master = chart.getMaster();
        starMaster.setText(master);
        String owner = chart.getOwner();
        starOwner.setText(owner);
        // The bazi string is shown one character per view. It must have at least eight characters,
        // and anything after the eighth is not shown.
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

    /**
     * widthDout selects slot 1–12. Any other value matches no case, so nothing is set. The first
     * two characters of the first star go to the R view and those of the second to the L view;
     * each view is blank when its star is absent or empty.
     */
    private void bindPalace(String name1, String[] split, int widthDout) {
        String s1 = "";
        String s2 = "";
        String s4 = "";
        String s3 = "";
        if (split.length >= 1) {
            s1 = split[0];
        }
        // The second star is read only when the split gives exactly two items. With three or more,
        // only the first is shown. For "AAx,BBy,CCz", s3 is "AA" and s4 stays "".
        if (split.length == 2) {
            s2 = split[1];
        }
        if (!TextUtils.isEmpty(s1)) {
            s3 = s1.substring(0, 2);
        }
        if (!TextUtils.isEmpty(s2)) {
            s4 = s2.substring(0, 2);
        }
        switch (widthDout) {
            case 12:
                palace12.setText(name1);
                star12R.setText(s3);
                star12L.setText(s4);
                break;
            case 11:
                palace11.setText(name1);
                star11R.setText(s3);
                star11L.setText(s4);
                break;
            case 10:
                palace10.setText(name1);
                star10R.setText(s3);
                star10L.setText(s4);
                break;
            case 9:
                palace9.setText(name1);
                star9R.setText(s3);
                star9L.setText(s4);
                break;
            case 8:
                palace8.setText(name1);
                star8R.setText(s3);
                star8L.setText(s4);
                break;
            case 7:
                palace7.setText(name1);
                star7R.setText(s3);
                star7L.setText(s4);
                break;
            case 6:
                palace6.setText(name1);
                star6R.setText(s3);
                star6L.setText(s4);
                break;
            case 5:
                palace5.setText(name1);
                star5R.setText(s3);
                star5L.setText(s4);
                break;
            case 4:
                palace4.setText(name1);
                star4R.setText(s3);
                star4L.setText(s4);
                break;
            case 3:
                palace3.setText(name1);
                star3R.setText(s3);
                star3L.setText(s4);
                break;
            case 2:
                palace2.setText(name1);
                star2R.setText(s3);
                star2L.setText(s4);
                break;
            case 1:
                palace1.setText(name1);
                star1R.setText(s3);
                star1L.setText(s4);
                break;

        }
    }

    /**
     * Presenter failure callback. The error text is shown as a toast, and the loading animation
     * keeps running unchanged.
     */
    @Override
    public void showStarError(String error) {
        showToast(error);

    }


    /**
     * Sets result code 100 before finishing, so the caller receives it in its result callback.
     */
    @OnClick(R.id.btn)
    public void onViewClicked() {
        setResult(100);
        finish();
    }

    /**
     * Every key press, including back, sets result 100 before the default handling. As a result,
     * leaving with the back key reports the same code as the button.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        setResult(100);
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Makes all twelve slots visible, then fades each one from alpha 0 to 1 over three seconds.
     * All twelve animators start in the same call, so they fade together. The alpha starts at 0,
     * so the views do not flash at full opacity before fading in.
     */
    private void showHoroscopes() {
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
        ObjectAnimator alphaAnimator1 = ObjectAnimator.ofFloat(horoscope1, "alpha", 0f, 1f);
        alphaAnimator1.setDuration(3000); // 设置动画时长为3秒
        alphaAnimator1.start();
        ObjectAnimator alphaAnimator2 = ObjectAnimator.ofFloat(horoscope2, "alpha", 0f, 1f);
        alphaAnimator2.setDuration(3000); // 设置动画时长为3秒
        alphaAnimator2.start();
        ObjectAnimator alphaAnimator3 = ObjectAnimator.ofFloat(horoscope3, "alpha", 0f, 1f);
        alphaAnimator3.setDuration(3000); // 设置动画时长为3秒
        alphaAnimator3.start();
        ObjectAnimator alphaAnimator4 = ObjectAnimator.ofFloat(horoscope4, "alpha", 0f, 1f);
        alphaAnimator4.setDuration(3000); // 设置动画时长为3秒
        alphaAnimator4.start();
        ObjectAnimator alphaAnimator5 = ObjectAnimator.ofFloat(horoscope5, "alpha", 0f, 1f);
        alphaAnimator5.setDuration(3000); // 设置动画时长为3秒
        alphaAnimator5.start();
        ObjectAnimator alphaAnimator6 = ObjectAnimator.ofFloat(horoscope6, "alpha", 0f, 1f);
        alphaAnimator6.setDuration(3000); // 设置动画时长为3秒
        alphaAnimator6.start();
        ObjectAnimator alphaAnimator7 = ObjectAnimator.ofFloat(horoscope7, "alpha", 0f, 1f);
        alphaAnimator7.setDuration(3000); // 设置动画时长为3秒
        alphaAnimator7.start();
        ObjectAnimator alphaAnimator8 = ObjectAnimator.ofFloat(horoscope8, "alpha", 0f, 1f);
        alphaAnimator8.setDuration(3000); // 设置动画时长为3秒
        alphaAnimator8.start();
        ObjectAnimator alphaAnimator9 = ObjectAnimator.ofFloat(horoscope9, "alpha", 0f, 1f);
        alphaAnimator9.setDuration(3000); // 设置动画时长为3秒
        alphaAnimator9.start();
        ObjectAnimator alphaAnimator10 = ObjectAnimator.ofFloat(horoscope10, "alpha", 0f, 1f);
        alphaAnimator10.setDuration(3000); // 设置动画时长为3秒
        alphaAnimator10.start();
        ObjectAnimator alphaAnimator11 = ObjectAnimator.ofFloat(horoscope11, "alpha", 0f, 1f);
        alphaAnimator11.setDuration(3000); // 设置动画时长为3秒
        alphaAnimator11.start();
        ObjectAnimator alphaAnimator12 = ObjectAnimator.ofFloat(horoscope12, "alpha", 0f, 1f);
        alphaAnimator12.setDuration(3000); // 设置动画时长为3秒
        alphaAnimator12.start();
    }
}
