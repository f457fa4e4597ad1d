/*
 * Receives row actions from the bus rosterings list on behalf of BusRosteringFragment. Kind 0
 * opens the add-or-edit sheet for a rostering and bus id, and any other kind launches the removal
 * of a student from a bus in the view model's scope.
 */
package app.buses;

import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;

import androidx.lifecycle.ViewModelKt;
import app.bus.AddOrEditBusRosteringFragment;
import core.Checks;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import com.valsavel.mobileapp.domain.model.BusRostering;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class RosteringActions extends Lambda implements Function2 {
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
            // The tag lookup stops a second sheet from opening while one is already shown, for
            // example on a double tap; the arguments carry the rostering as a Parcelable and the
            // bus id.
            if (this.fragment.getChildFragmentManager().findFragmentByTag("AddOrEditBusRosteringFragment") == null) {
               AddOrEditBusRosteringFragment dialog = new AddOrEditBusRosteringFragment();
               Bundle arguments = new Bundle();
               arguments.putParcelable("busRostering", rostering);
               arguments.putString("busId", busId);
               dialog.setArguments(arguments);
               dialog.show(this.fragment.getChildFragmentManager(), "AddOrEditBusRosteringFragment");
            }

            // re-emits the current value so observers refresh the list
            MutableLiveData source = this.fragment.getViewModel().busRosteringsSource;
            // This runs whether or not a new sheet was opened.
            source.setValue(source.getValue());
            break;
         default:
            String removedBusId = (String)first;
            String studentId = (String)second;
            Checks.checkNotNullParameter(removedBusId, "busId");
            Checks.checkNotNullParameter(studentId, "studentId");
            int key = BusRosteringFragment.defaultKey;
            BusRosteringViewModel viewModel = this.fragment.getViewModel();
            // BusStudentRemover runs in viewModelScope, so it is cancelled if the view model is
            // cleared, and this call returns before the removal finishes.
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> new BusStudentRemover(viewModel, removedBusId, studentId).run(cont));
      }

      return Unit.INSTANCE;
   }
}
