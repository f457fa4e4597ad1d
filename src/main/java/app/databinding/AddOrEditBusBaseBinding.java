/*
 * Holds final references to the widgets of a bus add or edit form, which a subclass passes in once
 * through the constructor so screens reach each view without lookups. The superclass is given the
 * root view and eight local observable slots, and the viewModel field stays mutable for callers to
 * assign.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;
import app.login3.StudentStatusViewModel;

import com.valsavel.mobileapp.presentation.widgets.CustomInputView;

public abstract class AddOrEditBusBaseBinding extends ViewDataBinding {
    // The root view under the name the screens read it by
    public final View root;

    /**
     * Each widget argument is stored unchanged in its same-named field; the argument order differs
     * from the field declaration order, so callers must match by parameter position.
     */
    public AddOrEditBusBaseBinding(View view, AppCompatButton backButton, AppCompatButton saveButton, AppCompatButton deleteButton, CustomInputView busNameInput, CustomInputView nameInput, CustomInputView capacityInput, ConstraintLayout daysContainer, ConstraintLayout scheduleContainer, ConstraintLayout notificationContainer, AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView helperText) {
        // No binding component is passed, and 8 is the number of local observable fields the
        // superclass tracks for change callbacks.
        super(null, view, 8);
        this.root = view;
        this.backButton = backButton;
        this.saveButton = saveButton;
        this.deleteButton = deleteButton;
        this.busNameInput = busNameInput;
        this.nameInput = nameInput;
        this.capacityInput = capacityInput;
        this.daysContainer = daysContainer;
        this.scheduleContainer = scheduleContainer;
        this.notificationContainer = notificationContainer;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.helperText = helperText;
    }

    public static final int DEFAULT_VALUE = 0;
    public StudentStatusViewModel viewModel;

    /**
     * Bindings
     */

    public final CustomInputView busNameInput;

    public final CustomInputView capacityInput;

    public final ConstraintLayout daysContainer;

    public final AppCompatButton backButton;

    public final AppCompatButton deleteButton;

    public final CustomInputView nameInput;

    public final AppCompatButton saveButton;

    public final AppCompatTextView helperText;

    public final ConstraintLayout scheduleContainer;

    public final AppCompatTextView subtitleText;

    public final AppCompatTextView titleText;

    public final ConstraintLayout notificationContainer;
}
