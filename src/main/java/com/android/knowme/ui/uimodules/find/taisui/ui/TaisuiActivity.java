/*
 * Builds a screen from one record fetched through the presenter: a header of text and a photo, a
 * tab list, and a vertical pager of detail pages. initViews creates the empty tab and detail lists
 * and their adapters, and loadData asks the presenter to fetch. showTaiSui later fills both lists
 * from the same details, so tab i and page i describe the same entry. Tapping a tab moves the
 * pager to that index and leaves that tab as the only checked one. Errors become a toast, and the
 * button opens TaiSuiShopActivity.
 */
package com.android.knowme.ui.uimodules.find.taisui.ui;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.knowme.R;
import com.android.knowme.data.ApiContracts;
import com.android.knowme.data.entity.find.taisui.TaiSuiList;
import com.android.knowme.data.entity.find.taisui.TaiSuiTabCheck;
import com.android.knowme.ui.uimodules.find.taisui.presenter.TaisuiPresenterImpl;
import com.android.knowme.ui.uimodules.find.taisui.adapter.TabTaisuiAdapter;
import com.android.knowme.ui.uimodules.find.taisui.adapter.TaiSuiVpAdapter;
import com.android.knowme.utils.SystemUtils;
import com.android.mymvp.base.BaseMvpActivity;
import com.android.utils.context.AppclicationContextHelper;
import com.android.utils.system.ImmersionModeUtil;
import com.android.utils.system.SystemFacade;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class TaisuiActivity extends BaseMvpActivity implements ApiContracts.TaiSui.TaiSuiView {

    @BindView(R.id.toolbar)
    LinearLayout toolbar;
    @BindView(R.id.taisui_rv)
    RecyclerView taisuiRv;
    @BindView(R.id.taisui_vp)
    ViewPager2 taisuiVp;
    @BindView(R.id.taisui_zhinian)
    TextView taisuiZhinian;
    @BindView(R.id.taisui_zhinian_content)
    TextView taisuiZhinianContent;
    @BindView(R.id.taisui_years_content)
    TextView taisuiYearsContent;
    @BindView(R.id.taisui_zhinian_photo)
    ImageView taisuiZhinianPhoto;

    private TabTaisuiAdapter tabAdapter;
    /**
     * Tab rows, filled in step with detailsList, so an index in one list matches the same index in
     * the other.
     */
    private List<TaiSuiTabCheck> tabList;

    private TaiSuiVpAdapter vpAdapter;
    /**
     * Detail entries the pager adapter was built with; showTaiSui appends to them.
     */
    private List<TaiSuiList.DetailsBean> detailsList;

    //创建Presenter
    @Override
    public ApiContracts.TaiSui.TaiSuiPresenter getPresenter() {
        // Delegates to createPresenter, which returns a new TaisuiPresenterImpl on every call.
        return createPresenter();
    }

    //初始化view
    @Override
    protected void initViews() {
        ImmersionModeUtil.setStatusBar(this, false, false);
        int stateBar2 = SystemUtils.getStateBar2(getContext());
        // The toolbar gets a top padding equal to the value from SystemUtils.getStateBar2, so its
        // content starts below that height.
        toolbar.setPadding(toolbar.getPaddingLeft(), SystemUtils.getStateBar2(getContext()), toolbar.getPaddingRight(), toolbar.getPaddingBottom());
        ViewGroup.LayoutParams p = toolbar.getLayoutParams();
        // The height grows by the same amount as the padding; without it the padded toolbar would
        // squeeze its own content. This runs once, so calling initViews again would add the height
        // twice.
        p.height += stateBar2;
        // The exit view inside the toolbar closes this screen.
        toolbar.findViewById(R.id.exit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tabList = new ArrayList<>();
        detailsList = new ArrayList<>();
        // Both lists start empty here, and the adapters are created over them; they are only
        // filled once the presenter answers.
        taisuiRv.setLayoutManager(new LinearLayoutManager(this));
        tabAdapter = new TabTaisuiAdapter(tabList);
        taisuiRv.setAdapter(tabAdapter);

        taisuiVp.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
        // Swiping is switched off, so the pager changes page only through the tab clicks set up in
        // initListeners.
        taisuiVp.setUserInputEnabled(false);
        vpAdapter = new TaiSuiVpAdapter(detailsList, this);
        taisuiVp.setAdapter(vpAdapter);

        // The font is read from the app's assets and used only for the two header text views.
        Typeface typeface = Typeface.createFromAsset(AppclicationContextHelper.getApplicationContext().getAssets(), "xqjzt.ttf");
        taisuiZhinian.setTypeface(typeface);
        taisuiZhinianContent.setTypeface(typeface);
    }

    //数据加载
    @Override
    protected void loadData() {
        // The fetch starts after the base class's loadData; presenter is the base-class field,
        // cast to this screen's contract.
        super.loadData();
        ((ApiContracts.TaiSui.TaiSuiPresenter) presenter).loadTaiSui();
    }

    //绑定监听
    @Override
    protected void initListeners() {
        tabAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The tab position is used directly as the page index, which holds because
                // showTaiSui builds one tab per detail in the same order.
                taisuiVp.setCurrentItem(position);
                // Clearing every flag first leaves exactly one checked tab after the click, and
                // the whole list is then redrawn to show it.
                for (int i = 0; i < tabList.size(); i++) {
                    tabList.get(i).setCheck(false);
                }
                tabList.get(position).setCheck(true);
                tabAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_taisui;
    }


    @Override
    public void showTaiSui(TaiSuiList taiSuiList) {
        TaiSuiList.InfoBean info = taiSuiList.getInfo();
        // The header is filled only when the state string ends in 1 and the info block is
        // non-null; any other reply leaves the screen unchanged and shows no error.
        if (taiSuiList.getState().endsWith("1") && info != null) {
            taisuiZhinian.setText("值年太岁" + info.getTaisui());
            taisuiZhinianContent.setText(info.getContent());
            // Years and lunar text are joined with no separator between them.
            taisuiYearsContent.setText(info.getYears()+info.getLunar());
            Glide.with(this).load(info.getPhoto()).into(taisuiZhinianPhoto);
            List<TaiSuiList.DetailsBean> details = taiSuiList.getDetails();
            // Details are appended to the list the pager adapter was built with, not swapped for a
            // new list.
            detailsList.addAll(details);
            for (TaiSuiList.DetailsBean db : details
            ) {
                // Each detail yields one unchecked tab labelled with its situation; for example,
                // three details give tabs 0 to 2 and pages 0 to 2.
                tabList.add(new TaiSuiTabCheck(db.getSituation(), false));
            }
            // The first tab starts checked to match the pager, which opens on page 0; with no
            // details, no tab is checked.
            if (!tabList.isEmpty()) {
                tabList.get(0).setCheck(true);
            }
            // setNewData hands the same list back to the tab adapter and refreshes it, while the
            // pager only needs a change notice.
            tabAdapter.setNewData(tabList);
            vpAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showTaiSuiError(String Message) {
        // With a connection, the message from the presenter is shown; without one, a fixed Chinese
        // text saying the network connection failed is shown instead.
        if (SystemFacade.isOnInternet(this)) {
            showToast(Message);
        } else {
            showToast("网络连接失败,请确认网络状态!");
        }
    }

    public ApiContracts.TaiSui.TaiSuiPresenter createPresenter() {
        return new TaisuiPresenterImpl();
    }

    @OnClick(R.id.button)
    public void onClick() {
        startActivity(TaiSuiShopActivity.class,null);
    }
}
