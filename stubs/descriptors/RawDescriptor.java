// Stands in for the raw descriptor of the unknown library whose int-array holder output.AlertDialogHolder copies; no members are called.
package descriptors;

public class RawDescriptor extends Descriptor {
}
