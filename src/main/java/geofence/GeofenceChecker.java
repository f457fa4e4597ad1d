/*
 * Value holder for one enter request: whether it was triggered manually, an override flag, and the
 * student id, each of which may be null. equals, hashCode and toString follow data-class rules
 * over all three fields, so two checkers with the same values compare equal and hash alike.
 */
package geofence;

import core.Checks;

public final class GeofenceChecker {
    public final Boolean isManually;
    public final Boolean override;
    public final String studentId;

    public GeofenceChecker(Boolean bool, Boolean bool2, String str) {
        this.isManually = bool;
        this.override = bool2;
        this.studentId = str;
    }

    /** The student id under the name the enter flow logs. */
    public final String getId() {
        return studentId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof GeofenceChecker)) return false;
        GeofenceChecker other = (GeofenceChecker) obj;
        if (!Checks.areEqual(isManually, other.isManually)) return false;
        if (!Checks.areEqual(override, other.override)) return false;
        if (!Checks.areEqual(studentId, other.studentId)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        Boolean bool = isManually;
        // Nulls hash as 0 and each step multiplies by 31; e.g. isManually=TRUE (1231) with
        // override and studentId null gives (1231*31+0)*31+0 = 1182991.
        int result = (bool == null ? 0 : bool.hashCode()) * 31;
        Boolean bool2 = override;
        result = (result + (bool2 == null ? 0 : bool2.hashCode())) * 31;
        String str = studentId;
        return result + (str != null ? str.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("GeofenceChecker(isManually=");
        sb.append(isManually);
        sb.append(", override=");
        sb.append(override);
        sb.append(", studentId=");
        sb.append(studentId);
        sb.append(")");
        return sb.toString();
    }
}
