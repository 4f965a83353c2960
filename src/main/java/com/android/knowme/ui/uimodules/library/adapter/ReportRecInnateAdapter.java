/*
 * Fills a RecyclerView from one InnateReport: positions 0–5 are report cards, position 6 is an
 * unlock-all button, and position 7 is a coupon banner that exists only while
 * UserUtil.getReportAllCoupon() is 1 or 2. Each card shows a score and a nested list of text
 * sections. Its button either passes the price to the UnlockListener or, when that price is 0,
 * opens the report screen. The banner opens a popup where state 1 shares a WeChat link and state 2
 * claims a coupon from the server; a successful claim sets state 3 and refreshes the list, which
 * drops the banner. Click handlers cast context to BaseActivity, so the adapter must be created
 * with one.
 */
package com.android.knowme.ui.uimodules.library.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.android.knowme.data.entity.library.InnateReport;
import com.android.knowme.ui.uimodules.library.new_ui.SourceActivity;
import com.android.knowme.ui.uimodules.library.ui.LibraryReportInfoNewActivity;
import com.android.knowme.ui.uimodules.library.ui.LibraryReportLifeActivity;
import com.android.knowme.ui.uimodules.library.ui.PalaceActivity;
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

public class ReportRecInnateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private InnateReport report;
    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder: 0 report
     * card, 1 unlock-all button, 2 coupon banner.
     */
    private int viewTypeItem=0;
    private int viewTypeBtn=1;
    private int viewTypeImg=2;
    /**
     * name and natalChartId are only forwarded into Intent extras; natalChartId goes out as a
     * string under "natalChartId" and as an int under "natalId".
     */
    private String name;
    private int natalChartId;
    /**
     * Set true right after shareCoupon starts a share; cleared by onError, by onCancel and by
     * onResult for any platform except WEIXIN_FAVORITE.
     */
    private boolean shareInProgress;
    /**
     * Receives the outcome of the share started in shareCoupon and reports it with a toast.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA share_media) {
            // Results for the WeChat favorite target show no toast and leave shareInProgress
            // unchanged.
            if (!share_media.name().equals("WEIXIN_FAVORITE")) {
              // A pending coupon share gets the long reward toast and leaves the popup open;
              // otherwise a short toast is shown and the popup is dismissed.
              if (shareInProgress){
                    ToastUtil.showLongCenter(context, "分享成功,1名朋友打开页面,即可领取福利");
                  shareInProgress=false;
              }else {
                  if (shareInProgress){
                      shareInProgress=false;
                  }
                  ToastUtil.showShortCenter(context, "分享成功");
                  popupUtil.dismiss(popupView);
              }
            }
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            ToastUtil.showShortCenter(context, "分享失败");
            shareInProgress=false;
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            ToastUtil.showShortCenter(context, "分享取消");
            shareInProgress=false;
        }

        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }
    };

    /**
     * bind dereferences report.getPrice() and report.getInnateInfo() without null checks, so both
     * must be present in the report passed here.
     */
    public ReportRecInnateAdapter(Context context, InnateReport report, int natalChartId,String name) {
        this.context = context;
        this.report = report;
        this.name = name;
        this.natalChartId = natalChartId;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,int viewType) {
        // Any code other than 1 or 2 inflates the report card layout.
        if (viewType==viewTypeBtn)
            return new BtnHolder(LayoutInflater.from(context).inflate(R.layout.library_report_item_btn, parent, false));
        else if (viewType==viewTypeImg)
            return new ImgHolder(LayoutInflater.from(context).inflate(R.layout.library_report_item_img, parent, false));
        else
            return new Holder(LayoutInflater.from(context).inflate(R.layout.library_report_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Branching on the same type code that chose the holder in onCreateViewHolder makes the
        // casts below match the created holder class.
        int type= getItemViewType(position);
        if (type==viewTypeBtn){
            BtnHolder btnHolder = (BtnHolder) holder;
            InnateReport.PriceBean price = report.getPrice();
            // Sum of the five section prices; nonzero means at least one section still costs
            // money. Example: Cause 10, others 0 gives 10, so with a discount price of 30 the
            // button reads "30元解锁全部先天报告" and a click dispatches 30. If getInnat() is null, the
            // discount is 0 or the sum is 0, only the unlocked label is set.
            int price1 = price.getCongenitalCause()+price.getCongenitalHealth()+price.getCongenitalFriend()+price.getCongenitalWealth()+price.getCongenitalEmotion();
            if (report.getInnat()!=null&&report.getInnat().getDiscountPrice() != 0&&price1!=0) {
                btnHolder.btn.setText(report.getInnat().getDiscountPrice() + "元解锁全部先天报告");
                btnHolder.btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The unlock-all request uses "全部" as both type and tag.
                        dispatchUnlock("全部",report.getInnat().getDiscountPrice(),"全部");
                    }
                });
            }else {
                btnHolder.btn.setText("已全部解锁");
            }
        }else if (type==viewTypeItem) {
            final Holder holder1=(Holder)holder;
            // Holders are recycled across positions, so visibility is set again on every bind.
            holder1.toWhat.setVisibility(View.VISIBLE);
            holder1.rightImg.setVisibility(View.VISIBLE);
            holder1.rec.setVisibility(View.VISIBLE);
            // A new LinearLayoutManager is attached on each bind, together with the fresh adapter
            // from setupRecycler.
            holder1.rec.setLayoutManager(new LinearLayoutManager(context));

            // Positions 1–5 map to Cause, Emotion, Wealth, Health and Friend. Each sets a title, a
            // score, two text sections from getInnateInfo() and a button that depends on that
            // section's price.
            if (position == 1) {
                holder1.toWhat.setText("事业报告的来源");
                holder1.title.setText("先天事业报告");
                holder1.score.setText(report.getCongenitalCause() + "");
                EssInfo.PatternBean patternBean = new EssInfo.PatternBean("事业上的你", report.getInnateInfo().getFc_meansPart1());
                EssInfo.PatternBean patternBean1 = new EssInfo.PatternBean("适合你的方向", report.getInnateInfo().getFc_meansPart2());
                setupRecycler(holder1.rec,false, patternBean, patternBean1);

                // A nonzero price keeps the section locked. Example: price 9 gives "¥9 解锁报告", and
                // a click dispatches 9 with type and tag "事业". A price of 0 switches the button to
                // opening the report with that tag.
                if (report.getPrice().getCongenitalCause() != 0) {
                    holder1.btn.setText("¥" + report.getPrice().getCongenitalCause() + " 解锁报告");
                    holder1.btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dispatchUnlock("事业",report.getPrice().getCongenitalCause(),"事业");
                        }
                    });
                } else {
                    holder1.btn.setText("查看报告");
                    holder1.btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openReport("事业");
                        }
                    });
                }

            } else if (position == 2) {
                holder1.toWhat.setText("情感报告的来源");
                holder1.title.setText("先天情感报告");
                holder1.score.setText(report.getCongenitalEmotion() + "");
                EssInfo.PatternBean patternBean = new EssInfo.PatternBean("伴侣的性格特征", report.getInnateInfo().getFe_partMean1());
                // Emotion uses parts 1 and 3 of the emotion text; part 2 is not shown.
                EssInfo.PatternBean patternBean1 = new EssInfo.PatternBean("你感情中会出现的波折与问题", report.getInnateInfo().getFe_partMean3());
                setupRecycler(holder1.rec,false, patternBean, patternBean1);

                if (report.getPrice().getCongenitalEmotion() != 0) {
                    holder1.btn.setText("¥" + report.getPrice().getCongenitalEmotion() + " 解锁报告");
                    holder1.btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dispatchUnlock("情感",report.getPrice().getCongenitalEmotion(),"情感");
                        }
                    });
                } else {
                    holder1.btn.setText("查看报告");
                    holder1.btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openReport("情感");
                        }
                    });
                }

            } else if (position == 3) {
                holder1.toWhat.setText("财运报告的来源");
                holder1.title.setText("先天财运报告");
                holder1.score.setText(report.getCongenitalWealth() + "");
                EssInfo.PatternBean patternBean = new EssInfo.PatternBean("财富来源", report.getInnateInfo().getWealth());
                EssInfo.PatternBean patternBean1 = new EssInfo.PatternBean("你能不拿轻松赚到钱", report.getInnateInfo().getEarn());
                setupRecycler(holder1.rec,false, patternBean, patternBean1);

                if (report.getPrice().getCongenitalWealth() != 0) {
                    holder1.btn.setText("¥" + report.getPrice().getCongenitalWealth() + " 解锁报告");
                    holder1.btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dispatchUnlock("财运",report.getPrice().getCongenitalWealth(),"财运");
                        }
                    });
                } else {
                    holder1.btn.setText("查看报告");
                    holder1.btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openReport("财运");
                        }
                    });
                }

            } else if (position == 4) {
                holder1.toWhat.setText("健康报告的来源");
                holder1.title.setText("先天健康报告");
                holder1.score.setText(report.getCongenitalHealth() + "");
                EssInfo.PatternBean patternBean = new EssInfo.PatternBean("先天体质概况", report.getInnateInfo().getFh_overview());
                EssInfo.PatternBean patternBean1 = new EssInfo.PatternBean("身体隐患及病理分析", report.getInnateInfo().getFh_analysis());
                setupRecycler(holder1.rec,false, patternBean, patternBean1);

                if (report.getPrice().getCongenitalHealth() != 0) {
                    holder1.btn.setText("¥" + report.getPrice().getCongenitalHealth() + " 解锁报告");
                    holder1.btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dispatchUnlock("健康",report.getPrice().getCongenitalHealth(),"健康");
                        }
                    });
                } else {
                    holder1.btn.setText("查看报告");
                    holder1.btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openReport("健康");
                        }
                    });
                }

            } else if (position == 5) {
                holder1.toWhat.setText("人际报告的来源");
                holder1.title.setText("先天人际报告");
                holder1.score.setText(report.getCongenitalFriend() + "");
                EssInfo.PatternBean patternBean = new EssInfo.PatternBean("你的交友态度", report.getInnateInfo().getFd_meansPart2());
                EssInfo.PatternBean patternBean1 = new EssInfo.PatternBean("交际类型", report.getInnateInfo().getFd_contactDesc());
                setupRecycler(holder1.rec,false, patternBean, patternBean1);

                if (report.getPrice().getCongenitalFriend() != 0) {
                    holder1.btn.setText("¥" + report.getPrice().getCongenitalFriend() + " 解锁报告");
                    holder1.btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dispatchUnlock("人际",report.getPrice().getCongenitalFriend(),"人际");
                        }
                    });
                } else {
                    holder1.btn.setText("查看报告");
                    holder1.btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openReport("人际");
                        }
                    });
                }

            }else if (position==0){
                // Position 0 is free: its button opens LibraryReportLifeActivity with the price
                // list instead of dispatching an unlock.
                holder1.toWhat.setVisibility(View.VISIBLE);
                holder1.rightImg.setVisibility(View.VISIBLE);
                holder1.title.setText("先天总运报告");
                holder1.btn.setText("免费查看");
                holder1.toWhat.setText("查看星盘");
                holder1.score.setText(report.getCongenitalFate()+"");
                // The personality section is built only when its meaning text is non-null;
                // otherwise a null entry is passed to setupRecycler. The positive and negative
                // texts go straight into unescapeNewlines, which needs non-null input.
                EssInfo.PatternBean patternBean1=null;
                if (report.getInnateInfo().getFl_personality_means() != null)
                patternBean1 = new EssInfo.PatternBean("你的性格类型:" + report.getInnateInfo().getFl_personality(), unescapeNewlines(report.getInnateInfo().getFl_personality_means()));
                EssInfo.PatternBean patternBean2 = new EssInfo.PatternBean("你性格中的正面特征", unescapeNewlines(report.getInnateInfo().getFl_positive()));
                EssInfo.PatternBean patternBean3 = new EssInfo.PatternBean("你性格中的负面特征", unescapeNewlines(report.getInnateInfo().getFl_negative()));
                setupRecycler(holder1.rec,true,patternBean1,patternBean2,patternBean3);

                holder1.btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BaseActivity baseActivity= (BaseActivity) context;
                        Intent intent = new Intent();
                        intent.putExtra("natalChartId",""+natalChartId);
                        intent.putExtra("name",name);
                        InnateReport.PriceBean price = report.getPrice();
                        // Price extra order is Cause, Emotion, Wealth, Friend, Health, then the
                        // discount, e.g. "10,0,12,0,8,25". Without getInnat() the last value is 0.
                        if (report.getInnat()!=null)
                        intent.putExtra("price",price.getCongenitalCause()+","+price.getCongenitalEmotion()+","+price.getCongenitalWealth()+","+price.getCongenitalFriend()+","+price.getCongenitalHealth()+","+report.getInnat().getDiscountPrice());
                        else intent.putExtra("price",price.getCongenitalCause()+","+price.getCongenitalEmotion()+","+price.getCongenitalWealth()+","+price.getCongenitalFriend()+","+price.getCongenitalHealth()+",0");
                        baseActivity.startActivity(LibraryReportLifeActivity.class,intent);
                    }
                });

            }

            // The label click depends on the bound position. Position 0 opens PalaceActivity;
            // other positions open SourceActivity with type 2 and the label text under "string".
            holder1.toWhat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BaseActivity baseActivity= (BaseActivity) context;
                    // position is the final parameter captured at bind time, not read from the
                    // holder at click time.
                    if (position>0) {
                        String type = holder1.toWhat.getText().toString();

                        Intent intent = new Intent();
                        intent.putExtra("type", 2);
                        intent.putExtra("string", type);
                        intent.putExtra("natalId", natalChartId);
                        baseActivity.startActivity(SourceActivity.class, intent);
                    }else{
                        Intent intent = new Intent();
                        intent.putExtra("natalChartId", ""+natalChartId);
                        baseActivity.startActivity(PalaceActivity.class, intent);
                    }
                }
            });
        }
    }

    /**
     * Opens the report screen for one section; year and toReportType are always 0, and the tag
     * string selects the section.
     */
    private void openReport(String type){
        BaseActivity baseActivity= (BaseActivity) context;
        Intent intent = new Intent();
        intent.putExtra("natalChartId", ""+natalChartId);
        intent.putExtra("name",name);
        intent.putExtra("year", 0);
        intent.putExtra("toReportType",0);
        intent.putExtra("toReportTag", type);
        baseActivity.startActivity(LibraryReportInfoNewActivity.class, intent);
    }

    /**
     * Copies the varargs into an ArrayList, keeping any null entries, and attaches a new
     * ReportRecItem1_0Adapter on every call.
     */
    private void setupRecycler(RecyclerView rec,boolean roll,EssInfo.PatternBean... patternBeans) {
        ArrayList<EssInfo.PatternBean> listInfos1=new ArrayList<>(Arrays.asList(patternBeans));
        ReportRecItem1_0Adapter adapter = new ReportRecItem1_0Adapter(listInfos1, context,false);
        rec.setAdapter(adapter);
    }

    // Position 6 is the unlock-all button; position 7 shows the coupon banner when a coupon is available
    @Override
    public int getItemViewType(int position) {
        // Position 7 exists only when getItemCount returns 8, which means state 1 or 2. Both are
        // nonzero, so that row always renders as the banner.
        if (position==6){
            return viewTypeBtn;
        }else if (position==7){
            if (UserUtil.getReportAllCoupon()!=0)
                return viewTypeImg;
            else return viewTypeItem;
        }else return viewTypeItem;
    }

    @Override
    public int getItemCount() {
        // States 1 and 2 add the banner row at position 7. Any other value, such as 3 after a
        // claim, gives seven rows: cards 0–5 and the button at 6.
        if (UserUtil.getReportAllCoupon()==1||UserUtil.getReportAllCoupon()==2){
            return 8;
        }else return 7;
    }

    /**
     * Card holder; its fields are filled by ButterKnife through Holder_ViewBinding when the holder
     * is constructed.
     */
    class Holder extends RecyclerView.ViewHolder{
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
        @BindView(R.id.rightImg)
        ImageView rightImg;

        public Holder(@NonNull View itemView) {
            super(itemView);
            // Binding must happen in the constructor, because onBindViewHolder uses these fields
            // right away.
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * Holder for the unlock-all row at position 6.
     */
    class BtnHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.btn)
        TextView btn;
        public BtnHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * Holder for the coupon banner. Its click listener is attached once, at creation, and opens
     * the coupon popup.
     */
    class ImgHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.cons)
        ConstraintLayout cons;
        public ImgHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            cons.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showCouponPopup();
                }
            });
        }
    }

    /**
     * Does nothing when no callback is set; otherwise forwards price, type and tag, with 0 as the
     * last argument.
     */
    private void dispatchUnlock(String type,int price,String tag) {
        if (callback != null) {
            callback.onReportUnlock(price,type,tag,0);
        }
    }

    /**
     * Implemented by the host to handle a paid unlock. Single-section requests send the section
     * price and name; unlock-all sends the discount price and "全部".
     */
    public interface UnlockListener {
        void onReportUnlock(int price, String type, String tag, int natalChartId);
    }

    public UnlockListener callback;

    public void setCallback(ReportRecInnateAdapter.UnlockListener callback) {
        this.callback = callback;
    }

    /**
     * Static, so one PopupUtil is shared by every adapter instance; it is fetched on the first
     * showCouponPopup call.
     */
    private static PopupUtil popupUtil;
    private View popupView;
    private PopViewHolder popViewHolder;
    /**
     * The popup view and its holder are created once per adapter and reused. The text and label
     * set in the PopViewHolder constructor therefore reflect the coupon state at first display.
     */
    private void showCouponPopup() {
        if (popupUtil == null) {
            popupUtil = PopupUtil.getpopupUtil();
        }
        if (popupView == null) {
            popupView = LayoutInflater.from(context).inflate(R.layout.pop_report_get_coupon, null);
        }
        if (popViewHolder == null) {
            popViewHolder = new PopViewHolder(popupView);
        }
        popupUtil.createPopup(popupView)
                .showAt(popupView);
    }

    /**
     * Holds the popup's views and wires its share or claim button and its background dismiss.
     */
    class PopViewHolder {
        @BindView(R.id.shareBtn)
        TextView shareBtn;
        @BindView(R.id.couponContent)
        TextView couponContent;
        @BindView(R.id.popup_bg)
        LinearLayout popup_bg;

        public PopViewHolder(View popupView) {
            ButterKnife.bind(this, popupView);

            // States 1 and 2 show the same coupon text built with 200; state 2 also relabels the
            // button as a claim. Other states keep the layout's own text.
            if (UserUtil.getReportAllCoupon()==1){
                couponContent.setText(context.getString(R.string.text_get_coupon, 200));
            }else if (UserUtil.getReportAllCoupon()==2){
                couponContent.setText(context.getString(R.string.text_get_coupon, 200));
                shareBtn.setText("立即领取");
            }

            shareBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The state is read at click time: 1 shares the link, 2 claims the coupon
                    // directly, and any other value does nothing.
                    if (UserUtil.getReportAllCoupon() == 1) {
                        shareCoupon();
                    }else if (UserUtil.getReportAllCoupon() == 2) {
                        // Request parameters for the claim are the coupon code, the customer id
                        // and the source marker.
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("code", "C004");
                        map.put("customerId", UserUtil.getCustomerId());
                        map.put("source", "sysCoupon");
                        if (UserUtil.getReportAllCoupon() == 1||UserUtil.getReportAllCoupon() == 2) {
                            FateDataModel.getInstance().getNewCoupon(null, map, new ApiCallback<NewCoupon>() {
                                @Override
                                public void onCallSuccessful(NewCoupon o) {
                                    ToastUtil.showShortCenter(context,"领取成功");
                                    // Setting state 3 makes getItemCount return 7, so
                                    // notifyDataSetChanged drops the banner. Then the popup closes
                                    // and the user record is refreshed.
                                    UserUtil.setReportAllCoupon(3);
                                    notifyDataSetChanged();
                                    popupUtil.dismiss(popupView);
                                    UserUtil.upDateUser();
                                }

                                @Override
                                public void onCallFailed(Throwable e) {
                                    // Checks connectivity first, so offline failures get the
                                    // network message instead of the exception text.
                                    if (!SystemFacade.isOnInternet(context)) {
                                        ToastUtil.showShortCenter(context, "网络连接失败,请确认网络状态!");
                                    } else {
                                        ToastUtil.showShortCenter(context, e.getMessage());
                                    }
                                }
                            });
                        }else ToastUtil.showShortCenter(context,"已领取，请到个人中心-优惠券中查看");
                    }
                }
            });

            // Tapping the background layer closes the popup.
            popup_bg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popupUtil.dismiss(popupView);
                }
            });
        }
    }

    /**
     * The search text is two backslash characters followed by n, replaced by a real line break.
     * For example, the text A, backslash, backslash, n, B becomes "A", a newline, then "B". input
     * must be non-null.
     */
    private String unescapeNewlines(String input) {
        return input.replace("\\\\n", "\n");
    }

    // Shares a WeChat OAuth link that redirects to the share-unlock page
    private void shareCoupon() {
        // The customer id, nickname, type 1, origin and content are built into one query string.
        // It is URL-encoded below and sent as the OAuth state parameter.
        String str = String.format("customerId=%s&userName=%s&type=%d&from=%s&content=%s", UserUtil.getCustomerId(), UserUtil.getNickName(), 1,"系统赠送","先天");

        String encodeStr=null;
            try {
                // isTest picks the test or live share page. The chosen page is encoded as the
                // redirect_uri.
                if (SampleApplicationLike.isTest)
                encodeStr = URLEncoder.encode("https://www.app.example/shareunlocktest.html", "UTF-8");
                else encodeStr = URLEncoder.encode("https://www.app.example/shareunlock.html", "UTF-8");
                str = URLEncoder.encode(str, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            // encodeStr is null only if encoding threw; then no share starts and an error toast is
            // shown.
            if (encodeStr != null) {
            String url = String.format("https://open.weixin.qq.com/connect/oauth2/authorize?appid=%s&redirect_uri=%s&response_type=code&scope=snsapi_userinfo&state=%s&connect_redirect=1#wechat_redirect", "YOUR_WECHAT_APP_ID", encodeStr, str);
            // Shares the link as a web page to WEIXIN and routes the result to shareListener. The
            // flag is raised after the call returns.
            ShareUtil.shareWeb(context, url, "快！我离领取大礼只差一个你", "来星语，一起领取超多惊喜福利", null, R.drawable.ic_app_logo, SHARE_MEDIA.WEIXIN, shareListener);
                shareInProgress=true;
            } else ToastUtil.showShortCenter(context, "分享出错了");
    }
}
