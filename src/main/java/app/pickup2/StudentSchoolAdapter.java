/*
 * Shows one row per school from items, with a nested list of that school's students that is built
 * fresh on every bind. Taps go to the three callbacks the creator supplies: the school's image
 * goes to onSchoolClicked, and student rows and days go to the nested adapter.
 */
package app.pickup2;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.bus.BusStudentAdapter;
import app.databinding.SchoolItemBinding;
import app.databinding.SchoolItemBindingImpl;

import com.valsavel.mobileapp.R;
import com.valsavel.mobileapp.domain.model.School;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;

/**
 * Lists schools; each row holds its students, with their pickup days, in a nested list. A tap on
 * the school's image opens the school on a map.
 */
public final class StudentSchoolAdapter extends RecyclerView.Adapter<StudentRowViewHolder> {
    public final Function1 onStudentClicked;
    public final Function1 onSchoolClicked;
    public final Function1 onDayClicked;
    /**
     * Starts empty, so no rows show until a caller assigns a list of School objects.
     */
    public List items = EmptyList.INSTANCE;

    public StudentSchoolAdapter(Function1 onStudentClicked, Function1 onSchoolClicked, Function1 onDayClicked) {
        this.onStudentClicked = onStudentClicked;
        this.onSchoolClicked = onSchoolClicked;
        this.onDayClicked = onDayClicked;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public StudentRowViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SchoolItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.list_item_school, parent, false);
        StudentRowViewHolder holder = new StudentRowViewHolder(binding.getRoot());
        // Kept on the holder so onBindViewHolder can reach the views without inflating again.
        holder.binding = binding;
        return holder;
    }

    @Override
    public void onBindViewHolder(StudentRowViewHolder holder, int position) {
        School school = (School) items.get(position);
        SchoolItemBindingImpl binding = (SchoolItemBindingImpl) holder.binding;
        binding.school = school;
        // The school is written to the field directly, so its dirty bit is set by hand under the
        // binding's lock; without it, executePendingBindings would not refresh the views that read
        // the school.
        synchronized (binding) {
            binding.dirtyFlags |= 2L;
        }
        binding.setVisibleFlag(Boolean.TRUE);
        // Set on every bind, because a recycled holder must report the school it now shows.
        binding.imageView.setOnClickListener(v -> onSchoolClicked.invoke(school));
        // Kind 1 shows each student with its days: a row tap manages the student, a day tap toggles it.
        BusStudentAdapter students = new BusStudentAdapter(onStudentClicked, onDayClicked, 1);
        List schoolStudents = school.getStudents();
        // A school without students gets an empty nested list instead of null.
        students.items = schoolStudents != null ? schoolStudents : EmptyList.INSTANCE;
        binding.recyclerView.setAdapter(students);
        binding.executePendingBindings();
    }
}
