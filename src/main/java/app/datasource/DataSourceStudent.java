package app.datasource;

/**
 * The Room DAO of the student rows (StudentDao); repositories take the DAO under this type.
 */
public interface DataSourceStudent {
}
