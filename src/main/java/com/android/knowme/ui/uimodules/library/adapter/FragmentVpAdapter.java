/*
 * Supplies ViewPager pages by creating a fragment by reflection from the class at each position.
 * It can also take a title and an argument Bundle from lists at the same index. The constructors
 * differ only in which of the three lists they set and in the behavior flag passed to
 * FragmentStatePagerAdapter. updateData swaps all three lists, and getItemPosition returning
 * POSITION_NONE makes the pager destroy and rebuild every page after notifyDataSetChanged.
 */
package com.android.knowme.ui.uimodules.library.adapter;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.android.mymvp.base.BaseFragment;

import java.util.List;

public class FragmentVpAdapter extends FragmentStatePagerAdapter {

    private List<Class<? extends BaseFragment>> fragmentClasses;
    private List<String> pageTitles;
    private List<Bundle> fragmentArguments;

    /**
     * Only replaces the lists; the caller must call notifyDataSetChanged for the pager to pick up
     * the new pages.
     */
    public void updateData(List<Class<? extends BaseFragment>> fragmentClasses, List<String> pageTitles, List<Bundle> fragmentArguments) {
        this.fragmentClasses = fragmentClasses;
        this.pageTitles = pageTitles;
        this.fragmentArguments = fragmentArguments;
    }

    /**
     * Leaves titles and arguments null, so pages have no titles from this adapter and get no
     * arguments.
     */
    public FragmentVpAdapter(@NonNull FragmentManager fm, List<Class<? extends BaseFragment>> fragments) {
        this(fm, BEHAVIOR_SET_USER_VISIBLE_HINT, fragments);
    }

    public FragmentVpAdapter(@NonNull FragmentManager fm, List<Class<? extends BaseFragment>> fragmentClasses, List<String> pageTitles) {
        super(fm);
        this.fragmentClasses = fragmentClasses;
        this.pageTitles = pageTitles;
    }

    public FragmentVpAdapter(@NonNull FragmentManager fm, List<Class<? extends BaseFragment>> fragmentClasses, List<String> pageTitles, List<Bundle> fragmentArguments) {
        super(fm);
        this.fragmentClasses = fragmentClasses;
        this.pageTitles = pageTitles;
        this.fragmentArguments = fragmentArguments;
    }

    public FragmentVpAdapter(@NonNull FragmentManager fm, int behavior, List<Class<? extends BaseFragment>> fragmentClasses) {
        super(fm, behavior);
        this.fragmentClasses = fragmentClasses;
    }

    public FragmentVpAdapter(@NonNull FragmentManager fm, int behavior, List<Class<? extends BaseFragment>> fragmentClasses, List<String> pageTitles, List<Bundle> fragmentArguments) {
        super(fm, behavior);
        this.fragmentClasses = fragmentClasses;
        this.pageTitles = pageTitles;
        this.fragmentArguments = fragmentArguments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        BaseFragment fragment = null;
        try {
            // Each call builds a new instance through the class's public no-argument constructor.
            fragment = fragmentClasses.get(position).newInstance();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        }
        // The argument list may be shorter than the class list. With 3 classes and 2 bundles, page
        // 2 gets no arguments.
        if (fragmentArguments != null && fragmentArguments.size() > position) {
            fragment.setArguments(fragmentArguments.get(position));
        }
        return fragment;
    }

    @Override
    public int getCount() {
        // The page count comes only from fragmentClasses, which every constructor sets and which
        // must be non-null.
        return fragmentClasses.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // When titles are set, the list needs an entry for every page position, since get throws
        // past its end.
        if (pageTitles != null) {
            return pageTitles.get(position);
        }
        return super.getPageTitle(position);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // always recreate pages when the data set changes
        return POSITION_NONE;
    }
}
