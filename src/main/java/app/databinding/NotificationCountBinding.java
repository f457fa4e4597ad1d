/*
 * Holds a count view and three text views for a concrete binding subclass, with no binding
 * component and zero observed fields passed to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.valsavel.mobileapp.presentation.widgets.CustomNotificationCountView;
import androidx.databinding.ViewDataBinding;

public abstract class NotificationCountBinding extends ViewDataBinding {

    public final com.valsavel.mobileapp.presentation.widgets.CustomNotificationCountView notificationCountView;
    public final androidx.appcompat.widget.AppCompatTextView primaryText;
    public final androidx.appcompat.widget.AppCompatTextView secondaryText;
    public final androidx.appcompat.widget.AppCompatTextView tertiaryText;
    // The home screen reads the count view and the first text under these names.
    public final CustomNotificationCountView infoIndicator;
    public final AppCompatTextView infoText;

    public NotificationCountBinding(View view, CustomNotificationCountView notificationCountView,
            AppCompatTextView primaryText, AppCompatTextView secondaryText, AppCompatTextView tertiaryText) {
        super(null, view, 0);
        this.notificationCountView = notificationCountView;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
        // infoIndicator and infoText are the same objects as notificationCountView and
        // primaryText, so both names reach one view. Because every field is final, the two pairs
        // can never drift apart.
        this.infoIndicator = notificationCountView;
        this.infoText = primaryText;
    }
}
