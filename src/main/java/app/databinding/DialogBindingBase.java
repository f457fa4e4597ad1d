/*
 * Holds the two buttons, the icon and the view model for the dialog layout it inflates; the
 * subclass reads viewModel when a click arrives.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;

import deleteaccount.DialogViewModel;

import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.valsavel.mobileapp.R;

public abstract class DialogBindingBase extends ViewDataBinding {
    /**
     * A plain field with no setter here; while it is null, clicks handled by QuestionBinding do
     * nothing.
     */
    public DialogViewModel viewModel;
    public final AppCompatButton positiveButton;
    public final AppCompatButton negativeButton;
    public final AppCompatImageView iconImage;

    public DialogBindingBase(View view, AppCompatButton positiveButton, AppCompatButton negativeButton, AppCompatImageView iconImage) {
        super(null, view, 0);
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.iconImage = iconImage;
    }

    public static final int DEFAULT_FLAG = 0;

    /**
     * inflateInternal inflates fragment_question_delete_account with no binding component and
     * returns the binding that layout produces, typed here as this base class.
     */
    public static DialogBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_question_delete_account, root, attachToRoot, null);
    }
}
