package com.garrinia.core.fragmentmanager;

public class DeferringFragmentTransaction extends DelegatingFragmentTransaction {
    public DeferringFragmentTransaction(DelegatingFragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public int commit() {
        if (fragmentManager.deferredActionHandler.isPaused()) {
            fragmentManager.deferredActionHandler.runOrDefer(new Runnable() {
                @Override
                public void run() {
                    // The replay calls this method again, so it commits only if the handler is no
                    // longer paused.
                    commit();
                }
            });
            // Minus one stands for a commit that has not happened yet; no back stack id exists
            // until the replay.
            return -1;
        } else {
            return transaction.commit();
        }
    }

    @Override
    public void commitNow() {
        if (fragmentManager.deferredActionHandler.isPaused()) {
            fragmentManager.deferredActionHandler.runOrDefer(new Runnable() {
                @Override
                public void run() {
                    commitNow();
                }
            });
        } else {
            transaction.commitNow();
        }
    }
}
