package app.queuemode;

/**
 * Only end states change the pin. Opened and locked pin the row, closed unpins it, and slide
 * events are ignored.
 */
public final class ToggleListener implements swipe.SwipeListener {
    public final ToggleViewHolder owner;

    public ToggleListener(ToggleViewHolder vh) {
        this.owner = vh;
    }

    @Override
    public final void onOpened() {
        owner.setChecked(true);
    }

    @Override
    public final void onSlideStarted() {
    }

    @Override
    public final void onSlide() {
    }

    @Override
    public final void onLocked() {
        owner.setChecked(true);
    }

    @Override
    public final void onClosed() {
        owner.setChecked(false);
    }

    @Override
    public final void onSlideEnded() {
    }
}
