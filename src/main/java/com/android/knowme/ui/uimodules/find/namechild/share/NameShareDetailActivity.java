/*
 * Builds a name card screen from the NameListBean held by KnowMeApp, then sends a snapshot of it
 * to WeChat as a mini program message. initViews fills the views for the characters, sounds,
 * strokes, element, hexagram and poems, and picks a three-cell or four-cell layout from the name
 * length. loadData then schedules shareToWeChat to run half a second later. shareToWeChat draws
 * line_name_info into a bitmap, writes a compressed copy to the external cache, packs the name
 * fields into the mini program path and passes the request to the WeChat API. When the activity is
 * restarted after that hand-off, it finishes itself.
 */
package com.android.knowme.ui.uimodules.find.namechild.share;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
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
import com.android.knowme.utils.PrefHelper;
import com.android.mymvp.base.BaseMvpActivity;
import com.android.mymvp.base.api.MvpView;
import com.android.utils.context.AppclicationContextHelper;
import com.android.utils.file.BitmapUtil;
import com.android.utils.file.FileUtil;
import com.android.utils.system.ImmersionModeUtil;
import com.android.utils.system.SystemFacade;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;

/**
 * Of the NameListView callbacks, only showNameListResult has a body, so data from the presenter
 * does not change this screen.
 */
public  class NameShareDetailActivity extends BaseMvpActivity implements ApiContracts.NameContracts.NameListView {

    /**
     * These view fields, down to likeHide, are filled with findViewById in initViews rather than
     * through BindView, so they stay null until initViews runs.
     */
    TextView fontOne, fontTwo, fontThree, fontFour;
    TextView spellOne, spellTwo, spellThree, spellFour;
    TextView strokes, wxgroup, fontStyle, hexagram, proOne,avgScore,proTwo,proThree,scoreFen;
    @BindView(R.id.share_content)
    ScrollView shareContent;
    TextView twoContent,threeContent;
    TextView twoPoetry, threePoetry;
    /**
     * Set once in initViews from the app singleton; initViews and shareToWeChat read every shown
     * and shared value from it.
     */
    NameListEntity.NameListBean nameListBean;
    ImageView likeImage;
    TextView likeHide;

    /**
     * Assigned in shareToWeChat just before they are joined into the mini program path.
     */
    private String nameId,  fullName, avgText,birthDay;

    @Override
    public int getLayoutId() {
        return R.layout.activity_name_share_detail;
    }

    @BindView(R.id.fl_content)
    FrameLayout fl_content;
    @BindView(R.id.line_name_info)
    LinearLayout line_name_info ;
    @Override
    protected void initViews() {
        ImmersionModeUtil.setStatusBar(this, false);

        spellOne = findViewById(R.id.txt_spell_one);
        spellTwo = findViewById(R.id.txt_spell_two);
        spellThree = findViewById(R.id.txt_spell_three);
        spellFour = findViewById(R.id.txt_spell_four);

        fontOne = findViewById(R.id.txt_font_one);
        fontTwo = findViewById(R.id.txt_font_two);
        fontThree = findViewById(R.id.txt_font_three);
        fontFour = findViewById(R.id.txt_font_four);

        proOne = findViewById(R.id.txt_pro_one);
        proTwo = findViewById(R.id.txt_pro_two);
        proThree = findViewById(R.id.txt_pro_three);
        strokes = findViewById(R.id.txt_strokes);
        wxgroup = findViewById(R.id.txt_wxgroup);
        fontStyle = findViewById(R.id.txt_font_style);
        hexagram = findViewById(R.id.txt_hexagram);
        avgScore = findViewById(R.id.textView38);
        scoreFen = findViewById(R.id.txt_name_score_fen);
        twoContent = findViewById(R.id.txt_two_content);
        twoPoetry = findViewById(R.id.txt_two_poetry);
        threeContent = findViewById(R.id.txt_three_content);
        threePoetry = findViewById(R.id.txt_three_contentpoetry);
        likeImage = findViewById(R.id.img_like);
        likeHide = findViewById(R.id.txt_like_hide);

        // The bean must already be stored on KnowMeApp before this activity starts; a null bean or
        // a null full name fails on the next lines.
        nameListBean = KnowMeApp.getInstance().getNameListBean();
        String shortfullName = nameListBean.getFullName() ;
        // Names longer than three characters are laid out as a two-character surname plus two
        // given characters, using both surname sounds, and only the first four characters are
        // shown. Shorter names take the three-cell branch, which reads index 2, so a name needs at
        // least three characters.
        if (shortfullName.length() >3){

            RelativeLayout spellfour=findViewById(R.id.rl_spell_four);
            RelativeLayout fontfour=findViewById(R.id.rl_font_four);
            RelativeLayout four=findViewById(R.id.rl_four);

            String firTwo=(nameListBean.getFirPoetry()+"");
            // Looks for the third character in the first poem line so it can be highlighted.
            // Example: for the full name ABCD this is C; if the line is xyCz, k is 2 and only the
            // span from 2 to 3 turns red. If the character is missing, the plain text is shown.
            int k=firTwo.indexOf(nameListBean.getFullName().substring(2, 3));
            if (k<0){
                twoContent.setText(nameListBean.getFirPoetry()+"");
            }else{
                SpannableString spannableString = new SpannableString(firTwo);
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#ff0000"));
                spannableString.setSpan(foregroundColorSpan, k,
                        k+1,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                twoContent.setText(spannableString);

            }

            String secondTwo=(nameListBean.getSecPoetry()+"");
            // The same highlighting for the second poem line, matched against the fourth
            // character.
            int l=secondTwo.indexOf(nameListBean.getFullName().substring(3, 4));
            if (l<0){
                threeContent.setText(nameListBean.getSecPoetry());
            }else{

                SpannableString spannableString = new SpannableString(secondTwo);
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#ff0000"));
                spannableString.setSpan(foregroundColorSpan, l,
                        l+1,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                threeContent.setText(spannableString);
            }



            // Shows the fourth-column views for this layout and hides proOne, so the two
            // pronunciation notes go to proTwo and proThree instead.
            spellfour.setVisibility(View.VISIBLE);
            fontfour.setVisibility(View.VISIBLE);
            four.setVisibility(View.VISIBLE);
            proOne.setVisibility(View.GONE);
            spellOne.setText(nameListBean.getFirSurSound() + "");
            spellTwo.setText(nameListBean.getSecSurSound() + "");
            spellThree.setText(nameListBean.getFirSound() + "");
            spellFour.setText(nameListBean.getSecSound() + "");

            fontOne.setText(shortfullName.substring(0, 1) + "");
            fontTwo.setText(shortfullName.substring(1, 2) + "");
            fontThree.setText(shortfullName.substring(2, 3) + "");
            fontFour.setText(shortfullName.substring(3, 4) + "");

            proTwo.setText(nameListBean.getFirPro() + "");
            proThree.setText(nameListBean.getSecPro() + "");
            fontStyle.setText(nameListBean.getFirSurStruc() + "/"+nameListBean.getFirSurStruc()+"/"+ nameListBean.getFirStructure() + "/" + nameListBean.getSecStructure());

        }else{
            // Three-cell layout: one surname sound, then the two given-name sounds, with proOne
            // and proTwo carrying the notes.
            spellOne.setText(nameListBean.getFirSurSound() + "");
            spellTwo.setText(nameListBean.getFirSound() + "");
            spellThree.setText(nameListBean.getSecSound() + "");
            fontOne.setText(shortfullName.substring(0, 1) + "");
            fontTwo.setText(shortfullName.substring(1, 2) + "");
            fontThree.setText(shortfullName.substring(2, 3) + "");

            proOne.setText(nameListBean.getFirPro() + "");
            proTwo.setText(nameListBean.getSecPro() + "");
            fontStyle.setText(nameListBean.getFirSurStruc() + "/" + nameListBean.getFirStructure() + "/" + nameListBean.getSecStructure());

            String firTwo=(nameListBean.getFirPoetry()+"");
            // Here the given characters sit at indexes 1 and 2, so the highlight looks for those
            // instead of 2 and 3.
            int k=firTwo.indexOf(nameListBean.getFullName().substring(1, 2));
            if (k<0){
                twoContent.setText(nameListBean.getFirPoetry()+"");
            }else{
                SpannableString spannableString = new SpannableString(firTwo);
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#ff0000"));
                spannableString.setSpan(foregroundColorSpan, k,
                        k+1,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                twoContent.setText(spannableString);
            }
            String secondTwo=(nameListBean.getSecPoetry()+"");
            int l=secondTwo.indexOf(nameListBean.getFullName().substring(2, 3));
            if (l<0){
                threeContent.setText(nameListBean.getSecPoetry());
            }else{
                SpannableString spannableString = new SpannableString(secondTwo);
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#ff0000"));
                spannableString.setSpan(foregroundColorSpan, l,
                        l+1,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                threeContent.setText(spannableString);
            }
        }

        avgScore.setText(nameListBean.getAvg() + "");
        // Stroke value, two spaces, then the mathematical value in parentheses; shareToWeChat
        // builds the same text again for the path.
        strokes.setText(nameListBean.getStrokes() + "  (" + nameListBean.getMathematical()+ ")");
        String nameWxgroup=nameListBean.getWxgroup();
        // Puts spaces between the first three characters of wxgroup, so ABC becomes A B C. A
        // shorter value throws on substring, and anything after the third character is dropped.
        wxgroup.setText(nameWxgroup.substring(0,1)+" "+nameWxgroup.substring(1,2)+" "+nameWxgroup.substring(2,3));
        hexagram.setText(nameListBean.getHexagram() + "  " + nameListBean.getKey_word());

         String firPoet = nameListBean.getFirPoet();
         String firTitle = nameListBean.getFirTitle();
        String secPoet = nameListBean.getSecPoet();
        String secTitle = nameListBean.getSecTitle();


        // When a poet is present and is not the literal text null, the attribution is a dash
        // followed by poet and title. Without a poet, only the title follows the dash, and the
        // line is cleared when the title is empty too.
        if (!TextUtils.isEmpty(firPoet)&&!firPoet.equals("null")){

            if (TextUtils.isEmpty(firPoet)&&TextUtils.isEmpty(firTitle)){
                twoPoetry.setText("");

            }else{
                twoPoetry.setText("——"+firPoet+firTitle);
            }

        }else{
            if (TextUtils.isEmpty(firTitle)){
                twoPoetry.setText("");

            }else{
                twoPoetry.setText("——"+firTitle);
            }
        }
        // The same attribution rule for the second poem.
        if (!TextUtils.isEmpty(secPoet)&&!secPoet.equals("null")){
            if (TextUtils.isEmpty(secPoet)&&TextUtils.isEmpty(secTitle)){
                threePoetry.setText("");
            }else{
                threePoetry.setText("——"+secPoet+secTitle);
            }

        }else{
            if (TextUtils.isEmpty(secTitle)){
                threePoetry.setText("");
            }else{
                threePoetry.setText("——"+secTitle);
            }

        }



        // The asset font is created on each initViews call. It is applied to the name characters,
        // the score views and both poem blocks, while the other text keeps its default face.
        Typeface typeface = Typeface.createFromAsset(AppclicationContextHelper.getApplicationContext().getAssets(), "xqjzt.ttf");
        fontOne.setTypeface(typeface);
        fontTwo.setTypeface(typeface);
        fontThree.setTypeface(typeface);
        fontFour.setTypeface(typeface);
        avgScore.setTypeface(typeface);
        scoreFen.setTypeface(typeface);

        twoContent.setTypeface(typeface);
        twoPoetry.setTypeface(typeface);
        threeContent.setTypeface(typeface);
        threePoetry.setTypeface(typeface);
    }




    protected boolean shouldShowLoading(){
        return false;
    }

    @Override
    protected void loadData() {
        // The delay gives the views filled in initViews time to lay out before line_name_info is
        // drawn into a bitmap.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                shareToWeChat();
            }
        }, 500);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        finish();
    }

    //微信小程序分享
    private void shareToWeChat() {
        Log.e("xqm",nameListBean.getSecSurSound());
        // Captures the whole name info block; the same bitmap is used for the cache file and for
        // the message thumbnail.
        Bitmap bmp = BitmapUtil.createBitmapByViewAll(line_name_info);
        // The child path still resolves inside the external cache directory, and each share
        // overwrites the same file.
        File file = new File(getApplicationContext().getExternalCacheDir(), "/sharnamed.png");
         BitmapUtil.mixCompress(bmp,file,80);
        FileUtil.fileToBitmap(getApplicationContext(), file);
        nameId=nameListBean.getId()+"";
        fullName=nameListBean.getFullName();
        avgText=nameListBean.getAvg()+"";
        // Unlike the other values, the birthday comes from saved preferences rather than from the
        // bean.
        birthDay= PrefHelper.getBirthDay(getApplicationContext());
        IWXAPI api = WXAPIFactory.createWXAPI(getApplicationContext(), "YOUR_WECHAT_APP_ID");
        // 初始化一个WXMiniProgramObject，填写xcx原始id
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = "http://www.qq.com"; // 兼容低版本的网页链接
        miniProgramObj.miniprogramType = 0;// 正式版:0，测试版:1，体验版:2
        miniProgramObj.userName = "YOUR_MINI_PROGRAM_ID";     // 小程序原始id
        // Query for the mini program page: id, name, score and birth first. Then come the stroke,
        // hexagram and structure text in the formats initViews uses for three-character names, the
        // raw wxgroup, the sounds and the pronunciation notes.
        miniProgramObj.path = "/pages/namecardshared/namecardshared?id=" + nameId + "&name=" + fullName + "&score=" + avgText + "&birth=" + birthDay + "&intotype=app" + "&namestroke=" + nameListBean.getStrokes() + "  (" + nameListBean.getMathematical()+ ")" + "&nameWxgroup=" + nameListBean.getWxgroup() + "&txt_hexagram=" + nameListBean.getHexagram() + "  " + nameListBean.getKey_word() + "&nametextstyle=" + nameListBean.getFirSurStruc() + "/" + nameListBean.getFirStructure() + "/" + nameListBean.getSecStructure()+ "&nameSpellOne="+nameListBean.getFirSurSound()+"&nameSpellTwo="+nameListBean.getFirSound()+"&nameSpellThree="+nameListBean.getSecSound()+"&nameSpellFour="+nameListBean.getSecSound()+ "&firpro=" + nameListBean.getFirPro() + "&secpro=" + nameListBean.getSecPro() ;
        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = "我起了一个名字，帮我看看怎么样？";                    // 小程序消息title
        msg.description = "小程序消息Desc";               // 小程序消息desc
        BitmapFactory.decodeResource(getResources(), R.drawable.ic_name_demoone, null);
        // A mini program's cover may take at most 128 KB.
        msg.thumbData = compressBitmap(bmp, 128 * 1024); // 小程序消息封面图片

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.message = msg;
        // WXSceneSession sends the card to a chat conversation chosen in WeChat.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        // The return value of sendReq is not checked here, and the screen does not wait for a
        // reply.
        api.sendReq(req);
    }

    /**
     * Tries a lossless PNG first. While the output is larger than maxsize, it re-encodes as JPEG
     * at quality 100, 90 and so on down to 20. The loop ends once options reaches 10, so the
     * attempt at 20 is returned even if it is still over maxsize. Example: with maxsize 131072, a
     * 300 KB PNG is tried as JPEG 100, then 90 if that is still too big, stopping at the first
     * output of at most 131072 bytes.
     */
    public static byte[] compressBitmap(Bitmap bitmap, int maxsize) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
        int options = 100;
        while (output.toByteArray().length > maxsize && options != 10) {
            // reset drops the previous attempt so that each encoding is measured on its own.
            output.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, output);
            options -= 10;
        }
        return output.toByteArray();
    }

    /**
     * Copies bm into a new RGB_565 bitmap of the same size, which has no alpha channel, and
     * returns it as a JPEG at quality 90. When setWhiteBackground is true, the source bitmap is
     * recycled, so the caller must not use bm afterwards. The copy is recycled before the bytes
     * are returned.
     */
    public static byte[] bitmapToJpegBytes(Bitmap bm, boolean setWhiteBackground) {
        int width = bm.getWidth();
        int height = bm.getHeight();
        Bitmap newBmp = Bitmap.createBitmap(width,
                height, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(newBmp);
        while (true) {
            canvas.drawBitmap(bm, new Rect(0, 0, width, height),
                    new Rect(0, 0, width, height), null);
            if (setWhiteBackground) {
                bm.recycle();
            }
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            int qualityRate = 90;
            newBmp.compress(Bitmap.CompressFormat.JPEG, qualityRate, baos);
            newBmp.recycle();
            byte[] in = baos.toByteArray();
            try {
                baos.close();
                return in;
            } catch (Exception e) {
                height = bm.getHeight();
                width = bm.getHeight();
            }
        }
    }



    @Override
    public ApiContracts.NameContracts.NameListPresenter getPresenter() {
        // Each call builds a new NameListPresenterImpl; this class does not keep a reference to
        // it.
        return createPresenter();
    }

    public ApiContracts.NameContracts.NameListPresenter createPresenter() {
        return new NameListPresenterImpl();
    }
    @Override
    public void showNameListItems(NameListEntity data) {

    }

    @Override
    public void showNameListResult(String response) {
        // When the device is offline, a fixed network-failure toast is shown in place of the
        // response text.
        if (!SystemFacade.isOnInternet(NameShareDetailActivity.this)) {
            showToast((CharSequence) "网络连接失败,请确认网络状态!");
        } else {
            showToast((CharSequence) response);
        }

    }

    @Override
    public void showNameListError(String error) {

    }

    @Override
    public void showNameListStatus(String response) {

    }

    @Override
    public void showNameListDetail(NameDetailEntity data) {

    }

}
