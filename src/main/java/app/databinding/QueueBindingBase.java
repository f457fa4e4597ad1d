/*
 * Abstract binding base for a queue item that holds an icon view and a label view, each reachable
 * under two field names pointing to the same view. It leaves the enabled, status-text and
 * queue-mode setters to subclasses.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.valsavel.mobileapp.domain.model.QueueModeType;

import androidx.databinding.ViewDataBinding;

public abstract class QueueBindingBase extends ViewDataBinding  {

    public Boolean mEnabled;

    public QueueModeType mQueueMode;

    public String mStatusText;

    public final AppCompatImageView mIconView;

    public final AppCompatTextView mLabelView;
    // The pickup mode binding names the views these ways.
    public final AppCompatImageView iconView;
    public final AppCompatTextView labelView;

    public QueueBindingBase(View _root
        , AppCompatImageView iconView
        , AppCompatTextView labelView) {
        // Passes no binding component and a local field count of zero, so nothing here is
        // observed.
        super(null, _root, 0);
        this.mIconView = iconView;
        this.iconView = iconView;
        this.mLabelView = labelView;
        this.labelView = labelView;
    }

    public abstract void setEnabled(Boolean enabled);

    public abstract void setStatusText(String statusText);

    public abstract void setQueueMode(QueueModeType queueMode);
}
