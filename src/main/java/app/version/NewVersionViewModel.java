package app.version;

import androidx.lifecycle.ViewModel;

import app.events.ActionLiveData;

public final class NewVersionViewModel extends ViewModel {

    /**
     * Each *View field is the same ActionLiveData instance as its partner, not a separate copy.
     */
    public final ActionLiveData resultState = new ActionLiveData();
    public final ActionLiveData resultStateView = this.resultState;

    public final ActionLiveData progressState = new ActionLiveData();
    public final ActionLiveData progressStateView = this.progressState;
}
