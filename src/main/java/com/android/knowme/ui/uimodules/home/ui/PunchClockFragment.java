/*
 * Shows a checklist of entropy-reduction items for the current customer and lets the user tick
 * them off. onResume asks the presenter to load entropy data. showEntropyDetail rebuilds items
 * from an EntropyDetailEntity, marking an item checked when its content appears in the record's
 * pipe-separated contentLess string, and then installs a fresh adapter. Tapping an item stores its
 * position and value and sends a detail request; showEntropyError then adds that value to
 * entropyScore, raises selectedCount and checks the stored item. The counters and the items list
 * are shared by these callbacks and passed to the adapter through setStats.
 */
package com.android.knowme.ui.uimodules.home.ui;

import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.knowme.R;
import com.android.knowme.data.ApiContracts;
import com.android.knowme.data.entity.home.GetEntropyContentBean;
import com.android.knowme.data.entity.library.AddUser;
import com.android.knowme.data.entity.recommend.today.EntropyDetailEntity;
import com.android.knowme.data.entity.recommend.today.EntropyListEntity;
import com.android.knowme.ui.uimodules.home.adapter.PunchClockRecAdapter;
import com.android.knowme.ui.uimodules.recommend.presenter.EntropyPresenter;
import com.android.knowme.utils.app.UserUtil;
import com.android.mymvp.base.BaseMvpFragment;
import com.android.mymvp.base.api.MvpView;
import com.android.utils.system.SystemFacade;

import java.util.ArrayList;
import java.util.List;

//打卡
public class PunchClockFragment extends BaseMvpFragment implements ApiContracts.RecommendContracts.EntropyView {
    @BindView(R.id.rec)
    RecyclerView rec;

    private PunchClockRecAdapter adapter;
    /**
     * Backing list handed to each new adapter; showEntropyDetail clears and refills it but never
     * replaces it.
     */
    private List<PunchClockItem> items = new ArrayList<>();
    /**
     * Starts as the number of non-empty entries in contentLess and rises by one for each item
     * checked in showEntropyError.
     */
    private int selectedCount;
    private int totalCount;
    /**
     * Running score taken from the record's entropyLess; once it is 100 or more, further item taps
     * are refused.
     */
    private int entropyScore = 0;
    /**
     * Position and value string of the last tapped item, read back in showEntropyError.
     */
    private int selectedPosition;
    private String selectedValue;

    @Override
    public ApiContracts.RecommendContracts.EntropyPresenter getPresenter() {
        return createPresenter();
    }

    @Override
    public void onResume() {
        // Reloads on every resume, so the list is refreshed each time the fragment becomes visible
        // again.
        super.onResume();
        ((ApiContracts.RecommendContracts.EntropyPresenter) presenter).loadEntropy(UserUtil.getCustomerId());
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_punch_clock;
    }

    /**
     * Runs after each rebuild and installs a new adapter over items with the current counters;
     * adapter stays null until showEntropyDetail first reaches a call to this method.
     */
    private void initRecycler() {
        rec.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new PunchClockRecAdapter(items, getActivity());
        rec.setAdapter(adapter);
        adapter.setStats(selectedCount, entropyScore, totalCount);
        adapter.setOnItemClickListener(new PunchClockRecAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int postion) {
                // The gate is on the score, not on the item count: with entropyScore at 100 a tap
                // only shows a toast and no request is sent.
                if (entropyScore >= 100) {
                    showToast("每天最多熵减6项哦~");
                    return;
                }
                selectedPosition = postion;
                // Kept so showEntropyError can add it to the score.
                selectedValue = items.get(postion).getValue2();
                ((ApiContracts.RecommendContracts.EntropyPresenter) presenter)
                        .loadEntropyDetail(UserUtil.getCustomerId(), items.get(postion).getContent2(), items.get(postion).getValue2());
            }
        });
    }

    @Override
    public void showEntropyList(EntropyListEntity entropyListEntity) {

    }

    @Override
    public void showEntropyStatus(String s) {
        if (!SystemFacade.isOnInternet(getActivity())) {
            showToast("网络连接失败,请确认网络状态!");
        } else
            showToast(s);
    }

    @Override
    public void showEntropyDetail(EntropyDetailEntity entropyListEntity) {
        // Only a response whose state is "1" is used; any other response leaves the list and
        // counters as they were.
        if (entropyListEntity == null || !entropyListEntity.getState().equals("1")) {
            return;
        }
        entropyScore = entropyListEntity.getEntropyRecord().getEntropyLess();
        String contentLess = entropyListEntity.getEntropyRecord().getContentLess();
        List<EntropyDetailEntity.ContentBean> contentBeans = entropyListEntity.getContent();
        // String.split drops trailing empty strings but keeps inner ones, so "a||b|" gives [a, "",
        // b] and the loop below counts 2.
        String[] strings = contentLess.split("\\|");
        selectedCount = 0;
        for (String string : strings) {
            if (!TextUtils.isEmpty(string)) {
                selectedCount += 1;
            }
        }
        totalCount = entropyListEntity.getEntropyCount();
        if (items.size() > 0) {
            items.clear();
        }
        // With no content beans the list stays empty, but the adapter is still rebuilt so the
        // refreshed counters are shown.
        if (contentBeans == null || contentBeans.size() == 0) {
            initRecycler();
            return;
        }
        boolean isContain = false;
        // For each bean the inner scan stops at the first non-empty entry equal to its content,
        // and every miss resets isContain to false, so it ends true only when a match broke the
        // loop; with contentLess "run|read", beans "run" and "read" are checked and "swim" is not.
        for (int i = 0; i < contentBeans.size(); i++) {
            for (String string : strings) {
                if (!TextUtils.isEmpty(string) && contentBeans.get(i).getContent().equals(string)) {
                    isContain = true;
                    break;
                } else {
                    isContain = false;
                }
            }
            if (isContain) {
                // The value becomes a string by concatenation; showEntropyError parses it back
                // with Integer.parseInt.
                items.add(new PunchClockItem(contentBeans.get(i).getContent(), contentBeans.get(i).getValue() + "", true));
            } else {
                items.add(new PunchClockItem(contentBeans.get(i).getContent(), contentBeans.get(i).getValue() + ""));
            }
        }
        initRecycler();
    }

    @Override
    public void showEntropyUser(AddUser addUser) {

    }

    @Override
    public void showEntropyContent(GetEntropyContentBean getEntropyContentBean) {

    }

    /**
     * Applies the last tap locally: with a score of 40 and selectedValue "20" the score becomes
     * 60, the count rises by one and the row at selectedPosition shows as checked. It relies on a
     * tap having set selectedPosition and selectedValue and on initRecycler having created
     * adapter.
     */
    @Override
    public void showEntropyError(String s) {
        entropyScore += Integer.parseInt(selectedValue);
        selectedCount += 1;
        items.get(selectedPosition).setChecked(true);
        adapter.setStats(selectedCount, entropyScore, totalCount);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showEntropyUserAlt(AddUser addUser) {

    }

    public ApiContracts.RecommendContracts.EntropyPresenter createPresenter() {
        return new EntropyPresenter();
    }

    /**
     * Row model, also used by SetHealthHabitActivity: content text, its value as a string and a
     * checked flag.
     */
    public static class PunchClockItem {
        private String content;
        private String value;
        private boolean isChecked;

        public PunchClockItem(String s, String s1) {
            content = s;
            value = s1;
        }


        /**
         * Leaves value null, so getValue2 returns null for items built this way.
         */
        public PunchClockItem(String s, boolean isCheck) {
            content = s;
            isChecked = isCheck;
        }

        public PunchClockItem(String s, String s1, boolean isCheck) {
            content = s;
            value = s1;
            isChecked = isCheck;
        }

        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }

        public String getContent2() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getValue2() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
