// Stands in for an internal class of the Flurry Analytics SDK (com.flurry.android:analytics, not served): runs tasks for the settings refresh.
package analytics;

public final class Engine {
    public final Settings3 settings = new Settings3();

    public void runAsync(Task task) {
        task.run();
    }
}
