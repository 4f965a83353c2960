/*
 * Shows one chart report as a fixed six-row list: a chart card, four report rows, and a trailing
 * image row. The constructor copies the report's innate section and the next three years into
 * ReportItem rows. Binding maps adapter position p in 1..4 to items[p-1]. Report rows gray out
 * sub-reports whose state is 1, show their buy icons, and show either prices or an all-bought
 * label. Tapping a sub-report view opens the info or introduce activity depending on its state.
 * Tapping the pay view joins the state-0 sub-reports into a string for the OnBuyClickListener.
 */
package com.android.knowme.ui.uimodules.library.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.knowme.R;
import com.android.knowme.data.entity.library.LibraryMainReport;
import com.android.knowme.ui.uimodules.library.adapter.LibraryMainReportRecNewAdapter.ReportItem.ItemScore;
import com.android.knowme.ui.uimodules.library.ui.LibraryMainFragment;
import com.android.knowme.ui.uimodules.library.ui.LibraryReportInfoActivity;
import com.android.knowme.ui.uimodules.library.ui.LibraryReportIntroduceActivity;
import com.android.knowme.ui.uimodules.library.ui.LibraryReportLifeActivity;
import com.android.mymvp.base.BaseActivity;
import com.android.utils.context.AppclicationContextHelper;
import com.android.utils.date.DateUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

/**
 * Rows are fixed by position, not by data: getItemViewType and getItemCount decide the rows, and
 * items supplies only the four report rows.
 */
public class LibraryMainReportRecNewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used for inflating layouts and reading resources and strings, and cast to BaseActivity when
     * a row is tapped. It must be a BaseActivity for the click paths to work.
     */
    private Context context;
    /**
     * Holds exactly four entries once loadItems runs: index 0 is the "先天" row and indices 1 to 3
     * are the next three years. Adapter position p in 1..4 reads index p-1.
     */
    private ArrayList<ReportItem> items;
    /**
     * Must be non-null at construction because loadItems dereferences it. Its chart bean also
     * feeds the card and every report row title.
     */
    private LibraryMainReport report;
    /**
     * name and natalChartId are only passed on as intent extras when a report row starts another
     * activity.
     */
    private String name;
    private String natalChartId;
    /**
     * Chooses between the full card, with portrait and VIP styling, and a reduced card with those
     * views hidden.
     */
    private boolean isSelf;
    /**
     * View type ids returned by getItemViewType and compared in onCreateViewHolder and
     * onBindViewHolder.
     */
    private int typeCard = 0, typeReport = 1, typeImage = 2;

    /**
     * Report rows are computed once here from the report. bindCard and the row titles still read
     * report on every bind.
     */
    public LibraryMainReportRecNewAdapter(Context context, LibraryMainReport report, boolean isSelf, String name, String natalChartId) {
        this.context = context;
        this.report = report;
        this.isSelf = isSelf;
        this.name = name;
        this.natalChartId = natalChartId;
        loadItems();
    }

    /**
     * One report row. The title is either "先天" or a year as a decimal string, and the overall
     * score is 0 for year rows. The row also holds the two prices and five sub-scores, ordered
     * cause, emotion, wealth, friend, health.
     */
    public static class ReportItem {
        String title;
        int score;
        ArrayList<ItemScore> itemScores;
        int discountPrice, price;

        public ReportItem(String title, int score, int discountPrice, int price, ArrayList<ItemScore> itemScores) {
            this.title = title;
            this.score = score;
            this.discountPrice = discountPrice;
            this.price = price;
            this.itemScores = itemScores;
        }

        /**
         * Score and state for one sub-report. State 1 grays the row's texts, shows its buy icon
         * and sends taps to the info activity. State 0 entries are the ones listed when the pay
         * view is tapped.
         */
        public static class ItemScore {
            int score;
            int state;

            public ItemScore(int score, int state) {
                this.score = score;
                this.state = state;
            }
        }
    }

    /**
     * Picks one of three icon sets by comparing the row title with the year strings that loadItems
     * produced.
     */
    private void setYearIcons(ItemViewHolder holder, int position) {
        ReportItem item = items.get(position);
        // Example: if DateUtil.getCurrentYear() returns Y, a title equal to Y+1 as a string takes
        // the first set. The "先天" title matches no branch and leaves the icons unchanged.
        if (item.title.equals((DateUtil.getCurrentYear() + 1) + "")) {
            holder.libraryMainItemImgToCause.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_cause_2020));
            holder.libraryMainItemImgToWealth.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_wealth_2020));
            holder.libraryMainItemImgToFriend.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_friend_2020));
            holder.libraryMainItemImgToEmotion.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_emotion_2020));
            holder.libraryMainItemImgToHealth.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_health_2020));
        } else if (item.title.equals((DateUtil.getCurrentYear() + 2) + "")) {
            holder.libraryMainItemImgToCause.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_cause_2021));
            holder.libraryMainItemImgToWealth.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_wealth_2021));
            holder.libraryMainItemImgToFriend.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_friend_2021));
            holder.libraryMainItemImgToEmotion.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_emotion_2021));
            holder.libraryMainItemImgToHealth.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_health_2021));
        } else if (item.title.equals((DateUtil.getCurrentYear() + 3) + "")) {
            holder.libraryMainItemImgToCause.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_cause_2022));
            holder.libraryMainItemImgToWealth.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_wealth_2022));
            holder.libraryMainItemImgToFriend.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_friend_2022));
            holder.libraryMainItemImgToEmotion.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_emotion_2022));
            holder.libraryMainItemImgToHealth.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_health_2022));
        }
    }

    /**
     * Copies scores, states and prices from the report into four ReportItem rows in a fixed order.
     */
    private void loadItems() {
        items = new ArrayList<>();
        // getInnate, getFirst, getSecond and getThird are dereferenced without checks, so each
        // must be non-null, along with every sub-bean read from them. Only the price beans innat,
        // fr, sc and th may be null.
        LibraryMainReport.InnateBean innate = report.getInnate();//先天
        LibraryMainReport.InnatBean innat = report.getInnat();
        ArrayList<ItemScore> itemscores = new ArrayList<>();
        itemscores.add(new ItemScore(innate.getCongenitalCause().getScore(), innate.getCongenitalCause().getState()));
        itemscores.add(new ItemScore(innate.getCongenitalEmotion().getScore(), innate.getCongenitalEmotion().getState()));
        itemscores.add(new ItemScore(innate.getCongenitalWealth().getScore(), innate.getCongenitalWealth().getState()));
        itemscores.add(new ItemScore(innate.getCongenitalFriend().getScore(), innate.getCongenitalFriend().getState()));
        itemscores.add(new ItemScore(innate.getCongenitalHealth().getScore(), innate.getCongenitalHealth().getState()));

        // A missing price bean gives prices 0 and 0, which bindReport shows as the all-bought
        // state with the pay view disabled.
        if (innat != null) {
            // Only this row carries an overall score, taken from the fate score. The year rows
            // pass 0, which hides group6.
            items.add(new ReportItem("先天", innate.getCongenitalFate().getScore(), innat.getDiscountPrice(), innat.getPrice(), itemscores));
        } else {
            items.add(new ReportItem("先天", innate.getCongenitalFate().getScore(), 0, 0, itemscores));
        }

        // fr and first supply the row for the year after the current one. sc with second, and th
        // with third, follow the same pattern for two and three years ahead.
        LibraryMainReport.FrBean fr = report.getFr();
        LibraryMainReport.FirstBean first = report.getFirst();
        ArrayList<ItemScore> itemscores1 = new ArrayList<>();
        // In year rows the wealth slot (index 2) is filled from getYearFortunes, keeping the same
        // slot order as the innate row.
        itemscores1.add(new ItemScore(first.getYearCause().getScore(), first.getYearCause().getState()));
        itemscores1.add(new ItemScore(first.getYearEmotion().getScore(), first.getYearEmotion().getState()));
        itemscores1.add(new ItemScore(first.getYearFortunes().getScore(), first.getYearFortunes().getState()));
        itemscores1.add(new ItemScore(first.getYearFriend().getScore(), first.getYearFriend().getState()));
        itemscores1.add(new ItemScore(first.getYearHealth().getScore(), first.getYearHealth().getState()));

        if (fr != null) {
            // The title is the year as a string, for example Y+1 when the current year is Y. The
            // pay and click handlers later turn it back into a number with Integer.parseInt.
            items.add(new ReportItem((DateUtil.getCurrentYear() + 1) + "", 0, fr.getDiscountPrice(), fr.getPrice(), itemscores1));
        } else {
            items.add(new ReportItem((DateUtil.getCurrentYear() + 1) + "", 0, 0, 0, itemscores1));
        }

        LibraryMainReport.ScBean sc = report.getSc();
        LibraryMainReport.SecondBean second = report.getSecond();
        ArrayList<ItemScore> itemscores2 = new ArrayList<>();
        itemscores2.add(new ItemScore(second.getYearCause().getScore(), second.getYearCause().getState()));
        itemscores2.add(new ItemScore(second.getYearEmotion().getScore(), second.getYearEmotion().getState()));
        itemscores2.add(new ItemScore(second.getYearFortunes().getScore(), second.getYearFortunes().getState()));
        itemscores2.add(new ItemScore(second.getYearFriend().getScore(), second.getYearFriend().getState()));
        itemscores2.add(new ItemScore(second.getYearHealth().getScore(), second.getYearHealth().getState()));

        if (sc != null) {
            items.add(new ReportItem((DateUtil.getCurrentYear() + 2) + "", 0, sc.getDiscountPrice(), sc.getPrice(), itemscores2));
        } else {
            items.add(new ReportItem((DateUtil.getCurrentYear() + 2) + "", 0, 0, 0, itemscores2));
        }


        LibraryMainReport.ThBean th = report.getTh();
        LibraryMainReport.ThirdBean third = report.getThird();
        ArrayList<ItemScore> itemscores3 = new ArrayList<>();
        itemscores3.add(new ItemScore(third.getYearCause().getScore(), third.getYearCause().getState()));
        itemscores3.add(new ItemScore(third.getYearEmotion().getScore(), third.getYearEmotion().getState()));
        itemscores3.add(new ItemScore(third.getYearFortunes().getScore(), third.getYearFortunes().getState()));
        itemscores3.add(new ItemScore(third.getYearFriend().getScore(), third.getYearFriend().getState()));
        itemscores3.add(new ItemScore(third.getYearHealth().getScore(), third.getYearHealth().getState()));

        if (th != null) {
            items.add(new ReportItem((DateUtil.getCurrentYear() + 3) + "", 0, th.getDiscountPrice(), th.getPrice(), itemscores3));
        } else {
            items.add(new ReportItem((DateUtil.getCurrentYear() + 3) + "", 0, 0, 0, itemscores3));
        }

    }

    /**
     * Inflates the layout for the view type. Any type other than card or report, which in practice
     * means position 5, gets the image layout.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        if (viewType == typeCard) {
            View view = LayoutInflater.from(context).inflate(R.layout.library_main_item_card, parent, false);
            return new HolderCard(view);
        } else if (viewType == typeReport) {
            View view = LayoutInflater.from(context).inflate(R.layout.library_main_item_report, parent, false);
            return new ItemViewHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.library_main_item_img, parent, false);
            return new ImageViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Image rows match neither branch below, so they show only their layout.
        int type = getItemViewType(position);
        // With a null report getItemCount is 0, so no row reaches this point in that case.
        if (report == null) return;

        if (type == typeCard) {
            HolderCard viewHolder = (HolderCard) holder;
            bindCard(viewHolder);

        } else if (type == typeReport) {
            ItemViewHolder viewHolder = (ItemViewHolder) holder;
            bindReport(viewHolder, position);
        }
    }

    /**
     * The sub-report colours and buy icons are restored to their layout defaults, and the score
     * and price views are set on both branches, so a recycled holder shows the current row's state.
     */
    private void bindReport(ItemViewHolder holder, int position) {
        // Only positions 2 and 4 set a background here, using the report_f3 colour.
        if (position == 2 || position == 4) {
            holder.cons.setBackgroundColor(context.getResources().getColor(R.color.report_f3));
        }
        // Shifted by one because position 0 is the card: position 1 reads items[0] and position 4
        // reads items[3].
        ReportItem item = items.get(position - 1);
        setYearIcons(holder, position - 1);
        // The title joins the chart name, "的", the row title and "运势报告", so getChart must return
        // non-null.
        holder.libraryMainItemTitle.setText(report.getChart().getName() + "的" + item.title + "运势报告");
        // Only the "先天" row can have a nonzero score. group6 with the overall score is therefore
        // hidden on every year row, and on the "先天" row too when its fate score is 0.
        if (item.score == 0) {
            holder.group6.setVisibility(View.GONE);
        } else {
            holder.group6.setVisibility(View.VISIBLE);
            holder.libraryMainItemConInnateNum.setText(context.getString(R.string.text_zhi_xiang_num, item.score));
        }
        holder.libraryMainItemTvCauseType.setText(item.title);
        holder.libraryMainItemTvHealthType.setText(item.title);
        holder.libraryMainItemTvWealthType.setText(item.title);
        holder.libraryMainItemTvFriendType.setText(item.title);
        holder.libraryMainItemTvEmotionType.setText(item.title);

        // Sub-score indices 0 to 4 map to cause, emotion, wealth, friend and health, the order in
        // which loadItems filled them.
        holder.libraryMainItemTvCauseNum.setText(context.getString(R.string.text_zhi_xiang_num, item.itemScores.get(0).score));
        holder.libraryMainItemTvEmotionNum.setText(context.getString(R.string.text_zhi_xiang_num, item.itemScores.get(1).score));
        holder.libraryMainItemTvWealthNum.setText(context.getString(R.string.text_zhi_xiang_num, item.itemScores.get(2).score));
        holder.libraryMainItemTvFriendNum.setText(context.getString(R.string.text_zhi_xiang_num, item.itemScores.get(3).score));
        holder.libraryMainItemTvHealthNum.setText(context.getString(R.string.text_zhi_xiang_num, item.itemScores.get(4).score));

        // Must run before the state checks below. It restores the layout defaults, and the checks
        // then gray only the state-1 sub-reports.
        holder.resetStates();
        if (item.itemScores.get(0).state == 1) {
            holder.libraryMainItemTvCauseType.setTextColor(context.getResources().getColor(R.color.report_gray));
            holder.libraryMainItemTvCauseContent.setTextColor(context.getResources().getColor(R.color.report_gray));
            holder.libraryMainItemImgCauseBuy.setVisibility(View.VISIBLE);
        }
        if (item.itemScores.get(1).state == 1) {
            holder.libraryMainItemTvEmotionType.setTextColor(context.getResources().getColor(R.color.report_gray));
            holder.libraryMainItemTvEmotionContent.setTextColor(context.getResources().getColor(R.color.report_gray));
            holder.libraryMainItemImgEmotionBuy.setVisibility(View.VISIBLE);
        }
        if (item.itemScores.get(2).state == 1) {
            holder.libraryMainItemTvWealthType.setTextColor(context.getResources().getColor(R.color.report_gray));
            holder.libraryMainItemTvWealthContent.setTextColor(context.getResources().getColor(R.color.report_gray));
            holder.libraryMainItemImgWealthBuy.setVisibility(View.VISIBLE);
        }
        if (item.itemScores.get(3).state == 1) {
            holder.libraryMainItemTvFriendType.setTextColor(context.getResources().getColor(R.color.report_gray));
            holder.libraryMainItemTvFriendContent.setTextColor(context.getResources().getColor(R.color.report_gray));
            holder.libraryMainItemImgFriendBuy.setVisibility(View.VISIBLE);
        }
        if (item.itemScores.get(4).state == 1) {
            holder.libraryMainItemTvHealthType.setTextColor(context.getResources().getColor(R.color.report_gray));
            holder.libraryMainItemTvHealthContent.setTextColor(context.getResources().getColor(R.color.report_gray));
            holder.libraryMainItemImgHealthBuy.setVisibility(View.VISIBLE);
        }
        // Both prices 0 is the all-bought case, for example a row whose price bean was null. The
        // prices are hidden, the label is shown and the pay view is disabled.
        if (item.discountPrice == 0 && item.price == 0) {
            holder.group7.setVisibility(View.GONE);
            holder.libraryMainItemAlredlyAllBuy.setVisibility(View.VISIBLE);
            holder.libraryMainItemPayBtn.setEnabled(false);
        } else {
            holder.group7.setVisibility(View.VISIBLE);
            // Restores the label's visibility saved at construction rather than forcing GONE,
            // since this holder may last have shown an all-bought row.
            holder.libraryMainItemAlredlyAllBuy.setVisibility(holder.allBuyVisibility);
            holder.libraryMainItemPayBtn.setEnabled(true);
            // The disPrice view gets the full price, and the price view gets the discounted price
            // with a label. The label is "全部" + title for the "先天" row and title + "全部运势" for year
            // rows.
            holder.libraryMainItemDisPrice.setText(context.getString(R.string.text_report_all_yuanjia, item.price));
            if (item.title.equals("先天")) {
                holder.libraryMainItemPrice.setText(context.getString(R.string.text_report_all_now_price, item.discountPrice, "全部" + item.title));
            } else {
                holder.libraryMainItemPrice.setText(context.getString(R.string.text_report_all_now_price, item.discountPrice, item.title + "全部运势"));
            }
        }
    }

    /**
     * Fills the single card row from the report's chart bean. Portrait and VIP views are only
     * changed when isSelf is true.
     */
    private void bindCard(@NonNull HolderCard holder) {
        if (this.isSelf) {
            int isVip = report.getIsVip();
            // With a null portrait Glide is not called and the photo view keeps its layout image.
            // Otherwise ic_def_head shows while loading, on error and for a null model, and the
            // loaded image is circle-cropped.
            if (report.getPortrait() != null) {
                Glide.with(context).load(report.getPortrait()).error(R.drawable.ic_def_head).placeholder(R.drawable.ic_def_head).fallback(R.drawable.ic_def_head).apply(new RequestOptions().circleCrop()).into(holder.libraryMainReportRecPhoto);

            }
            // Only isVip 1 switches to the VIP background, badge and logo, and hides the
            // change-VIP text.
            if (isVip == 1) {
                holder.libraryMainReportRecVipCons.setBackground(context.getResources().getDrawable(R.drawable.shape_vip_bg));
                holder.libraryMainReportRecChangeVip.setVisibility(View.GONE);
                holder.libraryMainReportRecImgVip.setVisibility(View.VISIBLE);
                holder.libraryMainReportRecVipLogo.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_vip_b));
            }
        } else {
            // For a chart that is not the user's own, the photo, VIP badge, VIP logo and
            // change-VIP text are all hidden.
            holder.libraryMainReportRecChangeVip.setVisibility(View.GONE);
            holder.libraryMainReportRecPhoto.setVisibility(View.GONE);
            holder.libraryMainReportRecImgVip.setVisibility(View.GONE);
            holder.libraryMainReportRecVipLogo.setVisibility(View.GONE);
        }

        LibraryMainReport.ChartBean chartBean = report.getChart();
        holder.libraryMainReportRecDate.setText(chartBean.getDate());
        holder.libraryMainReportRecNong.setText(chartBean.getBirthday());
        holder.libraryMainReportRecTvMing.setText(chartBean.getMaster());
        holder.libraryMainReportRecTvShen.setText(chartBean.getOwner());
        holder.libraryMainReportRecName.setText(chartBean.getName());

        // bazi must have at least eight chars, or charAt throws StringIndexOutOfBoundsException.
        // Each of the first eight chars goes into one star view, in order.
        String bazi = chartBean.getBazi();
        holder.starDizhi1.setText(bazi.charAt(0) + "");
        holder.starDizhi2.setText(bazi.charAt(1) + "");
        holder.starDizhi3.setText(bazi.charAt(2) + "");
        holder.starDizhi4.setText(bazi.charAt(3) + "");
        holder.starDizhi5.setText(bazi.charAt(4) + "");
        holder.starDizhi6.setText(bazi.charAt(5) + "");
        holder.starDizhi7.setText(bazi.charAt(6) + "");
        holder.starDizhi8.setText(bazi.charAt(7) + "");
    }

    @Override
    public int getItemCount() {
        // Always six rows when a report is present: card, four report rows, image.
        return report == null ? 0 : 6;
    }

    // Position 0 is the chart card, 1-4 are the report items, 5 is the trailing image.
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return typeCard;
        } else if (position == 5) return typeImage;
        else
            return typeReport;
    }

    /**
     * Card holder. ButterKnife fills its fields through its ViewBinding class before the
     * constructor sets typefaces.
     */
    class HolderCard extends RecyclerView.ViewHolder {
        @BindView(R.id.library_main_report_rec_photo)
        ImageView libraryMainReportRecPhoto;
        @BindView(R.id.library_main_report_rec_name)
        TextView libraryMainReportRecName;
        @BindView(R.id.library_main_report_rec_tv_ming)
        TextView libraryMainReportRecTvMing;
        @BindView(R.id.library_main_report_rec_tv_shen)
        TextView libraryMainReportRecTvShen;
        @BindView(R.id.library_main_report_rec_date)
        TextView libraryMainReportRecDate;
        @BindView(R.id.library_main_report_rec_nong)
        TextView libraryMainReportRecNong;
        @BindView(R.id.library_main_report_rec_vip_logo)
        ImageView libraryMainReportRecVipLogo;
        @BindView(R.id.library_main_report_rec_img_vip)
        ImageView libraryMainReportRecImgVip;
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
        @BindView(R.id.library_main_report_rec_change_vip)
        TextView libraryMainReportRecChangeVip;
        @BindView(R.id.library_main_report_rec_vip_cons)
        ConstraintLayout libraryMainReportRecVipCons;

        public HolderCard(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The typeface is created from the app assets each time a card holder is built, then
            // set on all eight star views. Binding has to run first, or these fields would still
            // be null.
            Typeface typeface = Typeface.createFromAsset(AppclicationContextHelper.getApplicationContext().getAssets(), "xqjzt.ttf");
            starDizhi1.setTypeface(typeface);
            starDizhi2.setTypeface(typeface);
            starDizhi3.setTypeface(typeface);
            starDizhi4.setTypeface(typeface);
            starDizhi5.setTypeface(typeface);
            starDizhi6.setTypeface(typeface);
            starDizhi7.setTypeface(typeface);
            starDizhi8.setTypeface(typeface);

        }
    }

    /**
     * Holder for the trailing image row. It declares no bound fields, and onBindViewHolder sets
     * nothing on it.
     */
    class ImageViewHolder extends RecyclerView.ViewHolder {

        public ImageViewHolder(View inflate) {
            super(inflate);
            ButterKnife.bind(this, inflate);
        }
    }

    /**
     * Report-row holder. Its views are bound by ButterKnife, taps on sub-report views run
     * onViewClicked, and the innate-entry and pay views get listeners from initClickListeners.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.library_main_item_title)
        TextView libraryMainItemTitle;
        @BindView(R.id.library_main_item_con_innate_num)
        TextView libraryMainItemConInnateNum;
        @BindView(R.id.library_main_item_img_to_emotion)
        ImageView libraryMainItemImgToEmotion;
        @BindView(R.id.library_main_item_tv_emotion_type)
        TextView libraryMainItemTvEmotionType;
        @BindView(R.id.library_main_item_tv_emotion_num)
        TextView libraryMainItemTvEmotionNum;
        @BindView(R.id.library_main_item_tv_wealth_content)
        TextView libraryMainItemTvWealthContent;
        @BindView(R.id.library_main_item_tv_wealth_num)
        TextView libraryMainItemTvWealthNum;
        @BindView(R.id.library_main_item_img_wealth_buy)
        ImageView libraryMainItemImgWealthBuy;
        @BindView(R.id.library_main_item_tv_emotion_content)
        TextView libraryMainItemTvEmotionContent;
        @BindView(R.id.library_main_item_img_emotion_buy)
        ImageView libraryMainItemImgEmotionBuy;
        @BindView(R.id.library_main_item_img_to_cause)
        ImageView libraryMainItemImgToCause;
        @BindView(R.id.library_main_item_tv_cause_type)
        TextView libraryMainItemTvCauseType;
        @BindView(R.id.library_main_item_tv_cause_content)
        TextView libraryMainItemTvCauseContent;
        @BindView(R.id.library_main_item_tv_cause_num)
        TextView libraryMainItemTvCauseNum;
        @BindView(R.id.library_main_item_img_cause_buy)
        ImageView libraryMainItemImgCauseBuy;
        @BindView(R.id.library_main_item_img_to_friend)
        ImageView libraryMainItemImgToFriend;
        @BindView(R.id.library_main_item_tv_friend_type)
        TextView libraryMainItemTvFriendType;
        @BindView(R.id.library_main_item_tv_friend_content)
        TextView libraryMainItemTvFriendContent;
        @BindView(R.id.library_main_item_tv_friend_num)
        TextView libraryMainItemTvFriendNum;
        @BindView(R.id.library_main_item_img_friend_buy)
        ImageView libraryMainItemImgFriendBuy;
        @BindView(R.id.library_main_item_img_to_health)
        ImageView libraryMainItemImgToHealth;
        @BindView(R.id.library_main_item_tv_health_type)
        TextView libraryMainItemTvHealthType;
        @BindView(R.id.library_main_item_tv_health_content)
        TextView libraryMainItemTvHealthContent;
        @BindView(R.id.library_main_item_tv_health_num)
        TextView libraryMainItemTvHealthNum;
        @BindView(R.id.library_main_item_img_health_buy)
        ImageView libraryMainItemImgHealthBuy;
        @BindView(R.id.library_main_item_pay_btn)
        View libraryMainItemPayBtn;
        @BindView(R.id.library_main_item_disPrice)
        TextView libraryMainItemDisPrice;
        @BindView(R.id.library_main_item_price)
        TextView libraryMainItemPrice;
        @BindView(R.id.group6)
        Group group6;
        @BindView(R.id.library_main_item_to_conInnate)
        View libraryMainItemToConInnate;
        @BindView(R.id.library_main_item_img_to_wealth)
        ImageView libraryMainItemImgToWealth;
        @BindView(R.id.library_main_item_tv_wealth_type)
        TextView libraryMainItemTvWealthType;
        @BindView(R.id.library_main_item_alredly_all_buy)
        TextView libraryMainItemAlredlyAllBuy;
        @BindView(R.id.group7)
        Group group7;
        @BindView(R.id.cons)
        ConstraintLayout cons;

        /**
         * Parallel arrays: stateTextColors[i] is the layout colour of stateTexts[i], and
         * buyIconVisibility[i] is the layout visibility of buyIcons[i].
         */
        private TextView[] stateTexts;
        private ColorStateList[] stateTextColors;
        private ImageView[] buyIcons;
        private int[] buyIconVisibility;
        /**
         * Layout visibility of the all-bought label, which bindReport restores on rows that still
         * have a price.
         */
        private int allBuyVisibility;

        /**
         * Order matters: bind fills the fields, saveDefaultStates then records their layout values
         * before any bind changes them, and initClickListeners attaches listeners to two of them.
         */
        ItemViewHolder(View inflate) {
            super(inflate);
            ButterKnife.bind(this, inflate);
            saveDefaultStates();
            initClickListeners();
        }

        private void saveDefaultStates() {
            // Type and content texts in pairs, ordered cause, emotion, wealth, friend, health.
            stateTexts = new TextView[]{libraryMainItemTvCauseType, libraryMainItemTvCauseContent, libraryMainItemTvEmotionType, libraryMainItemTvEmotionContent, libraryMainItemTvWealthType, libraryMainItemTvWealthContent, libraryMainItemTvFriendType, libraryMainItemTvFriendContent, libraryMainItemTvHealthType, libraryMainItemTvHealthContent};
            stateTextColors = new ColorStateList[stateTexts.length];
            for (int i = 0; i < stateTexts.length; i++) {
                stateTextColors[i] = stateTexts[i].getTextColors();
            }
            buyIcons = new ImageView[]{libraryMainItemImgCauseBuy, libraryMainItemImgEmotionBuy, libraryMainItemImgWealthBuy, libraryMainItemImgFriendBuy, libraryMainItemImgHealthBuy};
            buyIconVisibility = new int[buyIcons.length];
            for (int i = 0; i < buyIcons.length; i++) {
                buyIconVisibility[i] = buyIcons[i].getVisibility();
            }
            allBuyVisibility = libraryMainItemAlredlyAllBuy.getVisibility();
        }

        /**
         * Resets the ten texts' colours and the five buy icons' visibility. The all-bought label,
         * the groups and the pay view are set in bindReport instead.
         */
        private void resetStates() {
            for (int i = 0; i < stateTexts.length; i++) {
                stateTexts[i].setTextColor(stateTextColors[i]);
            }
            for (int i = 0; i < buyIcons.length; i++) {
                buyIcons[i].setVisibility(buyIconVisibility[i]);
            }
        }

        private void initClickListeners() {
            // Opens LibraryReportLifeActivity with the chart id and name, whatever the row's
            // position.
            libraryMainItemToConInnate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.putExtra("natalChartId", natalChartId);
                    intent.putExtra("name", name);
                    ((BaseActivity) context).startActivity(LibraryReportLifeActivity.class, intent);
                    // Sets the fragment's static sResumeRefresh flag after starting the activity,
                    // the same flag the sub-report tap handler sets.
                    LibraryMainFragment.sResumeRefresh = true;

                }
            });
            libraryMainItemPayBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener registered, tapping the pay view does nothing.
                    if (buyListener != null) {
                        // getAdapterPosition minus one picks this row's ReportItem, the same shift
                        // bindReport uses.
                        ReportItem reportItem = items.get(getAdapterPosition() - 1);
                        ArrayList<ItemScore> itemscores = reportItem.itemScores;
                        StringBuffer buffer = new StringBuffer();
                        // Each state-0 sub-report adds the title, its content text and a comma.
                        // Example: on the "先天" row with cause and health at state 0, the buffer
                        // becomes "先天" + cause text + "," + "先天" + health text + ",".
                        for (int i = 0; i < itemscores.size(); i++) {
                            if (itemscores.get(i).state == 0) {
                                switch (i) {
                                    case 0:
                                        buffer.append(reportItem.title + libraryMainItemTvCauseContent.getText().toString() + ",");
                                        break;
                                    case 1:
                                        buffer.append(reportItem.title + libraryMainItemTvEmotionContent.getText().toString() + ",");
                                        break;
                                    case 2:
                                        buffer.append(reportItem.title + libraryMainItemTvWealthContent.getText().toString() + ",");
                                        break;
                                    case 3:
                                        buffer.append(reportItem.title + libraryMainItemTvFriendContent.getText().toString() + ",");
                                        break;
                                    case 4:
                                        buffer.append(reportItem.title + libraryMainItemTvHealthContent.getText().toString() + ",");
                                        break;
                                }
                            }
                        }
                        // Removes the comma after the last entry.
                        String substring = buffer.toString().substring(0, buffer.toString().length() - 1);
                        String title = libraryMainItemTitle.getText().toString();
                        // The "先天" row sends type "Congenita" and year 0. Year rows send "Yearly"
                        // and the title parsed as an int. Both pass discountPrice as the price.
                        if (reportItem.title.equals("先天")) {

                            buyListener.onBuy(reportItem.discountPrice, "Congenita", substring, title, 0);
                        } else {

                            buyListener.onBuy(reportItem.discountPrice, "Yearly", substring, title, Integer.parseInt(reportItem.title));
                        }
                    }

                }
            });
        }

        /**
         * Wired by the ViewBinding class to the twenty cause, emotion, wealth, friend and health
         * views. view.getId() tells which category was tapped.
         */
        @OnClick({R.id.library_main_item_tv_health_type, R.id.library_main_item_tv_health_content, R.id.library_main_item_tv_health_num, R.id.library_main_item_tv_friend_type, R.id.library_main_item_tv_friend_content, R.id.library_main_item_tv_friend_num, R.id.library_main_item_tv_wealth_content, R.id.library_main_item_tv_wealth_num, R.id.library_main_item_tv_wealth_type, R.id.library_main_item_tv_cause_num, R.id.library_main_item_img_to_cause, R.id.library_main_item_img_to_emotion, R.id.library_main_item_img_to_friend, R.id.library_main_item_img_to_health, R.id.library_main_item_img_to_wealth, R.id.library_main_item_tv_cause_type, R.id.library_main_item_tv_cause_content, R.id.library_main_item_tv_emotion_content, R.id.library_main_item_tv_emotion_type, R.id.library_main_item_tv_emotion_num})
        public void onViewClicked(View view) {
            // Sets the fragment's static refresh flag before starting either report activity.
            LibraryMainFragment.sResumeRefresh = true;

            // Position 1 maps to items[0]. The chosen row also decides the report-type extra
            // below.
            ReportItem reportItem = items.get(getAdapterPosition() - 1);
            Intent intent = new Intent();
            // Position 1 ("先天") sends toReportType 0 with no year. Positions 2 to 4 send 1 and the
            // year parsed from the title.
            if (getAdapterPosition() == 1) {
                intent.putExtra("toReportType", 0);
            } else if (getAdapterPosition() == 2 || getAdapterPosition() == 3 || getAdapterPosition() == 4) {
                intent.putExtra("toReportType", 1);
                intent.putExtra("year", Integer.parseInt(reportItem.title));
            }
            intent.putExtra("name", name);
            intent.putExtra("natalChartId", natalChartId);
            BaseActivity activity = (BaseActivity) context;
            boolean isBuy = false;
            // Each category case sets a tag and reads its sub-score slot, from 0 for cause to 4
            // for health. isBuy is true only when that sub-report's state is 1.
            switch (view.getId()) {
                case R.id.library_main_item_tv_cause_type:
                case R.id.library_main_item_tv_cause_content:
                case R.id.library_main_item_tv_cause_num:
                case R.id.library_main_item_img_to_cause:
                    intent.putExtra("toReportTag", "事业");
                    isBuy = reportItem.itemScores.get(0).state == 1;
                    break;
                case R.id.library_main_item_tv_emotion_type:
                case R.id.library_main_item_tv_emotion_num:
                case R.id.library_main_item_tv_emotion_content:
                case R.id.library_main_item_img_to_emotion:
                    intent.putExtra("toReportTag", "情感");
                    isBuy = reportItem.itemScores.get(1).state == 1;
                    break;
                case R.id.library_main_item_tv_wealth_type:
                case R.id.library_main_item_tv_wealth_content:
                case R.id.library_main_item_tv_wealth_num:
                case R.id.library_main_item_img_to_wealth:
                    intent.putExtra("toReportTag", "财运");
                    isBuy = reportItem.itemScores.get(2).state == 1;
                    break;
                case R.id.library_main_item_img_to_friend:
                case R.id.library_main_item_tv_friend_type:
                case R.id.library_main_item_tv_friend_content:
                case R.id.library_main_item_tv_friend_num:
                    intent.putExtra("toReportTag", "人际");
                    isBuy = reportItem.itemScores.get(3).state == 1;
                    break;
                case R.id.library_main_item_tv_health_type:
                case R.id.library_main_item_tv_health_num:
                case R.id.library_main_item_tv_health_content:
                case R.id.library_main_item_img_to_health:
                    intent.putExtra("toReportTag", "健康");
                    isBuy = reportItem.itemScores.get(4).state == 1;
                    break;
            }
            // State 1 opens LibraryReportInfoActivity and any other state opens
            // LibraryReportIntroduceActivity, both with the same extras.
            if (isBuy) {
                activity.startActivity(LibraryReportInfoActivity.class, intent);
            } else {
                activity.startActivity(LibraryReportIntroduceActivity.class, intent);
            }
        }
    }

    /**
     * Called from the pay view. all_price gets the row's discountPrice, content the comma-joined
     * sub-report list, title the row's title text, and year either 0 or the row's year.
     */
    public interface OnBuyClickListener {
        void onBuy(int all_price, String type, String content, String title, int year);
    }

    /**
     * Read on every pay tap, so it can be set or replaced after rows are bound.
     */
    private OnBuyClickListener buyListener;

    /**
     * Replaces any earlier listener. Passing null makes pay taps do nothing.
     */
    public void setAllBuyOnClickListener(OnBuyClickListener listener) {
        this.buyListener = listener;
    }

}
