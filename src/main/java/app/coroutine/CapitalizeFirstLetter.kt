/*
 * Upper-cases the first character of a non-empty string when it is lower case, using the default
 * locale; the other characters and the empty string stay as they are.
 */
package app.coroutine

import java.util.Locale

object CapitalizeFirstLetter : Function1<String, String> {
    override fun invoke(it: String) = if (it.isNotEmpty()) {
        it.replaceFirstChar { initChar ->
            if (initChar.isLowerCase()) {
                val possibleUpperCase = initChar.uppercase(Locale.getDefault())
                // An expansion such as 'ß' to "SS" keeps only its first letter upper case, giving
                // "Ss".
                if (possibleUpperCase.length > 1) {
                    // 'ŉ' keeps its full upper-case form
                    if (initChar != 'ŉ') {
                        "${possibleUpperCase[0]}${possibleUpperCase.substring(1).lowercase()}"
                    } else {
                        possibleUpperCase
                    }
                } else {
                    // When the locale and root upper cases agree, the title-case form is used, so
                    // 'ǆ' becomes 'ǅ' rather than 'Ǆ'.
                    if (possibleUpperCase == initChar.toString().uppercase()) {
                        initChar.titlecaseChar().toString()
                    } else {
                        possibleUpperCase
                    }
                }
            } else {
                initChar.toString()
            }
        }
    } else {
        it
    }
}
