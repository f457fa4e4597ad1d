/*
 * Declares the base binding for a school card layout with a root, a content area, an icon, a list
 * and two text lines, and leaves its setter to the subclass. Every view except contentLayout is
 * stored under two names, so code using either name reaches the same view objects.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.valsavel.mobileapp.domain.model.School;
import androidx.databinding.ViewDataBinding;

public abstract class SchoolCardBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;

    public final ConstraintLayout contentLayout;

    public final AppCompatImageView iconImage;

    public final RecyclerView itemsList;

    public final AppCompatTextView titleText;

    public final AppCompatTextView subtitleText;
    // The carpool student binding names the views these ways.
    public final ConstraintLayout headerLayout;
    public final AppCompatImageView logoImage;
    public final AppCompatTextView primaryText;
    public final AppCompatTextView secondaryText;
    // The school list adapter reads the items list under this name.
    public final RecyclerView itemList;
    // The adapters read the root view under this name.
    public final View root;

    /**
     * Data fields for the subclass's bindings; only mPrimaryFlag has a setter declared here.
     */
    public School mSchool;

    public Boolean mPrimaryFlag;

    public String mSecondaryText;

    public SchoolCardBinding(View view, ConstraintLayout rootLayout, ConstraintLayout contentLayout,
            AppCompatImageView iconImage, RecyclerView itemsList, AppCompatTextView titleText,
            AppCompatTextView subtitleText) {
        // Passes no binding component and registers no observable field slots.
        super(null, view, 0);
        // root is the view passed in, the same one the base binding holds as its root.
        this.root = view;
        this.rootLayout = rootLayout;
        // Each alias is assigned from the same parameter as its twin, so changing one assignment
        // means changing the other to match.
        this.headerLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.iconImage = iconImage;
        this.logoImage = iconImage;
        this.itemsList = itemsList;
        this.itemList = itemsList;
        this.titleText = titleText;
        this.primaryText = titleText;
        this.subtitleText = subtitleText;
        this.secondaryText = subtitleText;
    }

    public abstract void setPrimaryFlag(Boolean bool);
}
