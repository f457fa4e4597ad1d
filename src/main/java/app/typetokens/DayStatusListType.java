/*
 * A Gson type token for deserializing a JSON array into a DayStatus list.
 */
package app.typetokens;

import com.google.gson.reflect.TypeToken;

import com.valsavel.mobileapp.domain.model.DayStatus;

import java.util.List;

public final class DayStatusListType extends TypeToken<List<? extends DayStatus>> {
}
