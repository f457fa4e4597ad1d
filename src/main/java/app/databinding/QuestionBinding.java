/*
 * Binds the delete-account question dialog: three click listeners are created with this class as
 * their handler and attached to the two buttons and the icon on the first bind pass. onClick
 * switches on the listener number; two numbers trigger the view model's dismiss event, and the
 * third launches the deletion coroutine in the view model's scope. Both paths need viewModel set
 * beforehand, or the click is ignored.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valsavel.mobileapp.R;

import androidx.lifecycle.ViewModelKt;
import app.binding.listener.ClickHandler;
import app.binding.listener.DateNavigationClickListener;
import androidx.databinding.ViewDataBinding;
import deleteaccount.DeleteAccountCoroutine;
import deleteaccount.DialogViewModel;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class QuestionBinding extends DialogBindingBase implements ClickHandler {

    /**
     * Gives mapBindings slots 4 and 5 for the image and question text, found by id; slots 1 to 3
     * hold the tagged icon and buttons.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long dirtyFlags = -1L;
    public final DateNavigationClickListener firstClickListener;
    public final DateNavigationClickListener secondClickListener;
    public final DateNavigationClickListener thirdClickListener;


    static {
        sViewsWithIds.put(R.id.ivImage, 4);
        sViewsWithIds.put(R.id.tvQuestion, 5);
    }


    public QuestionBinding(View rootView) {
        // maps the layout's views once and hands them to the constructor below
        this(rootView, ViewDataBinding.mapBindings(null, rootView, 6, null, sViewsWithIds));
    }

    private QuestionBinding(View rootView, Object[] bindings) {
        super(rootView, (AppCompatButton) bindings[2],
                (AppCompatButton) bindings[3], (AppCompatImageView) bindings[1]);

        this.positiveButton.setTag(null);
        this.negativeButton.setTag(null);
        this.iconImage.setTag(null);
        // on below use first ( ( View ) bindings[0] ) object
        // is ROOT View
        ((ConstraintLayout) bindings[0]).setTag(null);
        rootView.setTag(R.id.dataBinding, this);
        // The leading numbers 2, 3 and 1 are the same values onClick switches on, so changing one
        // means changing its case too.
        firstClickListener = new DateNavigationClickListener(2, 0, this);
        secondClickListener = new DateNavigationClickListener(3, 0, this);
        thirdClickListener = new DateNavigationClickListener(1, 0, this);

        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }


    @Override
    public final void onClick(int clickHandlerId) {

        DialogViewModel vm;
        DialogViewModel deleteModel;

        // By attachment, the positive button sends 2 and the icon sends 1, and both dismiss; the
        // view held as negativeButton sends 3, which starts the deletion. Any other number does
        // nothing.
        switch (clickHandlerId) {
            case 1:
                vm = this.viewModel;
                if (vm != null) {
                    vm.dismissEvent.trigger();
                }
                break;
            case 2:
                vm = this.viewModel;
                if (vm != null) {
                    vm.dismissEvent.trigger();
                }
                break;
            case 3:
                deleteModel = this.viewModel;
                if (deleteModel != null) {
                    // Runs in viewModelScope, so the coroutine is cancelled when the view model is
                    // cleared.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(deleteModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DeleteAccountCoroutine(deleteModel, null));
                }
        }


    }

    @Override
    public final void executeBindings() {
        long flag = 0L;
        synchronized (this) {
            flag = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Only the rebind-all bit (2), set in the constructor, is checked, so the listeners are
        // attached on the first pass; they are final, so there is nothing to reattach later.
        if ((flag & 2L) != 0L) {

            this.positiveButton.setOnClickListener(firstClickListener);
            this.negativeButton.setOnClickListener(secondClickListener);
            this.iconImage.setOnClickListener(thirdClickListener);
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int index, Object data, int fieldId) {
        return false;
    }
}
