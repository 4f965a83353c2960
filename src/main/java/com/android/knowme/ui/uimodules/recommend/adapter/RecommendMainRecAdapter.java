/*
 * Drives the recommendation home list, a fixed eight-row RecyclerView. Row 0 is a looping image
 * banner, row 1 is a paged list of four items taken from key m, and rows 2 to 7 each show one
 * topic section read from its own key in the shared dataMap. Rows 1 to 7 each hold a nested
 * RecyclerView whose first entry is a placeholder header, followed by four items. Click handlers
 * in RecHolder change the shared pageOffset and pageIndex and then call notifyDataSetChanged, so
 * the next bind of row 1 shows another page. startBanner and stopBanner have an effect only after
 * row 0 has been bound.
 */
package com.android.knowme.ui.uimodules.recommend.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.knowme.R;
import com.android.knowme.data.entity.recommend.today.TopIcListEntity;
import com.android.knowme.ui.uimodules.mine.ui.SubscribeActivity;
import com.android.knowme.ui.uimodules.recommend.ui.AnswerQuesRecActivity;
import com.android.knowme.ui.uimodules.recommend.ui.AnswerQuestionTypeActivity;
import com.android.mymvp.base.BaseActivity;
import com.android.utils.system.ScreenUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.bannerview.holder.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecommendMainRecAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Set only when row 0 is bound; until then startBanner and stopBanner do nothing.
     */
    private BannerHolder bannerHolder;
    /**
     * 轮播
     */
    private int typeBanner = 1;

    /**
     * 今日推荐
     */
    private int typeRec = 2;

    /**
     * 其他话题
     */
    private int typeTopTen = 3;

    /**
     * Holds the row data by key: banner pages under banner, the paged list under m, and one list
     * per topic row under xy, cy, rj, gq, zc and rs.
     */
    private Map<String, List> dataMap = new HashMap<>();

    /**
     * Index in the m list of the first item shown in row 1. It is always a multiple of 4, since it
     * starts at 0, only grows by 4 and is reset to 0 when a further page would not fit.
     */
    private int pageOffset = 0;

    /**
     * Page number for row 1. It rises and resets together with pageOffset, so it always equals
     * pageOffset / 4; the click handler uses it to turn a clicked nested row into an index in m.
     */
    private int pageIndex = 0;

    /**
     * Size of the m list, recorded on each bind of row 1 and read by the next_trade handler; it
     * stays 0 until row 1 has been bound once.
     */
    private int totalCount = 0;


    public RecommendMainRecAdapter(Context context, Map<String, List> dataMap) {
        this.context = context;
        // The caller's map is kept by reference, so setDrawable calls during binding change the
        // caller's own beans.
        this.dataMap = dataMap;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);

        // Rows 1 to 7 share the recommend_main_item_rec layout and RecHolder; only the adapter and
        // data chosen in onBindViewHolder differ.
        if (viewType == typeBanner) {
            View view = inflater.inflate(R.layout.recommend_main_item_banner, parent, false);
            return new BannerHolder(view);
        } else if (viewType == typeRec) {// 今日推荐
            View view = inflater.inflate(R.layout.recommend_main_item_rec, parent, false);
            return new RecHolder(view);
        } else if (viewType == typeTopTen) {// 其他题目
            View view = inflater.inflate(R.layout.recommend_main_item_rec, parent, false);
            return new RecHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Binds nothing unless the map has at least eight entries, the number of keys read below
        // (banner, m and the six topic keys); with fewer entries the rows stay as inflated.
        if (dataMap == null || dataMap.size() <= 0 || dataMap.size()<8) {
            return;
        }

        int itemType = getItemViewType(position);
        if (itemType == typeBanner) {
            // Keeps this holder so startBanner and stopBanner can reach its pager; create is given
            // the banner list again on every bind of row 0.
            bannerHolder = (BannerHolder) holder;
           bannerHolder.mBannerViewPager.create(dataMap.get("banner"));

        } else if (itemType == typeRec) {
            RecHolder recHolder = (RecHolder) holder;
            // A new layout manager and a new RecommendAdapter are set on every bind, so a rebind
            // never reuses the previous page's adapter.
            recHolder.rec.setLayoutManager(new LinearLayoutManager(context));
            RecommendAdapter adapter = new RecommendAdapter(R.layout.fragment_recommend_item, null);
            recHolder.rec.setAdapter(adapter);

            List list = dataMap.get("m");
            // Stored for the next_trade handler, which wraps back to the first page when
            // pageOffset + 4 would exceed this size.
            totalCount = list.size();

            List<TopIcListEntity.DoubtBean> doubts = new ArrayList<>();
            // A bean with only a topic set becomes entry 0 of the nested list, a header row; the
            // click handler subtracts 1 from the clicked position to step over it.
            TopIcListEntity.DoubtBean doubtBean = new TopIcListEntity.DoubtBean();

            doubtBean.setTopic("第一条数据 填充用");
            doubts.add(0,doubtBean);

            ((TopIcListEntity.DoubtBean)list.get(pageOffset)).setDrawable(R.drawable.ic_topic_2020);
            ((TopIcListEntity.DoubtBean)list.get(pageOffset+1)).setDrawable(R.drawable.ic_topic_2020);
            ((TopIcListEntity.DoubtBean)list.get(pageOffset+2)).setDrawable(R.drawable.ic_topic_2020);
            ((TopIcListEntity.DoubtBean)list.get(pageOffset+3)).setDrawable(R.drawable.ic_topic_2020);

            // Takes the four items from pageOffset to pageOffset + 3; for example, offset 4 shows
            // list indexes 4, 5, 6 and 7 after the header. The list must hold at least pageOffset
            // + 4 items, or get throws IndexOutOfBoundsException.
            doubts.add((TopIcListEntity.DoubtBean)list.get(pageOffset));
            doubts.add((TopIcListEntity.DoubtBean)list.get(pageOffset+1));
            doubts.add((TopIcListEntity.DoubtBean)list.get(pageOffset+2));
            doubts.add((TopIcListEntity.DoubtBean)list.get(pageOffset+3));
            // The nested list now holds five entries, the header followed by one page.
            adapter.setNewData(doubts);

        } else if (itemType == typeTopTen) {

            RecHolder recHolder = (RecHolder) holder;
            recHolder.rec.setLayoutManager(new LinearLayoutManager(context));

            // Topic rows use RecommendTopTenAdapter with the same item layout. Each position picks
            // its own key, tag, background colour and icon, so the backgrounds alternate:
            // positions 2, 4 and 6 use list_view_item_org and positions 3, 5 and 7 use white.
            RecommendTopTenAdapter adapter = new RecommendTopTenAdapter(R.layout.fragment_recommend_item, null);
            recHolder.rec.setAdapter(adapter);

            List<TopIcListEntity.DoubtBean> doubts = new ArrayList<>();
            TopIcListEntity.DoubtBean doubtBean = new TopIcListEntity.DoubtBean();

            // The header's topic text is the same for every section; only the tag set in the
            // branch below differs.
            doubtBean.setTopic("第一条数据 填充用");
            // Unlike row 1, topic rows are not paged and always show items 0 to 3, so each topic
            // list needs at least four items; a key absent from the map gives null and the first
            // get throws NullPointerException.
            if (position == 7) {// 学业
                List list = dataMap.get("xy");
                recHolder.rec.setBackgroundColor(context.getResources().getColor(R.color.white));
                doubtBean.setTag("学业30问");
                ((TopIcListEntity.DoubtBean) list.get(0)).setDrawable(R.drawable.ic_topic_xy);
                ((TopIcListEntity.DoubtBean) list.get(1)).setDrawable(R.drawable.ic_topic_xy);
                ((TopIcListEntity.DoubtBean) list.get(2)).setDrawable(R.drawable.ic_topic_xy);
                ((TopIcListEntity.DoubtBean) list.get(3)).setDrawable(R.drawable.ic_topic_xy);
                doubts.add(((TopIcListEntity.DoubtBean) list.get(0)));
                doubts.add(((TopIcListEntity.DoubtBean) list.get(1)));
                doubts.add(((TopIcListEntity.DoubtBean) list.get(2)));
                doubts.add(((TopIcListEntity.DoubtBean) list.get(3)));

            } else if (position == 4) { // 财运
                List list = dataMap.get("cy");
                recHolder.rec.setBackgroundColor(context.getResources().getColor(R.color.list_view_item_org));
                doubtBean.setTag("财运30问");
                ((TopIcListEntity.DoubtBean) list.get(0)).setDrawable(R.drawable.ic_topic_cy);
                ((TopIcListEntity.DoubtBean) list.get(1)).setDrawable(R.drawable.ic_topic_cy);
                ((TopIcListEntity.DoubtBean) list.get(2)).setDrawable(R.drawable.ic_topic_cy);
                ((TopIcListEntity.DoubtBean) list.get(3)).setDrawable(R.drawable.ic_topic_cy);
                doubts.add(((TopIcListEntity.DoubtBean) list.get(0)));
                doubts.add(((TopIcListEntity.DoubtBean) list.get(1)));
                doubts.add(((TopIcListEntity.DoubtBean) list.get(2)));
                doubts.add(((TopIcListEntity.DoubtBean) list.get(3)));

            } else if (position == 6) { // 人际
                List list = dataMap.get("rj");
                recHolder.rec.setBackgroundColor(context.getResources().getColor(R.color.list_view_item_org));
                doubtBean.setTag("人际30问");
                ((TopIcListEntity.DoubtBean) list.get(0)).setDrawable(R.drawable.ic_topic_rj);
                ((TopIcListEntity.DoubtBean) list.get(1)).setDrawable(R.drawable.ic_topic_rj);
                ((TopIcListEntity.DoubtBean) list.get(2)).setDrawable(R.drawable.ic_topic_rj);
                ((TopIcListEntity.DoubtBean) list.get(3)).setDrawable(R.drawable.ic_topic_rj);
                doubts.add(((TopIcListEntity.DoubtBean) list.get(0)));
                doubts.add(((TopIcListEntity.DoubtBean) list.get(1)));
                doubts.add(((TopIcListEntity.DoubtBean) list.get(2)));
                doubts.add(((TopIcListEntity.DoubtBean) list.get(3)));

            } else if (position == 3) { // 情感
                List list = dataMap.get("gq");
                recHolder.rec.setBackgroundColor(context.getResources().getColor(R.color.white));
                doubtBean.setTag("情感50问");
                ((TopIcListEntity.DoubtBean) list.get(0)).setDrawable(R.drawable.ic_topic_qg);
                ((TopIcListEntity.DoubtBean) list.get(1)).setDrawable(R.drawable.ic_topic_qg);
                ((TopIcListEntity.DoubtBean) list.get(2)).setDrawable(R.drawable.ic_topic_qg);
                ((TopIcListEntity.DoubtBean) list.get(3)).setDrawable(R.drawable.ic_topic_qg);
                doubts.add(((TopIcListEntity.DoubtBean) list.get(0)));
                doubts.add(((TopIcListEntity.DoubtBean) list.get(1)));
                doubts.add(((TopIcListEntity.DoubtBean) list.get(2)));
                doubts.add(((TopIcListEntity.DoubtBean) list.get(3)));

            } else if (position == 5) { // 职场
                recHolder.rec.setBackgroundColor(context.getResources().getColor(R.color.white));
                List list = dataMap.get("zc");
                doubtBean.setTag("职场30问");
                ((TopIcListEntity.DoubtBean) list.get(0)).setDrawable(R.drawable.ic_topic_zc);
                ((TopIcListEntity.DoubtBean) list.get(1)).setDrawable(R.drawable.ic_topic_zc);
                ((TopIcListEntity.DoubtBean) list.get(2)).setDrawable(R.drawable.ic_topic_zc);
                ((TopIcListEntity.DoubtBean) list.get(3)).setDrawable(R.drawable.ic_topic_zc);
                doubts.add(((TopIcListEntity.DoubtBean) list.get(0)));
                doubts.add(((TopIcListEntity.DoubtBean) list.get(1)));
                doubts.add(((TopIcListEntity.DoubtBean) list.get(2)));
                doubts.add(((TopIcListEntity.DoubtBean) list.get(3)));

            } else if (position == 2) { // 人生
                List list = dataMap.get("rs");
                recHolder.rec.setBackgroundColor(context.getResources().getColor(R.color.list_view_item_org));
                doubtBean.setTag("人生80问");
                ((TopIcListEntity.DoubtBean) list.get(0)).setDrawable(R.drawable.ic_topic_rs);
                ((TopIcListEntity.DoubtBean) list.get(1)).setDrawable(R.drawable.ic_topic_rs);
                ((TopIcListEntity.DoubtBean) list.get(2)).setDrawable(R.drawable.ic_topic_rs);
                ((TopIcListEntity.DoubtBean) list.get(3)).setDrawable(R.drawable.ic_topic_rs);
                doubts.add(((TopIcListEntity.DoubtBean) list.get(0)));
                doubts.add(((TopIcListEntity.DoubtBean) list.get(1)));
                doubts.add(((TopIcListEntity.DoubtBean) list.get(2)));
                doubts.add(((TopIcListEntity.DoubtBean) list.get(3)));

            }
            // Inserted at index 0 after the four items were appended, so the header still comes
            // first.
            doubts.add(0, doubtBean);
            adapter.setNewData(doubts);
        }
    }

    @Override
    public int getItemCount() {
        // Fixed at eight rows, the banner, the paged list and six topic sections, whatever dataMap
        // contains.
        return 8;
    }

    @Override
    public int getItemViewType(int position) {
        // Only positions 0 and 1 have their own view types; positions 2 to 7 all map to
        // typeTopTen, and onBindViewHolder tells them apart by position.
        if (position == 0) {
            return typeBanner;
        } else if (position == 1) {
            return typeRec;
        } else {
            return typeTopTen;
        }
    }

    /**
     * Pauses the banner's looping; this does nothing before row 0 has been bound.
     */
    public void stopBanner() {
        if (bannerHolder != null && bannerHolder.mBannerViewPager != null) {
            bannerHolder.mBannerViewPager.stopLoop();
        }
    }

    /**
     * Resumes looping on the most recently bound banner; like stopBanner, it does nothing before
     * row 0 is bound.
     */
    public void startBanner() {
        if (bannerHolder != null && bannerHolder.mBannerViewPager != null) {
            bannerHolder.mBannerViewPager.startLoop();
        }
    }

    /**
     * The pager is configured once, when the holder is created. Page views come from
     * BannerCreator, and a click on any page opens SubscribeActivity whichever page it is. context
     * must be a BaseActivity, because the click handler casts it.
     */
    class BannerHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rec_main_item_mZBannerView)
        BannerViewPager<Integer, BannerCreator> mBannerViewPager;

        public BannerHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mBannerViewPager
                    .setIndicatorSlideMode(2)
                    .setHolderCreator(this::createBannerItem)
                    .setIndicatorStyle(4)
                    .setIndicatorGravity(0)
                    .setIndicatorSlideMode(0)
                    .setIndicatorHeight(ScreenUtil.dip2px(context, 4))
                    .setIndicatorSliderWidth(ScreenUtil.dip2px(context, 4), ScreenUtil.dip2px(context, 16))
                    .setIndicatorSliderColor(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    .setOnPageClickListener(new BannerViewPager.OnPageClickListener() {
                        @Override
                        public void onPageClick(int position) {
                            ((BaseActivity) context).startActivity(SubscribeActivity.class, null);
                        }
                    })
                    .setInterval(3000);
        }

        /**
         * Each banner page gets its own BannerCreator with a corner radius of 8, which onBind
         * converts through ScreenUtil.dip2px.
         */
        private BannerCreator createBannerItem() {
            return new BannerCreator(8);
        }

        /**
         * Banner items are Integers passed straight to Glide's load, which treats an Integer as a
         * resource id. The image is drawn into banner_image of item_slide_mode with rounded
         * corners.
         */
        class BannerCreator implements ViewHolder<Integer> {
            private int radius;
            BannerCreator(int radius) {
                this.radius = radius;
            }
            @Override
            public void onBind(View view, Integer data, int position, int pageSize) {
                ImageView imageView = view.findViewById(R.id.banner_image);
                RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(ScreenUtil.dip2px(context, radius)));
                Glide.with(view.getContext())
                        .load(data)
                        .apply(options)
                        .into(imageView);
            }

            @Override
            public int getLayoutId() {
                return R.layout.item_slide_mode;
            }
        }
    }

    /**
     * Handles child clicks in the nested list. getAdapterPosition gives the outer row (1 for the
     * paged list, 2 to 7 for topics), and position gives the nested row, where 0 is the header.
     */
    class RecHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rec_main_item_rec)
        RecyclerView rec;

        public RecHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            rec.addOnItemTouchListener(new OnItemChildClickListener() {
                @Override
                public void onSimpleItemChildClick(BaseQuickAdapter adapter1, View view1, int position) {
                }

                @Override
                public void onItemChildClick(BaseQuickAdapter adapter1, View view1, int position) {
                    super.onItemChildClick(adapter1, view1, position);
                    switch (view1.getId()) {
                        case R.id.rl_item_bg:
                            // The header of row 1 opens the type page for the paged list; headers
                            // of topic rows are ignored.
                            if (getAdapterPosition() == 1 && position == 0) {
                                openQuestionTypePage();
                            } else if (getAdapterPosition() >= 2 && getAdapterPosition() <=8 && position == 0){// 题目类型
                                return;
                            } else {
                                // Any other row opens AnswerQuesRecActivity with the nested
                                // position minus 1, which steps over the header. Row 1 also adds
                                // the page: on pageIndex 1, nested row 2 gives 2 - 1 + 4 = 5,
                                // which is pageOffset 4 plus 1, the index in m of that item.
                                Intent intent = new Intent();
                                intent.putExtra("position", position -1);
                                if (getAdapterPosition() == 1) {// 第一条题目是填充用
                                    if (pageIndex == 0) {
                                        intent.putExtra("position", position -1);
                                    } else {
                                        intent.putExtra("position", position -1 + pageIndex*4);
                                    }
                                    intent.putExtra("title","你在2020");
                                } else if (getAdapterPosition() == 7) {
                                    intent.putExtra("title","学业30问");
                                } else if (getAdapterPosition() == 4) {
                                    intent.putExtra("title","财运30问");
                                } else if (getAdapterPosition() == 6) {
                                    intent.putExtra("title","人际30问");
                                } else if (getAdapterPosition() == 3) {
                                    intent.putExtra("title","情感50问");
                                } else if (getAdapterPosition() == 5) {
                                    intent.putExtra("title","职场30问");
                                } else if (getAdapterPosition() == 2) {
                                    intent.putExtra("title","人生80问");
                                }
                                ((BaseActivity) context).startActivity(AnswerQuesRecActivity.class, intent);
                            }
                            break;
                        // On row 1, next_trade moves to the next page of four and rebinds; on a
                        // topic row it opens AnswerQuestionTypeActivity with that topic's tag as
                        // the type.
                        case R.id.next_trade:
                            if (getAdapterPosition() == 1) {
                                pageOffset += 4;
                                pageIndex += 1;
                                // Wraps when the next page would run past the end. With 10 items,
                                // offset 4 gives 4 + 4 = 8, which is below 10, so it stays. Offset
                                // 8 gives 12, so it resets to 0. Items 8 and 9 are never shown.
                                if (pageOffset + 4 > totalCount){
                                    pageOffset = 0;
                                    pageIndex = 0;
                                }
                                // Rebinds all eight rows; this rebuilds row 1 from the new
                                // pageOffset and also recreates the banner and topic rows.
                                notifyDataSetChanged();
                            } else {
                                // 打开对应的主题类型页面
                                Intent intent = new Intent();
                                if (getAdapterPosition() == 7) {
                                    intent.putExtra("type","学业30问");
                                } else if (getAdapterPosition() == 4) {
                                    intent.putExtra("type","财运30问");
                                } else if (getAdapterPosition() == 6) {
                                    intent.putExtra("type","人际30问");
                                } else if (getAdapterPosition() == 3) {
                                    intent.putExtra("type","情感50问");
                                } else if (getAdapterPosition() == 5) {
                                    intent.putExtra("type","职场30问");
                                } else if (getAdapterPosition() == 2) {
                                    intent.putExtra("type","人生80问");
                                }
                                ((BaseActivity) context).startActivity(AnswerQuestionTypeActivity.class, intent);
                            }
                            break;
                    }
                }
            });
        }
    }

    /**
     * Opens the type page for the row 1 list with the fixed type 你在2020, the same text that row 1
     * uses as its title.
     */
    private void openQuestionTypePage() {
        Intent intent = new Intent();
        intent.putExtra("type", "你在2020");
        ((BaseActivity) context).startActivity(AnswerQuestionTypeActivity.class, intent);
    }

}
