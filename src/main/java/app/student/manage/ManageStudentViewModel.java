package app.student.manage;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.dao.DayStatusRepository;
import app.events.EventLiveData;
import app.events.UnitEventLiveData;
import app.network.NetworkClient;
import com.valsavel.mobileapp.domain.model.GrantedDriver;
import com.valsavel.mobileapp.domain.model.Student;
import app.repository.StudentRepository;
import core.Checks;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;

/**
 * Each *View field is the same object as its mutable counterpart, so a value written through
 * either name is seen by observers of both.
 */
public final class ManageStudentViewModel extends ViewModel {
    public String searchQuery;
    public final StudentRepository repository;
    public final DayStatusRepository pickupDayStore;
    public final NetworkClient dispatchers;
    public final MutableLiveData selectedStudent;
    public final MutableLiveData currentStudent;
    public final MutableLiveData grantedDrivers;
    public final MutableLiveData studentDrivers;
    public final MutableLiveData studentDriversView;
    public final MutableLiveData pickupDays;
    public final MutableLiveData pickupDaysView;
    public final EventLiveData pickupDaysEvent;
    public final EventLiveData pickupDaysEventView;
    public final EventLiveData removeDriverEvent;
    public final EventLiveData removeDriverEventView;
    public final UnitEventLiveData navigateEvent;
    public final UnitEventLiveData navigateEventView;
    // What the share sheet's binding reads: the student's id in the form shared in the link, the
    // share and scan events it posts on a tap, the scan data, and the drivers under its name.
    public String encryptedStudentId;
    public final EventLiveData shareLinkEvent;
    public final EventLiveData scanEvent;
    public final MutableLiveData scanData = new MutableLiveData();
    public final MutableLiveData studentsDrivers;

    public ManageStudentViewModel(StudentRepository studentRepository, DayStatusRepository dayStatusDao, NetworkClient networkClient) {
        this.repository = studentRepository;
        this.pickupDayStore = dayStatusDao;
        this.dispatchers = networkClient;
        this.selectedStudent = new MutableLiveData();
        this.currentStudent = this.selectedStudent;
        this.grantedDrivers = new MutableLiveData();
        this.studentDrivers = new MutableLiveData();
        this.studentDriversView = this.studentDrivers;
        this.studentsDrivers = this.studentDrivers;
        this.pickupDays = new MutableLiveData();
        this.pickupDaysView = this.pickupDays;
        this.pickupDaysEvent = new EventLiveData();
        this.pickupDaysEventView = this.pickupDaysEvent;
        // the scan event is the one the fragment shows the QR dialog for
        this.scanEvent = this.pickupDaysEvent;
        this.removeDriverEvent = new EventLiveData();
        this.removeDriverEventView = this.removeDriverEvent;
        // the share event is the one the fragment shares the student's code for
        this.shareLinkEvent = this.removeDriverEvent;
        this.navigateEvent = new UnitEventLiveData();
        this.navigateEventView = this.navigateEvent;
    }

    public final void removeDriverFromStudent(Student student, GrantedDriver grantedDriver) {
        removeDriverFromStudent(this, student, grantedDriver);
    }

    /**
     * Replaces the student's granted drivers with a new list that leaves out every entry whose id
     * matches the given driver. Duplicates with that id are all dropped. A null list becomes the
     * empty list. The student is changed in place, and nothing is posted to LiveData here.
     */
    public static final void removeDriverFromStudent(final ManageStudentViewModel viewModel, final Student student, final GrantedDriver grantedDriver) {
        final List grantedDrivers = student.getGrantedDrivers();
        List list = null;
        if (grantedDrivers != null) {
            final Iterable iterable = (Iterable) grantedDrivers;
            final ArrayList list2 = new ArrayList();
            for (final Object next : iterable) {
                if (!Checks.areEqual(((GrantedDriver) next).getId(), grantedDriver.getId())) {
                    list2.add(next);
                }
            }
            list = list2;
        }
        if (list == null) {
            list = EmptyList.INSTANCE;
        }
        student.setGrantedDrivers(list);
    }

    /**
     * Posts a combined list built with CollectionsKt.plus from granted drivers and guardians. A missing
     * student, or a null list from either prepare call, adds nothing, so the posted value is never
     * null.
     */
    public final void updateStudentDrivers() {
        final LiveData selectedStudent = this.selectedStudent;
        final Student student = (Student) selectedStudent.getValue();
        List prepareGuardians;
        if (student != null) {
            prepareGuardians = student.prepareGuardians();
        }
        else {
            prepareGuardians = null;
        }
        List emptyList = EmptyList.INSTANCE;
        if (prepareGuardians == null) {
            prepareGuardians = emptyList;
        }
        final Student student2 = (Student) selectedStudent.getValue();
        List prepareGrantedDrivers;
        if (student2 != null) {
            prepareGrantedDrivers = student2.prepareGrantedDrivers();
        }
        else {
            prepareGrantedDrivers = null;
        }
        List list = prepareGrantedDrivers;
        if (prepareGrantedDrivers == null) {
            list = emptyList;
        }
        this.studentDrivers.setValue(CollectionsKt.plus((Iterable) list, (Collection) prepareGuardians));
    }

    /**
     * Shows the given student with its stored pickup days and its drivers and guardians, and makes
     * the student's share code and its QR picture, qrSize pixels square. The cache folder is not
     * used: the picture is only shown.
     */
    public final void prepare(Student student, int qrSize, java.io.File cacheDir) {
        this.selectedStudent.setValue(student);
        this.encryptedStudentId = StudentShare.shareCode(student.getId());
        this.scanData.setValue(StudentShare.qrPicture(StudentShare.SHARE_LINK + this.encryptedStudentId, qrSize));
        this.pickupDays.setValue(this.pickupDayStore.getDayStatusesByStudent(student.getId()));
        updateStudentDrivers();
    }
}
