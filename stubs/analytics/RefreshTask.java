// Stands in for an internal class of the Flurry Analytics SDK (com.flurry.android:analytics, not served): a settings refresh of an engine.
package analytics;

public final class RefreshTask extends Task {
    public final Engine engine;
    public final int attempt;

    public RefreshTask(Engine engine, int attempt) {
        this.engine = engine;
        this.attempt = attempt;
    }

    @Override
    public void execute() {
        engine.settings.refresh();
    }
}
