package androidx.work.impl.workers;

import com.google.common.util.concurrent.ListenableFuture;

public class ConstraintWorkerStopper
        implements Runnable {

    public final ConstraintTrackingWorker	worker;
    public final ListenableFuture      listener;

    public ConstraintWorkerStopper(ConstraintTrackingWorker paramOfConstraintTrackingWorker, ListenableFuture paramOfListener) {
        this.worker = paramOfConstraintTrackingWorker;
        this.listener = paramOfListener;
    }

    @Override
    public void run()
    {
        // The check and the call below both hold the lock on worker.mLock, so no other block
        // synchronized on that object can run in between.
        synchronized (this.worker.mLock)
        {
            // retry when constraints became unmet, otherwise hand the result over to the worker's future
            if (this.worker.mAreConstraintsUnmet) {
                this.worker.setFutureRetry();
            } else {
                this.worker.mFuture.setFuture(this.listener);
            }
            return;
        }
    }
}
