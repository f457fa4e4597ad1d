package app.deeplink

import kotlinx.coroutines.CoroutineScope

class RunUseCaseLambda(
    private val useCase: DeepLinkHandler
) : suspend (CoroutineScope) -> Any? {
    /**
     * Ignores the scope and returns the measurement API status as the block's result.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? {
        return useCase.useCase.getMeasurementApiStatus()
    }
}
