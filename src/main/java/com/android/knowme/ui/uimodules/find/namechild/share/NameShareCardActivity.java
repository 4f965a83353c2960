/*
 * Lays out one name record passed in the intent on a share card, captures the card as an image and
 * hands off to the detail screen. initViews looks up the views and picks a three- or
 * four-character layout from the full name's length. It then highlights, in each poem, the name
 * character the poem belongs to and applies an asset font. After a 500 ms delay, loadData's task
 * captures scrollView2 as a PNG, stores it Base64-encoded in shared preferences, puts the record
 * on the application object and starts NameDetailActivity. The presenter callbacks do nothing.
 */
package com.android.knowme.ui.uimodules.find.namechild.share;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.android.knowme.R;
import com.android.knowme.app.KnowMeApp;
import com.android.knowme.data.ApiContracts;
import com.android.knowme.data.entity.name.NameDetailEntity;
import com.android.knowme.data.entity.name.NameListEntity;
import com.android.knowme.ui.uimodules.find.namechild.presenter.NameListPresenterImpl;
import com.android.knowme.ui.uimodules.find.namechild.ui.NameDetailActivity;
import com.android.knowme.utils.PrefHelper;
import com.android.knowme.utils.QRutil;
import com.android.mymvp.base.BaseMvpActivity;
import com.android.mymvp.base.api.MvpView;
import com.android.utils.context.AppclicationContextHelper;
import com.android.utils.file.BitmapUtil;
import com.android.utils.system.ImmersionModeUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class NameShareCardActivity extends BaseMvpActivity implements ApiContracts.NameContracts.NameListView {

    LinearLayout nameInfoLayout;
    TextView spellOne,spellThree,spellFour;
    TextView fontOne,fontTwo,fontThree,fontFour;
    TextView proOne,proTwo,proThree;
    TextView strokes;
    TextView wxGroup;
    TextView fontStyle;
    TextView hexagram;
    TextView avgScore;
    TextView fenScore;
    TextView twoContent;
    TextView twoPoetry;
    /**
     * Unlike the other fields, this one is annotated for ButterKnife rather than assigned in
     * initViews. saveShareImage captures it, so it must be bound before the delayed task runs.
     */
    @BindView(R.id.scrollView2)
    ScrollView scrollView2;
    TextView threeContent;
    TextView threePoetry;
    private ImageView likeImage;
    private TextView likeHide;
    private TextView spellTwo;

    @Override
    public ApiContracts.NameContracts.NameListPresenter getPresenter() {
        // Delegates to createPresenter, which builds a new presenter on every call instead of
        // caching one.
        return createPresenter();
    }

    @Override
    protected void initViews() {
        ImmersionModeUtil.setStatusBar(this, false);
        // equals is called on the result, so getBuyNameTag must return a non-null string.
        String IsDemo = PrefHelper.getBuyNameTag(AppclicationContextHelper.getApplicationContext());
        ImageView imgDemo= (ImageView) findViewById(R.id.img_demo);
        if(IsDemo.equals("0")){
            imgDemo.setVisibility(View.GONE);
        }else{
            imgDemo.setVisibility(View.GONE);
        }

        ImageView codeImage= (ImageView) findViewById(R.id.pray_share_qr_code);
        QRutil.setQRcode2(codeImage);

        nameInfoLayout=(LinearLayout)findViewById(R.id.line_name_info);
        // createFromAsset throws if xqjzt.ttf is missing from assets. The typeface is applied at
        // the end of this method.
        Typeface typeface = Typeface.createFromAsset(AppclicationContextHelper.getApplicationContext().getAssets(),"xqjzt.ttf");

        spellOne=(TextView)findViewById(R.id.txt_spell_one);
        spellTwo=(TextView)findViewById(R.id.txt_spell_two);
        spellThree=(TextView)findViewById(R.id.txt_spell_three);
        spellFour=(TextView)findViewById(R.id.txt_spell_four);

        fontOne=(TextView)findViewById(R.id.txt_font_one);
        fontTwo=(TextView)findViewById(R.id.txt_font_two);
        fontThree=(TextView)findViewById(R.id.txt_font_three);
        fontFour=(TextView)findViewById(R.id.txt_font_four);

        proOne=(TextView)findViewById(R.id.txt_pro_one);
        proTwo=(TextView)findViewById(R.id.txt_pro_two);
        proThree=(TextView)findViewById(R.id.txt_pro_three);

        strokes=(TextView)findViewById(R.id.txt_strokes);
        wxGroup=(TextView)findViewById(R.id.txt_wxgroup);
        fontStyle=(TextView)findViewById(R.id.txt_font_style);
        hexagram=( TextView)findViewById(R.id.txt_hexagram);
        avgScore=(TextView)findViewById(R.id.textView38);
        fenScore=(TextView)findViewById(R.id.txt_name_score_fen);

        twoContent=(TextView)findViewById(R.id.txt_two_content);
        twoPoetry=(TextView)findViewById(R.id.txt_two_poetry);
        threeContent=(TextView)findViewById(R.id.txt_three_content);
        threePoetry=(TextView)findViewById(R.id.txt_three_contentpoetry);

        likeImage= (ImageView) findViewById(R.id.img_like);
        likeHide=(TextView)findViewById(R.id.txt_like_hide);

        // The record must arrive as the Serializable extra "person1". Without it, nameBean is null
        // and the next call throws.
        nameBean = (NameListEntity.NameListBean) getIntent().getSerializableExtra("person1");
        String nameStr=nameBean.getFullName();
        // A name longer than three characters is read as a two-character surname plus two given
        // characters. For ABCD, the fourth columns are shown, C is highlighted in the first poem
        // and D in the second. Otherwise the name is read as a one-character surname plus two
        // given characters, so ABC highlights B and C. Only the first four characters are used,
        // and a name shorter than three characters makes substring(2,3) throw.
        if (nameStr.length()>3){
            RelativeLayout rlSpellFour= (RelativeLayout) findViewById(R.id.rl_spell_four);
            RelativeLayout rlFontFour= (RelativeLayout) findViewById(R.id.rl_font_four);
            RelativeLayout rlFour= (RelativeLayout) findViewById(R.id.rl_four);

            // Appending "" turns a null poem into the text "null", so indexOf is never called on
            // null.
            String firPoetry=nameBean.getFirPoetry()+"";
            // The search string is a single char, so any match position plus one stays within the
            // poem's length and the span bounds are valid.
            int pos2 =  firPoetry.indexOf(nameBean.getFullName().substring(2,3));
            if(pos2<0){
                // No match in the poem, so it is shown without a highlight.
                twoContent.setText(nameBean.getFirPoetry()+"");
            }else{
                SpannableString spanable = new SpannableString(firPoetry);
                spanable.setSpan(new ForegroundColorSpan(Color.parseColor("#ff0000")), pos2, pos2 + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);//起止位置须在字符串长度内
                twoContent.setText(spanable);
            }

            String secPoetry=nameBean.getSecPoetry()+"";
            int pos3 =  secPoetry.indexOf(nameBean.getFullName().substring(3,4));
            if(pos3<0){
                threeContent.setText(nameBean.getSecPoetry());
            }else{
                SpannableString spanable = new SpannableString(secPoetry);
                spanable.setSpan(new ForegroundColorSpan(Color.parseColor("#ff0000")), pos3, pos3 + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);//起止位置须在字符串长度内
                threeContent.setText(spanable);
            }

            rlSpellFour.setVisibility(View.VISIBLE);
            rlFontFour.setVisibility(View.VISIBLE);
            rlFour.setVisibility(View.VISIBLE);
            // With a two-character surname, the first pronunciation slot is hidden and the
            // given-name pronunciations move into slots two and three.
            proOne.setVisibility(View.GONE);

            // Spell slots follow name order: both surname sounds first, then the two given-name
            // sounds.
            spellOne.setText(nameBean.getFirSurSound()+"");
            spellTwo.setText(nameBean.getSecSurSound()+"");
            spellThree.setText(nameBean.getFirSound()+"");
            spellFour.setText(nameBean.getSecSound()+"");

            fontOne.setText(nameStr.substring(0,1)+"");
            fontTwo.setText(nameStr.substring(1,2)+"");
            fontThree.setText(nameStr.substring(2,3)+"");
            fontFour.setText(nameStr.substring(3,4)+"");

            proTwo.setText(nameBean.getFirPro()+"");
            proThree.setText(nameBean.getSecPro()+"");

            fontStyle.setText(nameBean.getFirSurStruc()+"/"+nameBean.getFirSurStruc()+"/"+nameBean.getFirStructure()+"/"+nameBean.getSecStructure());
        }else{

            // Three-character layout: one surname sound plus the two given-name sounds. The
            // fourth-column views are left untouched here.
            spellOne.setText(nameBean.getFirSurSound()+"");
            spellTwo.setText(nameBean.getFirSound()+"");
            spellThree.setText(nameBean.getSecSound()+"");

            fontOne.setText(nameStr.substring(0,1)+"");
            fontTwo.setText(nameStr.substring(1,2)+"");
            fontThree.setText(nameStr.substring(2,3)+"");

            proOne.setText(nameBean.getFirPro()+"");
            proTwo.setText(nameBean.getSecPro()+"");
            fontStyle.setText(nameBean.getFirSurStruc()+"/"+nameBean.getFirStructure()+"/"+nameBean.getSecStructure());


            String firPoetry=nameBean.getFirPoetry()+"";
            // Each character index is one lower than in the four-character branch because the
            // surname is a single character.
            int pos2 =  firPoetry.indexOf(nameBean.getFullName().substring(1,2));
            if(pos2<0){
                twoContent.setText(nameBean.getFirPoetry()+"");
            }else{
                SpannableString spanable = new SpannableString(firPoetry);
                spanable.setSpan(new ForegroundColorSpan(Color.parseColor("#ff0000")), pos2, pos2 + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);//起止位置须在字符串长度内
                twoContent.setText(spanable);
            }

            String secPoetry=nameBean.getSecPoetry()+"";
            int pos3 =  secPoetry.indexOf(nameBean.getFullName().substring(2,3));
            if(pos3<0){
                threeContent.setText(nameBean.getSecPoetry());
            }else{
                SpannableString spanable = new SpannableString(secPoetry);
                spanable.setSpan(new ForegroundColorSpan(Color.parseColor("#ff0000")), pos3, pos3 + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);//起止位置须在字符串长度内
                threeContent.setText(spanable);
            }
        }

        // Appending "" converts whatever type getAvg returns into display text.
        avgScore.setText(nameBean.getAvg()+"");
        // The result reads as the strokes value, two spaces, then the mathematical value in
        // parentheses.
        strokes.setText(nameBean.getStrokes()+"  "+"("+nameBean.getMathematical()+")");
        String group=nameBean.getWxgroup();
        // wxgroup must hold at least three characters. The first three are separated by spaces, so
        // "ABC" is shown as "A B C", and a null or shorter value throws.
        wxGroup.setText(group.substring(0,1)+" "+group.substring(1,2)+" "+group.substring(2,3));

        hexagram.setText(nameBean.getHexagram()+"  "+nameBean.getKey_word());

        String firPoet=nameBean.getFirPoet();
        String firTitle=nameBean.getFirTitle();
        String secPoet=nameBean.getSecPoet();
        String secTitle=nameBean.getSecTitle();

        // A poet counts as absent when empty or equal to the literal "null". With a poet, the line
        // is the dash followed by poet and title, and the inner test always passes because the
        // poet is non-empty. Without a poet, only a non-empty title is shown after the dash.
        if(!TextUtils.isEmpty(firPoet)&&!firPoet.equals("null")) {
            if (!(TextUtils.isEmpty(firPoet)&&TextUtils.isEmpty(firTitle))){
                twoPoetry.setText("——"+firPoet+firTitle);
            }else{
                twoPoetry.setText("");
            }
        }else{
            if (TextUtils.isEmpty(firTitle)){
                twoPoetry.setText("");
            }else{
                twoPoetry.setText("——"+firTitle);
            }
        }

        // Applies the same attribution rule to the second poem.
        if(!TextUtils.isEmpty(secPoet)&&!secPoet.equals("null")) {
            if (!(TextUtils.isEmpty(secPoet)&&TextUtils.isEmpty(secTitle))){
                threePoetry.setText("——"+secPoet+secTitle);
            }else{
                threePoetry.setText("");
            }
        }else{
            if (TextUtils.isEmpty(secTitle)){
                threePoetry.setText("");
            }else{
                threePoetry.setText("——"+secTitle);
            }
        }


        // Only the name characters, the scores and the poem texts get the asset font.
        // Pronunciations, strokes and the other labels keep the default.
        fontOne.setTypeface(typeface);
        fontTwo.setTypeface(typeface);
        fontThree.setTypeface(typeface);
        fontFour.setTypeface(typeface);

        avgScore.setTypeface(typeface);
        fenScore.setTypeface(typeface);
        twoContent.setTypeface(typeface);
        twoPoetry.setTypeface(typeface);
        threeContent.setTypeface(typeface);
        threePoetry.setTypeface(typeface);

    }

    protected boolean isLoadingEnabled() {
        return false;
    }

    @Override
    protected void loadData() {
        // A Handler built without a looper uses the calling thread's looper, so when called on the
        // main thread the capture runs there 500 ms later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                saveShareImage();
            }
        },500);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    private void saveShareImage() {
        // The captured bitmap must be non-null, because compress is called on it directly.
        Bitmap bitmap = BitmapUtil.createBitmapByScrollView(scrollView2);

        ByteArrayOutputStream bos=new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 80 has no effect on the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 80 , bos);//将bitmap中的数据压缩到指定的ByteArrayOutputStream对象里面
        byte[] bis=bos.toByteArray();
        // Base64.DEFAULT inserts line breaks into the encoded text, so whoever reads it must
        // decode with compatible flags.
        String pic= new String(Base64.encodeToString(bis, Base64.DEFAULT));
        Context mContext = getApplicationContext();
        // Mode 0 is MODE_PRIVATE. The image goes into preference file "img" under key "img" and
        // replaces any earlier share image, and commit writes synchronously on the calling thread.
        SharedPreferences sp = mContext.getSharedPreferences("img",0);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("img",pic );
        editor.commit();//提交修改

        try {
            // Closing a ByteArrayOutputStream does nothing, so the catch is not expected to run.
            bos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // The full record travels through the application object. The intent carries only id, name
        // and score as strings, plus "nametype" set to "demo".
        KnowMeApp.getInstance().setNameListBean(nameBean);
        Intent intent1 = new Intent(AppclicationContextHelper.getApplicationContext(), NameDetailActivity.class);
        intent1.putExtra("nametype","demo");
        intent1.putExtra("nameid",""+nameBean.getId());
        intent1.putExtra("name",""+nameBean.getFullName());
        intent1.putExtra("namescore",""+nameBean.getAvg());
        intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        long l = System.currentTimeMillis();
        // ignore repeated launches within one second
        if (l - lastStartTime > 1000) {
            lastStartTime = l;
            startActivity(intent1);
            // finish runs only when the launch happens, so a skipped repeat leaves this screen
            // open.
            finish();
        }
    }

    public ApiContracts.NameContracts.NameListPresenter createPresenter() {
        return new NameListPresenterImpl();
    }

    /**
     * Required by the NameListView contract. Each callback here has an empty body.
     */
    @Override
    public void showNameListDetail(NameDetailEntity nameDetail) {

    }

    @Override
    public void showNameListItems(NameListEntity nameList) {

    }

    @Override
    public void showNameListError(String errorMsg) {

    }

    @Override
    public void showNameListStatus(String Status) {

    }

    @Override
    public void showNameListResult(String resultMsg) {

    }

    @Override
    public int getLayoutId() {
        // Returned to the base class. The layout must contain every id looked up in initViews as
        // well as scrollView2.
        return R.layout.view_pager_namelibrary_share;
    }

    int index = 0;
    /**
     * Set from the intent in initViews and read again in saveShareImage. It is the state those two
     * methods share.
     */
    NameListEntity.NameListBean nameBean;
}
