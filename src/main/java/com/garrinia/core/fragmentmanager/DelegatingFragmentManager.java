package com.garrinia.core.fragmentmanager;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.List;

/**
 * Forwards every call to the wrapped manager and adds a pause queue on top; subclasses choose
 * which calls go through that queue.
 */
public abstract class DelegatingFragmentManager extends FragmentManager {
    public final FragmentManager delegate;
    public final DeferredActionHandler deferredActionHandler;

    public DelegatingFragmentManager(FragmentManager fragmentManager) {
        this.delegate = fragmentManager;
        // Each wrapper owns its own handler, so pausing one wrapper never affects another wrapping
        // the same manager.
        deferredActionHandler = new DeferredActionHandler();
    }

    @Override
    public Fragment getPrimaryNavigationFragment() {
        return delegate.getPrimaryNavigationFragment();
    }

    @Override
    public void unregisterFragmentLifecycleCallbacks(@NonNull FragmentManager.FragmentLifecycleCallbacks fragmentLifecycleCallbacks) {
        delegate.unregisterFragmentLifecycleCallbacks(fragmentLifecycleCallbacks);
    }

    /**
     * Pauses and also drops everything already waiting, so nothing queued before this call will
     * ever run.
     */
    public void pauseAndClear() {
        deferredActionHandler.pauseAndClear();
    }

    /**
     * Pops one entry per pass on the delegate itself, so a paused subclass queue is bypassed and
     * the stack empties at once.
     */
    public void popAllBackStack() {
        while (delegate.getBackStackEntryCount() > 0) {
            delegate.popBackStackImmediate();
        }
    }

    @Override
    public boolean isDestroyed() {
        return delegate.isDestroyed();
    }

    public void pauseQueue() {
        deferredActionHandler.pause();
    }

    @Override
    public boolean isStateSaved() {
        return delegate.isStateSaved();
    }

    /**
     * Unpauses and hands queued actions back to the handler in the order they were queued.
     */
    public void resumeQueue() {
        deferredActionHandler.resumeAndFlush();
    }

    @Override
    public void dump(@NonNull String prefix, @NonNull FileDescriptor fd, @NonNull PrintWriter writer, @NonNull String[] args) {
        delegate.dump(prefix, fd, writer, args);
    }

    @Override
    public void popBackStack() {
        delegate.popBackStack();
    }

    @Override
    public void popBackStack(int id, int flags) {
        delegate.popBackStack(id, flags);
    }

    @Override
    public void popBackStack(@Nullable String name, int flags) {
        delegate.popBackStack(name, flags);
    }

    @Override
    public boolean popBackStackImmediate() {
        return delegate.popBackStackImmediate();
    }

    @Override
    public boolean popBackStackImmediate(@Nullable String name, int flags) {
        return delegate.popBackStackImmediate(name, flags);
    }

    @Override
    public boolean popBackStackImmediate(int id, int flags) {
        return delegate.popBackStackImmediate(id, flags);
    }

    @Override
    public boolean executePendingTransactions() {
        return delegate.executePendingTransactions();
    }

    @Override
    public void addOnBackStackChangedListener(@NonNull FragmentManager.OnBackStackChangedListener listener) {
        delegate.addOnBackStackChangedListener(listener);
    }

    @Override
    public void putFragment(@NonNull Bundle outState, @NonNull String key, @NonNull Fragment fragment) {
        delegate.putFragment(outState, key, fragment);
    }

    @Override
    public Fragment findFragmentById(int id) {
        return delegate.findFragmentById(id);
    }

    @Override
    public void registerFragmentLifecycleCallbacks(@NonNull FragmentManager.FragmentLifecycleCallbacks cb, boolean recursive) {
        delegate.registerFragmentLifecycleCallbacks(cb, recursive);
    }

    @Override
    public Fragment findFragmentByTag(@NonNull String id) {
        return delegate.findFragmentByTag(id);
    }

    @Override
    public void removeOnBackStackChangedListener(@NonNull FragmentManager.OnBackStackChangedListener listener) {
        delegate.removeOnBackStackChangedListener(listener);
    }

    @NonNull
    @Override
    public FragmentManager.BackStackEntry getBackStackEntryAt(int index) {
        return delegate.getBackStackEntryAt(index);
    }

    @Override
    public int getBackStackEntryCount() {
        return delegate.getBackStackEntryCount();
    }

    @Override
    public Fragment getFragment(@NonNull Bundle bundle, @NonNull String key) {
        return delegate.getFragment(bundle, key);
    }

    @Override
    public Fragment.SavedState saveFragmentInstanceState(@NonNull Fragment fragment) {
        return delegate.saveFragmentInstanceState(fragment);
    }

    @Override
    public List<Fragment> getFragments() {
        return delegate.getFragments();
    }
}
