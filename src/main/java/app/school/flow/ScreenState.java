/*
 * Bundles three data stores with a set of screen callbacks and two flags. Each callback starts as
 * a shared no-op lambda from UnitSupplier, SchoolActionHandler or SchoolPairAction, which only
 * null-checks its arguments and returns Unit. onSchoolFailed is the only method, and it just
 * raises the errors flag.
 */
package app.school.flow;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;

import app.dao.CarDaoWrapper;
import app.dao.CarInformationQuery;
import app.dao.SchoolStudentRepository;
import com.valsavel.mobileapp.domain.model.School;

public final class ScreenState {
    public Function2 onStudentsLoad;
    public Function0 onPickup;
    public Function0 onDismiss;
    public Function0 onRelease;
    public Function1 onSelect;
    public Function0 onSchoolClick;
    public boolean dirty;
    // Set when every attempt for a school failed; the schools after it are not sent.
    public boolean errors;
    public final CarDaoWrapper settingsStore;

    public final SchoolStudentRepository locationStore;

    public final CarInformationQuery cacheStore;
    public ScreenState(CarDaoWrapper settyingsStore, SchoolStudentRepository locatinoStore, CarInformationQuery cacheStore) {
        this.settingsStore = settyingsStore;
        this.locationStore = locatinoStore;
        this.cacheStore = cacheStore;
        this.onSchoolClick = UnitSupplier.THREE;
        this.onRelease = UnitSupplier.ZERO;
        this.onSelect = SchoolActionHandler.FIRST;
        this.onStudentsLoad = SchoolPairAction.FIRST;
        this.onPickup = UnitSupplier.ONE;
        this.onDismiss = UnitSupplier.TWO;
    }

    /**
     * The school argument is ignored. Nothing in this class resets errors, so once it is set it
     * stays true unless a caller clears the public field.
     */
    public final void onSchoolFailed(School school) {
        errors = true;
    }
}
