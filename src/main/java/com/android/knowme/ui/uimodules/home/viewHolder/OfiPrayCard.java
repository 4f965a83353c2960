/*
 * Shows a prayer card from the BlessBean in the bean's map, and on tap opens an official or a
 * personal prayer screen. Which one depends on whether blessIndex lies in 1 to 8. That same range
 * test also chooses how the date line is worded and which image is loaded. The day helpers count
 * whole days between the start date and today; that count picks the current day's text or picture
 * from "&&"-separated lists and is clamped to the last entry.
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

public class OfiPrayCard extends BaseHomeCard {

    /**
     * Read once in the constructor and may be null; initView and onCardClick then do nothing.
     */
    private BlessBean bless;

    @BindView(R.id.card_pray_img)
    ImageView cardPrayImg;
    @BindView(R.id.card_pray_name)
    TextView cardPrayName;
    @BindView(R.id.card_pray_date)
    TextView cardPrayDate;
    @BindView(R.id.card_pray_count)
    TextView cardPrayCount;

    public OfiPrayCard(View itemView, int viewType, CardInfoBean cb) {
        super(itemView, viewType, cb);
        // Needs cb's map to be non-null, or the constructor throws NullPointerException.
        bless = cb.getMap().getBless();
    }

    @Override
    protected void initView() {
        if (bless != null) {
            int blessIndex = bless.getBlessIndex();
            // Indexes 1 to 8 take the official branch; 0, negatives and anything above 8 take the
            // else branch.
            if (blessIndex >= 1 && blessIndex <= 8) {
                cardPrayName.setText(bless.getNickName());
                if (bless.getTotalDay() == 0) {
                    cardPrayDate.setText(getString( R.string.text_pray_date_in_date,bless.getCompleted()));
                } else {
                    // Shows the day number as offset plus one, so a bless that started today shows
                    // day 1 of totalDay.
                    cardPrayDate.setText(getString( R.string.text_pray_tv_days_date, getDayOffset(bless) + 1, bless.getTotalDay()));
                }
                // A null fabulous shows the count string formatted with 0; otherwise the raw
                // fabulous text is shown as is.
                cardPrayCount.setText(getBlessCountText(getContext(),bless.getFabulous()));
                // This branch loads the card's own image from bean, not from bless.
                Glide.with(getContext())
                        .load(bean.getImg())
                        .into(cardPrayImg);

            } else {
                cardPrayName.setText(bless.getNickName());
                if (bless.getTotalDay() == 0) {
                    cardPrayDate.setText(getString( R.string.text_pray_date_in_date,bless.getCompleted()));
                } else {
                    // This branch uses the completed value as the day number instead of the offset
                    // computed from dates.
                    cardPrayDate.setText(getString( R.string.text_pray_tv_days_date, bless.getCompleted(), bless.getTotalDay()));
                }

                cardPrayCount.setText(getBlessCountText(getContext(),bless.getFabulous()));

                Glide.with(getContext())
                        .load(bless.getPortrait())
                        .into(cardPrayImg);
            }
        }
    }

    @Override
    protected void bindData() {

    }

    @Override
    protected void onCardClick() {
        if (bless != null) {
            int blessIndex = bless.getBlessIndex();
            // The official screen also gets customerId; the personal screen gets only the id and
            // index.
            if (blessIndex >= 1 && blessIndex <= 8) {
                Intent intent = new Intent();
                intent.putExtra("blessId", bless.getId());
                intent.putExtra("blessIndex", bless.getBlessIndex());
                intent.putExtra("customerId",bless.getCustomerId());
                startActivity(OfficialPrayActivity.class, intent);

            } else {
                Intent intent = new Intent();
                intent.putExtra("blessId", bless.getId());
                intent.putExtra("blessIndex", bless.getBlessIndex());
                startActivity(MinePrayActivity.class, intent);
            }
        }
    }

    /**
     * Returns whole days between the start date and today, for use as a zero-based index.
     */
    private static int getDayOffset(BlessBean bl) {
        Date start = null;
        Date current = null;
        try {
            start = DateUtil.stringToDate(bl.getStartDate(), "yyyy-MM-dd");
            current = DateUtil.stringToDate(DateUtil.getCurrentDate("yyyy-MM-dd"), "yyyy-MM-dd");
        } catch (ParseException e) {
            // If parsing fails, the exception is printed and a date stays null, so the subtraction
            // below then throws NullPointerException.
            e.printStackTrace();
        }

        // Takes the absolute difference in milliseconds and divides by 86,400,000, truncating. For
        // example, 3.5 days apart gives 302,400,000 ms, so the result is 3. A start date in the
        // future also counts as a positive offset.
        int day = (int) ((Math.abs(start.getTime() - current.getTime()) / (24 * 3600 * 1000)));
        return day;
    }

    private String getBlessCountText(Context context,String fabulous) {
        if (fabulous == null) {
            return context.getString(R.string.text_pray_bless_count,0);
        }else{
            return   fabulous ;
        }
    }
    /**
     * Splits dkcontent on "&&" and returns the entry for today's offset. With three entries and an
     * offset of 5, the index is clamped to 2, the last entry.
     */
    public static String getDkContentOfDay(BlessBean bl) {
        int index = getDayOffset(bl);
        String[] dkcontent = bl.getDkcontent().split("&&");

        // Any offset past the end reuses the last entry, so lists shorter than the run keep
        // showing their final item.
        if (index > dkcontent.length - 1) {
            return dkcontent[dkcontent.length - 1];
        } else {
            return dkcontent[index];
        }
    }

    /**
     * Uses the same day arithmetic as getDayOffset, inline, to pick today's picture from the
     * "&&"-separated list.
     */
    public  String getPictureOfDay(BlessBean bless) {
        Date start = null;
        Date current = null;
        try {
            start = DateUtil.stringToDate(bless.getStartDate(), "yyyy-MM-dd");
            current = DateUtil.stringToDate(DateUtil.getCurrentDate("yyyy-MM-dd"), "yyyy-MM-dd");
        } catch (ParseException e) {
            e.printStackTrace();
        }

        int index = (int) ((Math.abs(start.getTime() - current.getTime()) / (24 * 3600 * 1000)));
        String[] pictures = bless.getPicture().split("&&");
        // Offsets past the end return the last picture, so a list with one entry always gives that
        // entry.
        if (index > pictures.length - 1) {
            return pictures[pictures.length - 1];
        } else {
            return pictures[index];
        }
    }
}
