/*
 * Checks that a DeferringFragmentManager wrapped around an activity's support fragment manager
 * holds back pops and commits while its queue is paused, runs them when it resumes, and drops them
 * when pauseAndClear is called. Each test starts from one back-stack entry added during setup.
 * settle drains the main looper and then the delegate's pending transactions, so every assertion
 * sees the state after those transactions have been applied.
 */
package com.garrinia.core.fragmentmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // until com.garrinia.app joins the build
public class DeferringFragmentManagerTest {

    private DeferringFragmentManager manager;

    @Before
    public void addOneBackStackEntry() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        manager = new DeferringFragmentManager(activity.getSupportFragmentManager());
        // The "first" entry gives the later pop something to remove, so a count of 0 rather than 1
        // shows whether that pop actually ran.
        manager.beginTransaction().add(new Fragment(), "first").addToBackStack(null).commit();
        settle();
        assertEquals(1, manager.getBackStackEntryCount());
    }

    @Test
    public void whilePausedPopsAndCommitsWaitAndRunOnResume() {
        manager.pauseQueue();
        manager.popBackStack();
        // A commit made while the queue is paused returns -1 here, not a back-stack id.
        assertEquals(-1, manager.beginTransaction().add(new Fragment(), "second").commit());
        settle();
        // The count is still 1 after settling, so the pop was held back and did not run.
        assertEquals(1, manager.getBackStackEntryCount());
        assertNull(manager.findFragmentByTag("second"));

        // On resume both held steps run: the pop removes "first" (count 0) and the add of "second"
        // makes that tag findable.
        manager.resumeQueue();
        settle();
        assertEquals(0, manager.getBackStackEntryCount());
        assertNotNull(manager.findFragmentByTag("second"));
    }

    @Test
    public void pauseAndClearDropsWhatWasQueued() {
        manager.pauseQueue();
        manager.popBackStack();
        settle();

        // The queue is already paused with the pop queued; pauseAndClear discards it, so
        // resumeQueue has nothing to run and the count stays at 1.
        manager.pauseAndClear();
        manager.resumeQueue();
        settle();
        assertEquals(1, manager.getBackStackEntryCount());
    }

    private void settle() {
        shadowOf(Looper.getMainLooper()).idle();
        // Goes through the delegate field directly, flushing whatever the wrapper has already
        // passed on to the real manager.
        manager.delegate.executePendingTransactions();
    }
}
