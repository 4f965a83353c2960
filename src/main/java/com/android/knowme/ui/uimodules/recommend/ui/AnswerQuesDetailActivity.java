/*
 * Shows one topic's detail: the title from the intent, the like count, answer text, tag, update
 * label and like icon. loadData reads the topicid and tioicname extras and calls postTopIcComment
 * with the topic, natal and customer ids. showTopIcDetail stores the reply in detail, and the like
 * click reads detail's collect flag to choose loadTopIcComments or likeTopIc. showTopIcResult and
 * showTopIcError send the startup request again, while showTopIcStatus shows a toast and closes
 * the screen.
 */
package com.android.knowme.ui.uimodules.recommend.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.knowme.R;
import com.android.knowme.data.ApiContracts;
import com.android.knowme.data.entity.own.ownlove.LikeTopIcListEntity;
import com.android.knowme.data.entity.recommend.today.TopIcDetailEntity;
import com.android.knowme.data.entity.recommend.today.TopIcListEntity;
import com.android.knowme.ui.uimodules.mine.presenter.MineLikedTopicPresenter;
import com.android.knowme.utils.ToastUtil;
import com.android.knowme.utils.app.UserUtil;
import com.android.mymvp.base.BaseMvpActivity;
import com.android.mymvp.base.api.MvpView;
import com.android.utils.system.SystemFacade;

public class AnswerQuesDetailActivity extends BaseMvpActivity
        implements ApiContracts.PrayContracts.TopIcDetailView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txt_title)
    TextView mTxtTitle;
    @BindView(R.id.img_like)
    ImageView img_like;

    @BindView(R.id.txt_content)
    TextView txt_content;
    @BindView(R.id.txt_num_like)
    TextView txt_num_like;
    @BindView(R.id.txt_update)
    TextView txtUpdate;
    @BindView(R.id.txt_type)
    TextView txtType;
    /**
     * Replaced by every showTopIcDetail reply; onViewClicked acts on it only when both it and its
     * collect flag are non-null.
     */
    TopIcDetailEntity detail;
    String topicId = "";
    String topicName = "";
    TopIcListEntity.DoubtBean doubt;

    @Override
    public int getLayoutId() {
        return R.layout.activity_answer_ques_detail;
    }

    @Override
    public ApiContracts.PrayContracts.TopIcDetailPresenter getPresenter() {
        return createPresenter();
    }

    public ApiContracts.PrayContracts.TopIcDetailPresenter createPresenter() {
        return new MineLikedTopicPresenter();
    }

    @Override
    protected void loadData() {
        super.loadData();
        Intent intent = getIntent();
        detail = new TopIcDetailEntity();
        topicId = intent.getStringExtra("topicid");
        topicName = intent.getStringExtra("tioicname");
        if (topicName != null)
            mTxtTitle.setText(topicName);
        ((ApiContracts.PrayContracts.TopIcDetailPresenter) presenter).postTopIcComment("" + topicId, "" + UserUtil.getNatalId(), "" + UserUtil.getCustomerId());
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initViews() {

    }

    @OnClick({R.id.img_like})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.img_like:
                if (detail != null) {
                    if (detail.getCollect() != null) {
                        // Collect "1" calls loadTopIcComments; any other non-null value calls
                        // likeTopIc, or shows a toast when topicId is null.
                        if (detail.getCollect().equals("1")) {
                            ((ApiContracts.PrayContracts.TopIcDetailPresenter) presenter).loadTopIcComments(UserUtil.getCustomerId(), topicId);
                        } else {
                            if (topicId != null)
                                ((ApiContracts.PrayContracts.TopIcDetailPresenter) presenter).likeTopIc("" + UserUtil.getCustomerId(), topicId);

                            else
                                ToastUtil.showShort(getApplicationContext(), "收藏失败");
                        }
                    }
                }
                break;
            default:
                break;
        }
    }


    @Override
    public void showLikedTopIcs(LikeTopIcListEntity entity) {

    }

    @Override
    public void showTopIcError(String message) {
        // After showing the error, the same detail request as in loadData is sent again.
        ToastUtil.showShort(getApplicationContext(), message);
        ((ApiContracts.PrayContracts.TopIcDetailPresenter) presenter).postTopIcComment("" + topicId, "" + UserUtil.getNatalId(), "" + UserUtil.getCustomerId());
    }

    @Override
    public void showTopIcStatus(String entity) {
        if (!SystemFacade.isOnInternet(this)) {
            showToast("网络连接失败,请确认网络状态!");
        } else
            showToast(entity);
        // The activity closes after the toast whether or not the device is online.
        finish();
    }

    @Override
    public void showTopIcResult(String result) {
        ((ApiContracts.PrayContracts.TopIcDetailPresenter) presenter).postTopIcComment("" + topicId, "" + UserUtil.getNatalId(), "" + UserUtil.getCustomerId());
        ToastUtil.showShort(getApplicationContext(), result);
    }

    @Override
    public void showTopIcDetail(TopIcDetailEntity topicDetailForFrontEntity) {
        this.detail = topicDetailForFrontEntity;
        if (detail != null) {
            // The count is joined as text, so a null count shows as "null".
            txt_num_like.setText("" + topicDetailForFrontEntity.getCount() + "人喜欢");
            String answer = topicDetailForFrontEntity.getAnswer();
            if (!TextUtils.isEmpty(answer))
                txt_content.setText(answer.replace("\\\\n","\n"));
            String tag = topicDetailForFrontEntity.getTag();
            if (!TextUtils.isEmpty(tag))
                txtType.setText(tag);
            String duration = "";
            // Joining onto "" turns a null update time into "null", which then falls to the
            // default branch.
            duration += topicDetailForFrontEntity.getUpdateTime();
            // Codes "1", "2" and "3" pick three labels; any other value, null included, gets the
            // same label as "1".
            if (duration.equals("1")) {
                duration = "每年更新";
            } else if (duration.equals("2")) {
                duration = "每月更新";
            } else if (duration.equals("3")) {
                duration = "每日更新";
            } else {
                duration = "每年更新";
            }
            txtUpdate.setText(duration);

            // A null collect flag shows the unliked icon.
            if ("1".equals(detail.getCollect()))//is like it
            {
                img_like.setBackgroundResource(R.drawable.ic_answer_like);

            } else {
                img_like.setBackgroundResource(R.drawable.ic_topic_unlike);
            }
        }

    }
}
