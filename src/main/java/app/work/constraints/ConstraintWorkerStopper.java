package app.work.constraints;

import androidx.work.impl.workers.ConstraintTrackingWorker;

public class ConstraintWorkerStopper
        implements Runnable {

    public final ConstraintTrackingWorker	worker;
    public final c.h.c.a.a.a_2      listener;

    public ConstraintWorkerStopper(ConstraintTrackingWorker paramOfConstraintTrackingWorker, c.h.c.a.a.a_2 paramOfListener) {
        this.worker = paramOfConstraintTrackingWorker;
        this.listener = paramOfListener;
    }

    @Override
    public void run()
    {
        // The check and the call below both hold the lock on worker.c, so no other block
        // synchronized on that object can run in between.
        synchronized (this.worker.c)
        {
            // retry when constraints became unmet, otherwise hand the result over to the worker's future
            if (this.worker.d) {
                this.worker.c();
            } else {
                this.worker.e.k(this.listener);
            }
            return;
        }
    }
}
