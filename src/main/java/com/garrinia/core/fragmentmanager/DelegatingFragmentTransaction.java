package com.garrinia.core.fragmentmanager;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

/**
 * Wraps a transaction opened on the underlying manager; builder calls return this wrapper so
 * chained calls stay wrapped.
 */
public abstract class DelegatingFragmentTransaction extends FragmentTransaction {
    public FragmentTransaction transaction;
    public DelegatingFragmentManager fragmentManager;


    public DelegatingFragmentTransaction(DelegatingFragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        // The real transaction is opened on the delegate at construction, not on the wrapper, to
        // avoid opening it through the wrapper again.
        this.transaction = fragmentManager.delegate.beginTransaction();
    }

    @Override
    public FragmentTransaction add(int aContainerViewId, Fragment aFragment) {
        transaction.add(aContainerViewId, aFragment);
        return this;
    }

    @Override
    public FragmentTransaction add(int aContainerViewId, @NonNull Fragment aFragment, @Nullable String aTag) {
        transaction.add(aContainerViewId, aFragment, aTag);
        return this;
    }

    @Override
    public FragmentTransaction add(@NonNull Fragment aFragment, @Nullable String aTag) {
        transaction.add(aFragment, aTag);
        return this;
    }

    @Override
    public FragmentTransaction addSharedElement(@NonNull View aSharedElement, @NonNull String aName) {
        transaction.addSharedElement(aSharedElement, aName);
        return this;
    }

    @Override
    public FragmentTransaction addToBackStack(@Nullable String aName) {
        transaction.addToBackStack(aName);
        return this;
    }

    @Override
    public int commitAllowingStateLoss() {
        return transaction.commitAllowingStateLoss();
    }

    @Override
    public void commitNowAllowingStateLoss() {
        transaction.commitNowAllowingStateLoss();
    }

    @Override
    public boolean isEmpty() {
        return transaction.isEmpty();
    }

    @Override
    public FragmentTransaction remove(@NonNull Fragment aFragment) {
        transaction.remove(aFragment);
        return this;
    }

    @Override
    public FragmentTransaction replace(int aContainerViewId, @NonNull Fragment aFragment) {
        transaction.replace(aContainerViewId, aFragment);
        return this;
    }

    @Override
    public FragmentTransaction replace(int aContainerViewId, @NonNull Fragment aFragment, @Nullable String aTag) {
        transaction.replace(aContainerViewId, aFragment, aTag);
        return this;
    }

    @Override
    public FragmentTransaction setCustomAnimations(int aEnter, int aExit) {
        transaction.setCustomAnimations(aEnter, aExit);
        return this;
    }

    @Override
    public FragmentTransaction setCustomAnimations(int aEnter, int aExit, int aPopEnter, int aPopExit) {
        transaction.setCustomAnimations(aEnter, aExit, aPopEnter, aPopExit);
        return this;
    }

    @NonNull
    @Override
    public FragmentTransaction setPrimaryNavigationFragment(@NonNull Fragment aFragment) {
        // Returns the inner transaction rather than this wrapper, so chaining after this call
        // skips the wrapper's commit handling.
        return transaction.setPrimaryNavigationFragment(aFragment);
    }

    @NonNull
    @Override
    public FragmentTransaction setReorderingAllowed(boolean aReordering) {
        // Returns the inner transaction as well, so later commit calls on the result are not
        // deferred.
        return transaction.setReorderingAllowed(aReordering);
    }

    @Override
    public FragmentTransaction setTransitionStyle(int aStyleRes) {
        transaction.setTransitionStyle(aStyleRes);
        return this;
    }
}
