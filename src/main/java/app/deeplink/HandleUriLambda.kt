/*
 * Suspending block that registers its stored URI as a trigger through the handler's use case,
 * ignoring the scope.
 */
package app.deeplink

import android.net.Uri
import kotlinx.coroutines.CoroutineScope

class HandleUriLambda(
    private val useCase: DeepLinkHandler,
    private val uri: Uri
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        useCase.useCase.registerTrigger(uri)
    }
}
