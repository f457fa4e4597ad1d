package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.databinding.ViewDataBinding;
import com.valsavel.mobileapp.presentation.widgets.CustomHeaderView;
import app.pickup2.PickupDaysViewModel;

/**
 * Holds the list screen views, fixed at construction. bindingHandler is the only mutable field and
 * stays null until assigned.
 */
public abstract class ListFragmentBinding extends ViewDataBinding {
  public static final int DEFAULT_FLAGS = (int) 0;

  public PickupDaysViewModel bindingHandler;

  public final ConstraintLayout rootLayout;

  public final LinearLayout containerLayout;

  public final CustomHeaderView headerView;

  public final RecyclerView listView;

  public final RecyclerView secondListView;

  public final SwipeRefreshLayout recyclerRefresh;

  public final AppCompatTextView emptyTextView;

  public final View placeholderView;

  public ListFragmentBinding(View root, ConstraintLayout rootLayout, LinearLayout containerLayout,
      CustomHeaderView headerView, RecyclerView listView, RecyclerView secondListView,
      SwipeRefreshLayout recyclerRefresh, AppCompatTextView emptyTextView, View placeholderView) {
    // 4 is passed here, whereas the item bindings pass 0 and ConfirmActionBinding passes 1.
    super(null, root, 4);
    this.rootLayout = rootLayout;
    this.containerLayout = containerLayout;
    this.headerView = headerView;
    this.listView = listView;
    this.secondListView = secondListView;
    this.recyclerRefresh = recyclerRefresh;
    this.emptyTextView = emptyTextView;
    this.placeholderView = placeholderView;
  }
}
