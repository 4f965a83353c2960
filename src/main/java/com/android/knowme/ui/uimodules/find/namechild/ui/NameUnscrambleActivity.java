/*
 * Shows the result of testing a child's name. loadData reads the name, sex and time from the
 * starting intent, fills a fixed list of five naming tips and shows a loading view over the scroll
 * area. It then asks the presenter to unscramble the name. The presenter answers through
 * showUnscramble or showUnscrambleResult. A state of "1" fills the views with the bazi, an element
 * sentence, meanings, the lunar date and five element bars; any other answer shows an error whose
 * retry resends the same request. Tapping the card passes the same extras on to
 * NameLibraryActivity.
 */
package com.android.knowme.ui.uimodules.find.namechild.ui;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Build;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.knowme.R;
import com.android.knowme.data.ApiContracts;
import com.android.knowme.data.entity.name.NameExplainEntity;
import com.android.knowme.data.entity.name.NameUnscramEntity;
import com.android.knowme.ui.uimodules.find.namechild.adapter.NameExplainTwoAdapter;
import com.android.knowme.ui.uimodules.find.namechild.presenter.NameUnscramPresenterImpl;
import com.android.knowme.utils.SystemUtils;
import com.android.loadingview.LoadingView;
import com.android.mymvp.base.BaseMvpActivity;
import com.android.utils.system.ImmersionModeUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * desc: 测名的结果
 */
@RequiresApi(api = Build.VERSION_CODES.M)
public class NameUnscrambleActivity extends BaseMvpActivity implements ApiContracts.NameContracts.NameUnscrambleView {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.imageView72)
    ImageView imageView72;
    /**
     * mTxtName and txt_sec show the first and second characters of the name; for a one-character
     * name txt_sec and imageView72 are hidden.
     */
    @BindView(R.id.textView100)
    TextView  mTxtName;
    @BindView(R.id.txt_sec)
    TextView txt_sec;
    @BindView(R.id.txt_sex)
    TextView txt_sex;
    /**
     * mTxtYear through mTxtHour each receive one two-character slice of the result's bazi string.
     */
    @BindView(R.id.textView115)
    TextView  mTxtYear;
    @BindView(R.id.textView116)
    TextView  mTxtMonth;
    @BindView(R.id.textView117)
    TextView  mTxtDay;
    @BindView(R.id.textView118)
    TextView  mTxtHour;

    /**
     * Receives the HTML sentence built in showUnscramble, with its element characters colored by
     * colorWuxing.
     */
    @BindView(R.id.textView119)
    TextView txt_rich;

    @BindView(R.id.textView122)
    TextView mTxtFace;
    @BindView(R.id.txt_mean)
    TextView mTxtmean;

    @BindView(R.id.txt_yd)
    TextView mTxtYd;

    @BindView(R.id.textView126)
    TextView mTxtZx;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    /**
     * The five bars are set from getJin, getMu, getShui, getHuo and getTu, each scaled by 60.
     */
    @BindView(R.id.progress_jin)
    ProgressBar   jinProgress;
    @BindView(R.id.progress_mu)
    ProgressBar   mupProgress;
    @BindView(R.id.progress_shui)
    ProgressBar   shuiProgress;
    @BindView(R.id.progress_huo)
    ProgressBar   huoProgress;
    @BindView(R.id.progress_tu)
    ProgressBar   tuProgress;
    @BindView(R.id.rvList)
    RecyclerView  rvList;
    @BindView(R.id.textView108)
    TextView  txt_qiankun;
    @BindView(R.id.txt_birthday)
    TextView mTxtbirthday;

    /**
     * Created with no data in initPickerViews; loadData later gives it explainList.
     */
    NameExplainTwoAdapter adapter;
    /**
     * name, time and sex are stored by loadData and reused by both retry listeners and the card
     * click.
     */
    private String name;
    private String time;
    private String sex;

    /**
     * Filled with fixed naming tips in loadData and handed to the adapter; it never comes from the
     * server.
     */
    private  List<NameExplainEntity> explainList;
    /**
     * Each call builds a new presenter through createPresenter rather than returning a cached one.
     */
    @Override
    public ApiContracts.NameContracts.NameUnscramblePresenter getPresenter() {
        return createPresenter();
    }

    /**
     * Shows message with a retry icon in place of the result.
     */
    @Override
    public void showUnscrambleResult(final String message) {
        showErrorWithRetryIcon(message, new LoadingView.OnRetryListener() {
            @Override
            public void onRetry() {
                // The retry shows loading mode 2 again and rebuilds the same request as loadData
                // from the stored fields, with ":00" appended to time.
                showLoadingMode(2);
                ((ApiContracts.NameContracts.NameUnscramblePresenter) presenter).unscrambleName(name, time+":00", sex);

            }
        }, R.drawable.ic_no_net);
    }

    @Override
    public void showUnscrambleStatus(String  status) {
    }

    /**
     * Only a state of exactly "1" counts as success; any other state shows getMsg with the same
     * retry as showUnscrambleResult.
     */
    @Override
    public void showUnscramble(NameUnscramEntity nameUnscramEntity) {
        if(nameUnscramEntity.getState().equals("1")){
            // Removes the loading view that loadData placed over the scroll area before the
            // content is filled in.
            hideLoading();
            String bazi = nameUnscramEntity.getBazi();
            // The four substrings cut the first eight characters of bazi into pairs: a bazi
            // ABCDEFGH shows AB, CD, EF and GH. Characters after the eighth are not shown.
            mTxtYear.setText(bazi.substring(0,2));
            mTxtMonth.setText(bazi.substring(2,4));
            mTxtDay.setText(bazi.substring(4,6));
            mTxtHour.setText(bazi.substring(6,8));

            String usegod = nameUnscramEntity.getUsegod();
            // The first character of usegod becomes substr1 and the second becomes substr2; both
            // are wrapped in a color tag before use.
            String substring = usegod.substring(0, 1);
            String substring1 = usegod.substring(1, 2);

            String substr1 = colorWuxing(substring);
            String substr2 = colorWuxing(substring1);
            // The sentence names the day element from getDat, then substr1 as 用神 and substr2 as
            // 喜神. It repeats both as the key attributes for choosing a name.
            String sb="综合此命局，日主为“"+colorWuxing(nameUnscramEntity.getDat())+"”属性，用神为“" +substr1 +
                    "”，喜神为”" +substr2 +"“，此喜用神既可以抑制命中过强的属性，也可以帮扶命中失衡的属性。所以我们在选名字时，以“" +substr1+"”“"+substr2+"”属性的字作为取名字的关键，达到平衡五行命局的最佳效果。";
            // Html.fromHtml turns the font tags from colorWuxing into colored text; setting sb
            // directly would show the tags literally.
            txt_rich.setText(Html.fromHtml(sb));
            // The face and meaning lines both come from the result's leftMap: key_word and means.
            mTxtFace.setText(nameUnscramEntity.getLeftMap().getKey_word());
            mTxtmean.setText(nameUnscramEntity.getLeftMap().getMeans());
            mTxtYd.setText(nameUnscramEntity.getYd());
            mTxtZx.setText(nameUnscramEntity.getZx());

            mTxtbirthday.setText(nameUnscramEntity.getLunarDate());
            //五行占比
            int jin = (int) (nameUnscramEntity.getJin() * 60);
            // The int cast truncates toward zero: a ratio of 0.25 gives 15, and 0.33 gives 19.8,
            // which becomes 19.
            int mu = (int) (nameUnscramEntity.getMu() * 60);
            int shui = (int) (nameUnscramEntity.getShui() * 60);
            int huo = (int) (nameUnscramEntity.getHuo() * 60);
            int tu = (int) (nameUnscramEntity.getTu() * 60);

            //金木水火土
            jinProgress.setProgress(jin);
            // The bars jump straight to their values with setProgress.
            mupProgress.setProgress(mu);
            shuiProgress.setProgress(shui);
            huoProgress.setProgress(huo);
            tuProgress.setProgress(tu);


        }else {
            showErrorWithRetryIcon(nameUnscramEntity.getMsg(), new LoadingView.OnRetryListener() {
                @Override
                public void onRetry() {
                    showLoadingMode(2);
                    ((ApiContracts.NameContracts.NameUnscramblePresenter) presenter).unscrambleName(name, time+":00", sex);

                }
            }, R.drawable.ic_no_net);
        }
    }

    /**
     * Wraps one of the five element characters 火, 水, 木, 金 or 土 in a font tag with that element's
     * color. Any other input returns null.
     */
    private String colorWuxing(String substring) {
        String substr = null;
        switch (substring) {
            case "火":
                substr = "<font color='#E6988E'>" + substring + "</font>";
                break;
            case "水":
                substr = "<font color='#90C4D4'>" + substring + "</font>";
                break;
            case "木":
                substr = "<font color='#9DC294'>" + substring + "</font>";
                break;
            case "金":
                substr = "<font color='#EBBB79'>" + substring + "</font>";
                break;
            case "土":
                substr = "<font color='#A78F80'>" + substring + "</font>";
                break;
        }
        return substr;
    }

    @Override
    protected void initViews() {
        super.initViews();
        ImmersionModeUtil.setStatusBar(this, false);
        toolbar.setPadding(toolbar.getPaddingLeft(), SystemUtils.getStateBar2(getContext()), toolbar.getPaddingRight(), toolbar.getPaddingBottom());
        // The list is set up here because the adapter must exist before loadData calls setNewData
        // on it.
        initPickerViews();
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void loadData() {

        // The five tips are fixed text and are set on the adapter before the intent is read, so
        // they do not depend on the request.
        explainList = new ArrayList<>();
        NameExplainEntity nameExplainEntity = new NameExplainEntity();
        nameExplainEntity.setTitle("选取好听好读好写的名字");
        NameExplainEntity nameExplainEntity1 = new NameExplainEntity();
        nameExplainEntity1.setTitle("选取带有吉祥寓意的名字，让名字体现出父母对孩子的寄托");
        NameExplainEntity nameExplainEntity2 = new NameExplainEntity();
        nameExplainEntity2.setTitle("选取带有思想内涵和符合时代特性的名字体现一个人良好的思想面貌和品行");
        NameExplainEntity nameExplainEntity3 = new NameExplainEntity();
        nameExplainEntity3.setTitle("选取具有中华传统文化内涵的名字，体现出家庭的修养和学识");
        NameExplainEntity nameExplainEntity4 = new NameExplainEntity();
        nameExplainEntity4.setTitle("选取具有好的心理暗示作用的名字，让名字的旺运效果更好");
        explainList.add(nameExplainEntity);
        explainList.add(nameExplainEntity1);
        explainList.add(nameExplainEntity2);
        explainList.add(nameExplainEntity3);
        explainList.add(nameExplainEntity4);
        adapter.setNewData(explainList);
        // name, sex and time come only from the starting intent; nothing else on this page sets
        // them.
        Intent intent = getIntent();
        name = intent.getStringExtra("name");
        sex = intent.getStringExtra("sex");
        time = intent.getStringExtra("time");
        // sex "1" shows male and 乾; any other value shows female and 坤.
        if(sex.equals("1")){
            txt_sex.setText("性别：男");
            txt_qiankun.setText("乾");
        }else {
            txt_sex.setText("性别：女");
            txt_qiankun.setText("坤");
        }
        // The loading view covers the scroll area while the request runs, and showUnscramble replaces
        // it with the content.
        setLoadingBackgroundColorName("#EBEBEB",nestedScrollView);
        // Loading mode 2 is shown just before the request goes out; the request gets time with
        // ":00" appended, while the time field keeps the intent's value.
        showLoadingMode(2);
        ((ApiContracts.NameContracts.NameUnscramblePresenter) presenter).unscrambleName(name,time+":00",sex);
        // A name longer than one character shows only its first two characters, split over two
        // views: a three-character name loses its third. A one-character name is shown whole, and
        // the second character's views are hidden.
        if (name.length() > 1) {
            mTxtName.setText(name.substring(0, 1));
            txt_sec.setText(name.substring(1, 2));
        }else{
            txt_sec.setVisibility(View.GONE);
            imageView72.setVisibility(View.GONE);
            mTxtName.setText(name);
        }
    }
    /**
     * Forwards the stored name, time and sex as extras, so NameLibraryActivity gets time without
     * the ":00" added for the request.
     */
    @OnClick({R.id.cardView})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cardView:
                    Intent intent = new Intent();
                    intent.putExtra("name", name);
                    intent.putExtra("time",time);
                    intent.putExtra("sex",sex);
                    startActivity(NameLibraryActivity.class, intent);

                break;
        }
    }

    private void initPickerViews() {

        // LinearLayoutManager lays the tips out in a vertical list by default.
        rvList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        adapter = new NameExplainTwoAdapter(R.layout.name_explain_item, null);
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });

        // View.setOnScrollChangeListener exists only from API 23, which the class-level
        // RequiresApi(M) covers. This listener only logs scrollY and oldScrollY.
        nestedScrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
               Log.d("tagtest", "scrollY=" + scrollY+"oldScrollY=="+oldScrollY);
            }
        });
    }

    @Override
    public void showUnscrambleError(String message) {

    }

    public ApiContracts.NameContracts.NameUnscramblePresenter createPresenter() {
        return new NameUnscramPresenterImpl();
    }

    private void animateProgress(ProgressBar progressBar, int target) {
        ValueAnimator animator = ValueAnimator.ofInt(0, target).setDuration(5000);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                progressBar.setProgress(value);
            }
        });
        animator.start();
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_name_unscramble;
    }

}
