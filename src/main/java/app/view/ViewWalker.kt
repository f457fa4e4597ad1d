package app.view

import android.view.View
import android.view.ViewGroup
import kotlin.sequences.SequenceScope

// Yields the view itself, then all of its descendants.
internal suspend fun SequenceScope<View>.walkView(view: View) {
    // The root is yielded first, so the sequence is never empty.
    yield(view)

    if (view is ViewGroup) {
        walkChildren(view)
    }
}
