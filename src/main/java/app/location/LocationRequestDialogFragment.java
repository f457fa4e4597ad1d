package app.location;

import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.lifecycle.h0_2;

import app.base.ServiceLocatorProvider;
import app.databinding.ImageTextBaseBinding;
import app.databinding.ImageTextBaseBindingImpl;
import app.events.CallbackObserver;
import app.core.Notifier;
import app.notifier.NotifierType;
import app.viewmodel.FragmentOwnerProducer;
import app.viewmodel.ViewModelProducer;

import com.valsavel.mobileapp.R;

import j2.n_2;

import app.analytics.e2_2;

import qg.d_2;
import qg.e_2;

import ua.l5_2;

import y1.f_2;
import y1.p_2;

/**
 * Dialog that observes coarse and precise permission events from its view model and sets a
 * notifier flag once dismissed.
 */
public final class LocationRequestDialogFragment extends n_2 {
   public ImageTextBaseBinding binding;
   public final d_2 notifier;
   public final d_2 viewModel;
   public ch.a_2 resultCallback;

   public LocationRequestDialogFragment() {
      ti.a_2 qualifier = l5_2.E(NotifierType.NORMAL);
      this.notifier = e2_2.p(e_2.SYNCHRONIZED, new ServiceLocatorProvider(this, qualifier, 14));
      FragmentOwnerProducer ownerProducer = new FragmentOwnerProducer(25, this);
      this.viewModel = e2_2.p(e_2.NONE, new ViewModelProducer(this, ownerProducer, 25));
      // Default callback, so a mode-0 result can always call resultCallback.c() even if no caller
      // has replaced it.
      this.resultCallback = EmptyCallback.INSTANCE;
   }

   @Override
   public final void K(View view) {
      // binding is assigned in y, so it must already be set when this runs.
      ImageTextBaseBinding binding = this.binding;
      LocationRequestViewModel model = (LocationRequestViewModel)this.viewModel.getValue();
      ImageTextBaseBindingImpl bindingImpl = (ImageTextBaseBindingImpl)binding;
      bindingImpl.viewModel = model;
      // The dirty flag is changed under the binding's own monitor, before the rebind request.
      synchronized(bindingImpl) {
         bindingImpl.dirtyFlags |= 1L;
      }

      bindingImpl.b(54);
      bindingImpl.n();
      binding.p(this);
      // API 31 and above get the precise-location title; older versions get the plain one.
      binding.title.setText(Build.VERSION.SDK_INT >= 31 ? R.string.location_request_dialog_title_precise
            : R.string.location_request_dialog_title);
   }

   @Override
   public final void onDismiss(DialogInterface dialog) {
      // Any dismissal, not just a granted result, sets all_ready_location_request to true.
      super.onDismiss(dialog);
      ((Notifier)this.notifier.getValue()).setFlag("all_ready_location_request", true);
   }

   @Override
   public final void x(Bundle savedInstanceState) {
      super.x(savedInstanceState);
      W(R.style.AppTheme_Dialog_Custom_LocationRequest);
      d_2 viewModel = this.viewModel;
      h0_2 coarse = ((LocationRequestViewModel)viewModel.getValue()).coarsePermission;
      // Coarse events use mode 1 and precise events mode 0, so only precise results also run
      // resultCallback.
      coarse.e(this, new CallbackObserver(0, new ResultCallback(this, 1)));
      h0_2 precise = ((LocationRequestViewModel)viewModel.getValue()).precisePermission;
      precise.e(this, new CallbackObserver(0, new ResultCallback(this, 0)));
   }

   @Override
   public final View y(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      int staticFlag = ImageTextBaseBinding.STATIC_FLAG;
      DataBinderMapperImpl mapper = f_2.a;
      // attachToParent is false, so the returned root is not yet added to container.
      ImageTextBaseBinding inflated = (ImageTextBaseBinding)p_2.h(inflater, R.layout.fragment_location_request, container, false, null);
      this.binding = inflated;
      View root = inflated.i0;
      return root;
   }
}
