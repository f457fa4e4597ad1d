// Stand-in for an unknown library interface MultiTypeHolder implements (not served).
package adapter;

public interface Adapter {
}
