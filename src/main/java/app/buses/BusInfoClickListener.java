/*
 * Forwards a click on a bus row to a callback with that bus's id, using an empty string when the
 * id is null. RosteringAdapter creates one with action 0 for the remove button and 1 for the edit
 * button, so the same class serves both.
 */
package app.buses;

import android.view.View;

import core.Checks;

import com.valsavel.mobileapp.domain.model.BusInfo;

import kotlin.jvm.functions.Function1;

public final class BusInfoClickListener implements View.OnClickListener {

   public final int action;
   public final Function1 callback;
   public final BusInfo busInfo;


   public BusInfoClickListener(Function1 callback, BusInfo busInfo, int action) {
      this.action = action;
      this.callback = callback;
      this.busInfo = busInfo;
   }


   @Override
   public final void onClick(View view) {
      String empty = "";
      BusInfo busInfo = this.busInfo;
      Function1 callback = this.callback;
      // Both branches send the same id to the callback. They differ only in the parameter name
      // given to Checks.checkParameter, so any action other than 0 is reported under the edit
      // callback's name.
      switch (this.action) {
         case 0: {
            Checks.checkParameter(callback, "$onRemoveClicked");
            Checks.checkParameter(busInfo, "$busInfo");
            String id = busInfo.getId();
            callback.invoke(id != null ? id : empty);
            return;
         }
         default: {
            Checks.checkParameter(callback, "$onEditClicked");
            Checks.checkParameter(busInfo, "$busInfo");
            String id = busInfo.getId();
            callback.invoke(id != null ? id : empty);
            return;
         }
      }
   }
}
