package app.typetokens;

import app.reflection.TypeReference;

import com.valsavel.mobileapp.domain.model.DayStatus;

import java.util.List;

/**
 * The generic supertype is kept in class metadata, so List<? extends DayStatus> survives erasure.
 */
public final class DayStatusListType extends TypeReference<List<? extends DayStatus>> {
}
