package app.messages;

import androidx.lifecycle.b1_2;
import androidx.lifecycle.j0_2;

import androidx.databinding.ObservableBoolean;
import dates.DateUtils2;
import app.events.UnitEventLiveData;

import java.util.Date;

/**
 * Dialog state holder. state and error are the same objects as their mutable fields. dateLiveData
 * holds the date formatted at construction.
 */
public final class MessagesViewModel extends b1_2 {

    public final UnitEventLiveData mutableState = new UnitEventLiveData();
    public final UnitEventLiveData state = mutableState;
    public final j0_2 mutableError = new j0_2();
    public final j0_2 error = mutableError;
    public final j0_2 dateLiveData = new j0_2();
    public final ObservableBoolean retry = new ObservableBoolean(false);

    public MessagesViewModel() {
        dateLiveData.j(DateUtils2.format(new Date()));
    }
}
