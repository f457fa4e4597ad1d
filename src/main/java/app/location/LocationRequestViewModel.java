/*
 * Holds the two one-shot event streams that the location dialog observes for coarse and precise
 * permission.
 */
package app.location;

import androidx.lifecycle.ViewModel;

import app.events.UnitEventLiveData;

public final class LocationRequestViewModel extends ViewModel {
   public final UnitEventLiveData coarsePermission;
   public final UnitEventLiveData coarsePermissionEvent = new UnitEventLiveData();
   public final UnitEventLiveData precisePermission;
   public final UnitEventLiveData precisePermissionEvent = new UnitEventLiveData();

   public LocationRequestViewModel() {
      // The exposed fields point to the same objects as the event fields, so posting to either one
      // reaches the same observers.
      this.precisePermission = this.precisePermissionEvent;
      this.coarsePermission = this.coarsePermissionEvent;
   }
}
