/*
 * Shows one official blessing. It reads blessId and blessIndex from the launching intent, asks the
 * presenter for the blessing info and the user's record, and fills the header and list when the
 * replies come back through the view callbacks. The adapter gets data only once both replies are
 * stored. A successful praise opens the share popup and reloads both requests. The static helpers
 * pick the day's picture and text by counting the days since the blessing's start date.
 */
package com.android.knowme.ui.uimodules.find.pray.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.knowme.R;
import com.android.knowme.data.ApiContracts;
import com.android.knowme.data.entity.find.pray.BlessBean;
import com.android.knowme.data.entity.find.pray.OfficialPrayRecord;
import com.android.knowme.data.entity.find.pray.Praise;
import com.android.knowme.data.entity.find.pray.PrayInfo;
import com.android.knowme.ui.uimodules.find.pray.adapter.OfficialPrayAdapter;
import com.android.knowme.ui.uimodules.find.pray.presenter.PrayRecordPresenter;
import com.android.knowme.utils.QRutil;
import com.android.knowme.utils.ShareUtil;
import com.android.knowme.utils.SystemUtils;
import com.android.knowme.utils.app.UserUtil;
import com.android.mymvp.base.BaseMvpActivity;
import com.android.mymvp.base.api.MvpView;
import com.android.utils.date.DateUtil;
import com.android.utils.file.BitmapUtil;
import com.android.utils.popup.PopupUtil;
import com.android.utils.system.ImmersionModeUtil;
import com.android.utils.system.SystemFacade;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.text.ParseException;
import java.util.Date;

/**
 * 官方祈愿界面
 */
public class OfficialPrayActivity extends BaseMvpActivity implements ApiContracts.PrayContracts.OfficialPrayView {

@BindView(R.id.toolbar) Toolbar toolbar;
@BindView(R.id.pray_iv_image) ImageView prayIvImage;
@BindView(R.id.pray_tv_days) TextView prayTvDays;
@BindView(R.id.pray_tv_bless_count) TextView prayTvBlessCount;
@BindView(R.id.pray_tv_title) TextView prayTvTitle;
@BindView(R.id.recyclerview) RecyclerView recyclerview;

private OfficialPrayAdapter adapter;

    /**
     * Stored only from a response whose state is "1"; both prayInfo and prayRecord must be
     * non-null before the adapter receives data.
     */
    private PrayInfo prayInfo;
    private OfficialPrayRecord prayRecord;
    /**
     * Static, and used by the holder's background click and by shareListener to dismiss the popup;
     * it is reassigned each time showSharePopup runs.
     */
    private static PopupUtil popupUtil;
    private ShareviewHolder shareHolder;
    private View shareView;
    private BlessBean bless;

    @Override
    public ApiContracts.PrayContracts.OfficialPrayPresenter getPresenter() {
        // Returns a new PrayRecordPresenter on every call, because createPresenter builds one each
        // time.
        return createPresenter();
    }

    @Override
    protected void initViews() {
        ImmersionModeUtil.setStatusBar(this, false, false);
        // Adds the status bar height to both the toolbar's top padding and its layout height, so
        // the toolbar keeps its original content area below that inset.
        int stateBar2 = SystemUtils.getStateBar2(getContext());
        toolbar.setPadding(toolbar.getPaddingLeft(), stateBar2, toolbar.getPaddingRight(), toolbar.getPaddingBottom());
        toolbar.getLayoutParams().height = toolbar.getLayoutParams().height + stateBar2;

        toolbar.setTitle("");
        setSupportActionBar(toolbar);

        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        adapter = new OfficialPrayAdapter();
        recyclerview.setAdapter(adapter);
    }

    @Override
    protected void loadData() {
        loadPrayData();
    }

    @Override
    protected void initListeners() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
                finish();
            }
        });

        adapter.setOnSendPrayClickListener(new OfficialPrayAdapter.OnSendPrayClickListener() {
            @Override
            public void onSendPray(String content) {
                // Sends are ignored until showOfficialInfo has supplied a blessing. The id goes to
                // the presenter as a decimal string, together with the fixed value 1, the blessing
                // index, the current customer id and the entered text.
                if (bless != null){
                    ((ApiContracts.PrayContracts.OfficialPrayPresenter) presenter).submitOfficialPray(bless.getId() + "", 1, bless.getBlessIndex(),
                            UserUtil.getCustomerId(), content);
                }
            }
        });
    }


    /**
     * Falls back to the formatted text_pray_bless_count string with 0 when the server value is
     * null. Any non-null count is shown exactly as received, without that format.
     */
    private String formatBlessCount(Context context, String count) {
        if (count == null){
            return context.getString(R.string.text_pray_bless_count, 0 );
        }
        return  count ;
    }

    @Override
    public void showOfficialInfo(PrayInfo prayInfo) {
        if (prayInfo.getState().equals("1")){
            this.prayInfo = prayInfo;

            bless = this.prayInfo.getBless();

            if (bless != null){
                Glide.with(this).load(getDailyPicture(bless)).into(prayIvImage);
                prayTvTitle.setText(bless.getContent());
                prayTvBlessCount.setText(formatBlessCount(this, bless.getFabulous()));
                // The day shown is one-based: on the start date getDaysSinceStart returns 0, so
                // the text reads day 1 of getTotalDay().
                prayTvDays.setText(getString(R.string.text_pray_days, getDaysSinceStart(bless) + 1, bless.getTotalDay()));
            }

            // The adapter needs both the info and the record. If the record has not arrived yet,
            // showOfficialRecord calls setData when it does.
            if (prayRecord!= null){
                adapter.setData(this.prayInfo,prayRecord);
            }
        }
    }

    @Override
    public void showOfficialRecord(OfficialPrayRecord prayRecord) {
        if (prayRecord.getState().equals("1")){
            this.prayRecord = prayRecord;
            // Counterpart of the check in showOfficialInfo, so whichever of the two replies
            // arrives last fills the adapter.
            if (prayInfo!= null){
                adapter.setData(this.prayInfo,this.prayRecord);
            }
        }
    }

    @Override
    public void showOfficialPraise(Praise praise) {
        if (praise.getState().equals("1")){
            // On a successful praise the share popup opens and both requests are sent again, so
            // the count and record include the new prayer.
            showSharePopup();
            showToast("祈福成功");
            loadPrayData();
        }
    }

    private void loadPrayData() {
        Intent intent = this.getIntent();
        // Missing extras default to 0 for both values. Both requests are sent together, and their
        // replies may arrive in either order.
        int blessId = intent.getIntExtra("blessId", 0);
        int blessIndex = intent.getIntExtra("blessIndex", 0);
        ((ApiContracts.PrayContracts.OfficialPrayPresenter) presenter).loadOfficialPrayPage(blessId,UserUtil.getCustomerId(),blessIndex);
        ((ApiContracts.PrayContracts.OfficialPrayPresenter) presenter).loadOfficialPray(blessId,UserUtil.getCustomerId());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_options_share,menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Sharing from the menu is offered only after prayInfo is loaded, because
        // ShareviewHolder.bind reads the blessing from it.
        if (item.getItemId() == R.id.menu_share && prayInfo != null){
            showSharePopup();
        }
        return super.onOptionsItemSelected(item);
    }

    private void showSharePopup() {
        // The view and its holder are built once and reused. bind still runs on every show, so the
        // popup reflects the latest prayInfo and gets fresh click listeners.
        if (shareView == null){
            shareView = LayoutInflater.from(this).inflate(R.layout.popup_item_share_pray, null);
        }
        if (shareHolder == null){
            shareHolder = new ShareviewHolder(shareView);
        }
        shareHolder.bind(prayInfo);

        popupUtil = PopupUtil.getpopupUtil();
        popupUtil.createPopup(shareView).showAt(shareView);
    }

    /**
     * Holds the share popup's views and fills them with the day's picture and text, the user's
     * name and avatar, and a QR code, along with the share and dismiss click handlers.
     */
    class ShareviewHolder {
        @BindView(R.id.popup_bg) ConstraintLayout popupBg;
        @BindView(R.id.pray_share_bg) ImageView prayShareBg;
        @BindView(R.id.pray_share_user_head) ImageView prayShareUserHead;
        @BindView(R.id.pray_share_user_name) TextView prayShareUserName;
        @BindView(R.id.pray_share_content) TextView prayShareContent;
        @BindView(R.id.pray_share_qr_code) ImageView prayShareQrCode;
        @BindView(R.id.pray_tv_send_share_wechat) ImageView prayTvSendShareWechat;
        @BindView(R.id.pray_tv_send_share_circle_of_friends) ImageView prayTvSendShareCircleOfFriends;
        @BindView(R.id.share_content) ConstraintLayout shareContent;

        private final View rootView;

        ShareviewHolder(View rootView){
            ButterKnife.bind(this,rootView);
            this.rootView = rootView;
            // Returns true for every event, so the share card absorbs the touches that land on it;
            // only popupBg carries the dismiss click.
            shareContent.setOnTouchListener(new View.OnTouchListener() {
            @Override public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });
        }

        public void bind(PrayInfo prayInfo){
            BlessBean bless = prayInfo.getBless();

            Context context = rootView.getContext();
            Glide.with(context)
                    .load(getDailyPicture(bless))
                    .into(prayShareBg);

            prayShareUserName.setText(UserUtil.getNickName());
            Glide.with(context).load(UserUtil.getPortrait()).apply(new RequestOptions().placeholder(R.drawable.ic_def_head)).circleCrop().into(prayShareUserHead);
            prayShareContent.setText(getDailyContent(bless));

            QRutil.setQRcode(prayShareQrCode);

            prayTvSendShareWechat.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                    // Snapshots the whole share card into a bitmap at click time, so the shared
                    // image matches what is on screen; the outcome is reported to shareListener.
                    Bitmap bitmap = BitmapUtil.createBitmapByViewAll(shareContent);
                    ShareUtil.shareToWeiXin(OfficialPrayActivity.this, bitmap, shareListener,"");
                }
            });

            prayTvSendShareCircleOfFriends.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                    Bitmap bitmap = BitmapUtil.createBitmapByViewAll(shareContent);
                    ShareUtil.shareToWeiXinCircle(OfficialPrayActivity.this, bitmap, shareListener,"");
                }
            });

            popupBg.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                    popupUtil.dismiss(shareView);
                }
            });

        }
    }

    /**
     * Shared by both share buttons. A successful share shows a toast and closes the popup; errors
     * and cancellations only show a toast, for errors including the throwable's message.
     */
    private UMShareListener shareListener = new UMShareListener() {
    @Override public void onResult(SHARE_MEDIA platform) {
            showToast("分享成功");
            popupUtil.dismiss(shareView);
        }

    @Override public void onError(SHARE_MEDIA platform, Throwable t) {
            showToast("失败"+t.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            showToast("取消");
        }

        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }
    };

    @Override
    public void showOfficialError(String error) {
        // Checks connectivity first, showing a fixed network-failure message instead of the server
        // error when the device is offline.
        if (!SystemFacade.isOnInternet(this)){
            showToast("网络连接失败,请确认网络状态!");
        }else{
            showToast(error);
        }
    }

    public ApiContracts.PrayContracts.OfficialPrayPresenter createPresenter() {
        return new PrayRecordPresenter();
    }

    /**
     * Splits getDkcontent() on "&&" and indexes the pieces by the number of days since the start,
     * clamping to the last piece once the days run past them. For example, with "a&&b&&c", day 1
     * gives "b" and day 5 gives "c".
     */
    public static String getDailyContent(BlessBean bless) {
        int daysInterval = getDaysSinceStart(bless);

        String[] contents = bless.getDkcontent().split("&&");

        if (daysInterval > contents.length - 1 ) {
            return contents[contents.length - 1];
        }else{
            return contents[daysInterval];
        }
    }

        /**
         * Uses the same day-based choice as getDailyContent over the &&-separated picture list, so
         * the header image and the share background follow the same rule.
         */
        public static String getDailyPicture(BlessBean bless) {
        int daysInterval = getDaysSinceStart(bless);

        String[] pictures = bless.getPicture().split("&&");

        if (daysInterval > pictures.length - 1 ) {
            return pictures[pictures.length - 1];
        }else{
            return pictures[daysInterval];
        }
    }

    /**
     * Parses the start date and today's date with the yyyy-MM-dd pattern, then divides the
     * absolute millisecond difference by 86,400,000. A start three days ago yields 3, and a start
     * date later than today also yields a positive count.
     */
    private static int getDaysSinceStart(BlessBean bless) {
        Date date1 = null;
        Date date2 = null;
        try {
            date1 = DateUtil.stringToDate(bless.getStartDate(),"yyyy-MM-dd");
            String currentDate = DateUtil.getCurrentDate("yyyy-MM-dd");
            date2 = DateUtil.stringToDate(currentDate,"yyyy-MM-dd");
        } catch (ParseException e) {
            e.printStackTrace();
        }
        long diff = Math.abs(date1.getTime() - date2.getTime());

        return  (int) (diff / (1000 * 60 * 60 * 24));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_official_pray;
    }

}
