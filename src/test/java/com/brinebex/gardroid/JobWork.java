package com.brinebex.gardroid;

import android.app.job.JobInfo;
import android.app.job.JobWorkItem;
import android.content.Intent;

import androidx.core.app.JobIntentService;

import com.brinebex.gardroid.service.NotificationIntentService;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadows.ShadowJobScheduler;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The device's JobScheduler for JobIntentService work (use with @Config(shadows = JobWork.class)): Robolectric's
 * own drops the enqueued intents, this one keeps them so that {@link #run()} hands them to the app's service, as
 * the system would. Call {@link #forgetEarlierSchedulers()} first.
 */
@Implements(className = "android.app.JobSchedulerImpl", isInAndroidSdk = false)
public class JobWork extends ShadowJobScheduler.ShadowJobSchedulerImpl {
    /**
     * Static, so intents from any shadow instance meet here; reset empties it between tests.
     */
    private static final List<Intent> work = new ArrayList<>();

    @Implementation
    @Override
    public int enqueue(JobInfo job, JobWorkItem item) {
        work.add(item.getIntent());
        // super still records the job, so Robolectric's own view of pending jobs stays.
        return super.enqueue(job, item);
    }

    /**
     * Robolectric calls this when it resets its shadows between tests.
     */
    @Resetter
    public static void reset() {
        work.clear();
    }

    /**
     * Call before a test: JobIntentService keeps, in a static map, the JobScheduler of the first test that enqueued
     * work in this JVM, which is not this shadow's.
     */
    public static void forgetEarlierSchedulers() throws ReflectiveOperationException {
        // A private static field of the library, reached by reflection.
        Field enqueuers = JobIntentService.class.getDeclaredField("sClassWorkEnqueuer");
        enqueuers.setAccessible(true);
        ((Map<?, ?>) enqueuers.get(null)).clear();
    }

    /** Runs the work enqueued so far in a NotificationIntentService (the app's only JobIntentService). */
    public static void run() throws Exception {
        // Copied and cleared first, so work enqueued while the loop runs waits for the next run()
        // instead of changing the list under iteration.
        List<Intent> pending = new ArrayList<>(work);
        work.clear();
        NotificationIntentService service = Robolectric.buildService(NotificationIntentService.class).create().get();
        for (Intent intent : pending) {
            // Runs on the test thread, one intent after another, not on the service's own worker.
            service.onHandleWork(intent);
        }
        // Lets what the service posted to the main looper run.
        Waiter.idle();
    }
}
