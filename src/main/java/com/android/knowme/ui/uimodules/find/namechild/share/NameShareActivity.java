/*
 * Builds a long scrolling report on one name, captures it as an image and shares that image to
 * WeChat Moments through the Umeng share listener, closing the screen when done. initViews
 * resolves the views, applies the asset font and fills the header from the intent extras. loadData
 * shows a loading state and requests five pages (types "0" to "4") for the same name id and stored
 * birthday. Each successful detail response fills whichever sections it carries through four
 * private setters and raises loadedCount. The fifth successful response schedules the capture and
 * share. A failed response, or any share outcome, finishes the activity.
 */
package com.android.knowme.ui.uimodules.find.namechild.share;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.android.knowme.R;
import com.android.knowme.data.ApiContracts;
import com.android.knowme.data.entity.name.NameDetailEntity;
import com.android.knowme.data.entity.name.NameListEntity;
import com.android.knowme.ui.uimodules.find.namechild.presenter.NameListPresenterImpl;
import com.android.knowme.utils.PrefHelper;
import com.android.knowme.utils.QRutil;
import com.android.knowme.utils.ShareUtil;
import com.android.mymvp.base.BaseMvpActivity;
import com.android.mymvp.base.api.MvpView;
import com.android.utils.context.AppclicationContextHelper;
import com.android.utils.file.BitmapUtil;
import com.android.utils.system.ImmersionModeUtil;
import com.android.utils.system.SystemFacade;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.text.DecimalFormat;

/**
 * 分享窗体
 */
public class NameShareActivity extends BaseMvpActivity implements ApiContracts.NameContracts.NameListView {
    TextView lunarDateText;
    ProgressBar jinProgress;
    ProgressBar muProgress;
    ProgressBar shuiProgress;
    ProgressBar huoProgress;
    ProgressBar tuProgress;
    TextView jinText;
    TextView muText;
    TextView shuiText;
    TextView huoText;
    TextView tuText;
    TextView percentText;
    TextView heavenStrokesText;
    TextView manStrokesText;
    TextView landStrokesText;
    TextView outerStrokesText;
    TextView totalStrokesText;
    TextView heavenJxText;
    TextView manJxText;
    TextView landJxText;
    TextView outerJxText;
    TextView totalJxText;
    TextView heavenMeanText;
    TextView manMeanText;
    TextView landMeanText;
    TextView outerMeanText;
    TextView strongTitle;
    TextView totalMeanText;
    ImageView wuxingTopImage;
    ImageView wuxingLeftBottomImage;
    ImageView wuxingRightBottomImage;
    TextView scText;
    TextView godText;
    TextView scMeansText;
    TextView hexText;
    TextView hexMeanText;
    TextView hexSymbolicText;
    TextView hexPortraitText;
    ImageView wuImage;
    ImageView hexImage;
    /**
     * Name text read from the "name" intent extra; it is split into single characters for the
     * header slots and embedded in the sample sentences.
     */
    private String name;
    /**
     * Name id from the "nameid" extra; sent with every one of the five page requests in loadData.
     */
    private String nameId;
    /**
     * Birthday read from preferences in initViews and sent with each page request.
     */
    private String birthDay;
    TextView strongContent;
    TextView repairTitle;
    TextView repairContent;
    TextView demoText, firMoralText, secMoralText;
    /**
     * Included layout that holds the tone, structure and sample-sentence text views resolved in
     * initViews.
     */
    @BindView(R.id.in_fontmusic)
    View fontMusic;
    /**
     * Included header layout holding the score label and the four single-character name slots.
     */
    @BindView(R.id.in_fontmusic_top)
    View fontMusicTop;
    TextView tgText, qzText;
    @BindView(R.id.img_four)
    ImageView img_four;
    @BindView(R.id.img_one)
    ImageView img_one;
    @BindView(R.id.img_three)
    ImageView img_three;
    @BindView(R.id.img_two)
    ImageView img_two;
    TextView qzcText;
    TextView rgText, qzoneText, qzcOneText, dgText, qzThreeText, qzcThreeText;
    TextView zgText, qzFourText, qzcFourText, wgText, qzFiveText, qzcFiveText;
    /**
     * Included layout holding the hexagram texts and the two hexagram images filled by
     * setHexagramInfo.
     */
    @BindView(R.id.in_hexagram)
    View mHexagramView;
    //天干
    @BindView(R.id.txt_stems_five)
    TextView mStemsFive;
    @BindView(R.id.txt_stems_four)
    TextView mStemsFour;
    @BindView(R.id.txt_stems_one)
    TextView mStemsOne;
    @BindView(R.id.txt_stems_seven)
    TextView mStemsSeven;
    @BindView(R.id.txt_stems_sex)
    TextView mStemsSex;
    @BindView(R.id.txt_stems_three)
    TextView mStemsThree;
    @BindView(R.id.txt_stems_two)
    TextView mStemsTwo;
    @BindView(R.id.txt_stems_zero)
    TextView mStemsZero;
    //典籍解读
    @BindView(R.id.txt_book_name)
    TextView mTxtBookName;
    @BindView(R.id.textView43)
    TextView mTxtNameType;
    @BindView(R.id.txt_two_book)
    TextView mTxtTwoBook;
    @BindView(R.id.in_moral)
    View moralView;
    //三才配置法
    @BindView(R.id.in_pentameter)
    View pentameterView;
    //分享
    @BindView(R.id.share_content)
    ScrollView shareContent;
    @BindView(R.id.textView44)
    TextView textView44;
    @BindView(R.id.in_wood)
    View woodView;
    //字音
    TextView musicText, structureText, schoolText, lifeText,workText;
    TextView nameOneText, nameTwoText;
    /**
     * Counts successful detail responses; the share is started when it equals 5, which matches the
     * five requests made in loadData.
     */
    int loadedCount = 0;

    /**
     * Each call goes through createPresenter, so it builds a new NameListPresenterImpl instance
     * every time.
     */
    @Override
    public ApiContracts.NameContracts.NameListPresenter getPresenter() {
        return createPresenter();
    }

    @Override
    protected void initViews() {
        ImmersionModeUtil.setStatusBar(this,false);
        // The poetry views come from the moral layout; setPoetryInfo writes them and may hide the
        // second-name views.
        strongTitle = moralView.findViewById(R.id.txt_strong);
        strongContent = moralView.findViewById(R.id.txt_strong_content);
        repairTitle = moralView.findViewById(R.id.txt_repair);
        repairContent = moralView.findViewById(R.id.txt_repair_content);
        demoText = moralView.findViewById(R.id.txt_demo);
        firMoralText = moralView.findViewById(R.id.txt_firmoral);
        secMoralText = moralView.findViewById(R.id.txt_secmoral);

        // The tg/rg/dg/zg/wg labels and their qz (number) and qzc (introduction) partners belong
        // to the five grids; setStrokeInfo fills the qz and qzc views.
        tgText = pentameterView.findViewById(R.id.txt_tg);
        qzText = pentameterView.findViewById(R.id.txt_qz);
        qzcText = pentameterView.findViewById(R.id.txt_qzc);
        rgText = pentameterView.findViewById(R.id.txt_rg);
        qzoneText = pentameterView.findViewById(R.id.txt_qzone);
        qzcOneText = pentameterView.findViewById(R.id.txt_qzcone);
        dgText = pentameterView.findViewById(R.id.txt_dg);
        qzThreeText = pentameterView.findViewById(R.id.txt_qzthree);
        qzcThreeText = pentameterView.findViewById(R.id.txt_qzcthree);

        zgText = pentameterView.findViewById(R.id.txt_zg);
        qzFourText = pentameterView.findViewById(R.id.txt_qzfour);
        qzcFourText = pentameterView.findViewById(R.id.txt_qzcfour);
        wgText = pentameterView.findViewById(R.id.txt_wg);
        qzFiveText = pentameterView.findViewById(R.id.txt_qzfive);
        qzcFiveText = pentameterView.findViewById(R.id.txt_qzcfive);

        musicText = fontMusic.findViewById(R.id.txt_music);
        structureText = fontMusic.findViewById(R.id.txt_structure);
        schoolText = fontMusic.findViewById(R.id.txt_school);
        lifeText = fontMusic.findViewById(R.id.txt_life);
        workText = fontMusic.findViewById(R.id.txt_work);

        nameOneText = moralView.findViewById(R.id.txt_name_one);
        nameTwoText = moralView.findViewById(R.id.txt_name_two);

        // Element views: five progress bars, five score labels, the percent label and the
        // lunar-date label, all written by showNameListDetail and setElementInfo.
        lunarDateText = woodView.findViewById(R.id.lunarDate);
        jinProgress = woodView.findViewById(R.id.progress_jin);
        muProgress = woodView.findViewById(R.id.progress_mu);
        shuiProgress = woodView.findViewById(R.id.progress_shui);
        huoProgress = woodView.findViewById(R.id.progress_huo);
        tuProgress = woodView.findViewById(R.id.progress_tu);
        jinText = woodView.findViewById(R.id.txt_jin);
        muText = woodView.findViewById(R.id.txt_mu);
        shuiText = woodView.findViewById(R.id.txt_shui);
        huoText = woodView.findViewById(R.id.txt_huo);
        tuText = woodView.findViewById(R.id.txt_tu);
        percentText = woodView.findViewById(R.id.txt_percent);

        // Stroke-count, jx and meaning labels for the heaven, man, land, outer and total grids,
        // filled together in setStrokeInfo.
        heavenStrokesText = pentameterView.findViewById(R.id.textView36);
        manStrokesText = pentameterView.findViewById(R.id.txt_person);
        landStrokesText = pentameterView.findViewById(R.id.txt_land);
        outerStrokesText = pentameterView.findViewById(R.id.txt_out);
        totalStrokesText = pentameterView.findViewById(R.id.txt_total);

        heavenJxText = pentameterView.findViewById(R.id.txt_heven_jx);
        manJxText = pentameterView.findViewById(R.id.txt_man_jx);
        landJxText = pentameterView.findViewById(R.id.txt_land_jx);
        outerJxText = pentameterView.findViewById(R.id.txt_out_jx);
        totalJxText = pentameterView.findViewById(R.id.txt_total_jx);

        heavenMeanText = pentameterView.findViewById(R.id.txt_heaven_mean);
        manMeanText = pentameterView.findViewById(R.id.txt_man_mean);
        landMeanText = pentameterView.findViewById(R.id.txt_land_mean);
        outerMeanText = pentameterView.findViewById(R.id.txt_out_mean);
        totalMeanText = pentameterView.findViewById(R.id.txt_total_mean);

        // Three element images placed top, left-bottom and right-bottom; setStrokeInfo picks each
        // one from one character of the sc group.
        wuxingTopImage = pentameterView.findViewById(R.id.img_top);
        wuxingLeftBottomImage = pentameterView.findViewById(R.id.img_left_bottom);
        wuxingRightBottomImage = pentameterView.findViewById(R.id.imageView28);
        scText = pentameterView.findViewById(R.id.txt_sc);
        godText = pentameterView.findViewById(R.id.textView35);
        scMeansText = pentameterView.findViewById(R.id.txt_sc_means);

        // Hexagram views: four text labels plus the two images picked from the digits of the
        // positions value.
        hexText = mHexagramView.findViewById(R.id.txt_hex);
        hexMeanText = mHexagramView.findViewById(R.id.txt_hex_mean);
        hexSymbolicText = mHexagramView.findViewById(R.id.txt_hex_symbolic);
        hexPortraitText = mHexagramView.findViewById(R.id.txt_hex_portrait);
        wuImage = mHexagramView.findViewById(R.id.img_wu);
        hexImage = mHexagramView.findViewById(R.id.img_hex);

        // One Typeface is built from the bundled asset font and shared by the title, pentameter
        // and stem labels; Typeface.createFromAsset throws if the asset cannot be found.
        Typeface typeFace = Typeface.createFromAsset(AppclicationContextHelper.getApplicationContext().getAssets(), "xqjzt.ttf");
        mTxtNameType.setTypeface(typeFace);
        textView44.setTypeface(typeFace);
        strongTitle.setTypeface(typeFace);
        strongContent.setTypeface(typeFace);
        repairTitle.setTypeface(typeFace);
        repairContent.setTypeface(typeFace);
        tgText.setTypeface(typeFace);
        qzText.setTypeface(typeFace);
        qzcText.setTypeface(typeFace);
        rgText.setTypeface(typeFace);
        qzoneText.setTypeface(typeFace);
        qzcOneText.setTypeface(typeFace);
        dgText.setTypeface(typeFace);
        qzThreeText.setTypeface(typeFace);
        qzcThreeText.setTypeface(typeFace);
        zgText.setTypeface(typeFace);
        qzFourText.setTypeface(typeFace);
        qzcFourText.setTypeface(typeFace);
        qzcFourText.setTypeface(typeFace);
        wgText.setTypeface(typeFace);
        qzFiveText.setTypeface(typeFace);
        qzcFiveText.setTypeface(typeFace);
        mStemsZero.setTypeface(typeFace);
        mStemsOne.setTypeface(typeFace);
        mStemsTwo.setTypeface(typeFace);
        mStemsThree.setTypeface(typeFace);
        mStemsFour.setTypeface(typeFace);
        mStemsFive.setTypeface(typeFace);
        mStemsSex.setTypeface(typeFace);
        mStemsSeven.setTypeface(typeFace);

        QRutil.setQRcode2((ImageView) findViewById(R.id.share_qr_code));
        // The intent extras supply the name, the name id and a preformatted score string; the
        // score is shown as given, without parsing.
        name = getIntent().getStringExtra("name");
        nameId = getIntent().getStringExtra("nameid");
        birthDay = PrefHelper.getBirthDay(getApplicationContext());
        String nameScore = getIntent().getStringExtra("namescore");
        ((TextView) fontMusicTop.findViewById(R.id.name_score)).setText(nameScore);
        // Four header slots, one character each. A three-character name such as "王小明" fills the
        // first three slots and leaves the fourth with its layout text. The loop needs a non-null
        // name of at most four characters, since it indexes this array by character position.
        TextView[] nameTextViews = {
                ((TextView) fontMusicTop.findViewById(R.id.txt_font_one)),
                ((TextView) fontMusicTop.findViewById(R.id.txt_font_two)),
                ((TextView) fontMusicTop.findViewById(R.id.txt_font_three)),
                ((TextView) fontMusicTop.findViewById(R.id.txt_font_four))
        };
        for (int i = 0; i < (name.length()); i++) {
            nameTextViews[i].setText(name.charAt(i) + "");
        }
        // Three sample sentences (school, life, work) that embed the full name in quotes.
        schoolText.setText("学校:\"" + name + "\"同学，请你回答一下这个问题。");
        lifeText.setText("生活:\"" + name + "\"先生/女士，欢迎乘坐本次航班。");
        workText.setText("工作：这位是我们研究院\"" + name + "\"院长。");
    }

    @Override
    protected void loadData() {
        // The loading indicator stays up until the share starts (onStart) or a failed response
        // arrives. The five requests differ only in the page type "0" to "4", and their responses
        // are counted in showNameListDetail.
        showLoading();
        ((ApiContracts.NameContracts.NameListPresenter) presenter).loadNameListPage(nameId, "0", birthDay);
        ((ApiContracts.NameContracts.NameListPresenter) presenter).loadNameListPage(nameId, "1", birthDay);
        ((ApiContracts.NameContracts.NameListPresenter) presenter).loadNameListPage(nameId, "2", birthDay);
        ((ApiContracts.NameContracts.NameListPresenter) presenter).loadNameListPage(nameId, "3", birthDay);
        ((ApiContracts.NameContracts.NameListPresenter) presenter).loadNameListPage(nameId, "4", birthDay);
    }

    @Override
    protected boolean hasNoTitleBar() {
        // Returns false from the base-class hook about having no title bar.
        return false;
    }

    @Override
    protected void onRestart() {
        // Finishing on restart means the screen closes whenever it comes back from the stopped
        // state, for example after the user returns from the share target, rather than showing the
        // report again.
        super.onRestart();
        finish();
    }

    /**
     * Left empty: this screen only uses the detail callback, not list items.
     */
    @Override
    public void showNameListItems(NameListEntity nameListEntity) {

    }

    @Override
    public void showNameListDetail(NameDetailEntity presult) {
        if (presult.getState().equals("1")) {
            // Tone and structure are written only when both are non-empty; if either is missing,
            // both labels keep their previous text.
            if (!TextUtils.isEmpty(presult.getTone()) && !TextUtils.isEmpty(presult.getStruc()) ) {
                musicText.setText(presult.getTone());
                structureText.setText(presult.getStruc());
            }
            // The poetry section needs the nameInfo object; without it the section is left as it
            // was.
            if (presult.getNameInfo() != null) {
                setPoetryInfo(presult);
            }

            // Both the literal text "null" and an empty value clear the lunar-date label. Any
            // other value is shown after a dash prefix, so "甲子年" becomes "——甲子年".
            if (!"null".equals(presult.getLunarDate())){
                if (!TextUtils.isEmpty(presult.getLunarDate())){
                    lunarDateText.setText("——" + presult.getLunarDate());
                }else {
                    lunarDateText.setText("");
                }

            }else {
                lunarDateText.setText("");
            }

            //设置五行五项数据
            if (presult.getJin() > 0.00 || presult.getMu() > 0.00 || presult.getShui() > 0.00 || presult.getHuo() > 0.00 || presult.getTu() > 0.00 ) {
                // The element section is written when at least one of the five element values is
                // positive; all-zero or negative values leave it unchanged.
                setElementInfo(presult);
            }
            // The stroke section needs all five grid objects; setStrokeInfo also reads getSc(),
            // which this check does not cover.
            if (presult.getHeaven() != null && presult.getLand() != null && presult.getMan() != null && presult.getOuter() != null && presult.getTotal() != null) {
                setStrokeInfo(presult);
            }
            // The hexagram section is filled only when the gx object is present.
            if (presult.getGx() != null) {
                setHexagramInfo(presult);
            }

            //判断是否都已经加载完成
            loadedCount++;
            // The share starts when the fifth successful detail response arrives. Failed
            // responses take the else branch and close the screen, so they never add to the count.
            if (loadedCount == 5) {
                // The capture runs 500 ms later on the UI thread, after the views set by this and
                // earlier responses have had time to lay out, so the bitmap shows the finished
                // report.
                shareContent.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The whole shareContent scroll view is rendered into one bitmap, which is
                        // the image that gets shared.
                        Bitmap bitmap = BitmapUtil.createBitmapByScrollView(shareContent);

                        // The share goes to WeChat Moments. Each terminal callback (result, error,
                        // cancel) shows a toast and finishes the activity, so the screen never
                        // outlives a share attempt.
                        ShareUtil.shareToWeiXinCircle(NameShareActivity.this, bitmap, new UMShareListener() {
                            @Override
                            public void onStart(SHARE_MEDIA share_media) {
                                // The loading indicator is hidden only when the share UI starts,
                                // so the user sees it for the whole fetch-and-capture phase.
                                hideLoading();
                            }

                            @Override
                            public void onResult(SHARE_MEDIA share_media) {
                                showToast("分享成功");
                                finish();
                            }

                            @Override
                            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                                // The toast adds the throwable's message to the failure text.
                                showToast("分享失败 " + throwable.getMessage());
                                finish();
                            }

                            @Override
                            public void onCancel(SHARE_MEDIA share_media) {
                                showToast("分享取消");
                                finish();
                            }
                        }, "");
                    }
                }, 500);
            }
        } else {
            // A single failed page ends the whole flow: the toast is shown, loading is hidden and
            // the screen closes without sharing.
            showToast("请求分享数据失败");
            hideLoading();
            finish();
        }
    }

    /**
     * 设置卦象相关数据
     *
     * @param presult 传入的实体
     */
    private void setHexagramInfo(NameDetailEntity presult) {
        // hexagram is turned into text with + "", so a non-string value is shown in its string
        // form.
        hexText.setText(presult.getGx().getHexagram() + "");
        hexMeanText.setText(presult.getGx().getMeans());
        hexSymbolicText.setText(presult.getGx().getSymbolic());
        hexPortraitText.setText(presult.getGx().getPortrait());
        // The positions value is turned into text, and its first two characters choose the images.
        // For example, 35 gives hexNum "3" (ic_hexagram3 on hexImage) and wuNum "5" (ic_hexagram5
        // on wuImage). The text must have at least two characters, or substring throws.
        String positions = presult.getGx().getPositions() + "";
        String hexNum = positions.substring(0, 1);
        String wuNum = positions.substring(1, 2);

        // Only the digits "1" to "8" map to a drawable; any other character leaves hexImage with
        // its current background.
        switch (hexNum) {
            case "1":
                hexImage.setBackgroundResource(R.drawable.ic_hexagram1);
                break;
            case "2":
                hexImage.setBackgroundResource(R.drawable.ic_hexagram2);
                break;
            case "3":
                hexImage.setBackgroundResource(R.drawable.ic_hexagram3);
                break;
            case "4":
                hexImage.setBackgroundResource(R.drawable.ic_hexagram4);
                break;
            case "5":
                hexImage.setBackgroundResource(R.drawable.ic_hexagram5);
                break;
            case "6":
                hexImage.setBackgroundResource(R.drawable.ic_hexagram6);
                break;
            case "7":
                hexImage.setBackgroundResource(R.drawable.ic_hexagram7);
                break;
            case "8":
                hexImage.setBackgroundResource(R.drawable.ic_hexagram8);
                break;
        }

        // wuImage uses the same eight hexagram drawables as hexImage, chosen by the second
        // character instead of the first.
        switch (wuNum) {
            case "1":
                wuImage.setBackgroundResource(R.drawable.ic_hexagram1);
                break;
            case "2":
                wuImage.setBackgroundResource(R.drawable.ic_hexagram2);
                break;
            case "3":
                wuImage.setBackgroundResource(R.drawable.ic_hexagram3);
                break;
            case "4":
                wuImage.setBackgroundResource(R.drawable.ic_hexagram4);
                break;
            case "5":
                wuImage.setBackgroundResource(R.drawable.ic_hexagram5);
                break;
            case "6":
                wuImage.setBackgroundResource(R.drawable.ic_hexagram6);
                break;
            case "7":
                wuImage.setBackgroundResource(R.drawable.ic_hexagram7);
                break;
            case "8":
                wuImage.setBackgroundResource(R.drawable.ic_hexagram8);
                break;
        }
    }

    /**
     * 设置笔画相关数据
     *
     * @param presult 传入的实体
     */
    private void setStrokeInfo(NameDetailEntity presult) {

        // Each grid is labelled with its name and stroke count, such as "天格：12"; jx, mean and
        // introduce are added to "" so a null value shows as the text "null".
        heavenStrokesText.setText("天格：" + presult.getHeaven().getStrokes());
        landStrokesText.setText("地格：" + presult.getLand().getStrokes());
        manStrokesText.setText("人格：" + presult.getMan().getStrokes());
        outerStrokesText.setText("外格：" + presult.getOuter().getStrokes());
        totalStrokesText.setText("总格：" + presult.getTotal().getStrokes());

        heavenJxText.setText(presult.getHeaven().getJx() + "");
        landJxText.setText(presult.getLand().getJx() + "");
        manJxText.setText(presult.getMan().getJx() + "");
        outerJxText.setText(presult.getOuter().getJx() + "");
        totalJxText.setText(presult.getTotal().getJx() + "");

        // The qz/qzc rows are ordered heaven, man, land, total, outer, which differs from the
        // heaven, land, man, outer, total order used for the labels above.
        qzText.setText("(" + presult.getHeaven().getMathematical() + ")");
        qzoneText.setText("(" + presult.getMan().getMathematical() + ")");
        qzThreeText.setText("(" + presult.getLand().getMathematical() + ")");
        qzFourText.setText("(" + presult.getTotal().getMathematical() + ")");
        qzFiveText.setText("(" + presult.getOuter().getMathematical() + ")");

        qzcText.setText(presult.getHeaven().getIntroduce() + "");
        qzcOneText.setText(presult.getMan().getIntroduce() + "");
        qzcThreeText.setText(presult.getLand().getIntroduce() + "");
        qzcFourText.setText(presult.getTotal().getIntroduce() + "");
        qzcFiveText.setText(presult.getOuter().getIntroduce() + "");

        heavenMeanText.setText(presult.getHeaven().getMean() + "");
        landMeanText.setText(presult.getLand().getMean() + "");
        manMeanText.setText(presult.getMan().getMean() + "");
        outerMeanText.setText(presult.getOuter().getMean() + "");
        totalMeanText.setText(presult.getTotal().getMean() + "");

        // wxGroup needs at least three characters; each of the first three picks one element
        // image. For example, "木火土" sets mu on top, huo at left-bottom and tu at right-bottom. A
        // character other than 金木水火土 leaves that image unchanged.
        String wxGroup = presult.getSc().getWxGroup();
        String firWx = wxGroup.substring(0, 1);
        String secWx = wxGroup.substring(1, 2);
        String thrWx = wxGroup.substring(2, 3);
        switch (firWx) {
            case "金":
                wuxingTopImage.setBackgroundResource(R.drawable.ic_name_jin);
                break;
            case "木":
                wuxingTopImage.setBackgroundResource(R.drawable.ic_name_mu);
                break;
            case "水":
                wuxingTopImage.setBackgroundResource(R.drawable.ic_name_shui);
                break;
            case "火":
                wuxingTopImage.setBackgroundResource(R.drawable.ic_name_huo);
                break;
            case "土":
                wuxingTopImage.setBackgroundResource(R.drawable.ic_name_tu);
                break;
        }
        switch (secWx) {
            case "金":
                wuxingLeftBottomImage.setBackgroundResource(R.drawable.ic_name_jin);
                break;
            case "木":
                wuxingLeftBottomImage.setBackgroundResource(R.drawable.ic_name_mu);
                break;
            case "水":
                wuxingLeftBottomImage.setBackgroundResource(R.drawable.ic_name_shui);
                break;
            case "火":
                wuxingLeftBottomImage.setBackgroundResource(R.drawable.ic_name_huo);
                break;
            case "土":
                wuxingLeftBottomImage.setBackgroundResource(R.drawable.ic_name_tu);
                break;
        }
        switch (thrWx) {
            case "金":
                wuxingRightBottomImage.setBackgroundResource(R.drawable.ic_name_jin);
                break;
            case "木":
                wuxingRightBottomImage.setBackgroundResource(R.drawable.ic_name_mu);
                break;
            case "水":
                wuxingRightBottomImage.setBackgroundResource(R.drawable.ic_name_shui);
                break;
            case "火":
                wuxingRightBottomImage.setBackgroundResource(R.drawable.ic_name_huo);
                break;
            case "土":
                wuxingRightBottomImage.setBackgroundResource(R.drawable.ic_name_tu);
                break;
        }
        // The full group text, its god value and its meaning are shown in the sc labels next to
        // the three images.
        scText.setText(presult.getSc().getWxGroup());
        godText.setText(presult.getSc().getGod());
        scMeansText.setText(presult.getSc().getMeans());
    }

    /**
     * 设置五行五项数据
     *
     * @param presult 传入的实体
     */
    private void setElementInfo(NameDetailEntity presult) {
        // bazi must be at least eight characters when present. Its characters are spread in
        // interleaved order: positions 0, 2, 4, 6 go to Zero, One, Two, Three and positions 1, 3,
        // 5, 7 go to Four, Five, Sex, Seven.
        if ((presult.getBazi()) != null && !"".equals(presult.getBazi())) {
            String shizhu = presult.getBazi();
            mStemsZero.setText(shizhu.substring(0, 1));
            mStemsFour.setText(shizhu.substring(1, 2));
            mStemsOne.setText(shizhu.substring(2, 3));
            mStemsFive.setText(shizhu.substring(3, 4));
            mStemsTwo.setText(shizhu.substring(4, 5));
            mStemsSex.setText(shizhu.substring(5, 6));
            mStemsThree.setText(shizhu.substring(6, 7));
            mStemsSeven.setText(shizhu.substring(7, 8));
        }
        // Each element value is scaled by 10 and truncated toward zero. For example, 0.45 gives 4
        // and 2.37 gives 23.
        int jinScore = (int) (presult.getJin() * 10);
        int muScore = (int) (presult.getMu() * 10);
        int shuiScore = (int) (presult.getShui() * 10);
        int huoScore = (int) (presult.getHuo() * 10);
        int tuScore = (int) (presult.getTu() * 10);

        // A scaled score from 1 to 9 is drawn as 3, so a small but non-zero element stays visible.
        // A score of 0 draws nothing, and larger scores draw their truncated value; for example,
        // jin 2.37 draws 23.
        if (jinScore < 10 && jinScore > 0) {
            jinProgress.setProgress(3);
        } else if (jinScore == 0) {
            jinProgress.setProgress(0);
        } else {
            jinProgress.setProgress((int) (presult.getJin() * 10));
        }

        if (muScore < 10 && muScore > 0) {
            muProgress.setProgress(3);
        } else if (muScore == 0) {
            muProgress.setProgress(0);
        } else {
            muProgress.setProgress((int) (presult.getMu() * 10));
        }

        if (shuiScore < 10 && shuiScore > 0) {
            shuiProgress.setProgress(3);
        } else if (shuiScore == 0) {
            shuiProgress.setProgress(0);
        } else {
            shuiProgress.setProgress((int) (presult.getShui() * 10));
        }

        if (huoScore < 10 && huoScore > 0) {
            huoProgress.setProgress(3);
        } else if (huoScore == 0) {
            huoProgress.setProgress(0);
        } else {
            huoProgress.setProgress((int) (presult.getHuo() * 10));
        }

        if (tuScore < 10 && tuScore > 0) {
            tuProgress.setProgress(3);
        } else if (tuScore == 0) {
            tuProgress.setProgress(0);
        } else {
            tuProgress.setProgress((int) (presult.getTu() * 10));
        }

        // The labels show the unrounded scaled value with one decimal place, so 2.37 is shown as
        // "23.7" while its bar shows 23.
        DecimalFormat decimalFormat = new DecimalFormat("0.0");

        jinText.setText("" + decimalFormat.format(presult.getJin() * 10));
        muText.setText("" + decimalFormat.format(presult.getMu() * 10));
        shuiText.setText("" + decimalFormat.format(presult.getShui() * 10));
        huoText.setText("" + decimalFormat.format(presult.getHuo() * 10));
        tuText.setText("" + decimalFormat.format(presult.getTu() * 10));
        // An empty or null percent clears the label; otherwise the value is shown as given.
        if (!TextUtils.isEmpty(presult.getPercent())){
            percentText.setText(""+presult.getPercent());
        }else {
            percentText.setText("");
        }

        // The four god/pro values each choose one element image, for img_one to img_four in that
        // order. All four must be non-null, because a switch on a null String throws
        // NullPointerException; a value outside 金木水火土 leaves its image unchanged.
        String firGod = presult.getFirGod();
        String secGod = presult.getSecGod();
        String firPro = presult.getFirPro();
        String secPro = presult.getSecPro();
        switch (firGod) {
            case "金":
                img_one.setBackgroundResource(R.drawable.ic_name_jin);
                break;
            case "木":
                img_one.setBackgroundResource(R.drawable.ic_name_mu);
                break;
            case "水":
                img_one.setBackgroundResource(R.drawable.ic_name_shui);
                break;
            case "火":
                img_one.setBackgroundResource(R.drawable.ic_name_huo);
                break;
            case "土":
                img_one.setBackgroundResource(R.drawable.ic_name_tu);
                break;
        }
        switch (secGod) {
            case "金":
                img_two.setBackgroundResource(R.drawable.ic_name_jin);
                break;
            case "木":
                img_two.setBackgroundResource(R.drawable.ic_name_mu);
                break;
            case "水":
                img_two.setBackgroundResource(R.drawable.ic_name_shui);
                break;
            case "火":
                img_two.setBackgroundResource(R.drawable.ic_name_huo);
                break;
            case "土":
                img_two.setBackgroundResource(R.drawable.ic_name_tu);
                break;
        }
        switch (firPro) {
            case "金":
                img_three.setBackgroundResource(R.drawable.ic_name_jin);
                break;
            case "木":
                img_three.setBackgroundResource(R.drawable.ic_name_mu);
                break;
            case "水":
                img_three.setBackgroundResource(R.drawable.ic_name_shui);
                break;
            case "火":
                img_three.setBackgroundResource(R.drawable.ic_name_huo);
                break;
            case "土":
                img_three.setBackgroundResource(R.drawable.ic_name_tu);
                break;
        }
        switch (secPro) {
            case "金":
                img_four.setBackgroundResource(R.drawable.ic_name_jin);
                break;
            case "木":
                img_four.setBackgroundResource(R.drawable.ic_name_mu);
                break;
            case "水":
                img_four.setBackgroundResource(R.drawable.ic_name_shui);
                break;
            case "火":
                img_four.setBackgroundResource(R.drawable.ic_name_huo);
                break;
            case "土":
                img_four.setBackgroundResource(R.drawable.ic_name_tu);
                break;
        }
    }

    /**
     * 设置名字诗词相关数据
     *
     * @param presult 传入的实体
     */
    private void setPoetryInfo(NameDetailEntity presult) {
        // An empty keyword means a two-character name with a keyword, poem, meaning and source per
        // character. A non-empty keyword means a single block, and all second-character views are
        // hidden.
        NameDetailEntity.NameInfoBean nameinfo = presult.getNameInfo();
        if (TextUtils.isEmpty(nameinfo.getKeyWord())) {
            // In the two-character path, the name must have at least two characters for the
            // substring calls, and the poems are added to "" so a null poem shows as "null".
            strongTitle.setText("————" + nameinfo.getFirKeyWord());
            repairTitle.setText("————" + nameinfo.getSecKeyWord());
            nameOneText.setText(nameinfo.getName().substring(0, 1));
            nameTwoText.setText(nameinfo.getName().substring(1, 2));
            strongContent.setText("" + nameinfo.getFirPoetry());
            repairContent.setText("" + nameinfo.getSecPoetry());
            firMoralText.setText(nameinfo.getFirMeans());
            secMoralText.setText(nameinfo.getSecMeans());
            String firPoet = nameinfo.getFirPoet();
            String firTitle = nameinfo.getFirTitle();
            String secPoet = nameinfo.getSecPoet();
            String secTitle = nameinfo.getSecTitle();
            // The source line shows the poet followed by the title when the poet is non-empty and
            // not the text "null". Otherwise it shows only the title, or nothing when the title is
            // empty. For example, poet "李白" with title "静夜思" gives "——李白静夜思".
            if (!TextUtils.isEmpty(firPoet) && !firPoet.equals("null")) {
                if (TextUtils.isEmpty(firPoet) && TextUtils.isEmpty(firTitle)) {
                    mTxtBookName.setText("");
                } else {
                    mTxtBookName.setText("——" + firPoet + firTitle);
                }
            } else if (TextUtils.isEmpty(firTitle)) {
                mTxtBookName.setText("");
            } else {
                mTxtBookName.setText("——" + firTitle);
            }
            // Same source-line rule as above, applied to the second character's poet and title.
            if (!TextUtils.isEmpty(secPoet) && !secPoet.equals("null")) {
                if (TextUtils.isEmpty(secPoet) && TextUtils.isEmpty(secTitle)) {
                    mTxtTwoBook.setText("");
                } else {
                    mTxtTwoBook.setText("——" + secPoet + secTitle);
                }
            } else if (TextUtils.isEmpty(secTitle)) {
                mTxtTwoBook.setText("");
            } else {
                mTxtTwoBook.setText("——" + secTitle);
            }

        } else {
            // In the keyword path, the whole name goes into the first slot and the keyword is
            // shown as the first poem content.
            nameOneText.setText("" + nameinfo.getName());
            strongContent.setText("" + nameinfo.getKeyWord());
            String firPoet = nameinfo.getFirPoet();
            String firTitle = nameinfo.getFirTitle();
            // Uses the same first-source rule as the two-character path.
            if (!TextUtils.isEmpty(firPoet) && !firPoet.equals("null")) {
                if (TextUtils.isEmpty(firPoet) && TextUtils.isEmpty(firTitle)) {
                    mTxtBookName.setText("");
                } else {
                    mTxtBookName.setText("——" + firPoet + firTitle);
                }
            } else if (TextUtils.isEmpty(firTitle)) {
                mTxtBookName.setText("");
            } else {
                mTxtBookName.setText("——" + firTitle);
            }
            // The word meaning fills the first meaning label; the five second-character views
            // below are set to GONE, so the captured image does not keep empty space for them.
            firMoralText.setText(nameinfo.getWordMeans());
            //将属性设置为Gone，不可见，但不占用布局空间。
            repairTitle.setVisibility(View.GONE);
            nameTwoText.setVisibility(View.GONE);
            repairContent.setVisibility(View.GONE);
            secMoralText.setVisibility(View.GONE);
            mTxtTwoBook.setVisibility(View.GONE);
        }
    }

    /**
     * Left empty: error text from the presenter is not shown on this screen.
     */
    @Override
    public void showNameListError(String s) {

    }

    @Override
    public void showNameListResult(String s) {

    }

    @Override
    public void showNameListStatus(String s) {
        // When the device is offline, a fixed connectivity message replaces the presenter's status
        // text; otherwise that text is shown as a toast.
        if (!SystemFacade.isOnInternet(this)) {
            showToast("网络连接失败,请确认网络状态!");
        } else {
            showToast(s);
        }
    }

    /**
     * Builds a new presenter instance each time it is called; getPresenter delegates here.
     */
    public ApiContracts.NameContracts.NameListPresenter createPresenter() {
        return new NameListPresenterImpl();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_name_share;
    }

}
