package androidx.core.app;

import android.content.Intent;

/**
 * A JobIntentService that survives the system stopping its job: once the job is gone, taking the
 * next work item or completing one throws a SecurityException (or IllegalArgumentException for an
 * unknown work item) from JobParameters. This class sits in JobIntentService's package because
 * dequeueWork and GenericWorkItem are package-private.
 */
public abstract class FixedJobIntentService extends JobIntentService {

    @Override
    GenericWorkItem dequeueWork() {
        GenericWorkItem work;
        try {
            work = super.dequeueWork();
        } catch (SecurityException e) {
            // The job has been stopped: there is no more work to take.
            return null;
        }
        return work != null ? new SafeWorkItem(work) : null;
    }

    private static final class SafeWorkItem implements GenericWorkItem {

        private final GenericWorkItem workItem;

        SafeWorkItem(GenericWorkItem workItem) {
            this.workItem = workItem;
        }

        @Override
        public Intent getIntent() {
            return workItem.getIntent();
        }

        @Override
        public void complete() {
            try {
                workItem.complete();
            } catch (SecurityException | IllegalArgumentException e) {
                // The job was stopped before this item could be reported as done.
            }
        }
    }
}
