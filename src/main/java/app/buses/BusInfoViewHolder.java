/*
 * Holds a bus row's binding and keeps the row's open state in two places at once: the BusInfo
 * model and the bound layout's visible field.
 */
package app.buses;

import android.view.View;

import app.databinding.SwipeItemBinding;
import app.databinding.DayRowBinding;

import com.valsavel.mobileapp.domain.model.BusInfo;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class BusInfoViewHolder extends ViewHolder {

   public SwipeItemBinding binding;


   /**
    * The model is written first, so ItemClickListener's expand toggle reads the current state.
    * Expects binding to have been set in onCreateViewHolder and to be a DayRowBinding.
    */
   public final void setBusEnabled(BusInfo busInfo, boolean open) {
      busInfo.setOpen(open);
      SwipeItemBinding binding = this.binding;
      Boolean isOpen = open;
      DayRowBinding bindingImpl = (DayRowBinding) binding;
      bindingImpl.visible = isOpen;
      synchronized (bindingImpl) {
         // Marks bit 8 as changed under the binding's lock before notifying and requesting a
         // rebind.
         bindingImpl.dirtyFlags |= 8L;
      }
      bindingImpl.notifyPropertyChanged(23);
      bindingImpl.requestRebind();
   }

   public BusInfoViewHolder(View view) {
      super(view);
   }
}
