package session;

/**
 * The signed-in account for the running process; logout empties it and sets signedOut.
 */
public final class SessionData {
    public static String accountId = "";
    public static String accountName = "";
    public static String accountEmail = "";
    public static String accountPhone = "";
    public static String accountRole = "";
    public static boolean signedOut;

    private SessionData() {
    }
}
