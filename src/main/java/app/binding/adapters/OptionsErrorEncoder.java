package app.binding.adapters;

import a0.n_2;

import app.labels.e_2;

import i0.l_2;

import l.i0_2;

import td.c_2;
import td.d_2;

public final class OptionsErrorEncoder implements d_2 {
   /**
    * Shared singleton; the static block sets up two named fields, with tags 1 and 2.
    */
   public static final OptionsErrorEncoder INSTANCE = new OptionsErrorEncoder();

   static {
      e_2 options = c_2.a("options");
      l_2 tag1 = new l_2(6);
      tag1.s = 1;
      e_2 errorCode = i0_2.x(tag1, options, "errorCode");
      l_2 tag2 = new l_2(6);
      tag2.s = 2;
      i0_2.A(tag2, errorCode);
   }

   @Override
   public final void a(Object value, Object context) {
      n_2.G(value);
      td.e_2 encoderContext = (td.e_2)context;
      throw null;
   }
}
