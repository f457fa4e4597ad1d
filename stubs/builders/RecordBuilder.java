// Stands in for a class of an unidentified library compiled into the app (not in the tree): the builder CronRecord copies.
package builders;

public final class RecordBuilder {
    public Object category;
    public Object timestamp;
    public Object active;
    public Object pending;
    public Object enabled;
}
