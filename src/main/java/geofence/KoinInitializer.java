package geofence;

import com.valsavel.mobileapp.application.ValsaVelApp;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.android.ext.koin.KoinExtKt;
import org.koin.core.KoinApplication;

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
                Checks.checkNotNull(setup, "$this$startKoin");
                Checks.checkNotNull(context, "androidContext");
                // The Android context definitions are declared before the application modules.
                KoinExtKt.androidContext(setup, context);
                setup.modules(AppModules.modules);
                return unit;
            }
            default: {
                // Unboxing throws if the flag is null.
                boolean isConnected = (Boolean) p0;
                SchoolGeofenceController controller = (SchoolGeofenceController) ComponentCallbackExtKt.getKoin(context).get(Reflection.getOrCreateKotlinClass(SchoolGeofenceController.class), null, null);
                // Runs only when students are pending, the device is connected and no run is
                // already active. The flag is set before launching, so a second call does not
                // start another run.
                if (!controller.failedStudents.isEmpty() && isConnected) {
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
