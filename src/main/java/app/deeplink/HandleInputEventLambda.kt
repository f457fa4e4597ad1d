/*
 * Suspending block that passes its stored URI and input event to the handler's use case to
 * register a source, ignoring the scope.
 */
package app.deeplink

import android.net.Uri
import android.view.InputEvent
import kotlinx.coroutines.CoroutineScope

class HandleInputEventLambda(
    private val useCase: DeepLinkHandler,
    private val uri: Uri,
    private val event: InputEvent
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        useCase.useCase.registerSource(uri, event)
    }
}
