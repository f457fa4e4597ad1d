/*
 * Abstract binding base for a swipeable row. It holds the checked, enabled, label and visible
 * inputs that DayRowBinding reads in executeBindings. Three image views also appear under a second
 * name, and the root view appears under root.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;

import com.daimajia.swipe.SwipeLayout;

public abstract class SwipeItemBinding extends ViewDataBinding {
    public final AppCompatImageView checkedPanel;
    public Boolean checked;
    public final AppCompatImageView deleteIcon;
    public final AppCompatImageView editIcon;
    public Boolean enabled;
    public String label;
    public final AppCompatTextView labelText;
    public final View badgeView;
    public final RecyclerView daysList;
    public final SwipeLayout swipeLayout;
    // The rostering adapter reads the row buttons under these names.
    public final AppCompatImageView removeButton;
    public final AppCompatImageView editButton;
    public final AppCompatImageView expandButton;
    // The adapters read the root view under this name.
    public final View root;
    public Boolean visible;

    /**
     * DayRowBinding implements these to store the value, mark its dirty bit and request a rebind.
     */
    public abstract void setChecked(Boolean checked);

    public abstract void setEnabled(Boolean enabled);

    public SwipeItemBinding(View rootView, AppCompatImageView checkedPanel, AppCompatImageView deleteIcon, AppCompatImageView editIcon, RecyclerView daysList, View badgeView, SwipeLayout swipeLayout, AppCompatTextView labelText) {
        super(null, rootView, 0);
        this.root = rootView;
        // Alias pairs share one object: expandButton is checkedPanel, removeButton is deleteIcon
        // and editButton is editIcon, so a change through either name reaches the same view.
        this.checkedPanel = checkedPanel;
        this.expandButton = checkedPanel;
        this.deleteIcon = deleteIcon;
        this.removeButton = deleteIcon;
        this.editIcon = editIcon;
        this.editButton = editIcon;
        this.daysList = daysList;
        this.badgeView = badgeView;
        this.swipeLayout = swipeLayout;
        this.labelText = labelText;
    }
}
