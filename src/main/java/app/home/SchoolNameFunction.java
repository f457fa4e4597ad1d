package app.home;

import com.valsavel.mobileapp.domain.model.School;

import ch.l_2;

import dh.i_2;

import core.a_2;

public final class SchoolNameFunction extends i_2 implements l_2 {
    /**
     * Shared single-argument instance.
     */
    public static final SchoolNameFunction INSTANCE = new SchoolNameFunction(1);

    public SchoolNameFunction(int arity) {
        super(arity);
    }

    @Override
    public final Object b(Object obj) {
        School school = (School) obj;
        a_2.j(school, "school");
        // Prefers the alternate location name, then the name. The result is "" when both are null,
        // so it is never null.
        String alternateLocationName = school.getAlternateLocationName();
        if (alternateLocationName == null) {
            String name = school.getName();
            alternateLocationName = name == null ? "" : name;
        }
        return alternateLocationName;
    }
}
