/*
 * Renders a fixed, HTML-styled description in a fragment. onCreateView inflates the layout, finds
 * one text view and fills it a single time. All other lifecycle overrides just call through to the
 * superclass.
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
public class HomeTenFragment extends Fragment implements View.OnClickListener{

    /**
     * Set only inside onCreateView, so it holds the text view from the most recent inflation.
     */
    TextView contentView;

    public HomeTenFragment() {
        super();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Neither the inflater nor the container argument is used. Because the parent is null,
        // root layout params are not taken from a container, and getActivity() must not be null
        // here.
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.activity_name_looper_ten, null);
        contentView= v.findViewById(R.id.txt_content);
        // The legacy HTML mode converts the font tags into color spans, giving a light gray
        // opening word and a red closing sentence.
        contentView.setText(HtmlCompat.fromHtml("<font color=\"#EBEBEB\">筛选</font>专属好名是在对个人进行姓氏、性格分析和八字五行喜用分析的基础上，根据好听好读好写及五行匹配，在青禾命名坊名库中，<font color=\"#ff0000\">由青禾命名坊大师团队10位起名专家，为您人工挑选出5个寓意内涵丰富，匹配程度最高，分值介于98-99分之间的专属好名。</font>",HtmlCompat.FROM_HTML_MODE_LEGACY));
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
