/*
 * Turns a one-argument bus-id callback from the nested rosterings list into a call on a
 * two-argument handler bound to one rostering; kind chooses the argument order that handler
 * expects.
 */
package app.buses;

import core.Checks;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import com.valsavel.mobileapp.domain.model.BusRostering;

public final class RosteringActionLambda extends Lambda implements Function1 {
   public final int kind;
   public final Function2 handler;
   public final BusRostering rostering;

   public RosteringActionLambda(Function2 handler, BusRostering rostering, int kind) {
      super(1);
      this.kind = kind;
      this.handler = handler;
      this.rostering = rostering;
   }

   public final void handleBusId(String busId) {
      // Kind 0 passes (rostering, busId), and any other kind passes (busId, studentId).
      switch(this.kind) {
         case 0:
            Checks.checkNotNullParameter(busId, "busId");
            this.handler.invoke(this.rostering, busId);
            return;
         default:
            Checks.checkNotNullParameter(busId, "busId");
            Function2 handler = this.handler;
            String studentId = this.rostering.getStudentId();
            // A null student id becomes an empty string, because the removal handler rejects null
            // arguments.
            handler.invoke(busId, studentId == null ? "" : studentId);
      }
   }

   @Override
   public final Object invoke(Object value) {
      switch(this.kind) {
         case 0:
            this.handleBusId((String)value);
            break;
         default:
            this.handleBusId((String)value);
      }

      return Unit.INSTANCE;
   }
}
