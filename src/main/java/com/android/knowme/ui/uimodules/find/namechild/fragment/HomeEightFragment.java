/*
 * Shows a fixed, HTML-styled description on a fragment page. onCreateView inflates the layout,
 * finds its single text view and fills it once. The other lifecycle overrides only pass through to
 * the superclass.
 */
package com.android.knowme.ui.uimodules.find.namechild.fragment;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.text.HtmlCompat;
import androidx.fragment.app.Fragment;

import com.android.knowme.R;

@TargetApi(Build.VERSION_CODES.M)
public class HomeEightFragment extends Fragment implements View.OnClickListener{

    /**
     * Assigned only in onCreateView, so it points at the text view of the most recently inflated
     * layout.
     */
    TextView contentView;

    public HomeEightFragment() {
        super();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The container argument is not used. Inflating with a null parent means the root's layout
        // params are not resolved against a container, and getActivity() must be non-null at this
        // point.
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.activity_name_looper_eight, null);
        contentView= v.findViewById(R.id.txt_content);
        // Legacy HTML mode turns the font tags into color spans: the first word is drawn light
        // gray (#EBEBEB) and the closing sentence red.
        contentView.setText(HtmlCompat.fromHtml("<font color=\"#EBEBEB\">筛选</font>精选好名是在对个人进行姓氏、性格分析和八字五行喜用分析的基础上，根据好听好读好写及五行匹配，在青禾命名坊名库中，<font color=\"#ff0000\">由青禾命名坊大师团队10位起名专家，精心筛选出20个寓意内涵丰富，分值介于95-97分之间的经典好名。</font>",HtmlCompat.FROM_HTML_MODE_LEGACY));
        return v;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){


        }
    }

}
