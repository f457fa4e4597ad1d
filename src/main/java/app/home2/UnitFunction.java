/*
 * A no-argument callback that does nothing and returns Unit. Both shared instances behave the same
 * because the constructor ignores its argument.
 */
package app.home2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UnitFunction extends Lambda implements Function0 {
   public static final UnitFunction ZERO_ARITY = new UnitFunction(0);
   public static final UnitFunction ONE_ARITY = new UnitFunction(1);

   public UnitFunction(int i) {
      super(0);
   }

   @Override
   public final Object invoke() {
      return Unit.INSTANCE;
   }
}
