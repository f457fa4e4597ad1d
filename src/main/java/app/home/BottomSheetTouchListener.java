/*
 * One touch listener class serving two screens, chosen by classId. For 0 and 1 it casts target to
 * a shared Kotlin BooleanRef, sets it to true and forwards the touch as a click. The returned
 * value is performClick's result, so the touch counts as consumed when the view handled a click;
 * any other classId leaves the touch unconsumed.
 */
package app.home;

import android.view.MotionEvent;
import android.view.View;

import app.pickup2.StudentsFragment;

import kotlin.jvm.internal.Ref;

import kotlin.jvm.internal.Intrinsics;

public final class BottomSheetTouchListener implements View.OnTouchListener {
    public final int classId;
    public final Object target;

    public BottomSheetTouchListener(int classId, Object target) {
        this.classId = classId;
        this.target = target;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.classId) {
            case 0:
                Ref.BooleanRef canScrollBottomSheet = (Ref.BooleanRef) this.target;
                int initialState = HomeFragment.INITIAL_STATE;
                // A target of another type fails earlier in the cast with ClassCastException, and
                // a null target throws here before the flag is set.
                Intrinsics.checkNotNullParameter(canScrollBottomSheet, "$canScrollBottomSheet");
                canScrollBottomSheet.element = true;
                return view.performClick();
            case 1:
                Ref.BooleanRef canScrollBottomSheet2 = (Ref.BooleanRef) this.target;
                int defaultCode = StudentsFragment.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(canScrollBottomSheet2, "$canScrollBottomSheet");
                canScrollBottomSheet2.element = true;
                return view.performClick();
            default:
                return false;
        }
    }
}
