/*
 * Shows a knowledge card with a fixed title, a body text chosen by the bean's card id and an
 * optional image from its map. Tapping it switches the host's tab.
 */
package com.android.knowme.ui.uimodules.home.viewHolder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.android.knowme.R;
import com.android.knowme.data.entity.home.CardInfoBean;
import com.bumptech.glide.Glide;

public class KnowledgeCard extends BaseHomeCard {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.coutent)
    TextView coutent;
    @BindView(R.id.img)
    ImageView img;


    public KnowledgeCard(View itemView, int viewType, CardInfoBean cb) {
        super(itemView, viewType, cb);
    }


    @Override
    protected void bindData() {
        if (bean != null) {
            title.setText("知识馆");
            // Only card id WZ1 sets body text; any other id leaves the text view unchanged, and a
            // null id throws NullPointerException from the String switch.
            switch (bean.getCardId()) {
                case "WZ1":
                    coutent.setText("职场为难？事业难为？把握住细节，事业定能顺风顺水，查看你的职场之问");
                    break;
            }

            // The image loads only when the map exists and its image URL is non-empty; otherwise
            // img is left as it was.
            if (bean.getMap() != null && !TextUtils.isEmpty(bean.getMap().getImg())) {
                Glide.with(getContext()).load(bean.getMap().getImg()).into(img);
            }
        }
    }

    @Override
    protected void initListener() {
        // A tap switches to the knowledge tab.
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchTab(2, 2);
            }
        });
    }
}
