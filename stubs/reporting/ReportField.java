// Stand-in for Flurry's report frame types (Flurry is not served): the ones MultiTypeHolder names.
package reporting;

public enum ReportField {
    SESSION_INFO, APP_STATE, APP_INFO, REPORTED_ID, DEVICE_PROPERTIES, SESSION_ID
}
