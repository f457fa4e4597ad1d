/*
 * Tab listener for the main activity's tab bar. A selected tab is passed to selectTab by its
 * position, and then the student status clearer is cleared. An unselected tab is restyled as not
 * selected, and reselection does nothing.
 */
package app.home2;

import android.view.KeyEvent;

import geofence.StudentStatusClearer;

import com.valsavel.mobileapp.presentation.screens.main.MainActivity;
import com.google.android.material.tabs.TabLayout;

import kotlin.jvm.internal.Intrinsics;

public final class MainTabSelectionListener implements TabLayout.OnTabSelectedListener {
   /**
    * Stored as KeyEvent.Callback, but every use casts it back to MainActivity, which the
    * constructor's parameter type ensures.
    */
   public final KeyEvent.Callback activity;

   public MainTabSelectionListener(MainActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onTabSelected(TabLayout.Tab tab) {
      Intrinsics.checkNotNullParameter(tab, "tab");
      MainActivity activity = (MainActivity)this.activity;
      int position = tab.getPosition();
      activity.selectTab(position, true);
      ((StudentStatusClearer)activity.studentStatusClearer.getValue()).clear();
   }

   @Override
   public final void onTabReselected(TabLayout.Tab tab) {
   }

   @Override
   public final void onTabUnselected(TabLayout.Tab tab) {
      MainActivity activity = (MainActivity)this.activity;
      activity.styleTab(tab, false);
   }
}
