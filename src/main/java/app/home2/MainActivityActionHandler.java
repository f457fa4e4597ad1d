/*
 * A no-argument callback tied to the main activity, where kind picks the action. Kind 0 asks for
 * coarse and fine location permission, and kind 1 sends the task to the background. Any other kind
 * restarts location updates through the activity's location tracker. invoke runs handle for every
 * kind and returns Unit.
 */
package app.home2;

import app.core.LocationHelper;

import com.valsavel.mobileapp.presentation.screens.main.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MainActivityActionHandler extends Lambda implements Function0 {
   public final int kind;
   public final MainActivity activity;

   public MainActivityActionHandler(MainActivity activity, int kind) {
      super(0);
      this.kind = kind;
      this.activity = activity;
   }

   public final void handle() {
      int kind = this.kind;
      MainActivity activity = this.activity;
      switch(kind) {
      case 0:
         activity.permissionLauncher.launch(new String[]{"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"});
         return;
      case 1:
         activity.moveTaskToBack(true);
         return;
      default:
         LocationHelper helper = activity.locationTracker;
         // When the tracker is still null the restart is skipped without error. Updates are
         // stopped before they are started again, so the restart always begins from a stopped
         // state.
         if (helper != null) {
            helper.logEvent("force_gps_request_location", null);
            helper.stopLocationUpdates(true);
            helper.startLocationUpdates(true);
         }

         return;
      }
   }

   @Override
   public final Object invoke() {
      Unit unit = Unit.INSTANCE;
      switch(this.kind) {
      case 0:
         this.handle();
         return unit;
      case 1:
         this.handle();
         return unit;
      default:
         this.handle();
         return unit;
      }
   }
}
