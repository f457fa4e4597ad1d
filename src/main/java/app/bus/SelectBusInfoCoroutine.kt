package app.bus

import com.valsavel.mobileapp.domain.model.BusInfo
import com.valsavel.mobileapp.domain.model.DayBusType
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the buses of [studentId] into [BusSelectionViewModel]. When [busInfo] is given and one of
 * the loaded buses has its id, only that bus is shown and it is selected together with the days of
 * [busInfo]. Without [busInfo] every loaded bus is shown. If loading fails, the bus list is cleared.
 *
 * To use it, simply write:
 * ```
 * busSelectionViewModel.selectBusInfoCoroutine(studentId, busInfo)
 * ```
 *
 * @param studentId the school whose buses are listed
 * @param busInfo bus and days to select, if any
 */
suspend fun BusSelectionViewModel.selectBusInfoCoroutine(
    studentId: String,
    busInfo: BusInfo?
) {
    // Cleared at the end of the function; any Exception from loading is caught, so it is always
    // reset.
    saving.set(true)
    try {
        val buses = repository.delegate.api.getBuses(studentId)
        if (busInfo != null) {
            if (buses != null) {
                // If no loaded bus has the id, or the list is null, the current bus list is left
                // unchanged.
                val bus = buses.firstOrNull { it.id == busInfo.id }
                if (bus != null) {
                    // Qualified because the local val `buses` shadows the view-model property.
                    this@selectBusInfoCoroutine.buses.value = listOf(bus)
                    selectBus(
                        busInfo.id ?: ""
                    )
                    busInfo.days?.forEach {
                        setDayStatus(
                            it as String,
                            DayBusType.SELECTED
                        )
                    }
                    busy.set(true)
                }
            }
        } else {
            this@selectBusInfoCoroutine.buses.value =
                buses ?: listOf()
        }
    } catch (ex: Exception) {
        // The try-block `buses` is out of scope here, so this is the property.
        buses.value = listOf()
    }
    saving.set(false)
}

/** The launch block StudentEarlyReleaseCallback starts: runs [selectBusInfoCoroutine]. */
class SelectBusInfoCoroutine(
    private val viewModel: BusSelectionViewModel, private val id: String, private val busInfo: BusInfo?,
    completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.selectBusInfoCoroutine(id, busInfo)
}

/** The same load under the name the rostering sheet calls it. */
suspend fun BusSelectionViewModel.selectBusInfo(studentId: String, busInfo: BusInfo?) =
    selectBusInfoCoroutine(studentId, busInfo)
