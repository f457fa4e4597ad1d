/*
 * Shared selector that maps a School to its name and turns a null name into the empty string, so
 * callers get a non-null String; a null school throws.
 */
package geofence;

import com.valsavel.mobileapp.domain.model.School;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import core.Checks;

public final class SchoolNameSelector extends Lambda implements Function1 {
    public static final SchoolNameSelector INSTANCE = new SchoolNameSelector(1);

    public SchoolNameSelector(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object o) {
        School school = (School) o;
        Checks.checkNotNull(school, "it");
        String name = school.getName();
        return name == null ? "" : name;
    }
}
