package app.login3

import app.school.flow.UnitSupplier

suspend fun StudentStatusViewModel.saveList(
    students: List<ManifestData>,
) {
    // Always uses UnitSupplier.DEFAULT; no result comes back to the caller.
    queueModeSender.sendQueueModeSafely(students, UnitSupplier.DEFAULT)
}
