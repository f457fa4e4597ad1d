/*
 * One-argument callback used in two ways, selected by kind. Kind 0 runs as the Koin start block:
 * it registers the application as the Android context, then loads AppModules.modules with override
 * allowed, and logs the timing and definition count only when INFO logging is on. Any other kind
 * takes a connectivity flag and fetches the SchoolGeofenceController from Koin. When the device is
 * connected, students are pending and the controller is not active, it marks the controller active
 * and launches the queued-message coroutine.
 */
package geofence;

import com.valsavel.mobileapp.application.ValsaVelApp;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.android.ext.koin.KoinExtKt;
import org.koin.core.Koin;
import org.koin.core.KoinApplication;
import org.koin.core.logger.Level;

import core.Checks;
import util.CoroutineLauncher;
import app.di.modules.AppModules;

/**
 * Kind 0 starts Koin with the application context and modules; other kinds
 * react to a connectivity flag by showing queued messages.
 */
public final class KoinInitializer extends Lambda implements Function1 {
    public final int kind;
    public final ValsaVelApp app;

    public KoinInitializer(ValsaVelApp app, int kind) {
        super(1);
        this.kind = kind;
        this.app = app;
    }

    @Override
    public final Object invoke(Object p0) {
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        ValsaVelApp context = this.app;
        switch (kind) {
            case 0: {
                KoinApplication setup = (KoinApplication) p0;
                // The argument must be the KoinApplication being built; a null one throws here.
                Checks.checkNotNull(setup, "$this$startKoin");
                Checks.checkNotNull(context, "androidContext");
                Koin core = setup.getKoin();
                // Logging happens only when the logger reports level 2 as enabled.
                // The Android context definitions are loaded first, with override set to true,
                // before the application modules.
                KoinExtKt.androidContext(setup, context);
                List list = AppModules.modules;
                Checks.checkNotNull(list, "modules");
                // Checked once before loading; both branches load the same modules with the same
                // flags, so only the logging differs.
                boolean infoEnabled = core.getLogger().isAt(Level.INFO);
                boolean allowOverride = true;
                if (infoEnabled) {
                    long jNanoTime = System.nanoTime();
                    core.loadModules(list, allowOverride, false);
                    // Nanoseconds divided by 1E06 give milliseconds; e.g. 2,500,000 ns elapsed is
                    // logged as 2.5 ms.
                    double dDoubleValue = Double.valueOf((System.nanoTime() - jNanoTime) / 1E06).doubleValue();
                    int size = core.getInstanceRegistry().size();
                    StringBuilder sb = new StringBuilder();
                    sb.append("loaded ");
                    sb.append(size);
                    sb.append(" definitions in ");
                    sb.append(dDoubleValue);
                    sb.append(" ms");
                    core.getLogger().display(Level.INFO, sb.toString());
                    return unit;
                }
                core.loadModules(list, allowOverride, false);
                return unit;
            }
            default: {
                // Unboxing throws if the flag is null.
                boolean isConnected = (Boolean) p0;
                SchoolGeofenceController controller = (SchoolGeofenceController) ComponentCallbackExtKt.getKoin(context).get(Reflection.getOrCreateKotlinClass(SchoolGeofenceController.class), null, null);
                if (!controller.pendingStudents.isEmpty() && isConnected) {
                    // Setting active before the launch means later connectivity events skip
                    // launching another copy while active stays true.
                    if (!controller.active) {
                        controller.active = true;
                        CoroutineLauncher.launch(new ShowQueuedMessagesLambda(controller, null));
                    }
                }
                return unit;
            }
        }
    }
}
