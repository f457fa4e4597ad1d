/*
 * Empty abstract base type for detection records, declaring no members.
 */
package app.binding.adapters;

public abstract class AbstractDetectionRecord {
}
