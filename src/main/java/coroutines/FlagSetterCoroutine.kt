@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package coroutines

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

/**
 * Wraps [transform] so that the result it produces is frozen before being handed back.
 */
fun flagSetterCoroutine(transform: suspend (Preferences) -> Preferences): suspend (Preferences) -> Preferences =
    { preferences ->
        val transformed = transform(preferences)
        (transformed as MutablePreferences).freeze()
        transformed
    }
