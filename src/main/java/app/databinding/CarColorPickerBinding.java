/*
 * Binds a colour picker layout of nine swatches and a title by handing the layout's views to its
 * base binding and, when its inputs change, pushing the listener and the colour choices onto every
 * swatch. The constructor and the setters record changes as bits in mDirtyFlags under the instance
 * lock and then call requestRebind. executeBindings later takes and clears those bits and updates
 * only the groups of views that the set bits cover. Mask 6 (bits 2 and 4) gates the listeners and
 * mask 5 (bits 1 and 4) gates the colours, so bit 4, which the constructor sets, forces both
 * groups on the first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.popup.CarColorPopupListener;
import app.ui.widgets.CarColorSelectionListener;

import com.valsavel.mobileapp.R;
import com.valsavel.mobileapp.domain.model.CarColorType;
import com.valsavel.mobileapp.presentation.widgets.CustomCarColorView;
import androidx.databinding.ViewDataBinding;

public final class CarColorPickerBinding extends CarColorBinding2 {

    /**
     * Maps view ids that have no binding expression to their slot in the array that mapBindings
     * fills. Only the title is listed, at slot 10, after the root at slot 0 and the swatches at
     * slots 1 to 9.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Starts with every bit set, and the constructor replaces it with 4 before the first rebind.
     * In this class it is read and written only inside synchronized (this).
     */
    public long mDirtyFlags = -1L;

    // The swatches under their colour names, as the layout's ids give them (the base numbers them
    // in the same alphabetical order).
    private final CustomCarColorView blackColorView = colorView1;
    private final CustomCarColorView blueColorView = colorView2;
    private final CustomCarColorView brownColorView = colorView3;
    private final CustomCarColorView greenColorView = colorView4;
    private final CustomCarColorView orangeColorView = colorView5;
    private final CustomCarColorView redColorView = colorView6;
    private final CustomCarColorView silverColorView = colorView7;
    private final CustomCarColorView whiteColorView = colorView8;
    private final CustomCarColorView yellowColorView = colorView9;

    static {
        // The title's slot lies past the tagged views, so mapBindings locates it by its id rather
        // than by a binding tag.
        sViewsWithIds.put(R.id.tvTitle, 10);
    }

    public CarColorPickerBinding(View view) {
        // 11 is the slot count: the root, nine swatches and the title.
        this(view, ViewDataBinding.mapBindings(null, view, 11, null, sViewsWithIds));
    }

    // Receives the views resolved from the layout so they can be passed on to the base binding.
    private CarColorPickerBinding(View view, Object[] bindings) {
        // The argument order decides which layout slot each base swatch parameter receives. The
        // field initialisers above run as soon as this super(...) call returns, so blackColorView
        // and the rest already hold the base's swatches when the setTag calls below use them.
        super(view,
                (CustomCarColorView) bindings[1],
                (CustomCarColorView) bindings[5],
                (CustomCarColorView) bindings[8],
                (CustomCarColorView) bindings[7],
                (CustomCarColorView) bindings[4],
                (CustomCarColorView) bindings[6],
                (CustomCarColorView) bindings[3],
                (CustomCarColorView) bindings[2],
                (CustomCarColorView) bindings[9]);
        AppCompatTextView textView = (AppCompatTextView) bindings[10];
        // mapBindings found these views through their binding tags, and once the views are held
        // the tags are cleared.
        this.blackColorView.setTag(null);
        this.blueColorView.setTag(null);
        this.brownColorView.setTag(null);
        this.greenColorView.setTag(null);
        this.orangeColorView.setTag(null);
        this.redColorView.setTag(null);
        this.silverColorView.setTag(null);
        this.whiteColorView.setTag(null);
        this.yellowColorView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores the binding on the root under R.id.dataBinding, where the data binding library
        // looks it up for an existing view.
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 4 is in both masks that executeBindings tests (6 and 5), so the first pass binds
            // listeners and colours even if no setter has run.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    /**
     * Reports pending work while any dirty bit remains. executeBindings clears all bits at once,
     * so this turns false after a pass and stays false until the next setter runs.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    /**
     * No observable fields are tracked, so a change inside a bound object never marks this binding
     * dirty; only the constructor and setters do.
     */
    @Override
    public final boolean onFieldChange(int variableId, Object object, int fieldIndex) {
        return false;
    }

    /**
     * Stores the listener in the base's colorListener and marks bit 2, so the next pass re-sets
     * the listener on all nine swatches without rebinding colours. It then notifies property id 12
     * and schedules the pass.
     */
    @Override
    public final void setColorOptions(CarColorPopupListener carColorPopupListener) {
        this.colorListener = carColorPopupListener;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(12);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;

        synchronized (this) {
            // Taking and clearing the bits in one locked step means a setter that runs during this
            // pass marks fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        // Both inputs are read once into locals, so all nine swatches get the same values even if
        // the fields change mid-pass.
        CarColorType carColorType = carColor;
        CarColorSelectionListener colorOptions = colorListener;

        long dirty_flag_carColor = (dirtyFlags & 5L);

        // Example: setColorOptions alone leaves the flags at 2, so 2 & 6 = 2 runs this block while
        // 2 & 5 = 0 skips the colours.
        if ((dirtyFlags & 6L) != 0) {

            blackColorView.setCustomCarColorViewListener(colorOptions);
            blueColorView.setCustomCarColorViewListener(colorOptions);
            brownColorView.setCustomCarColorViewListener(colorOptions);
            greenColorView.setCustomCarColorViewListener(colorOptions);
            orangeColorView.setCustomCarColorViewListener(colorOptions);
            redColorView.setCustomCarColorViewListener(colorOptions);
            silverColorView.setCustomCarColorViewListener(colorOptions);
            whiteColorView.setCustomCarColorViewListener(colorOptions);
            yellowColorView.setCustomCarColorViewListener(colorOptions);
        }

        // Each swatch is given its own colour types plus the current selection. Black, silver and
        // white pass null as the second type, and the other six pass a light and a dark variant.
        if (dirty_flag_carColor != 0) {
            CustomCarColorView.bindColors(
                    blackColorView,
                    CarColorType.BLACK, null, carColorType
            );
            CustomCarColorView.bindColors(
                    blueColorView,
                    CarColorType.LIGHT_BLUE,
                    CarColorType.DARK_BLUE,
                    carColorType
            );
            CustomCarColorView.bindColors(
                    brownColorView,
                    CarColorType.LIGHT_BROWN,
                    CarColorType.DARK_BROWN,
                    carColorType
            );
            CustomCarColorView.bindColors(
                    greenColorView,
                    CarColorType.LIGHT_GREEN,
                    CarColorType.DARK_GREEN,
                    carColorType
            );
            CustomCarColorView.bindColors(
                    orangeColorView,
                    CarColorType.LIGHT_ORANGE,
                    CarColorType.DARK_ORANGE,
                    carColorType
            );
            CustomCarColorView.bindColors(
                    redColorView,
                    CarColorType.LIGHT_RED,
                    CarColorType.DARK_RED,
                    carColorType
            );
            CustomCarColorView.bindColors(
                    silverColorView,
                    CarColorType.SILVER,
                    null,
                    carColorType
            );
            CustomCarColorView.bindColors(
                    whiteColorView,
                    CarColorType.WHITE,
                    null,
                    carColorType
            );
            CustomCarColorView.bindColors(
                    yellowColorView,
                    CarColorType.LIGHT_YELLOW,
                    CarColorType.DARK_YELLOW,
                    carColorType
            );
        }
    }
}
