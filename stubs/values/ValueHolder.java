// Stand-in for the androidx.core value holder of MultiTypeHolder type 9 (not public).
package values;

public class ValueHolder {
}
