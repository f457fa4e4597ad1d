package app.data.loading

import kotlinx.coroutines.CoroutineScope

/**
 * Loads the data for the given parameters through [DataLoader].
 */
internal class LoadDataSuspendLambda(
	private val `binding` : AddOrEditBusBindingBase,
	private val `loadParams` : LoadParams
	) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    // Any exception thrown by the load propagates to the launching coroutine.
    DataLoader.load(binding.dataSource.client, loadParams)
  }
}
