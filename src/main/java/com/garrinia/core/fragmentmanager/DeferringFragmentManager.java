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
    public void popBackStack() {
        if (deferredActionHandler.isPaused()) {
            // When replayed, this runs the override again; if the handler has been paused again by
            // then, the call is queued once more.
            deferredActionHandler.runOrDefer(this::popBackStack);
        } else {
            super.popBackStack();
        }
    }

    @Override
    public void popBackStack(final int aId, final int aFlags) {
        if (deferredActionHandler.isPaused()) {
            // Arguments are captured now, so the replay uses the values from the original call.
            deferredActionHandler.runOrDefer(() -> replayC1(aId, aFlags));
        } else {
            super.popBackStack(aId, aFlags);
        }
    }

    @Override
    public void popBackStack(@Nullable final String aName, final int aFlags) {
        if (deferredActionHandler.isPaused()) {
            deferredActionHandler.runOrDefer(() -> replayD1(aName, aFlags));
        } else {
            super.popBackStack(aName, aFlags);
        }
    }

    @Override
    public boolean popBackStackImmediate() {
        if (deferredActionHandler.isPaused()) {
            deferredActionHandler.runOrDefer(this::popBackStackImmediate);
        } else {
            return super.popBackStackImmediate();
        }
        // A queued pop has not happened yet, so callers get false rather than the real result.
        return false;
    }

    @Override
    public boolean popBackStackImmediate(@Nullable final String aName, final int aFlags) {
        if (deferredActionHandler.isPaused()) {
            deferredActionHandler.runOrDefer(() -> replayF1(aName, aFlags));
        } else {
            return super.popBackStackImmediate(aName, aFlags);
        }
        return false;
    }

    @Override
    public boolean executePendingTransactions() {
        if (deferredActionHandler.isPaused()) {
            deferredActionHandler.runOrDefer(this::executePendingTransactions);
        } else {
            return super.executePendingTransactions();
        }
        return false;
    }

    /**
     * Goes back through the override, not super, so a replay still respects the paused state.
     */
    private void replayC1(final int aId, final int aFlags) {
        popBackStack(aId, aFlags);
    }

    private void replayD1(@Nullable final String aName, final int aFlags) {
        popBackStack(aName, aFlags);
    }

    private void replayF1(@Nullable final String aName, final int aFlags) {
        popBackStackImmediate(aName, aFlags);
    }

    @Override
    public FragmentTransaction beginTransaction() {
        // Transactions from this manager share its handler, so commits pause and resume together
        // with the back stack calls.
        return new DeferringFragmentTransaction(this);
    }
}
