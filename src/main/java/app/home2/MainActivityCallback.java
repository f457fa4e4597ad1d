/*
 * Reacts to data handed to the main activity, and the kind fixed at construction chooses the
 * reaction. Kind 0 takes the loaded permissions and rebuilds the whole tab screen. It drops old
 * fragments, picks the pager pages and static tab indices from the permission flags, and seeds car
 * colours into an empty table. It then starts push token and driver work on the view model scope
 * and labels each tab from those same indices. Every other kind receives an Event and acts only
 * when the event yields content. It then reschedules location polling, updates geofences, shows a
 * dialog or starts a manual release.
 */
package app.home2;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.viewpager2.widget.ViewPager2;

import app.buses.BusRosteringFragment;
import app.database.queries.CarInformationDao;
import app.databinding.MainTabsBinding;
import app.pickup.ChangePickupFragment;
import app.events.Event;
import geofence.GeofenceChecker;
import geofence.ManualReleaseAction;
import geofence.SchoolGeofenceController;
import geofence.ShowQueuedMessagesLambda;
import app.home.HomeFragment;
import app.location.LocationRequestDialogFragment;
import app.pager.MainPagerAdapter;
import app.pickup2.StudentsFragment;
import app.profile.SettingsFragment;
import app.version.NewVersionFragment;

import com.valsavel.mobileapp.R;
import com.valsavel.mobileapp.domain.model.AppPermissions;
import com.valsavel.mobileapp.domain.model.CarColorType;
import com.valsavel.mobileapp.domain.model.CarInformation;
import com.valsavel.mobileapp.domain.model.SchoolAndManuallyRelease;
import com.valsavel.mobileapp.presentation.screens.main.MainActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.ViewModelKt;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import kotlin.collections.CollectionsKt;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import phonevalidation.PhoneValidationDialog;

import phonevalidation.PhoneFlowStep;

/**
 * One instance serves one kind. Kinds 1 to 8 each have their own branch in handleEvent, and any
 * value other than 0 to 8 falls to the manual release branch.
 */
public final class MainActivityCallback extends Lambda implements Function1 {
   public final int kind;
   public final MainActivity activity;

   public MainActivityCallback(MainActivity activity, int kind) {
      super(1);
      this.kind = kind;
      this.activity = activity;
   }

   /**
    * Each branch first needs a non-null event and non-null content from getContentIfNotHandled,
    * and returns without doing anything if either is null. The content type differs per kind:
    * GeofenceChecker for kind 1, SchoolAndManuallyRelease for the default branch, and ignored for
    * the rest.
    */
   public final void handleEvent(Event event) {
      int kind = this.kind;
      MainActivity activity = this.activity;
      switch(kind) {
      case 1:
         if (event != null) {
            Object content = event.getContentIfNotHandled();
            if (content != null) {
               GeofenceChecker checker = (GeofenceChecker)content;
               activity.getLocationService().updateGeofence(checker);
            }
         }

         return;
      case 2:
         if (event != null) {
            Object content = event.getContentIfNotHandled();
            if (content != null) {
               SchoolGeofenceController controller = activity.getLocationService();
               controller.getClass();
               // A new main-dispatcher scope is created for every event, so this job is not
               // cancelled along with the activity.
               BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShowQueuedMessagesLambda(controller, null));
            }
         }

         return;
      case 3:
         if (event != null) {
            Object content = event.getContentIfNotHandled();
            if (content != null) {
               Runnable poller = activity.locationPoller;
               // Removing before posting leaves a single pending run of the poller from this path.
               // Kind 3 runs it on the next pass of the handler's looper (delay 0). Kind 4 pushes
               // it 20000 ms (20 s) out, which replaces any sooner pending run.
               activity.mainHandler2.removeCallbacks(poller);
               activity.mainHandler2.postDelayed(poller, 0L);
            }
         }

         return;
      case 4:
         if (event != null) {
            Object content = event.getContentIfNotHandled();
            if (content != null) {
               Runnable poller = activity.locationPoller;
               activity.mainHandler2.removeCallbacks(poller);
               activity.mainHandler2.postDelayed(poller, 20000L);
            }
         }

         return;
      case 5:
         if (event != null) {
            Object content = event.getContentIfNotHandled();
            if (content != null) {
               // The tag check stops a second copy from being shown when the event repeats while
               // the dialog is up. Its resultCallback is an action handler of kind 0, which
               // launches the coarse and fine location permission request when the dialog invokes
               // it.
               if (activity.getSupportFragmentManager().findFragmentByTag("RequestLocationFragment") == null) {
                  MainActivityActionHandler handler = new MainActivityActionHandler(activity, 0);
                  LocationRequestDialogFragment dialog = new LocationRequestDialogFragment();
                  dialog.resultCallback = handler;
                  dialog.show(activity.getSupportFragmentManager(), "RequestLocationFragment");
               }
            }
         }

         return;
      case 6:
         if (event != null) {
            Object content = event.getContentIfNotHandled();
            if (content != null) {
               // POST_NOTIFICATIONS is a runtime permission only from API level 33, so older
               // devices skip this request entirely.
               if (Build.VERSION.SDK_INT >= 33) {
                  activity.settingsLauncher.launch("android.permission.POST_NOTIFICATIONS");
               }
            }
         }

         return;
      case 7:
         if (event != null) {
            Object content = event.getContentIfNotHandled();
            if (content != null) {
               // Skipped when a fragment with this tag is already attached.
               if (activity.getSupportFragmentManager().findFragmentByTag("NewVersionInformationFragment") == null) {
                  new NewVersionFragment().show(activity.getSupportFragmentManager(), "NewVersionInformationFragment");
               }
            }
         }

         return;
      case 8:
         if (event != null) {
            Object content = event.getContentIfNotHandled();
            if (content != null) {
               // Opens the phone validation flow at its first step, again only when no fragment
               // with this tag is found.
               if (activity.getSupportFragmentManager().findFragmentByTag("ContainerPhoneValidationFragment") == null) {
                  PhoneValidationDialog.create(null, false, PhoneFlowStep.FIRST).show(activity.getSupportFragmentManager(), "ContainerPhoneValidationFragment");
               }
            }
         }

         return;
      default:
         if (event != null) {
            Object content = event.getContentIfNotHandled();
            if (content != null) {
               // Reached by any kind other than 0 to 8. The release starts only when getSchools
               // returns a list. It runs in GlobalScope, so it is not cancelled when the activity
               // or view model goes away.
               SchoolAndManuallyRelease release = (SchoolAndManuallyRelease)content;
               SchoolGeofenceController controller = activity.getLocationService();
               controller.getClass();
               List schools = release.getSchools();
               if (schools != null) {
                  BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ManualReleaseAction(controller, release, schools, null));
               }
            }
         }

         return;
      }
   }

   @Override
   public final Object invoke(Object o) {
      // Kind 0 is handled inline with AppPermissions. Every other kind casts the argument to Event
      // and goes through handleEvent, whose switch picks the same kind again. All paths return
      // Unit.
      switch(this.kind) {
      case 0:
         // A null permissions value leaves the screen as it is.
         AppPermissions permissions = (AppPermissions)o;
         if (permissions != null) {
            MainActivity activity = this.activity;
            // Removes the fragments still held by the fragment manager before the pager is rebuilt
            for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
               // Each fragment gets its own transaction. commit only schedules the removal, so
               // removals run later on the main thread, not before the next line.
               FragmentManager fragmentManager = activity.getSupportFragmentManager();
               fragmentManager.getClass();
               FragmentTransaction transaction = fragmentManager.beginTransaction();
               transaction.remove(fragment);
               transaction.commit();
            }

            // A fresh adapter replaces any earlier one, so a repeat call with new permissions
            // rebuilds the page list from scratch instead of adding to it.
            activity.viewPagerAdapter = new MainPagerAdapter(activity);
            Intent intent = activity.getIntent();
            String studentId;
            BaseBundle extras;
            // The encrypted student id from the launching intent goes into the home page's
            // arguments. It is null when there is no intent or no extras. It is then removed from
            // the intent, so a later rebuild passes null.
            if (intent != null && (extras = intent.getExtras()) != null) {
               studentId = extras.getString("studentIdEncrypted");
            } else {
               studentId = null;
            }

            Fragment homeFragment = new HomeFragment();
            Bundle bundle = new Bundle();
            bundle.putString("studentIdEncrypted", studentId);
            homeFragment.setArguments(bundle);
            Intent intent1 = activity.getIntent();
            if (intent1 != null) {
               intent1.removeExtra("studentIdEncrypted");
            }

            StudentsFragment studentsFragment = new StudentsFragment();
            SettingsFragment settingsFragment = new SettingsFragment();
            // The pages follow two flags. Without early release and scheduled dismissal, the pages
            // are home 0, students 1, then either bus 2 and settings 3, or settings 2 alone.
            // studentsTabIndex marks the bus page and schoolsTabIndex marks the settings page for
            // the tab labelling loop below.
            if (!permissions.getCanDoEarlyRelease() && !permissions.getScheduleDismissalModes()) {
               if (permissions.getUseBusRostering()) {
                  MainActivity.studentsTabIndex = 2;
                  MainActivity.schoolsTabIndex = 3;
                  BusRosteringFragment busFragment = new BusRosteringFragment();
                  MainPagerAdapter adapter = activity.viewPagerAdapter;
                  if (adapter == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("viewPagerAdapter");
                     throw null;
                  }

                  adapter.addFragments(homeFragment, studentsFragment, busFragment, settingsFragment);
               } else {
                  MainActivity.schoolsTabIndex = 2;
                  MainPagerAdapter adapter = activity.viewPagerAdapter;
                  if (adapter == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("viewPagerAdapter");
                     throw null;
                  }

                  adapter.addFragments(homeFragment, studentsFragment, settingsFragment);
               }
            } else {
               // With either flag, a change-pickup page is inserted at index 2. Example with bus
               // rostering: home 0, students 1, change pickup 2, bus 3, settings 4, so the three
               // indices become 2, 3 and 4. Without bus rostering, settings moves to 3 and
               // studentsTabIndex is set to 4.
               MainActivity.dashboardTabIndex = 2;
               ChangePickupFragment changePickupFragment = new ChangePickupFragment();
               if (permissions.getUseBusRostering()) {
                  MainActivity.studentsTabIndex = 3;
                  MainActivity.schoolsTabIndex = 4;
                  BusRosteringFragment busFragment = new BusRosteringFragment();
                  MainPagerAdapter adapter = activity.viewPagerAdapter;
                  if (adapter == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("viewPagerAdapter");
                     throw null;
                  }

                  adapter.addFragments(homeFragment, studentsFragment, changePickupFragment, busFragment, settingsFragment);
               } else {
                  MainActivity.studentsTabIndex = 4;
                  MainActivity.schoolsTabIndex = 3;
                  MainPagerAdapter adapter = activity.viewPagerAdapter;
                  if (adapter == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("viewPagerAdapter");
                     throw null;
                  }

                  adapter.addFragments(homeFragment, studentsFragment, changePickupFragment, settingsFragment);
               }
            }

            MainTabsBinding binding = activity.binding;
            if (binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }

            ViewPager2 viewPager = binding.viewPager;
            // The pager keeps no saved state of its own and ignores swipes, so pages change only
            // through tab selection.
            viewPager.setSaveEnabled(false);
            viewPager.setUserInputEnabled(false);
            MainPagerAdapter pagerAdapter = activity.viewPagerAdapter;
            if (pagerAdapter == null) {
               Intrinsics.throwUninitializedPropertyAccessException("viewPagerAdapter");
               throw null;
            }

            viewPager.setAdapter(pagerAdapter);
            MainPagerAdapter pagerAdapter1 = activity.viewPagerAdapter;
            if (pagerAdapter1 == null) {
               Intrinsics.throwUninitializedPropertyAccessException("viewPagerAdapter");
               throw null;
            }

            // The offscreen limit equals the page count, so every page is kept once it has been
            // created. With five pages the limit is 5.
            viewPager.setOffscreenPageLimit(pagerAdapter1.fragments.size());
            // The mediator's tab callback is empty. attach creates one tab per page, and their
            // look is set in the loop further down.
            new TabLayoutMediator(binding.tabLayout, binding.viewPager, (tab, position) -> { }).attach();
            HomeViewModel viewModel = activity.getViewModel();
            CarInformationDao dao = (CarInformationDao)viewModel.repository.dao;
            dao.getClass();
            // The car table is read synchronously on the calling thread through the DAO's Room
            // database. assertNotSuspendingTransaction throws if this runs inside a suspending
            // transaction.
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM carinformation", 0);
            RoomDatabase database = dao.database;
            database.assertNotSuspendingTransaction();
            Cursor cursor = DBUtil.query(database, query, false, null);
            ArrayList cars;
            try {
               int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
               int colorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "carColorType");
               int selectedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isSelected");
               cars = new ArrayList<>(cursor.getCount());

               while(cursor.moveToNext()) {
                  // A null id stays null, and isSelected is stored as an integer where any
                  // non-zero value reads as true.
                  Integer id = cursor.isNull(idIndex) ? null : Integer.valueOf(cursor.getInt(idIndex));
                  CarColorType type = CarInformationDao.carColorFromString(cursor.getString(colorIndex));
                  boolean selected = cursor.getInt(selectedIndex) != 0;
                  cars.add(new CarInformation(id, type, selected));
               }
            } finally {
               // The finally block closes the cursor and releases the query even when a required
               // column is missing and getColumnIndexOrThrow throws.
               cursor.close();
               query.release();
            }

            // Seeds the default car colours while the table is still empty
            if (cars.isEmpty()) {
               List defaults = CollectionsKt.listOf(new CarInformation[]{
                  new CarInformation(CarColorType.WHITE), 
                  new CarInformation(CarColorType.BLACK), 
                  new CarInformation(CarColorType.SILVER), 
                  new CarInformation(CarColorType.LIGHT_ORANGE), 
                  new CarInformation(CarColorType.DARK_ORANGE), 
                  new CarInformation(CarColorType.LIGHT_RED), 
                  new CarInformation(CarColorType.DARK_RED), 
                  new CarInformation(CarColorType.LIGHT_BLUE), 
                  new CarInformation(CarColorType.DARK_BLUE), 
                  new CarInformation(CarColorType.LIGHT_GREEN), 
                  new CarInformation(CarColorType.DARK_GREEN), 
                  new CarInformation(CarColorType.LIGHT_BROWN), 
                  new CarInformation(CarColorType.DARK_BROWN), 
                  new CarInformation(CarColorType.LIGHT_YELLOW), 
                  new CarInformation(CarColorType.DARK_YELLOW)
               });
               RoomDatabase database1 = dao.database;
               // All fifteen default colours are inserted in one transaction. If the insert
               // throws, setTransactionSuccessful is skipped and endTransaction rolls the whole
               // batch back. The table is then left empty, so the next rebuild tries again.
               database1.beginTransaction();
               try {
                  dao.__insertionAdapterOfCarInformation.insert(defaults);
                  database1.setTransactionSuccessful();
               } finally {
                  database1.endTransaction();
               }
            }

            FirebaseMessaging messaging = FirebaseMessaging.getInstance();
            messaging.getClass();
            // The token request is asynchronous. Only a successful result starts a save, and it
            // runs on the view model's scope, which is cancelled along with the view model.
            messaging.getToken().addOnSuccessListener(token -> BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> new SavePushTokenTask(token, viewModel).run(cont)));
            StartupEffect effect = new StartupEffect(viewModel, 0);
            StartupEffect effect1 = new StartupEffect(viewModel, 1);
            // The driver fetch runs on the same scope and is given both startup effects, kind 1
            // first and kind 0 second.
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> new FetchDriverTask(viewModel, effect1, effect).run(cont));
            MainTabsBinding binding1 = activity.binding;
            if (binding1 == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }

            // One pass runs per tab created by attach, so the count equals the number of pages
            // just added.
            int tabCount = binding1.tabLayout.getTabCount();

            for(int i = 0; i < tabCount; ++i) {
               MainTabsBinding binding2 = activity.binding;
               if (binding2 == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }

               TabLayout.Tab tab = binding2.tabLayout.getTabAt(i);
               if (tab != null) {
                  tab.setCustomView(R.layout.layout_tab_item_main);
                  View customView = tab.getCustomView();
                  AppCompatImageView icon;
                  if (customView != null) {
                     icon = (AppCompatImageView)customView.findViewById(R.id.icon);
                  } else {
                     icon = null;
                  }

                  View customView1 = tab.getCustomView();
                  TextView label;
                  if (customView1 != null) {
                     label = (AppCompatTextView)customView1.findViewById(R.id.text);
                  } else {
                     label = null;
                  }

                  // The label and icon are set only when the inflated custom view holds an icon
                  // view. A missing label view is tolerated, but a missing icon skips the tab.
                  if (icon != null) {
                     MainTabsBinding binding3 = activity.binding;
                     if (binding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                     }

                     Context context = binding3.getRoot().getContext();
                     // Every tab starts with the pickup icon. Positions 0 and 1 are fixed, then
                     // the static indices are tested in the order schools, students, dashboard.
                     // Example with early release and buses: 2 matches dashboardTabIndex and gets
                     // the change-pickup title, 3 matches studentsTabIndex and gets the bus label,
                     // and 4 matches schoolsTabIndex and gets the account label.
                     int drawable = R.drawable.selector_tab_pickup;
                     if (i == 0) {
                        if (label != null) {
                           label.setText(activity.getString(R.string.tab_home));
                        }
                     } else if (i == 1) {
                        if (label != null) {
                           label.setText(activity.getString(R.string.tab_students));
                        }

                        drawable = R.drawable.selector_tab_student;
                     } else if (i == MainActivity.schoolsTabIndex) {
                        if (label != null) {
                           label.setText(activity.getString(R.string.tab_account));
                        }

                        drawable = R.drawable.selector_tab_setting_account;
                     } else if (i == MainActivity.studentsTabIndex) {
                        if (label != null) {
                           label.setText(activity.getString(R.string.tab_bus));
                        }

                        drawable = R.drawable.selector_tab_bus;
                     } else if (i == MainActivity.dashboardTabIndex) {
                        if (label != null) {
                           label.setText(activity.getString(R.string.fragment_change_pickup_title));
                        }

                        drawable = R.drawable.selector_tab_early_release;
                     } else if (label != null) {
                        label.setText(activity.getString(R.string.tab_home));
                     }

                     icon.setImageDrawable(ContextCompat.getDrawable(context, drawable));
                  }
               }
            }

            // Tab 0 is selected before the listener is added, so this first selection does not
            // reach MainTabSelectionListener.
            activity.selectTab(0, false);
            MainTabsBinding binding4 = activity.binding;
            if (binding4 == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }

            binding4.tabLayout.addOnTabSelectedListener(new MainTabSelectionListener(activity));
            // The first-resume flag is cleared before switching, so only the first build moves to
            // tab 1 and later rebuilds stay on tab 0.
            if (activity.isFirstResume) {
               activity.isFirstResume = false;
               activity.selectTab(1, false);
            }
         }

         return Unit.INSTANCE;
      case 1:
         this.handleEvent((Event)o);
         return Unit.INSTANCE;
      case 2:
         this.handleEvent((Event)o);
         return Unit.INSTANCE;
      case 3:
         this.handleEvent((Event)o);
         return Unit.INSTANCE;
      case 4:
         this.handleEvent((Event)o);
         return Unit.INSTANCE;
      case 5:
         this.handleEvent((Event)o);
         return Unit.INSTANCE;
      case 6:
         this.handleEvent((Event)o);
         return Unit.INSTANCE;
      case 7:
         this.handleEvent((Event)o);
         return Unit.INSTANCE;
      case 8:
         this.handleEvent((Event)o);
         return Unit.INSTANCE;
      default:
         this.handleEvent((Event)o);
         return Unit.INSTANCE;
      }
   }
}
