package app.analytics;

import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Puts an Integer from a binding into a TextView: a string resource id as its text.
 */
public final class CountBindingAdapter {

    private CountBindingAdapter() {
    }

    /** The release popup's status and zone texts: a string resource id, or none. */
    public static void setCount(TextView view, Integer count) {
        if (count != null) view.setText(count); else TextViewBindingAdapter.setText(view, null);
    }

    public static void setText(TextView view, Integer resId) {
        if (resId != null) view.setText(resId);
    }
}
