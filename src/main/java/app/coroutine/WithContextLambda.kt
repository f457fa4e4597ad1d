/*
 * Ignores the passed scope and runs the delegate on the main dispatcher through a CollectLambda,
 * so the delegate receives the scope that withContext creates.
 */
package app.coroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WithContextLambda(
    private val delegate: suspend (CoroutineScope) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Runs the delegate on the main dispatcher
        withContext(Dispatchers.Main, CollectLambda(delegate))
    }
}
