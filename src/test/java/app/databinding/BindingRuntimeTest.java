/*
 * Checks the binding runtime by inflating real layouts into a ComponentActivity under Robolectric
 * and wrapping each root in a binding class. The first test drives the activity lifecycle by hand.
 * It shows that values set before start stay pending, are written once the owner starts, and that
 * a later change is applied after the main looper idles. The second test shows click listeners
 * wired by the binding calling into the view model's event fields. Each test builds its own
 * activity, so no state carries between them.
 */
package app.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.activity.ComponentActivity;

import com.valsavel.mobileapp.R;

import app.location.LocationRequestViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The data binding stand-in under app bindings: views found by tag, binding held until the owner starts, rebinding on change, clicks. */
@RunWith(RobolectricTestRunner.class)
public class BindingRuntimeTest {

    @Test
    public void aBindingFindsItsViewsAndShowsItsValuesOnceItsOwnerStarts() {
        // Only create() runs here, so the lifecycle sits at CREATED, which is what lets the test
        // see bindings held back before start.
        ActivityController<ComponentActivity> controller = Robolectric.buildActivity(ComponentActivity.class).create();
        ComponentActivity activity = controller.get();
        View root = LayoutInflater.from(activity).inflate(R.layout.view_custom_notification_count, null, false);
        activity.setContentView(root);
        View text = root.findViewWithTag("binding_1");
        View group = root.findViewWithTag("binding_2");
        BellBinding binding = new BellBinding(root);
        assertSame(text, binding.valueText);
        assertSame(group, binding.contentGroup);
        // The binding stores itself on its root under R.id.dataBinding, so code holding only the
        // view can recover the binding.
        assertSame(binding, root.getTag(R.id.dataBinding));

        binding.setLifecycleOwner(activity);
        binding.title = "7";
        binding.setVisible(true);
        // Idling runs any posted rebind, but the owner is only CREATED, so the text stays empty
        // and pending work remains.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(binding.hasPendingBindings());
        assertEquals("", binding.valueText.getText().toString());

        // Reaching STARTED flushes the held values: title "7" lands in valueText and the true flag
        // makes contentGroup VISIBLE.
        controller.start().resume().visible();
        assertEquals("7", binding.valueText.getText().toString());
        assertEquals(View.VISIBLE, binding.contentGroup.getVisibility());

        // After start a change still needs the looper idled before it shows; false maps to GONE,
        // not INVISIBLE.
        binding.setVisible(false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, binding.contentGroup.getVisibility());
    }

    @Test
    public void aClickOnABoundViewReachesTheBindingsHandler() {
        ActivityController<ComponentActivity> controller = Robolectric.buildActivity(ComponentActivity.class).create();
        ComponentActivity activity = controller.get();
        View root = LayoutInflater.from(activity).inflate(R.layout.fragment_location_request, null, false);
        activity.setContentView(root);
        OpenStatusBinding binding = new OpenStatusBinding(root);
        LocationRequestViewModel viewModel = new LocationRequestViewModel();
        binding.viewModel = viewModel;
        binding.setLifecycleOwner(activity);
        controller.start().resume().visible();

        // The null check on the precise event proves the button sets only the coarse one before
        // the image is clicked.
        binding.button.performClick();
        assertNotNull(viewModel.coarsePermissionEvent.getValue());
        assertNull(viewModel.precisePermissionEvent.getValue());
        binding.imageView.performClick();
        assertNotNull(viewModel.precisePermissionEvent.getValue());
    }
}
