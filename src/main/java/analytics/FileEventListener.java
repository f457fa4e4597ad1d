package analytics;

/**
 * Marker type only; FileWriteObserver casts its listener to Holder.
 */
public interface FileEventListener {
    // Listener for monitored file events.
}
