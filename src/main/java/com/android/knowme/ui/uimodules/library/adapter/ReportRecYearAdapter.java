/*
 * Fills a one-year fortune report list from a YearReport. Row 0 shows the overall score and that
 * year's keyword text. Rows 1 to 5 show the career, emotion, wealth, health and social sections,
 * each with its score, two pattern entries and a button that either unlocks the section or views
 * it. Row 6 offers to unlock everything, and an optional row 7 opens a coupon popup. Which rows
 * exist depends on position and on UserUtil.getReportAllCoupon(). Purchase clicks go to
 * ReportActionListener, and free sections open LibraryReportInfoNewActivity. The popup either
 * shares a WeChat link or claims a coupon, after which the list is refreshed.
 */
package com.android.knowme.ui.uimodules.library.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.knowme.R;
import com.android.knowme.app.SampleApplicationLike;
import com.android.knowme.data.FateDataModel;
import com.android.knowme.data.entity.home.NewCoupon;
import com.android.knowme.data.entity.library.EssInfo;
import com.android.knowme.data.entity.library.YearReport;
import com.android.knowme.ui.uimodules.library.ui.LibraryReportInfoNewActivity;
import com.android.knowme.utils.ShareUtil;
import com.android.knowme.utils.ToastUtil;
import com.android.knowme.utils.app.UserUtil;
import com.android.mymvp.base.ApiCallback;
import com.android.mymvp.base.BaseActivity;
import com.android.utils.popup.PopupUtil;
import com.android.utils.system.SystemFacade;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public class ReportRecYearAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * View type codes returned by getItemViewType and switched on in both onCreateViewHolder and
     * onBindViewHolder: typeItem covers rows 0 to 5, typeBtn the unlock-all row and typeImg the
     * coupon row.
     */
    private int typeItem = 0, typeBtn = 1, typeImg = 2;
    /**
     * Labels every title, selects the keyword text on row 0 (only 2020, 2021 and 2022 have one),
     * and is passed on to the detail screen and to the share content.
     */
    private int year;
    /**
     * Supplies all scores, prices and pattern texts. getPrice() and getInnateInfo() are
     * dereferenced during binding without null checks, while getInnat() is checked for null.
     */
    private YearReport report;
    private int natalChartId; // 命盘Id
    private String chartName; // 命盘名称
    /**
     * Static, so one instance is shared by every adapter. It is created on the first
     * showCouponPopup and later used by the share and claim callbacks to dismiss popView.
     */
    private static PopupUtil popupUtil;
    /**
     * Inflated on the first popup and reused for every later show.
     */
    private View popView;
    /**
     * Created once together with popView, so its texts reflect the coupon state at the first show
     * only.
     */
    private PopViewHolder popViewHolder;
    /**
     * Set directly or through setListener; purchase clicks are silently dropped while it is null.
     */
    public ReportActionListener listener;
    /**
     * True from the moment shareCoupon hands off a share until a result, error or cancel arrives;
     * onResult uses it to choose which toast to show.
     */
    private boolean sharing;
    // 分享回调
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            // Results for the WeChat favourites target are ignored entirely, so they neither show
            // a toast nor reset sharing.
            if (!share_media.name().equals("WEIXIN_FAVORITE")) {
                // A coupon share gets the longer toast saying that one friend opening the page
                // unlocks the reward, and the popup stays open.
                if (sharing) {
                    ToastUtil.showLongCenter(context, "分享成功,1名朋友打开页面,即可领取福利");
                    sharing = false;
                } else {
                    if (sharing) {
                        sharing = false;
                    }
                    // Any other successful share gets a short toast and closes the coupon popup.
                    ToastUtil.showShortCenter(context, "分享成功");
                    popupUtil.dismiss(popView);
                }
            }
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            ToastUtil.showShortCenter(context, "分享失败");
            // Error and cancel both clear sharing, so the next result is treated as an ordinary
            // share.
            sharing = false;
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            ToastUtil.showShortCenter(context, "分享取消");
            sharing = false;
        }
    };

    /**
     * Only stores its inputs; no rows are built until the RecyclerView asks, and the purchase
     * listener has to be set separately.
     */
    public ReportRecYearAdapter(Context context, int year, YearReport report, int natalChartId, String chartName) {
        this.context = context;
        this.year = year;
        this.report = report;
        this.chartName = chartName;
        this.natalChartId = natalChartId;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each view type has its own layout; any value other than typeBtn and typeImg falls
        // through to the standard section row.
        if (viewType == typeBtn) {
            return new BtnHolder(LayoutInflater.from(context).inflate(R.layout.library_report_item_btn, parent, false));
        } else if (viewType == typeImg) {
            return new ImgHolder(LayoutInflater.from(context).inflate(R.layout.library_report_item_img, parent, false));
        }
        return new Holder(LayoutInflater.from(context).inflate(R.layout.library_report_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The type comes from getItemViewType, so position 6 is handled as the unlock-all row, and
        // position 7 is handled as the coupon row when one exists.
        int type = getItemViewType(position);
        if (type == typeBtn) {
            BtnHolder btnHolder = (BtnHolder) holder;
            btnHolder.btn.setText("");
            YearReport.PriceBean price = report.getPrice();
            // Sums the five per-section prices. For example, prices 0, 0, 0, 0, 0 give 0, and the
            // row then reads as fully unlocked even if a discount price exists.
            int total = price.getYearCause() + price.getYearHealth() + price.getYearFriend() + price.getYearFortunes() + price.getYearEmotion();
            // The row counts as fully unlocked when there is no bundle offer, when its discount
            // price is 0, or when every section is already free; in those cases no click listener
            // is attached.
            if (report.getInnat() == null || report.getInnat().getDiscountPrice() == 0 || total == 0) {
                btnHolder.btn.setText("已全部解锁");
            } else {
                // The label joins the discount price with the bundle's year count: a discount of
                // 30 and 3 years give "30元解锁全部3年报告".
                btnHolder.btn.setText(report.getInnat().getDiscountPrice() + "元解锁全部" +
                        report.getInnat().getYears() + "年报告");
                btnHolder.btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The bundle purchase reports "全部" as both tag and name, together with the
                        // discount price.
                        notifyReportSelected("全部", report.getInnat().getDiscountPrice(), "全部");
                    }
                });
            }
        } else if (type == typeItem) {
            Holder holder1 = (Holder) holder;
            // Positions 1 to 5 show a nested pattern list; position 0 hides it, so a recycled row
            // does not keep another row's list.
            if (position != 0) {
                holder1.rec.setVisibility(View.VISIBLE);
                // A new LinearLayoutManager is installed on every bind, before bindPatternList
                // swaps in a fresh adapter, so the nested list can lay out its two entries.
                holder1.rec.setLayoutManager(new LinearLayoutManager(context));
                holder1.btn.setVisibility(View.VISIBLE);
                // The keyword views are hidden on section rows because only row 0 fills them.
                holder1.key.setVisibility(View.GONE);
                holder1.keyCount.setVisibility(View.GONE);
            }
            if (position == 0) {
                holder1.toWhat.setVisibility(View.GONE);
                holder1.rec.setVisibility(View.GONE);
                holder1.title.setText("你在" + year + "年的整体运势");
                holder1.btn.setVisibility(View.GONE);
                holder1.key.setVisibility(View.VISIBLE);
                holder1.keyCount.setVisibility(View.VISIBLE);
                holder1.down.setVisibility(View.GONE);
                // The overall score is the integer mean of the five section scores, truncated: 80,
                // 70, 90, 60 and 75 sum to 375 and give 75, while a sum of 374 gives 74.
                int count = (report.getYearEmotion() + report.getYearCause() + report.getYearFortunes() + report.getYearFriend() + report.getYearHealth()) / 5;
                holder1.score.setText(count + "");
                // key stays null for years other than 2020, 2021 and 2022, so for those years
                // neither keyword view gets new text or a span.
                String key = null;
                // Each supported year has a fixed description of its four transformations and its
                // keyword character.
                if (year == 2020) {
                    holder1.keyCount.setText("2020年运逢庚子，因天干为庚，所以流年四化分别是：太阳化禄、武曲化权、太阴化科、天同化忌。\n" +
                        "\n" +
                        "庚子之年重贵人，所以流年代表字是「贵」。\n" +
                        "\n" +
                        "太阳化禄：既需要贵人，更要当别人的贵人。因此，助人为乐，施恩不求回报。坐贵向贵，只要乐观积极，正面迎接挑战，贵人就在你身边!\n" +
                        "\n" +
                        "武曲化权：纪律是第一要务。掌权不代表仗势凌人，而是要依法行事。严以律己，宽以待人，就能更上层楼。\n" +
                        "\n" +
                        "太阴化科：名誉是第二生命，做任何事都要不忘初心，坚持原则，才能善始善终，被人称誉。\n" +
                        "\n" +
                        "天同化忌：最怕虎头蛇尾，行事三分钟热度，轻易放弃。听任负面情绪作祟，未开口先叹气，再多的贵人都会离你而去。");
                    key = "流年代表字“贵”";
                } else if (year == 2021) {
                    holder1.keyCount.setText("2021年运逢辛丑，因天干为辛，所以流年四化分别是：巨门化禄、太阳化权、文曲化科、文昌化忌。\n" +
                        "\n" +
                        "辛丑之年多话语，所以流年代表字是「言」。\n" +
                        "\n" +
                        "巨门化禄：有口福，也很喜欢说话，滔滔不绝。增加情感，犹豫缓解。搞门市销售工作比较有利。思维能力快速效率高。\n" +
                        "\n" +
                        "太阳化权：可掌实权，大权在握。家中男性比较强势，不可冲撞忤逆。有犀利气势，奸邪之辈不敢靠近。刚强出众，负担力强可挑重担。更加辛苦没有时间清闲。\n" +
                        "\n" +
                        "文曲化科：说话动听，善于用词。财务票据处理能力很好。懂得经营男女之情。喜好阅读看书，书卷气息强。善于调情。\n" +
                        "\n" +
                        "文昌化忌：是非困扰难免，须防文书契约方面出问题，受累吃亏，更易因作保、签章、帐务、债务等问题来吃暗亏、损钱财，而心有不甘。");
                    key = "流年代表字“言”";
                } else if (year == 2022) {
                    holder1.keyCount.setText("2022年运逢壬寅，因天干为壬，所以流年四化分别是：天梁化禄、紫微化权、左辅化科、武曲化忌。\n" +
                        "\n" +
                        "壬寅之年重权利，所以流年代表字是「权」。\n" +
                        "\n" +
                        "天梁化禄：有长辈缘，容易得到长辈的庇佑。说教能力不错，可走此道路。变得成熟，财利丰厚。尚能息事宁人，见钱惹祸。\n" +
                        "\n" +
                        "紫微化权：自尊自我，过于独断专行，刚愎自用。虚张声势，华而不实。有膨胀之野心无细化之方案，志大才疏。因性不良易失去贵人。\n" +
                        "\n" +
                        "左辅化科：辅佐、协调能力极强。有人帮助，得人之助。能力出众名声好。有其他出路和选择。\n" +
                        "\n" +
                        "武曲化忌：内心更加凄凉或孤苦，暴烈暴躁，极端极度固执。财运不顺，钱财难集。容易起冲突，因一时之气以及钱财问题起仇恨。管理能力下降。");
                    key = "流年代表字“权”";
                }
                if (key != null) {
                    SpannableString spannableString = new SpannableString(key);
                    StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);//粗体
                    // Every key string has a five-character prefix followed by the quoted keyword.
                    // For a key of length 8, the bold span therefore covers characters 5 to 7,
                    // which are the quotes and the keyword.
                    spannableString.setSpan(styleSpan, 5, key.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    // The same range also gets the colour parsed from the hex string, so only the
                    // quoted keyword stands out from the prefix.
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FE9000")), 5, key.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    holder1.key.setText(spannableString);
                }
            } else if (position == 1) {
                // Rows 1 to 5 all follow one pattern: a title with the year, two pattern entries
                // taken from innate info, the section's own score, and a button whose action
                // depends on that section's price.
                holder1.title.setText(year + "事业报告");
                EssInfo.PatternBean patternBean1 = new EssInfo.PatternBean("你能力的变化", report.getInnateInfo().getProgress());
                EssInfo.PatternBean patternBean2 = new EssInfo.PatternBean("今年你的助力来源", report.getInnateInfo().getBoost());
                bindPatternList(holder1.rec, patternBean1, patternBean2);
                holder1.score.setText(report.getYearCause() + "");
                // A non-zero price means the section is locked, so the button shows the price and
                // hands the purchase to the listener; for example, 9 gives "¥9 解锁报告". A price of 0
                // means the section is already unlocked and the button opens the detail screen.
                if (report.getPrice().getYearCause() != 0) {
                    holder1.btn.setText("¥"+report.getPrice().getYearCause() + " 解锁报告");
                    // Both branches replace the click listener, so a recycled row never keeps the
                    // action of the section it showed before.
                    holder1.btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            notifyReportSelected("事业", report.getPrice().getYearCause(), "事业");
                        }
                    });
                } else {
                    holder1.btn.setText("查看报告");
                    holder1.btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openReportActivity("事业");
                        }
                    });
                }
            } else if (position == 2) {
                // Row 2 uses the emotion score, the emotion price and the attitude and opportunity
                // texts.
                holder1.title.setText(year + "情感报告");
                EssInfo.PatternBean patternBean1 = new EssInfo.PatternBean("你的感情态度", report.getInnateInfo().getAttitude());
                EssInfo.PatternBean patternBean2 = new EssInfo.PatternBean("今年你能否脱单", report.getInnateInfo().getOpportunity());
                bindPatternList(holder1.rec, patternBean1, patternBean2);
                holder1.score.setText(report.getYearEmotion() + "");
                if (report.getPrice().getYearEmotion() != 0) {
                    holder1.btn.setText("¥"+report.getPrice().getYearEmotion() + " 解锁报告");
                    holder1.btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            notifyReportSelected("情感", report.getPrice().getYearEmotion(), "情感");
                        }
                    });
                } else {
                    holder1.btn.setText("查看报告");
                    holder1.btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openReportActivity("情感");
                        }
                    });
                }
            } else if (position == 3) {
                // Row 3 uses the wealth score and price, with the difficulty and money-source
                // texts.
                holder1.title.setText(year + "财运报告");
                EssInfo.PatternBean patternBean1 = new EssInfo.PatternBean("你今年的赚钱情况", report.getInnateInfo().getDifficult());
                EssInfo.PatternBean patternBean2 = new EssInfo.PatternBean("今年你的财富来源", report.getInnateInfo().getMoney_source());
                bindPatternList(holder1.rec, patternBean1, patternBean2);
                holder1.score.setText(report.getYearFortunes() + "");
                if (report.getPrice().getYearFortunes() != 0) {
                    holder1.btn.setText("¥"+report.getPrice().getYearFortunes() + " 解锁报告");
                    holder1.btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            notifyReportSelected("财运", report.getPrice().getYearFortunes(), "财运");
                        }
                    });
                } else {
                    holder1.btn.setText("查看报告");
                    holder1.btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openReportActivity("财运");
                        }
                    });
                }
            } else if (position == 4) {
                // Row 4 uses the health score and price, with the constitution and stress-source
                // texts.
                holder1.title.setText(year + "健康报告");
                EssInfo.PatternBean patternBean1 = new EssInfo.PatternBean("今年健康状况", report.getInnateInfo().getConstitution());
                EssInfo.PatternBean patternBean2 = new EssInfo.PatternBean("今年你的压力来源", report.getInnateInfo().getSource());
                bindPatternList(holder1.rec, patternBean1, patternBean2);
                holder1.score.setText(report.getYearHealth() + "");
                if (report.getPrice().getYearHealth() != 0) {
                    holder1.btn.setText("¥"+report.getPrice().getYearHealth() + " 解锁报告");
                    holder1.btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            notifyReportSelected("健康", report.getPrice().getYearHealth(), "健康");
                        }
                    });
                } else {
                    holder1.btn.setText("查看报告");
                    holder1.btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openReportActivity("健康");
                        }
                    });
                }
            } else if (position == 5) {
                // Row 5 uses the social score and price, with the personality-change and helper
                // texts.
                holder1.title.setText(year + "人际报告");
                EssInfo.PatternBean patternBean1 = new EssInfo.PatternBean("今年你心态上的变化", report.getInnateInfo().getPersonality_change());
                EssInfo.PatternBean patternBean2 = new EssInfo.PatternBean("你今年的贵人运", report.getInnateInfo().getValuable());
                bindPatternList(holder1.rec, patternBean1, patternBean2);
                holder1.score.setText(report.getYearFriend() + "");
                if (report.getPrice().getYearFriend() != 0) {
                    holder1.btn.setText("¥"+report.getPrice().getYearFriend() + " 解锁报告");
                    holder1.btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            notifyReportSelected("人际", report.getPrice().getYearFriend(), "人际");
                        }
                    });
                } else {
                    holder1.btn.setText("查看报告");
                    holder1.btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openReportActivity("人际");
                        }
                    });
                }
            }
        }
    }

    /**
     * Casts context to BaseActivity without a check, so the adapter must be created with such an
     * activity. The screen is opened through that class's startActivity overload, which takes the
     * target class and the prepared intent.
     */
    private void openReportActivity(String tag) {
        BaseActivity activity = ((BaseActivity) context);
        Intent intent = new Intent();
        // The chart id is sent as a String while year is sent as an int; the report type is fixed
        // at 1, and the tag is the section name that selects which section the detail screen
        // shows.
        intent.putExtra("natalChartId", natalChartId + "");
        intent.putExtra("name", chartName);
        intent.putExtra("year", year);
        intent.putExtra("toReportType", 1);
        intent.putExtra("toReportTag", tag);
        activity.startActivity(LibraryReportInfoNewActivity.class, intent);
    }

    /**
     * Passes price first, then tag and name, plus a fixed 1 as the last argument; every caller in
     * this adapter passes the same word as tag and name.
     */
    private void notifyReportSelected(String tag, int price, String name) {
        if (listener != null) {
            listener.onReportSelected(price, tag, name, 1);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Uses a fixed grid of eight slots. 8 - 2 = 6 is the unlock-all row, and 8 - 1 = 7 is the
        // coupon row only while the coupon state is non-zero. Every other position is a section
        // row.
        if (position == 8 - 2) {
            return typeBtn;
        } else if(position == 8 -1 && ( UserUtil.getReportAllCoupon() != 0)){
            return typeImg;
        }
        return typeItem;
    }

    @Override
    public int getItemCount() {
        // Eight rows exist only while the coupon state is 1 or 2; otherwise there are seven, so
        // position 7 is never bound. A successful claim, which sets the state to 3, therefore
        // removes the coupon row after notifyDataSetChanged.
        if (UserUtil.getReportAllCoupon() == 1 || UserUtil.getReportAllCoupon() == 2) {
            return 8;
        }
        return 8 - 1;
    }

    /**
     * Creates the popup helper, view and holder lazily and only once; later calls reuse all three.
     */
    private void showCouponPopup() {
        if (popupUtil == null) {
            popupUtil = PopupUtil.getpopupUtil();
        }
        if (popView == null) {
            popView = LayoutInflater.from(context).inflate(R.layout.pop_report_get_coupon, null);
        }
        if (popViewHolder == null) {
            popViewHolder = new PopViewHolder(popView);
        }
        // A popup is built from the same popView on every show and anchored at that view.
        popupUtil.createPopup(popView).showAt(popView);
    }

    /**
     * Copies the entries into a new list and installs a fresh ReportRecItem1_0Adapter on each
     * bind, passing false as its third argument; every section row passes exactly two entries.
     */
    private void bindPatternList(RecyclerView rec, EssInfo.PatternBean... beans) {
        ArrayList list = new ArrayList<>(Arrays.asList(beans));
        rec.setAdapter(new ReportRecItem1_0Adapter(list, context, false));
    }

    /**
     * Section row holding the title, score, nested pattern list, action button and keyword views;
     * ButterKnife fills the fields in the constructor.
     */
    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.toWhat)
        TextView toWhat;
        @BindView(R.id.btn)
        TextView btn;
        @BindView(R.id.rec)
        RecyclerView rec;
        @BindView(R.id.score)
        TextView score;
        @BindView(R.id.key)
        TextView key;
        @BindView(R.id.key_count)
        TextView keyCount;
        @BindView(R.id.down)
        ImageView down;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Unlock-all row, holding a single button whose label and click action are set in
     * onBindViewHolder.
     */
    class BtnHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.btn)
        TextView btn;

        public BtnHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setListener(ReportActionListener listener) {
        this.listener = listener;
    }

    /**
     * Receives purchase requests from the section buttons and the unlock-all button; this adapter
     * always passes 1 as from.
     */
    public interface ReportActionListener {
        void onReportSelected(int price, String type, String tag, int from);
    }

    /**
     * Coupon banner row. Its click listener is attached once at creation, because onBindViewHolder
     * has no branch for this type.
     */
    class ImgHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cons)
        ConstraintLayout cons;

        public ImgHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            cons.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showCouponPopup();
                }
            });
        }
    }

    /**
     * Binds the popup views once and sets their texts by the coupon state at that moment. State 1
     * means sharing earns the coupon, and state 2 means it can be claimed directly.
     */
    class PopViewHolder {
        @BindView(R.id.shareBtn)
        TextView shareBtn;
        @BindView(R.id.couponContent)
        TextView couponContent;
        @BindView(R.id.popup_bg)
        LinearLayout popup_bg;

        public PopViewHolder(View view) {
            ButterKnife.bind(this, view);
            if (UserUtil.getReportAllCoupon() == 1) {
                // Both states format the same string resource with 200; state 2 also relabels the
                // button to claim now.
                couponContent.setText(context.getString(R.string.text_get_coupon, 200));
            } else if (UserUtil.getReportAllCoupon() == 2) {
                couponContent.setText(context.getString(R.string.text_get_coupon, 200));
                shareBtn.setText("立即领取");
            }
            shareBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The state is read again at click time, so the choice between sharing and
                    // claiming follows the current value rather than the value from when the popup
                    // was built.
                    if (UserUtil.getReportAllCoupon() == 1) {
                        shareCoupon();
                    } else if (UserUtil.getReportAllCoupon() == 2) {
                        // The claim request carries the coupon code, the current customer id and a
                        // fixed source value.
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("code", "C004");
                        map.put("customerId", UserUtil.getCustomerId());
                        map.put("source", "sysCoupon");
                        if (UserUtil.getReportAllCoupon() != 1 && UserUtil.getReportAllCoupon() != 2) {
                            ToastUtil.showShortCenter(context, "已领取，请到个人中心-优惠券中查看");
                        } else {
                            FateDataModel.getInstance().getNewCoupon(null, map, new ApiCallback() {
                                @Override
                                public void onCallSuccessful(Object bean) {
                                    NewCoupon data = (NewCoupon) bean;
                                    ToastUtil.showShortCenter(context, "领取成功");
                                    // Setting state 3 before notifyDataSetChanged makes
                                    // getItemCount return 7, so the coupon row disappears on the
                                    // refresh.
                                    UserUtil.setReportAllCoupon(3);
                                    notifyDataSetChanged();
                                    popupUtil.dismiss(popView);
                                    UserUtil.upDateUser();
                                }

                                @Override
                                public void onCallFailed(Throwable throwable) {
                                    // Failures show a connectivity message when offline; otherwise
                                    // they show the throwable's own message.
                                    if (!SystemFacade.isOnInternet(context)) {
                                        ToastUtil.showShortCenter(context, "网络连接失败,请确认网络状态!");
                                    } else {
                                        ToastUtil.showShortCenter(context, throwable.getMessage());
                                    }
                                }
                            });
                        }
                    }
                }
            });
            // Tapping the popup background dismisses it.
            popup_bg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popupUtil.dismiss(popView);
                }
            });
        }
    }

    /**
     * The state is a query string holding the customer id, nickname, type 1, a fixed source label
     * and the year label; for year 2021 it ends in content=2021年.
     */
    private void shareCoupon() {
        String state = String.format("customerId=%s&userName=%s&type=%d&from=%s&content=%s",
            UserUtil.getCustomerId(), UserUtil.getNickName(), 1, "系统赠送", year + "年");

        String url = null;
        try {
            // The landing page is chosen by the test flag and URL-encoded so it fits as a single
            // redirect parameter.
            url = URLEncoder.encode(SampleApplicationLike.isTest ? "https://www.share-host.example/shareunlocktest.html" : "https://www.share-host.example/shareunlock.html", "UTF-8");
            state = URLEncoder.encode(state, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is always available on Java, so this path is practically unreachable; if it
            // did run, url would stay null and the error toast would show.
            e.printStackTrace();
        }

        if (url != null) {
            // The encoded landing page becomes redirect_uri, and the encoded state is passed
            // through the WeChat OAuth authorize link with the user-info scope.
            String shareUrl = String.format("https://open.weixin.qq.com/connect/oauth2/authorize?appid=%s&redirect_uri=%s&response_type=code&scope=snsapi_userinfo&state=%s&connect_redirect=1#wechat_redirect",
                "YOUR_WECHAT_APP_ID", url, state);

            // Shares the link as a web page to WeChat with the app logo; the outcome arrives in
            // shareListener.
            ShareUtil.shareWeb(context, shareUrl, "快！我离领取大礼只差一个你", "来知我之象，一起领取超多惊喜福利",
                null, R.drawable.ic_app_logo, SHARE_MEDIA.WEIXIN, shareListener);
            // Set after the hand-off so that a later onResult shows the reward toast and keeps the
            // popup open.
            sharing = true;
        } else {
            ToastUtil.showShortCenter(context, "分享出错了");
        }
    }
}
