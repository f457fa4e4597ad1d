// Stand-in for play-services-measurement's service host (not served): its logger, flags and worker.
package measurement;

public class AppMeasurementHost {
    public MeasurementLogger logger;
    public Config config;
    public MeasurementDispatcher dispatcher;

    public static void checkInitialized(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static class Config {
        public boolean isFlagEnabled(String appId, Object flag) {
            return false;
        }
    }
}
