/*
 * Binds the remove-schedule layout to a QueueModeViewModel and starts the activity. It then checks
 * three things: one-way binding from isLoadingModes to the container's visibility, two-way binding
 * from the check box into isLoadingStudents, and the event the primary button raises.
 */
package app.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.activity.ComponentActivity;

import com.valsavel.mobileapp.R;

import app.queuemode.QueueModeViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The remove-schedule dialog's binding: the hold box writes back into the view model, the row shows while modes load, cancel closes. */
@RunWith(RobolectricTestRunner.class)
public class RemoveScheduleBindingTest {

    @Test
    public void theHoldBoxWritesBackAndCancelClosesTheDialog() {
        ActivityController<ComponentActivity> controller = Robolectric.buildActivity(ComponentActivity.class).create();
        ComponentActivity activity = controller.get();
        View root = LayoutInflater.from(activity).inflate(R.layout.fragment_remove_schedule_for_today, null, false);
        activity.setContentView(root);
        RemoveScheduleBinding binding = new RemoveScheduleBinding(root);
        // All three constructor arguments are null; the test touches only observable fields and
        // openEvent.
        QueueModeViewModel viewModel = new QueueModeViewModel(null, null, null);
        binding.state = viewModel;
        binding.setLifecycleOwner(activity);
        controller.start().resume().visible();
        assertEquals(View.GONE, binding.container.getVisibility());

        viewModel.isLoadingModes.set(true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, binding.container.getVisibility());

        // No looper idle precedes the assert, so the check box's write-back must reach
        // isLoadingStudents synchronously.
        binding.checkBox.setChecked(true);
        assertTrue(viewModel.isLoadingStudents.get());

        // The click leaves a value in openEvent, the event the dialog closes on.
        binding.primaryButton.performClick();
        assertNotNull(viewModel.openEvent.getValue());
    }
}
