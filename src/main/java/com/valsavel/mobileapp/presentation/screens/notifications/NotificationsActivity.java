/*
 * Lists notifications in a RecyclerView inside a pull-to-refresh layout, driven by
 * NotificationsViewModel. onCreate observes the view model's items, loading and events LiveData
 * through NotificationsCallback instances, binds the view model into the layout and attaches the
 * adapter to the list. A pull to refresh launches LoadNotificationsTask in the view model's
 * coroutine scope, so the load follows the view model's lifetime rather than this activity's.
 * start opens the screen through the shared ActivityStarter.
 */
package com.valsavel.mobileapp.presentation.screens.notifications;

import android.content.Context;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.base.BaseActivity;
import androidx.activity.EdgeToEdge;
import app.databinding.SwipeListBinding;
import kotlinx.coroutines.BuildersKt;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import notifications.NotificationsAdapter;
import notifications.NotificationsCallback;
import notifications.NotificationsViewModel;
import app.events.CallbackObserver;
import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;
import notifications.LoadNotificationsTask;
import launchers.ActivityStarter;

import com.valsavel.mobileapp.R;
import app.databinding.SwipeListBindingImpl;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

import app.viewmodel.ViewModelCreator;

public final class NotificationsActivity extends BaseActivity {
  public final Lazy viewModel;
  /**
   * Created once with the activity; the same instance is attached to the RecyclerView in onCreate.
   */
  public final NotificationsAdapter adapter;

  public NotificationsActivity() {
    super();
    this.viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE,
        new ViewModelCreator(this, 5));

    adapter = new NotificationsAdapter();
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    EdgeToEdge.enable(this);
    ViewDataBinding view = DataBindingUtil.setContentView(this, R.layout.activity_notifications);
    Intrinsics.checkNotNullExpressionValue(view, "setContentView(...)");
    SwipeListBinding binding = (SwipeListBinding) view;

    ((NotificationsViewModel) viewModel.getValue()).items.observe(this, new CallbackObserver(10,
        new NotificationsCallback(this, 0)));
    ((NotificationsViewModel) viewModel.getValue()).loading.observe(this, new CallbackObserver(10,
        new NotificationsCallback(this, 2)));
    ((NotificationsViewModel) viewModel.getValue()).events.observe(this, new CallbackObserver(0,
        new NotificationsCallback(this, 1)));

    SwipeListBindingImpl swipeListBinding1 = (SwipeListBindingImpl) binding;
    NotificationsViewModel notificationsViewModel1 = (NotificationsViewModel) viewModel.getValue();
    swipeListBinding1.viewModel = notificationsViewModel1;

    // Setting the field alone does not refresh the layout; the dirty flag, property notification
    // and rebind request make the binding expressions re-read the view model.
    synchronized (swipeListBinding1) {
      swipeListBinding1.dirtyFlags |= 4;
    }

    swipeListBinding1.notifyPropertyChanged(54);
    swipeListBinding1.requestRebind();

    // Needed so LiveData used by the layout expressions, such as the loading state, updates the
    // views.
    binding.setLifecycleOwner(this);



    RecyclerView rv = binding.recyclerView;
    rv.setAdapter(adapter);
    SwipeRefreshLayout refreshLayout = binding.swipeRefresh;
    // Each pull launches a new LoadNotificationsTask coroutine, scheduled at once with the default
    // start mode in the view model's scope.
    refreshLayout.setOnRefreshListener(() -> BuildersKt.launch(ViewModelKt.getViewModelScope((NotificationsViewModel) viewModel.getValue()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadNotificationsTask((NotificationsViewModel) viewModel.getValue(), null)));
  }

  public static final ActivityStarter COMPANION = new ActivityStarter(25, 0);

  public static void start(Context context) {
    // Delegates to the shared starter, so callers need only a Context.
    COMPANION.start(context);
  }
}
