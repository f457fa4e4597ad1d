package app.binding.listener;

/**
 * Implemented by the data bindings whose layouts route view clicks through
 * DateNavigationClickListener kind 0; sourceId is the number the binding gave the listener.
 */
public interface ClickHandler {
    void onClick(int sourceId);

    // The same click under the name the listener calls.
    default void onItemClick(int sourceId) {
        onClick(sourceId);
    }
}
