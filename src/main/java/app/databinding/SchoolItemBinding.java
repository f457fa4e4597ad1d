/*
 * Abstract base binding for a school row holding an image, a nested recycler and a label, with no
 * observable slots. school and visibleFlag hold the bound values; only visibleFlag has a setter
 * declared here, so school is assigned directly.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.valsavel.mobileapp.domain.model.School;

import androidx.databinding.ViewDataBinding;

public abstract class SchoolItemBinding extends ViewDataBinding {
    public final AppCompatImageView imageView;
    public final RecyclerView recyclerView;
    public final AppCompatTextView labelView;

    public School school;
    public Boolean visibleFlag;

    public abstract void setVisibleFlag(Boolean visible);

    public SchoolItemBinding(View root, AppCompatImageView image, RecyclerView recycler, AppCompatTextView label) {
        super(null, root, 0);
        this.imageView = image;
        this.recyclerView = recycler;
        this.labelView = label;
    }
}
