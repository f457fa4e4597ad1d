package app.data.source;

/**
 * Room DAO type for the school table, implemented by app.database.queries.SchoolDao.
 * Callers cast it to the generated DAO to run queries.
 */
public interface DataSourceSchool {
}
