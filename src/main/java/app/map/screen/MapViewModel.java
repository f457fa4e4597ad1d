package app.map.screen;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.events.EventLiveData;
import app.events.UnitEventLiveData;
import app.ui.widgets.LifecycleWidget;

public final class MapViewModel extends ViewModel
        implements LifecycleWidget {
    public final MutableLiveData events;
    /**
     * Refers to this same instance.
     */
    public final MapViewModel self;
    public final UnitEventLiveData mapRequest;
    public final UnitEventLiveData mapRequestRef;
    public final EventLiveData locationRequest;
    public final EventLiveData locationRequestRef;
    public final MutableLiveData messages;
    public final MutableLiveData messagesRef;

    public MapViewModel() {
        this.events = new MutableLiveData();
        this.self = this;
        // mapRequest and mapRequestRef share one instance, as do the other Ref pairs, so posting
        // through either reaches the same observers.
        UnitEventLiveData unitEventLiveData = new UnitEventLiveData();
        this.mapRequest = unitEventLiveData;
        this.mapRequestRef = unitEventLiveData;
        EventLiveData eventLiveData = new EventLiveData();
        this.locationRequest = eventLiveData;
        this.locationRequestRef = eventLiveData;
        MutableLiveData mutableLiveData = new MutableLiveData();
        this.messages = mutableLiveData;
        this.messagesRef = mutableLiveData;
    }

    /**
     * Clearing the view model fires one last mapRequest event.
     */
    @Override
    public final void onCleared() {
        this.mapRequest.trigger();
    }
}
