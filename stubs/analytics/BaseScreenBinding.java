// Stands in for an internal class of the Flurry Analytics SDK (com.flurry.android:analytics, not served): a task run for a target with an argument, by kind.
package analytics;

public final class BaseScreenBinding extends Task {
    public final Object target;
    public final Object argument;
    public final int kind;

    public BaseScreenBinding(Object target, Object argument, int kind) {
        this.target = target;
        this.argument = argument;
        this.kind = kind;
    }

    @Override
    public void execute() {
        // Kind 6 tells a newly registered listener the current state of its source.
        if (kind == 6) {
            ((Callback) argument).onEvent(target);
        }
    }
}
