/*
 * Lists pattern entries as name-and-content rows and hides all of a row's views when the entry is
 * null or its content is empty. When compact is false, the content is cut to an estimated three
 * lines of characters, based on screen width and text size, and the extra view stays visible only
 * on the last row. When compact is true, the content is shown as is and the extra view is hidden.
 * The holder field holds the row that was bound last, and the trimming helpers work on that row.
 */
package com.android.knowme.ui.uimodules.library.adapter;

import android.content.Context;
import android.text.Layout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.knowme.R;
import com.android.knowme.data.entity.library.EssInfo;
import com.android.knowme.utils.SystemUtils;

import java.util.ArrayList;
import java.util.List;

public class ReportRecItem1_0Adapter extends RecyclerView.Adapter<ReportRecItem1_0Adapter.Holder> {
    private List<EssInfo.PatternBean> patterns;
    private Context context;
    /**
     * Set on each bind; ellipsizeText and textLayoutTask act on this row, not on one passed to
     * them.
     */
    private Holder holder;
    /**
     * Chooses the display mode for every row; it is set once in the constructor.
     */
    private boolean compact;


    public ReportRecItem1_0Adapter(List<EssInfo.PatternBean> patterns, Context context,boolean compact) {
        this.patterns = patterns;
        this.context = context;
        this.compact = compact;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.library_pattern_item_1_0, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // Must be set before ellipsizeText runs, because that method reads the text size from this
        // holder.
        this.holder = holder;
        // A null entry hides all three views and skips the rest of the bind.
        if (patterns.get(position)==null){
            holder.recItemName.setVisibility(View.GONE);
            holder.recItemDate.setVisibility(View.GONE);
            holder.view.setVisibility(View.GONE);
            return;
        }
        // Empty or null content hides the whole row, so the name is never shown without its
        // content.
        if (TextUtils.isEmpty(patterns.get(position).getContent())) {
            holder.recItemName.setVisibility(View.GONE);
            holder.recItemDate.setVisibility(View.GONE);
            holder.view.setVisibility(View.GONE);
        } else {
            holder.recItemName.setText(patterns.get(position).getName());
            holder.recItemDate.setText(patterns.get(position).getContent());
            if (!compact) {
                // ellipsizeText trims by a character estimate, not by measured layout;
                // setMaxLines(3) then caps what is drawn.
                ellipsizeText(patterns.get(position).getContent(),holder.recItemDate);
                holder.recItemDate.setMaxLines(3);
                // Apart from the last row, the extra view stays visible only if ellipsizeText did
                // not hide it.
                if (position != patterns.size() - 1) {
                    holder.view.setVisibility(View.GONE);
                }
            } else {
                holder.view.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Removes every backslash, backslash, n sequence from the view's text, sets the result on the
     * bound row, and after 100 ms runs textLayoutTask to cut that text by its real layout.
     */
    private void refreshText(final Holder holder, TextView tvTest) {
        String s = tvTest.getText().toString().replace("\\\\n", "");
        holder.recItemDate.setText(s);
        tvTest.postDelayed(textLayoutTask, 100);
    }

    // Cuts the text to its first three laid-out lines; reposts itself until the layout exists.
    Runnable textLayoutTask= new Runnable() {
        @Override
        public void run() {
            Layout textViewLayout = holder.recItemDate.getLayout();
            List<String> list = new ArrayList<>();
            if (textViewLayout != null && textViewLayout.getText() != null) {
                String text = textViewLayout.getText().toString();
                if (!TextUtils.isEmpty(text)) {
                    // Collects at most three lines and stops at the first one whose end is zero or
                    // past the text length.
                    for (int i = 0; i < 3; i++) {
                        int lineStart = textViewLayout.getLineStart(i);
                        int lineEnd = textViewLayout.getLineEnd(i);
                        if (text.length() >= lineEnd && lineEnd > 0) {
                            String substring = text.substring(lineStart, lineEnd);
                            list.add(substring);
                        } else {
                            break;
                        }
                    }
                    StringBuffer lines = new StringBuffer();
                    // If no collected line is empty, the last one is cut to 70% of its length and
                    // "..." is added; a 20-character last line keeps 14 characters.
                    if (!list.contains("")) {
                        for (int i = 0; i < list.size(); i++) {
                            if (i == list.size() - 1) {
                                lines.append(list.get(i).substring(0, (int) (list.get(i).length() * 0.7f)));
                            } else {
                                lines.append(list.get(i));
                            }
                        }
                        lines.append("...");
                    } else {
                        // If any collected line is empty, the lines are joined as they are, with
                        // no ellipsis.
                        for (int i = 0; i < list.size(); i++) {
                            lines.append(list.get(i));
                        }
                    }
                    holder.recItemDate.setText(lines.toString());
                }
            } else {
                holder.recItemDate.post(textLayoutTask);
            }
        }
    };

    private void ellipsizeText(String text, TextView textView) {
        // With a 1080 px wide screen, 80 dp coming to 240 px and a 42 px text size, each line fits
        // (1080 - 240) / 42 = 20 characters, so the limit is 60.
        int width = context.getResources().getDisplayMetrics().widthPixels;
        int paddingWidth = SystemUtils.dpToPx(context, 80);
        // Estimates characters per line by dividing the usable width by the text size in pixels,
        // which treats each character as one text size wide.
        int dpWidth = (int) ((width - paddingWidth) / holder.recItemDate.getTextSize());
        int raw_word_num = dpWidth * 3;
        if(TextUtils.isEmpty(text)){
            return;
        }
        String s = text.replace("\\\\n", "");
        // The length test uses the text onBindViewHolder already put on the view, but the cut is
        // taken from s, which may be shorter.
        if (textView.getText().toString().length() > raw_word_num) {
            // With 20 characters per line, this keeps 20 * 2 + 8 + 3 = 51 characters, then adds
            // "...".
            int word_num = (int) (dpWidth * 2 + dpWidth * 0.4 + 3);
            String subString = s.substring(0, word_num) + "...";
            textView.setText(subString);
        } else {
            // Text that fits within the estimate is shown whole, and the extra view is hidden.
            holder.recItemDate.setText(s);
            holder.view.setVisibility(View.GONE);
        }
    }


    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.title)
        TextView recItemName;
        @BindView(R.id.count)
        TextView recItemDate;
        @BindView(R.id.view)
        View view;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public int getItemCount() {
        // The row count includes null entries, which are bound as hidden rows.
        return patterns.size();
    }
}
