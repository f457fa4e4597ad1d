package app.buses;

import android.view.View;

import app.databinding.SwipeItemBinding;
import app.databinding.SwipeItemBindingImpl;

import com.valsavel.mobileapp.domain.model.BusInfo;

import recycler.BaseViewHolder;

public final class BusInfoViewHolder extends BaseViewHolder {

   public SwipeItemBinding binding;


   /**
    * Writes the open flag to both the model and the binding. That way the expand toggle, which
    * reads the model, and the view agree. The dirty flag is set under the binding's lock before
    * the rebind is requested.
    */
   public final void setBusEnabled(BusInfo busInfo, boolean open) {
      busInfo.setOpen(open);
      SwipeItemBinding binding = this.binding;
      Boolean isOpen = open;
      SwipeItemBindingImpl bindingImpl = (SwipeItemBindingImpl) binding;
      bindingImpl.isOpen = isOpen;
      synchronized (bindingImpl) {
         bindingImpl.dirtyFlags |= 8L;
      }
      bindingImpl.notifyPropertyChanged(23);
      bindingImpl.requestRebind();
   }

   public BusInfoViewHolder(View view) {
      super(view);
   }
}
