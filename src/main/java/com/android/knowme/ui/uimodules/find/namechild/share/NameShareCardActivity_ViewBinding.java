/*
 * Binds NameShareCardActivity's scrollView2 field to the layout view with the same id, and clears
 * that field again when unbind is called.
 */
package com.android.knowme.ui.uimodules.find.namechild.share;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.knowme.R;

public class NameShareCardActivity_ViewBinding implements Unbinder {
    private NameShareCardActivity target;

    @UiThread
    public NameShareCardActivity_ViewBinding(NameShareCardActivity target) {
        // With no root view passed in, the lookup searches the activity's whole decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NameShareCardActivity_ViewBinding(NameShareCardActivity target, View source) {
        this.target = target;
        target.scrollView2 = Utils.findRequiredViewAsType(source,R.id.scrollView2,"field 'scrollView2'", ScrollView.class);
    }
    @Override
    @CallSuper
    public void unbind() {
        NameShareCardActivity target=this.target;
        if(target==null){
            // A second unbind throws because target was set to null on the first call.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target=null;

        target.scrollView2=null;

    }


}
