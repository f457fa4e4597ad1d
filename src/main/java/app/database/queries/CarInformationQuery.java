/*
 * Gives Room's shared statement the SQL chosen by the kind fixed at construction, so each kind's
 * statement is compiled once and reused.
 */
package app.database.queries;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class CarInformationQuery extends SharedSQLiteStatement {
    public final int statementKind;

    public CarInformationQuery(RoomDatabase database, int kind) {
        super(database);
        this.statementKind = kind;
    }

    @Override
    public final String createQuery() {
        return getSql();
    }

    /**
     * Only 0 and 1 are matched, so any other kind, including 2, gets the clear-selection update.
     * Kind 1 needs the color text bound at index 1. The three spellings name one table because
     * SQLite ignores case in table names.
     */
    public final String getSql() {
        switch (this.statementKind) {
            case 0:
                return "DELETE FROM carInformation";
            case 1:
                return "UPDATE CarInformation SET isSelected = 1 WHERE carColorType = ?";
            default:
                return "UPDATE carinformation SET isSelected = 0";
        }
    }
}
