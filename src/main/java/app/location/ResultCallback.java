/*
 * Kotlin one-argument function that reacts to a permission Event for a
 * LocationRequestDialogFragment. In mode 0 it runs the fragment's resultCallback and then
 * dismisses; in any other mode it only dismisses.
 */
package app.location;

import app.events.Event;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class ResultCallback extends Lambda implements Function1 {
   public final int mode;
   public final LocationRequestDialogFragment fragment;

   public ResultCallback(LocationRequestDialogFragment fragment, int mode) {
      super(1);
      this.mode = mode;
      this.fragment = fragment;
   }

   public final void handleResult(Event event) {
      switch (this.mode) {
         case 0:
            if (event != null) {
               // Acts only when the event still carries unhandled content. A null event or null
               // content leaves the dialog open and skips the callback.
               Object content = event.getContentIfNotHandled();
               if (content != null) {
                  Unit unit = (Unit)content;
                  LocationRequestDialogFragment dialog = this.fragment;
                  dialog.resultCallback.invoke();
                  dialog.dismiss();
                  return;
               }
            }
            break;
         default:
            if (event != null) {
               Object content = event.getContentIfNotHandled();
               if (content != null) {
                  Unit unit = (Unit)content;
                  this.fragment.dismiss();
                  return;
               }
            }
      }

   }

   @Override
   public final Object invoke(Object event) {
      // Both branches delegate to handleResult, which performs the mode split itself, and both
      // return Unit.
      Unit unit = Unit.INSTANCE;
      switch (this.mode) {
         case 0:
            this.handleResult((Event)event);
            return unit;
         default:
            this.handleResult((Event)event);
            return unit;
      }
   }
}
