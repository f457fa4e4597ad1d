// Stand-in for the data binding runtime's WeakListener (not served): a weak reference to the binding and its field id.
package binding;

import androidx.databinding.ViewDataBinding;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public final class WeakBindingListener extends WeakReference<ViewDataBinding> {
    public final int localFieldId;
    public final Object observable;

    public WeakBindingListener(ViewDataBinding binding, int localFieldId, Object observable, ReferenceQueue<ViewDataBinding> queue) {
        super(binding, queue);
        this.localFieldId = localFieldId;
        this.observable = observable;
    }
}
