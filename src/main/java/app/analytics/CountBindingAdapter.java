package app.analytics;

import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Puts an Integer from a binding into a TextView: a count as its number, or a string resource id as
 * its text.
 */
public final class CountBindingAdapter {

    private CountBindingAdapter() {
    }

    public static void setCount(TextView view, Integer count) {
        TextViewBindingAdapter.setText(view, count != null ? count.toString() : null);
    }

    public static void setText(TextView view, Integer resId) {
        if (resId != null) view.setText(resId);
    }
}
