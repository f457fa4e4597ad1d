// Stands in for the descriptor type of the unknown library whose int-array holder output.AlertDialogHolder copies; no members are called.
package descriptors;

public class Descriptor {
}
