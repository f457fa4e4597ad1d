package app.login3

import com.valsavel.mobileapp.domain.model.Student

suspend fun StudentStatusViewModel.saveList(
    students: List<Student>,
) {
    // No result comes back to the caller.
    navigator.sendQueueModeSafely(students) {}
}
