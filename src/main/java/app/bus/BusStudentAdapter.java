/*
 * Lists either buses or students, depending on the viewType given to the constructor. Mode 0
 * inflates list_item_select_bus rows bound to Bus objects. Any other value inflates
 * list_item_student_with_days rows bound to Student objects, each with a nested days list. The two
 * Function1 callbacks mean different things in each mode. The items list starts empty and is read
 * by position on every bind and count, so callers replace or change it and then call refresh.
 */
package app.bus;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.AbstractBusBinding;
import app.databinding.BusBinding;
import app.databinding.StudentProfileBinding;
import app.databinding.StudentItemBinding4;
import app.pickup.DispatchLambda;
import app.pickup2.StudentFooterViewHolder;
import app.pickup2.StudentClickListener;
import app.ui.drivers.DriverListAdapter;

import kotlin.jvm.functions.Function1;

import core.Checks;

import kotlin.collections.EmptyList;

import com.valsavel.mobileapp.R;
import com.valsavel.mobileapp.domain.model.Bus;
import com.valsavel.mobileapp.domain.model.Student;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;

import java.util.List;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import androidx.recyclerview.widget.RecyclerView.Adapter;


public final class BusStudentAdapter extends Adapter {
    public final int viewType;
    // The rostering screen's name for the view type.
    public final int kind;
    public final Function1 onBusSelected;
    public final Function1 openUrlFromBus;
    /**
     * Every element must match the mode: Bus when viewType is 0, Student otherwise.
     * onBindViewHolder casts each element without checking and would throw on a mismatch.
     */
    public List items;

    /**
     * Both switch branches do the same thing. The value i only decides the row type later. In bus
     * mode the first callback receives the bus id and the second receives the link. In student
     * mode the first goes to the row click and the second to day clicks in the nested list.
     */
    public BusStudentAdapter(Function1 clickCallback, Function1 clickCallback2, int i) {
        super();
        this.viewType = i;
        this.kind = i;
        EmptyList emptyList = EmptyList.INSTANCE;
        switch (i) {
            case 1:
                this.onBusSelected = clickCallback;
                this.openUrlFromBus = clickCallback2;
                this.items = emptyList;
                return;
            default:
                this.onBusSelected = clickCallback;
                this.openUrlFromBus = clickCallback2;
                this.items = emptyList;
                return;
        }
    }

    @Override // recycler.RecyclerAdapter
    public final int getItemCount() {
        // Both branches return the size of the current items list, so the count follows whatever
        // list is assigned.
        switch (this.viewType) {
            case 0:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override // recycler.RecyclerAdapter
    public final void onBindViewHolder(ViewHolder baseViewHolder, int i) {
        // The adapter-wide viewType picks the row kind, not the position, so all rows in one
        // adapter are the same kind.
        switch (this.viewType) {
            case 0:
                BusViewHolder busViewHolder = (BusViewHolder) baseViewHolder;
                Bus bus = (Bus) this.items.get(i);
                Function1 clickCallback = this.onBusSelected;
                Function1 clickCallback2 = this.openUrlFromBus;
                Checks.checkNotNullParameter(bus, "bus");
                Checks.checkNotNullParameter(clickCallback, "onBusSelected");
                Checks.checkNotNullParameter(clickCallback2, "openUrlFromBus");
                AbstractBusBinding abstractBusBinding = busViewHolder.binding;
                BusBinding busBinding = (BusBinding) abstractBusBinding;
                busBinding.bus = bus;
                // The dirty bit is set while holding the binding's lock, before the change is
                // announced and a rebind is requested, so the pending rebind sees the new bus
                // field.
                synchronized (busBinding) {
                    busBinding.dirtyFlags |= 1L;
                }
                busBinding.notifyPropertyChanged(2);
                busBinding.requestRebind();
                // This forces the pending bindings to run now, so a recycled row shows the new bus
                // at once instead of on a later frame.
                abstractBusBinding.executePendingBindings();
                // Clicking the whole row reports the bus id, while clicking the subtitle opens the
                // bus link through the URL-checked path.
                abstractBusBinding.rootView.setOnClickListener(new BusClickListener(clickCallback, bus));
                // Each bind creates new listeners holding the current bus, so a recycled row never
                // reports the bus it showed before.
                abstractBusBinding.subtitleView.setOnClickListener(new BusClickListener(bus, clickCallback2));
                return;
            default:
                StudentFooterViewHolder studentFooterViewHolder = (StudentFooterViewHolder) baseViewHolder;
                Student student = (Student) this.items.get(i);
                Function1 clickCallback3 = this.onBusSelected;
                Function1 clickCallback4 = this.openUrlFromBus;
                // This is true only for the final row. For example, with 3 items it is true at
                // position 2 and false at positions 0 and 1.
                boolean z = i + 1 == this.items.size();
                Checks.checkNotNullParameter(student, "student");
                Checks.checkNotNullParameter(clickCallback3, "onStudentClicked");
                Checks.checkNotNullParameter(clickCallback4, "onDayClicked");
                StudentItemBinding4 studentWithDaysBinding = studentFooterViewHolder.binding;
                // Only the exact status "AUTHORIZED" counts. The result both enables the row and
                // is handed to the click listener, so unauthorized students get a disabled row.
                boolean areEqual = Checks.areEqual(student.getStatusAuthorization(), "AUTHORIZED");
                StudentProfileBinding studentProfileBinding = (StudentProfileBinding) studentWithDaysBinding;
                studentProfileBinding.student = student;
                synchronized (studentProfileBinding) {
                    studentProfileBinding.mDirtyFlags |= 4L;
                }
                studentProfileBinding.notifyPropertyChanged(45);
                studentProfileBinding.requestRebind();
                studentWithDaysBinding.setChecked(z);
                studentWithDaysBinding.setEnabled(areEqual);
                studentWithDaysBinding.getRoot().setOnClickListener(new StudentClickListener(areEqual, student, clickCallback3));
                // A new nested adapter is built on every bind, with mode 3 and the day callback
                // wrapped in DispatchLambda(2, ...). It replaces any adapter left on a recycled
                // row.
                DriverListAdapter driverListAdapter = new DriverListAdapter(3, new DispatchLambda(2, clickCallback4));
                studentWithDaysBinding.daysList.setAdapter(driverListAdapter);
                List days = student.getDays();
                // A student with no days list gets an empty list, so the nested adapter never
                // receives null.
                driverListAdapter.setItems(days != null ? days : EmptyList.INSTANCE);
                studentWithDaysBinding.executePendingBindings();
                return;
        }
    }

    @Override // recycler.RecyclerAdapter
    public final ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        // The i argument is not consulted. The layout follows the adapter's own viewType to match
        // what onBindViewHolder casts to.
        switch (this.viewType) {
            case 0:
                AbstractBusBinding inflate = DataBindingUtil.inflate(LayoutInflater.from(recyclerView.getContext()), R.layout.list_item_select_bus, recyclerView, false);
                Checks.checkNotNullExpressionValue(inflate, "inflate(...)");
                AbstractBusBinding abstractBusBinding = (AbstractBusBinding) inflate;
                BusViewHolder busViewHolder = new BusViewHolder(abstractBusBinding.rootView);
                // The binding is stored on the holder right after construction, because the bind
                // step reads it without a null check.
                busViewHolder.binding = abstractBusBinding;
                return busViewHolder;
            default:
                StudentItemBinding4 inflate2 = DataBindingUtil.inflate(LayoutInflater.from(recyclerView.getContext()), R.layout.list_item_student_with_days, recyclerView, false);
                Checks.checkNotNullExpressionValue(inflate2, "inflate(...)");
                StudentItemBinding4 studentWithDaysBinding = (StudentItemBinding4) inflate2;
                StudentFooterViewHolder studentFooterViewHolder = new StudentFooterViewHolder(studentWithDaysBinding.rootView);
                studentFooterViewHolder.binding = studentWithDaysBinding;
                return studentFooterViewHolder;
        }
    }

    // Redraws every row after the lists changed in place.
    public final void refresh() {
        notifyDataSetChanged();
    }
}
