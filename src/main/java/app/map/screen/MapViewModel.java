package app.map.screen;

import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.events.EventLiveData;
import app.events.UnitEventLiveData;
import listener.ToolbarListener;

public final class MapViewModel extends ViewModel
        implements ToolbarListener {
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
    // The school shown (the map screen posts it into messages) and the event that carries its
    // location to the directions link, under the names the screen's binding reads.
    public final MutableLiveData school;
    public final EventLiveData schoolLocation;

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
        this.school = mutableLiveData;
        this.schoolLocation = eventLiveData;
    }

    /**
     * Clearing the view model fires one last mapRequest event.
     */
    @Override
    public final void onCleared() {
        this.mapRequest.trigger();
    }

    /**
     * The toolbar's back icon closes the map screen.
     */
    @Override
    public final void onToolbarClicked(int state, View view) {
        this.mapRequest.trigger();
    }
}
