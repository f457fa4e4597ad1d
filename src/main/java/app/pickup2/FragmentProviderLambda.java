/*
 * Supplies the owner that a view model lookup is scoped to: kind 0 returns the host fragment's
 * activity, and any other kind returns the host fragment itself.
 */
package app.pickup2;

import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentProviderLambda extends Lambda implements Function0 {
    public final int kind;
    public final Fragment fragment;

    public FragmentProviderLambda(int kind, Fragment fragment) {
        super(0);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Fragment hostFragment = this.fragment;
        // requireActivity throws IllegalStateException when the fragment is not attached, so kind
        // 0 must only be invoked after attach.
        switch (kind) {
            case 0:
                return hostFragment.requireActivity();
            default:
                return hostFragment;
        }
    }
}
