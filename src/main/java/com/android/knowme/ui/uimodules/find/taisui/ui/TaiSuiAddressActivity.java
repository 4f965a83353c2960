/*
 * Collects a delivery address and quantity for one order and hands payment to PayActivity. The
 * plus and minus buttons keep quantity and totalPrice in step with the count text. The submit
 * button checks that name, phone and address are filled, and submitOrder packs these into an
 * intent for PayActivity under request code 6. When that screen returns result 1, this activity
 * returns result 1 to its own caller and closes.
 */
package com.android.knowme.ui.uimodules.find.taisui.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.knowme.R;
import com.android.knowme.ui.uimodules.pay.PayActivity;
import com.android.knowme.utils.SystemUtils;
import com.android.knowme.utils.app.UserUtil;
import com.android.mymvp.base.BaseActivity;
import com.android.utils.system.ImmersionModeUtil;

import java.util.ArrayList;

public class TaiSuiAddressActivity extends BaseActivity  {

    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    ConstraintLayout toolbar;
    @BindView(R.id.price)
    TextView priceTv;


    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.address)
    EditText address;

    @BindView(R.id.count)
    TextView countTV;
    @BindView(R.id.countJian)
    TextView countJian;
    @BindView(R.id.countJia)
    TextView countJia;

    /**
     * Unit price shown after a ¥ sign; totalPrice starts equal to it because quantity starts at 1.
     */
    private int price = 188;
    /**
     * Field initializers run in order, so totalPrice reads price after it has been set to 188.
     */
    private int totalPrice = price;
    private int quantity = 1;
    @Override
    protected void initViews() {
        ImmersionModeUtil.setStatusBar(this, false, false);
        // Adds the status bar height to the toolbar's top padding so its content sits below the
        // status bar under the immersive mode set above.
        toolbar.setPadding(toolbar.getPaddingLeft(), SystemUtils.getStateBar2(getContext()),
                toolbar.getPaddingRight(), toolbar.getPaddingBottom());
        toolbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The count text must start at "1" because the plus and minus handlers parse it back into
        // quantity.
        countTV.setText("1");
        priceTv.setText("¥ "+price);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tai_sui_address;
    }



    @OnClick(R.id.btn)
    public void onClick() {
        // Checks stop at the first empty field and show one toast; TextUtils.isEmpty is true only
        // for empty text, so a field of spaces passes.
        if(TextUtils.isEmpty(name.getText().toString())){
            showToast("联系人不能为空");
            return;
        }
        if(TextUtils.isEmpty(phone.getText().toString())){
            showToast("电话不能为空");
            return;
        }
        if(TextUtils.isEmpty(address.getText().toString())){
            showToast("收货地址不能为空");
            return;
        }
        submitOrder();
    }

    private void submitOrder(){
        Intent intent = new Intent();
        // Key/value pairs passed on to the payment screen
        ArrayList<String> payParams = new ArrayList<>();
        payParams.add("customerId");
        payParams.add(UserUtil.getCustomerId());
        payParams.add("amount");
        // Values travel as strings; with 3 units the amount is "564".
        payParams.add(totalPrice+"");
        payParams.add("name");
        payParams.add(name.getText().toString());
        payParams.add("phone");
        payParams.add(phone.getText().toString());
        payParams.add("address");
        payParams.add(address.getText().toString());
        payParams.add("count");
        payParams.add(quantity+"");
        intent.putExtra("url","pay/tsOrder");
        // Adding 0d turns the int total into a double extra, so 376 is sent as 376.0.
        intent.putExtra("price",totalPrice+0d);
        intent.putStringArrayListExtra("list", payParams);
        // The title ends with "*" and the quantity, for example "*2" for two units.
        intent.putExtra("title","化太岁锦囊"+"*"+quantity);
        startActivityForResult(PayActivity.class,6, intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other outcome, including a cancelled payment, shows the order-failed toast and keeps
        // this screen open.
        if(requestCode==6&&resultCode==1){
            setResult(1);
            finish();
        }else{
            showToast("下单失败");
        }
    }

    @OnClick({R.id.countJia, R.id.countJian})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.countJia://+
                // quantity is read back from the count text, so the displayed count is the value
                // that gets changed.
                quantity = Integer.parseInt(countTV.getText().toString());
                quantity++;
                countTV.setText(quantity+"");
                // The total is recomputed from the count each time: 3 units give 3 * 188 = 564.
                totalPrice = quantity*price;
                priceTv.setText("¥ "+totalPrice);
                break;
            case R.id.countJian://-
                quantity = Integer.parseInt(countTV.getText().toString());
                // Minus stops at 1, so neither quantity nor the total can fall below one unit.
                if(quantity>1){
                    quantity--;
                    countTV.setText(quantity+"");
                    totalPrice = quantity*price;
                    priceTv.setText("¥ "+totalPrice);
                }
                break;
        }
    }
}
