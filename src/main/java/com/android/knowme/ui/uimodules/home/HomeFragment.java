/*
 * Shows the home screen as a looping gallery of cards, plus a header with the user's portrait and
 * nickname. On each onResume the fragment shows a loading state and asks the presenter for the
 * card list and the header detail. The presenter answers through showHomeCards, showCardDetail or
 * showCardError. bindCards hands the cards to GalleryAdapter and attaches the GalleryLayoutManager
 * at the static savedPosition, which onStop refreshes from the current selection, so a later
 * fragment instance reopens on the last card shown. A sticky ToTabBean event can open the answer
 * screen.
 */
package com.android.knowme.ui.uimodules.home;

import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.knowme.R;
import com.android.knowme.data.ApiContracts;
import com.android.knowme.data.entity.home.HomeCardList;
import com.android.knowme.data.entity.recommend.today.EntropyDetailEntity;
import com.android.knowme.data.entity.recommend.today.ToTabBean;
import com.android.knowme.ui.uimodules.home.adapter.GalleryAdapter;
import com.android.knowme.ui.uimodules.home.presenter.HomePresenter;
import com.android.knowme.ui.uimodules.home.ui.EntropyActivity;
import com.android.knowme.ui.uimodules.recommend.ui.AnswerKnowActivity;
import com.android.knowme.utils.app.UserUtil;
import com.android.knowme.widgets.SpeedRecyclerView;
import com.android.loadingview.LoadingView;
import com.android.mymvp.base.BaseLoadingFragment;
import com.android.mymvp.base.api.MvpView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import github.hellocsl.layoutmanager.gallery.GalleryLayoutManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description    : 卡片列表
 */
public class HomeFragment extends BaseLoadingFragment implements ApiContracts.HomeCard.HomeCardView {

  /**
   * Static, so it outlives this fragment instance; onStop writes it and bindCards reads it. -1
   * means no selection has been saved yet.
   */
  public static int savedPosition = -1;

  /**
   * Last position reported by the item-selected listener set in initListeners.
   */
  private int currentPosition;
  private GalleryLayoutManager layoutManager;
  private GalleryAdapter adapter;
  /**
   * Static flag that bindCards clears once it has attached the gallery at the saved position.
   */
  public static boolean restorePending = false;

  @BindView(R.id.home_rv) SpeedRecyclerView homeRv;
  @BindView(R.id.home_entropy) ConstraintLayout homeEntropy;

  @BindView(R.id.photo) ImageView photo;
  @BindView(R.id.name) TextView name;

  @Override protected void initView() {
    layoutManager = new GalleryLayoutManager(0);

    adapter = new GalleryAdapter();
    homeRv.setAdapter(adapter);
    homeRv.setScrollSpeed(100, new LinearInterpolator());
    setLoadingBackgroundColorName("#EDEEF0", homeRv);
    // EventBus throws when the same object registers twice, so this check lets initView run again
    // on the same instance.
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }
  }

  /**
   * MainActivity.handleTabAction posts the item when it switches to this page; item 2 is the
   * knowledge list.
   */
  @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
  public void onToTab(ToTabBean toTabBean) {
    // Removing the sticky event makes it act only once; otherwise it would be delivered again at
    // the next registration.
    EventBus.getDefault().removeStickyEvent(toTabBean);
    if (toTabBean.getItem() == 2) {
      startActivity(AnswerKnowActivity.class, null);
    }
  }

  @Override public void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }

  @Override public void onResume() {
    // Both requests run on every resume, so coming back from another screen reloads both the cards
    // and the header.
    showLoadingMode(2);
    ((ApiContracts.HomeCard.HomeCardPresenter) presenter).loadHomeCards(UserUtil.getCustomerId());
    ((ApiContracts.HomeCard.HomeCardPresenter) presenter).loadHomeCardDetail(UserUtil.getCustomerId());
    super.onResume();
  }

  @Override public void showHomeCards(HomeCardList homeCards) {

    // A state of "1" is the success case; any other state keeps the loading area showing the
    // server's message with a retry button.
    if (homeCards != null && homeCards.getState().equals("1")) {
      bindCards(homeCards);
      hideLoading();
    } else {
      showMessage(homeCards.getMsg(), R.drawable.ic_no_data);
    }
  }

  @Override public void showCardDetail(EntropyDetailEntity entropyDetailEntity) {
    // The header is filled in only on state "1"; otherwise it keeps what it showed before.
    if (entropyDetailEntity.getState().equals("1")) {
      // The default head image shows while loading, when the load fails and when the portrait is
      // null; circleCrop makes the result round.
      Glide.with(getActivity())
          .load(UserUtil.getPortrait())
          .error(R.drawable.ic_def_head)
          .placeholder(R.drawable.ic_def_head)
          .fallback(R.drawable.ic_def_head)
          .apply(new RequestOptions().circleCrop())
          .into(photo);
      name.setText(UserUtil.getNickName());
      // split takes a regular expression, so the bar is escaped; an unescaped | would match the
      // empty string and split between every character.
      String[] contents = entropyDetailEntity.getEntropyRecord().getContentLess().split("\\|");
      for (String s : contents) {
        if (!TextUtils.isEmpty(s)) {
        }
      }
    }
  }

  @Override public void showCardError(String err) {
    showMessage(err, R.drawable.ic_no_data);
  }

  /**
   * Shows the error view with the given icon; its retry button reloads only the card list, not the
   * header detail.
   */
  private void showMessage(String msg, @DrawableRes int icon) {
    showErrorWithRetryIcon(msg, new LoadingView.OnRetryListener() {
      @Override public void onRetry() {
        showLoadingMode(2);
        ((ApiContracts.HomeCard.HomeCardPresenter) presenter).loadHomeCards(UserUtil.getCustomerId());
      }
    }, icon);
  }

  @Override public void onStop() {
    if (layoutManager != null) {
      // Saved here so the next bindCards, in this fragment or a later one, attaches the gallery on
      // the same card.
      savedPosition = layoutManager.getCurSelectedPosition();
    }
    super.onStop();
  }

  /**
   * 初始化布局
   * 已经使用GalleryLayoutManager，设置scrollTo那个位置。
   */
  private void bindCards(HomeCardList homeCards) {
    if (adapter != null) {
      // Reuses the adapter created in initView; setCardInfos replaces the list and notifies a full
      // data change.
      adapter.setCardInfos(homeCards.getCardInfo());
    } else {
      adapter = new GalleryAdapter();
      adapter.setCardInfos(homeCards.getCardInfo());
      homeRv.setAdapter(adapter);
    }
    if (layoutManager != null && homeRv != null) {
      // Attaches at the saved position: if onStop saved 3, the gallery reopens on position 3.
      layoutManager.attach(homeRv, savedPosition);
      homeRv.setAdapter(adapter);
      restorePending = false;
    } else {
      layoutManager.attach(homeRv);
    }
  }

  @Override protected void loadData() {
  }

  @Override protected void initListeners() {
    layoutManager.setOnItemSelectedListener(new GalleryLayoutManager.OnItemSelectedListener() {
      @Override public void onItemSelected(RecyclerView recyclerView, View item, int position) {
        if (homeRv != null) {
          homeRv.scrollToPosition(position);
        }
      }
    });

    // Records the selected position and calls onCardDetached on its holder, which forwards to the
    // card's onSelected; the holder is null when that position has no laid-out view.
    layoutManager.setOnItemSelectedListener(new GalleryLayoutManager.OnItemSelectedListener() {
      @Override public void onItemSelected(RecyclerView recyclerView, View item, int position) {
        currentPosition = position;
        GalleryAdapter.GalleryViewHolder holder =
            (GalleryAdapter.GalleryViewHolder) recyclerView.findViewHolderForAdapterPosition(
                position);
        if (holder != null) {
          holder.onCardDetached();
        }
      }
    });
    // Tapping the header block opens EntropyActivity.
    homeEntropy.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        startActivity(EntropyActivity.class, null);
      }
    });
  }

  @Override public int getLayoutId() {
    return R.layout.fragment_home;
  }

  public ApiContracts.HomeCard.HomeCardPresenter createPresenter() {
    return new HomePresenter();
  }

  /**
   * Builds a new HomePresenter on every call.
   */
  @Override public ApiContracts.HomeCard.HomeCardPresenter getPresenter() {
    return createPresenter();
  }
}
