package app.core;

import android.view.View;

/**
 * A tap reports the view and its adapter position. A long press reports only the view.
 */
public interface ItemClickListener {
    void onItemClick(View view, int position);

    void onItemLongPress(View view);
}
