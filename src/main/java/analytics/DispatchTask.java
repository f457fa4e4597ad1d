/*
 * Deferred action picked by mode. Modes 0 and 1 pass the FOREGROUND process state to
 * Controller.onStateChanged with code 1 or 2. Any other mode refreshes the engine settings and
 * queues a new RefreshTask when they differ from the stored flag and key.
 */
package analytics;

import java.util.Collections;

public final class DispatchTask extends Task {
    public final int mode;
    public final Object target;
    public final boolean flag;
    public final Object argument;

    public DispatchTask(Controller controller, boolean flag, int mode) {
        this.mode = mode;
        this.target = controller;
        this.argument = ProcessState.FOREGROUND;
        this.flag = flag;
    }

    @Override
    public final void execute() {
        // The default branch casts target to RefreshTask and argument to String, so an object
        // built by the Controller constructor needs mode 0 or 1, or these casts fail.
        switch(this.mode) {
            case 0:
                ProcessState state = (ProcessState)this.argument;
                state.name();
                Controller.onStateChanged((Controller)this.target, state, 1, this.flag);
                break;
            case 1:
                ProcessState currentState = (ProcessState)this.argument;
                currentState.name();
                Controller.onStateChanged((Controller)this.target, currentState, 2, this.flag);
                break;
            default:

                RefreshTask task = (RefreshTask)this.target;
                task.engine.settings.refresh();
                Engine engine = task.engine;
                Settings3 config = engine.settings;

                boolean conf = this.flag;

                // The comparison runs after refresh, so it sees current settings; e.g. flag true
                // with enabled false queues RefreshTask(engine, 2) even when the keys match.
                if (conf != config.enabled || !(((String)this.argument).equals(config.key))) {
                    Collections.emptyMap();
                    engine.getClass();
                    engine.runAsync(new RefreshTask(engine, 2));
                }
                break;
        }


    }


    public DispatchTask(RefreshTask task, boolean flag,  String key) {
        this.mode = 2;
        this.target = task;
        this.flag = flag;
        this.argument = key;
    }
}
