/*
 * Shows the signed-in user's name and circular portrait over a tag cloud of fixed sample wishes,
 * and hands off to the blessing editor. initViews reads the customer id from the starting intent
 * and keeps it in a field. The edit button forwards that id to PrayNewEditActivity and closes this
 * screen.
 */
package com.android.knowme.ui.uimodules.find.pray.ui;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.knowme.R;
import com.android.knowme.ui.uimodules.find.pray.adapter.TagclounAdapter;
import com.android.knowme.utils.SystemUtils;
import com.android.knowme.utils.app.UserUtil;
import com.android.mymvp.base.BaseActivity;
import com.android.utils.system.ImmersionModeUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.moxun.tagcloudlib.view.TagCloudView;

import java.util.ArrayList;

public class StartPrayActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.pray_user_name)
    TextView prayUserName;

    @BindView(R.id.pray_photo)
    ImageView prayPhoto;

    @BindView(R.id.tabclounview)
    TagCloudView tabclounview;

    /**
     * Null if the intent has no "customerId" extra; onClick forwards it unchanged.
     */
    private String customerId;
    @Override
    protected void initViews() {
        ImmersionModeUtil.setStatusBar(this, false);
        // Keeps the toolbar's side and bottom padding and replaces only the top padding with the
        // value from SystemUtils.getStateBar2, as the editor screen does.
        toolbar.setPadding(toolbar.getPaddingLeft(), SystemUtils.getStateBar2(getContext()), toolbar.getPaddingRight(), toolbar.getPaddingBottom());
        customerId = getIntent().getStringExtra("customerId");
        String userName = UserUtil.getNickName();
        prayUserName.setText(userName);
        String userIcon  = UserUtil.getPortrait();

        // Same portrait loading as the editor: circle crop, with the default head drawable while
        // loading, on failure, or for a null URL.
        Glide.with(StartPrayActivity.this)
                .load(userIcon)
                .placeholder(R.drawable.ic_def_head)
                .error(R.drawable.ic_def_head)
                .fallback(R.drawable.ic_def_head)
                .apply(new RequestOptions().circleCrop())
                .into(prayPhoto);

        /**
         * 创建一个标签云的adapter
         */
        ArrayList<TagclounAdapter.BulletItem> bulletItems = new ArrayList<>();
        // The list is created just above and starts empty, so the fixed samples always fill it;
        // each item carries a name, a wish text and a tag color parsed from a hex string.
        if(bulletItems.size() == 0){
            bulletItems.add(new TagclounAdapter.BulletItem("阿琦","愿父母平平安安，身体健康",Color.parseColor("#FF6F00")));
            bulletItems.add(new TagclounAdapter.BulletItem("楠方姑娘","希望今年考试顺利通过",Color.parseColor("#E01F1F")));
            bulletItems.add(new TagclounAdapter.BulletItem("回萌一笑","希望可以找到好工作",Color.parseColor("#520AEF")));
            bulletItems.add(new TagclounAdapter.BulletItem("盈盈","希望孩子照顾好自己",Color.parseColor("#44A009")));
            bulletItems.add(new TagclounAdapter.BulletItem("月亮","希望宝宝健康快乐",Color.parseColor("#520AEF")));
            bulletItems.add(new TagclounAdapter.BulletItem("寒寒","祈愿工作顺利",Color.parseColor("#3D7FED")));
            bulletItems.add(new TagclounAdapter.BulletItem("忘语","希望今年加薪升职",Color.parseColor("#E01F1F")));
            bulletItems.add(new TagclounAdapter.BulletItem("青衣挽风","祝爷爷可以早日康复",Color.parseColor("#068876")));
            bulletItems.add(new TagclounAdapter.BulletItem("温婉","祝奶奶身体健康",Color.parseColor("#068876")));
            bulletItems.add(new TagclounAdapter.BulletItem("九月的夜","希望我的孩子顺利考上大学",Color.parseColor("#09A6BA")));
            bulletItems.add(new TagclounAdapter.BulletItem("天才少年","愿母亲身体健健康康",Color.parseColor("#FF6F00")));
            bulletItems.add(new TagclounAdapter.BulletItem("以德服人","希望今年顺利找到工作",Color.parseColor("#520AEF")));
            bulletItems.add(new TagclounAdapter.BulletItem("爱到茶靡","愿新的一年有一个新的开始",Color.parseColor("#3D7FED")));
            bulletItems.add(new TagclounAdapter.BulletItem("梦舞","希望今年工作顺利",Color.parseColor("#3D7FED")));
            bulletItems.add(new TagclounAdapter.BulletItem("半岸行舟","希望弟弟考上好大学",Color.parseColor("#520AEF")));
        }
        // The adapter is given the list and set on the cloud view once; this method keeps no other
        // reference to the list.
        TagclounAdapter tagclounAdapter = new TagclounAdapter(bulletItems);
        tabclounview.setAdapter(tagclounAdapter);
    }

    @Override
    protected void initListeners() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               finish();
            }
        });

    }

    @OnClick(R.id.start_pray_tv_edit_btn)
    public void onClick(){
        // Passes the customer id on to the editor and finishes, so going back from the editor
        // leaves this screen instead of returning to it.
        Intent intent = new Intent();
        intent.putExtra("customerId",customerId);
        startActivity(PrayNewEditActivity.class,intent);
        finish();
    }



    @Override
    public int getLayoutId() {
        return R.layout.activity_start_pray;
    }


}
