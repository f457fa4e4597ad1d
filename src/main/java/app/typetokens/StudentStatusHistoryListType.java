/*
 * A Gson type token for deserializing a JSON array into a StudentStatusHistory list.
 */
package app.typetokens;

import com.google.gson.reflect.TypeToken;

import com.valsavel.mobileapp.domain.model.StudentStatusHistory;

import java.util.List;

public final class StudentStatusHistoryListType extends TypeToken<List<? extends StudentStatusHistory>> {
}
