/*
 * Checks how a ConstraintWorkerStopper settles a ConstraintTrackingWorker's own future when it
 * runs. With the worker's unmet-constraints flag set it sets retry; otherwise it copies the result
 * of the inner future it was given. Each test builds a fresh worker under Robolectric, runs the
 * stopper synchronously on the test thread, then reads worker.mFuture.
 */
package androidx.work.impl.workers;

import static org.junit.Assert.assertEquals;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;
import androidx.work.impl.utils.futures.SettableFuture;

import java.util.Collections;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConstraintWorkerStopperTest {

    static ConstraintTrackingWorker worker() {
        return new ConstraintTrackingWorker(RuntimeEnvironment.getApplication(),
                new WorkerParameters(UUID.randomUUID(), null, Collections.<String>emptyList(), null, 0, null, null, null, null, null));
    }

    @Test
    public void retriesWhenConstraintsBecameUnmet() throws Exception {
        ConstraintTrackingWorker worker = worker();
        worker.mAreConstraintsUnmet = true;
        // The inner future is never set here, so the retry result can only come from the unmet
        // flag.
        new ConstraintWorkerStopper(worker, SettableFuture.create()).run();
        assertEquals(ListenableWorker.Result.retry(), worker.mFuture.get());
    }

    @Test
    public void otherwiseHandsTheInnerResultToTheWorkersFuture() throws Exception {
        ConstraintTrackingWorker worker = worker();
        SettableFuture<ListenableWorker.Result> inner = SettableFuture.create();
        inner.set(ListenableWorker.Result.success());
        new ConstraintWorkerStopper(worker, inner).run();
        assertEquals(ListenableWorker.Result.success(), worker.mFuture.get());
    }
}
