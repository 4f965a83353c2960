/*
 * Declares how fragments are obtained and shown: obtainFragment returns a BaseFragment subtype for
 * a class, an id and an arguments bundle, and commitFragment applies a fragment through a manager
 * and a transaction.
 */
package com.android.mymvp.base.api;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.mymvp.base.BaseFragment;

public interface FragmentNavigator {

    <T extends BaseFragment> T obtainFragment(FragmentManager fragmentManager, Class<T> tClass, int id, Bundle bundle);

    void commitFragment(FragmentManager fragmentManager, FragmentTransaction transaction, Fragment fragment);
}
