/*
 * A Gson type token for reading a JSON array of strings.
 */
package app.typetokens;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class StringListType extends TypeToken<List<? extends String>> {
}
