/*
 * Binds a list of name records to ViewPager pages, one inflated page per record, filling
 * pronunciation, character, score, stroke, grouping, hexagram and poem-line fields.
 * instantiateItem builds each page from nameList, applies the asset font, highlights a given-name
 * character inside each poem line, and wires two click paths: the info block opens
 * NameDetailActivity and the like button forwards its position to an OnLikeListener.
 * notifyDataSetChanged and getItemPosition share lastCount so that a refresh makes the pager
 * rebuild every existing page. Call setLikeListener before a like button can be tapped.
 */
package com.android.knowme.ui.uimodules.find.nameunbind.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.android.knowme.R;
import com.android.knowme.data.entity.name.NameListEntity;
import com.android.knowme.ui.uimodules.find.namechild.ui.NameDetailActivity;
import com.android.knowme.utils.PrefHelper;
import com.android.utils.context.AppclicationContextHelper;

import java.util.ArrayList;
import java.util.List;

public class NameUnViewPagerAdapter extends PagerAdapter {
    private Context context;// 上下文
    private List<NameListEntity.NameListBean> nameList;// 源数据
    /**
     * Set to true only by setTargetPosition; the default position of 10000 stays until then.
     */
    private boolean hasTargetPosition = false;
    private int targetPosition = 10000;
    /**
     * Number of pending getItemPosition calls that should still answer POSITION_NONE after the
     * latest refresh.
     */
    int lastCount = 0;

    /**
     * Time of the last accepted info-block click, shared by every page of this adapter.
     */
    protected long lastClickTime;

    /**
     * Minimum gap in milliseconds between two accepted info-block clicks.
     */
    protected static final long clickInterval = 800;
    public NameUnViewPagerAdapter() {
    }
    /**
     * Keeps the caller's list by reference, so later edits to that list show up after
     * notifyDataSetChanged.
     */
    public NameUnViewPagerAdapter(List<NameListEntity.NameListBean> nameList, Context context) {
        this.context = context;
        this.nameList = nameList;
    }

    // 总格数
    @Override
    public int getCount() {
        // Reads nameList directly, so it needs a non-null list, unlike getNameList.
        return nameList.size();
    }

    /**
     * Hands back a new empty list when none is set; adding to that list does not reach the
     * adapter.
     */
    public List<NameListEntity.NameListBean> getNameList() {
        if (nameList == null) {
            return new ArrayList<NameListEntity.NameListBean>();
        }
        return nameList;
    }

    public void setNameList(List<NameListEntity.NameListBean> nameList) {
        this.nameList = nameList;
    }

    /**
     * Both like views are reassigned on each instantiateItem, so these fields point at the views
     * of the page built most recently.
     */
    private TextView likeHideText;

    private ImageView likeButton;

    private OnLikeListener likeListener;

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity check holds because instantiateItem returns the inflated page view itself as
        // the page key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // Inflates with no parent and then adds the view to the pager by hand; the same view is
        // returned as the key that destroyItem later removes.
        View view = View.inflate(context, R.layout.view_pager_namelibrary, null);
        container.addView(view);

        // The demo image is shown only when the stored tag equals "0"; any other value hides it.
        String status = PrefHelper.getBuyNameTag(AppclicationContextHelper.getApplicationContext());

        ImageView mImgDemo = (ImageView) view.findViewById(R.id.img_demo);

        if (status.equals("0")) {
            mImgDemo.setVisibility(View.VISIBLE);
        } else {
            mImgDemo.setVisibility(View.GONE);
        }

        LinearLayout mLineNameInfo = view.findViewById(R.id.line_name_info);
        // Reads the record at click time through the captured position, so it uses whatever sits
        // at that index in nameList when tapped.
        mLineNameInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AppclicationContextHelper.getApplicationContext(), NameDetailActivity.class);
                intent.putExtra("nametype", "demo");
                intent.putExtra("nameid", "" + nameList.get(position).getId());
                intent.putExtra("name", nameList.get(position).getFullName());
                intent.putExtra("namescore", "" + nameList.get(position).getAvg());
                // The flag lets the start succeed when the adapter's context is not an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                // The intent is built on every tap but started only past the gap; taps at 1000 ms
                // and 1500 ms are 500 apart, which is not over 800, so the second is dropped.
                long currentTime = System.currentTimeMillis();
                if (currentTime - lastClickTime > clickInterval) {
                    lastClickTime = currentTime;

                    context.startActivity(intent);
                }
            }
        });

        // The typeface is created from the assets on each page build and applied to the character,
        // score and poem views at the end of this method.
        Typeface fontMusic = Typeface.createFromAsset(AppclicationContextHelper.getApplicationContext().getAssets(), "xqjzt.ttf");
        TextView mTxtSpellOne = (TextView) view.findViewById(R.id.txt_spell_one);
        TextView mTxtSpellTwo = (TextView) view.findViewById(R.id.txt_spell_two);
        TextView mTxtSpellThree = (TextView) view.findViewById(R.id.txt_spell_three);
        TextView mTxtSpellFour = (TextView) view.findViewById(R.id.txt_spell_four);

        TextView mTxtFontOne = (TextView) view.findViewById(R.id.txt_font_one);
        TextView mTxtFontTwo = (TextView) view.findViewById(R.id.txt_font_two);
        TextView mTxtFontThree = (TextView) view.findViewById(R.id.txt_font_three);
        TextView mTxtFontFour = (TextView) view.findViewById(R.id.txt_font_four);

        TextView mTxtProOne = (TextView) view.findViewById(R.id.txt_pro_one);
        TextView mTxtProTwo = (TextView) view.findViewById(R.id.txt_pro_two);
        TextView mTxtProThree = (TextView) view.findViewById(R.id.txt_pro_three);

        TextView mTxtStrokes = (TextView) view.findViewById(R.id.txt_strokes);
        TextView mTxtWxgroup = (TextView) view.findViewById(R.id.txt_wxgroup);
        TextView mTxtFontStyle = (TextView) view.findViewById(R.id.txt_font_style);
        TextView mTxtHexagram = (TextView) view.findViewById(R.id.txt_hexagram);

        TextView mTxtAvg = (TextView) view.findViewById(R.id.textView38);
        TextView mTxtNameScore = (TextView) view.findViewById(R.id.txt_name_score_fen);

        TextView mTxtTwoContent = (TextView) view.findViewById(R.id.txt_two_content);
        TextView mTxtTwoPoetry = (TextView) view.findViewById(R.id.txt_two_poetry);
        TextView mTxtThreeContent = (TextView) view.findViewById(R.id.txt_three_content);
        TextView mTxtThreePoetry = (TextView) view.findViewById(R.id.txt_three_contentpoetry);

        likeButton = (ImageView) view.findViewById(R.id.img_like);
        likeHideText = (TextView) view.findViewById(R.id.txt_like_hide);

        // fullName must have at least three characters, because both branches read substring(2,
        // 3).
        NameListEntity.NameListBean nameListBean = nameList.get(position);
        String fullName = nameListBean.getFullName();

        // Four or more characters: the first two go to the surname columns and characters at
        // indexes 2 and 3 are the given-name characters used for highlighting.
        if (fullName.length() > 3) {
            RelativeLayout relSpellFour = (RelativeLayout) view.findViewById(R.id.rl_spell_four);
            RelativeLayout relFontFour = (RelativeLayout) view.findViewById(R.id.rl_font_four);
            RelativeLayout relFour = (RelativeLayout) view.findViewById(R.id.rl_four);

            String mTxtTwoPoetryStr = "" + nameListBean.getFirPoetry();
            // Searches the first poem line for the character at index 2; for a name "ABCD" it
            // looks for "C" and uses its first match.
            int mTxtTwoPoetryStrInterceptStartIndex = mTxtTwoPoetryStr.indexOf(nameListBean.getFullName().substring(2, 3));
            if (mTxtTwoPoetryStrInterceptStartIndex < 0) {
                mTxtTwoContent.setText("" + nameListBean.getFirPoetry());
            } else {
                SpannableString mSpannableStrTwo = new SpannableString(mTxtTwoPoetryStr);
                // Colors exactly one character red, from the match index to index plus one; with
                // no match the line is shown plain.
                mSpannableStrTwo.setSpan(new ForegroundColorSpan(Color.parseColor("#ff0000")), mTxtTwoPoetryStrInterceptStartIndex, mTxtTwoPoetryStrInterceptStartIndex + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);//需要处理高亮的文字
                mTxtTwoContent.setText(mSpannableStrTwo);
            }

            String mTxtThreePoetryStr = "" + nameListBean.getSecPoetry();
            // Same lookup for the second poem line, using the character at index 3.
            int mTxtThreePoetryStrInterceptStartIndex = mTxtThreePoetryStr.indexOf(nameListBean.getFullName().substring(3, 4));
            if (mTxtThreePoetryStrInterceptStartIndex < 0) {
                mTxtThreeContent.setText(nameListBean.getSecPoetry());
            } else {
                SpannableString mSpannableStrThree = new SpannableString(mTxtThreePoetryStr);
                mSpannableStrThree.setSpan(new ForegroundColorSpan(Color.parseColor("#ff0000")), mTxtThreePoetryStrInterceptStartIndex, mTxtThreePoetryStrInterceptStartIndex + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);//需要处理高亮的文字
                mTxtThreeContent.setText(mSpannableStrThree);
            }

            // The fourth columns are shown and the first pro view is hidden, so the two pro values
            // move to the second and third slots.
            relSpellFour.setVisibility(View.VISIBLE);
            relFontFour.setVisibility(View.VISIBLE);
            relFour.setVisibility(View.VISIBLE);
            mTxtProOne.setVisibility(View.GONE);

            mTxtSpellOne.setText("" + nameListBean.getFirSurSound());
            mTxtSpellTwo.setText("" + nameListBean.getSecSurSound());
            mTxtSpellThree.setText("" + nameListBean.getFirSound());
            mTxtSpellFour.setText("" + nameListBean.getSecSound());
            mTxtFontOne.setText("" + fullName.substring(0, 1));
            mTxtFontTwo.setText("" + fullName.substring(1, 2));
            mTxtFontThree.setText("" + fullName.substring(2, 3));
            mTxtFontFour.setText("" + fullName.substring(3, 4));
            mTxtProTwo.setText("" + nameListBean.getFirPro());
            mTxtProThree.setText("" + nameListBean.getSecPro());
            mTxtFontStyle.setText(nameListBean.getFirSurStruc() + "/" + nameListBean.getFirSurStruc() + "/" + nameListBean.getFirStructure() + "/" + nameListBean.getSecStructure());
        } else {
            mTxtSpellOne.setText("" + nameListBean.getFirSurSound());
            mTxtSpellTwo.setText("" + nameListBean.getFirSound());
            mTxtSpellThree.setText("" + nameListBean.getSecSound());

            mTxtFontOne.setText("" + fullName.substring(0, 1));
            mTxtFontTwo.setText("" + fullName.substring(1, 2));
            mTxtFontThree.setText("" + fullName.substring(2, 3));

            mTxtProOne.setText("" + nameListBean.getFirPro());
            mTxtProTwo.setText("" + nameListBean.getSecPro());

            mTxtFontStyle.setText(nameListBean.getFirSurStruc() + "/" + nameListBean.getFirStructure() + "/" + nameListBean.getSecStructure());

            String mTxtTwoPoetryStr = "" + nameListBean.getFirPoetry();
            // For a name "ABC" the first poem line is searched for "B" and the second, below, for
            // "C".
            int mTxtTwoPoetryStrInterceptStartIndex = mTxtTwoPoetryStr.indexOf(nameListBean.getFullName().substring(1, 2));
            if (mTxtTwoPoetryStrInterceptStartIndex < 0) {
                mTxtTwoContent.setText("" + nameListBean.getFirPoetry());
            } else {
                SpannableString mSpannableStrTwo = new SpannableString(mTxtTwoPoetryStr);
                mSpannableStrTwo.setSpan(new ForegroundColorSpan(Color.parseColor("#ff0000")), mTxtTwoPoetryStrInterceptStartIndex, mTxtTwoPoetryStrInterceptStartIndex + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);//需要处理高亮的文字
                mTxtTwoContent.setText(mSpannableStrTwo);
            }

            String mTxtThreePoetryStr = "" + nameListBean.getSecPoetry();
            int mTxtThreePoetryStrInterceptStartIndex = mTxtThreePoetryStr.indexOf(nameListBean.getFullName().substring(2, 3));
            if (mTxtThreePoetryStrInterceptStartIndex < 0) {
                mTxtThreeContent.setText(nameListBean.getSecPoetry());
            } else {
                SpannableString mSpannableStrThree = new SpannableString(mTxtThreePoetryStr);
                mSpannableStrThree.setSpan(new ForegroundColorSpan(Color.parseColor("#ff0000")), mTxtThreePoetryStrInterceptStartIndex, mTxtThreePoetryStrInterceptStartIndex + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);//需要处理高亮的文字
                mTxtThreeContent.setText(mSpannableStrThree);
            }
        }

        mTxtAvg.setText("" + nameListBean.getAvg());
        // Strokes are followed by two spaces and the mathematical value in parentheses.
        mTxtStrokes.setText(nameListBean.getStrokes() + "  (" + nameListBean.getMathematical() + ")");

        String mWXKey = nameListBean.getWxgroup();
        // Spreads the first three characters of wxgroup with single spaces, so "XYZ" becomes "X Y
        // Z"; wxgroup needs at least three characters.
        mTxtWxgroup.setText(mWXKey.substring(0, 1) + " " + mWXKey.substring(1, 2) + " " + mWXKey.substring(2, 3));

        // Hexagram and key word are joined by two spaces.
        mTxtHexagram.setText(nameListBean.getHexagram() + "  " + nameListBean.getKey_word());

        String mFirPoet = nameListBean.getFirPoet();
        String mFirTitle = nameListBean.getFirTitle();
        String mSecPoet = nameListBean.getSecPoet();
        String mSecTitle = nameListBean.getSecTitle();

        // A poet counts as present only when non-empty and not the literal text "null"; then the
        // caption is a dash followed by poet and title, otherwise just the title, or empty text
        // when the title is empty too.
        if (!TextUtils.isEmpty(mFirPoet) && !mFirPoet.equals("null")) {
            if (TextUtils.isEmpty(mFirPoet) && TextUtils.isEmpty(mFirTitle)) {
                mTxtTwoPoetry.setText("");
            } else {
                mTxtTwoPoetry.setText("——" + mFirPoet + mFirTitle);
            }
        } else {
            if (TextUtils.isEmpty(mFirTitle)) {
                mTxtTwoPoetry.setText("");
            } else {
                mTxtTwoPoetry.setText("——" + mFirTitle);
            }
        }

        // Same caption rule for the second poem line, using the second poet and title.
        if (!TextUtils.isEmpty(mSecPoet) && !mSecPoet.equals("null")) {
            if (TextUtils.isEmpty(mSecPoet) && TextUtils.isEmpty(mSecTitle)) {
                mTxtThreePoetry.setText("");
            } else {
                mTxtThreePoetry.setText("——" + mSecPoet + mSecTitle);
            }
        } else {
            if (TextUtils.isEmpty(mSecTitle)) {
                mTxtThreePoetry.setText("");
            } else {
                mTxtThreePoetry.setText("——" + mSecTitle);
            }
        }

        // Each page gets its own listener holding that page's position, so a tap reports the right
        // index.
        LikeClickListener likeClickListener = new LikeClickListener(position);
        likeButton.setOnClickListener(likeClickListener);

        // Only state "1" switches to the filled heart and hides the hidden-text view; other states
        // keep whatever the layout defines.
        if (nameListBean.getState().equals("1")) {
            likeButton.setBackgroundResource(R.drawable.ic_like_heart);
            likeHideText.setVisibility(View.GONE);
        }

        mTxtFontOne.setTypeface(fontMusic);
        mTxtFontTwo.setTypeface(fontMusic);
        mTxtFontThree.setTypeface(fontMusic);
        mTxtFontFour.setTypeface(fontMusic);
        mTxtAvg.setTypeface(fontMusic);
        mTxtNameScore.setTypeface(fontMusic);
        mTxtTwoContent.setTypeface(fontMusic);
        mTxtTwoPoetry.setTypeface(fontMusic);
        mTxtThreeContent.setTypeface(fontMusic);
        mTxtThreePoetry.setTypeface(fontMusic);

        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the page view that instantiateItem returned as its key.
        container.removeView((View) object);
    }

    @Override
    public void notifyDataSetChanged() {
        // Records the current page count before refreshing, so the next that-many getItemPosition
        // calls force a rebuild.
        lastCount = getCount();
        super.notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        // With 5 records, the first 5 calls after a refresh return POSITION_NONE, so the pager
        // destroys and recreates those pages with fresh data; later calls fall back to the default
        // answer.
        if (lastCount > 0) {
            lastCount--;
            return POSITION_NONE;
        }

        return super.getItemPosition(object);
    }

    /**
     * Receives the page position whose like button was tapped.
     */
    public interface OnLikeListener {
        void onLike(int position);
    }

    public void setLikeListener(OnLikeListener likeListener) {
        this.likeListener = likeListener;
    }

    /**
     * Carries the position of the page it was attached to.
     */
    private class LikeClickListener implements View.OnClickListener {
        private int position;

        public LikeClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            // Only the like button's id is handled; a listener must already be set, or the call on
            // likeListener fails.
            switch (view.getId()) {
                case R.id.img_like:
                    likeListener.onLike(position);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Stores the target and triggers a full refresh, so every existing page is rebuilt.
     */
    public void setTargetPosition(int targetPosition) {
        hasTargetPosition = true;
        this.targetPosition = targetPosition;
        notifyDataSetChanged();
    }
}
