/*
 * Bundles several unrelated small actions in one callback class, picking the action by the integer
 * kind given at construction together with a receiver and a value whose types depend on that kind.
 * invoke is the entry point: kind 0 builds a DataStore file path and kind 8 adds the value to an
 * Element produced by the receiver callback, and both return that result; every other kind runs
 * dispatch for its side effect and returns Unit. The casts assume the caller paired kind, receiver
 * and value correctly; a mismatch surfaces as a ClassCastException when the action runs, not at
 * construction.
 */
package app.settings;

import android.app.Activity;
import android.content.Context;

import androidx.lifecycle.x0_2;

import app.dao.SchoolStudentRepository;
import app.pickup2.AddAlternateStudentCoroutine;
import app.pickup2.PickupDaysViewModel;
import app.pickup2.StudentsFragment;
import app.release.school.DelayedActionTimer;
import app.release.school.LocationPopupState;
import app.release.school.LocationPopupViewModel;
import app.signup.SignUpFragment;
import app.viewmodel.ClearDataViewModel;

import callbacks.ActionCallback;
import callbacks.ClickCallback;

import core.Checks;

import collections.CollectionUtils;
import collections.RingBuffer;

import com.valsavel.mobileapp.R;
import com.valsavel.mobileapp.application.data.networking.responses.ApiOperationResponse;
import com.valsavel.mobileapp.application.data.networking.responses.ApiResponseSignUp;
import com.valsavel.mobileapp.domain.model.PickupAreas;
import com.valsavel.mobileapp.domain.model.School;
import com.valsavel.mobileapp.domain.model.SchoolAndManuallyRelease;
import com.valsavel.mobileapp.domain.model.Student;
import com.valsavel.mobileapp.domain.model.StudentSchoolArea;
import com.valsavel.mobileapp.presentation.screens.editprofile.EditProfileActivity;
import com.valsavel.mobileapp.presentation.screens.recoverpassword.RecoverPasswordActivity;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.z2_2;

import core.Unit;

import holders.LazyValueHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import lambdas.SuspendLambdaBase;

import listeners.Listener;
import listeners.ListenerHolder;

import owners.ScopeOwner;

import params.Element;

import registries.ListenerRegistry;

import schools.SchoolClickHandler;

import scopes.ScopeProvider;

import stacks.DequeOwner;

import tasks.DispatchTask;

import utils.ValidationUtils;

public final class DispatchLambda extends SuspendLambdaBase implements ActionCallback {
    /**
     * Action selector read by both invoke and dispatch; it never changes after construction.
     */
    public final int $surrogate;
    /**
     * Target of the action, for example the ListenerHolder for kind 1 or the Context for kind 0.
     */
    public final Object receiver;
    /**
     * Argument of the action, for example the Listener to remove for kind 1 or the element pushed
     * by the default branch.
     */
    public final Object value;

    public DispatchLambda(Object obj, Object obj2, int kind) {
        // Arity 0 matches invoke taking no arguments.
        super(0);
        this.$surrogate = kind;
        this.receiver = obj;
        this.value = obj2;
    }

    /**
     * Performs the side effect for every kind except 0 and 8, which invoke handles itself; any
     * kind with no case here, such as 10, falls into the default ring-buffer push.
     */
    public final void dispatch() {
        switch (this.$surrogate) {
            case 1: {
                ListenerRegistry registry = ((ListenerHolder) this.receiver).registry;
                Listener listener = (Listener) this.value;
                // Removal and the emptiness check run under the registry lock, so no other holder
                // of that lock can add or remove in between; stopTracking runs only when this call
                // actually removed the listener and left none, so removing an absent listener, or
                // one of two listeners, keeps tracking on.
                synchronized (registry.lock) {
                    if (registry.listeners.remove(listener) && registry.listeners.isEmpty()) {
                        registry.stopTracking();
                    }
                }
                return;
            }
            case 2: {
                ClickCallback onSchoolClick = ((SchoolClickHandler) this.receiver).onSchoolClick;
                School school = (School) this.value;
                // The callback receives one string: the school id followed directly by the joined
                // student list.
                onSchoolClick.invoke(school.getId() + ValidationUtils.joinToString(school.getStudents()));
                return;
            }
            case 3: {
                Integer statusCode = ((ApiOperationResponse) this.receiver).getStatusCode();
                // Only status code 0 counts as success; a null or any other code leaves the
                // activity open. -1 is Activity.RESULT_OK, reported to the caller before
                // finishing.
                if (statusCode != null && statusCode.intValue() == 0) {
                    Activity activity = (EditProfileActivity) this.value;
                    activity.setResult(-1);
                    activity.finish();
                }
                return;
            }
            case 4: {
                Integer statusCode = ((ApiOperationResponse) this.receiver).getStatusCode();
                // Same success rule as the edit-profile case, but no result is set before
                // finishing.
                if (statusCode != null && statusCode.intValue() == 0) {
                    ((RecoverPasswordActivity) this.value).finish();
                }
                return;
            }
            case 5: {
                SchoolAndManuallyRelease release = (SchoolAndManuallyRelease) this.receiver;
                LocationPopupViewModel locationPopupViewModel = (LocationPopupViewModel) this.value;
                List list;
                // Schools carried by the release win; the repository's filtered schools are the
                // fallback when the release is null or has none.
                if (release != null && release.hasSchools()) {
                    list = release.getSchools();
                } else {
                    list = ValidationUtils.toList(locationPopupViewModel.schoolStudentRepository.getSchoolsWithStudentsFiltered());
                }
                // Schools without a pickup area restriction, or with at least one pickup area the user is inside.
                ArrayList arrayList;
                if (list != null) {
                    arrayList = new ArrayList<>();
                    for (Object obj : list) {
                        StudentSchoolArea studentSchoolArea = ((School) obj).getStudentSchoolArea();
                        // A school with no area data is dropped entirely, not treated as
                        // unrestricted.
                        if (studentSchoolArea == null) {
                            continue;
                        }
                        // Only an explicit FALSE lifts the restriction; TRUE or null both require
                        // the user to be inside some pickup area, and a null area list excludes
                        // the school.
                        if (!Checks.areEqual(studentSchoolArea.getPickupAreaEnabled(), Boolean.FALSE)) {
                            List items = studentSchoolArea.getPickupAreas();
                            if (items == null) {
                                continue;
                            }
                            boolean isInside = false;
                            for (Object pickupAreas : items) {
                                // A null isInside counts as outside. Example: areas reporting null
                                // and TRUE keep the school; null and FALSE drop it.
                                if (Checks.areEqual(((PickupAreas) pickupAreas).getIsInside(), Boolean.TRUE)) {
                                    isInside = true;
                                    break;
                                }
                            }
                            if (!isInside) {
                                continue;
                            }
                        }
                        arrayList.add(obj);
                    }
                } else {
                    // A null source list behaves like an empty result and leads to the not-in-area
                    // branch.
                    arrayList = null;
                }
                if (arrayList != null && !arrayList.isEmpty()) {
                    if (release != null) {
                        // The release is narrowed to the eligible schools before being stored, so
                        // enteredSchool and schoolsToRelease hold the same list; a null release is
                        // stored and posted as null.
                        release.setSchools(arrayList);
                    }
                    locationPopupViewModel.enteredSchool = release;
                    locationPopupViewModel.schoolsToRelease.set(arrayList);
                    LocationPopupViewModel.logLocationEvent(locationPopupViewModel, "getting_location_popup_showing_students");
                    locationPopupViewModel.enteredSchoolState.post(locationPopupViewModel.enteredSchool);
                    locationPopupViewModel.state = LocationPopupState.REQUESTING_RELEASE;
                    boolean releaseFlag = locationPopupViewModel.releaseFlag;
                    locationPopupViewModel.releaseFlagState.update(releaseFlag);
                    // Loading is switched on with the releasing message before the timer carrying
                    // this task is started, and any earlier popup message is cleared afterwards.
                    DispatchTask action = new DispatchTask(12, locationPopupViewModel);
                    locationPopupViewModel.loadingMessage.set(R.string.fragment_release_student_manually_releasing);
                    locationPopupViewModel.loading.update(true);
                    new DelayedActionTimer(locationPopupViewModel, action).start();
                    locationPopupViewModel.popupMessage.set(null);
                } else {
                    // Chooses between the two failure messages: true when any school in the
                    // release, as received and unfiltered, has pickup areas explicitly enabled; a
                    // null release or null school list leaves it false and picks the geofence
                    // message.
                    boolean pickupAreaEnabled = false;
                    if (release != null) {
                        List schools = release.getSchools();
                        if (schools != null) {
                            for (Object obj : schools) {
                                StudentSchoolArea studentSchoolArea2 = ((School) obj).getStudentSchoolArea();
                                if (studentSchoolArea2 != null && Checks.areEqual(studentSchoolArea2.getPickupAreaEnabled(), Boolean.TRUE)) {
                                    pickupAreaEnabled = true;
                                    break;
                                }
                            }
                        }
                    }
                    locationPopupViewModel.popupMessage.set(pickupAreaEnabled ? R.string.fragment_release_student_manually_not_in_pickup_area_message
                            : R.string.fragment_release_student_manually_not_in_geofence_message);
                    locationPopupViewModel.state = LocationPopupState.SHOWING_NOT_IN_GEOFENCE;
                    String studentId = release != null ? release.getStudentId() : null;
                    SchoolStudentRepository schoolStudentRepository = locationPopupViewModel.schoolStudentRepository;
                    ArrayList listF;
                    // With a student id, each school is copied keeping only that student, and
                    // copies left with no student are dropped. Example: school A with students s1
                    // and s2 and school B with s3, id s1, yields only A holding s1. A school whose
                    // student list is null yields a copy with null students and is dropped too.
                    if (studentId != null && studentId.length() != 0) {
                        ArrayList arrayListLoadSchoolsWithStudents = schoolStudentRepository.loadSchoolsWithStudents();
                        // Sized to the source list, since exactly one copy is added per school.
                        ArrayList arrayList2 = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(arrayListLoadSchoolsWithStudents));
                        for (School school3 : (ArrayList<School>) arrayListLoadSchoolsWithStudents) {
                            List students2 = school3.getStudents();
                            ArrayList matchingStudents;
                            if (students2 != null) {
                                matchingStudents = new ArrayList<>();
                                for (Object student : students2) {
                                    if (Checks.areEqual(((Student) student).getId(), studentId)) {
                                        matchingStudents.add(student);
                                    }
                                }
                            } else {
                                matchingStudents = null;
                            }
                            arrayList2.add(School.copyWithStudents(school3, matchingStudents, 1919));
                        }
                        listF = new ArrayList<>();
                        for (Object obj5 : arrayList2) {
                            Collection students3 = (Collection) ((School) obj5).getStudents();
                            if (students3 != null && !students3.isEmpty()) {
                                listF.add(obj5);
                            }
                        }
                    } else {
                        // A null or empty id logs every filtered school instead.
                        listF = schoolStudentRepository.getSchoolsWithStudentsFiltered();
                    }
                    // The logged event name follows the same pickup-area choice as the popup
                    // message.
                    LocationPopupViewModel.logSchoolEvents(pickupAreaEnabled ? "getting_location_popup_showing_not_in_area"
                            : "getting_location_popup_showing_not_in_geofence", listF);
                }
                return;
            }
            case 6: {
                SignUpFragment signUpFragment = (SignUpFragment) this.receiver;
                int noArgCode = SignUpFragment.NO_ARG_CODE;
                // The sign-up view model is reset whether or not the response carries an email;
                // the email is forwarded to the shared view model only when present.
                signUpFragment.getViewModel().reset();
                String email = ((ApiResponseSignUp) this.value).getEmail();
                if (email != null) {
                    ClearDataViewModel clearDataViewModel = (ClearDataViewModel) signUpFragment.sharedViewModel.getValue();
                    clearDataViewModel.emailEvent.post(email);
                }
                return;
            }
            case 7: {
                StudentsFragment studentsFragment = (StudentsFragment) this.receiver;
                int noArgCode = StudentsFragment.NO_ARG_CODE;
                PickupDaysViewModel viewModel = studentsFragment.getViewModel();
                String studentId = (String) this.value;
                // Passes the view model's scope and a new AddAlternateStudentCoroutine for the
                // student id held in value to z2_2.p.
                z2_2.p(ScopeProvider.scopeOf(viewModel), null, new AddAlternateStudentCoroutine(viewModel, studentId, null), 3);
                return;
            }
            case 9: {
                LazyValueHolder holder = (LazyValueHolder) this.receiver;
                // Creates the value from the owner only while unset; later calls keep the first
                // value.
                if (holder.value == null) {
                    holder.value = holder.create((ScopeOwner) this.value);
                }
                return;
            }
            default: {
                // Pushes the element to the front of the ring buffer.
                RingBuffer deque = ((DequeOwner) this.receiver).deque;
                Element element = (Element) this.value;
                // Grows the buffer first so a free slot exists before head moves.
                deque.ensureCapacity(deque.size + 1);
                int head = deque.head;
                // Head 0 wraps to the array end: with 8 slots, head 0 gives index 7, while head 3
                // gives 2. The new element becomes the first and size grows by one.
                if (head == 0) {
                    head = deque.elements.length;
                }
                int index = deque.head = head - 1;
                deque.elements[index] = element;
                deque.size++;
                return;
            }
        }
    }

    /**
     * Returns the built File for kind 0, the Element for kind 8, and Unit for every kind routed to
     * dispatch.
     */
    @Override // callbacks.ActionCallback
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        int kind = this.$surrogate;
        Object value = this.value;
        Object receiver = this.receiver;
        switch (kind) {
            case 0: {
                // Resolves datastore/<name>.preferences_pb inside the app's files directory.
                Context context = (Context) receiver;
                // value must be a SessionSettingsHolder, whose constructor always sets the name to
                // firebase_session_settings; the files directory comes from the application
                // context rather than the given one.
                String name = ((SessionSettingsHolder) value).name;
                String fileName = Checks.concat(".preferences_pb", name);
                return new File(context.getApplicationContext().getFilesDir(), Checks.concat(fileName, "datastore/"));
            }
            // Kinds 1 to 7, 9 and any other unlisted kind only run dispatch and return Unit.
            case 1:
                dispatch();
                return unit;
            case 2:
                dispatch();
                return unit;
            case 3:
                dispatch();
                return unit;
            case 4:
                dispatch();
                return unit;
            case 5:
                dispatch();
                return unit;
            case 6:
                dispatch();
                return unit;
            case 7:
                dispatch();
                return unit;
            case 8: {
                // Each call invokes the receiver anew to obtain the Element, appends value to its
                // values list and returns that same Element.
                Element element = (Element) ((ActionCallback) receiver).invoke();
                x0_2 savedValue = (x0_2) value;
                element.values.add(savedValue);
                return element;
            }
            case 9:
                dispatch();
                return unit;
            default:
                dispatch();
                return unit;
        }
    }
}
