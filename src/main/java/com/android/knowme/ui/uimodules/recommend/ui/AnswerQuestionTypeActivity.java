/*
 * Shows the topics of one question type. initViews reads the type label, titles the toolbar and
 * attaches an empty list adapter. loadData turns the label into a short code and asks
 * TopIcPresenter for that code's topics, so it depends on type having been read in initViews. The
 * presenter answers through the TopicSearchView callbacks, and only showTopicList changes the
 * list. A tap on a row's child view starts AnswerQuesRecActivity with the label and the row
 * position.
 */
package com.android.knowme.ui.uimodules.recommend.ui;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.knowme.R;
import com.android.knowme.data.ApiContracts;
import com.android.knowme.data.entity.recommend.today.TopIcEntity;
import com.android.knowme.data.entity.recommend.today.TopIcListEntity;
import com.android.knowme.ui.uimodules.recommend.adapter.RecommendListAdapter;
import com.android.knowme.ui.uimodules.recommend.presenter.TopIcPresenter;
import com.android.mymvp.base.BaseMvpActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Lists the topics of one question type. The "type" extra is the type's label (for example
 * "学业30问"); a tapped topic opens the topic gallery at that topic.
 */
public class AnswerQuestionTypeActivity extends BaseMvpActivity<ApiContracts.RecommendContracts.TopicSearchPresenter>
        implements ApiContracts.RecommendContracts.TopicSearchView {

    /**
     * A missing "type" extra leaves this null; the toolbar then has no title and loadData treats
     * it as an unknown label.
     */
    private String type;
    private RecommendListAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_answer_question_type;
    }

    @Override
    public ApiContracts.RecommendContracts.TopicSearchPresenter createPresenter() {
        return new TopIcPresenter();
    }

    @Override
    public ApiContracts.RecommendContracts.TopicSearchPresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void initViews() {
        type = getIntent().getStringExtra("type");
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(type);
        toolbar.setNavigationOnClickListener(v -> finish());
        RecyclerView rvList = findViewById(R.id.rvList);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no data; showTopicList later replaces its contents with
        // setNewData.
        adapter = new RecommendListAdapter(R.layout.fragment_recommend_item, null);
        rvList.setAdapter(adapter);
    }

    @Override
    protected void initListeners() {
        // A child-click listener fires only for views the adapter registers as clickable children,
        // not for taps elsewhere on a row.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                Intent intent = new Intent();
                // The label goes out under "title", not "type", together with the tapped row's
                // position.
                intent.putExtra("title", type);
                intent.putExtra("position", position);
                startActivity(AnswerQuesRecActivity.class, intent);
            }
        });
    }

    /**
     * Same label-to-code table as AnswerQuesRecActivity.
     */
    @Override
    protected void loadData() {
        // Calling equals on the literal also copes with a null type. Example: "财运30问" gives "cy".
        // Any label not listed here, including null, falls through to "xy".
        String code;
        if ("人生80问".equals(type)) {
            code = "rs";
        } else if ("职场30问".equals(type)) {
            code = "zc";
        } else if ("情感50问".equals(type)) {
            code = "gq";
        } else if ("财运30问".equals(type)) {
            code = "cy";
        } else if ("人际30问".equals(type)) {
            code = "rj";
        } else if ("你在2020".equals(type)) {
            code = "m";
        } else {
            code = "xy";
        }
        presenter.searchTopic(code);
    }

    @Override
    public void showTopicList(TopIcListEntity data) {
        // Only state "1" counts as success; any other state, including null, leaves the list
        // unchanged and toasts msg.
        if ("1".equals(data.getState())) {
            adapter.setNewData(data.getDoubt());
        } else {
            showToast(data.getMsg());
        }
    }

    /**
     * Left empty: this screen only shows the list, so single-topic and status callbacks have
     * nothing to update.
     */
    @Override
    public void showTopic(TopIcEntity data) {
    }

    @Override
    public void showTopicError(String message) {
        showToast(message);
    }

    @Override
    public void showTopicStatus(String message) {
    }

    @Override
    public void showTopicResult(String message) {
        showToast(message);
    }
}
