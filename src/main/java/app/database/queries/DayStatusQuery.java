/*
 * Maps a kind fixed at construction to the day status SQL that Room compiles once and shares.
 */
package app.database.queries;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DayStatusQuery extends SharedSQLiteStatement {
    public final int statementKind;

    public DayStatusQuery(RoomDatabase database, int kind) {
        super(database);
        this.statementKind = kind;
    }

    @Override
    public final String createQuery() {
        return getSql();
    }

    /**
     * Kind 0 binds isSelected, studentId and day at indexes 1 to 3, in that order. LIKE without
     * wildcards compares ASCII case-insensitively, and a % or _ inside a bound value acts as a
     * wildcard.
     */
    public final String getSql() {
        switch (this.statementKind) {
            case 0:
                return "UPDATE daystatus SET isSelected =? WHERE studentId LIKE ? AND day LIKE ?";
            case 1:
                return "DELETE FROM daystatus WHERE studentId LIKE ?";
            default:
                return "DELETE FROM daystatus";
        }
    }
}
