/*
 * Keeps a bus's open flag in step with its SwipeLayout through BusInfoViewHolder.setBusEnabled.
 * Starting to open or finishing opening marks it open, and finishing closing marks it closed.
 */
package app.buses;

import com.valsavel.mobileapp.domain.model.BusInfo;

import com.daimajia.swipe.SwipeLayout;

public final class BusSwipeListener implements SwipeLayout.SwipeListener {

   public final BusInfoViewHolder viewHolder;
   public final BusInfo busInfo;


   public BusSwipeListener(BusInfoViewHolder viewHolder, BusInfo busInfo) {
      this.viewHolder = viewHolder;
      this.busInfo = busInfo;
   }

   @Override
   public final void onStartOpen(SwipeLayout layout) {
      BusInfo busInfo = this.busInfo;
      viewHolder.setBusEnabled(busInfo, true);
   }

   /**
    * A close that has only started changes nothing, so the row stays marked open until onClose
    * fires.
    */
   @Override
   public final void onStartClose(SwipeLayout layout) {}

   /**
    * Intermediate drag offsets are ignored; only open and close events touch the flag.
    */
   @Override
   public final void onUpdate(SwipeLayout layout, int leftOffset, int topOffset) {}

   @Override
   public final void onOpen(SwipeLayout layout) {
      BusInfo busInfo = this.busInfo;
      viewHolder.setBusEnabled(busInfo, true);
   }

   @Override
   public final void onClose(SwipeLayout layout) {
      BusInfo busInfo = this.busInfo;
      viewHolder.setBusEnabled(busInfo, false);
   }

   @Override
   public final void onHandRelease(SwipeLayout layout, float xvel, float yvel) {}
}
