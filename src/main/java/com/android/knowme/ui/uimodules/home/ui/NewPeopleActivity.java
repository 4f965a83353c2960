/*
 * Lets a new user claim a coupon bundle one time. UserUtil.isGift sets the starting state: 0 shows
 * an enabled 一键领取 button at full opacity, and any other value shows a disabled 已领取 button at half
 * opacity. A tap disables the button at once and sends the coupon request through FateDataModel. A
 * reply with state "1" stores isGift 1, so later visits open in the claimed state; any other
 * reply, or a failed call, enables the button again.
 */
package com.android.knowme.ui.uimodules.home.ui;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.knowme.R;
import com.android.knowme.data.FateDataModel;
import com.android.knowme.data.entity.home.NewCoupon;
import com.android.knowme.utils.app.UserUtil;
import com.android.mymvp.base.ApiCallback;
import com.android.mymvp.base.BaseActivity;
import com.android.utils.system.SystemFacade;

import java.util.HashMap;

/**
 * @Description: 新人礼包
 */
public class NewPeopleActivity extends BaseActivity {
    @BindView(R.id.lingqu_btn)
    TextView lingquBtn;
    @BindView(R.id.toolbar)
    ConstraintLayout toolbar;
    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.card_img)
    ImageView cardImg;

    @Override
    protected void initViews() {
        // The color is in ARGB form, so the leading AA alpha makes the toolbar background partly
        // transparent.
        toolbar.setBackgroundColor(Color.parseColor("#AAFD3824"));
        // The success path in onClick sets the same four properties to the same values; change
        // both places together.
        if(UserUtil.isGift()==0){
            lingquBtn.setEnabled(true);
            lingquBtn.setText("一键领取");
            cardImg.setAlpha(1.0f);
            lingquBtn.setAlpha(1.0f);
        }else{
            lingquBtn.setEnabled(false);
            lingquBtn.setText("已领取");
            cardImg.setAlpha(0.5f);
            lingquBtn.setAlpha(0.5f);
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_people;
    }

    @Override
    protected void initListeners() {
        toolbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @OnClick(R.id.lingqu_btn)
    public void onClick() {
        // The button is disabled before the request so that a second tap cannot send a duplicate
        // while the call is running; each reply path then sets the button state again.
        lingquBtn.setEnabled(false);
        if(UserUtil.isGift()==0){
            HashMap<String, Object> param = new HashMap<>();
            // All coupon codes go in one comma-separated string, not a list.
            param.put("code", "C001,C002,C003,C004,C005,C008");
            param.put("customerId", UserUtil.getCustomerId());
            param.put("source", "newCoupon");
            FateDataModel.getInstance().getNewCoupon(this, param, new ApiCallback() {
                @Override
                public void onCallSuccessful(Object o) {
                    // The cast assumes FateDataModel passes a NewCoupon to this callback.
                    onCouponReceived((NewCoupon) o);
                }
                public void onCouponReceived(NewCoupon newCoupon) {
                    if (newCoupon.getState().equals("1")) {
                        //领取成功
                        UserUtil.setIsGift(1);
                        NewPeopleActivity.this.showToast("领取成功");
                        // The null check covers a reply that arrives after unbind has nulled the
                        // views.
                        if(lingquBtn!=null){
                            lingquBtn.setEnabled(false);
                            lingquBtn.setText("已领取");
                            cardImg.setAlpha(0.5f);
                            lingquBtn.setAlpha(0.5f);
                        }
                    }else{
                        if(lingquBtn!=null){
                            lingquBtn.setEnabled(true);
                            lingquBtn.setText("一键领取");
                            cardImg.setAlpha(1.0f);
                            lingquBtn.setAlpha(1.0f);
                        }
                    }
                }

                @Override
                public void onCallFailed(Throwable e) {
                    // The button is enabled again so the user can retry. The toast shows a
                    // connectivity message when SystemFacade reports no network, and otherwise
                    // shows the exception's message.
                    lingquBtn.setEnabled(true);
                    if (!SystemFacade.isOnInternet(NewPeopleActivity.this))
                        NewPeopleActivity.this.showToast("网络连接失败,请确认网络状态!");
                    else NewPeopleActivity.this.showToast(e.getMessage());
                }
            });
        }
    }
}
