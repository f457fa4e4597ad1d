/*
 * Holds the messages screen's LiveData and observable flags, and sets dateLiveData to the
 * formatted current date at construction. Several public fields are aliases of one object: state
 * and toggleExpandEvent are mutableState, error is mutableError, and expanded is retry, so setting
 * retry also changes expanded.
 */
package app.messages;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import androidx.databinding.ObservableBoolean;
import dates.DateUtils2;
import app.events.UnitEventLiveData;

import java.util.Date;

public final class MessagesViewModel extends ViewModel {

    public final UnitEventLiveData mutableState = new UnitEventLiveData();
    public final UnitEventLiveData state = mutableState;
    public final UnitEventLiveData toggleExpandEvent = mutableState;
    public final MutableLiveData mutableError = new MutableLiveData();
    public final MutableLiveData error = mutableError;
    public final MutableLiveData dateLiveData = new MutableLiveData();
    public final ObservableBoolean retry = new ObservableBoolean(false);
    public final ObservableBoolean expanded = retry;

    public MessagesViewModel() {
        dateLiveData.setValue(DateUtils2.format(new Date()));
    }
}
