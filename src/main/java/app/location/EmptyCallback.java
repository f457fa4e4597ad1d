package app.location;

import ch.a_2;

import dh.i_2;

import qg.m_2;

/**
 * Does nothing and returns the unit value; the fragment's default resultCallback.
 */
public final class EmptyCallback extends i_2 implements a_2 {
   public static final EmptyCallback INSTANCE = new EmptyCallback(0);

   public EmptyCallback(int arity) {
      super(arity);
   }

   @Override
   public final Object c() {
      return m_2.a;
   }
}
