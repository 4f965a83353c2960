/*
 * Binds three NameShareDetailActivity fields, shareContent, fl_content and line_name_info, to
 * layout views and clears them in unbind. line_name_info is the block the activity later draws
 * into its share bitmap.
 */
package com.android.knowme.ui.uimodules.find.namechild.share;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.knowme.R;

public class NameShareDetailActivity_ViewBinding implements Unbinder {
    private NameShareDetailActivity target;

    @UiThread
    public NameShareDetailActivity_ViewBinding(NameShareDetailActivity target) {
        // Searches from the decor view, so it must run after the content view is set, or the
        // required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NameShareDetailActivity_ViewBinding(NameShareDetailActivity target, View source) {
        this.target = target;
        target.shareContent = Utils.findRequiredViewAsType(source,R.id.share_content,"field 'shareContent'", ScrollView.class);
        target.fl_content = Utils.findRequiredViewAsType(source, R.id.fl_content,"field 'fl_content'", FrameLayout.class);
        target.line_name_info=Utils.findRequiredViewAsType(source,R.id.line_name_info,"field 'line_name_info'", LinearLayout.class);
    }
    @Override
    @CallSuper
    public void unbind() {
        NameShareDetailActivity target=this.target;
        if(target==null){
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is set to null before the fields are cleared, so any later unbind call hits the
        // check above.
        this.target=null;

         target.shareContent=null;
        target.fl_content=null;
        target.line_name_info=null;

    }


}
