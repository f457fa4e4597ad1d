package app.base;

import android.content.ComponentCallbacks;

import app.binding.adapters.ScopeProvider;
import app.core.ActionEventBroadcaster;
import app.core.NotificationHelper;
import app.core.Notifier;
import app.dao.CarInformationQuery;
import app.dao.SchoolStudentRepository;

import callbacks.Producer;

import di.DependencyQualifier;

import geofence.SchoolGeofenceController;
import geofence.StudentStatusClearer;

import network.NetworkClient;

import runtime.ClassRefs;
import runtime.LambdaBase;

/**
 * Resolves one dependency from the scope of the given component. The index chooses the type, and
 * the qualifier is passed through unchanged (null where the caller gives none).
 */
public final class ServiceLocatorProvider extends LambdaBase implements Producer {
    public final int index;
    public final ComponentCallbacks callbacks;
    public final DependencyQualifier qualifier;

    public ServiceLocatorProvider(ComponentCallbacks componentCallbacks, DependencyQualifier qualifier, int i) {
        super(0);
        this.index = i;
        this.callbacks = componentCallbacks;
        this.qualifier = qualifier;
    }

    @Override
    public final Object get() {
        int i = this.index;
        DependencyQualifier qualifierValue = this.qualifier;
        ComponentCallbacks provideDelegate = this.callbacks;
        // Callers fix the indices: BaseActivity uses 0 to 6 and BaseFragment uses 7. Several
        // indices resolve the same type, so renumbering a case silently changes what every caller
        // holding that index receives. Indices 0 and 1 both return a Notifier and differ only by
        // the qualifier passed in. Any index above 14 falls to the default branch.
        switch (i) {
            case 0:
                return ScopeProvider.scopeOf(provideDelegate).get(null, ClassRefs.kotlinClass(Notifier.class), qualifierValue);
            case 1:
                return ScopeProvider.scopeOf(provideDelegate).get(null, ClassRefs.kotlinClass(Notifier.class), qualifierValue);
            case 2:
                return ScopeProvider.scopeOf(provideDelegate).get(null, ClassRefs.kotlinClass(NetworkClient.class), qualifierValue);
            case 3:
                return ScopeProvider.scopeOf(provideDelegate).get(null, ClassRefs.kotlinClass(SchoolStudentRepository.class), qualifierValue);
            case 4:
                return ScopeProvider.scopeOf(provideDelegate).get(null, ClassRefs.kotlinClass(CarInformationQuery.class), qualifierValue);
            case 5:
                return ScopeProvider.scopeOf(provideDelegate).get(null, ClassRefs.kotlinClass(ActionEventBroadcaster.class), qualifierValue);
            case 6:
                return ScopeProvider.scopeOf(provideDelegate).get(null, ClassRefs.kotlinClass(SchoolGeofenceController.class), qualifierValue);
            case 7:
                return ScopeProvider.scopeOf(provideDelegate).get(null, ClassRefs.kotlinClass(NetworkClient.class), qualifierValue);
            case 8:
                return ScopeProvider.scopeOf(provideDelegate).get(null, ClassRefs.kotlinClass(ActionEventBroadcaster.class), qualifierValue);
            case 9:
                return ScopeProvider.scopeOf(provideDelegate).get(null, ClassRefs.kotlinClass(NotificationHelper.class), qualifierValue);
            case 10:
                return ScopeProvider.scopeOf(provideDelegate).get(null, ClassRefs.kotlinClass(ActionEventBroadcaster.class), qualifierValue);
            case 11:
                return ScopeProvider.scopeOf(provideDelegate).get(null, ClassRefs.kotlinClass(StudentStatusClearer.class), qualifierValue);
            case 12:
                return ScopeProvider.scopeOf(provideDelegate).get(null, ClassRefs.kotlinClass(ActionEventBroadcaster.class), qualifierValue);
            case 13:
                return ScopeProvider.scopeOf(provideDelegate).get(null, ClassRefs.kotlinClass(SchoolGeofenceController.class), qualifierValue);
            case 14:
                return ScopeProvider.scopeOf(provideDelegate).get(null, ClassRefs.kotlinClass(Notifier.class), qualifierValue);
            default:
                return ScopeProvider.scopeOf(provideDelegate).get(null, ClassRefs.kotlinClass(ActionEventBroadcaster.class), qualifierValue);
        }
    }
}
