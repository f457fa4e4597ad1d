/*
 * Backs the car information data source with Room. The constructor builds an insert adapter and
 * three shared statements on one database. Two static helpers convert between CarColorType
 * constants and the text stored for them. The helpers are exact inverses, so a color written with
 * carColorToString reads back through carColorFromString as the same constant.
 */
package app.database.queries;

import com.valsavel.mobileapp.domain.model.CarColorType;

import androidx.room.RoomDatabase;

import app.labels.InsertAdapter;

import app.datasource.DataSourceCarInfo;

public final class CarInformationDao implements DataSourceCarInfo {
    public final RoomDatabase __db;
    public final InsertAdapter __insertionAdapterOfCarInformation;
    public final CarInformationQuery __preparedStmtOfClearSelection;
    public final CarInformationQuery __preparedStmtOfDelete;
    public final CarInformationQuery __preparedStmtOfSelectUpdate;
    // The database and the delete statement under the names logout reads them by.
    public final RoomDatabase database;
    public final CarInformationQuery deleteStatement;

    /**
     * Each kind passed to CarInformationQuery picks its SQL: 0 deletes every row, 1 marks the rows
     * of one bound color as selected, and 2 clears the selection on all rows.
     */
    public CarInformationDao(RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfCarInformation = new InsertAdapter(this, database, 7);
        this.__preparedStmtOfDelete = new CarInformationQuery(database, 0);
        this.__preparedStmtOfSelectUpdate = new CarInformationQuery(database, 1);
        this.__preparedStmtOfClearSelection = new CarInformationQuery(database, 2);
        this.database = database;
        // These are the same objects as __db and __preparedStmtOfDelete, not copies, so both names
        // share one compiled DELETE statement.
        this.deleteStatement = this.__preparedStmtOfDelete;
    }

    /**
     * Matches the stored text exactly and case-sensitively, so "silver" throws
     * IllegalArgumentException instead of giving SILVER. A null argument makes the switch itself
     * throw NullPointerException.
     */
    public static CarColorType carColorFromString(String str) {
        return switch (str) {
            case "LIGHT_YELLOW" -> CarColorType.LIGHT_YELLOW;
            case "SILVER" -> CarColorType.SILVER;
            case "DARK_RED" -> CarColorType.DARK_RED;
            case "DARK_ORANGE" -> CarColorType.DARK_ORANGE;
            case "DARK_YELLOW" -> CarColorType.DARK_YELLOW;
            case "LIGHT_RED" -> CarColorType.LIGHT_RED;
            case "DARK_BROWN" -> CarColorType.DARK_BROWN;
            case "DARK_GREEN" -> CarColorType.DARK_GREEN;
            case "BLACK" -> CarColorType.BLACK;
            case "WHITE" -> CarColorType.WHITE;
            case "LIGHT_BLUE" -> CarColorType.LIGHT_BLUE;
            case "LIGHT_BROWN" -> CarColorType.LIGHT_BROWN;
            case "LIGHT_GREEN" -> CarColorType.LIGHT_GREEN;
            case "DARK_BLUE" -> CarColorType.DARK_BLUE;
            case "LIGHT_ORANGE" -> CarColorType.LIGHT_ORANGE;
            default -> throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(str));
        };
    }

    /**
     * Returns each constant's own name, so DARK_BLUE gives "DARK_BLUE". A null argument throws
     * NullPointerException from the switch, and the default branch is reached only by a constant
     * not listed here.
     */
    public static String carColorToString(CarColorType carColorType) {
        switch (carColorType) {
            case WHITE:
                return "WHITE";
            case BLACK:
                return "BLACK";
            case SILVER:
                return "SILVER";
            case LIGHT_ORANGE:
                return "LIGHT_ORANGE";
            case DARK_ORANGE:
                return "DARK_ORANGE";
            case LIGHT_BLUE:
                return "LIGHT_BLUE";
            case DARK_BLUE:
                return "DARK_BLUE";
            case LIGHT_RED:
                return "LIGHT_RED";
            case DARK_RED:
                return "DARK_RED";
            case LIGHT_GREEN:
                return "LIGHT_GREEN";
            case DARK_GREEN:
                return "DARK_GREEN";
            case LIGHT_BROWN:
                return "LIGHT_BROWN";
            case DARK_BROWN:
                return "DARK_BROWN";
            case LIGHT_YELLOW:
                return "LIGHT_YELLOW";
            case DARK_YELLOW:
                return "DARK_YELLOW";
            default:
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + carColorType);
        }
    }
}
