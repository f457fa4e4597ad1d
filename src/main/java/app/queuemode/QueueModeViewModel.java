/*
 * Holds state for the queue-mode screen and records the result of saving a student's pickup. It
 * keeps two loading flags, a day-status live data, and open and save-done events; each of these is
 * exposed through a second field that points at the same object. saveStudentPickup treats only a
 * result code of 0 as success. On success it writes the student's status history through the DAO
 * and triggers the save-done event. Any other code shows the general error through the network
 * client.
 */
package app.queuemode;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.valsavel.mobileapp.R;
import com.valsavel.mobileapp.domain.model.QueueModeType;
import com.valsavel.mobileapp.domain.model.Student;

public final class QueueModeViewModel extends ViewModel {
    public final app.network.NetworkClient messenger;
    public final app.dao.StudentDaoImpl pickupRepository;
    public final app.repository.StudentRepository studentRepository;
    public QueueModeType queueMode;
    public final androidx.databinding.ObservableBoolean isLoadingStudents;
    public final androidx.databinding.ObservableBoolean isLoadingModes;
    public final MutableLiveData dayStatusesMutable;
    public final MutableLiveData dayStatuses;
    public final app.events.UnitEventLiveData openEventMutable;
    public final app.events.UnitEventLiveData openEvent;
    public final app.events.UnitEventLiveData saveDoneEventMutable;
    public final app.events.UnitEventLiveData saveDoneEvent;

    public QueueModeViewModel(
            app.network.NetworkClient messenger,
            app.dao.StudentDaoImpl pickupRepository,
            app.repository.StudentRepository studentRepository
    ) {
        this.messenger = messenger;
        this.pickupRepository = pickupRepository;
        this.studentRepository = studentRepository;

        this.isLoadingStudents = new androidx.databinding.ObservableBoolean(false);
        this.isLoadingModes = new androidx.databinding.ObservableBoolean(false);

        this.dayStatusesMutable = new MutableLiveData();
        // dayStatuses refers to the same instance as dayStatusesMutable, not a copy, so both
        // fields see the same value.
        this.dayStatuses = this.dayStatusesMutable;

        this.openEventMutable = new app.events.UnitEventLiveData();
        this.openEvent = this.openEventMutable;

        this.saveDoneEventMutable = new app.events.UnitEventLiveData();
        this.saveDoneEvent = this.saveDoneEventMutable;
    }

    // The instance form the queue tasks call.
    public final void saveStudentPickup(Integer resultCode, Student student) {
        saveStudentPickup(this, resultCode, student);
    }

    public static final void saveStudentPickup(
            QueueModeViewModel self,
            Integer resultCode,
            Student student
    ) {
        // Null and any nonzero code count as failure: for example, 0 saves, while 1 or null shows
        // R.string.general_error.
        boolean success = resultCode != null && resultCode == 0;

        if (success) {
            app.dao.StudentDaoImpl dao = self.pickupRepository;
            String statusHistory = student.getStudentStatus();
            // A null status becomes the empty string before it reaches the DAO.
            String safeStatus = statusHistory == null ? "" : statusHistory;
            String id = student.getId();
            boolean inBus = core.Checks.areEqual(student.isInABus(), Boolean.TRUE);
            // isInABus is compared to TRUE, so null counts as false. A student on a bus is saved
            // with mode BUS and its events; any other student gets DEFAULT and an empty list.
            String mode = inBus ? "BUS" : "DEFAULT";
            java.util.List events = core.Checks.areEqual(student.isInABus(), Boolean.TRUE)
                    ? student.getEvents()
                    : kotlin.collections.EmptyList.INSTANCE;

            dao.updateStudentStatusHistory(safeStatus, id, mode, events, null);
            // The save-done event fires only after the DAO call returns.
            self.saveDoneEventMutable.trigger();
        } else {
            int errorMsg = R.string.general_error;
            self.messenger.showError(errorMsg);
        }
    }
}
