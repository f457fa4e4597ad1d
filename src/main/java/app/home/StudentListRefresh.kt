package app.home

import kotlinx.coroutines.CoroutineScope

/** Rebuilds the home tab's state from the stored schools and students. */
internal class StudentListRefresh(private val viewModel: HomeViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        val count = HomeViewModel.countStudentsForToday(viewModel, viewModel.schoolStore.getUnassignedSchools())
        // TRUE shows the "no students" message in place of the list
        viewModel.studentCountLive.value = count == 0
        HomeViewModel.updatePickupState(viewModel, count)
        viewModel.updateQueuedStudents()
        viewModel.updateBusState(null)
    }
}
