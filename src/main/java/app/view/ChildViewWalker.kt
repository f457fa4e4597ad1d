package app.view

import android.view.View
import android.view.ViewGroup
import kotlin.sequences.SequenceScope

// Depth-first: each child is yielded before its own descendants.
internal suspend fun SequenceScope<View>.walkChildren(root: ViewGroup) {
    for (index in 0 until root.childCount) {
        val view: View = root.getChildAt(index)

        yield(view)

        if (view is ViewGroup) {
            // Recursing right after the yield puts each subtree directly after its own parent.
            walkChildren(view)
        }
    }
}
