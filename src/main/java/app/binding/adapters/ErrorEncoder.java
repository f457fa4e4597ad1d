package app.binding.adapters;

import a0.n_2;

import app.labels.e_2;

import i0.l_2;

import l.i0_2;

import td.c_2;
import td.d_2;

public final class ErrorEncoder implements d_2 {
   /**
    * Shared singleton; the static block sets up three named fields with tags 1, 2 and 3 in order.
    */
   public static final ErrorEncoder INSTANCE = new ErrorEncoder();

   static {
      e_2 errorCode = c_2.a("errorCode");
      l_2 tag1 = new l_2(6);
      tag1.s = 1;
      e_2 isColdCall = i0_2.x(tag1, errorCode, "isColdCall");
      l_2 tag2 = new l_2(6);
      tag2.s = 2;
      e_2 imageInfo = i0_2.x(tag2, isColdCall, "imageInfo");
      l_2 tag3 = new l_2(6);
      tag3.s = 3;
      i0_2.A(tag3, imageInfo);
   }

   @Override
   public final void a(Object value, Object context) {
      n_2.G(value);
      td.e_2 encoderContext = (td.e_2)context;
      throw null;
   }
}
