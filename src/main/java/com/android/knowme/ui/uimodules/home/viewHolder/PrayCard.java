/*
 * Home-feed card that shows one bless record from the card bean's map: a nickname, a date line, a
 * like count, content text and a picture. The constructor reads the bless, initView fills the
 * views and onCardClick opens a screen. initView and onCardClick both branch on the same
 * blessIndex range of 1 to 8. That range gets a per-day picture and the official screen, and any
 * other index gets a fixed background and the mine screen. A per-day entry is chosen by the whole
 * days between the start date and today, used as an index into a '&&'-separated list.
 */
package com.android.knowme.ui.uimodules.home.viewHolder;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.android.knowme.R;
import com.android.knowme.data.entity.find.pray.BlessBean;
import com.android.knowme.data.entity.home.CardInfoBean;
import com.android.knowme.ui.uimodules.find.pray.ui.MinePrayActivity;
import com.android.knowme.ui.uimodules.find.pray.ui.OfficialPrayActivity;
import com.android.utils.date.DateUtil;
import com.bumptech.glide.Glide;

import java.text.ParseException;
import java.util.Date;

public class PrayCard extends BaseHomeCard {
    @BindView(R.id.card_pray_name)    TextView cardPrayName;
    @BindView(R.id.card_pray_date)    TextView cardPrayDate;
    @BindView(R.id.card_pray_content) TextView cardPrayContent;
    @BindView(R.id.card_pray_count)   TextView cardPrayCount;
    @BindView(R.id.card_pray_img)     ImageView cardPrayImg;
    /**
     * Null when the map carries no bless, in which case initView and onCardClick both do nothing.
     */
    private BlessBean blessBean;

    public PrayCard(View view, int i, CardInfoBean bean) {
        super(view, i, bean);
        // The bless is read once here, so later changes to the card bean's map are not seen by
        // initView or onCardClick.
        blessBean = bean.getMap().getBless();
    }

    @Override
    protected void initView() {
        if (blessBean != null) {
            int blessIndex = blessBean.getBlessIndex();
            // The same 1 to 8 range is checked in onCardClick, so the two must be changed
            // together.
            if (blessIndex >= 1 && blessIndex <= 8) {
                cardPrayName.setText(blessBean.getNickName());
                // A total of zero selects the single-value date format with the completed value.
                // Otherwise the days format gets a 1-based day number and the total: a start date
                // three days ago gives getDaysSinceStart 3, so the first argument is 4.
                if (blessBean.getTotalDay() == 0) {
                    cardPrayDate.setText(getString(R.string.text_pray_date_in_date, blessBean.getCompleted()));
                } else {
                    cardPrayDate.setText(getString(R.string.text_pray_tv_days_date, getDaysSinceStart(blessBean) + 1, blessBean.getTotalDay()));
                }
                cardPrayCount.setText(countTextOrDefault(getContext(), blessBean.getFabulous()));
                Glide.with(getContext()).load(getTodayPicture(blessBean)).into(cardPrayImg);
                cardPrayContent.setText(blessBean.getContent());
            } else {
                cardPrayName.setText(blessBean.getNickName());
                if (blessBean.getTotalDay() == 0) {
                    cardPrayDate.setText(getString(R.string.text_pray_date_in_date, blessBean.getCompleted()));
                } else {
                    // Unlike the branch above, the first argument here is the completed value, not
                    // a day counted from the start date.
                    cardPrayDate.setText(getString(R.string.text_pray_tv_days_date, blessBean.getCompleted(), blessBean.getTotalDay()));
                }
                cardPrayCount.setText(countTextOrDefault(getContext(), blessBean.getFabulous()));
                // Outside the 1 to 8 range the bless picture list is not read, and a fixed
                // drawable is shown instead.
                Glide.with(getContext()).load(R.drawable.ic_home_pray_bg).into(cardPrayImg);
                cardPrayContent.setText(blessBean.getContent());
            }
        }
    }

    /**
     * Returns the count text as given, or the formatted count string with 0 when it is null. An
     * empty string is passed through unchanged.
     */
    private String countTextOrDefault(Context context, String fabulous) {
        return fabulous == null
                ? context.getString(R.string.text_pray_bless_count, 0)
                :
                fabulous;
    }

    /**
     * Both dates are parsed as 'yyyy-MM-dd', so only the day part counts. The millisecond gap is
     * divided by 86,400,000, and integer division drops any partial day. Math.abs makes a start
     * two days after today give 2, the same as two days before.
     */
    private static int getDaysSinceStart(BlessBean bean) {
        Date start = null;
        Date current = null;
        try {
            start = DateUtil.stringToDate(bean.getStartDate(), "yyyy-MM-dd");
            current = DateUtil.stringToDate(DateUtil.getCurrentDate("yyyy-MM-dd"), "yyyy-MM-dd");
        } catch (ParseException e) {
            e.printStackTrace();
        }
        long from = start.getTime();
        long to = current.getTime();
        return (int) (Math.abs((from - to) / (1000 * 60 * 60 * 24)));
    }

    /**
     * Splits dkcontent on '&&' and returns the entry at today's day offset. Once the offset runs
     * past the list it stays on the last entry: with three entries and offset 5 it returns the
     * third.
     */
    public static String getTodayContent(BlessBean bean) {
        int number = getDaysSinceStart(bean);
        String content = bean.getDkcontent();
        String[] array = content.split("&&");
        if (number <= array.length - 1) {
            return array[number];
        } else {
            return array[array.length - 1];
        }
    }

    /**
     * Repeats the day-offset calculation of getDaysSinceStart inline, then does the same clamped
     * '&&' lookup on the picture list. Index 0 is the start day's picture.
     */
    public String getTodayPicture(BlessBean bean) {
        Date start = null;
        Date current = null;
        try {
            start = DateUtil.stringToDate(bean.getStartDate(), "yyyy-MM-dd");
            current = DateUtil.stringToDate(DateUtil.getCurrentDate("yyyy-MM-dd"), "yyyy-MM-dd");
        } catch (ParseException e) {
            e.printStackTrace();
        }
        long from = start.getTime();
        long to = current.getTime();
        int number = (int) (Math.abs((from - to) / (1000 * 60 * 60 * 24)));
        String content = bean.getPicture();
        String[] array = content.split("&&");
        if (number <= array.length - 1) {
            return array[number];
        } else {
            return array[array.length - 1];
        }
    }

    @Override
    protected void onCardClick() {
        if (blessBean != null) {
            int blessIndex = blessBean.getBlessIndex();
            // Same 1 to 8 test as initView, so both must change together. Both screens receive the
            // bless id and index as extras.
            if (blessIndex >= 1 && blessIndex <= 8) {
                Intent intent = new Intent();
                intent.putExtra("blessId", blessBean.getId());
                intent.putExtra("blessIndex", blessBean.getBlessIndex());
                startActivity(OfficialPrayActivity.class, intent);
            } else {
                Intent intent = new Intent();
                intent.putExtra("blessId", blessBean.getId());
                intent.putExtra("blessIndex", blessBean.getBlessIndex());
                startActivity(MinePrayActivity.class, intent);
            }
        }
    }

    /**
     * This card fills its views in initView, so nothing is bound here.
     */
    @Override
    protected void bindData() {

    }

}
