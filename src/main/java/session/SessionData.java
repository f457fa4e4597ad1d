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
    public static String accountLastName = "";
    public static Boolean accountAllowNotification = true;
    public static Boolean accountAllowChangePassword;
    public static boolean signedOut;

    private SessionData() {
    }
}
