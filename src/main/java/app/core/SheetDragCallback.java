package app.core;

import android.view.View;
import android.view.ViewGroup;

import a.SettleRunnable;
import a0.ErrorHandler;
import com.valsavel.mobileapp.presentation.utils.CustomBottomSheetBehavior;
import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.ref.Reference;
import java.util.Iterator;
import java.util.Set;
import java.util.WeakHashMap;

import app.analytics.s9_2;
import app.view.h0_2;
import app.view.z0_2;

// Drag callback for the custom bottom sheet (kind 0) and the side sheet (any other kind).
public final class SheetDragCallback extends s9_2 {
    public final int kind;
    public final a1.b_2 behavior;

    /**
     * Every method branches on kind. For kind 0, behavior must be a CustomBottomSheetBehavior; for
     * any other kind, a SideSheetBehavior. A mismatched pair throws ClassCastException on first
     * use.
     */
    public SheetDragCallback(a1.b_2 behavior, int kind) {
        this.kind = kind;
        this.behavior = behavior;
    }

    /**
     * Kind 0 returns the child's current left, so the bottom sheet never moves sideways. The side
     * sheet passes left and the bounds chosen by helper.a to bf.a_2.d.
     */
    @Override
    public final int a(View view, int left) {
        switch (this.kind) {
            case 0:
                qa.a_2.j(view, "child");
                return view.getLeft();
            default:
                SideSheetBehavior sideSheet = (SideSheetBehavior) this.behavior;
                ub.a_2 helper = sideSheet.a;
                int minPos;
                switch (helper.a) {
                    case 0:
                        minPos = -helper.b.l_3;
                        break;
                    default:
                        minPos = helper.f();
                        break;
                }
                ub.a_2 helper2 = sideSheet.a;
                int helperKind = helper2.a;
                SideSheetBehavior sideSheet2 = helper2.b;
                int maxPos;
                switch (helperKind) {
                    case 0:
                        maxPos = sideSheet2.o;
                        break;
                    default:
                        maxPos = sideSheet2.m;
                        break;
                }
                return bf.a_2.d(left, minPos, maxPos);
        }
    }

    /**
     * Kind 0 limits top to minOffset..maxOffset. For example, with min 100 and max 800, top 50
     * gives 100 and top 900 gives 800. The side sheet keeps its current top, so it never moves
     * vertically.
     */
    @Override
    public final int b(View view, int top, int dy) {
        switch (this.kind) {
            case 0:
                qa.a_2.j(view, "child");
                CustomBottomSheetBehavior sheet = (CustomBottomSheetBehavior) this.behavior;
                int min = sheet.minOffset;
                int max = sheet.maxOffset;
                if (top < min) {
                    top = min;
                } else if (top > max) {
                    top = max;
                }
                return top;
            default:
                return view.getTop();
        }
    }

    /**
     * Only kind 1 returns a nonzero value, l_3 plus o. Kind 0 and any kind above 1 return 0.
     */
    @Override
    public final int c(View view) {
        switch (this.kind) {
            case 1:
                SideSheetBehavior sideSheet = (SideSheetBehavior) this.behavior;
                return sideSheet.l_3 + sideSheet.o;
            default:
                return 0;
        }
    }

    /**
     * Kind 0 returns the vertical travel span. For example, max 800 and min 100 give 700. Every
     * other kind returns 0.
     */
    @Override
    public final int d(View view) {
        switch (this.kind) {
            case 0:
                qa.a_2.j(view, "child");
                CustomBottomSheetBehavior sheet = (CustomBottomSheetBehavior) this.behavior;
                sheet.getClass();
                return sheet.maxOffset - sheet.minOffset;
            default:
                return 0;
        }
    }

    /**
     * Only state 1 is acted on. The side sheet switches to state 1 only while its g flag is set.
     */
    @Override
    public final void f(int state) {
        int currentKind = this.kind;
        a1.b_2 current = this.behavior;
        switch (currentKind) {
            case 0:
                if (state == 1) {
                    ((CustomBottomSheetBehavior) current).setStateInternal(1);
                }
                break;
            default:
                if (state == 1) {
                    SideSheetBehavior sideSheet = (SideSheetBehavior) current;
                    if (sideSheet.g) {
                        sideSheet.w(1);
                    }
                }
                break;
        }
    }

    /**
     * Kind 0 forwards only the new top. The side sheet's margins are touched only while its view
     * is still referenced and has margin layout params.
     */
    @Override
    public final void g(View changedView, int newLeft, int newTop, int dx, int dy) {
        int currentKind = this.kind;
        a1.b_2 current = this.behavior;
        switch (currentKind) {
            case 0:
                qa.a_2.j(changedView, "changedView");
                ((CustomBottomSheetBehavior) current).dispatchOnSlide(newTop);
                return;
            default:
                SideSheetBehavior sideSheet = (SideSheetBehavior) current;
                Reference ref = sideSheet.q;
                View sheetView;
                if (ref != null) {
                    sheetView = (View) ref.get();
                } else {
                    sheetView = null;
                }
                if (sheetView != null) {
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) sheetView.getLayoutParams();
                    if (layoutParams != null) {
                        ub.a_2 helper = sideSheet.a;
                        int left = changedView.getLeft();
                        int right = changedView.getRight();
                        int helperKind = helper.a;
                        SideSheetBehavior sideSheet2 = helper.b;
                        switch (helperKind) {
                            case 0:
                                // Margins change only while left is at or below m. Otherwise the
                                // params are re-applied unchanged.
                                if (left <= sideSheet2.m) {
                                    layoutParams.leftMargin = right;
                                    break;
                                }
                                break;
                            default:
                                int m = sideSheet2.m;
                                if (left <= m) {
                                    // The margin follows the dragged edge. For example, m 1080 and
                                    // left 900 give a right margin of 180.
                                    layoutParams.rightMargin = m - left;
                                    break;
                                }
                                break;
                        }
                        sheetView.setLayoutParams(layoutParams);
                    }
                }
                Set callbacks = sideSheet.v;
                if (!callbacks.isEmpty()) {
                    sideSheet.a.e(newLeft);
                    Iterator iterator = callbacks.iterator();
                    if (iterator.hasNext()) {
                        ErrorHandler.handle(iterator.next());
                        throw null;
                    }
                }
                return;
        }
    }

    @Override
    public final void h(View releasedChild, float xvel, float yvel) {
        // The side sheet's target defaults to 5. Kind 0 falls back to 3 when a non-hideable sheet
        // would go to 5.
        int currentKind = this.kind;
        int targetState = 5;
        int settleState = 3;
        a1.b_2 current = this.behavior;
        switch (currentKind) {
            case 0:
                qa.a_2.j(releasedChild, "releasedChild");
                CustomBottomSheetBehavior sheet = (CustomBottomSheetBehavior) current;
                // expandedOffset is forced to 0 here, so the non-hideable fallback below always
                // targets top 0.
                if (sheet.expandedOffset != 0) {
                    sheet.expandedOffset = 0;
                }
                int i3 = 4;
                int top;
                // An upward fling goes to minOffset with state 4. With zero velocity, the nearer
                // offset wins. For example, top 300, min 100 and max 800 give distances 200 and
                // 500, so minOffset. Any downward velocity goes to maxOffset with state 5.
                if (!(yvel < 0.0f)) {
                    int t;
                    if (yvel == 0.0f && Math.abs((t = releasedChild.getTop()) - sheet.minOffset) < Math.abs(t - sheet.maxOffset)) {
                        top = sheet.minOffset;
                    } else {
                        top = sheet.maxOffset;
                        i3 = 5;
                    }
                } else {
                    top = sheet.minOffset;
                }
                if (!sheet.hideable && i3 == 5) {
                    top = sheet.expandedOffset;
                } else {
                    settleState = i3;
                }
                x1.e_2 helper = sheet.viewDragHelper;
                // When helper.o returns true for this left and target top, the state becomes 2 and
                // a SettleRunnable carrying the final state goes to h0_2.m. Otherwise the final
                // state is set at once.
                if (helper != null && helper.o(releasedChild.getLeft(), top)) {
                    sheet.setStateInternal(2);
                    SettleRunnable settle = new SettleRunnable(sheet, releasedChild, settleState);
                    WeakHashMap tags = z0_2.a;
                    h0_2.m(releasedChild, settle);
                    return;
                }
                sheet.setStateInternal(settleState);
                return;
            default:
                SideSheetBehavior sideSheet = (SideSheetBehavior) current;
                // Side sheet gets 3 when a.h(xvel) holds. It also gets 3 when a.k holds and
                // neither a.j nor a.i does. For a zero or mostly vertical velocity, it gets 3 when
                // left is nearer a.f() than a.g(). Every other release stays at 5.
                if (!sideSheet.a.h(xvel)) {
                    if (sideSheet.a.k(releasedChild, xvel)) {
                        if (!sideSheet.a.j(xvel, yvel) && !sideSheet.a.i(releasedChild)) {
                            targetState = 3;
                        }
                    } else if (xvel == 0.0f || !(Math.abs(xvel) > Math.abs(yvel))) {
                        int left = releasedChild.getLeft();
                        if (Math.abs(left - sideSheet.a.f()) < Math.abs(left - sideSheet.a.g())) {
                            targetState = 3;
                        }
                    }
                } else {
                    targetState = 3;
                }
                sideSheet.y(releasedChild, targetState, true);
                return;
        }
    }

    /**
     * Returns true only for the sheet's own view, and false once its reference is cleared.
     */
    @Override
    public final boolean i(View view, int pointerId) {
        int currentKind = this.kind;
        boolean yes = true;
        boolean result = false;
        a1.b_2 current = this.behavior;
        switch (currentKind) {
            case 0:
                qa.a_2.j(view, "child");
                CustomBottomSheetBehavior sheet = (CustomBottomSheetBehavior) current;
                int currentState = sheet.state;
                if (currentState != 1 && !sheet.touchingScrollingChild) {
                    // In state 4, for the active pointer, a nested child that can still scroll up
                    // keeps the touch. The sheet is not captured then.
                    if (currentState == 4 && sheet.activePointerId == pointerId) {
                        Reference nestedScrollingChildRef = sheet.nestedScrollingChildRef;
                        View scrollingChild;
                        if (nestedScrollingChildRef != null) {
                            scrollingChild = (View) nestedScrollingChildRef.get();
                        } else {
                            scrollingChild = null;
                        }
                        if (scrollingChild != null && scrollingChild.canScrollVertically(-1)) {
                            return result;
                        }
                    }
                    Reference viewRef = sheet.viewRef;
                    result = viewRef == null || (View) viewRef.get() != view ? false : yes;
                }
                return result;
            default:
                SideSheetBehavior sideSheet = (SideSheetBehavior) current;
                // The side sheet is never captured while h is 1.
                if (sideSheet.h != 1) {
                    Reference ref = sideSheet.p;
                    result = ref == null || ref.get() != view ? false : yes;
                }
                return result;
        }
    }
}
