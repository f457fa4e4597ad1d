/*
 * A Gson type token for deserializing a JSON array into a ScheduledDismissals list.
 */
package app.typetokens;

import com.google.gson.reflect.TypeToken;

import com.valsavel.mobileapp.domain.model.ScheduledDismissals;

import java.util.List;

public final class ScheduledDismissalsListType extends TypeToken<List<? extends ScheduledDismissals>> {
}
