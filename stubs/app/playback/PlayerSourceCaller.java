// Stands in for the MediaSourceCaller media3's MediaSourceList registers for each playlist item (not served).
package app.playback;

import mediasource.SourceCaller;

public final class PlayerSourceCaller implements SourceCaller {
}
