package app.school.flow;

import callbacks.BinaryInvocable;
import callbacks.ClickCallback;
import callbacks.EventDispatcher;

import app.dao.CarDaoWrapper;
import app.dao.CarInformationQuery;
import app.dao.SchoolStudentRepository;

/**
 * Holds the store dependencies and the callback slots. Each slot starts as a shared no-op
 * instance, so it can be invoked before a real handler is set.
 */
public final class ScreenState {
    public BinaryInvocable onStudentsLoad;
    public EventDispatcher onPickup;
    public EventDispatcher onDismiss;
    public EventDispatcher onRelease;
    public ClickCallback onSelect;
    public EventDispatcher onSchoolClick;
    public boolean dirty;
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
        // onStudentsLoad takes two arguments: a CoroutineScope and a School.
        this.onStudentsLoad = SchoolPairAction.FIRST;
        this.onPickup = UnitSupplier.ONE;
        this.onDismiss = UnitSupplier.TWO;
    }
}
