package app.data.source;

/**
 * Room DAO type for the student table, implemented by app.app.database.queries.StudentDao.
 * Callers cast it to the generated DAO to run queries.
 */
public interface DataSourceStudent {
}
