package app.home;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.databinding.SchoolCardBinding;
import app.databinding.SchoolCardBindingImpl;

import c5.b1_2;

import com.valsavel.mobileapp.domain.model.School;

/**
 * The binding field is not set in the constructor, so it must be assigned before any apply or bind
 * method runs.
 */
public final class SchoolViewHolder extends b1_2 {
    public SchoolCardBinding binding;

    public SchoolViewHolder(View view) {
        super(view);
    }

    public final void applyIcon(int i) {
        AppCompatImageView logoImage = this.binding.logoImage;
        Context context = logoImage.getContext();
        // Makes sure the compat helper class is initialized
        Object initMarker = d1.i_2.a;
        logoImage.setImageDrawable(d1.c_2.b(context, i));
    }

    public final void applyTextColor(int i) {
        AppCompatTextView primaryText = this.binding.primaryText;
        Context context = primaryText.getContext();
        // Makes sure the compat helper class is initialized
        Object initMarker = d1.i_2.a;
        primaryText.setTextColor(d1.d_2.a(context, i));
    }

    public final void bindSchool(School school) {
        String displayName;
        SchoolCardBinding schoolCardBinding = this.binding;
        // The combined name is used only when both alternate fields are non-null, for example
        // "North" and "Campus B" give "North - Campus B". Otherwise the plain name is shown.
        if (school.getAlternateName() == null || school.getAlternateLocationName() == null) {
            displayName = school.getName();
        } else {
            String alternateName = school.getAlternateName();
            if (alternateName == null) {
                alternateName = "";
            }
            String alternateLocationName = school.getAlternateLocationName();
            displayName = alternateName + " - " + (alternateLocationName != null ? alternateLocationName : "");
        }
        // Stores the name, marks it dirty and asks the binding to rebind
        SchoolCardBindingImpl bindingImpl = (SchoolCardBindingImpl) schoolCardBinding;
        bindingImpl.schoolName = displayName;
        // The dirty flag is set under the binding's own lock.
        synchronized (bindingImpl) {
            bindingImpl.dirtyFlags |= 2L;
        }
        bindingImpl.b(19);
        bindingImpl.n();
    }
}
