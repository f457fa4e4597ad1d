/*
 * Holds the one-shot event streams that drive the validation dialog's screen changes, along with
 * the flow and source those screens share. Each field ending in View is the very same object as
 * its writable partner, so a post on one reaches observers of the other.
 */
package phonevalidation;

import androidx.lifecycle.ViewModel;

import com.valsavel.mobileapp.domain.model.PhoneNumberValidationFlow;

import app.events.EventLiveData;
import app.events.UnitEventLiveData;

public final class PhoneValidationViewModel extends ViewModel {
    public final EventLiveData editProfileNavigation;
    public final EventLiveData editProfileNavigationView;
    public PhoneNumberValidationFlow flow;
    public final UnitEventLiveData homeNavigation;
    public final UnitEventLiveData homeNavigationView;
    public final EventLiveData phoneNumberEntered;
    public final EventLiveData phoneNumberEnteredView;
    public final UnitEventLiveData phoneNumberRequests;
    public final UnitEventLiveData phoneNumberRequestsView;
    /**
     * Defaults to home; the dialog overwrites it with edit_profile or home according to its
     * arguments.
     */
    public String source;

    public PhoneValidationViewModel() {
        this.source = "home";
        this.phoneNumberRequests = new UnitEventLiveData();
        this.phoneNumberRequestsView = this.phoneNumberRequests;
        this.homeNavigation = new UnitEventLiveData();
        this.homeNavigationView = this.homeNavigation;
        this.phoneNumberEntered = new EventLiveData();
        this.phoneNumberEnteredView = this.phoneNumberEntered;
        this.editProfileNavigation = new EventLiveData();
        this.editProfileNavigationView = this.editProfileNavigation;
    }
}
