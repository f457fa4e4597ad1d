package app.database.queries;

import sql.SharedStatement;

import storage.LocalDatabase;

public final class DayStatusQuery extends SharedStatement {
    public final int statementKind;

    public DayStatusQuery(LocalDatabase database, int kind) {
        super(database);
        this.statementKind = kind;
    }

    @Override // sql.SharedStatement
    public final String getSql() {
        // Kind 0 sets isSelected for one student and day, and kind 1 deletes one student's rows.
        // Any other kind deletes the whole table.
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
