package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.valsavel.mobileapp.presentation.widgets.CustomNotificationCountView;

/**
 * Holds the count view and three text views. All four are final, fixed at construction and never
 * reassigned.
 */
public abstract class NotificationCountBinding extends y1.p_2 {

    public final com.valsavel.mobileapp.presentation.widgets.CustomNotificationCountView notificationCountView;
    public final androidx.appcompat.widget.AppCompatTextView primaryText;
    public final androidx.appcompat.widget.AppCompatTextView secondaryText;
    public final androidx.appcompat.widget.AppCompatTextView tertiaryText;

    public NotificationCountBinding(View view, CustomNotificationCountView notificationCountView,
            AppCompatTextView primaryText, AppCompatTextView secondaryText, AppCompatTextView tertiaryText) {
        super(0, view, null);
        this.notificationCountView = notificationCountView;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
    }
}
