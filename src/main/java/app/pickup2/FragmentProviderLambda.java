package app.pickup2;

import app.fragment.HostFragment;
import app.functions.NullaryInvocable;
import app.jvm.LambdaBase;

/**
 * Supplies the ViewModelStoreOwner: kind 0 gives the hosting activity, which throws if detached,
 * and any other kind gives the fragment itself.
 */
public final class FragmentProviderLambda extends LambdaBase implements NullaryInvocable {
    public final int kind;
    public final HostFragment fragment;

    public FragmentProviderLambda(int kind, HostFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
        super(0);
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        HostFragment hostFragment = this.fragment;
        switch (kind) {
            case 0:
                return hostFragment.requireActivity();
            default:
                return hostFragment;
        }
    }
}
