// Stand-in for an unknown library interface MultiTypeHolder implements (not served).
package clock;

public interface Accumulator {
}
