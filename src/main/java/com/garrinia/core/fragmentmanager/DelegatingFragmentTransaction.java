package com.garrinia.core.fragmentmanager;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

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

    @NonNull
    @Override
    public FragmentTransaction hide(@NonNull Fragment aFragment) {
        transaction.hide(aFragment);
        return this;
    }

    @NonNull
    @Override
    public FragmentTransaction show(@NonNull Fragment aFragment) {
        transaction.show(aFragment);
        return this;
    }

    @NonNull
    @Override
    public FragmentTransaction attach(@NonNull Fragment aFragment) {
        transaction.attach(aFragment);
        return this;
    }

    @NonNull
    @Override
    public FragmentTransaction detach(@NonNull Fragment aFragment) {
        transaction.detach(aFragment);
        return this;
    }

    @NonNull
    @Override
    public FragmentTransaction setMaxLifecycle(@NonNull Fragment aFragment, @NonNull Lifecycle.State aState) {
        transaction.setMaxLifecycle(aFragment, aState);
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
        // Returns this wrapper, so chaining after this call keeps the wrapper's commit handling.
        transaction.setPrimaryNavigationFragment(aFragment);
        return this;
    }

    @NonNull
    @Override
    public FragmentTransaction setReorderingAllowed(boolean aReordering) {
        // Returns this wrapper as well, so later commit calls on the result go through it.
        transaction.setReorderingAllowed(aReordering);
        return this;
    }

    @Override
    public FragmentTransaction setTransitionStyle(int aStyleRes) {
        transaction.setTransitionStyle(aStyleRes);
        return this;
    }
}
