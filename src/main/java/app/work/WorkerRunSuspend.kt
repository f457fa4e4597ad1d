@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.work

import androidx.work.CoroutineWorker

// Ejecuta un Worker como suspend y completa su futuro de resultado
suspend fun CoroutineWorker.runSuspend() {
    try {
        val result = doWork() // el método suspend del worker
        future.set(result)
    } catch (t: Throwable) {
        future.setException(t)
    }
}
