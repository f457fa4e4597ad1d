// Stands in for androidx.work.JobListenableFuture (internal to work-runtime-ktx): the settable future it completes.
package app.work;

import androidx.work.ForegroundInfo;
import androidx.work.impl.utils.futures.SettableFuture;

public final class WorkJobFuture {
    public final SettableFuture<ForegroundInfo> future = SettableFuture.create();
}
