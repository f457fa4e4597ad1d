package deleteaccount

import androidx.lifecycle.ViewModel
import app.dao.EventDaoWrapper
import app.events.UnitEventLiveData
import app.network.NetworkClient

/**
 * The delete-account dialog's state: the account calls, the loader and the dialog's two outcomes.
 * Each public stream is the same object as the event it is read from.
 */
class DialogViewModel(@JvmField val accountRepository: EventDaoWrapper, @JvmField val loader: NetworkClient) : ViewModel() {
    @JvmField val accountDeletedEvent = UnitEventLiveData()
    @JvmField val accountDeleted = accountDeletedEvent
    @JvmField val dismissEvent = UnitEventLiveData()
    @JvmField val deleteCancelled = dismissEvent
}
