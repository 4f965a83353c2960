/*
 * Builds a share popup whose card the user can send to the WEIXIN chat or WEIXIN_CIRCLE platforms,
 * or save to the photo album. Each show method inflates a layout, binds a ShareviewHolder that
 * colours the card from the given bitmap, and shows it through a PopupUtil. A share click captures
 * the card as a bitmap and checks storage permissions. It then writes the bitmap to a cache file
 * and hands that file to a ShareAction. The popup utility, view, holder and listener live in
 * static fields, so only the most recent popup is reachable, and dismissShare or a holder click
 * needs a prior show call.
 */
package com.android.knowme.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.knowme.R;
import com.android.utils.file.BitmapUtil;
import com.android.utils.popup.PopupUtil;
import com.android.utils.system.PermissionsUtils;
import com.android.utils.system.ScreenUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.File;

public class ShareUtil {

    /**
     * Set by each show method and read in onClick; the last popup shown decides which listener
     * receives share results.
     */
    static private UMShareListener shareListener;
    //分享图片存在内存卡路径
    private static String shareSavePath = "/zhiwozhixiang";
    /**
     * Resolved under the app's external cache directory, not the album folder.
     */
    private static String shareSaveCachePath = "/zhiwozhixiang/share";
    /**
     * One fixed name, so every image share overwrites the previous cached image.
     */
    private static String shareSaveCachePathFileName = "/sharecache.jpeg";

    /****************************************************************************************************************
     * 微信分享(分享图片,分享网页)
     *****************************************************************************************************************/

    public static void setShareSavePath(String shareSavePath) {
        // Affects only the album save in onClick, not the cache path used for sharing.
        ShareUtil.shareSavePath = shareSavePath;
    }

    /**
     * 微信图片分享
     *
     * @param activityContext 上下文
     * @param bitmap          分享图片的BitMap
     * @param callBack        分享的回调函数
     * @param shareText       分享文字
     */
    public static void shareToWeiXin(Context activityContext, Bitmap bitmap, UMShareListener callBack, String shareText) {
        // activityContext must be an Activity, because it is cast here to run the permission
        // request.
        PermissionsUtils.getInstance()
                .chekPermissions((Activity) activityContext, new String[]{
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                }, new PermissionsUtils.IPermissionsResult() {
                    @Override
                    public void passPermissons() {
                        File image;
                        File dir = new File(activityContext.getExternalCacheDir(), shareSaveCachePath);
                        if (!dir.exists()) {
                            // mkdirs also creates missing parent folders; its result is not
                            // checked here.
                            dir.mkdirs();
                        }
                        image = new File(dir, shareSaveCachePathFileName);
                        int i = BitmapUtil.saveBitmap(activityContext, bitmap, image);
                        // A return of 0 counts as saved; any other code shows the storage-failure
                        // toast and nothing is shared.
                        if (i == 0) {
                            // The share uses the file just written, not the in-memory bitmap.
                            UMImage umImage = new UMImage(activityContext, image);
                            if (activityContext instanceof Activity) {
                                new ShareAction((Activity) activityContext)
                                        .setPlatform(SHARE_MEDIA.WEIXIN)
                                        .withFollow(shareText)
                                        .withMedia(umImage)
                                        .setCallback(callBack)
                                        .share();
                            } else {
                                // The share runs inside the permission callback, so this exception
                                // is thrown there and not by shareToWeiXin itself.
                                throw new ClassCastException("请传入 activity的上下文");
                            }
                        } else {
                            ToastUtil.showShortCenter(activityContext, "分享图片存储失败请确认SD卡存储空间");
                        }
                    }

                    @Override
                    public void forbitPermissons() {
                        // Storage permissions denied: only a toast is shown and no share is
                        // attempted.
                        ToastUtil.showShortCenter(activityContext, "没有权限进行图片文件缓存 无法进行分享 请授权再试");
                    }
                });


    }

    /**
     * 微信图片分享 -----分享到朋友圈
     *
     * @param activityContext 上下文
     * @param bitmap          分享图片的BitMap
     * @param callBack        分享的回调函数
     * @param shareText       分享文字
     */
    public static void shareToWeiXinCircle(Context activityContext, Bitmap bitmap, UMShareListener callBack, String shareText) {
        // Same steps as shareToWeiXin except the platform is WEIXIN_CIRCLE, and both write to the
        // same cache file.
        PermissionsUtils.getInstance()
                .chekPermissions((Activity) activityContext, new String[]{
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                }, new PermissionsUtils.IPermissionsResult() {
                    @Override
                    public void passPermissons() {
                        File image;
                        File dir = new File(activityContext.getExternalCacheDir(), shareSaveCachePath);
                        if (!dir.exists()) {
                            dir.mkdirs();
                        }
                        image = new File(dir, shareSaveCachePathFileName);
                        int i = BitmapUtil.saveBitmap(activityContext, bitmap, image);
                        if (i == 0) {
                            UMImage umImage = new UMImage(activityContext, image);
                            if (activityContext instanceof Activity) {
                                new ShareAction((Activity) activityContext)
                                        .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                                        .withFollow(shareText)
                                        .withMedia(umImage)
                                        .setCallback(callBack)
                                        .share();
                            } else {
                                throw new ClassCastException("请传入 activity的上下文");
                            }

                        } else {
                            ToastUtil.showShortCenter(activityContext, "分享图片存储失败请确认SD卡存储空间");
                        }
                    }

                    @Override
                    public void forbitPermissons() {
                        ToastUtil.showShortCenter(activityContext, "没有权限进行图片文件缓存 无法进行分享 请授权再试");
                    }
                });

    }


    /**
     * 网络分享
     *
     * @param activityContext 上下文
     * @param callBack        分享回调
     * @param WebUrl          带分享的网络连接
     * @param title           带分享好的标题
     * @param imageUrl        带分享的图片链接
     */
    public static void shareWeb(Context activityContext, String WebUrl, String title, String description, String imageUrl, int imageID, SHARE_MEDIA platform, UMShareListener callBack) {
        // Nothing is written to disk here, yet the same storage permissions are requested before
        // the link card is built; the platform is chosen by the caller.
        PermissionsUtils.getInstance()
                .chekPermissions((Activity) activityContext, new String[]{
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                }, new PermissionsUtils.IPermissionsResult() {
                    @Override
                    public void passPermissons() {
                        UMWeb web = new UMWeb(WebUrl);
                        web.setTitle(title);//标题
                        web.setDescription(description);//描述
                        // The thumbnail source depends on imageUrl: null or "" selects the local
                        // resource imageID, and any other string loads that URL.
                        if (TextUtils.isEmpty(imageUrl)) {
                            UMImage umImage = new UMImage(activityContext, imageID);
                            web.setThumb(umImage);  //本地缩略图
                        } else {
                            UMImage umImage = new UMImage(activityContext, imageUrl);
                            web.setThumb(umImage);  //缩略图
                        }

                        if (activityContext instanceof Activity) {
                            new ShareAction((Activity) activityContext)
                                    .setPlatform(platform)
                                    .withMedia(web)
                                    .setCallback(callBack)
                                    .share();
                        } else {
                            throw new ClassCastException("请传入 activity的上下文");
                        }
                    }

                    @Override
                    public void forbitPermissons() {
                        ToastUtil.showShortCenter(activityContext, "没有权限进行图片文件缓存 无法进行分享 请授权再试");
                    }
                });
    }

    // 分享提示
    private static PopupUtil mPopupUtil;
    // 分享弹出框
    private static View mShareView;
    // 分享ViewHolder
    private static ShareviewHolder mShareviewHolder;

    /**
     * 微信下载分享
     *
     * @param context         上下文
     * @param bitmapContent   分享的图片
     * @param shareContentStr 分享文字
     */
    public static void showWechatShareTime(Context context, Bitmap bitmapContent, String shareContentStr,UMShareListener listener) {
        // Inflates the layout with a null parent and replaces the static view and holder, so an
        // earlier popup can no longer be dismissed through this class.
        mShareView = LayoutInflater.from(context).inflate(R.layout.popup_item_share_down_load_time,null);
        mShareviewHolder = new ShareviewHolder(mShareView);
        // Fetched fresh on every call, unlike showWechatShareQues, which keeps an existing
        // instance.
        mPopupUtil = PopupUtil.getpopupUtil();
        mPopupUtil.createPopup(mShareView);
        shareListener = listener;
        // The card is coloured and filled before showing, so it never appears unstyled.
        mShareviewHolder.addShareView(bitmapContent, shareContentStr);
        // With a non-Activity context the popup is created but never shown.
        if (context instanceof Activity) {
            mPopupUtil.showAt(mShareView);
        }
    }


    /**
     * 微信下载分享
     *
     * @param context         上下文
     * @param bitmapContent   分享的图片
     * @param shareContentStr 分享文字
     */
    public static void showWechatShare(Context context, Bitmap bitmapContent, String shareContentStr,UMShareListener listener) {
        // Identical to showWechatShareTime except for the inflated layout.
        mShareView = LayoutInflater.from(context).inflate(R.layout.popup_item_share_down_load,null);
        mShareviewHolder = new ShareviewHolder(mShareView);
        mPopupUtil = PopupUtil.getpopupUtil();
        mPopupUtil.createPopup(mShareView);
        shareListener = listener;
        mShareviewHolder.addShareView(bitmapContent, shareContentStr);
        if (context instanceof Activity) {
            mPopupUtil.showAt(mShareView);
        }
    }

    /**
     * 微信分享 提问问题
     *
     * @param message 分享文字
     */
    public static void showWechatShareQues(Context context, Bitmap bitmap, String message,UMShareListener listener) {
        // Like the other two show methods, this inflates a new view and holder on every call.
        mShareView = LayoutInflater.from(context).inflate(R.layout.popup_item_share_down_load_ques,null);
        mShareviewHolder = new ShareviewHolder(mShareView);
        // Only the first call fetches the popup utility; later calls reuse it.
        if (mPopupUtil == null) {
            mPopupUtil = PopupUtil.getpopupUtil();
        }
        mPopupUtil.createPopup(mShareView);
        shareListener = listener;
        // The question variant styles title, message and logo, but not the backgrounds, hint or QR
        // code.
        mShareviewHolder.addShareViewQues(bitmap, message);
        if (context instanceof Activity) {
            mPopupUtil.showAt(mShareView);
        }
    }

    public static void dismissShare(){
        // mPopupUtil and mShareView stay null until a show method has run.
        mPopupUtil.dismiss(mShareView);
    }

    /**
     * Holds the views of one share popup, filled by ShareUtil$ShareviewHolder_ViewBinding through
     * ButterKnife.bind.
     */
    static public class ShareviewHolder {
        //分享以下布局
        @BindView(R.id.share_tv_send_share_wechat)
        ImageView shareTvSendShareWechat;
        @BindView(R.id.share_tv_send_share_circle_of_friends)
        ImageView shareTvSendShareCircleOfFriends;
        @BindView(R.id.share_content)
        ImageView shareContent;
        @BindView(R.id.cardView)
        CardView cardView;
        @BindView(R.id.printscreen)
        ConstraintLayout printscreen;

        @BindView(R.id.share_iv_close)
        ImageView shareIvClose;
        @BindView(R.id.popup_bg)
        ImageView popupBg;
        @BindView(R.id.share_iv_load)
        ImageView shareIvLoad;
        @BindView(R.id.bootom_bg)
        ImageView bootomBg;
        @BindView(R.id.top_bg)
        ImageView topBg;
        @BindView(R.id.logo)
        ImageView logo;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.message)
        TextView message;
        @BindView(R.id.hint)
        TextView hint;
        private Bitmap bitmapContent;
        /**
         * Static, so every holder shares it and the most recently constructed holder's view wins;
         * addShareView reads it for the QR lookup.
         */
        private static View itemView;
        /**
         * Starts as "" so the share text is non-null if no text is ever supplied.
         */
        private String shareContentStr = "";
        /**
         * Not bound by annotation; it is found with findViewById in addShareView and is null when
         * the layout lacks that id.
         */
        ImageView prayShareQrCode;

        /**
         * 绑定分享弹框视图
         *
         * @param itemView view
         */
        ShareviewHolder(View itemView) {
            // Must run before anything touches the fields; it throws if the layout lacks any
            // required id.
            ButterKnife.bind(this, itemView);
            this.itemView = itemView;
            //使点击范围不同延申到全屏
            cardView.setOnTouchListener((view, motionEvent) -> true);

        }

        /**
         * 设置文本
         *
         * @param bitmapContent   分享图片
         * @param shareContentStr 分享内容文本
         */
        public void addShareView(Bitmap bitmapContent, String shareContentStr) {
            // The original bitmap is kept in the field, while the local variable is replaced below
            // by the rounded copy.
            this.bitmapContent = bitmapContent;
            if (shareContentStr != null)
                this.shareContentStr = shareContentStr;
            // The 8 dp corner radius is converted to pixels, and every later pixel read uses this
            // rounded copy, which needs more than 25 px in each direction or getPixel throws.
            bitmapContent = BitmapUtil.getRoundedCornerBitmap(bitmapContent, ScreenUtil.dip2px(cardView.getContext(), 8));
            shareContent.setImageBitmap(bitmapContent);
            // Rebuilding the colour with Color.rgb drops the alpha, so the top background is
            // opaque, for example 0x80FF0000 becomes 0xFFFF0000.
            int tempColor = bitmapContent.getPixel(25, 25);
            int color = Color.rgb(Color.red(tempColor),
                    Color.green(tempColor),
                    Color.blue(tempColor));
            topBg.setBackgroundColor(color);

            // Samples 25 px above the bottom edge; for a height of 400 that is y = 375.
            int tempColor3 = bitmapContent.getPixel(25, bitmapContent.getHeight() - 25);
            int color2 = Color.rgb(Color.red(tempColor3),
                    Color.green(tempColor3),
                    Color.blue(tempColor3));
            bootomBg.setBackgroundColor(color2);
            // Reads the same pixel as the top background, so text colour follows the top colour.
            int tempColor2 = bitmapContent.getPixel(25, 25);
            int redValue = Color.red(tempColor2);
            int blueValue = Color.blue(tempColor2);
            int greenValue = Color.green(tempColor2);
            // 1 表示深色背景 2 表示浅色背景
            int allType ;
            // The background counts as light only if all three channels are at least 180. For
            // example (200, 190, 185) gives type 2 and black text, while (200, 170, 250) gives
            // type 1 and white text.
            if(redValue>=180&&blueValue>=180&&greenValue>=180){
                allType = 2;
            }else {
                allType = 1;
            }
            switch (allType) {
                case 2:
                    title.setTextColor(Color.BLACK);
                    message.setTextColor(Color.BLACK);
                    hint.setTextColor(Color.BLACK);

                    logo.setImageResource(R.drawable.ic_logo_black);
                    break;
                case 1:
                    title.setTextColor(Color.WHITE);
                    message.setTextColor(Color.WHITE);
                    hint.setTextColor(Color.WHITE);
                    logo.setImageResource(R.drawable.ic_logo_white);
                    break;

            }


            this.shareContentStr = shareContentStr;
            prayShareQrCode = itemView.findViewById(R.id.pray_share_qr_code);

            // Fills the QR view, then update makes the save button visible for this popup.
            QRutil.setQRcode(prayShareQrCode);
            update();
        }

        /**
         * 分享
         *
         * @param bitmapContent
         * @param shareContentStr
         */
        public void addShareViewQues(Bitmap bitmapContent, String shareContentStr) {
            // Unlike addShareView, this does not store the bitmap or colour the backgrounds.
            bitmapContent = BitmapUtil.getRoundedCornerBitmap(bitmapContent, ScreenUtil.dip2px(cardView.getContext(), 8));
            shareContent.setImageBitmap(bitmapContent);

            int tempColor2 = bitmapContent.getPixel(25, 25);
            int redValue = Color.red(tempColor2);
            int blueValue = Color.blue(tempColor2);
            int greenValue = Color.green(tempColor2);
            int allType ;
            // The rule is the reverse of addShareView's: only a pixel with all channels below 127
            // counts as dark. For example (100, 100, 200) counts as light and gets black text.
            if (redValue < 127 && blueValue < 127 && greenValue < 127) {
                allType = 1;
            }  else {
                allType = 2;
            }
            switch (allType) {
                case 2:
                    title.setTextColor(Color.BLACK);
                    message.setTextColor(Color.BLACK);
                    logo.setImageResource(R.drawable.ic_logo_black);
                    break;
                case 1:
                    title.setTextColor(Color.WHITE);
                    message.setTextColor(Color.WHITE);
                    logo.setImageResource(R.drawable.ic_logo_white);
                    break;

            }


            this.shareContentStr = shareContentStr;
        }


        /**
         * Reached through the binding's listeners for these five ids; any other id falls through
         * the switch and does nothing.
         */
        @OnClick({R.id.popup_bg, R.id.share_tv_send_share_wechat, R.id.share_tv_send_share_circle_of_friends,
                R.id.share_iv_close, R.id.share_iv_load})
        public void onClick(View view) {
            switch (view.getId()) {
                //分享至微信
                case R.id.share_tv_send_share_wechat:
                    // The shared image is a fresh capture of the printscreen layout as currently
                    // drawn, with logo, text and colours included.
                    Bitmap bitmap = BitmapUtil.createBitmapByViewAll(printscreen);
                    shareToWeiXin(view.getContext(), bitmap, shareListener, shareContentStr);
                    break;
                //分享至朋友圈
                case R.id.share_tv_send_share_circle_of_friends:
                    Bitmap cicleBitmap = BitmapUtil.createBitmapByViewAll(printscreen);
                    shareToWeiXinCircle(view.getContext(), cicleBitmap, shareListener, shareContentStr
                    );
                    break;
                case R.id.share_iv_close:
                case R.id.popup_bg:
                    // The close button and the background both dismiss the most recently shown
                    // popup through the static fields.
                    mPopupUtil.dismiss(mShareView);
                    break;
                case R.id.share_iv_load:
                    // The save button is hidden before capture and stays hidden after a successful
                    // save; it reappears only on failure, so the user can retry.
                    shareIvLoad.setVisibility(View.GONE);
                    int code = BitmapUtil.saveBitmap2Album(view.getContext(), BitmapUtil.createBitmapByViewAll(printscreen)
                            , shareSavePath);
                    // 0 means saved, matching the convention of saveBitmap above.
                    if (code == 0) {
                        ToastUtil.showShortCenter(view.getContext(), "保存成功");
                    } else {
                        ToastUtil.showShortCenter(view.getContext(), "保存失败");
                        shareIvLoad.setVisibility(View.VISIBLE);
                    }
                    break;
            }

        }

        private void update() {
            shareIvLoad.setVisibility(View.VISIBLE);
        }

    }
}
