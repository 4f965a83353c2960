/*
 * Shop page for taisui items. It shows a background image, and its to method opens
 * TaiSuiAddressActivity with request code 1. When that screen returns result 1, showPopup inflates
 * the pop_tai_sui popup the first time, binds it through PopViewHolder and shows it. The popup's
 * share button copies a fixed text to the clipboard, requests storage permission, saves a drawable
 * to the album and dismisses the popup; permission replies go through onRequestPermissionsResult
 * to PermissionsUtils.
 */
package com.android.knowme.ui.uimodules.find.taisui.ui;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.knowme.R;
import com.android.mymvp.base.BaseActivity;
import com.android.utils.file.BitmapUtil;
import com.android.utils.file.FileUtil;
import com.android.utils.popup.PopupUtil;
import com.android.utils.system.ImmersionModeUtil;
import com.android.utils.system.PermissionsUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;

public class TaiSuiShopActivity extends BaseActivity {

    @BindView(R.id.shop_bg)
    ImageView shopBg;
    @BindView(R.id.toolbar_back)
    ImageView toolbar_back;
    /**
     * Static, so one popup helper is shared by every instance of this activity and stays after the
     * activity closes.
     */
    private static PopupUtil popupUtil;
    /**
     * Inflated on the first showPopup and reused on later calls, together with popViewHolder.
     */
    private View popupView;
    private PopViewHolder popViewHolder;

    @Override
    public int getLayoutId() {
        return R.layout.activity_tai_sui_shop;
    }

    @Override
    protected void initViews() {

        ImmersionModeUtil.setStatusBar(this,false,false);
        toolbar_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Load the background as a file and show it from its local uri
        Glide.with(this).load(Integer.valueOf(R.drawable.bg_tai_sui_shop)).downloadOnly(new SimpleTarget<File>() {
            @Override
            public void onResourceReady(@NonNull File file, @Nullable Transition<? super File> transition) {
                // The file is Glide's cached copy of the drawable, shown through a file uri.
                Uri uri = Uri.fromFile(file);
                shopBg.setImageURI(uri);
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the address screen shows the popup; other results are
        // ignored.
        if(requestCode==1&&resultCode==1){
            showPopup();
        }
    }

    private void showPopup(){

        if (popupUtil == null) {
            // The helper is obtained once, and later calls reuse the static field.
            popupUtil = popupUtil.getpopupUtil();
        }
        if (popupView == null) {
            popupView = LayoutInflater.from(this).inflate(R.layout.pop_tai_sui, null);

        }
        if (popViewHolder == null) {
            popViewHolder = new PopViewHolder(popupView);
        }
        // The same inflated view is passed to createPopup on every show.
        popupUtil.createPopup(popupView).showAt(popupView);
    }

    /**
     * Inner class so the click handler can reach the activity's getSystemService, showCenterToast
     * and the popup fields.
     */
    class PopViewHolder {

        @BindView(R.id.shareBtn)
        TextView shareBtn;
        @BindView(R.id.popup_bg)
        LinearLayout popup_bg;
        public PopViewHolder(View view) {
            ButterKnife.bind(this, view);

            shareBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ClipboardManager myClipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    // "Label" is the clip description; the copied text is a fixed string.
                    ClipData myClip = ClipData.newPlainText("Label", "demo_support01");
                    myClipboard.setPrimaryClip(myClip);

                    // Saving runs only in passPermissons, after both storage permissions are
                    // granted. forbitPermissons is empty, so a refusal saves nothing and shows no
                    // message.
                    PermissionsUtils.getInstance().chekPermissions(TaiSuiShopActivity.this,
                            new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            new PermissionsUtils.IPermissionsResult() {
                                @Override
                                public void passPermissons() {
                                    Bitmap bitmap = FileUtil.drawableToBitmap(TaiSuiShopActivity.this,
                                            R.drawable.kefuerweima);
                                    // A return of 0 counts as success, and the bitmap is recycled
                                    // only in that case.
                                    if(BitmapUtil.saveBitmap2Album(TaiSuiShopActivity.this,bitmap,
                                            "/demoapp")==0){
                                        showCenterToast("保存/复制成功");
                                        bitmap.recycle();
                                    }else{
                                        showCenterToast("保存/复制失败");
                                    }
                                }
                                @Override
                                public void forbitPermissons() {

                                }
                            });
                    // The popup is dismissed as soon as the permission check is started, without
                    // waiting for the save.
                    popupUtil.dismiss(popupView);
                }
            });

        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The same two permissions are passed as in the request so PermissionsUtils can match the
        // grant results to them.
        PermissionsUtils.getInstance().onRequestPermissionsResult(this, requestCode, new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        }, grantResults);
    }
    /**
     * Takes a View so it can serve as a layout click handler; the address screen is started with
     * no extra intent.
     */
    public void to(View view){
        startActivityForResult(TaiSuiAddressActivity.class,1,null);
    }
}
