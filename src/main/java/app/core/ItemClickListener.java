package app.core;

import android.view.View;

/**
 * A tap reports the view and its adapter position. A long press reports only the view.
 */
public interface ItemClickListener {
    void onItemClick(View view, int position);

    void onItemLongPress(View view);

    // The bottom sheet's callbacks: a slide is reported as a long press, a state change as a tap
    // with the state as position.
    default void onSlide(View view) {
        onItemLongPress(view);
    }

    default void onStateChanged(View view, int newState) {
        onItemClick(view, newState);
    }
}
