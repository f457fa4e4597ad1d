/*
 * Renders one of three row types in a RecyclerView: bus rosterings, schedule queue-mode students,
 * or schools with their carpool students. The constructor used fixes kind, and both
 * onCreateViewHolder and onBindViewHolder switch on it, so every row in one adapter uses the same
 * layout. The two stored callbacks are passed into nested adapters or click listeners during
 * binding, with secondaryAction cast to the function shape each kind expects. items holds the rows
 * and getItemCount reads its size, so a caller that replaces it must also call notifyDataChanged.
 */
package app.buses;

import androidx.recyclerview.widget.RecyclerView;

import app.bus.CarpoolAdapter;
import core.Checks;
import kotlin.collections.EmptyList;
import app.core.DialogUtils;
import app.databinding.BusRosterBinding;
import app.databinding.CarpoolStudentItemBinding;
import app.databinding.RosterBindingBase;
import app.databinding.SchoolCardBinding;
import app.databinding.StudentRowBinding;
import app.databinding.SwipeItemBindingBase;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import app.home.HomeFragmentCallback;
import app.home.SchoolMapClickListener;
import app.home.SchoolViewHolder;
import app.home.StudentActionFunction;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import app.queuemode.NoOpStudentLambda;
import app.queuemode.ScheduleModeClickListener;
import app.queuemode.ToggleListener;
import app.queuemode.ToggleViewHolder;
import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import kotlin.Function;
import app.schedule.DayStatusAdapter;

import com.daimajia.swipe.SwipeLayout;
import com.valsavel.mobileapp.R;
import com.valsavel.mobileapp.application.data.networking.responses.AlternateDismissal;
import com.valsavel.mobileapp.domain.model.BusRostering;
import com.valsavel.mobileapp.domain.model.QueueModeType;
import com.valsavel.mobileapp.domain.model.ScheduleQueueModeStudent;
import com.valsavel.mobileapp.domain.model.School;
import com.valsavel.mobileapp.domain.model.Student;
import com.valsavel.mobileapp.domain.model.StudentSchoolArea;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class MultiTypeAdapter extends Adapter {
   /**
    * Starts as an empty list in the rosterings and schools constructors, and must hold the row
    * type kind selects, because each bind casts items.get(position) to that type.
    */
   public List items;
   /**
    * Kind 0 stores the edit handler taking (rostering, busId), kind 1 the delete handler, and kind
    * 2 the release handler passed to CarpoolAdapter.
    */
   public final Function2 primaryAction;
   /**
    * Typed as plain Function because kind 2 stores a one-argument map handler while kinds 0 and 1
    * store two-argument handlers; each bind casts it to the shape it needs.
    */
   public final Function secondaryAction;
   // 0 = bus rosterings, 1 = schedule queue mode students, 2 = schools
   public final int kind;
   // The rostering screen's name for the kind.
   public final int mode;

   /**
    * BusRosteringFragment passes RosteringActions kind 0 here as the edit handler and kind 1 as
    * the remove handler.
    */
   public MultiTypeAdapter(RosteringActions primaryAction, RosteringActions secondaryAction) {
      this.kind = 0;
      this.mode = 0;
      this.primaryAction = primaryAction;
      this.secondaryAction = secondaryAction;
      this.items = EmptyList.INSTANCE;
   }

   public MultiTypeAdapter(List items, Function2 primaryAction, Function2 secondaryAction) {
      this.kind = 1;
      this.mode = 1;
      // Only this constructor takes items up front, and it rejects null data and null callbacks.
      Checks.checkNotNullParameter(items, "data");
      Checks.checkNotNullParameter(primaryAction, "onDeleteScheduleQueueModeClicked");
      Checks.checkNotNullParameter(secondaryAction, "onEditScheduleQueueModeClicked");
      this.items = items;
      this.primaryAction = primaryAction;
      this.secondaryAction = secondaryAction;
   }

   public MultiTypeAdapter(HomeFragmentCallback secondaryAction, StudentActionFunction primaryAction) {
      this.kind = 2;
      this.mode = 2;
      this.secondaryAction = secondaryAction;
      this.primaryAction = primaryAction;
      this.items = EmptyList.INSTANCE;
   }

   private final void bindBusRostering(ViewHolder holder, int position) {
      // Binds the rostering to the row layout and then builds a nested RosteringAdapter for its
      // buses; executePendingBindings runs first so the row shows the new rostering within this
      // call.
      BusRosteringViewHolder rosteringHolder = (BusRosteringViewHolder)holder;
      BusRostering rostering = (BusRostering)this.items.get(position);
      Function2 onEditClicked = this.primaryAction;
      Function2 onRemoveClicked = (Function2)this.secondaryAction;
      Checks.checkNotNullParameter(rostering, "busRostering");
      Checks.checkNotNullParameter(onEditClicked, "onEditClicked");
      Checks.checkNotNullParameter(onRemoveClicked, "onRemoveClicked");
      RosterBindingBase binding = rosteringHolder.binding;
      BusRosterBinding bindingImpl = (BusRosterBinding)binding;
      bindingImpl.mRoster = rostering;
      synchronized(bindingImpl) {
         bindingImpl.dirtyFlags |= 1L;
      }
      bindingImpl.notifyPropertyChanged(4);
      bindingImpl.requestRebind();
      binding.executePendingBindings();
      // A null canDoActions counts as false, which turns the actions off for that rostering.
      Boolean canDoActions = rostering.getCanDoActions();
      boolean actionsEnabled = false;
      if (canDoActions != null) {
         actionsEnabled = canDoActions;
      }

      // Each RosteringActionLambda captures this row's rostering: kind 0 forwards (rostering,
      // busId) to the edit handler and kind 1 forwards (busId, studentId) to the remove handler,
      // so the nested list only has to supply the bus id.
      RosteringAdapter rosteringAdapter = new RosteringAdapter(actionsEnabled, new RosteringActionLambda(onEditClicked, rostering, 0), new RosteringActionLambda(onRemoveClicked, rostering, 1));
      binding.recyclerView.setAdapter(rosteringAdapter);
      // A null bus list is shown as empty; a new nested adapter is made on every bind, so the
      // holder keeps nothing from the rostering it showed before.
      List busInfo = rostering.getBusInfo();
      if (busInfo == null) {
         busInfo = EmptyList.INSTANCE;
      }

      rosteringAdapter.items = busInfo;
      rosteringAdapter.notifyDataSetChanged();
   }

   private final void bindScheduleQueueMode(ViewHolder holder, int position) {
      ToggleViewHolder toggleHolder = (ToggleViewHolder)holder;
      boolean isLast;
      // isLast is true only for the final position; with 3 items, position 2 gives 2 + 1 == 3.
      if (position + 1 == this.items.size()) {
         isLast = true;
      } else {
         isLast = false;
      }

      ScheduleQueueModeStudent queueStudent = (ScheduleQueueModeStudent)this.items.get(position);
      Function2 onDeleteClicked = this.primaryAction;
      Function2 onEditClicked = (Function2)this.secondaryAction;
      Checks.checkNotNullParameter(queueStudent, "scheduleQueueModeStudent");
      Checks.checkNotNullParameter(onDeleteClicked, "onDeleteScheduleQueueModeClicked");
      Checks.checkNotNullParameter(onEditClicked, "onEditScheduleQueueModeClicked");
      SwipeItemBindingBase binding = toggleHolder.binding;
      // Clears the toggle before binding, because RecyclerView reuses holders across rows.
      toggleHolder.setChecked(false);
      boolean driverChild;
      // Only a driver child, where getDriverChild is exactly true and null counts as false, is
      // marked locked and has swiping enabled.
      if (Checks.areEqual(queueStudent.getStudent().getDriverChild(), true)) {
         driverChild = true;
      } else {
         driverChild = false;
      }

      Boolean driverChildValue = driverChild;
      StudentRowBinding rowBinding = (StudentRowBinding)binding;
      rowBinding.isLocked = driverChildValue;
      synchronized(rowBinding) {
         rowBinding.mDirtyFlags |= 2L;
      }
      rowBinding.notifyPropertyChanged(21);
      rowBinding.requestRebind();
      // Only the last row is passed true here.
      binding.setExpanded(isLast);
      binding.swipeLayout.setSwipeEnabled(driverChild);
      SwipeLayout swipeLayout = binding.swipeLayout;
      ToggleListener toggleListener = new ToggleListener(toggleHolder);
      swipeLayout.addSwipeListener(toggleListener);
      RecyclerView daysList = binding.daysList;
      // The nested list gets a one-element list holding this entry's student, shown with the
      // entry's queue mode type; DayStatusAdapter gets the statuses built from the student id and
      // the entry's days of week.
      List days = CollectionsKt.listOf(queueStudent.getStudent());
      QueueModeType queueModeType = queueStudent.getQueueModeType();
      daysList.setAdapter(new RosteringAdapter(true, queueModeType, days, NoOpStudentLambda.INSTANCE));
      binding.statusList.setAdapter(new DayStatusAdapter(DialogUtils.buildWeekStatuses(queueStudent.getStudent().getId(), queueStudent.getDaysOfWeek()), true));
      binding.executePendingBindings();
      // icon3 fires the edit handler and icon2 the delete handler, each with this entry.
      binding.icon3.setOnClickListener(new ScheduleModeClickListener(onEditClicked, queueStudent, 0));
      binding.icon2.setOnClickListener(new ScheduleModeClickListener(onDeleteClicked, queueStudent, 1));
   }

   @Override
   public final int getItemCount() {
      return this.items.size();
   }

   @Override
   public final void onBindViewHolder(ViewHolder holder, int position) {
      switch(this.kind) {
         case 0:
            this.bindBusRostering(holder, position);
            break;
         case 1:
            this.bindScheduleQueueMode(holder, position);
            break;
         default:
            // Schools branch: binds the school, works out an alternate-dismissal state, styles the
            // header and fills the carpool student list.
            SchoolViewHolder schoolHolder = (SchoolViewHolder)holder;
            School school = (School)this.items.get(position);
            Function1 onMapClicked = (Function1)this.secondaryAction;
            Function2 onReleaseClicked = this.primaryAction;
            Checks.checkNotNullParameter(school, "school");
            Checks.checkNotNullParameter(onMapClicked, "onMapClicked");
            Checks.checkNotNullParameter(onReleaseClicked, "onReleaseClicked");
            SchoolCardBinding binding = schoolHolder.binding;
            CarpoolStudentItemBinding cardBinding = (CarpoolStudentItemBinding)binding;
            cardBinding.mSchool = school;
            synchronized(cardBinding) {
               cardBinding.dirtyFlags |= 4L;
            }
            cardBinding.notifyPropertyChanged(37);
            cardBinding.requestRebind();
            schoolHolder.bindSchool(school);
            // Finds the first student with a non-null alternateId; with no students, or none that
            // has one, alternateId stays null.
            List students = school.getStudents();
            List noGeofences = null;
            String alternateId;
            if (students != null) {
               Iterator studentIterator = ((Iterable)students).iterator();
               Object foundStudent;
               do {
                  if (!studentIterator.hasNext()) {
                     foundStudent = null;
                     break;
                  }
                  foundStudent = studentIterator.next();
               } while (((Student)foundStudent).getAlternateId() == null);

               Student student = (Student)foundStudent;
               if (student != null) {
                  alternateId = student.getAlternateId();
               } else {
                  alternateId = null;
               }
            } else {
               alternateId = null;
            }

            // Takes the first dismissal whose id equals alternateId, where a null entry compares
            // as a null id, and alternateArrived becomes its isArrived, or false when nothing
            // matches or isArrived is null; for example, alternateId "A" with dismissal ids "B"
            // then "A" and isArrived true gives true.
            List dismissals = school.getAlternateDismissal();
            boolean alternateArrived;
            if (dismissals != null) {
               Iterator dismissalIterator = ((Iterable)dismissals).iterator();
               Object foundDismissal;
               AlternateDismissal candidate;
               do {
                  if (!dismissalIterator.hasNext()) {
                     foundDismissal = null;
                     break;
                  }
                  foundDismissal = dismissalIterator.next();
                  candidate = (AlternateDismissal)foundDismissal;
               } while (!Checks.areEqual(candidate != null ? candidate.getId() : null, alternateId));

               AlternateDismissal dismissal = (AlternateDismissal)foundDismissal;
               if (dismissal != null) {
                  Boolean isArrived = dismissal.getIsArrived();
                  if (isArrived != null) {
                     alternateArrived = isArrived;
                  } else {
                     alternateArrived = false;
                  }
               } else {
                  alternateArrived = false;
               }
            } else {
               alternateArrived = false;
            }

            // Four header styles, first match wins: assigned students not alternately arrived;
            // assigned and alternately arrived, or arrived exactly TRUE; halted start with arrived
            // exactly FALSE, where null does not qualify; otherwise the default blue. For example,
            // a school with assigned students whose matching dismissal has isArrived null takes
            // the first style even if getArrived is TRUE.
            if (school.hasAssignedStudents() && !alternateArrived) {
               schoolHolder.applyIcon(R.drawable.ic_location_rounded_white);
               schoolHolder.applyTextColor(R.color.text_custom_header);
               schoolHolder.binding.contentLayout.setBackgroundResource(R.drawable.bg_header_list_is_arrived_with_alternative_dismissal);
            } else if (school.hasAssignedStudents() && alternateArrived || Checks.areEqual(school.getArrived(), Boolean.TRUE)) {
               schoolHolder.applyIcon(R.drawable.ic_flag);
               schoolHolder.applyTextColor(R.color.text_custom_header);
               schoolHolder.binding.contentLayout.setBackgroundResource(R.drawable.bg_header_list_is_arrived);
            } else if (school.isHaltStart() && Checks.areEqual(school.getArrived(), Boolean.FALSE)) {
               schoolHolder.applyIcon(R.drawable.ic_location_rounded_white);
               schoolHolder.applyTextColor(R.color.text_custom_header);
               schoolHolder.binding.contentLayout.setBackgroundResource(R.drawable.bg_header_list_dismissal_pause);
            } else {
               schoolHolder.applyIcon(R.drawable.ic_location_rounded_blue);
               schoolHolder.applyTextColor(R.color.text_blue);
               schoolHolder.binding.contentLayout.setBackgroundResource(R.drawable.bg_header_list);
            }

            List schoolStudents = school.getStudents();
            // A null student list is shown as an empty carpool list, and release clicks go to the
            // primary callback.
            CarpoolAdapter carpoolAdapter = new CarpoolAdapter(schoolStudents == null ? EmptyList.INSTANCE : schoolStudents, onReleaseClicked);
            binding.itemList.setAdapter(carpoolAdapter);
            binding.executePendingBindings();
            StudentSchoolArea area = school.getStudentSchoolArea();
            // The primary flag is set only when the school has an area whose geofence collection
            // is non-null and non-empty.
            Collection geofences = (Collection)(area != null ? area.getGeofences() : noGeofences);
            binding.setPrimaryFlag(!(geofences == null || geofences.isEmpty()));
            // Tapping the logo calls the map handler with this school.
            binding.logoImage.setOnClickListener(new SchoolMapClickListener(onMapClicked, school, 0));
      }

   }

   @Override
   public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // The layout depends on kind alone and viewType is not read, which matches the switch in
      // onBindViewHolder.
      switch(this.kind) {
         case 0:
            RosterBindingBase rosterBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.list_item_student_bus, parent, false);
            Checks.checkNotNullExpressionValue(rosterBinding, "inflate(...)");
            BusRosteringViewHolder rosterHolder = new BusRosteringViewHolder(rosterBinding.root);
            rosterHolder.binding = rosterBinding;
            return rosterHolder;
         case 1:
            SwipeItemBindingBase swipeBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.list_item_schedule_queue_mode_student, parent, false);
            Checks.checkNotNullExpressionValue(swipeBinding, "inflate(...)");
            ToggleViewHolder toggleHolder = new ToggleViewHolder(swipeBinding.root);
            toggleHolder.binding = swipeBinding;
            return toggleHolder;
         default:
            SchoolCardBinding schoolBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.list_item_current_carpool, parent, false);
            Checks.checkNotNullExpressionValue(schoolBinding, "inflate(...)");
            SchoolViewHolder schoolHolder = new SchoolViewHolder(schoolBinding.root);
            schoolHolder.binding = schoolBinding;
            return schoolHolder;
      }
   }

   // Redraws every row after the items changed.
   public final void notifyDataChanged() {
      notifyDataSetChanged();
   }
}
