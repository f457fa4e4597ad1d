package app.core;

/**
 * Koin qualifier for the two preference stores: NORMAL is the plain file, SECURED the encrypted
 * one that holds the user token.
 */
public enum StorageKind {
    NORMAL,
    SECURED
}
