/*
 * Holds a form screen with a blue toolbar, one input and a submit button, plus the InputViewModel
 * a subclass binds into them.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import com.valsavel.mobileapp.presentation.widgets.CustomInputView;
import com.valsavel.mobileapp.presentation.widgets.CustomToolbarBlueView;

import app.email.presentation.InputViewModel;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarInputBinding extends ViewDataBinding {

    public final AppCompatButton submitButton;

    public final CustomInputView inputView;

    public InputViewModel viewModel;

    public final CustomToolbarBlueView toolbar;

    public ToolbarInputBinding(View view, AppCompatButton appCompatButton, CustomInputView customInputView, CustomToolbarBlueView customToolbarBlueView) {
        // No binding component is passed; two local observable slots are reserved for values that
        // a subclass registers.
        super(null, view, 2);
        this.submitButton = appCompatButton;
        this.inputView = customInputView;
        this.toolbar = customToolbarBlueView;
    }
}
