/*
 * Holds the state of the bus rosterings screen for BusRosteringFragment and its row actions. Each
 * public stream is the same object as its Source field, so a write made through a source reaches
 * the fragment's observers. Loading works by launching a BusRosterLoader in viewModelScope, which
 * cancels it when the view model is cleared. The injected repositories are kept for those
 * coroutines and for the fragment's onResume, which reads scheduleRepository.
 */
package app.buses;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.ViewModelKt;
import app.dao.SchoolDaoWrapper;
import app.dao.StudentDaoImpl;
import app.events.EventLiveData;
import app.events.UnitEventLiveData;
import app.ui.widgets.PickupListener;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class BusRosteringViewModel extends ViewModel implements PickupListener {
   public final SchoolDaoWrapper repository;
   public final StudentDaoImpl scheduleRepository;
   public final BusRosteringViewModel self;
   /**
    * isLoading starts at true, so an observer receives the loading state as soon as it becomes
    * active, before any load has run.
    */
   public final MutableLiveData isLoading;
   public final ObservableBoolean isSaving;
   /**
    * Set by the fragment on each resume to whether any authorized student is a driver child
    * allowed to use bus rostering.
    */
   public final ObservableBoolean isDeleting;
   public final MutableLiveData busRosteringsSource;
   /**
    * For example, RosteringActions re-sets busRosteringsSource, and the fragment's observer on
    * busRosterings sees that value because both names hold one object.
    */
   public final MutableLiveData busRosterings;
   public final EventLiveData studentsSource;
   public final EventLiveData students;
   public final UnitEventLiveData alertsSource;
   public final UnitEventLiveData alerts;
   public final MutableLiveData messagesSource;
   public final MutableLiveData messages;
   public final MutableLiveData navigationSource;
   public final MutableLiveData navigation;
   // The message id the fragment's callback stores (the same object as messages).
   public final MutableLiveData messageId;
   public final UnitEventLiveData refreshEventsSource;
   public final UnitEventLiveData refreshEvents;

   public BusRosteringViewModel(SchoolDaoWrapper repository, StudentDaoImpl scheduleRepository) {
      this.repository = repository;
      this.scheduleRepository = scheduleRepository;
      this.self = this;
      MutableLiveData loading = new MutableLiveData(true);
      this.isLoading = loading;
      this.isSaving = new ObservableBoolean(false);
      this.isDeleting = new ObservableBoolean(false);
      MutableLiveData rosteringsData = new MutableLiveData();
      this.busRosteringsSource = rosteringsData;
      this.busRosterings = rosteringsData;
      EventLiveData studentsData = new EventLiveData();
      this.studentsSource = studentsData;
      this.students = studentsData;
      UnitEventLiveData alertsData = new UnitEventLiveData();
      this.alertsSource = alertsData;
      this.alerts = alertsData;
      MutableLiveData messagesData = new MutableLiveData();
      this.messagesSource = messagesData;
      this.messages = messagesData;
      MutableLiveData navigationData = new MutableLiveData();
      this.navigationSource = navigationData;
      this.navigation = navigationData;
      // the header's badge reads navigation
      this.messageId = navigationData;
      UnitEventLiveData refreshData = new UnitEventLiveData();
      this.refreshEventsSource = refreshData;
      this.refreshEvents = refreshData;
   }

   /**
    * Each call hands a new BusRosterLoader to the viewModelScope. Nothing here cancels or merges
    * an earlier call.
    */
   // Reloads the rosterings after the sheet saved a change.
   public final void refresh() {
      loadBusRosterings();
   }

   public final void loadBusRosterings() {
      // EmptyCoroutineContext adds nothing, so the loader runs in viewModelScope's own context and
      // receives this view model.
      BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> new BusRosterLoader(this).run(cont));
   }

   @Override
   public final void onNotificationsClick() {
      // The fragment observes refreshEvents, so a tap on notifications reaches it as a one-shot
      // event.
      this.refreshEventsSource.trigger();
   }

   public final void onDismiss() {
   }

   @Override
   public final void onDescriptionClick() {
      onDismiss();
   }
}
