package com.android.knowme.ui.main.adapter;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.android.mymvp.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager that builds each page fresh from a fragment class by reflection, so every class needs a
 * public no-argument constructor.
 */
public class FragmentVpAdapter extends FragmentPagerAdapter {

    private List<Class<? extends BaseFragment>> fragmentClasses;
    private ArrayList<Bundle> argumentsList;

    public FragmentVpAdapter(@NonNull FragmentManager fm, List<Class<? extends BaseFragment>> fragments) {
        // Behavior 0 is the default FragmentPagerAdapter mode, where off-screen pages still get
        // their full lifecycle callbacks.
        this(fm, 0, fragments);
    }

    public FragmentVpAdapter(@NonNull FragmentManager fm, List<Class<? extends BaseFragment>> fragments, ArrayList<Bundle> arguments) {
        this(fm, 0, fragments);
        // Bundles pair with fragment classes by index; the list may be shorter, and pages past its
        // end get no arguments.
        this.argumentsList = arguments;
    }


    public FragmentVpAdapter(@NonNull FragmentManager fm, int behavior, List<Class<? extends BaseFragment>> fragments) {
        super(fm, behavior);
        this.fragmentClasses = fragments;
    }

    /**
     * Returns the fragment to display for that page.
     *
     * @param position position
     */
    @NonNull
    @Override
    public Fragment getItem(int position) {

        try {
            // Reflection failures are caught and the method falls through to return null, despite
            // the NonNull contract.
            BaseFragment fragment = fragmentClasses.get(position).newInstance();

            // The size check lets a short arguments list skip later pages instead of throwing.
            if (argumentsList != null && argumentsList.size() > position) {
                fragment.setArguments(argumentsList.get(position));
            }

            return fragment;
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Create the page for the given position.  The adapter is responsible
     * for adding the view to the container given here, although it only
     * must ensure this is done by the time it returns from
     * {@link #finishUpdate(ViewGroup)}.
     *
     * @param container the containing View in which the page will be shown.
     * @param position  the page position to be instantiated.
     * @return Returns an Object representing the new page.  This does not
     * need to be a View, but can be some other container of the page.
     */
    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // The page count comes only from the class list; the arguments list never changes it.
        return fragmentClasses.size();
    }
}
