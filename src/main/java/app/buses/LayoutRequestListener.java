/*
 * Serves as the bottom-sheet callback in BusRosteringFragment by using ItemClickListener's click
 * method for sheet state reports; long presses do nothing.
 */
package app.buses;

import android.view.View;

import app.core.ItemClickListener;

public final class LayoutRequestListener implements ItemClickListener {
   public final int kind;

   public LayoutRequestListener(int kind) {
      this.kind = kind;
   }

   // re-measures the view once it reaches state 4
   @Override
   public final void onItemClick(View view, int state) {
      // Both kind values behave the same, so the constructor argument does not change the result.
      switch(this.kind) {
         case 0:
            if (state == 4) {
               view.requestLayout();
            }
            break;
         default:
            if (state == 4) {
               view.requestLayout();
            }
      }

   }

   @Override
   public final void onItemLongPress(View view) {
   }
}
