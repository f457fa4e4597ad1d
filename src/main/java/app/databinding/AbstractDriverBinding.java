/*
 * Holds the views of a driver row together with the driver and its selected flag. The concrete
 * binding sets the visibility of the action button, the status text and the actions container from
 * these two values.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.valsavel.mobileapp.domain.model.GrantedDriver;

public abstract class AbstractDriverBinding extends ViewDataBinding {
    public final AppCompatButton actionButton;
    public GrantedDriver driver;
    public final View actionsContainer;
    public final AppCompatTextView nameView;
    public Boolean selected;
    public final AppCompatTextView statusView;
    // The driver list adapter reads the button under this name.
    public final AppCompatButton deleteButton;

    public AbstractDriverBinding(View view, AppCompatButton appCompatButton, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, View view2) {
        super(null, view, 0);
        this.actionButton = appCompatButton;
        // actionButton and deleteButton point to one and the same button.
        this.deleteButton = appCompatButton;
        this.nameView = appCompatTextView;
        this.statusView = appCompatTextView2;
        this.actionsContainer = view2;
    }

    /**
     * Implementations store the flag and schedule a rebind, so the actions container follows the
     * selection.
     */
    public abstract void setSelected(Boolean bool);
}
