/*
 * Abstract binding base for a list screen layout: it keeps the root, a header, two recycler views,
 * a swipe-refresh view, an empty-state text and a placeholder, and reserves four observable slots
 * in ViewDataBinding. Several fields are second names for the same views, so each pair always
 * points at one object.
 */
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

public abstract class ListFragmentBinding extends ViewDataBinding {
  // The root view under the name the screens read it by
  public final View root;
  public static final int DEFAULT_FLAGS = (int) 0;

  /**
   * bindingHandler is a plain field, and setting it marks nothing dirty in this class.
   */
  public PickupDaysViewModel bindingHandler;

  public final ConstraintLayout rootLayout;

  public final LinearLayout containerLayout;

  public final CustomHeaderView headerView;

  public final RecyclerView listView;

  public final RecyclerView secondListView;

  public final SwipeRefreshLayout recyclerRefresh;

  public final AppCompatTextView emptyTextView;

  public final View placeholderView;
  // The students binding names the lists these ways.
  public final RecyclerView schoolsList;
  public final RecyclerView notAuthorized;
  public final AppCompatTextView notSchools;
  // The students screen reads the bottom sheet under this name.
  public final ConstraintLayout bottomSheetView;

  public ListFragmentBinding(View root, ConstraintLayout rootLayout, LinearLayout containerLayout,
      CustomHeaderView headerView, RecyclerView listView, RecyclerView secondListView,
      SwipeRefreshLayout recyclerRefresh, AppCompatTextView emptyTextView, View placeholderView) {
    super(null, root, 4);
    this.root = root;
    this.rootLayout = rootLayout;
    // bottomSheetView is the same ConstraintLayout as rootLayout, not a separate view, so a change
    // through either name reaches the one view.
    this.bottomSheetView = rootLayout;
    this.containerLayout = containerLayout;
    this.headerView = headerView;
    this.listView = listView;
    // schoolsList and listView are one RecyclerView. So are notAuthorized and secondListView
    // below, and notSchools and emptyTextView is one text view.
    this.schoolsList = listView;
    this.secondListView = secondListView;
    this.notAuthorized = secondListView;
    this.recyclerRefresh = recyclerRefresh;
    this.emptyTextView = emptyTextView;
    this.notSchools = emptyTextView;
    this.placeholderView = placeholderView;
  }
}
