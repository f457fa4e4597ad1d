/*
 * Task that records a network response in a session: if the session has a listener, it sets
 * Holder's success flag from the status code, then stores the value under the key in the session's
 * ResponseStore and removes that key from the session's pending entries.
 */
package analytics;

public final class NetworkResponseTask extends Task {
    public final Session session;
    public final int statusCode;
    public final String key;
    public final String value;

    public NetworkResponseTask(Session session, int statusCode, String key, String value) {
        this.session = session;
        this.statusCode = statusCode;
        this.key = key;
        this.value = value;
    }

    @Override
    public final void execute() {
        Session session = this.session;
        if (session.listener != null) {
            // Only exactly 200 counts as success; 201 or 204 set the flag to false.
            if (statusCode == 200) {
                Holder.setSuccess(true);
            } else {
                Holder.setSuccess(false);
            }
        }
        ResponseStore rs = session.store;
        String key = this.key;
        rs.put(key, value);
        session.pending.remove(key);
    }
}
