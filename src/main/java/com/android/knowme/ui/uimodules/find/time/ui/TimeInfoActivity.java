/*
 * Shows one time entry passed in by intent: its title, its date text, and a label refreshed every
 * second as elapsed time, a difference from now, or a countdown, chosen by the type extra.
 * initViews reads the extras, sets the background and star animation from bgId, and posts one of
 * three runnables to the shared handler. Each runnable posts an inner runnable that updates the
 * label and re-posts the outer one after 1000 ms, so the loop runs until onStop removes it and
 * onRestart posts it again. Sharing captures the iv layout into shareBitmap, which the popup
 * holder's buttons send through ShareUtil or save to the album.
 */
package com.android.knowme.ui.uimodules.find.time.ui;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.knowme.R;
import com.android.knowme.utils.ShareUtil;
import com.android.knowme.utils.SystemUtils;
import com.android.mymvp.base.BaseActivity;
import com.android.utils.date.DateUtil;
import com.android.utils.file.BitmapUtil;
import com.android.utils.popup.PopupUtil;
import com.android.utils.system.ImmersionModeUtil;
import com.android.utils.system.PermissionsUtils;
import com.android.utils.system.ScreenUtil;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class TimeInfoActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.time_info_time)
    TextView timeInfoTime;
    @BindView(R.id.time_info_title)
    TextView timeInfoTitle;
    @BindView(R.id.time_info_date)
    TextView timeInfoDate;
    @BindView(R.id.iv)
    ConstraintLayout iv;
    /**
     * Static, so every instance of the screen posts to and removes from the same queue;
     * removeCallbacks in onStop matches by runnable identity.
     */
    private static Handler handler = new Handler();
    private String timeText;
    private int type;
    /**
     * Ticker for type 0. It turns '-' into '.' so either separator fits the pattern. now and then
     * are both whole seconds because currentTimeMillis() / 1000 is long division. For example, now
     * 1,000,100 and then 1,000,000 pass 100 * 1000.0 = 100000.0 ms to formatDuring.
     */
    private Runnable elapsedTimeUpdater = new Runnable() {
        @Override
        public void run() {
            long timeMM = DateUtil.getTimeMM("yyyy.MM.dd HH:mm", timeText.replace("-", "."));
            double now = System.currentTimeMillis() / 1000;
            long then = timeMM / 1000;
            String elapsedTime = DateUtil.formatDuring((now - then) * 1000.0);
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // The label changes only once the moment has passed. Before that, the loop
                    // keeps re-posting itself and leaves the label untouched.
                    if (now > then) {
                        timeInfoTime.setText(elapsedTime);
                        handler.postDelayed(elapsedTimeUpdater, 1000);
                    } else {
                        handler.postDelayed(elapsedTimeUpdater, 1000);
                    }

                }
            });
        }
    };
    /**
     * Ticker for type 2. It parses timeText as given, without the '-' replacement the other two
     * apply, and shows getTimeDif's result every second with no condition.
     */
    private Runnable timeDifUpdater = new Runnable() {
        @Override
        public void run() {
            String timeDif = DateUtil.getTimeDif(DateUtil.getTimeMM("yyyy.MM.dd HH:mm", timeText));
            handler.post(new Runnable() {
                @Override
                public void run() {
                    timeInfoTime.setText(timeDif);
                    handler.postDelayed(timeDifUpdater, 1000);

                }
            });
        }
    };
    /**
     * Countdown for every type other than 0 and 2, with parsing done inside the inner runnable.
     * The text updates while now is before the target; after that the loop keeps running but
     * leaves the last shown text.
     */
    private Runnable countdownUpdater = new Runnable() {
        @Override
        public void run() {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    long timeMM = DateUtil.getTimeMM("yyyy.MM.dd HH:mm", timeText.replace("-", "."));
                    String timeDif = DateUtil.getTimeDif(timeMM);
                    if (System.currentTimeMillis() < timeMM) {
                        timeInfoTime.setText(timeDif);
                        handler.postDelayed(countdownUpdater, 1000);
                    } else {
                        handler.postDelayed(countdownUpdater, 1000);
                    }
                }
            });
        }
    };
    private int bgId;
    private Animation leftStarAnimation;
    @BindView(R.id.star_star_left)
    ImageView starStarLeft;
    private Animation rightStarAnimation;
    @BindView(R.id.star_star_right)
    ImageView starStarRight;
    /**
     * The last rounded capture from share or showSharePopup. It is read by the share and save
     * buttons and recycled by the share listener and a successful save, so it must be rebuilt
     * before another share.
     */
    private Bitmap shareBitmap;
    private ShareviewHolder shareHolder;
    private View popupView;
    private static PopupUtil popupUtil = PopupUtil.getpopupUtil();
    /**
     * onResult and onCancel recycle shareBitmap and close the popup. onError only shows the
     * message, leaving both in place; onStart does nothing.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            showToast("成功");
            shareBitmap.recycle();
            popupUtil.dismiss(popupView);
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            showToast("失败" + t.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            showToast("取消");
            shareBitmap.recycle();
            popupUtil.dismiss(popupView);
        }

        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }
    };

    /**
     * Builds the same capture as showSharePopup but hands it straight to
     * ShareUtil.showWechatShareTime. The crop drops top rows equal to the toolbar height: a 1080
     * by 1920 capture with a 200 px toolbar gives a 1080 by 1720 bitmap from y = 200, rounded with
     * an 8 dp radius. iv must be taller than the toolbar, or createBitmap throws.
     */
    public void share(View view) {
        Bitmap bitmap = captureView(iv);
        int stateBar2 = toolbar.getHeight();
        shareBitmap = BitmapUtil.getRoundedCornerBitmap(Bitmap.createBitmap(bitmap, 0, stateBar2, bitmap.getWidth(), bitmap.getHeight() - stateBar2), ScreenUtil.dip2px(this, 8));
        ShareUtil.showWechatShareTime(this, shareBitmap, "", shareListener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_time_info;
    }

    @Override
    protected void initViews() {
        ImmersionModeUtil.setStatusBar(this, false, false);
        toolbar.setPadding(toolbar.getPaddingLeft(), SystemUtils.getStateBar2(getContext()), toolbar.getPaddingRight(), toolbar.getPaddingBottom());
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Intent intent = getIntent();
        String titleText = intent.getStringExtra("title");
        timeText = intent.getStringExtra("time");
        type = intent.getIntExtra("type", -1);
        bgId = intent.getIntExtra("bgId", -1);
        // type and bgId default to -1 when absent, so a missing bgId reaches default, which keeps
        // the layout's background. Cases 0 and 1 use drawables of the same number, 2 uses
        // bg_time_info_3 and 3 uses bg_time_info_2. Cases 1 and 3 animate the stars; the rest hide
        // them.
        switch (bgId) {
            case 0:
                iv.setBackground(getResources().getDrawable(R.drawable.bg_time_info_0));
                starStarLeft.setVisibility(View.GONE);
                starStarRight.setVisibility(View.GONE);
                break;
            case 1:
                iv.setBackground(getResources().getDrawable(R.drawable.bg_time_info_1));
                leftStarAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.left_to_right);
                starStarLeft.startAnimation(leftStarAnimation);
                rightStarAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.right_to_left);
                starStarRight.startAnimation(rightStarAnimation);
                leftStarAnimation.start();
                rightStarAnimation.start();
                break;
            case 2:
                iv.setBackground(getResources().getDrawable(R.drawable.bg_time_info_3));
                starStarLeft.setVisibility(View.GONE);
                starStarRight.setVisibility(View.GONE);
                break;
            case 3:
                iv.setBackground(getResources().getDrawable(R.drawable.bg_time_info_2));
                leftStarAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.left_to_right);
                starStarLeft.startAnimation(leftStarAnimation);
                rightStarAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.right_to_left);
                starStarRight.startAnimation(rightStarAnimation);
                leftStarAnimation.start();
                rightStarAnimation.start();
                break;
            default:
                starStarLeft.setVisibility(View.GONE);
                starStarRight.setVisibility(View.GONE);

        }

        timeInfoTitle.setText(titleText);
        // Drops a trailing seconds part: a 19-character text ending in ':00' keeps its first 16
        // characters, then '-' becomes '.'. A null time extra makes this line throw.
        if (timeText.endsWith(":00")) {
            timeInfoDate.setText(timeText.substring(0, timeText.length() - 3).replace("-", "."));
        } else {
            timeInfoDate.setText(timeText.replace("-", "."));
        }

        // Uses the same three-way test as onStop and onRestart, with -1 falling to the countdown.
        // Only that branch appends a fixed suffix to the title.
        if (type == 0) {
            handler.post(elapsedTimeUpdater);
        } else if (type == 2) {
            handler.post(timeDifUpdater);
        } else {
            timeInfoTitle.setText(titleText + "还有");
            handler.post(countdownUpdater);
        }
    }

    /**
     * Renders v into a new ARGB_8888 bitmap of its current size over a white fill. layout(0, 0, w,
     * h) keeps the size but moves v to the origin, so draw lands at the canvas's top-left. A view
     * with zero width or height makes createBitmap throw.
     */
    private Bitmap captureView(View v) {
        int w = v.getWidth();
        int h = v.getHeight();
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        c.drawColor(Color.WHITE);
        /** 如果不设置canvas画布为白色，则生成透明 */
        v.layout(0, 0, w, h);
        v.draw(c);
        return bmp;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Must pick the same runnable as initViews and onRestart, since only the running one is
        // removed.
        if (type == 0) {
            handler.removeCallbacks(elapsedTimeUpdater);
        } else if (type == 2) {
            handler.removeCallbacks(timeDifUpdater);
        } else {
            handler.removeCallbacks(countdownUpdater);
        }
    }

    /**
     * Resumes the ticker removed in onStop; onCreate paths start it in initViews, so it is not
     * posted twice.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if (type == 0) {
            handler.post(elapsedTimeUpdater);
        } else if (type == 2) {
            handler.post(timeDifUpdater);
        } else {
            handler.post(countdownUpdater);
        }
    }

    /**
     * Builds shareBitmap as share does, then shows it in the popup. The popup view is inflated
     * once and the holder bound once, so listeners are attached a single time. After showing, the
     * capture and the crop are recycled, and shareBitmap is kept for the buttons.
     */
    private void showSharePopup() {

        Bitmap bitmap = captureView(iv);
        int stateBar2 = toolbar.getHeight();
        Bitmap newBitmap = Bitmap.createBitmap(bitmap, 0, stateBar2, bitmap.getWidth(), bitmap.getHeight() - stateBar2);
        shareBitmap = BitmapUtil.getRoundedCornerBitmap(newBitmap, ScreenUtil.dip2px(this, 8));
        if (popupView == null) {
            popupView = LayoutInflater.from(this).inflate(R.layout.popup_item_share_time, null);
        }
        if (shareHolder == null) {
            shareHolder = new ShareviewHolder(popupView);
        }
        shareHolder.timeShareIv.setImageBitmap(shareBitmap);
        popupUtil = PopupUtil.getpopupUtil();
        popupUtil.createPopup(popupView)
                .showAt(popupView);
        bitmap.recycle();
        newBitmap.recycle();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes grantResults on to PermissionsUtils together with the same two storage
        // permissions the save button requests.
        PermissionsUtils.getInstance().onRequestPermissionsResult(this, requestCode, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE}, grantResults);
    }

    /**
     * Wires the popup's buttons and reads popupView, popupUtil and shareBitmap from the activity,
     * so it must be built after popupView is inflated.
     */
    class ShareviewHolder {
        @BindView(R.id.cardView)
        CardView cardView;
        @BindView(R.id.popup_bg)
        ImageView popupBg;
        @BindView(R.id.time_share_iv)
        ImageView timeShareIv;
        @BindView(R.id.time_tv_send_share_wechat)
        ImageView timeTvSendShareWechat;
        @BindView(R.id.time_tv_send_share_circle_of_friends)
        ImageView timeTvSendShareCircleOfFriends;
        @BindView(R.id.time_iv_close)
        ImageView timeIvClose;
        @BindView(R.id.timeiv_load)
        ImageView timeivLoad;

        ShareviewHolder(View view) {
            ButterKnife.bind(this, view);
            // Returning true consumes every touch on the card, so touches there produce no click.
            cardView.setOnTouchListener((v, event) -> true);
            // Tapping the background or the close image dismisses the popup without recycling
            // shareBitmap.
            popupBg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupUtil.dismiss(popupView);
                }
            });

            timeIvClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupUtil.dismiss(popupView);
                }
            });

            timeTvSendShareWechat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ShareUtil.shareToWeiXin(TimeInfoActivity.this, shareBitmap, shareListener, "");
                }
            });

            timeTvSendShareCircleOfFriends.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ShareUtil.shareToWeiXinCircle(TimeInfoActivity.this, shareBitmap, shareListener, "");
                }
            });
            timeivLoad.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Saving runs only in passPermissons, and denial does nothing. A 0 return from
                    // saveBitmap2Album counts as success: it recycles shareBitmap and closes the
                    // popup. Any other value shows a toast and keeps the popup open.
                    PermissionsUtils.getInstance().chekPermissions(TimeInfoActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE}, new PermissionsUtils.IPermissionsResult() {
                        @Override
                        public void passPermissons() {
                            if (BitmapUtil.saveBitmap2Album(TimeInfoActivity.this, shareBitmap, "/zhiwozhixiang") == 0) {
                                showToast("保存成功");
                                shareBitmap.recycle();
                                popupUtil.dismiss(popupView);
                            } else {
                                showToast("保存失败");
                            }
                        }

                        @Override
                        public void forbitPermissons() {

                        }
                    });
                }
            });

        }
    }


}
