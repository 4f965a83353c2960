/*
 * Supplies the views for a tag-cloud widget from a list of bullet items, each showing a coloured
 * name above its content. A position's view is inflated and bound on its first request and then
 * cached, so later requests return the same view. Changes made through a BulletItem's setters
 * after its view is built do not reach that view.
 */
package com.android.knowme.ui.uimodules.find.pray.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.knowme.R;
import com.moxun.tagcloudlib.view.TagsAdapter;

import java.util.HashMap;
import java.util.List;

public class TagclounAdapter extends TagsAdapter {

    private List<BulletItem> items;
    // Inflated views cached by position
    private HashMap<Integer, View> viewCache = new HashMap <>();

    public TagclounAdapter(List<BulletItem> items) {
        this.items = items;
    }


    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public View getView(Context context, int position, ViewGroup parent) {
        View view = viewCache.get(position);
        if (view == null) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.pray_item_bullet_screen, parent, false);
            ViewHolder holder = new ViewHolder(view);
            BulletItem item = getItem(position);
            holder.bind(item);
            viewCache.put(position, view);
        }
        return view;
    }

    @Override
    public BulletItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getPopularity(int position) {
        return position % 5;
    }

    @Override
    public void onThemeColorChanged(View view, int position, float fatherPercent) {
        view.setAlpha(fatherPercent * 1.0f);
    }

    public static class BulletItem{
        private String name;
        private String content;
        private int color;

        public BulletItem(String name, String content,int color) {
            this.name = name;
            this.content = content;
            this.color = color;
        }

        public int  getColor() {
            return color;
        }

        public void setColor(int color) {
            this.color = color;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }

    class ViewHolder {
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.content)
        TextView content;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        /**
         * The item's color int is applied as the name's ARGB text color; the content keeps the
         * layout's color.
         */
        public void bind(BulletItem item) {
            name.setText(item.getName());
            name.setTextColor(item.getColor());
            content.setText(item.getContent());
        }
    }
}
