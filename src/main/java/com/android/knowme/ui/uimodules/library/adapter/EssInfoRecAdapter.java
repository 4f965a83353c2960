/*
 * Shows one EssInfo as a short, fixed list of cards in a RecyclerView, all inflated from one item
 * layout into Holder. getItemCount returns 5 only when the ruling's advantage and advantage key
 * are both non-empty, and 4 otherwise. onBindViewHolder then picks each card by position: 0 is the
 * ruling star with a link to SourceActivity, 1 the pattern list, 2 the representative figure with
 * an image, and 3 the analysis text. Any later position gets the advantage card under the same
 * test. Nothing is cached, so every bind and click reads essInfo again.
 */
package com.android.knowme.ui.uimodules.library.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.knowme.R;
import com.android.knowme.data.entity.library.EssInfo;
import com.android.knowme.ui.uimodules.library.new_ui.SourceActivity;
import com.android.mymvp.base.BaseActivity;
import com.bumptech.glide.Glide;

public class EssInfoRecAdapter extends RecyclerView.Adapter {

    /**
     * getRuling() is dereferenced in getItemCount and in every branch without a check, so the
     * ruling must be non-null.
     */
    private EssInfo essInfo;
    private Context context;
    /**
     * Not used for display; it is only forwarded to SourceActivity when the row at position 0 is
     * clicked.
     */
    private int natalId;

    public EssInfoRecAdapter(EssInfo essInfo, Context context ,int natalId) {
        this.essInfo = essInfo;
        this.context = context;
        this.natalId = natalId;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent gives the row its layout params, and attachToRoot is false because
        // RecyclerView attaches the row itself.
        return new Holder(LayoutInflater.from(context).inflate(R.layout.library_ess_info_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The same item layout serves every row, and each branch only turns on the views it needs.
        // The optional views are hidden first, so a recycled holder does not keep the visibility
        // set by an earlier row.
        Holder h = (Holder) holder;
        h.toWhat.setVisibility(View.GONE);
        h.rightImg.setVisibility(View.GONE);
        h.count.setVisibility(View.GONE);
        h.rec.setVisibility(View.GONE);
        h.key.setVisibility(View.GONE);
        h.value.setVisibility(View.GONE);
        h.img.setVisibility(View.GONE);
        h.keyCount.setVisibility(View.GONE);
        if (position == 0) {
            h.title.setText(essInfo.getRuling().getStar() + "星坐命");
            h.toWhat.setVisibility(View.VISIBLE);
            h.rightImg.setVisibility(View.VISIBLE);

            h.count.setVisibility(View.VISIBLE);
            h.count.setText((essInfo.getRuling().getMettle()));
            // A new listener replaces the old one on each bind of position 0. On other rows toWhat
            // is GONE, so the listener left over on a recycled holder cannot be reached.
            h.toWhat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The cast needs the adapter's context to be a BaseActivity; any other Context
                    // throws ClassCastException on click.
                    BaseActivity activity = (BaseActivity)context;
                    Intent intent = new Intent();
                    intent.putExtra("type", 1);
                    intent.putExtra("star", essInfo.getRuling().getStar());
                    intent.putExtra("natalId", natalId);
                    activity.startActivity(SourceActivity.class, intent);
                }
            });
        } else if (position==1) {
            h.title.setText("先天格局");
            h.rec.setVisibility(View.VISIBLE);
            // A null list and an empty list both fall through to the fixed explanatory text.
            if (essInfo.getPattern() != null && essInfo.getPattern().size() > 0) {
                String content = "你的先天格局为: ";
                // Each name is followed by "、". For the names A and B this builds the prefix plus
                // "A、B、", and the trimming below turns it into "A、B" with a newline.
                for (int i = 0; i < essInfo.getPattern().size(); i++) {
                    content += essInfo.getPattern().get(i).getName() + "、";
                }
                // drop the trailing separator
                h.patternContent.setText(content.substring(0, content.length() - 1) + "\n");
            } else {
                h.patternContent.setText("你的先天命盘中没有格局的形成，即表示吉凶格对你的运势发展影响因素较小，你的一生成就福运大多是由你自身的努力所决定的。");
            }
        }else if (position == 2){
            h.title.setText("代表人物");
            h.key.setVisibility(View.VISIBLE);
            h.value.setVisibility(View.VISIBLE);
            h.img.setVisibility(View.VISIBLE);
            String representative = essInfo.getRuling().getRepresentative();
            // The text must contain at least one space, or arr[1] throws. For "X Y Z", key shows
            // X, value shows Y, and Z is not shown.
            String[] arr = representative.split(" ");
            h.key.setText(arr[0]);
            h.value.setText(arr[1]);
            // Glide loads the image off the main thread and sets it into img when it is ready.
            Glide.with(context)
                    .load(essInfo.getRuling().getImage())
                    .into(h.img);
        }else if (position ==  3){
            h.title.setText("性格");
            h.count.setVisibility(View.VISIBLE);
            h.count.setText(formatContent(essInfo.getRuling().getAnalysis()));
        }else if(!TextUtils.isEmpty(essInfo.getRuling().getAdvantage()) && !TextUtils.isEmpty(essInfo.getRuling().getAdvantage_key())){
            h.title.setText("人生最大的优势");
            h.key.setVisibility(View.VISIBLE);
            h.keyCount.setVisibility(View.VISIBLE);
            h.key.setText(essInfo.getRuling().getAdvantage_key());
            h.keyCount.setText(formatContent(essInfo.getRuling().getAdvantage()));
        }
    }

    @Override
    public int getItemCount() {
        // Must match the condition in onBindViewHolder, or a fifth row would be counted but left
        // with only its title from the previous bind.
        if (!TextUtils.isEmpty(essInfo.getRuling().getAdvantage()) && !TextUtils.isEmpty(essInfo.getRuling().getAdvantage_key())){
            return 5;
        }else {
            return 4;
        }
    }

    /**
     * The fields are filled by EssInfoRecAdapter$Holder_ViewBinding through ButterKnife.bind in
     * the constructor.
     */
    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.toWhat)
        TextView toWhat;
        @BindView(R.id.count)
        TextView count;
        @BindView(R.id.rec)
        LinearLayout rec;
        @BindView(R.id.img)
        ImageView img;
        @BindView(R.id.key)
        TextView key;
        @BindView(R.id.value)
        TextView value;
        @BindView(R.id.key_count)
        TextView keyCount;
        @BindView(R.id.patternContent)
        TextView patternContent;
        @BindView(R.id.rightImg)
        ImageView rightImg;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private String formatContent(String content){
        // Uses a literal, non-regex replace: a backslash, backslash, n sequence in the text
        // becomes a real line break. For example, "a\\nb" turns into "a", a newline, then "b",
        // while a single backslash before n is left as it is.
        String result = content.replace("\\\\n", "\n");
        return result;
    }
}
