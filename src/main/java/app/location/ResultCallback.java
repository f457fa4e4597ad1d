package app.location;

import app.events.Event;

import ch.l_2;

import dh.i_2;

import qg.m_2;

/**
 * Mode 0 serves the precise-permission observer and mode 1 the coarse one, as wired in
 * LocationRequestDialogFragment.x.
 */
public final class ResultCallback extends i_2 implements l_2 {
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
            // Null events, and events whose content comes back null, are ignored without touching
            // the fragment.
            if (event != null) {
               Object content = event.getContentIfNotHandled();
               if (content != null) {
                  m_2 unit = (m_2)content;
                  LocationRequestDialogFragment dialog = this.fragment;
                  // Only mode 0 runs the fragment's resultCallback, and it does so before U(false,
                  // false).
                  dialog.resultCallback.c();
                  dialog.U(false, false);
                  return;
               }
            }
            break;
         default:
            if (event != null) {
               Object content = event.getContentIfNotHandled();
               if (content != null) {
                  m_2 unit = (m_2)content;
                  this.fragment.U(false, false);
                  return;
               }
            }
      }

   }

   @Override
   public final Object b(Object event) {
      // Both modes return the same unit value whatever the event held.
      m_2 unit = m_2.a;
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
