/*
 * Wraps a suspending block over a scope and calls it with the scope it is given.
 */
package app.coroutine

import kotlinx.coroutines.CoroutineScope

class CollectLambda(
    private val delegate: suspend (CoroutineScope) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(value: CoroutineScope) {
        delegate(value)
    }
}
