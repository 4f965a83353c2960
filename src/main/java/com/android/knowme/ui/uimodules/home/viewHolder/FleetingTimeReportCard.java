/*
 * Fills a home-feed card from its CardInfoBean map and, on tap, either opens a report screen or
 * moves MainActivity to another tab. initView turns the map's code into a tag string and its year
 * into a report type. onCardClick puts both into the intent, together with the year, the user's
 * real name and the natal id. The map's isBuy flag then picks the introduce screen or the info
 * screen.
 */
package com.android.knowme.ui.uimodules.home.viewHolder;

import android.content.Intent;
import android.graphics.Color;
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

/**
 * Home card for a yearly report; initView derives the tag and type that onCardClick later sends,
 * so clicks rely on initView having run first.
 */
public class FleetingTimeReportCard extends BaseHomeCard {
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
     * Stays -1 when map is null, because initView then skips everything; otherwise it becomes 0 or
     * 1.
     */
    private int reportType = -1;
    /**
     * Taken once in the constructor and may be null, so both initView and onCardClick check it
     * first.
     */
    private final CardInfoBean.MapBean map;

    public FleetingTimeReportCard(View itemView, int viewType, CardInfoBean cb) {
        super(itemView, viewType, cb);
        map = cb.getMap();
    }

    @Override
    protected void initView() {
        if (map != null) {
            int color0 = Color.parseColor("#999999");
            int color = color0;
            // getCode() must not return null, because a switch on a null String throws
            // NullPointerException. A code outside these five cases leaves reportTag null and
            // color at the grey default, and that null tag is still sent on click.
            switch (map.getCode()){
                case "YearCause":
                    reportTag = "事业";
                    color=Color.parseColor("#28A4D9");
                    break;
                case "YearFortunes":
                    reportTag = "财运";
                    color=Color.parseColor("#F59C29");
                    break;
                case "YearHealth":
                    reportTag = "健康";
                    color=Color.parseColor("#1F9A2E");
                    break;
                case "YearEmotion":
                    reportTag = "情感";
                    color=Color.parseColor("#FF4960");
                    break;
                case "YearFriend":
                    reportTag = "人际";
                    color=Color.parseColor("#8759E7");
                    break;
            }
            // Year 0 gives type 0; any non-zero year, negative included, gives type 1.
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
        // Only a map whose isReport is exactly 1 opens a report; a null map or any other value
        // goes to the tab switch.
        if (map != null && map.getIsReport() == 1){
            if (map != null) {
                Intent intent = new Intent();
                intent.putExtra("toReportTag", reportTag);
                intent.putExtra("toReportType", reportType);
                intent.putExtra("year", map.getYear());
                intent.putExtra("name", UserUtil.getRealName());
                // The empty-string concatenation makes this extra a String, whatever type
                // getNatalId returns.
                intent.putExtra("natalChartId",""+ UserUtil.getNatalId());

                // isBuy 0 opens the introduce screen; any other value, not only 1, opens the
                // report info screen.
                if (map.getIsBuy() == 0) {
                    startActivity(LibraryReportIntroduceActivity.class, intent);
                } else {
                    startActivity(LibraryReportInfoActivity.class, intent);
                }
            }
        }else {
            jumpToMain(rootView);
        }
    }

    /**
     * Switches to tab 2 only when the card's context is a MainActivity; with any other host the
     * tap does nothing.
     */
    private void jumpToMain(View view) {
        if (getContext() instanceof MainActivity) {
            MainActivity activity = (MainActivity) getContext();
            activity.setCurrentTab(2);
        }
    }
}
