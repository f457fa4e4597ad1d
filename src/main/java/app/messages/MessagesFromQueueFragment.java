/*
 * Shows the geofence enter-or-exit student responses passed in its arguments as a dialog. onCreate
 * subscribes to the view model's state and error LiveData, and onCreateView inflates and stores
 * the binding. onViewCreated binds the view model, filters the argument list, pushes it into the
 * error LiveData and attaches a new adapter. The error observer fills that adapter with the list
 * and a state event dismisses the dialog, so these lifecycle steps depend on running in order.
 */
package app.messages;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import org.koin.androidx.viewmodel.ext.android.ViewModelLazyKt;
import kotlin.jvm.internal.Reflection;
import core.Checks;
import kotlin.collections.EmptyList;
import kotlin.Lazy;
import app.valsavel.dismissal.DismissalListAdapter;
import app.databinding.ExpandableItemBinding;
import app.databinding.ListHeaderBinding;
import app.events.CallbackObserver;
import app.fragment.BaseDialogFragment;
import app.map.screen.BundleExtras;

import com.valsavel.mobileapp.R;
import com.valsavel.mobileapp.application.data.networking.responses.StudentResponseEnterOrExitGeoFence;

import java.util.ArrayList;

public final class MessagesFromQueueFragment extends BaseDialogFragment {

    public static final int INITIAL_INDEX = 0;


    public ListHeaderBinding binding;
    public DismissalListAdapter adapter;

    /**
     * The owner lambda returns this fragment, so the view model is tied to it; it is resolved on
     * the first getValue.
     */
    public final Lazy viewModelLazy = ViewModelLazyKt.viewModelForClass(this, Reflection.getOrCreateKotlinClass(MessagesViewModel.class), null, () -> this, null, null, null);




    @Override
    public final void onViewCreated(View view) {
        Checks.checkNotNullParameter(view, "view");
        ListHeaderBinding binding = this.binding;
        // binding is assigned in onCreateView, which the fragment lifecycle runs earlier; if it is
        // still null, the missing binding is reported and the method stops.
        if (binding == null) {
            Checks.throwUninitialized("binding");
            throw null;
        }

        MessagesViewModel mViewModel = (MessagesViewModel) this.viewModelLazy.getValue();


        // The inflated binding is used as an ExpandableItemBinding to hold the model; its dirty
        // flag is raised under the binding's own lock before the notification and rebind request,
        // so the next rebind sees the new model.
        ExpandableItemBinding bindingImpl = (ExpandableItemBinding) binding;
        bindingImpl.mItemModel = mViewModel;
        synchronized (bindingImpl) {
            bindingImpl.mDirtyFlags |= 4L;
        }
        bindingImpl.notifyPropertyChanged(54);
        bindingImpl.requestRebind();

        binding.setLifecycleOwner(this);



        Bundle bundle = getArguments();
        Object parcelable = null;
        // From API 33 the list is read through BundleExtras and on earlier versions through
        // getParcelableArrayList; missing arguments or a missing list give an empty list.
        if (bundle != null) {
            if (Build.VERSION.SDK_INT >= 33) {
                parcelable = BundleExtras.getStudentResponseEnterOrExitGeoFenceList(bundle);
            } else {
                parcelable = bundle.getParcelableArrayList("studentResponseEnterOrExitGeoFenceList");
            }
        }
        Object arrayList = parcelable == null ? EmptyList.INSTANCE : parcelable;


        Bundle bundle2 = getArguments();
        // Missing arguments leave retry false, and a bundle without the flag also yields false
        // from getBoolean.
        Boolean valueOf = bundle2 != null ? Boolean.valueOf(bundle2.getBoolean("haveErrorRetry")) : null;

        MessagesViewModel mViewModel2 = (MessagesViewModel) this.viewModelLazy.getValue();
        if (valueOf != null) {
            mViewModel2.getClass();

        }
        mViewModel2.retry.set(valueOf != null ? valueOf.booleanValue() : false);

        // Only the entries flagged to be shown are listed
        Iterable iterable = (Iterable) arrayList;
        ArrayList arrayList2 = new ArrayList();
        for (Object obj : iterable) {
            // Because show is compared to Boolean.TRUE, null counts as not shown: entries with
            // true, null and false yield a one-item list.
            if (Checks.areEqual(((StudentResponseEnterOrExitGeoFence) obj).getShow(), Boolean.TRUE)) {
                arrayList2.add(obj);
            }
        }
        MutableLiveData errorLiveData = mViewModel2.mutableError;

        // error is the same object as mutableError, so the observer registered in onCreate
        // receives this list; LiveData delivers it only once the fragment is started, after the
        // adapter below exists, and the observer skips a null adapter anyway.
        errorLiveData.setValue(arrayList2);


        DismissalListAdapter dismissalListAdapter = new DismissalListAdapter(4);
        this.adapter = dismissalListAdapter;

        binding.listView.setAdapter(dismissalListAdapter);

    }


    @Override
    public final void onCreate(Bundle bundle) {

        super.onCreate(bundle);
        setStyle(R.style.AppTheme_Dialog_Custom);


        Lazy viewModelLazy = this.viewModelLazy;
        LiveData stateLiveData = ((MessagesViewModel) viewModelLazy.getValue()).state;
        MessagesObserver messagesObserver = new MessagesObserver(this, 1);

        // Both observers use this fragment as their lifecycle owner; kind 1 dismisses on state
        // events and kind 0 loads lists from the error LiveData.
        stateLiveData.observe(this, new CallbackObserver(0, messagesObserver));

        LiveData errorLiveData = ((MessagesViewModel) viewModelLazy.getValue()).error;

        MessagesObserver messagesObserver2 = new MessagesObserver(this, 0);

        errorLiveData.observe(this, new CallbackObserver(9, messagesObserver2));
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {

        Checks.checkNotNullParameter(layoutInflater, "inflater");

        int defaultFlags = ListHeaderBinding.DEFAULT_FLAGS;
        // attachToRoot is false because the fragment framework attaches the returned root view
        // itself.
        ListHeaderBinding listHeaderBinding = (ListHeaderBinding) DataBindingUtil.inflate(layoutInflater, R.layout.fragment_messages_from_queue_response, viewGroup, false);
        Checks.checkNotNullValue(listHeaderBinding, "inflate(...)");
        this.binding = listHeaderBinding;
        View view = listHeaderBinding.root;
        Checks.checkNotNullValue(view, "getRoot(...)");
        return view;
    }
}
