/*
 * Posted runnable that switches the home screen between its loading state and its body view, with
 * classId picking the direction. Case 0 hides the body layout (GONE) and then sets the view
 * model's loading to true. Every other classId sets loading to false and then shows the body
 * (VISIBLE). Both paths read the fragment's binding and throw UninitializedPropertyAccessException
 * if it has not been assigned, so the runnable must not run before the binding exists.
 */
package app.home;

import app.databinding.ScreenLayoutBindingBase;

import kotlin.jvm.internal.Intrinsics;

public final class LoadingVisibilityRunnable implements Runnable {
    public final int classId;
    public final HomeFragment owner;

    public LoadingVisibilityRunnable(HomeFragment homeFragment, int classId) {
        this.classId = classId;
        this.owner = homeFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int classId = this.classId;
        HomeFragment homeFragment = this.owner;
        switch (classId) {
            case 0:
                int initialState = HomeFragment.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                ScreenLayoutBindingBase screenLayoutBindingBase = homeFragment.binding;
                if (screenLayoutBindingBase == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // In this case the binding is checked first, so a missing binding throws before
                // loading is changed.
                screenLayoutBindingBase.mBodyLayout.setVisibility(8);
                HomeViewModel homeViewModel = homeFragment.getHomeViewModel();
                homeViewModel.setLoading(Boolean.TRUE);
                return;
            default:
                int initialState2 = HomeFragment.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                // Loading is cleared before the binding is checked, so with an unassigned binding
                // the view model still ends up not loading even though the exception is thrown.
                HomeViewModel homeViewModel2 = homeFragment.getHomeViewModel();
                homeViewModel2.setLoading(Boolean.FALSE);
                ScreenLayoutBindingBase screenLayoutBindingBase2 = homeFragment.binding;
                if (screenLayoutBindingBase2 != null) {
                    screenLayoutBindingBase2.mBodyLayout.setVisibility(0);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
        }
    }
}
