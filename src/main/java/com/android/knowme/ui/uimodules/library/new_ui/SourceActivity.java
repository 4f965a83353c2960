/*
 * Shows a palace's introduction and the stars in it, chosen by the "type" extra. initViews stores
 * that type in sourceType, sets the header text, and asks the presenter to load the palace for
 * natalId with a short code. showPalace later reads the same sourceType to decide which section to
 * fill. Type 1 sends the code "mg" and fills rec2. Type 2 derives the code from the "string"
 * extra, hides cons2 and con3, shows con4, and fills title, keyCount and rec. Any other type sends
 * no request.
 */
package com.android.knowme.ui.uimodules.library.new_ui;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.knowme.R;
import com.android.knowme.data.ApiContracts;
import com.android.knowme.data.entity.library.EssInfo;
import com.android.knowme.data.entity.library.PalaceInfo;
import com.android.knowme.ui.uimodules.library.presenter.PalaceInfoPresenter;
import com.android.knowme.ui.uimodules.library.adapter.PatternAdapter;
import com.android.knowme.utils.SystemUtils;
import com.android.knowme.widgets.JustifyTextView;
import com.android.mymvp.base.BaseMvpActivity;
import com.android.mymvp.base.api.MvpView;
import com.android.utils.system.ImmersionModeUtil;

import java.util.ArrayList;
import java.util.List;

public class SourceActivity extends BaseMvpActivity implements ApiContracts.LibraryContracts.LibraryPalaceView {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.user_info_hint)
    TextView userInfoHint;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.key_count)
    JustifyTextView keyCount;
    @BindView(R.id.cons1)
    ConstraintLayout cons1;
    @BindView(R.id.title1)
    TextView title1;
    @BindView(R.id.key_count1)
    TextView keyCount1;
    @BindView(R.id.cons2)
    ConstraintLayout cons2;
    @BindView(R.id.title2)
    TextView title2;
    @BindView(R.id.rec2)
    RecyclerView rec2;
    @BindView(R.id.con3)
    ConstraintLayout con3;
    @BindView(R.id.title3)
    TextView title3;
    @BindView(R.id.rec)
    RecyclerView rec;
    @BindView(R.id.con4)
    ConstraintLayout con4;
    /**
     * Set from the "type" extra in initViews (0 when the extra is absent) and read again in
     * showPalace to choose the layout.
     */
    private int sourceType;

    @Override
    public ApiContracts.LibraryContracts.LibraryPalacePresenter getPresenter() {
        return createPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_source;
    }

    @Override
    protected void initViews() {
        ImmersionModeUtil.setStatusBar(this, false, false);
        toolbar.setPadding(toolbar.getPaddingLeft(), SystemUtils.getStateBar2(getContext()), toolbar.getPaddingRight(), toolbar.getPaddingBottom());
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Intent intent = getIntent();
        sourceType = intent.getIntExtra("type", 0);
        // Defaults to 0 and is sent to the presenter as its decimal string, for example 0 becomes
        // "0".
        int natalId = intent.getIntExtra("natalId", 0);
        if (sourceType == 1) {
            String star = intent.getStringExtra("star");
            userInfoHint.setText("命宫: " + star);
            // Type 1 always asks for the fixed code "mg".
            String st = "mg";
            ((ApiContracts.LibraryContracts.LibraryPalacePresenter) presenter).loadPalace(natalId + "", st);
        } else if (sourceType == 2) {
            // Only con4 stays visible for type 2, so the rec list is the one that shows stars.
            cons2.setVisibility(View.GONE);
            con3.setVisibility(View.GONE);
            con4.setVisibility(View.VISIBLE);
            String string = intent.getStringExtra("string");
            userInfoHint.setText("先天" + string);
            // map the palace named in the text to its request code
            String st = null;
            // The checks run in order and the first match wins, so "事业与健康" gives "gl"; if no word
            // matches, st stays null and is sent as null.
            if (string.contains("事业")) {
                st = "gl";
            } else if (string.contains("情感")) {
                st = "fq";
            } else if (string.contains("财运")) {
                st = "cb";
            } else if (string.contains("人际")) {
                st = "rj";
            } else if (string.contains("健康")) {
                st = "jk";
            }
            ((ApiContracts.LibraryContracts.LibraryPalacePresenter) presenter).loadPalace(natalId + "", st);
        }

    }

    @Override
    public void showPalace(PalaceInfo palaceInfo) {
        // Entry 0 describes the palace itself and entries from index 1 on are its stars, so a list
        // of 4 entries produces 3 rows.
        List<PalaceInfo.InfoBean> info = palaceInfo.getInfo();


        if (sourceType == 1) {
            title2.setText("您的命宫主星");
            rec2.setLayoutManager(new LinearLayoutManager(this));
            List<EssInfo.PatternBean> list = new ArrayList<>();
            // Starts at 1 to skip the palace entry; each star's name and introduction become one
            // row.
            for (int i = 1; i < info.size(); i++) {
                list.add(new EssInfo.PatternBean(info.get(i).getName(), info.get(i).getIntroduction()));
            }
            PatternAdapter adapter = new PatternAdapter(list, this);
            rec2.setAdapter(adapter);
        } else {
            // Reached for any type other than 1, although only type 2 sends a request in
            // initViews.
            title.setText("来源介绍");
            keyCount.setText(info.get(0).getIntroduction());
            // Takes the palace name from entry 0 and puts it into the section heading.
            title3.setText("你的" + info.get(0).getName() + "宫的主星");
            rec.setLayoutManager(new LinearLayoutManager(this));
            List<EssInfo.PatternBean> list = new ArrayList<>();
            for (int i = 1; i < info.size(); i++) {
                // Each row gets the star's introduction, a blank line, and then a sentence naming
                // that star and entry 0's palace; for star A in palace B it reads "A星在B宫…".
                list.add(new EssInfo.PatternBean(info.get(i).getName(), info.get(i).getIntroduction() + "\n\n" + info.get(i).getName() + "星在" + info.get(0).getName() + "宫具体的解读，请解锁报告查看"));
            }
            PatternAdapter adapter = new PatternAdapter(list, this);
            rec.setAdapter(adapter);
        }
    }

    @Override
    public void showPalaceError(String s) {

    }

    /**
     * Returns a new PalaceInfoPresenter each time it is called.
     */
    public ApiContracts.LibraryContracts.LibraryPalacePresenter createPresenter() {

        return new PalaceInfoPresenter();
    }
}
