package app.datasource;

/**
 * The Room DAO of the day-status rows (DayStatusDao); repositories take the DAO under this type.
 */
public interface DataSourceDayStatus {
}
