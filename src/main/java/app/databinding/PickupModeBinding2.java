/*
 * Abstract binding base holding a pickup mode; the constructor reorders its arguments into
 * component, view and field count for the superclass.
 */
package app.databinding;

import android.view.View;

import com.valsavel.mobileapp.domain.model.PickupMode;

import androidx.databinding.ViewDataBinding;

public abstract class PickupModeBinding2 extends ViewDataBinding {

    public PickupMode pickupMode;

    public PickupModeBinding2( int field, View value, Object value2) {
        super(value2, value, field);
    }
}
