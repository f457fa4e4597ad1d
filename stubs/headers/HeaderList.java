// Stands in for a class of an unidentified library compiled into the app (not in the tree): a list holding one entry.
package headers;

public final class HeaderList {
    public Object entry;
}
