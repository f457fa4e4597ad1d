/*
 * A coroutine body that asks the activity to report the schools status once. invoke builds a fresh
 * instance bound to the same activity through create and runs invokeSuspend directly. Since the
 * body never suspends, it completes within that call and returns Unit.
 */
package app.home2;

import com.valsavel.mobileapp.presentation.screens.main.MainActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class MainActivityStartCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final MainActivity activity;

   public MainActivityStartCoroutine(MainActivity activity, Continuation continuation) {
      super(2, continuation);
      this.activity = activity;
   }

   @Override
   public final Continuation create(Object o, Continuation continuation) {
      return new MainActivityStartCoroutine(this.activity, continuation);
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      MainActivityStartCoroutine coroutine = (MainActivityStartCoroutine)this.create((CoroutineScope)o, (Continuation)o1);
      Unit unit = Unit.INSTANCE;
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object o) {
      // Rethrows a failure carried in the resumed result before the activity is called.
      ResultKt.throwOnFailure(o);
      this.activity.reportSchoolsStatus();
      return Unit.INSTANCE;
   }
}
