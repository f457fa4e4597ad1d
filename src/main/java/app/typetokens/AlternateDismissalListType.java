/*
 * A Gson type token that captures List<? extends AlternateDismissal> for deserializing JSON
 * arrays.
 */
package app.typetokens;

import com.google.gson.reflect.TypeToken;

import com.valsavel.mobileapp.application.data.networking.responses.AlternateDismissal;

import java.util.List;

public final class AlternateDismissalListType extends TypeToken<List<? extends AlternateDismissal>> {
}
