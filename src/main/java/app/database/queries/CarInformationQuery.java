package app.database.queries;

import sql.SharedStatement;

import storage.LocalDatabase;

public final class CarInformationQuery extends SharedStatement {
    public final int statementKind;

    public CarInformationQuery(LocalDatabase database, int kind) {
        super(database);
        this.statementKind = kind;
    }

    @Override // sql.SharedStatement
    public final String getSql() {
        // statementKind picks the SQL: 0 deletes every row, 1 marks rows of one color as selected,
        // and any other kind clears every selection.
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
