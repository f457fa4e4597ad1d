package app.data.source;

/**
 * Room DAO type for the daystatus table, implemented by app.database.queries.DayStatusDao.
 * Callers cast it to the generated DAO to run queries.
 */
public interface DataSourceDayStatus {
}
