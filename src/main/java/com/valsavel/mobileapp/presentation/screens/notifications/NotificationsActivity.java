package com.valsavel.mobileapp.presentation.screens.notifications;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.base.BaseActivity;
import bindings.AddOrEditBusBindingBase;
import app.databinding.SwipeListBinding;
import coroutines.CoroutineCallback;
import databinding.DataBindingUtil;
import databinding.ViewDataBinding;
import lazy.Lazy;
import lazy.LazyThreadSafetyMode;
import notifications.NotificationsAdapter;
import notifications.NotificationsCallback;
import notifications.NotificationsViewModel;
import app.events.CallbackObserver;
import runtime.Intrinsics;
import app.analytics.LazyFactory;
import util.QueueModeActions;

import com.valsavel.mobileapp.R;
import com.google.crypto.tink.internal.t_2;

import app.viewmodel.ViewModelCreator;

/**
 * Notifications list with pull-to-refresh. Items, the loading state and one-off events all come
 * from the view model.
 */
public final class NotificationsActivity extends BaseActivity {
  public final Lazy viewModel;
  public final NotificationsAdapter adapter;

  public NotificationsActivity() {
    super();
    this.viewModel = LazyFactory.lazy(LazyThreadSafetyMode.NONE,
        new ViewModelCreator(this, 5));

    // One adapter per activity instance, attached to the RecyclerView in onCreate.
    adapter = new NotificationsAdapter();
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    t_2.d(this);
    ViewDataBinding view = DataBindingUtil.setContentView(this, R.layout.activity_notifications);
    Intrinsics.checkNotNullExpressionValue(view, "setContentView(...)");
    AddOrEditBusBindingBase binding = (AddOrEditBusBindingBase) view;

    ((NotificationsViewModel) viewModel.getValue()).items.observe(this, new CallbackObserver(10,
        new NotificationsCallback(this, 0)));
    ((NotificationsViewModel) viewModel.getValue()).loading.observe(this, new CallbackObserver(10,
        new NotificationsCallback(this, 2)));
    ((NotificationsViewModel) viewModel.getValue()).events.observe(this, new CallbackObserver(0,
        new NotificationsCallback(this, 1)));

    // This cast only succeeds if the layout's binding object is also a SwipeListBinding.
    SwipeListBinding swipeListBinding1 = (SwipeListBinding) binding;
    NotificationsViewModel notificationsViewModel1 = (NotificationsViewModel) viewModel.getValue();
    swipeListBinding1.viewModel = notificationsViewModel1;

    // The flag is set under the binding lock, before requestRebind, so the rebind sees the new
    // view model.
    synchronized (swipeListBinding1) {
      swipeListBinding1.dirtyFlags |= 4;
    }

    swipeListBinding1.notifyPropertyChanged(54);
    swipeListBinding1.requestRebind();

    // With a lifecycle owner set, layout LiveData updates only while the activity is active.
    binding.setLifecycleOwner(this);



    RecyclerView rv = binding.recyclerView;
    rv.setAdapter(adapter);
    SwipeRefreshLayout refreshLayout = binding.swipeRefresh;
    // The refresh listener keeps both the binding and the activity.
    refreshLayout.setOnRefreshListener(new CoroutineCallback(binding, this, 24));
  }

  public static final QueueModeActions COMPANION = new QueueModeActions(25, 0);
}
