/*
 * Keeps a row's pinned state in step with its SwipeLayout. Starting to open or fully opening marks
 * the ToggleViewHolder checked, and fully closing clears it. Start-close, update and hand-release
 * do nothing.
 */
package app.queuemode;

public final class ToggleListener implements com.daimajia.swipe.SwipeLayout.SwipeListener {
    public final ToggleViewHolder owner;

    public ToggleListener(ToggleViewHolder vh) {
        this.owner = vh;
    }

    @Override
    public final void onStartOpen(com.daimajia.swipe.SwipeLayout layout) {
        owner.setChecked(true);
    }

    /**
     * The row stays checked while it closes, until onClose fires, so a swipe that springs back
     * open never clears it.
     */
    @Override
    public final void onStartClose(com.daimajia.swipe.SwipeLayout layout) {
    }

    @Override
    public final void onUpdate(com.daimajia.swipe.SwipeLayout layout, int leftOffset, int topOffset) {
    }

    @Override
    public final void onOpen(com.daimajia.swipe.SwipeLayout layout) {
        owner.setChecked(true);
    }

    @Override
    public final void onClose(com.daimajia.swipe.SwipeLayout layout) {
        owner.setChecked(false);
    }

    @Override
    public final void onHandRelease(com.daimajia.swipe.SwipeLayout layout, float xvel, float yvel) {
    }
}
