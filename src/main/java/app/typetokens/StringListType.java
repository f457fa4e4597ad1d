package app.typetokens;

import app.reflection.TypeReference;

import java.util.List;

/**
 * The generic supertype is kept in class metadata, so List<? extends String> survives erasure.
 */
public final class StringListType extends TypeReference<List<? extends String>> {
}
