/*
 * Singleton function that picks the display label for a School: the alternate location name if
 * set, otherwise the name, otherwise an empty string, so it never returns null.
 */
package app.home;

import com.valsavel.mobileapp.domain.model.School;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class SchoolNameFunction extends Lambda implements Function1 {
    public static final SchoolNameFunction INSTANCE = new SchoolNameFunction(1);

    public SchoolNameFunction(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object obj) {
        School school = (School) obj;
        Intrinsics.checkNotNullParameter(school, "school");
        String alternateLocationName = school.getAlternateLocationName();
        // An empty alternate location name is not null and is returned as is, without falling back
        // to the name.
        if (alternateLocationName == null) {
            String name = school.getName();
            alternateLocationName = name == null ? "" : name;
        }
        return alternateLocationName;
    }
}
