/*
 * RecyclerView holder for a school card whose binding is assigned after construction, so each
 * method throws NullPointerException if called before binding is set. applyIcon and applyTextColor
 * take resource ids and resolve them against the target view's own context. bindSchool builds the
 * card's secondary text and pushes it through the generated binding's dirty-flag and rebind
 * mechanism.
 */
package app.home;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.databinding.SchoolCardBinding;
import app.databinding.CarpoolStudentItemBinding;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.valsavel.mobileapp.domain.model.School;

public final class SchoolViewHolder extends RecyclerView.ViewHolder {
    /**
     * Not set by the constructor; must be assigned before any other method is called.
     */
    public SchoolCardBinding binding;

    public SchoolViewHolder(View view) {
        super(view);
    }

    /**
     * i is a drawable resource id, resolved through AppCompatResources with the image view's
     * context.
     */
    public final void applyIcon(int i) {
        AppCompatImageView logoImage = this.binding.logoImage;
        Context context = logoImage.getContext();
        // Makes sure the compat helper class is initialized
        Object initMarker = ContextCompat.class;
        logoImage.setImageDrawable(AppCompatResources.getDrawable(context, i));
    }

    /**
     * i is a color resource id, resolved to a color value for the text view's context.
     */
    public final void applyTextColor(int i) {
        AppCompatTextView primaryText = this.binding.primaryText;
        Context context = primaryText.getContext();
        // Makes sure the compat helper class is initialized
        Object initMarker = ContextCompat.class;
        primaryText.setTextColor(ContextCompat.getColor(context, i));
    }

    public final void bindSchool(School school) {
        String displayName;
        SchoolCardBinding schoolCardBinding = this.binding;
        // The combined form is used only when both alternate fields are set; for example alternate
        // name "North" and location "Main St" give "North - Main St". If either is missing, the
        // plain name is used, which may be null.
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
        CarpoolStudentItemBinding bindingImpl = (CarpoolStudentItemBinding) schoolCardBinding;
        bindingImpl.mSecondaryText = displayName;
        // The OR on dirtyFlags is not atomic on its own; holding the binding's monitor keeps bits
        // set by other synchronized callers from being lost.
        synchronized (bindingImpl) {
            bindingImpl.dirtyFlags |= 2L;
        }
        bindingImpl.notifyPropertyChanged(19);
        bindingImpl.requestRebind();
    }
}
