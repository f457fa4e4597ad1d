package app.home

import app.coroutines.QueueModeCallback
import kotlinx.coroutines.CoroutineScope

internal class SaveListCoroutine(
    private val viewModel: HomeViewModel,
    private val students: List<Any>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        this.viewModel.queueStore.sendQueueModeSafely(this.students, QueueModeCallback(11, this.viewModel))
    }
}
