/*
 * Builds one ViewPager page per NameListBean, filling in the pinyin, characters, five-element
 * values, structure, strokes, score, hexagram and two poem lines, with separate layouts for
 * four-character and three-character full names. Each page's heart icon reports its own position
 * to an outside LikeListener. Tapping the info block opens NameShareCardActivity with that page's
 * bean. notifyDataSetChanged records the item count so the following getItemPosition calls answer
 * POSITION_NONE, which makes the pager discard and re-inflate its live pages and re-read each
 * bean's like state.
 */
package com.android.knowme.ui.uimodules.find.namechild.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.PagerAdapter;

import com.android.knowme.R;
import com.android.knowme.data.entity.name.NameListEntity;
import com.android.knowme.ui.uimodules.find.namechild.share.NameShareCardActivity;
import com.android.knowme.utils.PrefHelper;
import com.android.knowme.utils.ShareUtil;
import com.android.utils.context.AppclicationContextHelper;
import com.android.utils.file.BitmapUtil;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class NameViewPagerAdapter extends PagerAdapter  {

    /**
     * Stored by reference and may be null after the no-arg constructor or setNameList(null); only
     * getNameList guards against null, while getCount and instantiateItem dereference it directly.
     */
    private List<NameListEntity.NameListBean> nameList;
    private Context context;
    private boolean pendingRefresh=false;
    /**
     * 最后一次点击的时间
     */
    protected long lastClickTime;
    protected static final long CLICK_DELAY = 800;
    private LikeListener likeListener;
    /**
     * Holds the heart view from the most recently inflated page only, because every
     * instantiateItem call overwrites this field and likeHideText.
     */
    private int likePosition=10000;
    private ImageView likeImage;
    private TextView likeHideText;
    public NameViewPagerAdapter(){

    }

    /**
     * Keeps the caller's list itself rather than a copy, so changes the caller makes to it appear
     * after the next notifyDataSetChanged.
     */
    public NameViewPagerAdapter(List<NameListEntity.NameListBean> temple, Context context) {
        this.context = context;
        this.nameList=temple;
    }

    @Override
    public int getCount() {
        // Throws NullPointerException if no list has been supplied.
        return nameList.size();
    }

    /**
     * A null list yields a fresh empty list, so anything added to that result never reaches the
     * adapter.
     */
    public List<NameListEntity.NameListBean> getNameList() {
        if(nameList==null){
            return new ArrayList<>();
        }
        return nameList;
    }

    public void setNameList(List<NameListEntity.NameListBean> nameList) {
        this.nameList = nameList;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // Inflated without a parent and then attached by hand; the returned root view is the key
        // object that isViewFromObject and destroyItem work with.
        View view = View.inflate(context, R.layout.view_pager_namelibrary, null);
        container.addView(view);
        // The value must be non-null, because equals is called on it.
        String tag=PrefHelper.getBuyNameTag(AppclicationContextHelper.getApplicationContext());
        final ImageView demo = view.findViewById(R.id.img_demo);
        if (tag.equals("0")){
            demo.setVisibility(View.GONE);
        }else {
            demo.setVisibility(View.GONE);
        }
        // position is supplied by the pager and lies in 0..getCount()-1.
        final NameListEntity.NameListBean nameBean=nameList.get(position);

        LinearLayout linear_name_info=view.findViewById(R.id.line_name_info);
        linear_name_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //分享链接要跳转界面Activity
                Intent intent = new Intent(AppclicationContextHelper.getApplicationContext(), NameShareCardActivity.class);
                // putExtra with an object compiles only if NameListBean is Serializable or
                // Parcelable; the receiving activity reads it back under the key "person1".
                intent.putExtra("person1", nameBean);
                // The adapter holds the application context, which needs a new task to start one.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });
        //设置字体
        Typeface typeFace = Typeface.createFromAsset(AppclicationContextHelper.getApplicationContext().getAssets(), "xqjzt.ttf");
        //  拼音
        TextView txt_spell_one = (TextView) view.findViewById(R.id.txt_spell_one);
        TextView txt_spell_two = (TextView) view.findViewById(R.id.txt_spell_two);
        TextView txt_spell_three = (TextView) view.findViewById(R.id.txt_spell_three);
        TextView txt_spell_four = (TextView) view.findViewById(R.id.txt_spell_four);
        //字体
        TextView txt_font_one = (TextView) view.findViewById(R.id.txt_font_one);
        TextView txt_font_two = (TextView) view.findViewById(R.id.txt_font_two);
        TextView txt_font_three = (TextView) view.findViewById(R.id.txt_font_three);
        TextView txt_font_four = (TextView) view.findViewById(R.id.txt_font_four);

        TextView txt_pro_one= (TextView) view.findViewById(R.id.txt_pro_one);
        TextView txt_pro_two= (TextView) view.findViewById(R.id.txt_pro_two);
        TextView txt_pro_three= (TextView) view.findViewById(R.id.txt_pro_three);

        //笔画
        TextView txt_strokes = (TextView) view.findViewById(R.id.txt_strokes);
        //五行
        TextView txt_wxgroup = (TextView) view.findViewById(R.id.txt_wxgroup);
        //阴阳结构
        TextView txt_font_style= (TextView) view.findViewById(R.id.txt_font_style);
        //易经卦象
        TextView txt_hexagram= (TextView) view.findViewById(R.id.txt_hexagram);
        //  评分
        TextView txt_name_score_avg = (TextView) view.findViewById(R.id.textView38);
        // textView38 receives the average score, and this view receives the same typeface further
        // down.
        TextView txt_name_score_fen = (TextView) view.findViewById(R.id.txt_name_score_fen);

        TextView txt_two_content = (TextView) view.findViewById(R.id.txt_two_content);
        TextView txt_two_contentpoetry = (TextView) view.findViewById(R.id.txt_two_poetry);
        TextView txt_three_content = (TextView) view.findViewById(R.id.txt_three_content);
        TextView txt_three_contentpoetry = (TextView) view.findViewById(R.id.txt_three_contentpoetry);
        likeImage=(ImageView)view.findViewById(R.id.img_like);
        likeHideText=(TextView)view.findViewById(R.id.txt_like_hide);

        // fullName must be non-null and at least three characters long, because both branches take
        // substring(2,3).
        String fullName=nameBean.getFullName();

        //姓名判断
        if (fullName.length()>3){
            // Four-character branch: indices 0 and 1 are treated as the surname, with two surname
            // sounds, and the given name is at indices 2 and 3. For "ABCD", C is highlighted in
            // the first poem and D in the second.
            RelativeLayout rl_spell_four= (RelativeLayout) view.findViewById(R.id.rl_spell_four);
            RelativeLayout rl_font_four = (RelativeLayout) view.findViewById(R.id.rl_font_four);
            RelativeLayout rl_four = (RelativeLayout) view.findViewById(R.id.rl_four);

            //二拼
            String firPoetry = nameBean.getFirPoetry();
            // Appending "" turns a null poem into the text "null", so indexOf below cannot throw.
            firPoetry = firPoetry + "";
            // Finds the first occurrence of the given name's first character. For poem "xyCz" the
            // index is 2, and the red span then covers [2,3), exactly one char.
            int firIndex = firPoetry.indexOf(nameBean.getFullName().substring(2,3));
            if (firIndex < 0) {
                txt_two_content.setText(nameBean.getFirPoetry() + "");
            } else {

                SpannableString ss = new SpannableString(firPoetry);
                ss.setSpan(new ForegroundColorSpan(Color.parseColor("#ff0000")), firIndex, firIndex + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                txt_two_content.setText(ss);
            }
            //三拼
            String secPoetry = nameBean.getSecPoetry();
            secPoetry = secPoetry + "";
            // Same search in the second poem, using the name's fourth character.
            int secIndex = secPoetry.indexOf(nameBean.getFullName().substring(3,4));
            if (secIndex < 0) {
                txt_three_content.setText(nameBean.getSecPoetry());
            } else {

                SpannableString ss = new SpannableString(secPoetry);
                ss.setSpan(new ForegroundColorSpan(Color.parseColor("#ff0000")), secIndex, secIndex + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                txt_three_content.setText(ss);
            }
            // The fourth spell, font and row cells are shown only here. txt_pro_one is hidden, and
            // the two five-element values go to txt_pro_two and txt_pro_three.
            rl_spell_four.setVisibility(View.VISIBLE);
            rl_font_four.setVisibility(View.VISIBLE);
            rl_four.setVisibility(View.VISIBLE);
            txt_pro_one.setVisibility(View.GONE);
            //拼音
            txt_spell_one.setText(nameBean.getFirSurSound()+"");
            txt_spell_two.setText(nameBean.getSecSurSound()+"");
            txt_spell_three.setText(nameBean.getFirSound()+"");
            txt_spell_four.setText(nameBean.getSecSound()+"");
            //姓名
            txt_font_one.setText(fullName.substring(0, 1)+"");
            txt_font_two.setText(fullName.substring(1, 2)+"");
            txt_font_three.setText(fullName.substring(2, 3)+"");
            txt_font_four.setText(fullName.substring(3, 4)+"");
            //五行
            txt_pro_two.setText(nameBean.getFirPro()+"");
            txt_pro_three.setText(nameBean.getSecPro()+"");
            //阴阳笔画
            txt_font_style.setText(nameBean.getFirSurStruc()+"/"+nameBean.getFirSurStruc()+"/"+nameBean.getFirStructure()+"/"+nameBean.getSecStructure());

        }else {
            //拼音
            txt_spell_one.setText(nameBean.getFirSurSound()+"");
            // Three-character branch: a one-character surname at index 0, with the given name at
            // indices 1 and 2. The fourth-column views keep their layout defaults.
            txt_spell_two.setText(nameBean.getFirSound()+"");
            txt_spell_three.setText(nameBean.getSecSound()+"");
            //姓名
            txt_font_one.setText(fullName.substring(0, 1)+"");
            txt_font_two.setText(fullName.substring(1, 2)+"");
            txt_font_three.setText(fullName.substring(2, 3)+"");
            //五行
            txt_pro_one.setText(nameBean.getFirPro()+"");
            txt_pro_two.setText(nameBean.getSecPro()+"");
            //阴阳笔画
            txt_font_style.setText(nameBean.getFirSurStruc()+"/"+nameBean.getFirStructure()+"/"+nameBean.getSecStructure());
            //二拼
            String firPoetry = nameBean.getFirPoetry();
            firPoetry = firPoetry + "";
            int firIndex = firPoetry.indexOf(nameBean.getFullName().substring(1,2));
            if (firIndex < 0) {
                txt_two_content.setText(nameBean.getFirPoetry() + "");
            } else {

                SpannableString ss = new SpannableString(firPoetry);
                ss.setSpan(new ForegroundColorSpan(Color.parseColor("#ff0000")), firIndex, firIndex + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                txt_two_content.setText(ss);
            }
            //三拼
            String secPoetry = nameBean.getSecPoetry();
            secPoetry = secPoetry + "";
            int secIndex = secPoetry.indexOf(nameBean.getFullName().substring(2,3));
            if (secIndex < 0) {
                txt_three_content.setText(nameBean.getSecPoetry());
            } else {

                SpannableString ss = new SpannableString(secPoetry);
                ss.setSpan(new ForegroundColorSpan(Color.parseColor("#ff0000")), secIndex, secIndex + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                txt_three_content.setText(ss);
            }

        }

        //评分
        txt_name_score_avg.setText(nameBean.getAvg()+"");//总评分
        //笔画
        txt_strokes.setText(nameBean.getStrokes()+"  ("+nameBean.getMathematical()+")");
        //五行
        String wxgroup=nameBean.getWxgroup();
        // wxgroup must be non-null with at least three chars; its first three are spaced out, so
        // "ABC" shows as "A B C".
        txt_wxgroup.setText(wxgroup.substring(0,1)+" "+wxgroup.substring(1,2)+" "+wxgroup.substring(2,3));
        //易经卦象
        txt_hexagram.setText(nameBean.getHexagram()+"  "+nameBean.getKey_word());

        //诗经美言
        String firPoet=nameBean.getFirPoet();
        String firTitle=nameBean.getFirTitle();
        String secPoet=nameBean.getSecPoet();
        String secTitle=nameBean.getSecTitle();
        // A poet counts as missing when it is empty or the literal string "null", as produced by
        // string concatenation of null upstream. Poet "P" with title "T" gives "——PT". With no
        // poet, only "——T" is shown, or an empty string if the title is also empty.
        if (!TextUtils.isEmpty(firPoet) && !firPoet.equals("null")){
            if (TextUtils.isEmpty(firPoet) && TextUtils.isEmpty(firTitle)){
                txt_two_contentpoetry.setText("");
            }else {
                txt_two_contentpoetry.setText("——"+firPoet+firTitle);
            }
        }else {
            if (TextUtils.isEmpty(firTitle)){
                txt_two_contentpoetry.setText("");
            }else {
                txt_two_contentpoetry.setText("——"+firTitle);
            }
        }
        // Same poet and title rules for the second poem line.
        if (!TextUtils.isEmpty(secPoet) && !secPoet.equals("null")){
            if (TextUtils.isEmpty(secPoet) && TextUtils.isEmpty(secTitle)){
                txt_three_contentpoetry.setText("");
            }else {
                txt_three_contentpoetry.setText("——"+secPoet+secTitle);
            }
        }else {
            if (TextUtils.isEmpty(secTitle)){
                txt_three_contentpoetry.setText("");
            }else {
                txt_three_contentpoetry.setText("——"+secTitle);
            }
        }
        //点赞
        LikeClickListener likeClickListener = new LikeClickListener(position);
        likeImage.setOnClickListener(likeClickListener);
        String state=nameBean.getState();
        // state must be non-null. Only "1" switches to the filled heart and hides the extra text;
        // other values keep the layout's defaults, and since each page is freshly inflated no
        // earlier state carries over.
        if (state.equals("1")){
            likeImage.setBackgroundResource(R.drawable.ic_like_heart);
            likeHideText.setVisibility(View.GONE);
        }
        //设置字体
        txt_font_one.setTypeface(typeFace);
        txt_font_two.setTypeface(typeFace);
        txt_font_three.setTypeface(typeFace);
        txt_font_four.setTypeface(typeFace);
        txt_name_score_avg.setTypeface(typeFace);
        txt_name_score_fen.setTypeface(typeFace);
        txt_two_content.setTypeface(typeFace);
        txt_two_contentpoetry.setTypeface(typeFace);
        txt_three_content.setTypeface(typeFace);
        txt_three_contentpoetry.setTypeface(typeFace);

        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Pages are keyed by their own root view, the object returned from instantiateItem.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Detaches the page the pager no longer keeps; it will be re-inflated if it is needed
        // again.
        container.removeView((View) object);
    }


    /**
     * Number of upcoming getItemPosition calls that should still answer POSITION_NONE.
     */
    int cachedCount=0;

    @Override
    public void notifyDataSetChanged() {
        // Example: with 5 items, the next 5 getItemPosition calls return POSITION_NONE, so the
        // pager re-creates every live page. Any count left over after it has asked about its live
        // pages carries into later calls, because the counter only drops when it is asked.
        cachedCount=getCount();
        super.notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        if(cachedCount>0) {
            cachedCount--;
            return POSITION_NONE;
        }
        // The default PagerAdapter answer is POSITION_UNCHANGED, which lets the pager keep the
        // existing page.
        return super.getItemPosition(object);
    }

    public void setLikeListener(LikeListener likeListener) {
        this.likeListener = likeListener;
    }

    /**
     * Triggers notifyDataSetChanged, so live pages are rebuilt and re-read getState from their
     * beans.
     */
    public void setLikePosition(int likePosition) {
        this.pendingRefresh=true;
        this.likePosition = likePosition;
        notifyDataSetChanged();
    }

    /**
     * Callback that receives the page index whose heart was tapped; the adapter itself does not
     * change any bean.
     */
    public interface LikeListener {
        void onLike(int position);
    }
    /**
     * 点赞按钮的点击listener对象
     */
    private class LikeClickListener implements View.OnClickListener {
        private int position;

        public LikeClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.img_like) {
                // likeListener must have been set through setLikeListener before any tap,
                // otherwise this throws NullPointerException.
                likeListener.onLike(position);
            }
        }
    }

    /**
     * Captures the given view as a bitmap and shows it as the background of a full-screen popup.
     * Two seconds later it captures the popup's share_content area, saves it as Base64 PNG under
     * key "img" in the "img" preferences, and hands that bitmap to ShareUtil.shareToWeiXinCircle.
     */
    private void showSharePopup(View view){
        Bitmap bitmap = BitmapUtil.createBitmapByViewAll(view);
        View popupView = View.inflate(context, R.layout.popup_item_share_name_pre, null);
        ImageView pray_share_bg = popupView.findViewById(R.id.pray_share_bg);
        pray_share_bg.setBackground(new BitmapDrawable(bitmap));
        final ConstraintLayout shareContent=popupView.findViewById(R.id.share_content);
        final PopupWindow popupWindow = new PopupWindow(popupView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setOutsideTouchable(true);
        // Casting context means this throws ClassCastException unless the adapter was built with
        // an Activity.
        popupWindow.showAsDropDown(((Activity) context).getWindow().getDecorView(), 80, -1, -1);
        // Tapping the share content dismisses the popup; the delayed capture below still runs.
        shareContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        // A no-arg Handler binds to the calling thread's Looper, so this must run on a Looper
        // thread such as the UI thread. The 2000 ms delay lets the popup lay out before
        // share_content is drawn.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap=BitmapUtil.createBitmapByView(shareContent);
                // 图片转base64
                ByteArrayOutputStream baos = null;
                baos = new ByteArrayOutputStream();
                // PNG is lossless, so the quality value 80 has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 80, baos);
                byte[] bytes = baos.toByteArray();
                // Base64.DEFAULT inserts line breaks into the encoded text, and the stored string
                // keeps them.
                String base64 = new String(Base64.encodeToString(bytes, Base64.DEFAULT));

                SharedPreferences.Editor editor =context.getSharedPreferences("img", 0).edit();
                editor.putString("img", base64);

                // commit writes synchronously on this thread, so the value is on disk before the
                // share begins.
                editor.commit();
                try {
                    baos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }


                // Every callback is empty, so the outcome of the share, including errors or
                // cancellation, is not acted on here.
                ShareUtil.shareToWeiXinCircle(context, bitmap, new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {

                    }
                }, "");
            }
        }, 2000);
    }



}
