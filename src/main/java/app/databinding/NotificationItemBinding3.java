/*
 * Binds one notification row: a single pass reads the bound notification's send date, title,
 * content and read flag, and styles the row from the read flag. Dirty bit 0x1 marks a changed
 * notification and 0x2 the first full pass set in the constructor. executeBindings takes and
 * clears both bits under the lock and does all its work only when either is set. No fields are
 * observed, so onFieldChange never dirties the row.
 */
package app.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valsavel.mobileapp.R;
import com.valsavel.mobileapp.domain.model.Notification;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import dates.DateUtils2;

public final class NotificationItemBinding3 extends NotificationItemBinding2  {

    /**
     * Only the separator has no expression; it is found by id into slot 5 and is not passed to the
     * base class.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewSeparator, 5);
    }

    public NotificationItemBinding3(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 6, null, sViewsWithIds));
    }
    private NotificationItemBinding3(View root, Object[] bindings) {
        super(root,
            (AppCompatImageView) bindings[4],
            (AppCompatTextView) bindings[2],
            (AppCompatTextView) bindings[3],
            (AppCompatTextView) bindings[1]
            );
        this.imageView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleText.setTag(null);
        this.messageText.setTag(null);
        this.timeText.setTag(null);
        root.setTag(R.id.dataBinding, this);
            synchronized(this) {
                // Replaces the all-ones field initializer, which ran first, so the first pass runs
                // with bit 0x2, which passes the 0x3 test.
                this.mDirtyFlags = 0x2L;
            }
        requestRebind();
    }

    /**
     * True while any dirty bit is set, including before the first pass has run.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // Snapshot and clear under the lock, so a change made during this pass sets fresh bits and
        // gets another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        java.lang.String notificationSendDate = null;
        java.lang.String notificationTitle = null;
        java.lang.String notificationContent = null;
        int textViewCompatColorResourceIdJavaLangIntegerCastIntNotificationIsRead = 0;
        Notification notification = this.notification;
        int textViewCompatColorResourceIdJavaLangIntegerCastIntViewVisibility = 0;
        java.lang.Boolean notificationIsRead = null;
        int textViewCompatColorResourceIdJavaLangIntegerCastIntTextNotificationContentVisibility = 0;
        int textViewCompatColorResourceIdJavaLangIntegerCastIntViewVisibilityNotification = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null notification leaves all four values null; safeUnbox then gives false, so
                // the row is styled as unread.
                if (notification != null) {
                    // read notification.sendDate
                    notificationSendDate = notification.getSendDate();
                    // read notification.title
                    notificationTitle = notification.getTitle();
                    // read notification.content
                    notificationContent = notification.getContent();
                    // read notification.isRead
                    notificationIsRead = notification.getRead();
                }

                // read safeUnbox(notification.isRead)
                boolean notificationIsReadJavaLangBooleanUnboxY1ViewDataBindingO = ViewDataBinding.safeUnbox(notificationIsRead);
                if((dirtyFlags & 0x3L) != 0) {
                    if(notificationIsReadJavaLangBooleanUnboxY1ViewDataBindingO) {
                            dirtyFlags |= 0x2A8L;
                    }
                    else {
                            dirtyFlags |= 0x154L;
                    }
                }

                    // read safeUnbox(notification.isRead) ? 8 : 0
                    textViewCompatColorResourceIdJavaLangIntegerCastIntViewVisibility = ((notificationIsReadJavaLangBooleanUnboxY1ViewDataBindingO) ? (8) : (0));
                    // read safeUnbox(notification.isRead)
                    textViewCompatColorResourceIdJavaLangIntegerCastIntTextNotificationContentVisibility = ViewDataBinding.getColorFromResource(timeText,(notificationIsReadJavaLangBooleanUnboxY1ViewDataBindingO) ? (R.color.text_notification_content_color) : (R.color.text_blue));
                    // read safeUnbox(notification.isRead)
                    textViewCompatColorResourceIdJavaLangIntegerCastIntNotificationIsRead = ViewDataBinding.getColorFromResource(messageText,(notificationIsReadJavaLangBooleanUnboxY1ViewDataBindingO) ? (R.color.tab_un_select_color) : (R.color.text_blue));
                    // read safeUnbox(notification.isRead)
                    textViewCompatColorResourceIdJavaLangIntegerCastIntViewVisibilityNotification = ViewDataBinding.getColorFromResource(titleText,(notificationIsReadJavaLangBooleanUnboxY1ViewDataBindingO) ? (R.color.text_notification_content_color) : (R.color.text_blue));
        }
        // Applies everything in one block: read rows hide the image with 8 (GONE) and get muted
        // colors, and unread rows show it with 0 (VISIBLE) and get text_blue on all three texts.
        // Example: isRead true gives timeText and titleText text_notification_content_color and
        // messageText tab_un_select_color.
        if ((dirtyFlags & 0x3L) != 0) {

            this.imageView.setVisibility(textViewCompatColorResourceIdJavaLangIntegerCastIntViewVisibility);
            TextViewBindingAdapter.setText(this.titleText, notificationContent);
            this.titleText.setTextColor(textViewCompatColorResourceIdJavaLangIntegerCastIntViewVisibilityNotification);
            this.messageText.setTextColor(textViewCompatColorResourceIdJavaLangIntegerCastIntNotificationIsRead);
            // A null send date skips this step, so messageText keeps whatever text it held before
            // this pass.
            if (notificationSendDate != null) {
                Context context = this.messageText.getContext();
                this.messageText.setText(DateUtils2.formatDate(context, notificationSendDate, ""));
            }
            TextViewBindingAdapter.setText(this.timeText, notificationTitle);
            this.timeText.setTextColor(textViewCompatColorResourceIdJavaLangIntegerCastIntTextNotificationContentVisibility);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this always returns false.
        return false;
    }

    public long mDirtyFlags = 0xffffffffffffffffL;
}
