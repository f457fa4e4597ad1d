/*
 * A Gson type token for deserializing a JSON array into a GrantedDriver list.
 */
package app.typetokens;

import com.google.gson.reflect.TypeToken;

import com.valsavel.mobileapp.domain.model.GrantedDriver;

import java.util.List;

public final class GrantedDriverListType extends TypeToken<List<? extends GrantedDriver>> {
}
