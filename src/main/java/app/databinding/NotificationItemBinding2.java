/*
 * Holds the image and three text views of a notification row, together with the Notification value
 * a subclass binds into them. No observable slots are reserved.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.valsavel.mobileapp.domain.model.Notification;
import androidx.databinding.ViewDataBinding;

public abstract class NotificationItemBinding2 extends ViewDataBinding {

    public final AppCompatImageView imageView;

    public final AppCompatTextView messageText;

    public Notification notification;

    public final AppCompatTextView titleText;

    public final AppCompatTextView timeText;

    /**
     * The text views arrive in the order title, message, time. All three share one type, so a
     * misordered call still compiles.
     */
    public NotificationItemBinding2(View view, AppCompatImageView appCompatImageView, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3) {
        super(null, view, 0);
        this.imageView = appCompatImageView;
        this.titleText = appCompatTextView;
        this.messageText = appCompatTextView2;
        this.timeText = appCompatTextView3;
    }
}
