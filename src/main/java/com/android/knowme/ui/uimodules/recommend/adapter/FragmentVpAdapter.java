/*
 * Feeds a ViewPager with fragments built by reflection from a list of BaseFragment classes,
 * optionally giving each an argument Bundle and a tab title. Classes, titles and bundles are
 * parallel lists matched by index. getItemPosition always returns POSITION_NONE, so once
 * notifyDataSetChanged is called after updateData the pager rebuilds every page instead of keeping
 * the old fragments. restoreState is overridden empty, so pager state saved earlier is not
 * restored.
 */
package com.android.knowme.ui.uimodules.recommend.adapter;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;

import com.android.mymvp.base.BaseFragment;

import java.util.List;

public class FragmentVpAdapter extends FragmentStatePagerAdapter{
    private List<Class<? extends BaseFragment>> fragmentClasses;
    private List<Bundle> argumentsList;
    private List<String> titles;
    /**
     * Uses BEHAVIOR_SET_USER_VISIBLE_HINT, the mode where pages get setUserVisibleHint calls
     * rather than having their lifecycle capped.
     */
    public FragmentVpAdapter(@NonNull FragmentManager fm,
                             List<Class<? extends BaseFragment>> fragments,
                             List<String> titles,List<Bundle> arguments){
        this(fm,FragmentStatePagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT,
                fragments,titles,arguments);
    }
    /**
     * Swaps all three lists without notifying; the pager sees the change only after
     * notifyDataSetChanged, and POSITION_NONE then makes every page be created again.
     */
    public void updateData(List<Class<? extends BaseFragment>> fragments,
                             List<String> titles,List<Bundle> arguments){
        this.fragmentClasses=fragments;
        this.titles=titles;
        this.argumentsList =arguments;
    }
    /**
     * @param titles 每个fragment的title
     * @param arguments 每个fragment参数
     */
    public FragmentVpAdapter(@NonNull FragmentManager fm, int behavior,
                             List<Class<? extends BaseFragment>> fragments,
                             List<String> titles,List<Bundle> arguments) {
        super(fm, behavior);
        this.fragmentClasses = fragments;
        this.titles = titles;
        this.argumentsList =arguments;
    }

    public FragmentVpAdapter(@NonNull FragmentManager fm, List<Class<? extends BaseFragment>> fragments) {
        this(fm,BEHAVIOR_SET_USER_VISIBLE_HINT,fragments);

    }
    public FragmentVpAdapter(@NonNull FragmentManager fm, int behavior, List<Class<? extends BaseFragment>> fragments) {
        super(fm, behavior);
        this.fragmentClasses = fragments;
    }
    public FragmentVpAdapter(@NonNull FragmentManager fm, List<Class<? extends BaseFragment>> fragments,List<String> titles) {
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
        this.fragmentClasses = fragments;
        this.titles = titles;
    }
    @NonNull
    @Override
    public Fragment getItem(int position) {
        BaseFragment fragment = null;
        try {
            // newInstance needs an accessible no-argument constructor; on either reflection
            // exception the stack trace is printed and fragment stays null.
            fragment = fragmentClasses.get(position).newInstance();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        }

        if (argumentsList !=null&& argumentsList.size() >= position) {
            fragment.setArguments(argumentsList.get(position));
        }
        return fragment;
    }
    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }
    @NonNull
    @Override
    public Object instantiateItem(@NonNull final ViewGroup container, int position) {

        Object fragment = super.instantiateItem(container,position);

        fragment = super.instantiateItem(container,position);

        // Arguments are set on the object returned by the base class, which may be an existing
        // fragment rather than one fresh from getItem.
        if(argumentsList!=null){
            ((BaseFragment) fragment).setArguments(argumentsList.get(position));
        }


        return fragment;
    }

    @Override
    public int getCount() {
        return fragmentClasses.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Without a title list the PagerAdapter default is used, which is null.
        return titles!=null ? titles.get(position)
                : super.getPageTitle(position);
    }

    /**
     * Pager切换刷新支持
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        return PagerAdapter.POSITION_NONE;
    }
}
