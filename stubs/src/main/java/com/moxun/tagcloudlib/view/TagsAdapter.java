// Stand-in for moxun TagCloudView (not served by Maven Central): supplies the tags of a tag cloud.
package com.moxun.tagcloudlib.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public abstract class TagsAdapter {
    public abstract int getCount();

    public abstract View getView(Context context, int position, ViewGroup parent);

    public abstract Object getItem(int position);

    /** Weight of the tag: the more popular, the darker its theme colour. */
    public abstract int getPopularity(int position);

    /** Called with the tag's colour and its depth as an alpha, 1 at the front of the sphere. */
    public abstract void onThemeColorChanged(View view, int themeColor, float alpha);
}
