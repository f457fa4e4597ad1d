package app.home

import app.database.queries.CarInformationDao
import com.valsavel.mobileapp.domain.model.CarColorType
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Stores the colour picked in the car colour popup as the one selected car colour; the next pickup
 * request sends it. The popup launches it with a null completion.
 */
class CarColorSave(
    private val viewModel: HomeViewModel,
    private val type: CarColorType,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val dao = viewModel.carInformationStore.delegate as CarInformationDao
        dao.__db.runInTransaction {
            val clear = dao.__preparedStmtOfClearSelection.acquire()
            try {
                clear.executeUpdateDelete()
            } finally {
                dao.__preparedStmtOfClearSelection.release(clear)
            }
            val select = dao.__preparedStmtOfSelectUpdate.acquire()
            try {
                select.bindString(1, CarInformationDao.carColorToString(type))
                select.executeUpdateDelete()
            } finally {
                dao.__preparedStmtOfSelectUpdate.release(select)
            }
        }
        viewModel.carInfoLive.value = type
    }
}
