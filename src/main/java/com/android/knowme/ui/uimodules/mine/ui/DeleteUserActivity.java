/*
 * Shows an account deletion screen with a back button and a delete button, both routed to onClick
 * through the annotation. Tapping delete sends the current customer id through
 * FateDataModel.addUserLegacy. On success it removes the WEIXIN authorization held by UMShareAPI.
 * When that finishes and UserUtil.quit returns true, it shows a success toast and opens
 * LoginActivity in a cleared task. Each later step starts only from the success callback of the
 * step before it.
 */
package com.android.knowme.ui.uimodules.mine.ui;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.knowme.R;
import com.android.knowme.data.FateDataModel;
import com.android.knowme.data.entity.library.AddUser;
import com.android.knowme.ui.uimodules.loding.ui.LoginActivity;
import com.android.knowme.utils.SystemUtils;
import com.android.knowme.utils.app.UserUtil;
import com.android.mymvp.base.ApiCallback;
import com.android.mymvp.base.BaseActivity;
import com.android.utils.system.ImmersionModeUtil;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class DeleteUserActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    ConstraintLayout toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @Override
    public int getLayoutId() {
        return R.layout.activity_delete_user;
    }

    @Override
    protected void initViews() {
        ImmersionModeUtil.setStatusBar(this, false, false);
        toolbar.setPadding(toolbar.getPaddingLeft(), SystemUtils.getStateBar2(getContext()), toolbar.getPaddingRight(), toolbar.getPaddingBottom());
        toolbarTitle.setText("注销账户(永久删除账户)");
    }

    /**
     * Both ids are bound to this method; the switch picks the action by view id, and any other id
     * does nothing.
     */
    @OnClick({R.id.delete_user_btn, R.id.toolbar_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.delete_user_btn:
                HashMap<String, Object> map = new HashMap<>();
                // The request map holds only the customer id, and the first argument to
                // addUserLegacy is null.
                map.put("customerId", UserUtil.getCustomerId());
                FateDataModel.getInstance().addUserLegacy(null, map, new ApiCallback() {
                    @Override
                    public void onCallSuccessful(Object data) {
                        deleteWeixinAuth((AddUser) data);
                    }

                    public void deleteWeixinAuth(AddUser data) {
                        // This activity is passed both as the context for UMShareAPI.get and as
                        // the activity for deleteOauth; the result arrives through the listener.
                        UMShareAPI.get(DeleteUserActivity.this).deleteOauth(DeleteUserActivity.this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
                            @Override
                            public void onStart(SHARE_MEDIA media) {

                            }

                            @Override
                            public void onComplete(SHARE_MEDIA media, int action, Map<String, String> info) {
                                // If quit returns false, nothing is shown and the user stays on
                                // this screen.
                                if (UserUtil.quit()) {
                                    showToast("注销成功");
                                    // NEW_TASK together with CLEAR_TASK clears the current task
                                    // before LoginActivity starts, so Back cannot return to this
                                    // screen.
                                    Intent intent = new Intent().setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    // The value 2 is sent to the login screen under the key
                                    // "quit".
                                    intent.putExtra("quit", 2);
                                    startActivity(LoginActivity.class, intent);
                                }
                            }

                            @Override
                            public void onError(SHARE_MEDIA media, int action, Throwable error) {
                                // This toast is shown only when removing the authorization fails;
                                // by then the account request has already succeeded.
                                showToast("注销失败");
                            }

                            @Override
                            public void onCancel(SHARE_MEDIA media, int action) {

                            }
                        });
                    }
                });
                break;
        }
    }
}
