/*
 * Shows one report tab for a natal chart: the innate report when the year argument is 0, otherwise
 * the report for that year, loaded through the presenter into a RecyclerView. The presenter
 * answers through showInnateReport, showYearReport or showReportError. The first two build an
 * adapter, collect the titles of priced items into reportTitles and scroll to a requested
 * category. An unlock tap in the adapter stores the report id and type, then goToPay and
 * buildGoodsList assemble a key/value order list for PayActivity. onActivityResult reloads after
 * payment and sets the shared static needRefresh so other instances reload when they resume.
 */
package com.android.knowme.ui.uimodules.library.new_ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.knowme.R;
import com.android.knowme.data.ApiContracts;
import com.android.knowme.data.entity.library.InnateReport;
import com.android.knowme.data.entity.library.YearReport;
import com.android.knowme.ui.uimodules.library.adapter.ReportRecInnateAdapter;
import com.android.knowme.ui.uimodules.library.adapter.ReportRecYearAdapter;
import com.android.knowme.ui.uimodules.library.presenter.ReportPresenter;
import com.android.knowme.ui.uimodules.library.ui.LibraryReportInfoNewActivity;
import com.android.knowme.ui.uimodules.pay.PayActivity;
import com.android.knowme.utils.app.UserUtil;
import com.android.loadingview.LoadingView;
import com.android.mymvp.base.BaseLoadingFragment;
import com.android.mymvp.base.api.MvpView;
import com.android.utils.date.DateUtil;

import java.util.ArrayList;

public class ReportFragment extends BaseLoadingFragment<ApiContracts.LibraryContracts.LibraryReportPresenter> implements ApiContracts.LibraryContracts.LibraryReportView {

    /**
     * Natal chart id from the arguments; sent to the presenter as a string and written into the
     * order list and the report intent.
     */
    private int natalId;
    /**
     * 0 selects the innate report; any other value is the year whose report is shown, and it is
     * also sent with the order and the report intent.
     */
    private int year;

    /**
     * Titles whose price flag is nonzero, each followed by a comma, rebuilt on every successful
     * load; buildGoodsList drops the final comma and uses the rest as the description of the whole
     * package.
     */
    private StringBuffer reportTitles;

    @BindView(R.id.rec)
    RecyclerView rec;

    @BindView(R.id.noAge)
    TextView noAge;

    private String date;

    private String name;

    /**
     * Id of the report being paid for, captured in the adapter's unlock callback and passed to
     * LibraryReportInfoNewActivity when payment returns result 1.
     */
    private String toReportTag;

    /**
     * Report type captured with toReportTag; for innate reports it is the congenital type, for
     * year reports the year given by the callback.
     */
    private int toReportType;

    /**
     * Category label from the arguments; after a successful load the list scrolls to the matching
     * row.
     */
    private String toPosition;

    /**
     * Static, so shared by every ReportFragment instance: set after a payment result, and the
     * first instance to reach onResume reloads its data and resets it to false.
     */
    public static boolean needRefresh = false;

    /**
     * Each call builds a new ReportPresenter through createPresenter.
     */
    @Override
    public ApiContracts.LibraryContracts.LibraryReportPresenter getPresenter() {
        return createPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_report;
    }


    @Override
    protected void loadData() {
        // Reads the arguments built by the hosting activity; with no arguments nothing is
        // requested and the view stays as inflated.
        Bundle bundle = getArguments();
        if (bundle != null) {
            natalId = bundle.getInt("natalId");
            year = bundle.getInt("year");
            name = bundle.getString("name");
            toPosition = bundle.getString("toPosition");
            setLoadingBackgroundColorName("#EBEBEB", rec);
            // The innate tab has no age check and always requests its report.
            if (year == 0) {
                showLoadingMode(2);//请求网络之前调用
                presenter.loadInnateReport(natalId + "", year);
            } else {
                date = bundle.getString("date");
                // The date argument is parsed with the pattern yyyy-MM-dd HH:mm; the year report
                // is requested only when DateUtil returns more than 12, otherwise no request is
                // made, the list is hidden and noAge is shown.
                long curIntervalYear = DateUtil.getDateAndCurIntervalYear("yyyy-MM-dd HH:mm", date);
                if (curIntervalYear > 12) {
                    //大于12岁
                    showLoadingMode(2);//请求网络之前调用
                    presenter.loadYearReport(natalId + "", year);
                } else {
                    rec.setVisibility(View.INVISIBLE);
                    noAge.setVisibility(View.VISIBLE);
                }
            }
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // Reloads after a payment made from any instance; clearing the flag here means only one
        // instance reloads per payment result.
        if (needRefresh) {
            showLoadingMode(2);//请求网络之前调用
            if (year == 0) {
                presenter.loadInnateReport(natalId + "", year);
            } else {
                presenter.loadYearReport(natalId + "", year);
            }
            needRefresh = false;
        }
    }

    @Override
    public void showInnateReport(InnateReport report) {
        // A state of "1" is the only value treated as success; anything else shows the report's
        // message with a retry option.
        if (report != null && report.getState().equals("1")) {
            rec.setLayoutManager(new LinearLayoutManager(getActivity()));
            ReportRecInnateAdapter adapter = new ReportRecInnateAdapter(getActivity(), report, natalId, name);
            InnateReport.PriceBean priceBean = report.getPrice();
            //商品是否可用 事业
            int friend = priceBean.getCongenitalFriend();
            int health = priceBean.getCongenitalHealth();
            int cause = priceBean.getCongenitalCause();
            int wealth = priceBean.getCongenitalWealth();
            int emotion = priceBean.getCongenitalEmotion();
            // Each nonzero price flag adds its title in the order 事业, 情感, 财运, 人际, 健康. For example,
            // nonzero cause and health flags give "先天事业报告,先天健康报告,".
            reportTitles = new StringBuffer();
            if (cause != 0) {
                reportTitles.append("先天事业报告,");
            }
            if (emotion != 0) {
                reportTitles.append("先天情感报告,");
            }
            if (wealth != 0) {
                reportTitles.append("先天财运报告,");
            }
            if (friend != 0) {
                reportTitles.append("先天人际报告,");
            }
            if (health != 0) {
                reportTitles.append("先天健康报告,");
            }
            rec.setAdapter(adapter);
            // The adapter reports price, title, id and congenital type; id and type are kept for
            // the report screen opened after payment, and title picks the goods entry in
            // buildGoodsList.
            adapter.setCallback(new ReportRecInnateAdapter.UnlockListener() {
                @Override
                public void onReportUnlock(int price, String title, String id, int congenitalType) {
                    //跳转页面
                    toReportTag = id;
                    toReportType = congenitalType;
                    goToPay(price,title);
                }
            });

            // The label maps to a row: 事业 1, 情感 2, 财运 3, 健康 4, 人际 5. Any other label leaves index
            // at 0, so no scroll happens and row 0 is never a scroll target.
            if (!TextUtils.isEmpty(toPosition)) {
                int index = 0;
                int pos = -1;
                //带了位置参数
                switch (toPosition) {
                    case "事业":
                        pos = 1;
                        break;
                    case "情感":
                        pos = 2;
                        break;
                    case "财运":
                        pos = 3;
                        break;
                    case "健康":
                        pos = 4;
                        break;
                    case "人际":
                        pos = 5;
                        break;
                    default:
                        break;
                }
                // Copies pos 1 to 5 into index unchanged; pos -1 keeps index 0.
                switch (pos) {
                    case 1:
                        index = 1;
                        break;
                    case 2:
                        index = 2;
                        break;
                    case 3:
                        index = 3;
                        break;
                    case 4:
                        index = 4;
                        break;
                    case 5:
                        index = 5;
                        break;
                    default:
                        break;
                }
                if (index != 0) {
                    rec.scrollToPosition(index);
                }
            }

            // Loading is ended only on success; the error path replaces it with the retry view
            // instead.
            hideLoading();//结束
        } else {
            showNoNetDialog(report.getMsg());
        }

    }
    @Override
    public void showYearReport(YearReport report) {
        // Same flow as showInnateReport, but titles carry the year: for a year Y with a nonzero
        // wealth flag, "Y财运报告," is appended.
        if (report != null && report.getState().equals("1")) {
            rec.setLayoutManager(new LinearLayoutManager(getActivity()));
            ReportRecYearAdapter adapter = new ReportRecYearAdapter(getActivity(), year, report, natalId, name);
            YearReport.PriceBean priceBean = report.getPrice();
            //商品是否可用 事业
            int friend = priceBean.getYearFriend();
            int health = priceBean.getYearHealth();
            int cause = priceBean.getYearCause();
            int wealth = priceBean.getYearFortunes();
            int emotion = priceBean.getYearEmotion();
            reportTitles = new StringBuffer();
            if (cause != 0) {
                reportTitles.append(year+"事业报告,");
            }
            if (emotion != 0) {
                reportTitles.append(year+"情感报告,");
            }
            if (wealth != 0) {
                reportTitles.append(year+"财运报告,");
            }
            if (friend != 0) {
                reportTitles.append(year+"人际报告,");
            }
            if (health != 0) {
                reportTitles.append(year+"健康报告,");
            }
            rec.setAdapter(adapter);
            adapter.setListener(new ReportRecYearAdapter.ReportActionListener() {
                @Override
                public void onReportSelected(int currentAmount, String title, String id, int year) {
                    toReportTag = id;
                    toReportType = year;
                    goToPay(currentAmount, title);
                }
            });
            // Same label-to-row mapping and scroll as in the innate report.
            if (!TextUtils.isEmpty(toPosition)) {
                int index = 0;
                int pos = -1;
                //带了位置参数
                switch (toPosition) {
                    case "事业":
                        pos = 1;
                        break;
                    case "情感":
                        pos = 2;
                        break;
                    case "财运":
                        pos = 3;
                        break;
                    case "健康":
                        pos = 4;
                        break;
                    case "人际":
                        pos = 5;
                        break;
                    default:
                        break;
                }
                switch (pos) {
                    case 1:
                        index = 1;
                        break;
                    case 2:
                        index = 2;
                        break;
                    case 3:
                        index = 3;
                        break;
                    case 4:
                        index = 4;
                        break;
                    case 5:
                        index = 5;
                        break;
                    default:
                        break;
                }
                if (index != 0) {
                    rec.scrollToPosition(index);
                }
            }
            hideLoading();//结束
        } else {
            showNoNetDialog(report.getMsg());
        }

    }

    /**
     * Builds a flat list of alternating keys and values. The four pairs here fill indexes 0 to 7,
     * and buildGoodsList appends goodsName at 8 with its value at 9, which is why the title extra
     * reads list.get(9) when the title matches a case.
     */
    private void goToPay(int price, String name) {
        Intent intent = new Intent();
        ArrayList<String> list = new ArrayList<>();
        list.add("customerId");
        list.add(UserUtil.getCustomerId());
        list.add("amount");
        // int plus 0.00 becomes a double, so a price of 30 is sent as "30.0".
        list.add(price + 0.00 + "");
        list.add("natalChartId");
        list.add(natalId + "");
        list.add("year");
        list.add(year + "");
        buildGoodsList(list,name);
        // PayActivity gets the endpoint path, the list and the price as a double; request code 1
        // is matched in onActivityResult.
        intent.putExtra("url","pay/reportOrder");
        intent.putExtra("year",year);
        intent.putExtra("title",list.get(9));
        intent.putExtra("price",price*1.0);
        intent.putStringArrayListExtra("list", list);
        startActivityForResult(PayActivity.class, 1, intent);
    }

    /**
     * Maps the adapter's title to goods name, description and code pairs. 全部 is the whole package
     * described by reportTitles; each single category is named with the name field from the
     * arguments. This order (人际 4, 健康 5) differs from the scroll mapping. An unmatched title adds
     * only the code pair, with a null value.
     */
    private void buildGoodsList(ArrayList<String> list, String title) {
        String code = null;

        if (year == 0) {
            int currentPos = -1;
            switch (title) {
                case "全部":
                    currentPos = 0;
                    break;
                case "事业":
                    currentPos = 1;
                    break;
                case "情感":
                    currentPos = 2;
                    break;
                case "财运":
                    currentPos = 3;
                    break;
                case "人际":
                    currentPos = 4;
                    break;
                case "健康":
                    currentPos = 5;
                    break;
                default:
                    break;
            }
            switch (currentPos) {
                case 0:
                    code = "Congenita";
                    list.add("goodsName");
                    list.add(name + "的先天运势报告包");
                    list.add("goodsDesc");
                    // Drops the final comma, e.g. "先天事业报告,先天健康报告," becomes "先天事业报告,先天健康报告".
                    list.add(reportTitles.toString().substring(0, reportTitles.toString().length() - 1));
                    break;
                case 1:
                    //事业
                    list.add("goodsName");
                    list.add(name + "的先天事业报告");
                    list.add("goodsDesc");
                    list.add("先天事业报告");
                    code = "CongenitalCause";
                    break;
                case 2:
                    //情感
                    list.add("goodsName");
                    list.add(name + "的先天情感报告");
                    list.add("goodsDesc");
                    list.add("先天情感报告");
                    code = "CongenitalEmotion";
                    break;
                case 3:
                    //财运
                    list.add("goodsName");
                    list.add(name + "的先天财运报告");
                    list.add("goodsDesc");
                    list.add("先天财运报告");
                    code = "CongenitalWealth";
                    break;
                case 4:
                    //人际
                    list.add("goodsName");
                    list.add(name + "的先天人际报告");
                    list.add("goodsDesc");
                    list.add("先天人际报告");
                    code = "CongenitalFriend";
                    break;
                case 5:
                    //健康
                    list.add("goodsName");
                    list.add(name + "的先天健康报告");
                    list.add("goodsDesc");
                    list.add("先天健康报告");
                    code = "CongenitalHealth";
                    break;
                default:
                    break;
            }
        } else {
            int currentPos = -1;
            switch (title) {
                case "全部":
                    currentPos = 0;
                    break;
                case "事业":
                    currentPos = 1;
                    break;
                case "情感":
                    currentPos = 2;
                    break;
                case "财运":
                    currentPos = 3;
                    break;
                case "人际":
                    currentPos = 4;
                    break;
                case "健康":
                    currentPos = 5;
                    break;
                default:
                    break;
            }
            switch (currentPos) {
                case 0:
                    // Year reports use the same title mapping; codes start with Year and names
                    // carry the year, e.g. name + "的" + Y + "事业报告".
                    code = "Yearly";
                    list.add("goodsName");
                    list.add(name + "的" + year + "运势报告包");
                    list.add("goodsDesc");
                    list.add(reportTitles.toString().substring(0, reportTitles.toString().length() - 1));
                    break;
                case 1:
                    //事业
                    list.add("goodsName");
                    list.add(name + "的" + year + "事业报告");
                    list.add("goodsDesc");
                    list.add(year + "事业报告");
                    code = "YearCause";
                    break;
                case 2:
                    //情感
                    list.add("goodsName");
                    list.add(name + "的" + year + "情感报告");
                    list.add("goodsDesc");
                    list.add(year + "情感报告");
                    code = "YearEmotion";
                    break;
                case 3:
                    //财运
                    list.add("goodsName");
                    list.add(name + "的" + year + "财运报告");
                    list.add("goodsDesc");
                    list.add(year + "财运报告");
                    code = "YearFortunes";
                    break;
                case 4:
                    //人际
                    list.add("goodsName");
                    list.add(name + "的" + year + "人际报告");
                    list.add("goodsDesc");
                    list.add(year + "人际报告");
                    code = "YearFriend";
                    break;
                case 5:
                    //健康
                    list.add("goodsName");
                    list.add(name + "的" + year + "健康报告");
                    list.add("goodsDesc");
                    list.add(year + "健康报告");
                    code = "YearHealth";
                    break;
                default:
                    break;
            }
        }
        // The code pair always comes last, after goodsDesc.
        list.add("code");
        list.add(code);
    }

    /**
     * Shows the error view with a no-network icon; retry shows loading over rec and re-requests
     * whichever report this instance shows.
     */
    private void showNoNetDialog(String msg) {
        showErrorWithRetryIcon(msg, new LoadingView.OnRetryListener() {
            @Override
            public void onRetry() {
                ReportFragment.this.showLoadingInContainer(2, ReportFragment.this.rec);
                if (year == 0) {
                    presenter.loadInnateReport(natalId + "", year);
                } else {
                    presenter.loadYearReport(natalId + "", year);
                }
            }
        }, R.drawable.ic_no_net);
    }

    @Override
    public void showReportError(String msg) {
        // Presenter failures use the same retry view as an unsuccessful state.
        showNoNetDialog(msg);
    }


    public ApiContracts.LibraryContracts.LibraryReportPresenter createPresenter() {

        return new ReportPresenter();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches startActivityForResult in goToPay. Result 1 reloads and then
        // opens the paid report using the stored tag and type. Result 2 only reloads. Both set
        // needRefresh so the other tabs reload on resume.
        if (requestCode == 1 && resultCode == 1) {
            //支付成功
            needRefresh = true;
            if (year == 0) {
                presenter.loadInnateReport(natalId + "", year);
            } else {
                presenter.loadYearReport(natalId + "", year);
            }
            // The report screen gets the chart id as a string, the year, and the tag and type
            // stored by the last unlock callback.
            Intent intent = new Intent();
            intent.putExtra("natalChartId", natalId + "");
            intent.putExtra("name", name);
            intent.putExtra("year", year);
            intent.putExtra("toReportType", toReportType);
            intent.putExtra("toReportTag", toReportTag);
            startActivity(LibraryReportInfoNewActivity.class, intent);
        } else if (requestCode == 1 && resultCode == 2) {
            //重新请求数据
            if (year == 0) {
                presenter.loadInnateReport(natalId + "", year);
            } else {
                presenter.loadYearReport(natalId + "", year);
            }
            needRefresh = true;
        }
    }
}
