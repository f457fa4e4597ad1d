// Stands in for transport-runtime's CreationContextFactory (package-private there): the context and clocks backends are created with.
package transport;

import android.content.Context;

import com.google.android.datatransport.runtime.time.Clock;

public final class CreationContextFactory {
    public final Context applicationContext;
    public final Clock wallClock;
    public final Clock monotonicClock;

    public CreationContextFactory(Context applicationContext, Clock wallClock, Clock monotonicClock) {
        this.applicationContext = applicationContext;
        this.wallClock = wallClock;
        this.monotonicClock = monotonicClock;
    }
}
