/*
 * Zero-argument function used as the initializer for Lazy fields. When invoked, it resolves one
 * dependency from the Koin scope of the component it was built with. The index chooses the type,
 * and the stored qualifier is passed along. It does no caching itself: each invoke asks Koin
 * again, and the Lazy wrapper keeps the first result. BaseActivity uses indices 0 to 6 and
 * BaseFragment uses 7.
 */
package app.base;

import android.content.ComponentCallbacks;

import app.core.ActionEventBroadcaster;
import app.core.NotificationHelper;
import app.core.Notifier;
import app.dao.CarInformationQuery;
import app.dao.SchoolStudentRepository;

import geofence.SchoolGeofenceController;
import geofence.StudentStatusClearer;

import app.network.NetworkClient;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.core.qualifier.Qualifier;

public final class ServiceLocatorProvider extends Lambda implements Function0 {
    /**
     * Selects the requested type in invoke; several indices map to the same type.
     */
    public final int index;
    public final ComponentCallbacks callbacks;
    public final Qualifier qualifier;

    /**
     * super(0) declares the lambda's arity as zero parameters.
     */
    public ServiceLocatorProvider(ComponentCallbacks componentCallbacks, Qualifier qualifier, int i) {
        super(0);
        this.index = i;
        this.callbacks = componentCallbacks;
        this.qualifier = qualifier;
    }

    @Override
    public final Object invoke() {
        int i = this.index;
        Qualifier qualifierValue = this.qualifier;
        ComponentCallbacks provideDelegate = this.callbacks;
        // Index to type: 0, 1 and 14 give Notifier; 2 and 7 give NetworkClient; 3 gives
        // SchoolStudentRepository; 4 gives CarInformationQuery; 5, 8, 10, 12 and any other index
        // give ActionEventBroadcaster; 6 and 13 give SchoolGeofenceController; 9 gives
        // NotificationHelper; 11 gives StudentStatusClearer.
        switch (i) {
            case 0:
                // Indices 0 and 1 differ only by the qualifier, which BaseActivity sets to NORMAL
                // or SECURED; with a null qualifier Koin returns the unqualified definition.
                return AndroidKoinScopeExtKt.getKoinScope(provideDelegate).get(Reflection.getOrCreateKotlinClass(Notifier.class), qualifierValue, null);
            case 1:
                return AndroidKoinScopeExtKt.getKoinScope(provideDelegate).get(Reflection.getOrCreateKotlinClass(Notifier.class), qualifierValue, null);
            case 2:
                return AndroidKoinScopeExtKt.getKoinScope(provideDelegate).get(Reflection.getOrCreateKotlinClass(NetworkClient.class), qualifierValue, null);
            case 3:
                return AndroidKoinScopeExtKt.getKoinScope(provideDelegate).get(Reflection.getOrCreateKotlinClass(SchoolStudentRepository.class), qualifierValue, null);
            case 4:
                return AndroidKoinScopeExtKt.getKoinScope(provideDelegate).get(Reflection.getOrCreateKotlinClass(CarInformationQuery.class), qualifierValue, null);
            case 5:
                return AndroidKoinScopeExtKt.getKoinScope(provideDelegate).get(Reflection.getOrCreateKotlinClass(ActionEventBroadcaster.class), qualifierValue, null);
            case 6:
                return AndroidKoinScopeExtKt.getKoinScope(provideDelegate).get(Reflection.getOrCreateKotlinClass(SchoolGeofenceController.class), qualifierValue, null);
            case 7:
                return AndroidKoinScopeExtKt.getKoinScope(provideDelegate).get(Reflection.getOrCreateKotlinClass(NetworkClient.class), qualifierValue, null);
            case 8:
                return AndroidKoinScopeExtKt.getKoinScope(provideDelegate).get(Reflection.getOrCreateKotlinClass(ActionEventBroadcaster.class), qualifierValue, null);
            case 9:
                return AndroidKoinScopeExtKt.getKoinScope(provideDelegate).get(Reflection.getOrCreateKotlinClass(NotificationHelper.class), qualifierValue, null);
            case 10:
                return AndroidKoinScopeExtKt.getKoinScope(provideDelegate).get(Reflection.getOrCreateKotlinClass(ActionEventBroadcaster.class), qualifierValue, null);
            case 11:
                return AndroidKoinScopeExtKt.getKoinScope(provideDelegate).get(Reflection.getOrCreateKotlinClass(StudentStatusClearer.class), qualifierValue, null);
            case 12:
                return AndroidKoinScopeExtKt.getKoinScope(provideDelegate).get(Reflection.getOrCreateKotlinClass(ActionEventBroadcaster.class), qualifierValue, null);
            case 13:
                return AndroidKoinScopeExtKt.getKoinScope(provideDelegate).get(Reflection.getOrCreateKotlinClass(SchoolGeofenceController.class), qualifierValue, null);
            case 14:
                return AndroidKoinScopeExtKt.getKoinScope(provideDelegate).get(Reflection.getOrCreateKotlinClass(Notifier.class), qualifierValue, null);
            default:
                // Any index outside 0 to 14, negative ones included, lands here and yields an
                // ActionEventBroadcaster instead of failing.
                return AndroidKoinScopeExtKt.getKoinScope(provideDelegate).get(Reflection.getOrCreateKotlinClass(ActionEventBroadcaster.class), qualifierValue, null);
        }
    }
}
