/*
 * Sends the given students through queueStore.sendQueueModeSafely, passing a callback that calls
 * refreshData on the view model.
 */
package app.home

import com.valsavel.mobileapp.domain.model.Student
import kotlinx.coroutines.CoroutineScope

internal class SaveListCoroutine(
    private val viewModel: HomeViewModel,
    private val students: List<Student>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        this.viewModel.queueStore.sendQueueModeSafely(this.students) { this.viewModel.refreshData() }
    }
}
