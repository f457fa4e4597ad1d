// Stand-in for an unknown library interface MultiTypeHolder implements (not served).
package app.view;

public interface ActionProvider {
}
