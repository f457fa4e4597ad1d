/*
 * Lists the schools of a release. Each row shows a display name and two nested lists: one built
 * from the school's students, and one whose selection callback is the shared
 * DismissalZoneIdValidator. The list starts empty and is replaced as a whole by
 * ReleaseFragmentCallback, followed by notifyDataSetChanged.
 */
package app.release.school;

import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.valsavel.dismissal.DismissalListAdapter;
import app.databinding.DaysListBinding;
import app.databinding.DaysListItemBinding;
import app.pickup.DispatchLambda;
import app.ui.drivers.DriverListAdapter;

import com.valsavel.mobileapp.R;
import com.valsavel.mobileapp.domain.model.School;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import android.view.LayoutInflater;
import androidx.databinding.DataBindingUtil;

public final class SchoolAdapter extends RecyclerView.Adapter {
    public final Function1 onZoneSelected = DismissalZoneIdValidator.INSTANCE;
    /**
     * Must not be null, since getItemCount calls size on it.
     */
    public List schools = EmptyList.INSTANCE;

    @Override
    public final int getItemCount() {
        return this.schools.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ManualSchoolViewHolder viewHolder = (ManualSchoolViewHolder) holder;
        School school = (School) this.schools.get(position);
        Function1 onDismissalZoneSelected = this.onZoneSelected;
        Intrinsics.checkNotNullParameter(school, "school");
        Intrinsics.checkNotNullParameter(onDismissalZoneSelected, "onDismissalZoneSelected");
        DaysListBinding binding = viewHolder.binding;

        String schoolName;
        // The combined form is used only when both alternate names are non-null, so "North" and
        // "Campus" give "North - Campus"; otherwise the plain name is shown.
        if (school.getAlternateName() == null || school.getAlternateLocationName() == null) {
            schoolName = school.getName();
        } else {
            String alternateName = school.getAlternateName();
            if (alternateName == null) {
                alternateName = "";
            }
            String alternateLocationName = school.getAlternateLocationName();
            if (alternateLocationName == null) {
                alternateLocationName = "";
            }
            schoolName = alternateName + " - " + alternateLocationName;
        }

        // The name is written into the binding's field, marked dirty, and a rebind is requested so
        // the row shows it.
        DaysListItemBinding b = (DaysListItemBinding) binding;
        b.mStudentName = schoolName;
        synchronized (b) {
            b.mDirtyFlags |= 2;
        }
        b.notifyPropertyChanged(19);
        b.requestRebind();

        List students = school.getStudents();

        // Missing students show as an empty list. Fresh nested adapters are made on every bind, so
        // a recycled row never keeps another school's data.
        binding.driversList.setAdapter(new DismissalListAdapter(students == null ? EmptyList.INSTANCE : students));
        binding.daysList.setAdapter(new DriverListAdapter(new DispatchLambda(1, onDismissalZoneSelected)));
        // Applies the pending bindings now, so the row is complete before it is drawn rather than
        // a frame later.
        binding.executePendingBindings();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching, because RecyclerView adds the view itself. The layout's
        // binding must be a DaysListBinding or the cast fails.
        ViewDataBinding inflate = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.list_item_release_school_manually, parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return new ManualSchoolViewHolder((DaysListBinding) inflate);
    }
}
