/*
 * Routes observed values from the pickup mode fragment to UI work, with caseId choosing the
 * action. Ids 0, 2, 7, 8 and 9 pass an Event to handleResult. Ids 3, 5 and 6 pass a list to
 * updateStudentList. The remaining ids are handled in invoke itself: 1 and 4 read server replies,
 * 10 applies a chosen pickup mode, and any other id toggles a weekday. Most Event paths act only
 * when getContentIfNotHandled returns non-null content. Several paths read fragment.binding and
 * throw if the view is not bound yet.
 */
package app.pickup;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import com.valsavel.mobileapp.R;
import com.valsavel.mobileapp.application.data.networking.responses.ApiOperationResponse;
import com.valsavel.mobileapp.application.data.networking.responses.ApiResponsePermission;
import com.valsavel.mobileapp.application.data.networking.responses.ChangeQueueModeResponse;
import com.valsavel.mobileapp.application.data.networking.responses.StatusChangeQueueMode;
import com.valsavel.mobileapp.application.data.networking.responses.ValueChangeQueueMode;
import com.valsavel.mobileapp.domain.model.DayStatus;
import com.valsavel.mobileapp.domain.model.PickupMode;
import com.valsavel.mobileapp.domain.model.QueueModeType;
import com.valsavel.mobileapp.domain.model.Student;
import kotlinx.coroutines.BuildersKt;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import app.analytics.MessageFormatter;
import androidx.databinding.ObservableBoolean;
import app.bus.CarpoolAdapter;
import kotlin.collections.EmptyList;
import kotlin.Unit;
import app.databinding.MainScreenBinding;
import app.ui.drivers.DriverListAdapter;
import app.events.Event;
import toast.ToastHelper;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.ViewModelKt;
import app.presentation.ValsaVelActionHandler;
import kotlin.text.StringsKt;
import core.Checks;

public final class QueueCallback extends Lambda implements Function1 {
    /**
     * Shared by invoke, handleResult and updateStudentList. Each helper's default branch catches
     * every id it does not name, so a new id must be placed in all three methods.
     */
    public final int caseId;
    public final PickupModeFragment fragment;

    public QueueCallback(PickupModeFragment pickupModeFragment, int i) {
        super(1);
        this.caseId = i;
        this.fragment = pickupModeFragment;
    }

    public final void handleResult(Event result) {
        PickupModeFragment fragment2 = this.fragment;
        switch (this.caseId) {
            case 0:
                // Navigates back on any delivery, even when the event is null or its content was
                // already handled.
                fragment2.navigateBack();
                return;
            case 2:
                if (result != null) {
                    // Only non-null content goes further; a null return leaves the screen as it
                    // is.
                    Object it = result.getContentIfNotHandled();
                    if (it != null) {
                        PickupModeListener pickupModeListener = fragment2.listener;
                        if (pickupModeListener != null) {
                            // Refreshes the listener's view model, if a listener is attached,
                            // before leaving the screen. Without a listener the screen still
                            // navigates back.
                            pickupModeListener.getViewModel().refresh();
                        }
                        fragment2.navigateBack();
                    }
                }
                return;
            case 7:
                if (result != null) {
                    Object content = result.getContentIfNotHandled();
                    if (content != null) {
                        List students = (List) content;
                        MainScreenBinding viewDataBinding = fragment2.binding;
                        if (viewDataBinding == null) {
                            // The binding is unset before the view is created or after it is
                            // released, and reaching this point then throws.
                            Checks.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Context context = viewDataBinding.root.getContext();
                        Checks.checkNotNullExpressionValue(context, "getContext(...)");
                        // The handler receives the fragment and the student list, and bind wires
                        // the question dialog's views to them. The layout must be set before bind,
                        // and bind must run before show.
                        ValsaVelActionHandler valsaVelActionHandler = new ValsaVelActionHandler(fragment2, students, 9);
                        Dialog dialog = new Dialog(context, R.style.AppTheme_Dialog_Custom);
                        dialog.setContentView(R.layout.dialog_question_change_queue_mode_schedule);
                        valsaVelActionHandler.bind(dialog);
                        dialog.show();
                    }
                }
                return;
            case 8:
                if (result != null) {
                    Object message = result.getContentIfNotHandled();
                    if (message != null) {
                        // The content is a string resource id. It is read through Number so that
                        // any boxed integer is accepted.
                        ToastHelper.showToast(fragment2.requireContext(), ((Number) message).intValue());
                    }
                }
                return;
            default: {
                MainScreenBinding binding2 = fragment2.binding;
                if (binding2 == null) {
                    Checks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Builds a time picker for the early release time, seeded from the text currently
                // on the tertiary button.
                String buttonText = binding2.tertiaryButton.getText().toString();
                Calendar calendar = Calendar.getInstance();
                // Start the picker at the time already shown, if any
                if (buttonText.length() > 0) {
                    try {
                        Locale locale = Locale.getDefault();
                        // Example: button text "03:30 PM" sets the calendar to 15:30 on the
                        // parser's default date. Only hour and minute are read below, so that date
                        // does not matter. The am/pm marker must match the default locale for the
                        // parse to succeed.
                        Date selectedDateTime = new SimpleDateFormat("hh:mm aa", locale).parse(buttonText);
                        if (selectedDateTime != null) {
                            calendar.setTime(selectedDateTime);
                        }
                    } catch (Exception e) {
                    }
                }
                // The listener shares this calendar and later overwrites it with today's date and
                // the picked time.
                TimeSetListener onTimeSetListener = new TimeSetListener(calendar, fragment2);
                MainScreenBinding viewDataBinding2 = fragment2.binding;
                if (viewDataBinding2 == null) {
                    Checks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Context context = viewDataBinding2.root.getContext();
                // The arguments are the hour of day and minute from the calendar, with 24-hour
                // view off, so the picker shows a 12-hour clock.
                new TimePickerDialog(context, R.style.DialogTheme, onTimeSetListener, calendar.get(11), calendar.get(12), false).show();
                return;
            }
        }
    }

    /**
     * Sends a new list to one of three adapters. A null list is ignored in every case.
     */
    public final void updateStudentList(List it) {
        PickupModeFragment pickupModeFragment = this.fragment;
        switch (this.caseId) {
            case 3:
                if (it != null) {
                    DriverListAdapter driverListAdapter = pickupModeFragment.studentAdapter;
                    if (driverListAdapter != null) {
                        // The student and early release adapters are optional. If one has not been
                        // created yet, the list is dropped, not kept for later.
                        driverListAdapter.setItems(it);
                    }
                }
                return;
            case 5:
                if (it != null) {
                    DriverListAdapter driverListAdapter2 = pickupModeFragment.earlyReleaseAdapter;
                    if (driverListAdapter2 != null) {
                        driverListAdapter2.setItems(it);
                    }
                }
                return;
            default:
                if (it != null) {
                    CarpoolAdapter carpoolAdapter = pickupModeFragment.getDayAdapter();
                    if (carpoolAdapter == null) {
                        // Unlike the two DriverListAdapters, a missing day adapter is treated as
                        // an error and throws.
                        Checks.throwUninitializedPropertyAccessException("selectStudentsAdapter");
                        throw null;
                    }
                    carpoolAdapter.setItems(it);
                }
                return;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.caseId) {
            case 0:
                handleResult((Event) obj);
                return unit;
            case 1: {
                ChangeQueueModeResponse changeQueueModeResponse = (ChangeQueueModeResponse) obj;
                if (changeQueueModeResponse != null) {
                    Integer statusCode = changeQueueModeResponse.getStatusCode();
                    // Status 0 takes the success path: refresh, then leave. A null or any other
                    // code goes to the per-change report.
                    if (statusCode != null && statusCode.intValue() == 0) {
                        PickupModeListener pickupModeListener = this.fragment.listener;
                        if (pickupModeListener != null) {
                            pickupModeListener.getViewModel().refresh();
                        }
                        this.fragment.navigateBack();
                    } else {
                        ValueChangeQueueMode value = changeQueueModeResponse.getValue();
                        if (value != null) {
                            List status = value.getStatus();
                            if (status != null) {
                                // Show each change that was not executed and has a message
                                ArrayList failedChanges = new ArrayList<>();
                                for (Object element : (Iterable) status) {
                                    StatusChangeQueueMode it = (StatusChangeQueueMode) element;
                                    if (Checks.areEqual(it.getExecuted(), Boolean.FALSE)) {
                                        String message = it.getMessage();
                                        if (message != null && !StringsKt.isBlank(message)) {
                                            failedChanges.add(element);
                                        }
                                    }
                                }
                                for (StatusChangeQueueMode it2 : (ArrayList<StatusChangeQueueMode>) failedChanges) {
                                    PickupModeFragment toastFragment = this.fragment;
                                    String message2 = it2.getMessage();
                                    if (message2 == null) {
                                        message2 = "";
                                    }
                                    Checks.checkNotNullParameter(toastFragment, "<this>");
                                    Toast.makeText(toastFragment.requireContext(), message2, 1).show();
                                }
                            }
                        }
                    }
                }
                return unit;
            }
            case 2:
                handleResult((Event) obj);
                return unit;
            case 3:
                updateStudentList((List) obj);
                return unit;
            case 4: {
                ApiOperationResponse event = (ApiOperationResponse) obj;
                if (event != null) {
                    Integer statusCode2 = event.getStatusCode();
                    // Same rule as the queue mode reply: 0 refreshes and leaves, and anything else
                    // reports the error.
                    if (statusCode2 != null && statusCode2.intValue() == 0) {
                        PickupModeListener pickupModeListener2 = this.fragment.listener;
                        if (pickupModeListener2 != null) {
                            pickupModeListener2.getViewModel().refresh();
                        }
                        this.fragment.navigateBack();
                    } else {
                        String message3 = event.getMessage();
                        if (message3 != null && !StringsKt.isBlank(message3)) {
                            MainScreenBinding viewDataBinding = this.fragment.binding;
                            if (viewDataBinding == null) {
                                Checks.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            Context context = viewDataBinding.root.getContext();
                            Checks.checkNotNullExpressionValue(context, "getContext(...)");
                            String message4 = event.getMessage();
                            String messageCode = event.getMessageCode();
                            // The message is formatted together with its code and parameter. A
                            // missing code is passed as an empty string.
                            String formatted = MessageFormatter.format(context, message4, messageCode != null ? messageCode : "", event.getMessageParameter());
                            Toast.makeText(this.fragment.requireContext(), formatted, 1).show();
                        } else {
                            // A reply with no usable message shows the general error string
                            // instead.
                            ToastHelper.showToast(this.fragment.requireContext(), R.string.general_error);
                        }
                    }
                }
                return unit;
            }
            case 5:
                updateStudentList((List) obj);
                return unit;
            case 6:
                updateStudentList((List) obj);
                return unit;
            case 7:
                handleResult((Event) obj);
                return unit;
            case 8:
                handleResult((Event) obj);
                return unit;
            case 9:
                handleResult((Event) obj);
                return unit;
            case 10: {
                PickupMode pickupModeType = (PickupMode) obj;
                Checks.checkNotNullParameter(pickupModeType, "pickupMode");
                int i = PickupModeFragment.INITIAL_VALUE;
                PickupViewModel viewModel = this.fragment.getViewModel();
                viewModel.getClass();
                QueueModeType queueModeType = pickupModeType.getQueueModeType();
                MutableLiveData selectedHour = viewModel.queueMode;
                MutableLiveData isAllSelected = viewModel.isAllSelected();
                // Early release clears isAllSelected and starts loading eligible students in the
                // background. Any other mode sets isAllSelected to TRUE.
                if (queueModeType == QueueModeType.EARLY_RELEASE) {
                    isAllSelected.setValue(Boolean.FALSE);
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LoadEligibleStudents(viewModel, null));
                } else {
                    isAllSelected.setValue(Boolean.TRUE);
                    // This check reads queueMode before it is overwritten below, so early release
                    // state is reset only when leaving early release.
                    if (selectedHour.getValue() == QueueModeType.EARLY_RELEASE) {
                        viewModel.resetEarlyRelease();
                    }
                }
                QueueModeType newQueueModeType = pickupModeType.getQueueModeType();
                // A mode without a type is stored as AFTERCARE.
                selectedHour.setValue(newQueueModeType == null ? QueueModeType.AFTERCARE : newQueueModeType);
                ArrayList it2 = viewModel.getStudentRepository().getAuthorizedStudents();
                boolean z = false;
                // Scheduling needs at least one authorized student with scheduleDismissalModes
                // TRUE. The loop stops at the first match, and an empty list leaves the flag
                // false.
                if (!it2.isEmpty()) {
                    Iterator it3 = it2.iterator();
                    while (it3.hasNext()) {
                        ApiResponsePermission permissions = ((Student) it3.next()).getPermissions();
                        if (permissions != null && Checks.areEqual(permissions.getScheduleDismissalModes(), Boolean.TRUE)) {
                            z = true;
                            break;
                        }
                    }
                }
                // Example: WALK with one permitted student gives true. EARLY_RELEASE or DEFAULT
                // give false whatever the permissions are.
                boolean canSchedule = pickupModeType.getQueueModeType() != QueueModeType.EARLY_RELEASE && pickupModeType.getQueueModeType() != QueueModeType.DEFAULT && z;
                ObservableBoolean observableFlag = viewModel.isSubmitting;
                observableFlag.set(canSchedule);
                MutableLiveData pickupModes = (MutableLiveData) viewModel.getPickupModesView();
                List it4 = (List) pickupModes.getValue();
                // If no modes are loaded yet, an empty list is republished.
                if (it4 == null) {
                    it4 = EmptyList.INSTANCE;
                }
                for (PickupMode pickupMode : (List<PickupMode>) it4) {
                    // Only modes of the chosen type stay marked and all others are cleared. The
                    // same list instance is then set again so that observers redraw.
                    pickupMode.setIsSelected(pickupModeType.getQueueModeType() == pickupMode.getQueueModeType());
                }
                pickupModes.setValue(it4);
                return unit;
            }
            default: {
                DayStatus dayStatus = (DayStatus) obj;
                Checks.checkNotNullParameter(dayStatus, "dayStatus");
                int i2 = PickupModeFragment.INITIAL_VALUE;
                PickupViewModel viewModel2 = this.fragment.getViewModel();
                viewModel2.getClass();
                ObservableBoolean isWholeWeek = viewModel2.isWholeWeek;
                // isWholeWeek is cleared first and set again only if hasActiveDays still reports
                // active days after the toggle.
                isWholeWeek.set(false);
                MutableLiveData dayStatuses = (MutableLiveData) viewModel2.getDayStatusesView();
                List it5 = (List) dayStatuses.getValue();
                Boolean isSelected = dayStatus.getIsSelected();
                // The new state is the opposite of the tapped item's state, with null counting as
                // false. So a tapped day that is null or unselected becomes selected.
                boolean flag = !(isSelected != null ? isSelected.booleanValue() : false);
                DayStatus matchingDay = null;
                if (it5 != null) {
                    for (Object day : it5) {
                        // Matches the stored day by its day value, because the tapped object may
                        // be a different instance. Only the first match is changed.
                        if (Checks.areEqual(((DayStatus) day).getDay(), dayStatus.getDay())) {
                            matchingDay = (DayStatus) day;
                            break;
                        }
                    }
                }
                if (matchingDay != null) {
                    matchingDay.setIsSelected(flag);
                }
                // The list is republished only if one exists; with no list, nothing is stored.
                if (it5 != null) {
                    dayStatuses.setValue(it5);
                }
                if (viewModel2.hasActiveDays()) {
                    isWholeWeek.set(true);
                }
                return unit;
            }
        }
    }
}
