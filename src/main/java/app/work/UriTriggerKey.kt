/*
 * Pairs a Uri with a descendants flag as a value key: two keys are equal only when both fields
 * match, and hashCode combines the same two fields.
 */
package app.work

import android.net.Uri

class UriTriggerKey(
    val triggersForDescendants: Boolean,
    val uri: Uri,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        return (uri == (other as UriTriggerKey).uri) &&
                (triggersForDescendants == other.triggersForDescendants)
    }

    override fun hashCode(): Int {
        return uri.hashCode() * 31 + (if (triggersForDescendants) 1231 else 1237)
    }
}
