/*
 * Shows one of three row kinds, chosen once by the viewType constructor argument. Mode 0 shows
 * DayBusStatus days, styled by their DayBusType. Mode 1 shows students in the current carpool,
 * with an event history subtitle, a release button and a bus or car icon. Any other value shows
 * simple student rows with a last-row flag. The single Function2 listener is passed to the click
 * listener of every mode. setItems swaps the list and redraws everything; the (List, Function2)
 * constructor starts directly in mode 1 with a given list.
 */
package app.bus;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.buses.ItemClickListener;
import app.coroutine.DayNames;
import app.databinding.ContentRowBinding;
import app.databinding.StudentFormBinding;
import app.databinding.StudentItemBinding3;
import app.databinding.StudentItemBinding;
import app.databinding.StudentItemBinding2;
import app.queue.StudentClickListener;
import app.queue.StudentViewHolder;
import app.viewholder.ItemViewHolder;

import kotlin.jvm.functions.Function2;

import core.Checks;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import com.valsavel.mobileapp.R;
import com.valsavel.mobileapp.domain.model.DayBusStatus;
import com.valsavel.mobileapp.domain.model.DayBusType;
import com.valsavel.mobileapp.domain.model.DayStatus;
import com.valsavel.mobileapp.domain.model.QueueModeType;
import com.valsavel.mobileapp.domain.model.Student;
import com.valsavel.mobileapp.domain.model.StudentStatusHistory;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import dates.DateUtils2;



import java.util.ArrayList;
import java.util.List;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import androidx.recyclerview.widget.RecyclerView.Adapter;


public final class CarpoolAdapter extends Adapter {
    public final int viewType;
    public final Function2 listener;
    /**
     * Elements are cast by mode without checks: DayBusStatus in mode 0 and Student otherwise.
     */
    public List items;

    /**
     * Both switch branches are identical. The value i is only kept as viewType to steer item
     * creation and binding.
     */
    public CarpoolAdapter(Function2 onBusSelected, int i) {
        super();
        this.viewType = i;
        EmptyList emptyList = EmptyList.INSTANCE;
        switch (i) {
            case 2:
                this.listener = onBusSelected;
                this.items = emptyList;
                return;
            default:
                this.listener = onBusSelected;
                this.items = emptyList;
                return;
        }
    }

    /**
     * Binds one mode-1 student row in four steps. It builds a bulleted subtitle from the student's
     * events, decides whether the release button shows and which label it carries, picks the icon,
     * and then binds the student, last-row flag and enabled state.
     */
    private void bindStudentItem(ViewHolder baseViewHolder, int i) {
        StudentViewHolder studentViewHolder = (StudentViewHolder) baseViewHolder;
        Student student = (Student) this.items.get(i);
        // True only for the last position. For example, with 4 students it is true at index 3.
        boolean z = this.items.size() == i + 1;
        Function2 clickCallback = this.listener;
        Checks.checkNotNullParameter(student, "student");
        Checks.checkNotNullParameter(clickCallback, "onReleaseClicked");
        StudentFormBinding studentFormBinding = studentViewHolder.binding;
        String str2 = "";
        List events = student.getEvents();
        if (events != null) {
            int index = 0;
            for (Object item : events) {
                int nextIndex = index + 1;
                // The index is only negative after an int overflow, and the collections helper
                // throws in that case.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                StudentStatusHistory statusHistory = (StudentStatusHistory) item;
                Context context = studentViewHolder.binding.rootView.getContext();
                String time = statusHistory.getTime();
                String formattedTime;
                if (time != null) {
                    // A null event time zone is passed on as "", so formatStatus always gets a
                    // non-null zone when a time exists.
                    String timeZone = statusHistory.getTimeEvent();
                    if (timeZone == null) {
                        timeZone = "";
                    }
                    Checks.checkNotNull(context);
                    formattedTime = DateUtils2.formatStatus(context, time, timeZone);
                } else {
                    formattedTime = null;
                }
                String str;
                String status = statusHistory.getStatus();
                // In BUS queue mode, three bus status values map to formatted texts, and any other
                // status is shown as its raw value. The loading and gone texts also include the
                // student's bus name.
                if (student.getLocalQueueMode() == QueueModeType.BUS) {
                    // Bus students only get texts for bus events, anything else is shown as is
                    if ("STUDENT_QUEUED".equals(status)) {
                        str = context.getString(R.string.list_item_student_current_carpool_bus_loading, student.getBusName(), statusHistory.getUser(), formattedTime);
                    } else if ("STUDENT_RELEASED".equals(status)) {
                        str = context.getString(R.string.list_item_student_current_carpool_bus_released, statusHistory.getUser(), formattedTime);
                    } else if ("STUDENT_GONE".equals(status)) {
                        str = context.getString(R.string.list_item_student_current_carpool_bus_gone, student.getBusName(), statusHistory.getUser(), formattedTime);
                    } else {
                        str = statusHistory.getStatus();
                    }
                } else if (status == null || status.equals("")) {
                    str = null;
                } else if (status.equals("RELEASED")) {
                    str = context.getString(R.string.list_item_student_current_carpool_released, statusHistory.getUser(), formattedTime);
                } else if (status.equals("HOLDING") || status.equals("QUEUED")) {
                    str = context.getString(R.string.list_item_student_current_carpool_queued, statusHistory.getUser(), formattedTime);
                } else {
                    str = statusHistory.getStatus();
                }
                // Each event adds a "● " prefix and its text to the running subtitle.
                str2 = str2 + "\u25cf " + str;
                List currentEvents = student.getEvents();
                // A newline follows every entry except the last. For example, events A, B and C
                // give "● A\n● B\n● C".
                if (currentEvents == null || CollectionsKt.getLastIndex(currentEvents) != index) {
                    str2 = str2 + "\n";
                }
                index = nextIndex;
            }
        }
        // Set the bound status text and schedule a rebind
        StudentItemBinding3 studentFormBindingImpl = (StudentItemBinding3) studentViewHolder.binding;
        studentFormBindingImpl.subtitle = str2;
        synchronized (studentFormBindingImpl) {
            studentFormBindingImpl.mDirtyFlags |= 4L;
        }
        studentFormBindingImpl.notifyPropertyChanged(47);
        studentFormBindingImpl.requestRebind();
        StudentFormBinding releaseBinding = studentViewHolder.binding;
        // The button starts hidden with the default release label. The checks below only turn it
        // on or switch the label.
        releaseBinding.setVisibleFlag(Boolean.FALSE);
        View rootView = releaseBinding.rootView;
        releaseBinding.setStudentName(rootView.getContext().getString(R.string.list_item_student_current_carpool_release));
        List days = student.getDays();
        boolean isSelectedToday = false;
        if (days != null) {
            DayStatus dayStatus = null;
            for (Object day : days) {
                // The first DayStatus whose day equals DateUtils2.currentDay() decides the result.
                // Days that are missing, have no match, or have a null isSelected all count as not
                // selected today.
                if (Checks.areEqual(((DayStatus) day).getDay(), DateUtils2.currentDay())) {
                    dayStatus = (DayStatus) day;
                    break;
                }
            }
            if (dayStatus != null) {
                Boolean isSelected = dayStatus.getIsSelected();
                isSelectedToday = isSelected != null ? isSelected.booleanValue() : false;
            }
        }
        boolean z3 = !isSelectedToday;
        String studentStatus = student.getStudentStatus();
        boolean noStudentStatus = studentStatus == null || studentStatus.length() == 0;
        // Outside the bus case, the button shows only when today is not selected and the student
        // has no status. For example, with no days and an empty status it is visible.
        releaseBinding.setVisibleFlag(Boolean.valueOf(z3 && noStudentStatus));
        // For students in a bus, this block replaces the decision above, using the list of event
        // statuses.
        if (Checks.areEqual(student.isInABus(), Boolean.TRUE)) {
            List busEvents = student.getEvents();
            ArrayList statuses;
            if (busEvents != null) {
                statuses = new ArrayList(CollectionsKt.collectionSizeOrDefault(busEvents, 10));
                for (Object event : busEvents) {
                    statuses.add(((StudentStatusHistory) event).getStatus());
                }
            } else {
                statuses = null;
            }
            boolean z4 = statuses != null && statuses.contains("STUDENT_GONE");
            // This flag is false when events are null, so a student with no event list cannot take
            // the first branch below.
            boolean z5 = statuses != null && !statuses.contains("STUDENT_RELEASED");
            boolean z6 = statuses != null && statuses.contains("STUDENT_QUEUED");
            boolean noStatuses = statuses == null || statuses.isEmpty();
            // The first branch shows the default release button when today is not selected and the
            // statuses either are empty or include STUDENT_GONE, with neither STUDENT_QUEUED nor
            // STUDENT_RELEASED present. For example, [STUDENT_GONE] qualifies.
            if (z3 && (noStatuses || z4) && !z6 && z5) {
                releaseBinding.setVisibleFlag(Boolean.TRUE);
            } else {
                // Otherwise the button shows only for queued and not yet released, such as
                // [STUDENT_QUEUED]. The label changes to the release-to-my-car text even when the
                // button stays hidden.
                releaseBinding.setVisibleFlag(Boolean.valueOf(z6 && z5));
                releaseBinding.setStudentName(rootView.getContext().getString(R.string.list_item_student_current_carpool_release_student_to_my_car));
            }
        }
        StudentFormBinding iconBinding = studentViewHolder.binding;
        AppCompatImageView appCompatImageView = iconBinding.iconView;
        Context context2 = iconBinding.rootView.getContext();
        int iconRes;
        // Bus icons apply only when the student is in a bus and in BUS queue mode. Null events
        // count as an empty list, which gives the plain bus icon.
        if (Checks.areEqual(student.isInABus(), Boolean.TRUE) && student.getLocalQueueMode() == QueueModeType.BUS) {
            List iconEvents = student.getEvents();
            List iconStatuses;
            if (iconEvents != null) {
                ArrayList collected = new ArrayList(CollectionsKt.collectionSizeOrDefault(iconEvents, 10));
                iconStatuses = collected;
                for (Object event : iconEvents) {
                    collected.add(((StudentStatusHistory) event).getStatus());
                }
            } else {
                iconStatuses = null;
            }
            if (iconStatuses == null) {
                iconStatuses = EmptyList.INSTANCE;
            }
            // The geofence bus icon needs at least one status and no STUDENT_RELEASED. For
            // example, [STUDENT_QUEUED] gives the geofence icon and [STUDENT_QUEUED,
            // STUDENT_RELEASED] gives the plain one.
            iconRes = !iconStatuses.isEmpty() && !iconStatuses.contains("STUDENT_RELEASED")
                    ? R.drawable.ic_student_in_a_bus_geofence : R.drawable.ic_student_in_a_bus;
        } else {
            // Car icons switch to the geofence variant only when the student status is exactly
            // "QUEUED".
            iconRes = Checks.areEqual(student.getStudentStatus(), "QUEUED") ? R.drawable.ic_student_in_a_car_geofence
                    : R.drawable.ic_student_in_a_car;
        }
        appCompatImageView.setImageDrawable(ContextCompat.getDrawable(context2, iconRes));
        studentFormBinding.setStudent(student);
        studentFormBinding.setSelected(z);
        // This reads back the subtitle set above, so a student with no events (subtitle "") gets a
        // disabled row.
        studentFormBinding.setEnabledFlag(!Checks.areEqual(studentFormBinding.subtitle, ""));
        studentFormBinding.executePendingBindings();
        // A new listener per bind ties the action button to this row's student and the shared
        // listener.
        studentFormBinding.actionButton.setOnClickListener(new StudentClickListener(clickCallback, student));
    }

    @Override // recycler.RecyclerAdapter
    public final int getItemCount() {
        switch (this.viewType) {
            case 0:
                return this.items.size();
            case 1:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override // recycler.RecyclerAdapter
    public final void onBindViewHolder(ViewHolder baseViewHolder, int i) {
        // Dispatches on the adapter-wide viewType. Mode 1 goes to bindStudentItem, and every value
        // other than 0 and 1 gets the simple student row.
        int i2 = this.viewType;
        boolean z = false;
        Function2 binaryInvocable = this.listener;
        switch (i2) {
            case 0:
                DayBusViewHolder dayBusViewHolder = (DayBusViewHolder) baseViewHolder;
                DayBusStatus dayBusStatus = (DayBusStatus) this.items.get(i);
                Checks.checkNotNullParameter(dayBusStatus, "dayBusStatus");
                Checks.checkNotNullParameter(binaryInvocable, "onDaySelected");
                ContentRowBinding contentRowBinding = dayBusViewHolder.binding;
                TextView textView = contentRowBinding.titleText;
                String day = dayBusStatus.getDay();
                // A null day becomes "" before lookup, and a null dayBus is styled as UNSELECT.
                if (day == null) {
                    day = "";
                }
                textView.setText(DayNames.dayLabelRes(day, true));
                DayBusType dayBus = dayBusStatus.getDayBus();
                if (dayBus == null) {
                    dayBus = DayBusType.UNSELECT;
                }
                Context context = contentRowBinding.rootView.getContext();
                // Each handled DayBusType sets both the text color and the background. Any other
                // value changes neither, so the row keeps whatever styling it already had.
                switch (dayBus) {
                    case FULL: {
                        TextView textView2 = contentRowBinding.titleText;
                        textView2.setTextColor(ContextCompat.getColor(context, R.color.text_full_bus));
                        contentRowBinding.containerLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_avatar));
                        break;
                    }
                    case SELECTED: {
                        TextView textView3 = contentRowBinding.titleText;
                        textView3.setTextColor(ContextCompat.getColor(context, R.color.text_custom_header));
                        contentRowBinding.containerLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_day_selected_new));
                        break;
                    }
                    case UNSELECT: {
                        TextView textView4 = contentRowBinding.titleText;
                        textView4.setTextColor(ContextCompat.getColor(context, R.color.tab_un_select_color));
                        contentRowBinding.containerLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_day_unselected_new));
                        break;
                    }
                    default:
                        break;
                }
                contentRowBinding.executePendingBindings();
                // The row click passes the day status, the listener and a constant 1 to
                // ItemClickListener.
                contentRowBinding.rootView.setOnClickListener(new ItemClickListener(dayBusStatus, binaryInvocable, 1));
                return;
            case 1:
                bindStudentItem(baseViewHolder, i);
                return;
            default:
                ItemViewHolder itemViewHolder = (ItemViewHolder) baseViewHolder;
                // Marks only the final row, as in the other student modes.
                if (i + 1 == this.items.size()) {
                    z = true;
                }
                Student student = (Student) this.items.get(i);
                Checks.checkNotNullParameter(student, "student");
                Checks.checkNotNullParameter(binaryInvocable, "onClicked");
                StudentItemBinding studentItemBinding = itemViewHolder.binding;
                StudentItemBinding2 studentItemBindingImpl = (StudentItemBinding2) studentItemBinding;
                studentItemBindingImpl.student = student;
                // The student field is marked dirty under the binding's lock before the property
                // change is announced and a rebind is requested, so the rebind draws the new
                // student.
                synchronized (studentItemBindingImpl) {
                    studentItemBindingImpl.mDirtyFlags |= 4L;
                }
                studentItemBindingImpl.notifyPropertyChanged(45);
                studentItemBindingImpl.requestRebind();
                studentItemBinding.setChecked(z);
                studentItemBinding.executePendingBindings();
                // In this mode the click target is the container layout rather than the root view.
                studentItemBinding.containerLayout.setOnClickListener(new StudentClickListener(student, binaryInvocable));
                return;
        }
    }

    @Override // recycler.RecyclerAdapter
    public final ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        // The layout follows the adapter's viewType, not the i argument, so it always matches the
        // holder type that onBindViewHolder casts to.
        switch (this.viewType) {
            case 0:
                ContentRowBinding inflate = DataBindingUtil.inflate(LayoutInflater.from(recyclerView.getContext()), R.layout.list_item_day_buses, recyclerView, false);
                Checks.checkNotNullExpressionValue(inflate, "inflate(...)");
                ContentRowBinding contentRowBinding = (ContentRowBinding) inflate;
                DayBusViewHolder dayBusViewHolder = new DayBusViewHolder(contentRowBinding.rootView);
                dayBusViewHolder.binding = contentRowBinding;
                return dayBusViewHolder;
            case 1:
                StudentFormBinding inflate2 = DataBindingUtil.inflate(LayoutInflater.from(recyclerView.getContext()), R.layout.list_item_student_current_carpool, recyclerView, false);
                Checks.checkNotNullExpressionValue(inflate2, "inflate(...)");
                StudentFormBinding studentFormBinding = (StudentFormBinding) inflate2;
                StudentViewHolder studentViewHolder = new StudentViewHolder(studentFormBinding.rootView);
                studentViewHolder.binding = studentFormBinding;
                return studentViewHolder;
            default:
                StudentItemBinding inflate3 = DataBindingUtil.inflate(LayoutInflater.from(recyclerView.getContext()), R.layout.list_item_student_add_carpool_activity, recyclerView, false);
                Checks.checkNotNullExpressionValue(inflate3, "inflate(...)");
                StudentItemBinding studentItemBinding = (StudentItemBinding) inflate3;
                ItemViewHolder itemViewHolder = new ItemViewHolder(studentItemBinding.rootView);
                itemViewHolder.binding = studentItemBinding;
                return itemViewHolder;
        }
    }

    /**
     * Both branches do the same thing. A non-null list is required, the reference is stored as is,
     * and notifyDataSetChanged redraws every row.
     */
    public final void setItems(List list) {
        switch (this.viewType) {
            case 0:
                Checks.checkNotNullParameter(list, "data");
                this.items = list;
                notifyDataSetChanged();
                return;
            default:
                Checks.checkNotNullParameter(list, "data");
                this.items = list;
                notifyDataSetChanged();
                return;
        }
    }

    /**
     * Starts in current-carpool mode with the caller's list reference, so no setItems call is
     * needed before the first layout.
     */
    public CarpoolAdapter(List list, Function2 clickCallback) {
        super();
        this.viewType = 1;
        this.items = list;
        this.listener = clickCallback;
    }
}
