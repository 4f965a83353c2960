/*
 * Home card for a question set: it shows the card name as the title, a fixed description picked by
 * card id, and the card image. A click opens the question-type screen. Views are filled in
 * bindData, and initView is left empty.
 */
package com.android.knowme.ui.uimodules.home.viewHolder;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.android.knowme.R;
import com.android.knowme.data.entity.home.CardInfoBean;
import com.android.knowme.ui.uimodules.recommend.ui.AnswerQuestionTypeActivity;
import com.bumptech.glide.Glide;

public class QuestCard extends BaseHomeCard {
    @BindView(R.id.title)     TextView title;
    @BindView(R.id.coutent)     TextView coutent;
    @BindView(R.id.img)      ImageView img;

    public QuestCard(View view, int i, CardInfoBean bean) {
        super(view, i, bean);

    }

    @Override
    protected void bindData() {
        if (bean != null) {
            title.setText(bean.getName());

            // Only the ids DY3 to DY9 have a description. Any other id leaves coutent with the
            // text it already holds.
            switch (bean.getCardId()){
                case "DY3":
                    coutent.setText("你能不能抓住人生那些“鼠”不清的机会？好运是否会眷顾你？查看你2020年最直击灵魂的问题");
                    break;
                case "DY4":
                    coutent.setText("人生机会稍纵即逝，如何把握机会，成就精彩人生？查看你的人生80问");
                    break;
                case "DY5":
                    coutent.setText("从寻寻觅觅到努力经营，幸福究竟如何把握？无需疑惑，马上为你揭晓答案");
                    break;
                case "DY6":
                    coutent.setText("职场为难？事业难为？把握职场细节，事业定能顺风顺水，查看你的职场30问");
                    break;
                case "DY7":
                    coutent.setText("你在哪个瞬间错过了发财暴富的机会？总是留不住钱的人能不能在求财道路上成功？查看你的财运30问");
                    break;
                case "DY8":
                    coutent.setText("学业上会有大的突破吗？今年适合去考公务员吗？学业发展好不好，详细问题一看便知！快来查看你的学业30问");
                    break;
                case "DY9":
                    coutent.setText("人心复杂，知心好友是最为宝贵的财富，查看你的人际交友问题，解决交友困惑");
                    break;
            }

            // A null or empty image URL skips the load, so the image view keeps its current
            // content.
            if (!TextUtils.isEmpty(bean.getImg()))
                Glide.with(getContext()).load(bean.getImg()).into(img);
        }
    }

    @Override
    protected void onCardClick() {
        if (bean != null) {
            Intent intent = new Intent();
            // The card's display name, not its card id, is what the question-type screen receives
            // as 'type'.
            intent.putExtra("type", bean.getName());
            startActivity(AnswerQuestionTypeActivity.class, intent);
        }
    }

    @Override
    protected void initView() {

    }

}
