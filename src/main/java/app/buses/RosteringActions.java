package app.buses;

import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;

import app.binding.adapters.BindingAdapters;
import app.bus.AddOrEditBusRosteringFragment;
import core.Checks;
import app.functions.BinaryInvocable;
import app.lambda.LambdaBase;
import app.runtime.Unit;

import com.valsavel.mobileapp.domain.model.BusRostering;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.z2_2;

/**
 * Two-argument callback whose action is picked by kind. Kind 0 takes (rostering, busId) and opens
 * the add/edit dialog. Any other kind takes (busId, studentId) and removes that student from the
 * bus. Both return Unit.
 */
public final class RosteringActions extends LambdaBase implements BinaryInvocable {
   public final int kind;
   public final BusRosteringFragment fragment;

   public RosteringActions(BusRosteringFragment fragment, int kind) {
      super(2);
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      switch(this.kind) {
         case 0:
            BusRostering rostering = (BusRostering)first;
            String busId = (String)second;
            Checks.checkNotNullParameter(rostering, "busRostering");
            Checks.checkNotNullParameter(busId, "busId");
            // The dialog is built only when the lookup by this tag returns null. The re-emit below
            // runs in both cases.
            if (this.fragment.i().D("AddOrEditBusRosteringFragment") == null) {
               AddOrEditBusRosteringFragment dialog = new AddOrEditBusRosteringFragment();
               Bundle arguments = new Bundle();
               arguments.putParcelable("busRostering", rostering);
               arguments.putString("busId", busId);
               dialog.S(arguments);
               dialog.Y(this.fragment.i(), "AddOrEditBusRosteringFragment");
            }

            // re-emits the current value so observers refresh the list
            MutableLiveData source = this.fragment.getViewModel().busRosteringsSource;
            source.j(source.d());
            break;
         default:
            // Argument order is the reverse of kind 0: the bus id comes first, the student id
            // second.
            String removedBusId = (String)first;
            String studentId = (String)second;
            Checks.checkNotNullParameter(removedBusId, "busId");
            Checks.checkNotNullParameter(studentId, "studentId");
            int key = BusRosteringFragment.defaultKey;
            BusRosteringViewModel viewModel = this.fragment.getViewModel();
            z2_2.p(BindingAdapters.viewModelScope(viewModel), null, new BusStudentRemover(viewModel, removedBusId, studentId, null), 3);
      }

      return Unit.INSTANCE;
   }
}
