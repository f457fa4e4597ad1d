// Stand-in for com.daimajia.swipe:library's SwipeLayout (not served): a frame layout that reports its open state; no swipe gestures.
package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SwipeLayout extends FrameLayout {
    public enum Status { Middle, Open, Close }

    private Status status = Status.Close;

    public SwipeLayout(Context context) {
        super(context);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Status getOpenStatus() {
        return status;
    }

    /**
     * Only sets the status; the library's open() also moves the surface view and tells its swipe
     * listeners.
     */
    public void open() {
        status = Status.Open;
    }

    public void close() {
        status = Status.Close;
    }

    public interface SwipeListener { void onStartOpen(SwipeLayout layout); void onOpen(SwipeLayout layout); void onStartClose(SwipeLayout layout); void onClose(SwipeLayout layout); void onUpdate(SwipeLayout layout, int leftOffset, int topOffset); void onHandRelease(SwipeLayout layout, float xvel, float yvel); }

    /**
     * Stores nothing, so no listener is ever called; the library calls its listeners as the layout
     * opens and closes.
     */
    public void addSwipeListener(SwipeListener listener) { }

    public void removeAllSwipeListener() { }

    public void setSwipeEnabled(boolean enabled) { }
}
