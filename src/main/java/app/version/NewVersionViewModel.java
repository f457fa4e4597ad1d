/*
 * Holds two Unit event streams, and each is exposed under a second name that refers to the same
 * object, so posting to resultState reaches observers of resultStateView.
 */
package app.version;

import androidx.lifecycle.ViewModel;

import app.events.UnitEventLiveData;

public final class NewVersionViewModel extends ViewModel {

    public final UnitEventLiveData resultState = new UnitEventLiveData();
    public final UnitEventLiveData resultStateView = this.resultState;

    public final UnitEventLiveData progressState = new UnitEventLiveData();
    public final UnitEventLiveData progressStateView = this.progressState;
}
