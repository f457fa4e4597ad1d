package app.pickup2;

import app.broadcast.AnalyticsTracker;
import app.core.ActionEventBroadcaster;
import app.core.ActionEventType;
import app.functions.NullaryInvocable;
import app.jvm.LambdaBase;
import app.lang.Unit;
import app.scopes.ViewModelScopes;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.z2_2;

/**
 * Callback handed to the info dialog in showMessageDialog. Only kind 0 acts; any other kind
 * returns Unit without side effects.
 */
public final class StudentAddedLambda extends LambdaBase implements NullaryInvocable {
    public final int kind;
    public final StudentsFragment fragment;

    public StudentAddedLambda(int kind, StudentsFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
        super(0);
    }

    @Override
    public final Object invoke() {
        if (this.kind != 0) {
            return Unit.INSTANCE;
        }
        StudentsFragment studentsFragment = this.fragment;
        // Kind 0 sends a STUDENT_ADDED event and then reloads the profile through the view model.
        AnalyticsTracker.getInstance(((ActionEventBroadcaster) studentsFragment.settingsLazy.getValue()).context).send(ActionEventBroadcaster.createEventIntent(ActionEventType.STUDENT_ADDED));
        StudentsViewModel viewModel = studentsFragment.getViewModel();
        viewModel.getClass();
        z2_2.p(ViewModelScopes.getViewModelScope(viewModel), null, new LoadProfileCoroutine(viewModel, null), 3);
        return Unit.INSTANCE;
    }
}
