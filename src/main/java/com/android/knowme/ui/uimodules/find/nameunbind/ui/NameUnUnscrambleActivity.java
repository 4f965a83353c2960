/*
 * Shows the analysis of one name and sells its full report. loadData reads the surname, given
 * name, sex, time and purchase flag from the intent, fills the name slots, and starts two
 * presenter requests. Presenter callbacks then set the score and the analysis id, and fill the
 * bazi, element text and bars. A tap on the card opens the detail page if the report was bought.
 * Otherwise it opens the pay screen. A result code of 1 from that screen marks the report bought
 * and opens the detail page. nameId and score are null until their callbacks arrive.
 */
package com.android.knowme.ui.uimodules.find.nameunbind.ui;

import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.android.knowme.R;
import com.android.knowme.data.ApiContracts;
import com.android.knowme.data.entity.name.NameUnscramEntity;
import com.android.knowme.ui.uimodules.find.nameunbind.lookup.NameUnscramPresenter;
import com.android.knowme.ui.uimodules.pay.PayActivity;
import com.android.knowme.utils.SystemUtils;
import com.android.knowme.utils.app.UserUtil;
import com.android.mymvp.base.BaseMvpActivity;
import com.android.utils.system.ImmersionModeUtil;

import java.util.ArrayList;

//姓名解析结果
public class NameUnUnscrambleActivity extends BaseMvpActivity<ApiContracts.NameContracts.NameUnscramblePresenter>
        implements ApiContracts.NameContracts.NameUnscrambleView, View.OnClickListener {

    /**
     * Matched in onActivityResult so that only results from the pay screen are handled.
     */
    private static final int REQUEST_PAY = 5;
    /**
     * Used as label text and also passed to Double.parseDouble, so it must stay a numeric string:
     * "39" shows as "39元" and pays 39.0.
     */
    private String priceText = "39";
    private Toolbar toolbar;
    private ViewGroup scrollView;
    private TextView scoreText;
    private TextView btn;
    private String surname;
    private String givenName;
    private String gender;
    private String birthTime;
    /**
     * "1" means bought. It comes from the intent and becomes "1" after a paid result.
     */
    private String bugFlag;
    /**
     * Set only by showUnscrambleError, and sent as solutionId and nameid.
     */
    private String nameId;
    /**
     * Set by showUnscrambleStatus and passed to the detail page.
     */
    private String score;

    @Override
    public int getLayoutId() {
        return R.layout.activity_un_name_unscramble;
    }

    @Override
    public ApiContracts.NameContracts.NameUnscramblePresenter createPresenter() {
        return new NameUnscramPresenter();
    }

    @Override
    public ApiContracts.NameContracts.NameUnscramblePresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void initViews() {
        toolbar = findViewById(R.id.toolbar);
        scrollView = findViewById(R.id.nestedScrollView);
        scoreText = findViewById(R.id.txt_score);
        btn = findViewById(R.id.btn);
        ImmersionModeUtil.setStatusBar(this, false);
        toolbar.setPadding(toolbar.getPaddingLeft(), SystemUtils.getStateBar2(getContext()), toolbar.getPaddingRight(), toolbar.getPaddingBottom());
    }

    @Override
    protected void initListeners() {
        toolbar.setNavigationOnClickListener(v -> finish());
        findViewById(R.id.cardView).setOnClickListener(this);
    }

    @Override
    protected void loadData() {
        Intent intent = getIntent();
        // Incoming "secname" is the surname and "name" is the given name; openDetail sends them
        // back under swapped keys.
        surname = intent.getStringExtra("secname");
        givenName = intent.getStringExtra("name");
        // "1" shows as male; any other value, null included, shows as female.
        gender = intent.getStringExtra("sex");
        birthTime = intent.getStringExtra("time");
        bugFlag = intent.getStringExtra("bugflag");
        // "1": the report was bought before, so the button opens it instead of offering the unlock.
        btn.setText("1".equals(bugFlag) ? "查看" : priceText + "元 解锁姓名报告");
        ((TextView) findViewById(R.id.txt_sex)).setText("1".equals(gender) ? "性别：男" : "性别：女");
        // Surname first, then given name, one character per slot; unused slots are hidden.
        String fullName = surname + givenName;
        // Slots are filled in reading order. A surname of one character plus a given name of two
        // fills three slots and hides the fourth. Characters beyond four are not shown.
        int[] slots = {R.id.textView100, R.id.txt_sec, R.id.txt_thr, R.id.txt_fou};
        for (int i = 0; i < slots.length; i++) {
            TextView slot = findViewById(slots[i]);
            if (i < fullName.length()) {
                slot.setText(fullName.substring(i, i + 1));
            } else {
                slot.setVisibility(View.GONE);
            }
        }
        // Runs last because both requests read the fields set above.
        requestResult();
    }

    private void requestResult() {
        // Covers the scroll content until showUnscramble hides it or the error view replaces it.
        showLoadingInContainer(2, scrollView);
        // The combined name goes out with ":00" appended to the time.
        presenter.unscrambleName(surname + givenName, birthTime + ":00", gender);
        // The detail request takes the given name first, then the surname and the unchanged time.
        presenter.unscrambleNameDetail(givenName, surname, gender, birthTime, "");
    }

    @Override
    public void onClick(View v) {
        // Already bought: skip payment and open the report.
        if ("1".equals(bugFlag)) {
            openDetail();
            return;
        }
        Intent intentpay = new Intent();
        // The pay screen gets flat key/value pairs in order: customerId, the user id, amount,
        // "39", solutionId, nameId.
        ArrayList<String> list = new ArrayList<>();
        list.add("customerId");
        list.add(UserUtil.getCustomerId());
        list.add("amount");
        list.add(priceText);
        list.add("solutionId");
        list.add(nameId);
        intentpay.putExtra("url", "pay/solutionnameOrder");
        intentpay.putExtra("price", Double.parseDouble(priceText));
        intentpay.putStringArrayListExtra("list", list);
        intentpay.putExtra("title", surname + givenName + "的姓名报告");
        // The result comes back to onActivityResult under REQUEST_PAY.
        startActivityForResult(PayActivity.class, REQUEST_PAY, intentpay);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 1 from the pay screen means paid.
        if (requestCode == REQUEST_PAY && resultCode == 1) {
            // Setting the flag makes later card taps open the report directly.
            bugFlag = "1";
            btn.setText("查看");
            openDetail();
        }
    }

    /**
     * Sends the surname under "name" and the given name under "secname", the reverse of the keys
     * this page reads. nameId and score pass as they are, null if their callbacks have not run.
     */
    private void openDetail() {
        Intent intent = new Intent();
        intent.putExtra("nametype", "demo");
        intent.putExtra("nameid", nameId);
        intent.putExtra("name", surname);
        intent.putExtra("namescore", score);
        intent.putExtra("secname", givenName);
        intent.putExtra("sex", gender);
        intent.putExtra("birthday", birthTime);
        startActivity(NameUnDetailActivity.class, intent);
    }

    @Override
    public void showUnscramble(NameUnscramEntity entity) {
        // Any state other than "1" replaces the page with a retry view and stops there, so the
        // loading view is not hidden on this path.
        if (!"1".equals(entity.getState())) {
            showUnscrambleResult(entity.getMsg());
            return;
        }
        // Bazi holds four two-character pillars.
        String bazi = entity.getBazi();
        // Each pillar takes two characters: "ABCDEFGH" gives "AB", "CD", "EF" and "GH".
        int[] pillars = {R.id.textView115, R.id.textView116, R.id.textView117, R.id.textView118};
        // Bounds the loop by string length. A bazi of five characters fills two pillars and leaves
        // the last two unchanged.
        for (int i = 0; i < pillars.length && bazi.length() >= i * 2 + 2; i++) {
            ((TextView) findViewById(pillars[i])).setText(bazi.substring(i * 2, i * 2 + 2));
        }
        String usegod = entity.getUsegod();
        // The first character of usegod is the 用神 and the second is the 喜神. A one-character value
        // gives an empty 喜神, and an empty value gives empty strings for both.
        String yong = usegod.length() > 0 ? wuxingColorTag(usegod.substring(0, 1)) : "";
        String xi = usegod.length() > 1 ? wuxingColorTag(usegod.substring(1, 2)) : "";
        ((TextView) findViewById(R.id.textView119)).setText(Html.fromHtml("综合此命局，日主为“" + wuxingColorTag(entity.getDat())
                + "”属性，用神为“" + yong + "”，喜神为“" + xi + "”，此喜用神既可以抑制命中过强的属性，也可以帮扶命中失衡的属性。"));
        ((TextView) findViewById(R.id.textView122)).setText(entity.getLeftMap().getKey_word());
        ((TextView) findViewById(R.id.txt_mean)).setText(entity.getLeftMap().getMeans());
        ((TextView) findViewById(R.id.txt_yd)).setText(entity.getYl());
        ((TextView) findViewById(R.id.textView126)).setText(entity.getZx());
        ((TextView) findViewById(R.id.txt_birthday)).setText(entity.getLunarDate());
        // Element shares are scaled by 60 onto the bars.
        ((ProgressBar) findViewById(R.id.progress_jin)).setProgress((int) (entity.getJin() * 60));
        ((ProgressBar) findViewById(R.id.progress_mu)).setProgress((int) (entity.getMu() * 60));
        ((ProgressBar) findViewById(R.id.progress_shui)).setProgress((int) (entity.getShui() * 60));
        ((ProgressBar) findViewById(R.id.progress_huo)).setProgress((int) (entity.getHuo() * 60));
        ((ProgressBar) findViewById(R.id.progress_tu)).setProgress((int) (entity.getTu() * 60));
        // Reached only when the state is "1".
        hideLoading();
    }

    /**
     * The presenter hands the analysis id over this callback (state "1" of naming/solutionname).
     */
    @Override
    public void showUnscrambleError(String id) {
        // Despite the name, this callback carries the analysis id, not an error.
        nameId = id;
    }

    @Override
    public void showUnscrambleStatus(String score) {
        this.score = score;
        // The text is shown as received; it is not parsed.
        scoreText.setText(score);
    }

    @Override
    public void showUnscrambleResult(String msg) {
        // The retry runs requestResult again, so both requests are sent again and the loading view
        // returns.
        showErrorWithRetryIcon(msg, this::requestResult, R.drawable.ic_no_net);
    }

    /**
     * Wraps one of the five element characters in a coloured font tag for Html.fromHtml. Any other
     * text, longer strings included, is returned untouched: "金" becomes a coloured "金", while "金木"
     * stays plain.
     */
    private String wuxingColorTag(String s) {
        switch (s) {
            case "金":
                return "<font color='#EBBB79'>" + s + "</font>";
            case "木":
                return "<font color='#9DC294'>" + s + "</font>";
            case "水":
                return "<font color='#90C4D4'>" + s + "</font>";
            case "火":
                return "<font color='#E6988E'>" + s + "</font>";
            case "土":
                return "<font color='#A78F80'>" + s + "</font>";
        }
        return s;
    }
}
