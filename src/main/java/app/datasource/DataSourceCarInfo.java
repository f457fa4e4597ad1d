package app.datasource;

/**
 * The Room DAO of the car-information rows (CarInformationDao); repositories take the DAO under this type.
 */
public interface DataSourceCarInfo {
}
