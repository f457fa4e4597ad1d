package app.valsavel.dismissal;

import androidx.lifecycle.ViewModel;

/**
 * View model of the list of students that could not be added to the bus (RetryBinding): both the
 * image and the button go back through its navigator.
 */
public final class ListViewModel extends ViewModel {
    public final Navigator navigator;

    public ListViewModel(Navigator navigator) {
        this.navigator = navigator;
    }

    /** Leaves the error list. */
    public interface Navigator {
        void navigateBack();
    }
}
