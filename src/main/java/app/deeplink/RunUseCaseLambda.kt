package app.deeplink

import kotlinx.coroutines.CoroutineScope

class RunUseCaseLambda(
    private val useCase: DeepLinkHandler
) : suspend (CoroutineScope) -> Any? {
    /**
     * Ignores the scope and returns the execute() result as the block's result.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? {
        return useCase.useCase.execute()
    }
}
