/*
 * Home card showing a solar-term background loaded from the map's solar URL, with a share hint
 * coloured to stand out against it. Once Glide delivers the drawable, one pixel 25 px in from the
 * bottom-left corner is sampled. If red, green and blue are all below 127 the hint turns white,
 * otherwise black. When the map is null or the URL empty nothing loads, and the hint keeps its
 * layout colour.
 */
package com.android.knowme.ui.uimodules.home.viewHolder;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.android.knowme.R;
import com.android.knowme.data.entity.home.CardInfoBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public class SolarTermsCard extends BaseHomeCard {
    @BindView(R.id.iv_solar_bg) ImageView solarBg;
    @BindView(R.id.share_hint)  TextView  shareHint;

    public SolarTermsCard(View view, int i, CardInfoBean bean) {
        super(view, i, bean);
    }

    @Override
    protected void initView() {
        if (bean.getMap() != null && !TextUtils.isEmpty(bean.getMap().getSolar())) {
            Glide.with(getContext())
                    .load(bean.getMap().getSolar())
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            // The sampled bitmap is read back from solarBg after this call, so the
                            // drawable must be set first.
                            solarBg.setImageDrawable(resource);

                            // choose a light or dark hint colour from a pixel near the bottom-left corner
                            Bitmap bitmap = ((BitmapDrawable) solarBg.getDrawable()).getBitmap();
                            // Needs a bitmap at least 26 px wide and tall, and the cast above
                            // expects Glide to deliver a BitmapDrawable.
                            int pick = bitmap.getPixel(25, bitmap.getHeight() - 25);
                            int r = Color.red(pick);
                            int b = Color.blue(pick);
                            int g = Color.green(pick);
                            int mode;
                            // Example: pixel (100, 120, 90) has every channel below 127, giving
                            // mode 1 and white text. (100, 200, 90) fails on green and gets black.
                            if(r<127&&b<127&&g<127){
                                mode = 1;
                            }else {
                                mode = 2;
                            }
                            switch (mode) {
                                case 1:
                                    // Colours are full-alpha ARGB: 0xffffffff is opaque white and
                                    // 0xff000000 opaque black.
                                    shareHint.setTextColor(0xffffffff);
                                    break;
                                case 2:
                                    shareHint.setTextColor(0xff000000);
                                    break;
                            }
                        }
                    });

        }

    }


}
