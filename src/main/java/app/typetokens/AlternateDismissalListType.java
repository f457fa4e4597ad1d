package app.typetokens;

import app.reflection.TypeReference;

import com.valsavel.mobileapp.application.data.networking.responses.AlternateDismissal;

import java.util.List;

/**
 * The generic supertype is kept in class metadata, so List<? extends AlternateDismissal> survives
 * erasure.
 */
public final class AlternateDismissalListType extends TypeReference<List<? extends AlternateDismissal>> {
}
