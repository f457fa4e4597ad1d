package app.typetokens;

import app.reflection.TypeReference;

import com.valsavel.mobileapp.domain.model.StudentStatusHistory;

import java.util.List;

/**
 * The generic supertype is kept in class metadata, so List<? extends StudentStatusHistory>
 * survives erasure.
 */
public final class StudentStatusHistoryListType extends TypeReference<List<? extends StudentStatusHistory>> {
}
