/*
 * Maps a kind fixed at construction to student SQL that Room compiles once and shares across
 * calls.
 */
package app.database.queries;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class StudentQuery extends SharedSQLiteStatement {
    public final int statementKind;

    public StudentQuery(RoomDatabase database, int kind) {
        super(database);
        this.statementKind = kind;
    }

    @Override
    public final String createQuery() {
        return getSql();
    }

    /**
     * Updates bind the new values first and the student id last. Kind 0 binds busName, isInABus
     * and id. Kind 2 binds four columns, then id at index 5. Kind 4 clears events on every row and
     * takes no parameter. Kind 5 deletes one student, and any other kind deletes all students.
     */
    public final String getSql() {
        switch (this.statementKind) {
            case 0:
                return "UPDATE student SET busName =?, isInABus=? WHERE id LIKE ?";
            case 1:
                return "UPDATE student SET statusAuthorization =? WHERE id LIKE ?";
            case 2:
                return "UPDATE student SET studentStatus =?, \n        localQueueMode=?, \n        events=?,\n        scheduledDismissals=?\n        WHERE id LIKE ?";
            case 3:
                return "UPDATE student SET alternateId =?\n        WHERE id LIKE ?";
            case 4:
                return "UPDATE student set events = null";
            case 5:
                return "DELETE FROM student WHERE id LIKE ?";
            default:
                return "DELETE FROM student";
        }
    }
}
