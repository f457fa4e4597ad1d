package geofence;

import com.valsavel.mobileapp.application.ValsaVelApp;

import java.util.List;
import java.util.Map;

import analytics.MultiTypeCodec;
import ch.ClickCallback;
import dh.ClassReferences;
import dh.LambdaBase;
import ge.KoinCore;
import ji.AndroidContextModule;
import li.KoinSetup;
import mg.CoroutineUtils;
import app.binding.adapters.KoinAccess;
import core.Checks;
import qg.Unit;
import ri.ModuleDefinition;
import ua.CollectionExtensions;
import app.di.modules.AppModules;

/**
 * Kind 0 starts Koin with the application context and modules; other kinds
 * react to a connectivity flag by showing queued messages.
 */
public final class KoinInitializer extends LambdaBase implements ClickCallback {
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
                KoinSetup setup = (KoinSetup) p0;
                Checks.checkNotNull(setup, "$this$startKoin");
                Checks.checkNotNull(context, "androidContext");
                KoinCore core = setup.core;
                // Logging happens only when the logger reports level 2 as enabled.
                if (((MultiTypeCodec) core.logger).isAt(2) && ((MultiTypeCodec) core.logger).isAt(2)) {
                    MultiTypeCodec.log(2, "[init] declare Android Context");
                }
                // The Android context definitions are loaded first, with override set to true,
                // before the application modules.
                AndroidContextModule contextModule = new AndroidContextModule(context, 0);
                ModuleDefinition contextDefinitions = new ModuleDefinition(false);
                contextModule.invoke(contextDefinitions);
                core.loadModules(CollectionExtensions.listOf(contextDefinitions), true);
                List list = AppModules.modules;
                Checks.checkNotNull(list, "modules");
                // Timing is measured only when level-2 logging is on. Both paths load the same
                // module list with the same override flag.
                boolean infoEnabled = ((MultiTypeCodec) core.logger).isAt(2);
                boolean allowOverride = setup.allowOverride;
                if (infoEnabled) {
                    long jNanoTime = System.nanoTime();
                    core.loadModules(list, allowOverride);
                    // Nanoseconds divided by 1E06 give milliseconds. For example, 2,500,000 ns is
                    // logged as 2.5 ms.
                    double dDoubleValue = Double.valueOf((System.nanoTime() - jNanoTime) / 1E06).doubleValue();
                    int size = ((Map) ((com.google.gson.internal.e_2) core.registry).X).size();
                    StringBuilder sb = new StringBuilder();
                    sb.append("loaded ");
                    sb.append(size);
                    sb.append(" definitions in ");
                    sb.append(dDoubleValue);
                    sb.append(" ms");
                    MultiTypeCodec.log(2, sb.toString());
                    return unit;
                }
                core.loadModules(list, allowOverride);
                return unit;
            }
            default: {
                // Unboxing throws if the flag is null.
                boolean isConnected = (Boolean) p0;
                SchoolGeofenceController controller = (SchoolGeofenceController) KoinAccess.getKoin(context).get(null, ClassReferences.of(SchoolGeofenceController.class), null);
                // Runs only when students are pending, the device is connected and no run is
                // already active. The flag is set before launching, so a second call does not
                // start another run.
                if (!controller.pendingStudents.isEmpty() && isConnected) {
                    if (!controller.active) {
                        controller.active = true;
                        CoroutineUtils.launchOnMain(new ShowQueuedMessagesLambda(controller, null));
                    }
                }
                return unit;
            }
        }
    }
}
