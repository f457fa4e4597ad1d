/*
 * A single click handler shared by several lists; the action code chooses its behaviour, and the
 * two Object fields are cast to the types that code expects. Code 0 toggles a bus row's swipe
 * layout and 1 flips a day selection. Codes 2 to 5 hand a driver, pickup mode, student or zone id
 * to a callback, and any other code hands over a day status. A caller that pairs a code with the
 * wrong field types gets a ClassCastException when the click happens, not at construction.
 */
package app.buses;

import android.view.View;

import app.databinding.SwipeItemBinding;

import core.Checks;

import com.daimajia.swipe.SwipeLayout;
import com.valsavel.mobileapp.domain.model.BusInfo;
import com.valsavel.mobileapp.domain.model.DayBusStatus;
import com.valsavel.mobileapp.domain.model.DayBusType;
import com.valsavel.mobileapp.domain.model.DayStatus;
import com.valsavel.mobileapp.domain.model.DismissalZone;
import com.valsavel.mobileapp.domain.model.GrantedDriver;
import com.valsavel.mobileapp.domain.model.PickupMode;
import com.valsavel.mobileapp.domain.model.Student;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

public final class ItemClickListener implements View.OnClickListener {

   /**
    * Selects the branch in onClick. RosteringAdapter uses 0 for the expand button and 4 for a
    * student's title text.
    */
   public final int action;
   /**
    * First payload, usually a callback but a BusInfo for code 0 and a DayBusStatus for code 1; its
    * type depends on action.
    */
   public final Object context;
   /**
    * Second payload, the model or binding that goes with the first; also cast per action.
    */
   public final Object value;

   public ItemClickListener(Object context, Object value, int action) {
      this.action = action;
      this.context = context;
      this.value = value;
   }

   @Override
   public final void onClick(View view) {
      String empty = "";
      Object second = this.value;
      Object first = this.context;
      switch (this.action) {
         case 0: {
            // toggles the swipe row between open and closed
            BusInfo busInfo = (BusInfo) first;
            SwipeItemBinding binding = (SwipeItemBinding) second;
            Checks.checkParameter(busInfo, "$busInfo");
            Checks.checkParameter(binding, "$this_apply");
            // A null isOpen counts as closed, so the first click on a fresh row opens it.
            // BusSwipeListener then records the new state.
            boolean isOpen = Checks.areEqual(busInfo.getIsOpen(), Boolean.TRUE);
            SwipeLayout layout = binding.swipeLayout;
            if (isOpen) {
               layout.close();
            } else {
               layout.open();
            }
            return;
         }
         case 1: {
            DayBusStatus status = (DayBusStatus) first;
            Function2 onDaySelected = (Function2) second;
            Checks.checkParameter(status, "$dayBusStatus");
            Checks.checkParameter(onDaySelected, "$onDaySelected");
            // Days whose type is FULL ignore clicks. Otherwise SELECTED is sent as UNSELECT and
            // any other type as SELECTED, so two clicks return a day to SELECTED. A null day name
            // is sent as an empty string.
            if (status.getDayBus() != DayBusType.FULL) {
               String day = status.getDay();
               String dayName = day != null ? day : empty;
               DayBusType type = status.getDayBus();
               DayBusType selected = DayBusType.SELECTED;
               onDaySelected.invoke(dayName, type == selected ? DayBusType.UNSELECT : selected);
            }
            return;
         }
         case 2: {
            Function1 onDeleteClicked = (Function1) first;
            GrantedDriver driver = (GrantedDriver) second;
            Checks.checkParameter(onDeleteClicked, "$onDeleteClicked");
            Checks.checkParameter(driver, "$grantedDriver");
            onDeleteClicked.invoke(driver);
            return;
         }
         case 3: {
            Function1 onPickupModeClicked = (Function1) first;
            PickupMode mode = (PickupMode) second;
            Checks.checkParameter(onPickupModeClicked, "$onPickupModeClicked");
            Checks.checkParameter(mode, "$pickupMode");
            onPickupModeClicked.invoke(mode);
            return;
         }
         case 4: {
            Function1 onStudentDelete = (Function1) first;
            Student student = (Student) second;
            Checks.checkParameter(onStudentDelete, "$onStudentDelete");
            Checks.checkParameter(student, "$student");
            onStudentDelete.invoke(student);
            return;
         }
         case 5: {
            Function1 onZoneSelected = (Function1) first;
            DismissalZone zone = (DismissalZone) second;
            Checks.checkParameter(onZoneSelected, "$onDismissalZoneSelected");
            Checks.checkParameter(zone, "$dismissalZone");
            String id = zone.getId();
            // A zone without an id is reported as an empty string rather than null.
            onZoneSelected.invoke(id != null ? id : empty);
            return;
         }
         // Every code outside 0 to 5 lands here and treats the fields as a day-click callback and
         // a DayStatus.
         default: {
            Function1 onDayClicked = (Function1) first;
            DayStatus dayStatus = (DayStatus) second;
            Checks.checkParameter(onDayClicked, "$onDayClicked");
            Checks.checkParameter(dayStatus, "$dayStatus");
            onDayClicked.invoke(dayStatus);
            return;
         }
      }
   }
}
