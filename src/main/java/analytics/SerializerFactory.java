/*
 * Supplies a Serializer for an integer type code that implementations interpret.
 */
package analytics;

public interface SerializerFactory {
    Serializer create(int type);
}
