package app.datasource;

/**
 * The Room DAO of the School rows (SchoolDao); repositories take the DAO under this type.
 */
public interface DataSourceSchool {
}
