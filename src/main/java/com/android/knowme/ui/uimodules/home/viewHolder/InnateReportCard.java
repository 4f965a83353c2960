/*
 * Fills a home-feed card from the bean's map with title, subtitle and two images, and on tap opens
 * the report introduce or info screen. The intent carries the tag and type that initView stored.
 * The codes here are lower-case words mapped to the same tag strings as the yearly card, and no
 * colour is chosen. For a map that is not a report, the tap installs jumpToMain as the root view's
 * click listener instead of switching tabs.
 */
package com.android.knowme.ui.uimodules.home.viewHolder;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.android.knowme.R;
import com.android.knowme.data.entity.home.CardInfoBean;
import com.android.knowme.ui.main.MainActivity;
import com.android.knowme.ui.uimodules.library.ui.LibraryReportInfoActivity;
import com.android.knowme.ui.uimodules.library.ui.LibraryReportIntroduceActivity;
import com.android.knowme.utils.app.UserUtil;
import com.bumptech.glide.Glide;

public class InnateReportCard extends BaseHomeCard {

    @BindView(R.id.title)
    TextView titleTv;
    @BindView(R.id.coutent)
    TextView coutentTv;
    @BindView(R.id.img2)
    ImageView img2;
    @BindView(R.id.img)
    ImageView img;
    private String reportTag;
    /**
     * -1 until initView runs with a non-null map.
     */
    private int reportType = -1;
    private final CardInfoBean.MapBean map;

    public InnateReportCard(View itemView, int viewType, CardInfoBean cb) {
        super(itemView, viewType, cb);
        map = cb.getMap();
    }

    @Override
    protected void initView() {
        if (map != null) {
            // A null code throws NullPointerException from the String switch; an unmatched code
            // leaves reportTag null, and that null is what the click sends.
            switch (map.getCode()){
                case "cause":
                    reportTag = "事业";
                    break;
                case "fortunes":
                    reportTag = "财运";
                    break;
                case "health":
                    reportTag = "健康";
                    break;
                case "emotion":
                    reportTag = "情感";
                    break;
                case "friend":
                    reportTag = "人际";
                    break;
            }
            // Year 0 maps to type 0 and every other year to type 1.
            if (map.getYear() == 0){
                reportType = 0;
            }else {
                reportType = 1;
            }
            titleTv.setText(map.getTitle());
            coutentTv.setText(map.getSubtitle());
            Glide.with(getContext()).load(map.getImg()).into(img);
            Glide.with(getContext()).load(map.getImg2()).into(img2);
        }
    }

    @Override
    protected void bindData() {

    }

    @Override
    protected void onCardClick() {
        // Report screens open only for isReport == 1; a null map or any other value takes the else
        // branch.
        if (map != null && map.getIsReport() == 1){
            if (map != null) {
                Intent intent = new Intent();
                intent.putExtra("toReportTag", reportTag);
                intent.putExtra("toReportType", reportType);
                intent.putExtra("year", map.getYear());
                intent.putExtra("name", UserUtil.getRealName());
                intent.putExtra("natalChartId",""+ UserUtil.getNatalId());

                // Only isBuy 0 opens the introduce screen; any other value opens the info screen.
                if (map.getIsBuy() == 0) {
                    startActivity(LibraryReportIntroduceActivity.class, intent);
                } else {
                    startActivity(LibraryReportInfoActivity.class, intent);
                }
            }
        }else {
            // This tap itself starts nothing; the tab switch runs on a later tap that reaches this
            // listener.
            rootView.setOnClickListener(this::jumpToMain);
        }
    }

    /**
     * Moves to tab 2 only when the context is a MainActivity.
     */
    private void jumpToMain(View view) {
        if (getContext() instanceof MainActivity) {
            MainActivity activity = (MainActivity) getContext();
            activity.setCurrentTab(2);
        }
    }
}
