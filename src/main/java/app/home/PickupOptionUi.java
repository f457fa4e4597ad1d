/*
 * Immutable value for the home screen's pickup options. HomeViewModel.updatePickupState builds it,
 * keeps it in pauseStateLive and compares its flags with the previous value; equals and hashCode
 * cover all four fields.
 */
package app.home;

public final class PickupOptionUi {
    public final int pickupSize;
    public final boolean hasDismissalPause;
    public final boolean hasAlternateDismissal;
    public final boolean alternateDismissalHasMessages;

    public PickupOptionUi(final int pickupSize, final boolean hasDismissalPause, final boolean hasAlternateDismissal, final boolean alternateDismissalHasMessages) {
        this.pickupSize = pickupSize;
        this.hasDismissalPause = hasDismissalPause;
        this.hasAlternateDismissal = hasAlternateDismissal;
        this.alternateDismissalHasMessages = alternateDismissalHasMessages;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PickupOptionUi)) {
            return false;
        }
        final PickupOptionUi pickupOptionUi = (PickupOptionUi)o;
        return this.pickupSize == pickupOptionUi.pickupSize && this.hasDismissalPause == pickupOptionUi.hasDismissalPause && this.hasAlternateDismissal == pickupOptionUi.hasAlternateDismissal && this.alternateDismissalHasMessages == pickupOptionUi.alternateDismissalHasMessages;
    }

    @Override
    public final int hashCode() {
        // Combines the fields in order with factor 31, each boolean counting as 1 or 0. Example:
        // pickupSize 2 with true, false, true gives ((2*31+1)*31+0)*31+1 = 60544.
        return ((this.pickupSize * 31 + (this.hasDismissalPause ? 1 : 0)) * 31 + (this.hasAlternateDismissal ? 1 : 0)) * 31 + (this.alternateDismissalHasMessages ? 1 : 0);
    }

    @Override
    public final String toString() {
        return "PickupOptionUi(pickupSize=" + this.pickupSize + ", hasDismissalPause=" + this.hasDismissalPause + ", hasAlternateDismissal=" + this.hasAlternateDismissal + ", alternateDismissalHasMessages=" + this.alternateDismissalHasMessages + ")";
    }
}
