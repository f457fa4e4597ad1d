package app.analytics;

import android.content.Context;

import java.util.List;
import java.util.Locale;

/**
 * The text of a backend message: the app's own string for its messageCode (api_message_ plus the
 * code in snake case, e.g. accountAlreadyValidated -> api_message_account_already_validated),
 * filled with the message's parameters, or the backend's message when the app has no such string.
 */
public final class MessageFormatter {
    private MessageFormatter() {
    }

    public static String format(Context context, String message, String messageCode, List<String> messageParameter) {
        if (messageCode == null || messageCode.isEmpty()) {
            return message;
        }
        String name = "api_message_" + messageCode.replaceAll("([a-z0-9])([A-Z])", "$1_$2").toLowerCase(Locale.ROOT);
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        if (id == 0) {
            return message;
        }
        return context.getString(id, messageParameter != null ? messageParameter.toArray() : new Object[0]);
    }
}
