/*
 * Writes a domain object into its table as one insert-or-replace row: createQuery picks the SQL by
 * kind, and bind fills its placeholders from the entity's getters in the same column order. Room
 * builds the statement from createQuery and calls bind once for each entity inserted. That makes
 * kind fix both the table and the cast, so an entity of another type fails with a
 * ClassCastException. Nullable values go through the three bind helpers, which write NULL in their
 * place, and lists and nested objects are stored as JSON text.
 */
package app.labels;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.valsavel.mobileapp.domain.model.CarInformation;
import com.valsavel.mobileapp.domain.model.DayStatus;
import com.valsavel.mobileapp.domain.model.School;
import com.valsavel.mobileapp.domain.model.Student;

import app.converters.Converters;
import app.database.queries.CarInformationDao;
import app.database.queries.SchoolDao;

/**
 * The insert statement of one table, picked by kind: 7 CarInformation, 8 DayStatus, 9 School,
 * 10 Student. A row with the same primary key is replaced.
 */
public final class InsertAdapter extends EntityInsertionAdapter<Object> {
    public final Object dao;
    /**
     * Fixed at construction, it chooses the matching case in both createQuery and bind, so the
     * placeholder count and the bound indexes agree for the same kind.
     */
    public final int kind;

    public InsertAdapter(Object dao, RoomDatabase database, int kind) {
        super(database);
        this.dao = dao;
        this.kind = kind;
    }

    @Override
    protected final String createQuery() {
        switch (this.kind) {
            case 7:
                return "INSERT OR REPLACE INTO `CarInformation` (`id`,`carColorType`,`isSelected`) VALUES (?,?,?)";
            case 8:
                return "INSERT OR REPLACE INTO `DayStatus` (`id`,`studentId`,`day`,`isSelected`) VALUES (?,?,?,?)";
            case 9:
                return "INSERT OR REPLACE INTO `School` (`id`,`name`,`alternateName`,`alternateLocationName`,`schoolPhone`,`schoolAddress`,`arrived`,`eventType`,`alternateDismissal`,`studentSchoolArea`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            // The default case covers every kind other than 7, 8 and 9, so any unknown kind writes
            // into Student, with 26 placeholders.
            default:
                return "INSERT OR REPLACE INTO `Student` (`id`,`name`,`gender`,`schoolId`,`schoolName`,`schoolPhone`,`schoolAddress`,`statusAuthorization`,`photoProfile`,`studentStatus`,`enabled`,`days`,`isClicked`,`permissions`,`guardians`,`grantedDrivers`,`driverChild`,`events`,`localQueueMode`,`scheduledDismissals`,`busName`,`isInABus`,`studentDays`,`gradeLevel`,`alternateId`,`studentSchoolArea`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        // Indexes are 1-based and follow the column order of the matching query, so a new column
        // must be added at the same position in both methods.
        switch (this.kind) {
            case 7: {
                CarInformation car = (CarInformation) entity;
                bindInteger(statement, 1, car.getId());
                statement.bindString(2, CarInformationDao.carColorToString(car.getCarColorType()));
                // Booleans are stored as integers: true binds 1 and false binds 0.
                statement.bindLong(3, car.getIsSelected() ? 1L : 0L);
                break;
            }
            case 8: {
                DayStatus dayStatus = (DayStatus) entity;
                bindInteger(statement, 1, dayStatus.getId());
                bindText(statement, 2, dayStatus.getStudentId());
                bindText(statement, 3, dayStatus.getDay());
                bindBoolean(statement, 4, dayStatus.getIsSelected());
                break;
            }
            case 9: {
                School school = (School) entity;
                // The primary key is bound directly, without the null branch that the other text
                // columns get through bindText.
                statement.bindString(1, school.getId());
                bindText(statement, 2, school.getName());
                bindText(statement, 3, school.getAlternateName());
                bindText(statement, 4, school.getAlternateLocationName());
                bindText(statement, 5, school.getSchoolPhone());
                bindText(statement, 6, school.getSchoolAddress());
                bindBoolean(statement, 7, school.getArrived());
                // The event type is null-checked before the DAO converts it, so a missing type
                // stays NULL instead of reaching schoolEventToString.
                bindText(statement, 8, school.getEventType() == null ? null : SchoolDao.schoolEventToString(school.getEventType()));
                bindText(statement, 9, Converters.toJson(school.getAlternateDismissal()));
                bindText(statement, 10, Converters.toJson(school.getStudentSchoolArea()));
                break;
            }
            default: {
                Student student = (Student) entity;
                statement.bindString(1, student.getId());
                bindText(statement, 2, student.getName());
                bindText(statement, 3, student.getGender());
                bindText(statement, 4, student.getSchoolId());
                bindText(statement, 5, student.getSchoolName());
                bindText(statement, 6, student.getSchoolPhone());
                bindText(statement, 7, student.getSchoolAddress());
                bindText(statement, 8, student.getStatusAuthorization());
                bindText(statement, 9, student.getPhotoProfile());
                bindText(statement, 10, student.getStudentStatus());
                bindBoolean(statement, 11, student.getEnabled());
                bindText(statement, 12, Converters.toJson(student.getDays()));
                bindBoolean(statement, 13, student.isClicked());
                bindText(statement, 14, Converters.toJson(student.getPermissions()));
                bindText(statement, 15, Converters.toJson(student.getGuardians()));
                bindText(statement, 16, Converters.toJson(student.getGrantedDrivers()));
                bindBoolean(statement, 17, student.getDriverChild());
                bindText(statement, 18, Converters.toJson(student.getEvents()));
                // The queue mode enum is stored by its constant name, and a null mode stays NULL.
                bindText(statement, 19, student.getLocalQueueMode() == null ? null : student.getLocalQueueMode().name());
                bindText(statement, 20, Converters.toJson(student.getScheduledDismissals()));
                bindText(statement, 21, student.getBusName());
                bindBoolean(statement, 22, student.isInABus());
                bindText(statement, 23, Converters.toJson(student.getStudentDays()));
                bindText(statement, 24, student.getGradeLevel());
                bindText(statement, 25, student.getAlternateId());
                bindText(statement, 26, Converters.toJson(student.getStudentSchoolArea()));
                break;
            }
        }
    }

    /**
     * Binds NULL for a null string and the text otherwise, so nullable getters map straight onto
     * nullable columns.
     */
    private static void bindText(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    /**
     * Widens the boxed int to long, the only integer bind the statement offers: 42 binds 42L, and
     * null binds NULL.
     */
    private static void bindInteger(SupportSQLiteStatement statement, int index, Integer value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindLong(index, value.longValue());
        }
    }

    /**
     * Uses the same 1/0 encoding as the CarInformation flag, plus NULL for a null Boolean, so the
     * column keeps three states.
     */
    private static void bindBoolean(SupportSQLiteStatement statement, int index, Boolean value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindLong(index, value ? 1L : 0L);
        }
    }
}
