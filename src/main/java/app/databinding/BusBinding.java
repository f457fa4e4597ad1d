/*
 * Binds one Bus to a list row: the name goes to the title, the link to the subtitle, and the
 * selected flag picks the icon drawable. The constructor marks the row dirty and requests a
 * rebind. executeBindings then snapshots and clears the flags under the lock before it touches any
 * view.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import core.Checks;
import com.valsavel.mobileapp.R;
import com.valsavel.mobileapp.domain.model.Bus;
import androidx.appcompat.content.res.AppCompatResources;

public final class BusBinding extends AbstractBusBinding {
    /**
     * Bit 1 is the bus variable and bit 2 is the initial bind, so mask 3 means any input changed.
     * The higher bits only record which branch was taken.
     */
    public long dirtyFlags;

    public BusBinding(View view) {
        // Collects four tagged views into slots 0 to 3: root, icon, title and subtitle.
        this(view, ViewDataBinding.mapBindings(null, view, 4, null, null));
    }

    private BusBinding(View view, Object[] objArr) {
        super(view, (AppCompatImageView) objArr[1], (AppCompatTextView) objArr[2], (AppCompatTextView) objArr[3]);
        this.dirtyFlags = -1L;
        ((ConstraintLayout) objArr[0]).setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.iconView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Only the initial bit is set, but it falls in mask 3, so the first pass applies every
            // view.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        boolean linkMissing;
        String name;
        String link = null;
        boolean hideLink = true;
        int linkVisibility = 0;
        Drawable drawable;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Bus bus = this.bus;
        if ((flags & 3) != 0) {
            Boolean isSelected;
            if (bus != null) {
                link = bus.getLink();
                isSelected = bus.getIsSelected();
                name = bus.getName();
            } else {
                name = null;
                isSelected = null;
            }
            linkMissing = link == null;
            // A null selected flag unboxes to false, which shows the unselected icon.
            boolean selected = ViewDataBinding.safeUnbox(isSelected);
            if ((flags & 3) != 0) {
                if (linkMissing) {
                    flags |= 32;
                } else {
                    flags |= 16;
                }
            }
            if ((flags & 3) != 0) {
                flags = selected ? flags | 8 : flags | 4;
            }
            drawable = AppCompatResources.getDrawable(this.iconView.getContext(),
                    selected ? R.drawable.ic_pickup_mode_selected : R.drawable.ic_pickup_mode_unselected);
        } else {
            name = null;
            drawable = null;
            linkMissing = false;
        }
        // A null link sets bit 32 and leaves linkEmpty false, so hideLink stays true and the
        // visibility is 8 (GONE). An empty link sets bit 16 and linkEmpty true, which is also
        // GONE. A non-empty link makes hideLink false and the visibility 0.
        boolean linkEmpty = (flags & 16) != 0 && link != null ? link.isEmpty() : false;
        long linkFlags = flags & 3;
        if (linkFlags != 0) {
            // Hide the link text when it is null or empty
            if (!linkMissing) {
                hideLink = linkEmpty;
            }
            if (linkFlags != 0) {
                flags = hideLink ? flags | 128 : flags | 64;
            }
            if (hideLink) {
                linkVisibility = 8;
            }
        }
        if ((flags & 3) != 0) {
            AppCompatImageView iconView = this.iconView;
            Checks.checkNotNull(iconView, "appCompatImageView");
            if (drawable != null) {
                iconView.setImageDrawable(drawable);
            }
            TextViewBindingAdapter.setText(this.titleView, name);
            TextViewBindingAdapter.setText(this.subtitleView, link);
            this.subtitleView.setVisibility(linkVisibility);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
