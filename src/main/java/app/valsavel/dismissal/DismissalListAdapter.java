/*
 * Renders six kinds of dismissal rows from one RecyclerView adapter. The viewType fixed at
 * construction picks both the layout inflated in onCreateViewHolder and the branch that fills it
 * in onBindViewHolder, so one adapter instance shows only one kind of row. Rows come from an
 * untyped items list that setItems swaps out whole before a full refresh. Values 0 to 4 map to
 * bus-add errors, early-release groups, students with a status history, queued students and
 * geofence queue messages. Any other value, including the 5 set by the list constructor, shows
 * manual-release rows. Each early-release group row builds its own nested viewType 2 adapter for
 * its students.
 */
package app.valsavel.dismissal;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.AvatarBinding;
import app.databinding.AvatarTextBinding;
import app.databinding.AvatarTextBinding2;
import app.databinding.EarlyReleaseBinding;
import app.databinding.EarlyReleaseBindingBase;
import app.databinding.SchoolHeaderBinding;
import app.databinding.StudentEarlyReleaseBinding;
import app.databinding.TextBaseBinding;
import app.databinding.TextViewBinding;
import app.databinding.TitleBinding;

import dates.DateUtils2;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.text.Spanned;

import com.valsavel.mobileapp.R;
import com.valsavel.mobileapp.application.data.networking.responses.ApiResponseAddBusStatusDetail;
import com.valsavel.mobileapp.application.data.networking.responses.ApiResponseAddBusStudents;
import com.valsavel.mobileapp.application.data.networking.responses.InformationResponseEnterOrExitGeoFence;
import com.valsavel.mobileapp.application.data.networking.responses.StudentResponseEnterOrExitGeoFence;
import com.valsavel.mobileapp.domain.model.NewEarlyRelease;
import com.valsavel.mobileapp.domain.model.Student;
import com.valsavel.mobileapp.domain.model.StudentEarlyRelease;
import com.valsavel.mobileapp.domain.model.StudentStatusHistory;

import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.adapter.ListItemViewHolder;
import app.adapter.SectionViewHolder;
import app.coroutine.DayNames;
import app.core.TypefaceSpan;
import app.home.RowViewHolder;
import app.messages.MessageViewHolder;
import app.release.school.ZoneHeaderViewHolder;


import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import core.Checks;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;


import kotlin.collections.CollectionsKt;

// One adapter for several dismissal lists; viewType selects the layout and how rows are bound.
public final class DismissalListAdapter extends RecyclerView.Adapter {
    /**
     * Fixed for the adapter's lifetime. The values 0 to 4 each select their own branch, and every
     * other value falls into the default branches of onCreateViewHolder and onBindViewHolder.
     */
    public final int viewType;
    /**
     * The element type must match viewType, because onBindViewHolder casts each element:
     * ApiResponseAddBusStudents for 0, NewEarlyRelease for 1, StudentEarlyRelease for 2,
     * StudentResponseEnterOrExitGeoFence for 4, and Student for 3 and the default. A mismatched
     * element throws ClassCastException at bind time.
     */
    public List items;

    /**
     * Starts with the shared empty list, so getItemCount returns 0 until setItems supplies rows.
     */
    public DismissalListAdapter(int viewType) {
        this.viewType = viewType;
        EmptyList emptyList = EmptyList.INSTANCE;
        this.items = emptyList;
    }

    /**
     * Hard-wires viewType 5, which reaches only the default branches, so the elements must be
     * Student. The list reference is stored as given, without copying it.
     */
    public DismissalListAdapter(List list) {
        this.viewType = 5;
        this.items = list;
    }

    @Override
    public final int getItemCount() {
        // Every branch returns items.size(), so the row count does not depend on viewType.
        switch (this.viewType) {
            case 0:
                return this.items.size();
            case 1:
                return this.items.size();
            case 2:
                return this.items.size();
            case 3:
                return this.items.size();
            case 4:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder baseViewHolder, int position) {
        switch (this.viewType) {
            case 0:
                ErrorBusStudentHolder errorBusStudentHolder = (ErrorBusStudentHolder) baseViewHolder;
                ApiResponseAddBusStudents apiResponseAddBusStudents = (ApiResponseAddBusStudents) this.items.get(position);
                TextViewBinding textViewBinding = errorBusStudentHolder.binding;
                Context context = textViewBinding.getRoot().getContext();
                // The name is set in the semibold face and the rest of the text in the regular
                // face, using spans applied while the text is appended.
                Typeface regularTypeface = ResourcesCompat.getFont(context, R.font.asap_regular);
                Typeface semiboldTypeface = ResourcesCompat.getFont(context, R.font.asap_semibold);
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                String studentName = apiResponseAddBusStudents.getStudentName();
                // A trailing space separates the name from the localized could-not-be-added text
                // that follows it.
                spannableStringBuilder.append(Intrinsics.stringPlus(studentName, " "), new TypefaceSpan(semiboldTypeface), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                String string = context.getString(R.string.list_item_error_bus_student_could_not_added);
                spannableStringBuilder.append(string, new TypefaceSpan(regularTypeface), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                List<ApiResponseAddBusStatusDetail> details = apiResponseAddBusStudents.getDetails();
                // When details is null, the text ends after the fixed message and no per-day lines
                // are added.
                if (details != null) {
                    // Only the days that could not be added are listed.
                    ArrayList arrayList = new ArrayList();
                    for (Object obj : details) {
                        // A detail is kept only when its inserted flag equals Boolean.FALSE, so
                        // rows that were inserted are left out.
                        if (Checks.areEqual(((ApiResponseAddBusStatusDetail) obj).getInserted(), Boolean.FALSE)) {
                            arrayList.add(obj);
                        }
                    }
                    Iterator it = arrayList.iterator();
                    while (it.hasNext()) {
                        ApiResponseAddBusStatusDetail apiResponseAddBusStatusDetail = (ApiResponseAddBusStatusDetail) it.next();
                        String day = apiResponseAddBusStatusDetail.getDay();
                        if (day == null) {
                            // A failed detail with no day gives no line at all, and is not shown
                            // as a blank label.
                            continue;
                        }
                        // The day string is turned into a string resource id here and resolved
                        // through context.getString when the line is appended.
                        int dayLabelRes = DayNames.dayLabelRes(day, false);
                        String message = apiResponseAddBusStatusDetail.getMessage();
                        if (message == null) {
                            // A failed day with no message is skipped too, so a line needs both a
                            // day and a message.
                            continue;
                        } else {
                            // Each line reads label, colon, message and then a newline. For
                            // example, a failed detail with day d and message "Full" adds
                            // getString(dayLabelRes(d, false)) + ": Full\n".
                            spannableStringBuilder.append(context.getString(dayLabelRes) + ": " + message + "\n", new TypefaceSpan(regularTypeface), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    }
                }
                // SPANNABLE keeps the typeface spans on the TextView instead of flattening them to
                // plain text.
                textViewBinding.textView.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE);
                return;
            case 1:
                SectionViewHolder sectionViewHolder = (SectionViewHolder) baseViewHolder;
                NewEarlyRelease newEarlyRelease = (NewEarlyRelease) this.items.get(position);
                EarlyReleaseBindingBase earlyReleaseBindingBase = sectionViewHolder.binding;
                SchoolHeaderBinding schoolHeaderBinding = (SchoolHeaderBinding) earlyReleaseBindingBase;
                // Assigns the binding variable field directly and then does the three steps below.
                // The dirty bit 1 and the property id 31 must match what the binding class
                // expects, or the header will not re-read earlyRelease.
                schoolHeaderBinding.earlyRelease = newEarlyRelease;
                synchronized (schoolHeaderBinding) {
                    schoolHeaderBinding.mDirtyFlags |= 1;
                }
                schoolHeaderBinding.notifyPropertyChanged(31);
                schoolHeaderBinding.requestRebind();
                // A new child adapter is attached on every bind, so a recycled row drops the
                // adapter it had for its previous group.
                DismissalListAdapter dismissalListAdapter = new DismissalListAdapter(2);
                RecyclerView recyclerView = earlyReleaseBindingBase.recyclerView;
                recyclerView.setAdapter(dismissalListAdapter);
                List students = newEarlyRelease.getStudents();
                // Null students become an empty list, so the nested list shows no rows instead of
                // failing on a null.
                if (students == null) {
                    students = EmptyList.INSTANCE;
                }
                dismissalListAdapter.setItems(students);
                // Applies the pending bindings now, so the row and its nested list are filled
                // before RecyclerView measures the view.
                earlyReleaseBindingBase.executePendingBindings();
                return;
            case 2:
                ListItemViewHolder listItemViewHolder = (ListItemViewHolder) baseViewHolder;
                StudentEarlyRelease studentEarlyRelease = (StudentEarlyRelease) this.items.get(position);
                // True only for the final row. For example, with 3 items, position 2 gives true,
                // and setChecked receives this flag.
                boolean isLast = this.items.size() == position + 1;
                EarlyReleaseBinding earlyReleaseBinding = listItemViewHolder.binding;
                StudentEarlyReleaseBinding studentEarlyReleaseBinding = (StudentEarlyReleaseBinding) earlyReleaseBinding;
                // Same hand-written setter pattern as the group header, here with dirty bit 2 and
                // property id 45 on the student-release binding.
                studentEarlyReleaseBinding.mStudentRelease = studentEarlyRelease;
                synchronized (studentEarlyReleaseBinding) {
                    studentEarlyReleaseBinding.mDirtyFlags |= 2;
                }
                studentEarlyReleaseBinding.notifyPropertyChanged(45);
                studentEarlyReleaseBinding.requestRebind();
                earlyReleaseBinding.setChecked(isLast);
                // Accumulates one bullet line per event. It stays "" when events is null or empty,
                // which gives an empty subtitle.
                String description = "";
                List<StudentStatusHistory> events = studentEarlyRelease.getEvents();
                if (events != null) {
                    // One bullet line per status event; the last event uses the variant with the current status.
                    int index = 0;
                    for (Object obj2 : events) {
                        int nextIndex = index + 1;
                        String formattedTime = null;
                        // The counter becomes negative only after int overflow, and in that case
                        // throwIndexOverflow raises the error.
                        if (index < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        StudentStatusHistory studentStatusHistory = (StudentStatusHistory) obj2;
                        // Scans all the events for the first one whose status is
                        // PENDING_GUARDIAN_APPROVAL. It gives the same result on every pass of the
                        // outer loop and ends with null when no event matches.
                        Iterator it2 = ((Iterable) studentEarlyRelease.getEvents()).iterator();
                        while (true) {
                            if (!it2.hasNext()) {
                                // Reusing obj2 does not disturb the outer for-each, because that
                                // loop advances through its own iterator.
                                obj2 = null;
                                break;
                            }
                            obj2 = it2.next();
                            if (Checks.areEqual(((StudentStatusHistory) obj2).getStatus(), "PENDING_GUARDIAN_APPROVAL")) {
                                break;
                            }
                        }
                        StudentStatusHistory guardianApprovalEvent = (StudentStatusHistory) obj2;
                        // The guardian's user is used only in the last-event WAITING_DRIVER text,
                        // and it is null when no guardian-approval event exists.
                        String guardianUser = guardianApprovalEvent != null ? guardianApprovalEvent.getUser() : null;
                        // Only the final event uses the with-status string variants, and only it
                        // goes without a trailing newline.
                        boolean isLastEvent = CollectionsKt.getLastIndex(studentEarlyRelease.getEvents()) == index;
                        String user = studentStatusHistory.getUser();
                        Context context2 = listItemViewHolder.binding.getRoot().getContext();
                        String timeEvent = studentStatusHistory.getTimeEvent();
                        String statusText = "";
                        // Without a timeEvent, formattedTime stays null. A missing time is passed
                        // to formatDateTime as "".
                        if (timeEvent != null) {
                            String time = studentStatusHistory.getTime();
                            if (time == null) {
                                time = "";
                            }
                            formattedTime = DateUtils2.formatDateTime(context2, timeEvent, time);
                        }
                        String status = studentStatusHistory.getStatus();
                        if (status != null) {
                            // Picks the string for each known status. A null or unknown status
                            // leaves statusText empty, but a bare bullet is still appended for it.
                            switch (status) {
                                case "PENDING_STAFF_APPROVAL":
                                    statusText = context2.getString(isLastEvent ? R.string.early_release_fragment_status_pending_staff_approval : R.string.early_release_fragment_status_pending_staff_approval_without_status, user, formattedTime);
                                    break;
                                case "READY_TO_RELEASE":
                                    statusText = context2.getString(R.string.early_release_fragment_status_ready_to_release, formattedTime);
                                    break;
                                case "REJECTED":
                                    statusText = context2.getString(R.string.early_release_fragment_status_rejected, user, formattedTime);
                                    break;
                                case "RELEASED":
                                    statusText = context2.getString(R.string.early_release_fragment_status_released, user, formattedTime);
                                    break;
                                case "WAITING_DRIVER":
                                    statusText = isLastEvent ? context2.getString(R.string.early_release_fragment_status_waiting_driver, user, formattedTime, guardianUser) : context2.getString(R.string.early_release_fragment_status_waiting_driver_without_status, user, formattedTime);
                                    break;
                                case "PENDING_GUARDIAN_APPROVAL":
                                    statusText = context2.getString(isLastEvent ? R.string.early_release_fragment_status_pending_guardian_approval : R.string.early_release_fragment_status_pending_guardian_approval_without_status, user, formattedTime);
                                    break;
                                default:
                                    break;
                            }
                        }
                        // For example, the events PENDING_STAFF_APPROVAL then READY_TO_RELEASE
                        // give "● " plus the staff text without status, a newline, then "● " plus
                        // the ready-to-release text.
                        description = description + "● " + statusText;
                        if (!isLastEvent) {
                            description = description + "\n";
                        }
                        index = nextIndex;
                    }
                }
                // Sets the subtitle and applies it at once, after the status history has been
                // fully built.
                earlyReleaseBinding.setSubtitle(description);
                earlyReleaseBinding.executePendingBindings();
                return;
            case 3:
                RowViewHolder rowViewHolder = (RowViewHolder) baseViewHolder;
                Student student = (Student) this.items.get(position);
                TextBaseBinding textBaseBinding = rowViewHolder.binding;
                // The avatar is enabled only for the statuses QUEUED, HOLDING and STUDENT_QUEUED.
                // Any other value, including null, disables it.
                Boolean queued = Boolean.valueOf(Checks.areEqual(student.getStudentStatus(), "QUEUED") || Checks.areEqual(student.getStudentStatus(), "HOLDING") || Checks.areEqual(student.getStudentStatus(), "STUDENT_QUEUED"));
                AvatarBinding avatarBinding = (AvatarBinding) textBaseBinding;
                // Hand-written setter with dirty bit 1 and property id 26, which must match the
                // avatar binding class.
                avatarBinding.enabled = queued;
                synchronized (avatarBinding) {
                    avatarBinding.dirtyFlags |= 1;
                }
                avatarBinding.notifyPropertyChanged(26);
                avatarBinding.requestRebind();
                textBaseBinding.setText(student.getName());
                textBaseBinding.executePendingBindings();
                return;
            case 4:
                MessageViewHolder messageViewHolder = (MessageViewHolder) baseViewHolder;
                StudentResponseEnterOrExitGeoFence studentResponseEnterOrExitGeoFence = (StudentResponseEnterOrExitGeoFence) this.items.get(position);
                TitleBinding titleBinding = messageViewHolder.binding;
                Context context3 = titleBinding.getRoot().getContext();
                InformationResponseEnterOrExitGeoFence information = studentResponseEnterOrExitGeoFence.getInformation();
                // formattedEventTime is null when information or its timeEvent is missing. It is
                // still passed as a format argument to the message strings below.
                String eventTime = information != null ? information.getTimeEvent() : null;
                String formattedEventTime = eventTime != null ? DateUtils2.formatDateTime(context3, eventTime, "") : null;
                SpannableStringBuilder spannableStringBuilder2 = new SpannableStringBuilder();
                String studentName2 = studentResponseEnterOrExitGeoFence.getStudentName();
                String queueMessage = "";
                // The student name goes in the bold face, with "" used in place of a null name.
                spannableStringBuilder2.append(studentName2 != null ? studentName2 : "", new TypefaceSpan(ResourcesCompat.getFont(context3, R.font.asap_bold)), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                InformationResponseEnterOrExitGeoFence information2 = studentResponseEnterOrExitGeoFence.getInformation();
                // A queue mode that is present and not DEFAULT decides the message from the mode.
                // Otherwise the message comes from the student's status.
                if ((information2 != null ? information2.getQueueMode() : null) != null && !Checks.areEqual(studentResponseEnterOrExitGeoFence.getInformation().getQueueMode(), "DEFAULT")) {
                    // A released student in a non-default mode gets the queue-mode released text,
                    // which credits releasedBy.
                    if (Checks.areEqual(studentResponseEnterOrExitGeoFence.getStudentStatus(), "RELEASED")) {
                        InformationResponseEnterOrExitGeoFence releasedInformation = studentResponseEnterOrExitGeoFence.getInformation();
                        queueMessage = context3.getString(R.string.list_item_queue_student_message_queue_mode_released, releasedInformation != null ? releasedInformation.getReleasedBy() : null, formattedEventTime);
                    } else {
                        InformationResponseEnterOrExitGeoFence modeInformation = studentResponseEnterOrExitGeoFence.getInformation();
                        String queueMode = modeInformation != null ? modeInformation.getQueueMode() : null;
                        // A mode other than WALK or AFTERCARE falls back to the absent message.
                        // Each mode message credits queuedBy together with the event time.
                        int messageRes = R.string.list_item_queue_student_message_absent;
                        if (queueMode != null) {
                            switch (queueMode) {
                                case "WALK":
                                    messageRes = R.string.list_item_queue_student_message_walk;
                                    break;
                                case "AFTERCARE":
                                    messageRes = R.string.list_item_queue_student_message_aftercare;
                                    break;
                                default:
                                    break;
                            }
                        }
                        InformationResponseEnterOrExitGeoFence queuedByInformation = studentResponseEnterOrExitGeoFence.getInformation();
                        queueMessage = context3.getString(messageRes, queuedByInformation != null ? queuedByInformation.getQueuedBy() : null, formattedEventTime);
                    }
                } else {
                    String studentStatus = studentResponseEnterOrExitGeoFence.getStudentStatus();
                    if (studentStatus != null) {
                        switch (studentStatus) {
                            // The statuses ON_HOLD, HOLDING and ALREADY_QUEUED all share the
                            // already-queued text.
                            case "ON_HOLD":
                            case "HOLDING":
                            case "ALREADY_QUEUED":
                                InformationResponseEnterOrExitGeoFence alreadyQueuedInformation = studentResponseEnterOrExitGeoFence.getInformation();
                                queueMessage = context3.getString(R.string.list_item_queue_student_message_already_queued, alreadyQueuedInformation != null ? alreadyQueuedInformation.getQueuedBy() : null, formattedEventTime);
                                break;
                            case "RELEASED":
                                InformationResponseEnterOrExitGeoFence statusReleasedInformation = studentResponseEnterOrExitGeoFence.getInformation();
                                queueMessage = context3.getString(R.string.list_item_queue_student_message_released, statusReleasedInformation != null ? statusReleasedInformation.getReleasedBy() : null, formattedEventTime);
                                break;
                            case "NOT_IN_DISMISSAL_TIME":
                                // Formats the dismissal window from information's start and end. A
                                // missing date gives a null bound, and a missing time is formatted
                                // as "".
                                String startDate = studentResponseEnterOrExitGeoFence.getInformation() != null ? studentResponseEnterOrExitGeoFence.getInformation().getStartDate() : null;
                                String startTime = studentResponseEnterOrExitGeoFence.getInformation() != null ? studentResponseEnterOrExitGeoFence.getInformation().getStartTime() : null;
                                String formattedStart = startDate != null ? DateUtils2.formatDateTime(context3, startDate, startTime == null ? "" : startTime) : null;
                                String endDate = studentResponseEnterOrExitGeoFence.getInformation() != null ? studentResponseEnterOrExitGeoFence.getInformation().getEndDate() : null;
                                String endTime = studentResponseEnterOrExitGeoFence.getInformation() != null ? studentResponseEnterOrExitGeoFence.getInformation().getEndTime() : null;
                                queueMessage = context3.getString(R.string.list_item_queue_student_message_not_in_dismissal_time, formattedStart, endDate != null ? DateUtils2.formatDateTime(context3, endDate, endTime == null ? "" : endTime) : null);
                                break;
                            // An unknown or null status leaves queueMessage empty, so the row
                            // shows only the name and a space.
                            default:
                                break;
                        }
                    }
                }
                // The leading space is always added, even when queueMessage is empty, and the
                // message is set in the regular face.
                spannableStringBuilder2.append(" ".concat(queueMessage), new TypefaceSpan(ResourcesCompat.getFont(context3, R.font.asap_regular)), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                titleBinding.textView.setText(spannableStringBuilder2, TextView.BufferType.SPANNABLE);
                return;
            default:
                ZoneHeaderViewHolder zoneHeaderViewHolder = (ZoneHeaderViewHolder) baseViewHolder;
                // Only the final row gets isSelected true, which is set through dirty bit 1 and
                // property id 24.
                boolean isLastItem = position + 1 == this.items.size();
                Student studentToRelease = (Student) this.items.get(position);
                AvatarTextBinding avatarTextBinding = zoneHeaderViewHolder.binding;
                Boolean isLastValue = Boolean.valueOf(isLastItem);
                AvatarTextBinding2 avatarTextBinding2 = (AvatarTextBinding2) avatarTextBinding;
                avatarTextBinding2.isSelected = isLastValue;
                synchronized (avatarTextBinding2) {
                    avatarTextBinding2.dirtyFlags |= 1;
                }
                avatarTextBinding2.notifyPropertyChanged(24);
                avatarTextBinding2.requestRebind();
                avatarTextBinding.setText(studentToRelease.getName());
                avatarTextBinding.executePendingBindings();
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int type) {
        switch (this.viewType) {
            case 0:
                ViewDataBinding errorBusStudentInflated = DataBindingUtil.inflate(LayoutInflater.from(recyclerView.getContext()), R.layout.list_item_error_bus_student, recyclerView, false);
                TextViewBinding textViewBinding = (TextViewBinding) errorBusStudentInflated;
                ErrorBusStudentHolder errorBusStudentHolder = new ErrorBusStudentHolder(textViewBinding.getRoot());
                errorBusStudentHolder.binding = textViewBinding;
                return errorBusStudentHolder;
            case 1:
                ViewDataBinding earlyReleaseInflated = DataBindingUtil.inflate(LayoutInflater.from(recyclerView.getContext()), R.layout.list_item_early_release, recyclerView, false);
                EarlyReleaseBindingBase earlyReleaseBindingBase = (EarlyReleaseBindingBase) earlyReleaseInflated;
                SectionViewHolder sectionViewHolder = new SectionViewHolder(earlyReleaseBindingBase.getRoot());
                sectionViewHolder.binding = earlyReleaseBindingBase;
                return sectionViewHolder;
            case 2:
                ViewDataBinding studentsEarlyReleaseInflated = DataBindingUtil.inflate(LayoutInflater.from(recyclerView.getContext()), R.layout.list_item_students_early_release, recyclerView, false);
                EarlyReleaseBinding earlyReleaseBinding = (EarlyReleaseBinding) studentsEarlyReleaseInflated;
                ListItemViewHolder listItemViewHolder = new ListItemViewHolder(earlyReleaseBinding.getRoot());
                listItemViewHolder.binding = earlyReleaseBinding;
                return listItemViewHolder;
            case 3:
                ViewDataBinding studentGeofenceInflated = DataBindingUtil.inflate(LayoutInflater.from(recyclerView.getContext()), R.layout.list_item_student_geofence, recyclerView, false);
                TextBaseBinding textBaseBinding = (TextBaseBinding) studentGeofenceInflated;
                RowViewHolder rowViewHolder = new RowViewHolder(textBaseBinding.getRoot());
                rowViewHolder.binding = textBaseBinding;
                return rowViewHolder;
            case 4:
                ViewDataBinding queueStudentMessageInflated = DataBindingUtil.inflate(LayoutInflater.from(recyclerView.getContext()), R.layout.list_item_queue_student_message, recyclerView, false);
                TitleBinding titleBinding = (TitleBinding) queueStudentMessageInflated;
                MessageViewHolder messageViewHolder = new MessageViewHolder(titleBinding.getRoot());
                messageViewHolder.binding = titleBinding;
                return messageViewHolder;
            default:
                ViewDataBinding releaseStudentManuallyInflated = DataBindingUtil.inflate(LayoutInflater.from(recyclerView.getContext()), R.layout.list_item_release_student_manually, recyclerView, false);
                AvatarTextBinding avatarTextBinding = (AvatarTextBinding) releaseStudentManuallyInflated;
                ZoneHeaderViewHolder zoneHeaderViewHolder = new ZoneHeaderViewHolder(avatarTextBinding.getRoot());
                zoneHeaderViewHolder.binding = avatarTextBinding;
                return zoneHeaderViewHolder;
        }
    }

    /**
     * Every branch does the same thing: it replaces the list reference and calls
     * notifyDataSetChanged, so all visible rows are rebound without any diffing.
     */
    public final void setItems(List<? extends Object> list) {
        switch (this.viewType) {
            case 0:
                this.items = list;
                notifyDataSetChanged();
                return;
            case 1:
                this.items = list;
                notifyDataSetChanged();
                return;
            case 2:
                this.items = list;
                notifyDataSetChanged();
                return;
            case 3:
                this.items = list;
                notifyDataSetChanged();
                return;
            default:
                this.items = list;
                notifyDataSetChanged();
                return;
        }
    }
}
