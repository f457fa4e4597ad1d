/*
 * Maps a kind fixed at construction to the school SQL that Room compiles once and shares.
 */
package app.database.queries;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class SchoolQuery extends SharedSQLiteStatement {
    public final int statementKind;

    public SchoolQuery(RoomDatabase database, int kind) {
        super(database);
        this.statementKind = kind;
    }

    @Override
    public final String createQuery() {
        return getSql();
    }

    /**
     * Each update binds the new values first and the school id last. For example, kind 2 binds
     * eventType at 1, alternateDismissal at 2 and id at 3. Every kind above 3 deletes all schools.
     */
    public final String getSql() {
        switch (this.statementKind) {
            case 0:
                return "UPDATE school SET arrived =? WHERE id LIKE ?";
            case 1:
                return "UPDATE school SET alternateDismissal=? WHERE id LIKE ?";
            case 2:
                return "UPDATE school SET eventType =?, \n                alternateDismissal=?\n                WHERE id LIKE ?\n                ";
            case 3:
                return "UPDATE school SET studentSchoolArea=? WHERE id LIKE ?";
            default:
                return "DELETE FROM school";
        }
    }
}
