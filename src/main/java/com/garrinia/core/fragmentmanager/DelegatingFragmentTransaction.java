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
        this.transaction = fragmentManager.delegate.n();
    }

    @Override
    public FragmentTransaction b(int aContainerViewId, Fragment aFragment) {
        transaction.b(aContainerViewId, aFragment);
        return this;
    }

    @Override
    public FragmentTransaction c(int aContainerViewId, @NonNull Fragment aFragment, @Nullable String aTag) {
        transaction.c(aContainerViewId, aFragment, aTag);
        return this;
    }

    @Override
    public FragmentTransaction e(@NonNull Fragment aFragment, @Nullable String aTag) {
        transaction.e(aFragment, aTag);
        return this;
    }

    @Override
    public FragmentTransaction g(@NonNull View aSharedElement, @NonNull String aName) {
        transaction.g(aSharedElement, aName);
        return this;
    }

    @Override
    public FragmentTransaction h(@Nullable String aName) {
        transaction.h(aName);
        return this;
    }

    @Override
    public int j() {
        return transaction.j();
    }

    @Override
    public void l() {
        transaction.l();
    }

    @Override
    public boolean o() {
        return transaction.o();
    }

    @Override
    public FragmentTransaction p(@NonNull Fragment aFragment) {
        transaction.p(aFragment);
        return this;
    }

    @Override
    public FragmentTransaction q(int aContainerViewId, @NonNull Fragment aFragment) {
        transaction.q(aContainerViewId, aFragment);
        return this;
    }

    @Override
    public FragmentTransaction r(int aContainerViewId, @NonNull Fragment aFragment, @Nullable String aTag) {
        transaction.r(aContainerViewId, aFragment, aTag);
        return this;
    }

    @Override
    public FragmentTransaction s(int aEnter, int aExit) {
        transaction.s(aEnter, aExit);
        return this;
    }

    @Override
    public FragmentTransaction t(int aEnter, int aExit, int aPopEnter, int aPopExit) {
        transaction.t(aEnter, aExit, aPopEnter, aPopExit);
        return this;
    }

    @NonNull
    @Override
    public FragmentTransaction v(@NonNull Fragment aFragment) {
        // Returns the inner transaction rather than this wrapper, so chaining after this call
        // skips the wrapper's commit handling.
        return transaction.v(aFragment);
    }

    @NonNull
    @Override
    public FragmentTransaction w(boolean aReordering) {
        // Returns the inner transaction as well, so later commit calls on the result are not
        // deferred.
        return transaction.w(aReordering);
    }

    @Override
    public FragmentTransaction x(int aStyleRes) {
        transaction.x(aStyleRes);
        return this;
    }
}
