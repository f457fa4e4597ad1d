package app.email.presentation;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.dao.EventDaoWrapper;
import app.events.UnitEventLiveData;
import app.network.NetworkClient;

import com.valsavel.mobileapp.application.data.networking.responses.ApiOperationResponse;

import listener.ToolbarListener;

/**
 * The password recovery form: one e-mail field whose address gets the recovery e-mail. The
 * backend's answer goes to resultLiveData; the toolbar's back icon to errorLiveData, which closes
 * the screen.
 */
public final class InputViewModel extends ViewModel {
    public final MutableLiveData<String> email;
    public final ObservableBoolean submitButtonEnabled;
    public final MutableLiveData<ApiOperationResponse> emailResult;
    public final MutableLiveData<ApiOperationResponse> resultLiveData;
    public final UnitEventLiveData errorLiveData;
    public final ToolbarListener onVisibilityChange;
    public final EventDaoWrapper repository;
    public final NetworkClient feedback;

    public InputViewModel(EventDaoWrapper repository, NetworkClient feedback) {
        this.repository = repository;
        this.feedback = feedback;
        this.email = new MutableLiveData<>();
        this.submitButtonEnabled = new ObservableBoolean(true);
        MutableLiveData<ApiOperationResponse> result = new MutableLiveData<>();
        this.emailResult = result;
        this.resultLiveData = result;
        UnitEventLiveData close = new UnitEventLiveData();
        this.errorLiveData = close;
        this.onVisibilityChange = (state, view) -> close.trigger();
    }
}
