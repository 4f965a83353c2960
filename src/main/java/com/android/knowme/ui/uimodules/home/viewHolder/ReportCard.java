/*
 * Home card for a topic report. bindData shows a fixed label when the map's year is 0, or the
 * current year otherwise, and maps the map's code to a topic title and tag. initListener wires the
 * click. When isReport is 1, a click opens the report detail at once if isBuy is nonzero.
 * Otherwise it first fetches the customer's relations and opens the new report screen with the
 * first relation's data. Any other map sends a click to MainActivity's tab 2. reportType and
 * reportTag are set in bindData and read at click time, so bindData must run before the first
 * click. Both click paths ignore clicks within one second of the last.
 */
package com.android.knowme.ui.uimodules.home.viewHolder;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.android.knowme.R;
import com.android.knowme.data.FateDataModel;
import com.android.knowme.data.entity.home.CardInfoBean;
import com.android.knowme.data.entity.library.LibraryMainUser;
import com.android.knowme.ui.main.MainActivity;
import com.android.knowme.ui.uimodules.library.new_ui.ReportMainActivityNew;
import com.android.knowme.ui.uimodules.library.ui.LibraryReportInfoNewActivity;
import com.android.knowme.utils.app.UserUtil;
import com.android.mymvp.base.ApiCallback;
import com.android.utils.date.DateUtil;
import com.bumptech.glide.Glide;

import java.util.HashMap;
import java.util.Map;

public class ReportCard extends BaseHomeCard {
    @BindView(R.id.title)      TextView title;
    @BindView(R.id.title2)     TextView title2;
    @BindView(R.id.coutent)     TextView coutent;
    @BindView(R.id.img)      ImageView img;
    @BindView(R.id.img2)      ImageView img2;

    /**
     * -1 until bindData runs, then 0 for a year of 0 and 1 otherwise. It is sent as both the
     * toReportType and type extras.
     */
    private int reportType = -1;
    /**
     * Topic tag set in bindData. It stays null when the code matches no case and is then sent as a
     * null extra.
     */
    private String reportTag;
    /**
     * Read from the bean once in the constructor and shared by initListener and both click paths.
     */
    private final CardInfoBean.MapBean mapBean;

    protected static final long clickInterval = 1000;
    /**
     * Shared by both click paths and starting at 0, so the first click always passes the
     * one-second check.
     */
    protected long lastClickTime;

    public ReportCard(View view, int i, CardInfoBean bean) {
        super(view, i, bean);
        mapBean = bean.getMap();
    }

    @Override
    protected void bindData() {
        if (bean != null) {
            if (bean.getMap() != null) {
                String coutentStr = bean.getMap().getSubtitle();
                // A year of 0 pairs with the lowercase codes and any other year with the
                // 'Year'-prefixed ones. A code from the other set matches no case and leaves
                // title2 and reportTag unchanged.
                if (mapBean.getYear() == 0) {
                    reportType = 0;
                    title.setText("先天");
                    switch (mapBean.getCode()) {
                        case "cause": {
                            title2.setText("事业报告");
                            reportTag = "事业";
                            break;
                        }
                        case "fortunes": {
                            title2.setText("财运报告");
                            reportTag = "财运";
                            break;
                        }
                        case "health": {
                            title2.setText("健康报告");
                            reportTag = "健康";
                            break;
                        }
                        case "emotion": {
                            title2.setText("情感报告");
                            reportTag = "情感";
                            break;
                        }
                        case "friend": {
                            title2.setText("人际报告");
                            reportTag = "人际";
                            break;
                        }
                    }
                } else {
                    reportType = 1;
                    // The title uses DateUtil.getCurrentYear, not the map's year value.
                    title.setText("" + DateUtil.getCurrentYear());
                    switch (mapBean.getCode()) {
                        case "YearCause": {
                            title2.setText("事业报告");
                            reportTag = "事业";
                            break;
                        }
                        case "YearFortunes": {
                            title2.setText("财运报告");
                            reportTag = "财运";
                            break;
                        }
                        case "YearHealth": {
                            title2.setText("健康报告");
                            reportTag = "健康";
                            break;
                        }
                        case "YearEmotion": {
                            title2.setText("情感报告");
                            reportTag = "情感";
                            break;
                        }
                        case "YearFriend": {
                            title2.setText("人际报告");
                            reportTag = "人际";
                            break;
                        }
                    }
                }
                coutent.setText(coutentStr);
            }

            if (!TextUtils.isEmpty(bean.getImg()))
                Glide.with(getContext()).load(bean.getImg()).into(img);

            if(!TextUtils.isEmpty(bean.getImg2()))
                Glide.with(getContext()).load(bean.getImg2()).into(img2);
        }
    }

   @Override
    protected void initListener() {
        // Only isReport equal to 1 gets the report listener. A null map or any other value falls
        // through to the tab switch.
        if (mapBean != null && mapBean.getIsReport() == 1) {
            if (mapBean != null)
                rootView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        long currentTime = System.currentTimeMillis();
                        // ignore repeated clicks within one second
                        if (currentTime - lastClickTime > 1000) {
                            lastClickTime = currentTime;
                            Intent intent = new Intent();
                            intent.putExtra("toReportTag", reportTag);
                            intent.putExtra("toReportType", reportType);
                            intent.putExtra("year", mapBean.getYear());
                            intent.putExtra("name", UserUtil.getRealName());
                            intent.putExtra("natalChartId", "" + UserUtil.getNatalId());
                            // isBuy 0 fetches the customer's relations (type 0, page 1) before
                            // navigating. Any other value opens the report detail at once with the
                            // extras set so far.
                            if(mapBean.getIsBuy() == 0) {
                                Map<String, Object> hashMap = new HashMap<>();
                                hashMap.put("customerId", UserUtil.getCustomerId());
                                hashMap.put("type", 0);
                                hashMap.put("page", 1);
                                // The intent built above is captured by the callback and completed
                                // there. Its 'name' extra is overwritten with the relation's name.
                                FateDataModel.getInstance().getLibraryMainUser(null,
                                        hashMap,
                                        new ApiCallback<LibraryMainUser>() {
                                            @Override
                                            public void onCallSuccessful(LibraryMainUser libraryMainUser) {
                                                onUserLoaded(libraryMainUser);
                                            }

                                            public void onUserLoaded(LibraryMainUser libraryMainUser) {
                                                // Navigation happens only on a successful result
                                                // with at least one relation, and only the first
                                                // relation's data is used.
                                                if (libraryMainUser != null && libraryMainUser.getCustomerRelation() != null && libraryMainUser.getCustomerRelation().size() > 0) {
                                                    LibraryMainUser.CustomerRelationBean userBean = libraryMainUser.getCustomerRelation().get(0);
                                                    intent.putExtra("natalId", userBean.getNatalId());
                                                    intent.putExtra("date", userBean.getBirthday());
                                                    intent.putExtra("name", userBean.getName());
                                                    intent.putExtra("sex", userBean.getSex());
                                                    intent.putExtra("bazi", userBean.getBazi());
                                                    intent.putExtra("score", userBean.getScore());
                                                    intent.putExtra("type", reportType);
                                                    intent.putExtra("toPosition", reportTag);
                                                    startActivity(ReportMainActivityNew.class, intent);
                                                }
                                            }
                                        });
                            }else
                                startActivity(LibraryReportInfoNewActivity.class, intent);
                        }
                    }
                });
        }else
            rootView.setOnClickListener(v -> onCardClicked(v));
    }

    /**
     * Switches to tab 2 only when the card's context is a MainActivity. Otherwise the click still
     * updates lastClickTime but does nothing else.
     */
    private void onCardClicked(View v){
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime > 1000) {
            lastClickTime = currentTime;
            if(getContext() instanceof MainActivity){
                ((MainActivity) getContext()).setCurrentTab(2);
            }
        }
    }

}
