/*
 * RecyclerView adapter that shows either bus rows or queue-mode student rows. The constructor
 * picks the mode once and stores it in viewType. A bus row binds a name, a swipe layout whose open
 * state is tracked on the BusInfo, a Monday-to-Sunday strip built from the bus's day names, and
 * edit, remove and expand buttons. A student row binds the student, finds the scheduled dismissal
 * matching the student's local queue mode, and chooses which status history to show. The shared
 * fields onItemAction and extra hold different things in each mode.
 */
package app.buses;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.StudentAvatarBinding;
import app.databinding.StudentDetailBinding;
import app.databinding.SwipeItemBinding;
import app.databinding.DayRowBinding;

import app.pickup.DispatchLambda;
import app.pickup.StudentStatusViewHolder;

import app.schedule.DayStatusAdapter;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import core.Checks;

import kotlin.collections.EmptyList;

import com.daimajia.swipe.SwipeLayout;
import com.valsavel.mobileapp.R;
import com.valsavel.mobileapp.domain.model.BusInfo;
import com.valsavel.mobileapp.domain.model.DayStatus;
import com.valsavel.mobileapp.domain.model.QueueModeType;
import com.valsavel.mobileapp.domain.model.ScheduledDismissals;
import com.valsavel.mobileapp.domain.model.Student;
import com.valsavel.mobileapp.domain.model.StudentStatusHistory;

import dates.DateUtils2;

import kotlin.jvm.functions.Function1;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;


import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class RosteringAdapter extends RecyclerView.Adapter {

   // 0 shows bus info rows, 1 shows queue-mode students
   public int viewType;
   /**
    * In bus mode it sets the binding's checked flag and allows swiping. In student mode it chooses
    * the filtered RELEASED history and how the last divider is hidden.
    */
   public final boolean enabled;
   /**
    * Holds the remove callback in bus mode and the QueueModeType in student mode; each binder
    * casts it to the type it expects.
    */
   public final Object extra;
   /**
    * Public and reassignable. Bus mode starts with an empty list until it is assigned.
    */
   public List items;
   /**
    * Edit callback in bus mode, student-delete callback in student mode.
    */
   public final Function1 onItemAction;


   /**
    * Student mode with enabled false and no queue mode, so every student shows its full event
    * list.
    */
   public RosteringAdapter(List items, DispatchLambda onStudentDelete) {
      this(false, (QueueModeType) null, items, onStudentDelete);
   }

   private final void bindBusInfo(ViewHolder holder, int position) {
      BusInfoViewHolder busHolder = (BusInfoViewHolder) holder;
      // Only the final row gets true, which goes to setEnabled. For three items, position 2 gives
      // true and positions 0 and 1 false.
      boolean isLast = position + 1 == items.size();
      boolean enabled = this.enabled;
      BusInfo busInfo = (BusInfo) items.get(position);
      Function1 onEditClicked = this.onItemAction;
      Function1 onRemoveClicked = (Function1) this.extra;
      Checks.checkParameter(busInfo, "busInfo");
      Checks.checkParameter(onEditClicked, "onEditClicked");
      Checks.checkParameter(onRemoveClicked, "onRemoveClicked");
      SwipeItemBinding binding = busHolder.binding;
      String name = busInfo.getName();
      DayRowBinding bindingImpl = (DayRowBinding) binding;
      bindingImpl.label = name;
      synchronized (bindingImpl) {
         bindingImpl.dirtyFlags |= 4L;
      }
      bindingImpl.notifyPropertyChanged(3);
      bindingImpl.requestRebind();
      binding.setEnabled(isLast);
      binding.setChecked(enabled);
      // Every bind starts the row closed. This resets a recycled holder that was left open by an
      // earlier bus.
      busHolder.setBusEnabled(busInfo, false);
      binding.executePendingBindings();
      SwipeLayout layout = binding.swipeLayout;
      BusSwipeListener swipeListener = new BusSwipeListener(busHolder, busInfo);
      // Old listeners are removed first; otherwise a recycled holder would keep updating the
      // previous bus's open flag.
      layout.removeAllSwipeListener();
      layout.addSwipeListener(swipeListener);
      // Swiping follows the adapter-wide enabled flag, not a per-bus setting.
      binding.swipeLayout.setSwipeEnabled(enabled);
      List days = busInfo.getDays();
      // A bus with no day list shows all seven days as off.
      List dayList = days == null ? EmptyList.INSTANCE : days;
      ArrayList dayStatuses = new ArrayList<>();
      Iterable dayNames = (Iterable) dayList;

      // Each weekday is found by exact, case-sensitive match, and the strip always runs Monday to
      // Sunday whatever the input order. For example, days [FRIDAY, MONDAY, friday] turn on Monday
      // and Friday. The lowercase entry and any unknown name are ignored, and duplicates change
      // nothing.
      Object monday = null;
      for (Object day : dayNames) {
         if (Checks.areEqual((String) day, "MONDAY")) {
            monday = day;
            break;
         }
      }
      dayStatuses.add(new DayStatus("MONDAY", monday != null));

      Object tuesday = null;
      for (Object day : dayNames) {
         if (Checks.areEqual((String) day, "TUESDAY")) {
            tuesday = day;
            break;
         }
      }
      dayStatuses.add(new DayStatus("TUESDAY", tuesday != null));

      Object wednesday = null;
      for (Object day : dayNames) {
         if (Checks.areEqual((String) day, "WEDNESDAY")) {
            wednesday = day;
            break;
         }
      }
      dayStatuses.add(new DayStatus("WEDNESDAY", wednesday != null));

      Object thursday = null;
      for (Object day : dayNames) {
         if (Checks.areEqual((String) day, "THURSDAY")) {
            thursday = day;
            break;
         }
      }
      dayStatuses.add(new DayStatus("THURSDAY", thursday != null));

      Object friday = null;
      for (Object day : dayNames) {
         if (Checks.areEqual((String) day, "FRIDAY")) {
            friday = day;
            break;
         }
      }
      dayStatuses.add(new DayStatus("FRIDAY", friday != null));

      Object saturday = null;
      for (Object day : dayNames) {
         if (Checks.areEqual((String) day, "SATURDAY")) {
            saturday = day;
            break;
         }
      }
      dayStatuses.add(new DayStatus("SATURDAY", saturday != null));

      Object sunday = null;
      for (Object day : dayNames) {
         if (Checks.areEqual((String) day, "SUNDAY")) {
            sunday = day;
            break;
         }
      }
      dayStatuses.add(new DayStatus("SUNDAY", sunday != null));

      // A fresh DayStatusAdapter is built on each bind, so the strip always mirrors the bus's
      // current days.
      DayStatusAdapter dayAdapter = new DayStatusAdapter(dayStatuses, false);
      binding.daysList.setAdapter(dayAdapter);
      binding.removeButton.setOnClickListener(new BusInfoClickListener(onRemoveClicked, busInfo, 0));
      binding.editButton.setOnClickListener(new BusInfoClickListener(onEditClicked, busInfo, 1));
      // The expand button gets the binding itself, so the click can open or close this row's swipe
      // layout directly.
      binding.expandButton.setOnClickListener(new ItemClickListener(busInfo, binding, 0));
   }

   @Override
   public final int getItemCount() {
      // Both modes count the same list.
      switch (this.viewType) {
         case 0:
            return items.size();
         default:
            return items.size();
      }
   }

   @Override
   public final void onBindViewHolder(ViewHolder holder, int position) {
      switch (this.viewType) {
         case 0:
            this.bindBusInfo(holder, position);
            return;
         default: {
            StudentStatusViewHolder studentHolder = (StudentStatusViewHolder) holder;
            // As in bus mode, only the final position gives true; it decides the divider below.
            boolean isLast = position + 1 == items.size();
            Student student = (Student) items.get(position);
            Function1 onStudentDelete = this.onItemAction;
            QueueModeType queueMode = (QueueModeType) this.extra;
            boolean enabled = this.enabled;
            Checks.checkParameter(student, "student");
            Checks.checkParameter(onStudentDelete, "onStudentDelete");
            StudentAvatarBinding binding = studentHolder.binding;
            StudentDetailBinding bindingImpl = (StudentDetailBinding) binding;
            bindingImpl.mStudent = student;
            synchronized (bindingImpl) {
               bindingImpl.mDirtyFlags |= 8L;
            }
            bindingImpl.notifyPropertyChanged(45);
            bindingImpl.requestRebind();
            // The secondary flag is set only for a driver's child when the adapter is not enabled;
            // a null driverChild counts as false.
            binding.setSecondaryFlag(Checks.areEqual(student.getDriverChild(), Boolean.TRUE) && !enabled);
            // The primary flag is always cleared for student rows.
            binding.setPrimaryFlag(Boolean.FALSE);
            List dismissalList = student.getScheduledDismissals();
            List history = null;
            ScheduledDismissals dismissals = null;
            // Takes the first scheduled dismissal whose mode equals the student's local queue
            // mode. A null list or no match leaves it null.
            if (dismissalList != null) {
               for (Object item : (Iterable) dismissalList) {
                  if (((ScheduledDismissals) item).getMode() == student.getLocalQueueMode()) {
                     dismissals = (ScheduledDismissals) item;
                     break;
                  }
               }
            }

            // When enabled, only RELEASED events are shown, and only if the matched dismissal
            // includes today's day name and its mode equals this adapter's queue mode; otherwise
            // the history is empty. A null events list leaves it null. When not enabled, the full
            // event list is shown. Example: enabled, days [MONDAY], today MONDAY, modes equal,
            // events [RELEASED, ARRIVED] gives [RELEASED].
            if (enabled) {
               if (dismissals != null) {
                  List daysOfWeek = dismissals.getDaysOfWeek();
                  if (daysOfWeek != null && daysOfWeek.contains(DateUtils2.currentDayName()) && dismissals.getMode() == queueMode) {
                     List events = student.getEvents();
                     if (events != null) {
                        ArrayList released = new ArrayList<>();
                        history = released;
                        for (Object event : (Iterable) events) {
                           if (Checks.areEqual(((StudentStatusHistory) event).getStatus(), "RELEASED")) {
                              released.add(event);
                           }
                        }
                     }
                  } else {
                     history = EmptyList.INSTANCE;
                  }
               } else {
                  history = EmptyList.INSTANCE;
               }
            } else {
               history = student.getEvents();
            }

            // The third argument is true only when the student has at least one scheduled
            // dismissal, whichever mode it is for.
            studentHolder.bindHistory(history, enabled, !(student.getScheduledDismissals() == null || student.getScheduledDismissals().isEmpty()));
            // Non-last rows show the divider (0, VISIBLE). The last row hides it: with GONE (8),
            // dropping its space, when enabled, and with INVISIBLE (4), keeping the space,
            // otherwise.
            studentHolder.binding.divider.setVisibility(isLast ? (enabled ? 8 : 4) : 0);
            binding.executePendingBindings();
            // Clicking the title text calls onStudentDelete with this student through
            // ItemClickListener code 4.
            binding.titleText.setOnClickListener(new ItemClickListener(onStudentDelete, student, 4));
            return;
         }
      }
   }

   @Override
   public final ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
      // The layout follows viewType and ignores the type argument, so one adapter never mixes row
      // kinds.
      switch (this.viewType) {
         case 0: {
            // Inflated unattached so RecyclerView can add the row itself; the cast assumes this
            // layout produces a SwipeItemBinding.
            ViewDataBinding inflated = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.list_item_bus_info, parent, false);
            Checks.checkValue(inflated, "inflate(...)");
            SwipeItemBinding binding = (SwipeItemBinding) inflated;
            BusInfoViewHolder holder = new BusInfoViewHolder(binding.root);
            holder.binding = binding;
            return holder;
         }
         default: {
            ViewDataBinding inflated = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.list_item_queue_mode_student, parent, false);
            Checks.checkValue(inflated, "inflate(...)");
            StudentAvatarBinding binding = (StudentAvatarBinding) inflated;
            StudentStatusViewHolder holder = new StudentStatusViewHolder(binding.root);
            holder.binding = binding;
            return holder;
         }
      }
   }

   /**
    * "data" is the name reported if items is null. This constructor sets viewType to 1, the
    * student mode.
    */
   public RosteringAdapter(boolean enabled, QueueModeType queueMode, List items, Function1 onStudentDelete) {
      this.viewType = 1;
      Checks.checkParameter(items, "data");
      this.enabled = enabled;
      this.extra = queueMode;
      this.items = items;
      this.onItemAction = onStudentDelete;
   }

   /**
    * Bus mode, viewType 0. Here onItemAction and extra receive the edit and remove callbacks.
    */
   public RosteringAdapter(boolean enabled, Function1 onEditClicked, Function1 onRemoveClicked) {
      this.viewType = 0;
      this.enabled = enabled;
      this.onItemAction = onEditClicked;
      this.extra = onRemoveClicked;
      this.items = EmptyList.INSTANCE;
   }
}
