/*
 * Displays a fixed, HTML-colored description in a fragment. onCreateView inflates its layout,
 * looks up one text view and sets the text once. The remaining lifecycle overrides only delegate
 * to the superclass.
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
public class HomeOneFragment extends Fragment implements View.OnClickListener{

    /**
     * Only written in onCreateView, so it refers to the text view of the latest inflation.
     */
    TextView contentView;

    public HomeOneFragment() {
        super();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflater and container parameters go unused. Inflating with no parent skips
        // parent-based layout params, and getActivity() has to be non-null here.
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.activity_name_looper, null);
        contentView= v.findViewById(R.id.txt_content);
        // FROM_HTML_MODE_LEGACY maps each font tag to a color span: the leading word becomes light
        // gray and the final sentence red.
        contentView.setText(HtmlCompat.fromHtml("<font color=\"#EBEBEB\">筛选</font>经典好名是在对个人进行姓氏、性格分析和八字五行喜用分析的基础上，根据好听好读好写及五行匹配，在青禾命名坊名库中<font color=\"#ff0000\">筛选出50个寓意内涵丰富，分值介于90-94分之间的经典好名。</font>",HtmlCompat.FROM_HTML_MODE_LEGACY));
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
