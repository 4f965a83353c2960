/*
 * Builds a favourites screen as tabs over a ViewPager of fragments, under a toolbar padded below
 * the status bar. The first tab is always MineLovetoFragment. AnswerKnowFragment is added as a
 * second tab unless the channel read from the installed application equals one specific value.
 * Fragment classes and titles go into two parallel lists that are passed together to
 * FragmentVpAdapter, so index i of one pairs with index i of the other.
 */
package com.android.knowme.ui.uimodules.mine.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.android.knowme.R;
import com.android.knowme.ui.uimodules.recommend.adapter.FragmentVpAdapter;
import com.android.knowme.utils.SystemUtils;
import com.android.mymvp.base.BaseActivity;
import com.android.mymvp.base.BaseFragment;
import com.android.utils.system.ImmersionModeUtil;
import com.channel.reader.util.ChannelReader;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class CollectActivity extends BaseActivity {
    /**
     * Parallel to titles: every add here must be matched by an add to titles at the same position,
     * or tabs get the wrong labels.
     */
    private List<Class<? extends BaseFragment>> fragmentClasses;
    private List<String> titles;
    @BindView(R.id.toolbar_back)
    ImageView toolbarBackIv;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    ConstraintLayout toolbar;
    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.vp)
    ViewPager vp;
    @Override
    public int getLayoutId() {
        return R.layout.activity_collect;
    }

    @Override
    protected void initViews() {
        ImmersionModeUtil.setStatusBar(this,false,false);
        toolbar.setPadding(toolbar.getPaddingLeft(),SystemUtils.getStateBar2(getContext()),toolbar.getPaddingRight(),toolbar
                .getPaddingBottom());
        toolbarTitle.setText("我的收藏");
        titles=new ArrayList<>();
        fragmentClasses = new ArrayList<>();
        fragmentClasses.add(MineLovetoFragment.class);
        titles.add("话题");
        // A null result, meaning no channel was found, is handled like any non-matching channel,
        // so the second tab is shown.
        String channel = ChannelReader.getChannel(getApplication());
        // The null test comes first so that equals is never called on null.
        if (channel==null || !channel.equals("xiaomi")){
            fragmentClasses.add(AnswerKnowFragment.class);
            titles.add("知识文章");
        }
        FragmentVpAdapter vpAdapter = new FragmentVpAdapter(getSupportFragmentManager(),fragmentClasses, titles);
        vp.setAdapter(vpAdapter);
        // Tabs are built from the pager's adapter, so this runs after setAdapter. With only one
        // fragment the strip shows a single tab.
        tab.setupWithViewPager(vp);
    }

    @Override
    protected void initListeners() {
        toolbarBackIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
