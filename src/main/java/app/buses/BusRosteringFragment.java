/*
 * Shows the bus rosterings screen: a RecyclerView of rosterings backed by a MultiTypeAdapter, plus
 * a bottom sheet held inside a CoordinatorLayout. onCreate subscribes to the fragment's own
 * BusRosteringViewModel and to the activity-wide HomeViewModel. onCreateView inflates the layout
 * and stores the binding, and bindViews then wires the view model, adapter, bottom sheet and
 * pull-to-refresh onto that binding, so it needs onCreateView to have run first. Each onResume
 * recomputes a flag from the authorized students and reloads the rosterings. Row actions come back
 * through RosteringActions, which hold this fragment and reach its view model.
 */
package app.buses;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;


import kotlin.LazyKt;
import androidx.fragment.app.FragmentManager;
import app.base.BaseFragment;
import androidx.databinding.DataBindingUtil;
import app.bus.BusRosteringListener;
import core.Checks;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import app.databinding.BusRosteringBinding;
import app.databinding.HeaderListBaseBinding;
import app.events.CallbackObserver;
import app.home2.HomeViewModel;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Reflection;
import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.androidx.viewmodel.GetViewModelKt;

import com.valsavel.mobileapp.R;
import com.valsavel.mobileapp.application.data.networking.responses.ApiResponsePermission;
import com.valsavel.mobileapp.domain.model.Student;
import com.valsavel.mobileapp.presentation.utils.CustomBottomSheetBehavior;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public final class BusRosteringFragment extends BaseFragment implements BusRosteringListener {
   public static final int defaultKey = 0;
   /**
    * Set only in onCreateView; bindViews throws through Checks if it is still null.
    */
   public HeaderListBaseBinding binding;
   public MultiTypeAdapter adapter;
   /**
    * Taken from the sheet view's CoordinatorLayout params in bindViews and stays null until then.
    */
   public CustomBottomSheetBehavior bottomSheetBehavior;
   /**
    * Both lazies use mode NONE, so they are unsynchronized; their first getValue is expected on
    * the main thread, where the lifecycle methods here run.
    */
   public final Lazy viewModel;
   public final Lazy sharedViewModel;
   // The same lazy under the name the callbacks read.
   public final Lazy homeViewModelLazy;

   public BusRosteringFragment() {
      LazyThreadSafetyMode mode = LazyThreadSafetyMode.NONE;
      // Resolves BusRosteringViewModel through Koin against this fragment's own ViewModelStore, so
      // it lives with the fragment and is not shared with other screens.
      this.viewModel = LazyKt.lazy(mode, () -> GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(BusRosteringViewModel.class), getViewModelStore(), null, getDefaultViewModelCreationExtras(), null, AndroidKoinScopeExtKt.getKoinScope(this), null));
      // Resolves HomeViewModel against the hosting activity's store, so each fragment in that
      // activity gets the same instance; requireActivity makes the first access throw if the
      // fragment is not attached.
      this.sharedViewModel = LazyKt.lazy(mode, () -> GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(HomeViewModel.class), requireActivity().getViewModelStore(), null, requireActivity().getDefaultViewModelCreationExtras(), null, AndroidKoinScopeExtKt.getKoinScope(this), null));
      this.homeViewModelLazy = this.sharedViewModel;
   }

   // The manager the add/edit sheet is shown with.
   public final FragmentManager fragmentManager() {
      return getChildFragmentManager();
   }

   /**
    * The first call creates the view model through the lazy, and later calls return that same
    * instance.
    */
   public final BusRosteringViewModel getViewModel() {
      return (BusRosteringViewModel)this.viewModel.getValue();
   }

   @Override
   public final void bindViews() {
      // Everything below touches views, so nothing runs unless onCreateView has stored the
      // binding.
      HeaderListBaseBinding binding = this.binding;
      if (binding == null) {
         Checks.throwUninitializedPropertyAccessException("binding");
         throw null;
      } else {
         BusRosteringViewModel viewModel = this.getViewModel();
         // The inflated binding must be the BusRosteringBinding subclass or this cast fails; the
         // view model is written to its field and a rebind is requested so the layout's
         // expressions read it.
         BusRosteringBinding bindingImpl = (BusRosteringBinding)binding;
         bindingImpl.viewModel = viewModel;
         synchronized(bindingImpl) {
            bindingImpl.mDirtyFlags |= 0x10L;
         }
         bindingImpl.notifyPropertyChanged(54);
         bindingImpl.requestRebind();
         // With the fragment as lifecycle owner, LiveData used in the layout can update the views.
         binding.setLifecycleOwner(this);
         // RosteringActions kind 0 handles edit by opening the sheet and kind 1 handles removal;
         // this constructor gives the rosterings row type.
         MultiTypeAdapter adapter = new MultiTypeAdapter(new RosteringActions(this, 0), new RosteringActions(this, 1));
         this.adapter = adapter;
         binding.recyclerView.setAdapter(adapter);
         HeaderListBaseBinding currentBinding = this.binding;
         if (currentBinding == null) {
            Checks.throwUninitializedPropertyAccessException("binding");
            throw null;
         } else {
            View bottomSheet = currentBinding.layoutContainer;
            Checks.checkNotNullExpressionValue(bottomSheet, "bottomSheet");
            ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
            // The sheet view must sit directly in a CoordinatorLayout and carry a
            // CustomBottomSheetBehavior; if either check fails, bindViews throws
            // IllegalArgumentException.
            if (!(layoutParams instanceof CoordinatorLayout.LayoutParams)) {
               throw new IllegalArgumentException("The view is not a child of CoordinatorLayout".toString());
            } else {
               CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams)layoutParams).getBehavior();
               if (behavior instanceof CustomBottomSheetBehavior) {
                  CustomBottomSheetBehavior sheetBehavior = (CustomBottomSheetBehavior)behavior;
                  this.bottomSheetBehavior = sheetBehavior;
                  if (sheetBehavior != null) {
                     // The state is set before hideable is turned off, and the
                     // LayoutRequestListener re-lays out the sheet when it reports state 4.
                     sheetBehavior.setState(5);
                     sheetBehavior.hideable = false;
                     sheetBehavior.addBottomSheetCallback(new LayoutRequestListener(0));
                  }

                  // The spinner is stopped at once and the reload is then started, so the pull
                  // gesture does not wait for the load.
                  binding.swipeRefreshLayout.setOnRefreshListener(() -> { binding.swipeRefreshLayout.setRefreshing(false); getViewModel().loadBusRosterings(); });
               } else {
                  throw new IllegalArgumentException("The view is not associated with BottomSheetBehaviorGoogleMapsLike".toString());
               }
            }
         }
      }
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // The observers use the fragment, not its view, as owner, so they are registered once per
      // fragment instance and survive view recreation; the index given to ObserverCallback chooses
      // which handler runs for each stream.
      this.getViewModel().students.observe(this, new CallbackObserver(0, new ObserverCallback(this, 2)));
      this.getViewModel().isLoading.observe(this, new CallbackObserver(1, new ObserverCallback(this, 3)));
      this.getViewModel().busRosterings.observe(this, new CallbackObserver(1, new ObserverCallback(this, 0)));
      this.getViewModel().messages.observe(this, new CallbackObserver(1, new ObserverCallback(this, 5)));
      this.getViewModel().refreshEvents.observe(this, new CallbackObserver(0, new ObserverCallback(this, 4)));
      this.getViewModel().alerts.observe(this, new CallbackObserver(0, new ObserverCallback(this, 1)));
      ((HomeViewModel)this.sharedViewModel.getValue()).updates.observe(this, new CallbackObserver(1, new ObserverCallback(this, 6)));
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Checks.checkNotNullParameter(inflater, "inflater");
      // static reads that initialize the binding classes before inflating
      int layoutVersion = HeaderListBaseBinding.layoutVersion;
      // Stores the binding for bindViews; attachToParent is false because the fragment manager
      // adds the returned root itself.
      HeaderListBaseBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_bus_rostering, container, false);
      Checks.checkNotNullExpressionValue(binding, "inflate(...)");
      this.binding = binding;
      View root = binding.root;
      Checks.checkNotNullExpressionValue(root, "getRoot(...)");
      return root;
   }

   @Override
   public final void onResume() {
      super.onResume();
      BusRosteringViewModel viewModel = this.getViewModel();
      // Keeps students whose permissions exist and whose useBusRostering and driverChild are both
      // exactly true, with a null Boolean counting as false; for example, a student with
      // useBusRostering true but driverChild null is left out.
      Iterable students = (Iterable)viewModel.scheduleRepository.getAuthorizedStudents();
      Collection allowed = (Collection)(new ArrayList());
      Iterator iterator = students.iterator();

      while(iterator.hasNext()) {
         Object item = iterator.next();
         Student student = (Student)item;
         ApiResponsePermission permissions = student.getPermissions();
         if (permissions != null) {
            Boolean useBusRostering = permissions.getUseBusRostering();
            boolean matches = false;
            if (Checks.areEqual(useBusRostering, true) && Checks.areEqual(student.getDriverChild(), true)) {
               matches = true;
            }

            if (matches) {
               allowed.add(item);
            }
         }
      }

      boolean hasAllowed;
      if (!allowed.isEmpty()) {
         hasAllowed = true;
      } else {
         hasAllowed = false;
      }

      // isDeleting becomes true when at least one student matched and false for an empty or fully
      // excluded list; the rosterings are then reloaded on every resume, not only the first.
      viewModel.isDeleting.set(hasAllowed);
      viewModel.loadBusRosterings();
   }
}
