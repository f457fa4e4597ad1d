package app.data.source;

/**
 * Room DAO type for the carinformation table, implemented by app.database.queries.CarInformationDao.
 * Callers cast it to the generated DAO to run queries.
 */
public interface DataSourceCarInfo {
}
