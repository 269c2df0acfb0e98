/*
 * Stands in for the phone's job scheduler under Robolectric: Robolectric's own keeps the job that
 * JobScheduler.enqueue names but drops the work item it brings (the intent a JobIntentService is
 * handed). This one keeps each work item with its job until the phone runs it (Phone.runJobs), as
 * the system's scheduler hands a job's queued work to its service.
 */
package stubs.device;

import android.app.job.JobInfo;
import android.app.job.JobWorkItem;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowJobScheduler;

import java.util.ArrayList;
import java.util.List;

@Implements(className = "android.app.JobSchedulerImpl", isInAndroidSdk = false)
public class WorkKeepingJobScheduler extends ShadowJobScheduler.ShadowJobSchedulerImpl {

    /** A work item enqueued and the job that is to run it. */
    static final class Work {
        final JobInfo job;
        final JobWorkItem item;

        Work(JobInfo job, JobWorkItem item) {
            this.job = job;
            this.item = item;
        }
    }

    /** The work enqueued and not yet run, oldest first (one scheduler a process, as the phone's). */
    private static final List<Work> queued = new ArrayList<>();

    @Override
    @Implementation
    public int enqueue(JobInfo job, JobWorkItem work) {
        synchronized (queued) {
            queued.add(new Work(job, work));
        }
        return super.enqueue(job, work);
    }

    /** Hands over the work queued so far, and forgets it. */
    static List<Work> takeWork() {
        synchronized (queued) {
            List<Work> taken = new ArrayList<>(queued);
            queued.clear();
            return taken;
        }
    }
}
