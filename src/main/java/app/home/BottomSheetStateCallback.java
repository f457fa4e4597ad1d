/*
 * Reacts to state changes reported through the ItemClickListener callback for a bottom sheet on
 * the home screen. A new state of 4 clears the view model's refreshing flag, sets the binding's
 * guideline to 30 percent and requests layout on the passed view. A boolean held in a shared Ref
 * is consumed once: when set, it is reset and the same refresh-and-guideline reset runs; otherwise
 * a state of 1 forces the behavior back to state 4.
 */
package app.home;

import android.view.View;

import app.core.ItemClickListener;

import app.databinding.ScreenLayoutBindingBase;

import com.valsavel.mobileapp.presentation.utils.CustomBottomSheetBehavior;

import kotlin.jvm.internal.Ref;

import kotlin.jvm.internal.Intrinsics;

public final class BottomSheetStateCallback implements ItemClickListener {
    public final CustomBottomSheetBehavior behavior;
    public final HomeFragment fragment;
    /**
     * Shared mutable flag that other code can set; clearing it here means each set value is acted
     * on by at most one state change.
     */
    public final Ref.BooleanRef touchFlag;

    public BottomSheetStateCallback(HomeFragment homeFragment, Ref.BooleanRef touchFlag, CustomBottomSheetBehavior customBottomSheetBehavior) {
        this.fragment = homeFragment;
        this.touchFlag = touchFlag;
        this.behavior = customBottomSheetBehavior;
    }

    @Override
    public final void onItemClick(View view, int newState) {
        HomeFragment homeFragment = this.fragment;
        if (newState == 4) {
            int initialState = HomeFragment.INITIAL_STATE;
            homeFragment.getHomeViewModel().isRefreshing.set(false);
            ScreenLayoutBindingBase screenLayoutBindingBase = homeFragment.binding;
            // binding is null until it is assigned; the Kotlin intrinsic throws
            // UninitializedPropertyAccessException, so the throw null after it is never reached.
            if (screenLayoutBindingBase == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            screenLayoutBindingBase.mGuideline.setGuidelinePercent(0.3f);
            view.requestLayout();
        }

        Ref.BooleanRef touchFlag = this.touchFlag;
        // Runs independently of the first branch, so a state of 4 with the flag set resets the
        // guideline twice, the second time without requesting layout.
        if (touchFlag.element) {
            touchFlag.element = false;
            int initialState = HomeFragment.INITIAL_STATE;
            homeFragment.getHomeViewModel().isRefreshing.set(false);
            ScreenLayoutBindingBase screenLayoutBindingBase2 = homeFragment.binding;
            if (screenLayoutBindingBase2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            screenLayoutBindingBase2.mGuideline.setGuidelinePercent(0.3f);
        } else if (newState == 1) {
            this.behavior.setState(4);
        }
    }

    @Override
    public final void onItemLongPress(View view) {
    }
}
