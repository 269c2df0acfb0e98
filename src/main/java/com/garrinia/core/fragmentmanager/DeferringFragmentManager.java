package com.garrinia.core.fragmentmanager;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * While the handler is paused, back stack calls are queued instead of run and are replayed once it
 * resumes.
 */
public class DeferringFragmentManager extends DelegatingFragmentManager {
    public DeferringFragmentManager(final FragmentManager aFm) {
        super(aFm);
    }

    @Override
    public void b1() {
        if (deferredActionHandler.isPaused()) {
            // When replayed, this runs the override again; if the handler has been paused again by
            // then, the call is queued once more.
            deferredActionHandler.runOrDefer(this::b1);
        } else {
            super.b1();
        }
    }

    @Override
    public void c1(final int aId, final int aFlags) {
        if (deferredActionHandler.isPaused()) {
            // Arguments are captured now, so the replay uses the values from the original call.
            deferredActionHandler.runOrDefer(() -> replayC1(aId, aFlags));
        } else {
            super.c1(aId, aFlags);
        }
    }

    @Override
    public void d1(@Nullable final String aName, final int aFlags) {
        if (deferredActionHandler.isPaused()) {
            deferredActionHandler.runOrDefer(() -> replayD1(aName, aFlags));
        } else {
            super.d1(aName, aFlags);
        }
    }

    @Override
    public boolean e1() {
        if (deferredActionHandler.isPaused()) {
            deferredActionHandler.runOrDefer(this::e1);
        } else {
            return super.e1();
        }
        // A queued pop has not happened yet, so callers get false rather than the real result.
        return false;
    }

    @Override
    public boolean f1(@Nullable final String aName, final int aFlags) {
        if (deferredActionHandler.isPaused()) {
            deferredActionHandler.runOrDefer(() -> replayF1(aName, aFlags));
        } else {
            return super.f1(aName, aFlags);
        }
        return false;
    }

    @Override
    public boolean h0() {
        if (deferredActionHandler.isPaused()) {
            deferredActionHandler.runOrDefer(this::h0);
        } else {
            return super.h0();
        }
        return false;
    }

    /**
     * Goes back through the override, not super, so a replay still respects the paused state.
     */
    private void replayC1(final int aId, final int aFlags) {
        c1(aId, aFlags);
    }

    private void replayD1(@Nullable final String aName, final int aFlags) {
        d1(aName, aFlags);
    }

    private void replayF1(@Nullable final String aName, final int aFlags) {
        f1(aName, aFlags);
    }

    @Override
    public FragmentTransaction n() {
        // Transactions from this manager share its handler, so commits pause and resume together
        // with the back stack calls.
        return new DeferringFragmentTransaction(this);
    }
}
