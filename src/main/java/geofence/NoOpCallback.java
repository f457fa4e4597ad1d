package geofence;

import ch.EventDispatcher;
import dh.LambdaBase;
import qg.Unit;

/** A no-op callback. */
public final class NoOpCallback extends LambdaBase implements EventDispatcher {
    /**
     * Shared instance. It holds no state, so one copy serves every caller.
     */
    public static final NoOpCallback INSTANCE = new NoOpCallback(0);

    public NoOpCallback(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
