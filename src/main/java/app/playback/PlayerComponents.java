/*
 * An immutable holder that passes a player's media source, track selector and environment binding
 * around as one value; its public final fields are read directly.
 */
package app.playback;

import app.labels.BaseViewPagerBinding;

import mediasource.BaseMediaSource;
import mediasource.SourceCaller;
import mediasource.WrappingMediaSource;

public final class PlayerComponents {

    public final BaseMediaSource mediaSource;

    public final SourceCaller trackSelector;

    public final BaseViewPagerBinding playerEnvironment;

    /**
     * The parameters are the concrete WrappingMediaSource and PlayerSourceCaller, but the fields
     * keep only their base types.
     */
    public PlayerComponents(WrappingMediaSource mediaSourceFactory, PlayerSourceCaller trackSelector, BaseViewPagerBinding playerEnvironment) {
        this.mediaSource = mediaSourceFactory;
        this.trackSelector = trackSelector;
        this.playerEnvironment = playerEnvironment;
    }
}
