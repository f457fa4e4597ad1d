// Stand-in for Flurry's report configuration (Flurry is not served): source, target, writer and whether it is on.
package reporting;

public class ReportConfig {
    public Object source;
    public Object target;
    public boolean enabled;
    public Object writer;

    public ReportConfig(Object parent) {
    }
}
