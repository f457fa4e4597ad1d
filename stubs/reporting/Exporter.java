// Stand-in for Flurry's report exporter (Flurry is not served): the builder it exports from.
package reporting;

public class Exporter {
    public final ReportBuilder builder;

    public Exporter(ReportBuilder builder) {
        this.builder = builder;
    }
}
