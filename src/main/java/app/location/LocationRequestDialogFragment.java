/*
 * Dialog fragment that asks the user about location permission. onCreateView inflates the
 * data-binding layout and stores the binding, and onViewCreated then wires the Koin-provided
 * LocationRequestViewModel into that binding. onCreate subscribes to the view model's coarse and
 * precise permission events, and ResultCallback turns each event into a dismissal. Every dismissal
 * writes a stored flag through the lazily resolved Notifier.
 */
package app.location;

import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;

import app.base.ServiceLocatorProvider;
import app.databinding.ImageTextBaseBinding;
import app.databinding.OpenStatusBinding;
import app.events.CallbackObserver;
import app.core.Notifier;
import app.core.StorageKind;

import com.valsavel.mobileapp.R;

import app.fragment.BaseDialogFragment;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import org.koin.androidx.viewmodel.ext.android.ViewModelLazyKt;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.qualifier.QualifierKt;

public final class LocationRequestDialogFragment extends BaseDialogFragment {
   public ImageTextBaseBinding binding;
   public final Lazy notifier;
   public final Lazy viewModel;
   /**
    * Runs when a precise-permission event arrives, just before the dialog closes. It stays a no-op
    * until a caller replaces it.
    */
   public Function0 resultCallback;

   public LocationRequestDialogFragment() {
      Qualifier qualifier = QualifierKt.named(StorageKind.NORMAL);
      // Resolved from the service locator on first access. SYNCHRONIZED mode ensures only one
      // thread performs the lookup.
      this.notifier = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ServiceLocatorProvider(this, qualifier, 14));
      Function0 ownerProducer = () -> this;
      // The owner producer returns this fragment, so the view model lives in the fragment's own
      // ViewModelStore.
      this.viewModel = ViewModelLazyKt.viewModelForClass(this, Reflection.getOrCreateKotlinClass(LocationRequestViewModel.class), null, ownerProducer, null, null, null);
      this.resultCallback = EmptyCallback.INSTANCE;
   }

   @Override
   public final void onViewCreated(View view) {
      // Depends on onCreateView having already stored the binding; the cast assumes the generated
      // implementation class.
      ImageTextBaseBinding binding = this.binding;
      LocationRequestViewModel model = (LocationRequestViewModel)this.viewModel.getValue();
      OpenStatusBinding bindingImpl = (OpenStatusBinding)binding;
      bindingImpl.viewModel = model;
      synchronized(bindingImpl) {
         // Marks the view-model binding dirty under the binding's lock, so the requested rebind
         // picks up the new model.
         bindingImpl.dirtyFlags |= 1L;
      }

      bindingImpl.notifyPropertyChanged(54);
      bindingImpl.requestRebind();
      // Lets LiveData-backed expressions in the layout follow this fragment's lifecycle.
      binding.setLifecycleOwner(this);
      // From API 31 on, where users choose between approximate and precise location, a different
      // title is shown.
      binding.title.setText(Build.VERSION.SDK_INT >= 31 ? R.string.location_request_dialog_title_precise
            : R.string.location_request_dialog_title);
   }

   @Override
   public final void onDismiss(DialogInterface dialog) {
      // The flag is written on every dismissal, whether a permission event or the user closed the
      // dialog.
      super.onDismiss(dialog);
      ((Notifier)this.notifier.getValue()).setFlag("all_ready_location_request", true);
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setStyle(R.style.AppTheme_Dialog_Custom_LocationRequest);
      // Coarse events use mode 1, which only dismisses, while precise events use mode 0, which
      // runs resultCallback first. Because this fragment is the observer owner, delivery stops
      // when the fragment is destroyed.
      Lazy viewModel = this.viewModel;
      LiveData coarse = ((LocationRequestViewModel)viewModel.getValue()).coarsePermission;
      coarse.observe(this, new CallbackObserver(0, new ResultCallback(this, 1)));
      LiveData precise = ((LocationRequestViewModel)viewModel.getValue()).precisePermission;
      precise.observe(this, new CallbackObserver(0, new ResultCallback(this, 0)));
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      int staticFlag = ImageTextBaseBinding.STATIC_FLAG;
      // Inflated without attaching to container, because the fragment framework adds the returned
      // root itself.
      ImageTextBaseBinding inflated = (ImageTextBaseBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_location_request, container, false, null);
      this.binding = inflated;
      View root = inflated.getRoot();
      return root;
   }
}
