/*
 * Shows the habit entries offered for one genre and marks as checked each entry whose text matches
 * an entry the user already has. Two asynchronous replies feed a single list: showEntropyContent
 * delivers the offered entries (contents) and showEntropyDetail delivers the user's added entries
 * (entropyContents), and the reply that finds both lists present builds items by matching their
 * texts. An add tap reloads the added list with pendingAdd set, so the next showEntropyDetail
 * checks the six-entry limit instead of rebuilding the list. selectedPosition ties each tap to the
 * later reply (showEntropyUser or showEntropyUserAlt) that sets that row's checked flag.
 */
package com.android.knowme.ui.uimodules.home.ui;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.knowme.R;
import com.android.knowme.data.ApiContracts;
import com.android.knowme.data.entity.home.GetEntropyContentBean;
import com.android.knowme.data.entity.library.AddUser;
import com.android.knowme.data.entity.recommend.today.EntropyDetailEntity;
import com.android.knowme.data.entity.recommend.today.EntropyListEntity;
import com.android.knowme.ui.uimodules.home.adapter.HabitRecAdapter;
import com.android.knowme.ui.uimodules.recommend.presenter.EntropyPresenter;
import com.android.knowme.utils.app.UserUtil;
import com.android.mymvp.base.BaseMvpFragment;
import com.android.mymvp.base.api.MvpView;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 动量通用打卡界面
 */
public class HabitFragment extends BaseMvpFragment implements ApiContracts.RecommendContracts.EntropyView {


    @BindView(R.id.rec)
    RecyclerView rec;
    /**
     * Read from the "genre" argument; if there are no arguments it stays null and likeEntropy is
     * never requested.
     */
    private String genre;
    //待添加的任务内容
    private List<GetEntropyContentBean.ContentBean> contents;
    //已经添加的任务
    private List<EntropyDetailEntity.ContentBean> entropyContents;
    //普通的下拉更新逻辑 = false
    //加号 = true 设置item内容
    private boolean pendingAdd = false;

    private HabitRecAdapter adapter;
    /**
     * The adapter's backing list: it is only cleared and refilled in place, never reassigned,
     * because the adapter holds this same reference.
     */
    private List<PunchClockFragment.PunchClockItem> items = new ArrayList<>();
    /**
     * Index into items of the last tapped row, read again when the matching server reply arrives.
     */
    private int selectedPosition;

    @Override
    public ApiContracts.RecommendContracts.EntropyPresenter getPresenter() {
        return createPresenter();
    }


    @Override
    public void onResume() {
        // Reloads the added entries on every resume; with pendingAdd false, the reply rebuilds the
        // checked marks.
        super.onResume();
        ((ApiContracts.RecommendContracts.EntropyPresenter) presenter).loadEntropy(UserUtil.getCustomerId());
    }

    @Override
    protected void initView() {

        Bundle bundle = getArguments();
        if (bundle != null) {
            genre = bundle.getString("genre");
            ((ApiContracts.RecommendContracts.EntropyPresenter) presenter).likeEntropy(genre);
        }

        rec.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new HabitRecAdapter(items, getActivity());
        rec.setAdapter(adapter);

        // An add tap does not add the entry directly: it refreshes the added list and sets
        // pendingAdd, so showEntropyDetail can check the limit before it calls loadEntropyPage for
        // this row.
        adapter.setOnItemClickListener(new HabitRecAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                ((ApiContracts.RecommendContracts.EntropyPresenter) presenter).loadEntropy(UserUtil.getCustomerId());
                pendingAdd = true;
                selectedPosition = position;
            }
        });
        //点击打卡
        adapter.setOnItemClickListener(new HabitRecAdapter.OnItemCheckListener() {
            @Override
            public void onItemCheck(int position) {
                selectedPosition = position;
                ((ApiContracts.RecommendContracts.EntropyPresenter) presenter).commentEntropy(UserUtil.getCustomerId(), items.get(position).getContent2());
            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_habit;
    }

    @Override
    public void showEntropyList(EntropyListEntity entity) {

    }

    @Override
    public void showEntropyDetail(EntropyDetailEntity entity) {
        // Stored even while contents is still null, so that a later showEntropyContent can do the
        // merge.
        entropyContents = entity.getContent();
        if (contents != null && entropyContents != null) {
            if (pendingAdd) {
                // pendingAdd is a one-shot flag: it is reset here, and this reply leaves items
                // unchanged.
                pendingAdd = false;
                // With 5 added entries the page request goes ahead; with 6 or more the toast is
                // shown and nothing is requested.
                if (entropyContents.size() >= 6) {
                    showToast("最多可以添加6项打卡任务，可以先编辑删除已有任务后再添加");
                } else {
                    ((ApiContracts.RecommendContracts.EntropyPresenter) presenter).loadEntropyPage(UserUtil.getCustomerId(), items.get(selectedPosition).getContent2());
                }
            } else {
                items.clear();
                boolean isGet = false;
                // For each offered entry, the added entries are scanned until one has equal text.
                // isGet ends true only through the break. Example: offered [A, B] and added [B]
                // give items [A unchecked, B checked].
                for (int i = 0; i < contents.size(); i++) {
                    for (int i1 = 0; i1 < entropyContents.size(); i1++) {
                        if (contents.get(i).getContent().equals(entropyContents.get(i1).getContent())) {
                            isGet = true;
                            break;
                        } else {
                            isGet = false;
                        }
                    }
                    if (isGet) {
                        items.add(new PunchClockFragment.PunchClockItem(contents.get(i).getContent(), true));
                    } else {
                        items.add(new PunchClockFragment.PunchClockItem(contents.get(i).getContent(), false));
                    }
                }
            }
        }
        // Called on every reply, including replies where one of the two lists is still missing.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showEntropyContent(GetEntropyContentBean bean) {
        // Same merge as in showEntropyDetail, run when the offered list arrives after the added
        // list.
        contents = bean.getContent();
        // Does the merge only when both lists are known; otherwise it just keeps contents for
        // showEntropyDetail.
        if (entropyContents != null && contents != null) {
            boolean isGet = false;
            for (int i = 0; i < contents.size(); i++) {
                for (int i1 = 0; i1 < entropyContents.size(); i1++) {
                    if (contents.get(i).getContent().equals(entropyContents.get(i1).getContent())) {
                        isGet = true;
                        break;
                    } else {
                        isGet = false;
                    }
                }
                if (isGet) {
                    items.add(new PunchClockFragment.PunchClockItem(contents.get(i).getContent(), true));
                } else {
                    items.add(new PunchClockFragment.PunchClockItem(contents.get(i).getContent(), false));
                }
            }
        }
        adapter.notifyDataSetChanged();
    }


    //设置打卡内容
    @Override
    public void showEntropyUser(AddUser user) {
        // A state of "1" means success; any other value leaves the row unchanged and shows no
        // message.
        if (user.getState().equals("1")) {
            showToast("添加成功");
            //设置item背景是否选择
            items.get(selectedPosition).setChecked(true);
            adapter.notifyDataSetChanged();

        }
    }

    @Override
    public void showEntropyUserAlt(AddUser user) {
        // As in showEntropyUser, only state "1" changes the row, and here it clears the checked
        // flag.
        if (user.getState().equals("1")) {
            showToast("取消成功");
            //设置item背景是否选择
            items.get(selectedPosition).setChecked(false);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showEntropyStatus(String status) {

    }

    @Override
    public void showEntropyError(String error) {

    }


    /**
     * Each call builds a new EntropyPresenter; getPresenter delegates to this method.
     */
    public ApiContracts.RecommendContracts.EntropyPresenter createPresenter() {
        return new EntropyPresenter();
    }
}
