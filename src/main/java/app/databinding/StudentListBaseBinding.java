/*
 * Abstract base for the manage-student layout: a scroll view holding two linear layouts, a
 * coordinator, an avatar, two lists and two text views. The constructor keeps each list under two
 * names, firstRecyclerView with recyclerViewFirst and secondRecyclerView with recyclerViewSecond,
 * so both names of a pair refer to the same RecyclerView. The static inflate helper builds the
 * binding from fragment_manage_student.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.valsavel.mobileapp.presentation.widgets.CustomAvatarView;

import app.student.manage.ManageStudentViewModel;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.valsavel.mobileapp.R;

public abstract class StudentListBaseBinding extends ViewDataBinding {

    public static final int DEFAULT_FLAGS = 0;

    public final NestedScrollView scrollView;

    public final LinearLayout firstLinearLayout;

    public final LinearLayout secondLinearLayout;

    public final CoordinatorLayout coordinatorLayout;

    public final CustomAvatarView avatarView;

    public final RecyclerView firstRecyclerView;

    public final RecyclerView secondRecyclerView;

    public final AppCompatTextView firstTextView;

    public final AppCompatTextView secondTextView;
    // The manage student screen reads the lists under these names.
    public final RecyclerView recyclerViewFirst;
    public final RecyclerView recyclerViewSecond;

    /**
     * Separate from mViewModel below: assigning one does not update the other, so code that reads
     * this field will not see a model set under the other name.
     */
    public ManageStudentViewModel viewModel;

    // The manage student screen sets its view model under this name.
    public ManageStudentViewModel mViewModel;


    public StudentListBaseBinding(View view, NestedScrollView nestedScrollView, LinearLayout linearLayout, LinearLayout linearLayout2, CoordinatorLayout coordinatorLayout, CustomAvatarView customAvatarView, RecyclerView recyclerView, RecyclerView recyclerView2, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2) {
        // Two observable slots are reserved for a subclass; no binding component is given.
        super(null, view, 2);
        this.scrollView = nestedScrollView;
        this.firstLinearLayout = linearLayout;
        this.secondLinearLayout = linearLayout2;
        this.coordinatorLayout = coordinatorLayout;
        this.avatarView = customAvatarView;
        this.firstRecyclerView = recyclerView;
        this.recyclerViewFirst = recyclerView;
        this.secondRecyclerView = recyclerView2;
        this.recyclerViewSecond = recyclerView2;
        this.firstTextView = appCompatTextView;
        this.secondTextView = appCompatTextView2;
    }

    public static StudentListBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates fragment_manage_student through the data binding library; attachToRoot decides
        // whether the inflated view is added to root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_manage_student, root, attachToRoot, null);
    }
}
