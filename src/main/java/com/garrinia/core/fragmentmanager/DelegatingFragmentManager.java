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
    public Fragment C0() {
        return delegate.C0();
    }

    @Override
    public void F1(@NonNull FragmentManager.FragmentLifecycleCallbacks fragmentLifecycleCallbacks) {
        delegate.F1(fragmentLifecycleCallbacks);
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
        while (delegate.q0() > 0) {
            delegate.e1();
        }
    }

    @Override
    public boolean J0() {
        return delegate.J0();
    }

    public void pauseQueue() {
        deferredActionHandler.pause();
    }

    @Override
    public boolean P0() {
        return delegate.P0();
    }

    /**
     * Unpauses and hands queued actions back to the handler in the order they were queued.
     */
    public void resumeQueue() {
        deferredActionHandler.resumeAndFlush();
    }

    @Override
    public void Z(@NonNull String prefix, @NonNull FileDescriptor fd, @NonNull PrintWriter writer, @NonNull String[] args) {
        delegate.Z(prefix, fd, writer, args);
    }

    @Override
    public void b1() {
        delegate.b1();
    }

    @Override
    public void c1(int id, int flags) {
        delegate.c1(id, flags);
    }

    @Override
    public void d1(@Nullable String name, int flags) {
        delegate.d1(name, flags);
    }

    @Override
    public boolean e1() {
        return delegate.e1();
    }

    @Override
    public boolean f1(@Nullable String name, int flags) {
        return delegate.f1(name, flags);
    }

    @Override
    public boolean h0() {
        return delegate.h0();
    }

    @Override
    public void i(@NonNull FragmentManager.OnBackStackChangedListener listener) {
        delegate.i(listener);
    }

    @Override
    public void j1(@NonNull Bundle outState, @NonNull String key, @NonNull Fragment fragment) {
        delegate.j1(outState, key, fragment);
    }

    @Override
    public Fragment k0(int id) {
        return delegate.k0(id);
    }

    @Override
    public void k1(@NonNull FragmentManager.FragmentLifecycleCallbacks cb, boolean recursive) {
        delegate.k1(cb, recursive);
    }

    @Override
    public Fragment l0(@NonNull String id) {
        return delegate.l0(id);
    }

    @Override
    public void n1(@NonNull FragmentManager.OnBackStackChangedListener listener) {
        delegate.n1(listener);
    }

    @NonNull
    @Override
    public FragmentManager.BackStackEntry p0(int index) {
        return delegate.p0(index);
    }

    @Override
    public int q0() {
        return delegate.q0();
    }

    @Override
    public Fragment t0(@NonNull Bundle bundle, @NonNull String key) {
        return delegate.t0(bundle, key);
    }

    @Override
    public Fragment.SavedState u1(@NonNull Fragment fragment) {
        return delegate.u1(fragment);
    }

    @Override
    public List<Fragment> x0() {
        return delegate.x0();
    }
}
