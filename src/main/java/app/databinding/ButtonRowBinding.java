/*
 * Abstract base binding for a row with two buttons, a check box, a container, an icon and a label,
 * passing three observable slots to ViewDataBinding. Each view is stored twice, under a generic
 * name and under its layout-id name, so code using either name reaches the same view object. The
 * QueueModeViewModel is kept in state and exposed through getViewModel and setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.queuemode.QueueModeViewModel;

import androidx.databinding.ViewDataBinding;

public abstract class ButtonRowBinding extends ViewDataBinding {
    public final AppCompatButton primaryButton;
    public final AppCompatButton secondaryButton;
    public final AppCompatCheckBox checkBox;
    public final ConstraintLayout container;
    public final AppCompatImageView iconView;
    public final AppCompatTextView labelView;
    // The remove schedule binding names the views by their layout ids.
    public final AppCompatButton btnWrapperCancelButton;
    public final AppCompatButton btnWrapperMainButton;
    public final AppCompatCheckBox cbWrapperHold;
    public final ConstraintLayout dtnNavigationContainer;
    public final AppCompatImageView ivArrow;
    public final AppCompatTextView tvDate;
    public static final int DEFAULT_INDEX = 0;

    public QueueModeViewModel state;

    /** The view model under the name the remove-for-today screen sets it by. */
    public QueueModeViewModel getViewModel() {
        return state;
    }

    /**
     * Only stores the reference; it marks nothing dirty and requests no rebind.
     */
    public void setViewModel(QueueModeViewModel viewModel) {
        this.state = viewModel;
    }

    /**
     * The views arrive in layout order, and each one is assigned to both of its field names.
     */
    public ButtonRowBinding(View root, AppCompatButton primary, AppCompatButton secondary, AppCompatCheckBox checkBox, ConstraintLayout container, AppCompatImageView icon, AppCompatTextView label) {
        super(null, root, 3);
        this.primaryButton = primary;
        this.btnWrapperCancelButton = primary;
        this.secondaryButton = secondary;
        this.btnWrapperMainButton = secondary;
        this.checkBox = checkBox;
        this.cbWrapperHold = checkBox;
        this.container = container;
        this.dtnNavigationContainer = container;
        this.iconView = icon;
        this.ivArrow = icon;
        this.labelView = label;
        this.tvDate = label;
    }
}
