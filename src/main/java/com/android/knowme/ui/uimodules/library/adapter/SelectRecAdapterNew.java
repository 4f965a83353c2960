/*
 * Lists customer relations with each one's name and a shortened birthday, and opens a screen when
 * a row is tapped. Tapping the first row while UserUtil.isFir() returns 0 opens
 * CompleteInfoActivityNew with type 4. Any other tap opens ReportMainActivityNew with that
 * relation's natal id, birthday, name, sex, bazi and score as extras. The context given to the
 * constructor must be a BaseActivity, because the click handler casts it to one.
 */
package com.android.knowme.ui.uimodules.library.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.knowme.R;
import com.android.knowme.data.entity.library.LibraryMainUser;
import com.android.knowme.ui.uimodules.library.new_ui.CompleteInfoActivityNew;
import com.android.knowme.ui.uimodules.library.new_ui.ReportMainActivityNew;
import com.android.knowme.utils.app.UserUtil;
import com.android.mymvp.base.BaseActivity;

import java.util.List;

public class SelectRecAdapterNew extends RecyclerView.Adapter<SelectRecAdapterNew.Holder> {
    private List<LibraryMainUser.CustomerRelationBean> relations;
    private Context context;

    public SelectRecAdapterNew(List<LibraryMainUser.CustomerRelationBean> relations, Context context) {
        this.relations = relations;
        this.context = context;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.library_select_rec_item,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        holder.recItemName.setText(relations.get(position).getName());
        // Drops the last three characters of the birthday, so a 10-character birthday shows its
        // first 7; the birthday must be non-null and at least three characters long.
        holder.recItemDate.setText(relations.get(position).getBirthday().substring(0,relations.get(position).getBirthday().length()-3));
    }


    class Holder extends RecyclerView.ViewHolder{
        @BindView(R.id.rec_item_name) TextView recItemName;
        @BindView(R.id.rec_item_date) TextView recItemDate;
        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            // The listener is attached once per holder, so it works out the row at tap time
            // through getAdapterPosition, not from the position it was bound with.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BaseActivity activity = (BaseActivity) context;
                    Intent intent = new Intent();
                    // Only the first row, and only while isFir() returns 0, goes to the info
                    // screen; every other case opens the report.
                    if (getAdapterPosition() == 0 && UserUtil.isFir() == 0) {
                        intent.putExtra("type", 4);
                        activity.startActivity(CompleteInfoActivityNew.class, intent);
                    }else{
                        // The extras carry the full birthday, not the shortened text shown in the
                        // row.
                        intent.putExtra("natalId",relations.get(getAdapterPosition()).getNatalId());
                        intent.putExtra("date",relations.get(getAdapterPosition()).getBirthday());
                        intent.putExtra("name",relations.get(getAdapterPosition()).getName());
                        intent.putExtra("sex",relations.get(getAdapterPosition()).getSex());
                        intent.putExtra("bazi",relations.get(getAdapterPosition()).getBazi());
                        intent.putExtra("score",relations.get(getAdapterPosition()).getScore());
                        activity.startActivity(ReportMainActivityNew.class,intent);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // The row count follows the list's current size.
        return relations.size();
    }
}
