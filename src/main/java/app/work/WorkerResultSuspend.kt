package app.work

import androidx.work.CoroutineWorker

// Completa el futuro del job con la información de primer plano del worker
suspend fun CoroutineWorker.completeForegroundInfo(jobFuture: WorkJobFuture) {
    // An exception from getForegroundInfo propagates here and leaves the future unset.
    jobFuture.future.set(getForegroundInfo())
}
