/*
 * Callback handed to the info dialog in StudentsFragment.showMessageDialog. Kind 0 sends a
 * student-added broadcast and reloads the profile in the view model scope; any other kind does
 * nothing.
 */
package app.pickup2;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import app.core.ActionEventBroadcaster;
import app.core.ActionEventType;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlin.coroutines.EmptyCoroutineContext;

public final class StudentAddedLambda extends Lambda implements Function0 {
    public final int kind;
    public final StudentsFragment fragment;

    public StudentAddedLambda(int kind, StudentsFragment fragment) {
        super(0);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Any nonzero kind returns Unit at once, so dialogs shown with such a kind close without
        // side effects.
        if (this.kind != 0) {
            return Unit.INSTANCE;
        }
        StudentsFragment studentsFragment = this.fragment;
        // LocalBroadcastManager delivers only to receivers registered in this app process.
        // settingsLazy is resolved here on first use.
        LocalBroadcastManager.getInstance(((ActionEventBroadcaster) studentsFragment.settingsLazy.getValue()).context).sendBroadcast(ActionEventBroadcaster.createEventIntent(ActionEventType.STUDENT_ADDED));
        PickupDaysViewModel viewModel = studentsFragment.getViewModel();
        viewModel.getClass();
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadProfileCoroutine(viewModel, null));
        return Unit.INSTANCE;
    }
}
