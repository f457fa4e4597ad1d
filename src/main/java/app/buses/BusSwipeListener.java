package app.buses;

import com.valsavel.mobileapp.domain.model.BusInfo;

import swipe.SwipeStateListener;

/**
 * Keeps BusInfo's open flag and the row binding in step with the swipe. The row is marked open as
 * soon as opening starts and closed only once fully closed. Closing, moving and release change
 * nothing.
 */
public final class BusSwipeListener implements SwipeStateListener {

   public final BusInfoViewHolder viewHolder;
   public final BusInfo busInfo;


   public BusSwipeListener(BusInfoViewHolder viewHolder, BusInfo busInfo) {
      this.viewHolder = viewHolder;
      this.busInfo = busInfo;
   }

   @Override
   public final void onOpening() {
      BusInfo busInfo = this.busInfo;
      viewHolder.setBusEnabled(busInfo, true);
   }

   @Override
   public final void onClosing() {}

   @Override
   public final void onMoved() {}

   @Override
   public final void onOpened() {
      BusInfo busInfo = this.busInfo;
      viewHolder.setBusEnabled(busInfo, true);
   }

   @Override
   public final void onClosed() {
      BusInfo busInfo = this.busInfo;
      viewHolder.setBusEnabled(busInfo, false);
   }

   @Override
   public final void onReleased() {}
}
