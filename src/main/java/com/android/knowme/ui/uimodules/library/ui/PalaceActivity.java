/*
 * Shows one natal chart fetched by id. loadData reads the natalChartId extra and asks the
 * presenter to load it, and the result comes back through the view-contract callbacks showStarInfo
 * or showStarError. showStarInfo first fills the header fields from the chart part, then the
 * twelve palace slots from the palace list. In that list, each entry's dizhi picks a slot, and its
 * name and up to two master-star abbreviations fill that slot's views. The chart id is kept in a
 * field so that tapping any of the twelve horoscope circles can open PalaceInfoActivity with that
 * id and the palace name currently shown in the matching slot.
 */
package com.android.knowme.ui.uimodules.library.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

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
import com.android.utils.system.SystemFacade;

import java.util.List;

public class PalaceActivity extends BaseMvpActivity implements ApiContracts.LibraryContracts.LibraryStarView {

    @BindView(R.id.toolbar)
    Toolbar mSettingToobar;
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
    @BindView(R.id.horoscopeMain)
    CircleRelativeLayout horoscopeMain;
    /**
     * For each slot N, starNR receives the two-character prefix of the palace's first master star
     * and starNL that of the second, as written by setPalace.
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
    /**
     * Label whose text is chosen from the chart's sex value in fillChartInfo; any other value
     * leaves the layout's text in place.
     */
    @BindView(R.id.textview18)
    TextView textview18;
    @BindView(R.id.star_master)
    TextView starMaster;
    @BindView(R.id.star_owner)
    TextView starOwner;
    /**
     * The eight starDizhi views each show one character of the chart's bazi string, in order from
     * index 0 to 7.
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
     * Click targets only: onViewClicked maps horoscopeN to the text of palaceN, never to data
     * stored elsewhere.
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
     * Set in loadData and reused by openPalaceInfo, so a detail screen opened later gets the same
     * chart id that was loaded.
     */
    private String natalChartId;


    @Override
    protected void initViews() {
        super.initViews();
        ImmersionModeUtil.setStatusBar(this,true);
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        // Toolbar navigation closes this screen without starting any other activity.
        mSettingToobar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void loadData() {
        // If the starting intent carries no natalChartId extra, getStringExtra yields null and
        // that null is what the presenter receives.
        Intent intent = getIntent();
        //获取ChartId
        natalChartId = intent.getStringExtra("natalChartId");

        ((ApiContracts.LibraryContracts.LibraryStarPresenter)presenter).loadStar(natalChartId);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_palace;
    }

    /**
     * Header first, then palaces; if fillChartInfo throws (for example on a short bazi), the
     * palace slots are never filled.
     */
    private void showStar(GetStar getStar) {
        //基本信息
        fillChartInfo(getStar);
        //宫位信息
        fillPalaces(getStar);

    }

    private void fillPalaces(GetStar getStar) {
        //宫位信息
        List<GetStar.PalaceMapBeanX> palaceMap = getStar.getPalaceMap();
        // Entries are written in list order, so two entries with the same dizhi leave the later
        // one in the slot, and slots no entry maps to keep their layout text.
        for (int i = 0; i < palaceMap.size(); i++) {
            GetStar.PalaceMapBeanX mapBean = palaceMap.get(i);
            // Switching on a null dizhi throws NullPointerException; a value outside the twelve
            // cases matches nothing and the entry is skipped.
            String dizhi = mapBean.getDizhi();
            String name = mapBean.getName();
            //master
            String masterStar = mapBean.getMasterStar();
            // A null masterStar throws here; an empty string splits into one empty element, which
            // setPalace turns into blank star views.
            String[] masterStars = masterStar.split(",");
            //设置主星宫位
            switch (dizhi) {
                // The slot numbers rotate against the key order: 午 takes slot 1 and each following
                // key takes the next slot, wrapping after 12, so 子 lands on 7, 巳 on 12 and 亥 on 6.
                case "子":
                    setPalace(name, masterStars, 7);
                    break;
                case "丑":
                    setPalace(name, masterStars, 8);
                    break;
                case "寅":
                    setPalace(name, masterStars, 9);
                    break;
                case "卯":
                    setPalace(name, masterStars, 10);
                    break;
                case "辰":
                    setPalace(name, masterStars, 11);
                    break;
                case "巳":
                    setPalace(name, masterStars, 12);
                    break;
                case "午":
                    setPalace(name, masterStars, 1);
                    break;
                case "未":
                    setPalace(name, masterStars, 2);
                    break;
                case "申":
                    setPalace(name, masterStars, 3);
                    break;
                case "酉":
                    setPalace(name, masterStars, 4);
                    break;
                case "戌":
                    setPalace(name, masterStars, 5);
                    break;
                case "亥":
                    setPalace(name, masterStars, 6);
                    break;
            }



        }

    }

    private void fillChartInfo(GetStar getStar) {
        //命盘信息
        GetStar.ChartBean chart = getStar.getChart();
        String name = chart.getName();
        String yinOryang = chart.getYinOryang();
        String pattern = chart.getPattern();
        // Joins the two values with two spaces, e.g. "A" and "B" give "A  B"; a null value is
        // appended as the text "null".
        StringBuffer sYpsb = new StringBuffer();
        String append = sYpsb.append(yinOryang).append("  ").append(pattern).toString();
        //设置数据
        starName.setText(name);
        starYp.setText(append);
        //乾坤
        String sex = getStar.getChart().getSex();
        // Only the exact values 男 and 女 change the label; a null sex throws NullPointerException
        // before either check.
        if(sex.equals("男")){
            textview18.setText("乾造:");
        }else if(sex.equals("女")){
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

        //八字
        String bazi = chart.getBazi();
        // Requires bazi to hold at least eight characters, since charAt throws
        // StringIndexOutOfBoundsException past the end; characters after the eighth are ignored.
        starDizhi1.setText(""+bazi.charAt(0));
        starDizhi2.setText(""+bazi.charAt(1));
        starDizhi3.setText(""+bazi.charAt(2));
        starDizhi4.setText(""+bazi.charAt(3));
        starDizhi5.setText(""+bazi.charAt(4));
        starDizhi6.setText(""+bazi.charAt(5));
        starDizhi7.setText(""+bazi.charAt(6));
        starDizhi8.setText(""+bazi.charAt(7));
    }

    //设置主星宫位
    private void setPalace(String name, String[] masterStars,int index) {
        // Both stars default to empty so that a missing star clears its view instead of keeping
        // earlier text.
        String starTwo ="";
        String starOne ="";
        if (masterStars.length>=1)
            starOne=masterStars[0];
        // The second star is taken only when there are exactly two entries; with three or more,
        // starTwo stays empty and only the first is shown.
        if (masterStars.length==2)
            starTwo=masterStars[1];
        // Each non-empty star is cut to its first two characters, e.g. ["WXYZ", "PQ"] gives one
        // "WX" and two "PQ"; a non-empty star shorter than two characters makes substring throw.
        String one = TextUtils.isEmpty(starOne)?"":starOne.substring(0, 2);
        String two = TextUtils.isEmpty(starTwo)?"":starTwo.substring(0, 2);
        // Index 1 to 12 selects the slot whose name view and two star views are written; any other
        // index writes nothing.
        switch (index) {
            case 1:
                palace1.setText(name);
                star1R.setText(one);
                star1L.setText(two);
                break;
            case 2:
                palace2.setText(name);
                star2R.setText(one);
                star2L.setText(two);
                break;
            case 3:
                palace3.setText(name);
                star3R.setText(one);
                star3L.setText(two);
                break;
            case 4:
                palace4.setText(name);
                star4R.setText(one);
                star4L.setText(two);
                break;
            case 5:
                palace5.setText(name);
                star5R.setText(one);
                star5L.setText(two);
                break;
            case 6:
                palace6.setText(name);
                star6R.setText(one);
                star6L.setText(two);
                break;
            case 7:
                palace7.setText(name);
                star7R.setText(one);
                star7L.setText(two);
                break;
            case 8:
                palace8.setText(name);
                star8R.setText(one);
                star8L.setText(two);
                break;
            case 9:
                palace9.setText(name);
                star9R.setText(one);
                star9L.setText(two);
                break;
            case 10:
                palace10.setText(name);
                star10R.setText(one);
                star10L.setText(two);
                break;
            case 11:
                palace11.setText(name);
                star11R.setText(one);
                star11L.setText(two);
                break;
            case 12:
                palace12.setText(name);
                star12R.setText(one);
                star12L.setText(two);
                break;

            default:
                break;
        }
    }

    @Override
    public void showStarError(String message) {
        // Offline, the fixed network-failure text replaces the presenter's message; online, the
        // message is shown as given.
        if (!SystemFacade.isOnInternet(this)) {
            showToast((CharSequence) "网络连接失败,请确认网络状态!");
        } else {
            showToast((CharSequence) message);
        }
    }

    @Override
    public void showStarInfo(GetStar getStar) {
        showStar(getStar);
    }

    /**
     * Every call returns a new StarPresenter; getPresenter calls it too.
     */
    public ApiContracts.LibraryContracts.LibraryStarPresenter createPresenter() {
        return new StarPresenter();
    }


    /**
     * One handler serves all twelve circles; view.getId() tells them apart.
     */
    @OnClick({R.id.horoscope1, R.id.horoscope2, R.id.horoscope3, R.id.horoscope4, R.id.horoscope5, R.id.horoscope6, R.id.horoscope7, R.id.horoscope8, R.id.horoscope9, R.id.horoscope10, R.id.horoscope11, R.id.horoscope12})
    public void onViewClicked(View view) {
        // Reads the palace name from the view at tap time, so before showStarInfo runs it sends
        // whatever text the layout holds, possibly an empty string.
        switch (view.getId()) {
            case R.id.horoscope1:
                String string1 = palace1.getText().toString();
                openPalaceInfo(string1);
                break;
            case R.id.horoscope2:
                String string2 = palace2.getText().toString();
                openPalaceInfo(string2);
                break;
            case R.id.horoscope3:
                String string3 = palace3.getText().toString();
                openPalaceInfo(string3);
                break;
            case R.id.horoscope4:
                String string4 = palace4.getText().toString();
                openPalaceInfo(string4);
                break;
            case R.id.horoscope5:
                String string5 = palace5.getText().toString();
                openPalaceInfo(string5);
                break;
            case R.id.horoscope6:
                String string6 = palace6.getText().toString();
                openPalaceInfo(string6);
                break;
            case R.id.horoscope7:
                String string7 = palace7.getText().toString();
                openPalaceInfo(string7);
                break;
            case R.id.horoscope8:
                String string8 = palace8.getText().toString();
                openPalaceInfo(string8);
                break;
            case R.id.horoscope9:
                String string9 = palace9.getText().toString();
                openPalaceInfo(string9);
                break;
            case R.id.horoscope10:
                String string10 = palace10.getText().toString();
                openPalaceInfo(string10);
                break;
            case R.id.horoscope11:
                String string11 = palace11.getText().toString();
                openPalaceInfo(string11);
                break;
            case R.id.horoscope12:
                String string12 = palace12.getText().toString();
                openPalaceInfo(string12);
                break;
        }
    }

    private void openPalaceInfo(String s) {
        // The detail screen receives two extras: the chart id from this screen and the tapped
        // palace's displayed name.
        Intent intent = new Intent();
        intent.putExtra("natalChartId", natalChartId);
        intent.putExtra("palace", s);
        startActivity(PalaceInfoActivity.class,intent);
    }

    @Override
    public ApiContracts.LibraryContracts.LibraryStarPresenter getPresenter() {

        return createPresenter();
    }
}
