/*
 * Feeds the home gallery an endless run of cards: it reports Integer.MAX_VALUE items and maps
 * every position onto the card list with a modulo. Each card's genre is its view type, and
 * GalleryViewHolder.bind picks the matching card class for it. A card's content view is inflated
 * into the holder's CardView and kept in an adapter-wide cache keyed by layout and card index, so
 * rebinding moves a cached view instead of inflating it again. Attaching a holder to the window
 * calls its card's onAttached and refresh. Some card types get a long-press that renders the
 * share_content view to a bitmap and opens a share panel, with one listener shared by all holders.
 */
package com.android.knowme.ui.uimodules.home.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.android.knowme.R;
import com.android.knowme.data.entity.home.CardInfoBean;
import com.android.knowme.ui.uimodules.home.viewHolder.BirthdayCard;
import com.android.knowme.ui.uimodules.home.viewHolder.EntropyCard;
import com.android.knowme.ui.uimodules.home.viewHolder.FleetingTimeReportCard;
import com.android.knowme.ui.uimodules.home.viewHolder.KnowledgeCard;
import com.android.knowme.ui.uimodules.home.viewHolder.NameChildCard;
import com.android.knowme.ui.uimodules.home.viewHolder.OfiPrayCard;
import com.android.knowme.ui.uimodules.home.viewHolder.PrayCard;
import com.android.knowme.ui.uimodules.home.viewHolder.QuestCard;
import com.android.knowme.ui.uimodules.home.viewHolder.ReportCard;
import com.android.knowme.ui.uimodules.home.viewHolder.SolarTermsCard;
import com.android.knowme.ui.uimodules.home.viewHolder.TaiSuiCard;
import com.android.knowme.ui.uimodules.home.viewHolder.TalkCard;
import com.android.knowme.ui.uimodules.home.viewHolder.TimeCard;
import com.android.knowme.ui.uimodules.home.viewHolder.TodayICard;
import com.android.knowme.ui.uimodules.home.viewHolder.TurnCard;
import com.android.knowme.ui.uimodules.home.viewHolder.UnNameChildCard;
import com.android.knowme.ui.uimodules.home.viewHolder.WelcomeCard;
import com.android.knowme.ui.uimodules.home.viewHolder.MapReportCard;
import com.android.knowme.ui.uimodules.home.viewHolder.CongenitalCard;
import com.android.knowme.ui.uimodules.home.viewHolder.IntroduceCard;
import com.android.knowme.ui.uimodules.home.viewHolder.NewPeopleCard;
import com.android.knowme.ui.uimodules.home.viewHolder.AnswerQuestionCard;
import com.android.knowme.ui.uimodules.home.viewHolder.SubscribeCard;
import com.android.knowme.utils.ShareUtil;
import com.android.knowme.utils.ToastUtil;
import com.android.mymvp.base.BaseCard;
import com.android.utils.file.BitmapUtil;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import github.hellocsl.layoutmanager.gallery.GalleryLayoutManager;

import java.util.HashMap;
import java.util.List;

public class GalleryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  /**
   * Genre codes sent with each card; getItemViewType returns the genre unchanged, so each code is
   * also a RecyclerView view type. A code with no case in bind, such as 17, leaves the holder
   * without a card.
   */
  public static final int TYPE_WELCOME = 0;//欢迎语
  public static final int TYPE_ENTROPY = 1;//动态熵
  public static final int TYPE_TODAY_I = 2;//见自己
  public static final int TYPE_TIME = 3;//流时赠言
  public static final int TYPE_TALK = 4;//会话
  public static final int TYPE_NAME_CHILD = 5;//取名
  public static final int TYPE_PRAY = 6;//每日一祈
  public static final int TYPE_INTRODUCE = 7;//测试一下你的宠爱：大运×流年
  public static final int TYPE_SUBSCRIBE_INTRODUCE = 8;//预约排盘
  public static final int TYPE_QUESTIONS = 9;//问答说明
  public static final int TYPE_INNATE_REPORT = 10;//先赋卡
  /**
   * Handled exactly like TYPE_INNATE_REPORT, with the same card class and layout.
   */
  public static final int TYPE_INNATE_REPORT_ALT = 11;//先赋卡
  public static final int TYPE_FLEETING_TIME_REPORT_PACKAGE = 12;//一生报告
  public static final int TYPE_INNATE_SUMMARY_REPORT = 13;//天赋秘境
    public static final int TYPE_INNATE_ALL_LUCK_REPORT = 14;
  public static final int TYPE_BIRTHDAY = 15;//生日祝福
  public static final int TYPE_SOLAR_TERMS = 16;//二十四节气
    public static final int TYPE_KNOWLEDGE = 22;//新知识包
    public static final int TYPE_UN_NAME_CHILD = 18;//创建子女
    public static final int TYPE_TAI_SUI = 19;//太岁方位
    public static final int TYPE_NONE = 20;//新人卡
    public static final int TYPE_TURN = 21;//盲派
    public static final int TYPE_QUEST = 99;//试题卡
    public static final int TYPE_OFI_PRAY = 23;//自由祈福


  /**
   * Set by setCardInfos; it must be non-null and non-empty before any position is bound, because
   * every lookup divides by its size.
   */
  private List<CardInfoBean> cardInfos;

  /**
   * Built on the first long-press share, then reused by every holder of this adapter for both
   * share kinds.
   */
  private UMShareListener shareListener;

  @Override public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
    // Every holder comes from createGalleryViewHolder, so this cast holds.
    bindCard((GalleryViewHolder) viewHolder, i);
  }

  @NonNull @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
    return createGalleryViewHolder(viewGroup, i);
  }

  @Override public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
    onCardAttached((GalleryViewHolder) holder);
  }

  public void setCardInfos(List<CardInfoBean> cardInfos) {
    this.cardInfos = cardInfos;
    // Rebinds every visible holder; a holder that already built a card keeps that card (see bind).
    notifyDataSetChanged();
  }

  public GalleryViewHolder createGalleryViewHolder(ViewGroup parent, int viewType) {
    Context context = parent.getContext();
    View itemView = LayoutInflater.from(context).inflate(R.layout.home_card_item, parent, false);
    // The view was inflated with the RecyclerView as its parent, so its params come from the
    // layout manager and can be cast to GalleryLayoutManager's type.
    GalleryLayoutManager.LayoutParams lp = (GalleryLayoutManager.LayoutParams) itemView.getLayoutParams();
    // Each card is the screen width divided by 1.08: a 1080 px wide screen gives 1000 px.
    lp.width = (int) (context.getResources().getDisplayMetrics().widthPixels / 1.08f);
    itemView.setLayoutParams(lp);
    return new GalleryViewHolder(itemView);
  }

  public void onCardAttached(@NonNull GalleryViewHolder holder) {
    // super runs first, then the card's own attach work.
    super.onViewAttachedToWindow(holder);
    holder.onCardAttached();
  }

  public void bindCard(GalleryViewHolder holder, int position) {
    // Positions wrap around the list: with 5 cards, position 7 gives 7 % 5 = 2, the third card.
    CardInfoBean card = cardInfos.get(position % cardInfos.size());
    holder.bind(card.getGenre(), card);
  }

  @Override public int getItemViewType(int position) {
    return cardInfos.get(position % cardInfos.size()).getGenre();
  }

  @Override public int getItemCount() {
    // The item count never runs out; bindCard and getItemViewType fold each position back onto
    // cardInfos.
    return Integer.MAX_VALUE;
  }

  /**
   * Per adapter, so it is shared by this adapter's holders and keeps its views, and their Context,
   * for the life of the adapter.
   */
  private final HashMap<Integer, View> viewCache = new HashMap<>();

  public class GalleryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    /**
     * Container from home_card_item that receives the card's content view.
     */
    private CardView cardView;
    private int cardType;
    /**
     * Created on the holder's first bind and kept for the rest of the holder's life.
     */
    private BaseCard card;

    public GalleryViewHolder(View itemView) {
      super(itemView);
      this.cardView = itemView.findViewById(R.id.cardView);
    }

    /**
     * A card is built only when card is null, so a reused holder keeps the card, position and bean
     * from its first bind. RecyclerView reuses a holder only within one view type, so the card
     * class still matches the genre. The share types install their long-press again on every bind.
     */
    public void bind(int type, CardInfoBean bean) {
      this.cardType = type;
      switch (type) {
        case TYPE_WELCOME:
          if (card == null) {
            card = new WelcomeCard(obtainCardView(R.layout.home_card_item_welcome),
                getRealPosition(), bean);
          }
          break;
        case TYPE_BIRTHDAY:
          if (card == null) {
            card = new BirthdayCard(obtainCardView(R.layout.home_card_item_birthday),
                getRealPosition(), bean);
          }
          // A long-press shares this card through showWechatShare.
          setupWechatShare();
          break;
        case TYPE_NAME_CHILD:
          if (card == null) {
            card = new NameChildCard(obtainCardView(R.layout.home_card_item_name_child),
                getRealPosition(), bean);
          }
          break;
        case TYPE_UN_NAME_CHILD:
          if (card == null) {
            card = new UnNameChildCard(obtainCardView(R.layout.home_card_item_name_child_un),
                getRealPosition(), bean);
          }
          break;
        case TYPE_PRAY:
          if (card == null) {
            card = new PrayCard(obtainCardView(R.layout.home_card_item_pray), getRealPosition(),
                bean);
          }
          setupWechatShare();
          break;
        case TYPE_OFI_PRAY:
            if (card == null) {
                card = new OfiPrayCard(obtainCardView(R.layout.home_card_item_pray_ofi), getRealPosition(),
                        bean);
            }
            setupWechatShare();
            break;
        case TYPE_NONE:
          if (card == null) {
            card = new NewPeopleCard(obtainCardView(R.layout.home_card_item_new_card),
                getRealPosition(), bean);
          }
          break;
        case TYPE_TAI_SUI:
          if (card == null) {
            card = new TaiSuiCard(obtainCardView(R.layout.home_card_item_tai_sui), getRealPosition(),
                bean);
          }
          break;
        case TYPE_TIME:
          if (card == null) {
            card = new TimeCard(obtainCardView(R.layout.home_card_item_time), getRealPosition(),
                bean);
          }
          // For this type, the long-press uses the timeline share instead and is set only on
          // itemView.
          setupWechatTimelineShare();
          break;
        case TYPE_TALK:
          if (card == null) {
            card = new TalkCard(obtainCardView(R.layout.home_card_item_talk), getRealPosition(),
                bean);
          }
          break;
        case TYPE_ENTROPY:
          if (card == null) {
            card = new EntropyCard(obtainCardView(R.layout.home_card_item_entropy), getRealPosition(),
                bean);
          }
          break;
        case TYPE_TODAY_I:
          if (card == null) {
            card = new TodayICard(obtainCardView(R.layout.home_card_item_today_i), getRealPosition(),
                bean);
          }
          setupWechatShare();
          break;
          case TYPE_KNOWLEDGE:
              if (card == null) {
                  card = new KnowledgeCard(obtainCardView(R.layout.home_card_item_knowledge), getRealPosition(),
                          bean);
              }
              break;
        case TYPE_INTRODUCE:
          if (card == null) {
            card = new IntroduceCard(obtainCardView(R.layout.home_card_item_introduce),
                getRealPosition(), bean);
          }
          break;
        case TYPE_SUBSCRIBE_INTRODUCE:
          if (card == null) {
            card = new SubscribeCard(obtainCardView(R.layout.home_card_item_subscribe_introduce),
                getRealPosition(), bean);
          }
          break;
        case TYPE_QUESTIONS:
          if (card == null) {
            card = new AnswerQuestionCard(obtainCardView(R.layout.home_card_item_questions),
                getRealPosition(), bean);
          }
          break;
        case TYPE_INNATE_REPORT:
          if (card == null) {
            card = new ReportCard(obtainCardView(R.layout.home_card_item_innate_report),
                getRealPosition(), bean);
          }
          break;
        case TYPE_INNATE_REPORT_ALT:
          if (card == null) {
            card = new ReportCard(obtainCardView(R.layout.home_card_item_innate_report),
                getRealPosition(), bean);
          }
          break;
        case TYPE_FLEETING_TIME_REPORT_PACKAGE:
          if (card == null) {
            card = new FleetingTimeReportCard(
                obtainCardView(R.layout.home_card_item_fleeting_time_report_package),
                getRealPosition(), bean);
          }
          break;
        case TYPE_INNATE_SUMMARY_REPORT:
            if (card == null) {
                card = new CongenitalCard(obtainCardView(R.layout.home_card_item_innate_summary_report),
                        getRealPosition(), bean);
            }
            break;
            case TYPE_INNATE_ALL_LUCK_REPORT:
                if (card == null) {
                    card = new MapReportCard(obtainCardView(R.layout.home_card_item_innate_all_luck_report),
                            getRealPosition(), bean);
                }

                break;
        case TYPE_TURN:
          if (card == null) {
            card = new TurnCard(obtainCardView(R.layout.home_card_item_turn), getRealPosition(),
                bean);
          }
          break;
        case TYPE_SOLAR_TERMS:
          if (card == null) {
            card = new SolarTermsCard(obtainCardView(R.layout.home_card_item_solar_terms),
                getRealPosition(), bean);
          }
          setupWechatShare();
          break;
        case TYPE_QUEST:
          if (card == null) {
            card = new QuestCard(obtainCardView(R.layout.home_card_item_quest), getRealPosition(),
                bean);
          }
          break;
      }
    }

    private void setupWechatShare() {
      // The long-press is set on the item root here and, below, on the card's content view as
      // well.
      itemView.setOnLongClickListener(v -> shareWechat(v));
      // A card that declares onCardClick has a root that takes the touch (BaseViewHolder.onAttached).
      if (cardView.getChildCount() > 0) cardView.getChildAt(0).setOnLongClickListener(v -> shareWechat(v));
    }

    private boolean shareWechat(View v) {
      // Created once per adapter, so its toasts use the Context of the view from the first share.
      if (shareListener == null) {
        shareListener = new UMShareListener() {
          @Override public void onStart(SHARE_MEDIA share_media) {
          }

          @Override public void onResult(SHARE_MEDIA share_media) {
            ToastUtil.showShortCenter(v.getContext(), "分享成功");
            ShareUtil.dismissShare();
          }

          @Override public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            ToastUtil.showShortCenter(v.getContext(), "分享失败" + throwable.getMessage());
          }

          @Override public void onCancel(SHARE_MEDIA share_media) {
            ToastUtil.showShortCenter(v.getContext(), "分享取消");
          }
        };
      }
      // Every shareable card layout must contain a view with the id share_content; without it,
      // this throws instead of sharing.
      View contentView = itemView.findViewById(R.id.share_content);
      if (contentView == null) {
        throw new NullPointerException("请把要分享的目标控件ID设置为share_content");
      }
      // Renders the whole share_content view into a bitmap, which goes to the share panel with
      // empty text.
      Bitmap bitmap = BitmapUtil.createBitmapByViewAll(contentView);
      ShareUtil.showWechatShare(v.getContext(), bitmap, "", shareListener);
      // Consumed, so the finger's lift does not also click the card.
      return true;
    }

    private void setupWechatTimelineShare() {
      itemView.setOnLongClickListener(v -> shareWechatTimeline(v));
    }

    /**
     * Follows the same steps as shareWechat but calls showWechatShareTime, and only itemView
     * carries this long-press.
     */
    private boolean shareWechatTimeline(View v) {
      if (shareListener == null) {
        shareListener = new UMShareListener() {
          @Override public void onStart(SHARE_MEDIA share_media) {

          }

          @Override public void onResult(SHARE_MEDIA share_media) {
            ToastUtil.showShortCenter(v.getContext(), "分享成功");
            ShareUtil.dismissShare();
          }

          @Override public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            ToastUtil.showShortCenter(v.getContext(), "分享失败" + throwable.getMessage());
          }

          @Override public void onCancel(SHARE_MEDIA share_media) {
            ToastUtil.showShortCenter(v.getContext(), "分享取消");
          }
        };
      }
      View contentView = itemView.findViewById(R.id.share_content);
      if (contentView == null) {
        throw new NullPointerException("请把要分享的目标控件ID设置为share_content");
      }
      Bitmap bitmap = BitmapUtil.createBitmapByViewAll(contentView);
      ShareUtil.showWechatShareTime(v.getContext(), bitmap, "", shareListener);
      return false;
    }

    private int getRealPosition() {
      // Folds the adapter position onto the card list: position 12 with 5 cards gives 2.
      return getAdapterPosition() % GalleryAdapter.this.cardInfos.size();
    }

    private View obtainCardView(@LayoutRes int layoutRes) {
      // cached under a key derived from layout id and position (distinct for every pair: layout ids
      // lie close together, positions stay below 100)
      int k1 = layoutRes * 100 + getRealPosition();
      // A hit means this card index already has a view, which may still sit in another holder's
      // CardView.
      View view = viewCache.get(k1);
      if (view == null) {
        view = inflateCardView(layoutRes);
        viewCache.put(k1, view);
        cardView.addView(view);
      } else {
        // A view can have only one parent, and addView throws otherwise, so a cached view still
        // inside another container is removed from it before being added here.
        if (view.getParent() == null) {
          cardView.addView(view);
        } else {
          ((ViewGroup) view.getParent()).removeView(view);
          cardView.addView(view);
        }
      }
      return view;
    }

    private View inflateCardView(@LayoutRes int layoutRes) {
      // Passing cardView with attachToRoot false gives the root layout params that fit cardView
      // without adding it; obtainCardView does the adding.
      return LayoutInflater.from(itemView.getContext()).inflate(layoutRes, cardView, false);
    }

    /**
     * Called from the adapter's onViewAttachedToWindow; does nothing when the holder's type built
     * no card.
     */
    public void onCardAttached() {
      if (card != null) {
        card.onAttached();
        card.refresh();
      }
    }

    /**
     * Called by HomeFragment's item-selected listener for the selected card; forwards to the
     * card's onSelected.
     */
    public void onCardDetached() {
      if (card != null) {
        card.onSelected();
      }
    }

    @Override public void onClick(View v) {
    }
  }
}
