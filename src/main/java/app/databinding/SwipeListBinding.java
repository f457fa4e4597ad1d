/*
 * Abstract base binding for a list screen with a header, a body, a recycler, a swipe-refresh
 * container and a title, passing two observable slots to ViewDataBinding. The
 * NotificationsViewModel is held in viewModel, and the implementing subclass reads it during
 * binding.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import notifications.NotificationsViewModel;

import androidx.databinding.ViewDataBinding;

public abstract class SwipeListBinding extends ViewDataBinding {
    public final ConstraintLayout headerLayout;
    public final ConstraintLayout bodyLayout;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;
    public final AppCompatTextView titleView;

    public NotificationsViewModel viewModel;

    public SwipeListBinding(View root, ConstraintLayout header, ConstraintLayout body, RecyclerView items, SwipeRefreshLayout refresh, AppCompatTextView title) {
        super(null, root, 2);
        this.headerLayout = header;
        this.bodyLayout = body;
        this.recyclerView = items;
        this.swipeRefresh = refresh;
        this.titleView = title;
    }
}
