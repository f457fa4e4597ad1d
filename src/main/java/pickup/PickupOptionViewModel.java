package pickup;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.ViewModel;

/**
 * State of the add-alternate-student terms layout that PickupOptionBinding binds: the checkbox's
 * selected flag, the action of the positive button and image, and the action of the negative button.
 */
public class PickupOptionViewModel extends ViewModel {
    public final ObservableBoolean selected = new ObservableBoolean();
    public final Runnable primaryAction;
    public final Runnable secondaryAction;

    public PickupOptionViewModel(Runnable primaryAction, Runnable secondaryAction) {
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
    }
}
