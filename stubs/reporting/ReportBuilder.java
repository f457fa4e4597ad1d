// Stand-in for Flurry's report builder (Flurry is not served): the frame types it registers.
package reporting;

import java.util.EnumMap;

public class ReportBuilder {
    public static final ReportField[] ALL_FIELDS = ReportField.values();
    public static final ReportField[] EXTRA_FIELDS = {ReportField.SESSION_ID};
    public final ReportConfig config;
    public EnumMap fields;
    public EnumMap extraFields;

    public ReportBuilder(ReportConfig config) {
        this.config = config;
    }
}
