// Stands in for media3's MediaSourceList.ForwardingEventListener (not served): the source list that owns it.
package app.labels;

import app.playback.SourceList;

public final class BaseViewPagerBinding {
    public final SourceList owner;

    public BaseViewPagerBinding(SourceList owner) {
        this.owner = owner;
    }
}
