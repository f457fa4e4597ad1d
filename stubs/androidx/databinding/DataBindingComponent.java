// Stand-in for androidx.databinding:databinding-runtime's DataBindingComponent (not served); the app declares no adapters on it.
package androidx.databinding;

public interface DataBindingComponent {
}
