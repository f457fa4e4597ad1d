/*
 * Inflates the queue-response layout, wraps it in ExpandableItemBinding with a MessagesViewModel
 * as its item model, and starts the activity so the bound values are written. It then flips the
 * view model's retry flag and clicks the icon to check that each change reaches the views or the
 * view model.
 */
package app.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.activity.ComponentActivity;

import com.valsavel.mobileapp.R;

import app.messages.MessagesViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The queue-response dialog's binding: today's date as title, the retry flag swaps the list for the error text, the close icon fires the state event. */
@RunWith(RobolectricTestRunner.class)
public class MessagesFromQueueBindingTest {

    @Test
    public void theRetryFlagShowsTheErrorTextInsteadOfTheListAndTheIconClosesTheDialog() {
        ActivityController<ComponentActivity> controller = Robolectric.buildActivity(ComponentActivity.class).create();
        ComponentActivity activity = controller.get();
        View root = LayoutInflater.from(activity).inflate(R.layout.fragment_messages_from_queue_response, null, false);
        activity.setContentView(root);
        ExpandableItemBinding binding = new ExpandableItemBinding(root);
        MessagesViewModel viewModel = new MessagesViewModel();
        binding.mItemModel = viewModel;
        binding.setLifecycleOwner(activity);
        controller.start().resume().visible();

        // The title is compared with whatever dateLiveData holds rather than a fixed string, so
        // the check does not depend on the day the test runs.
        assertEquals(viewModel.dateLiveData.getValue(), binding.title.getText().toString());
        assertEquals(View.VISIBLE, binding.list.getVisibility());
        assertEquals(View.GONE, binding.titleHeader.getVisibility());

        // retry is an observable field rather than LiveData; the rebind it causes runs on the main
        // looper, hence the idle before the visibility checks.
        viewModel.retry.set(true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, binding.list.getVisibility());
        assertEquals(View.VISIBLE, binding.titleHeader.getVisibility());

        binding.icon.performClick();
        assertNotNull(viewModel.state.getValue());
    }
}
