/*
 * Supplies accessibility details for four kinds of Material host, chosen by kind: 1 a bottom sheet
 * dialog, 2 a button toggle group, 3 a checkable image button, and any other value a navigation
 * menu item view. Each node-info path first lets originalDelegate fill the node and then adds host
 * state on top, so platform defaults are kept. Kind 1 spans two methods: the action id it
 * advertises while the dialog is cancelable is the same one performAccessibilityAction consumes by
 * cancelling the dialog.
 */
package app.behavior;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import app.accessibility.NodeInfoWrapper;
import app.dialogs.AppBottomSheetDialog;
import app.view.AccessibilityDelegateBase;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.internal.NavigationMenuItemView;

/**
 * One class serves several hosts, and kind decides both the cast applied to host and which branch
 * of each override runs, so the two must be passed as a matching pair.
 */
public final class AccessibilityDelegate extends AccessibilityDelegateBase {
    public final int kind;
    public final Object host;

    public AccessibilityDelegate(int kind, Object host) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, NodeInfoWrapper nodeInfo) {
        AccessibilityNodeInfo accessibilityNodeInfo = nodeInfo.info;
        int kind = this.kind;
        int childIndex = 0;
        Object host = this.host;
        View.AccessibilityDelegate accessibilityDelegate = this.originalDelegate;
        switch (kind) {
            case 1:
                accessibilityDelegate.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
                if (((AppBottomSheetDialog) host).cancelable) {
                    // Advertising 1048576 only while cancelable keeps the offered action in step
                    // with the check in performAccessibilityAction; a non-cancelable dialog gets
                    // no action and is marked not dismissable.
                    nodeInfo.addAction(1048576);
                    accessibilityNodeInfo.setDismissable(true);
                } else {
                    accessibilityNodeInfo.setDismissable(false);
                }
                return;
            case 2:
                {
                    accessibilityDelegate.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
                    MaterialButtonToggleGroup materialButtonToggleGroup = (MaterialButtonToggleGroup) host;
                    int groupFlag = MaterialButtonToggleGroup.r0;
                    materialButtonToggleGroup.getClass();
                    // Position among the visible buttons, or -1 when the view is not one of them
                    int itemIndex;
                    if (view instanceof MaterialButton) {
                        itemIndex = 0;
                        // Walks the children in order, counting earlier MaterialButton children
                        // for which c(childIndex) holds, until the view itself is reached; for
                        // children [X, Y, view] where only X passes, the view gets index 1.
                        for (; childIndex < materialButtonToggleGroup.getChildCount(); childIndex++) {
                            if (materialButtonToggleGroup.getChildAt(childIndex) == view) {
                                // Reports the button as column itemIndex of a single row, spanning
                                // one cell, with selected mirroring its checked state.
                                accessibilityNodeInfo.setCollectionItemInfo(AccessibilityNodeInfo.CollectionItemInfo.obtain(0, 1, itemIndex, 1,
                                        false, ((MaterialButton) view).isChecked()));
                                return;
                            }
                            if ((materialButtonToggleGroup.getChildAt(childIndex) instanceof MaterialButton) && materialButtonToggleGroup.c(childIndex)) {
                                itemIndex++;
                            }
                        }
                    }
                    // Reached when the view was not found among the children or is not a
                    // MaterialButton, so -1 is reported as its column.
                    itemIndex = -1;
                    accessibilityNodeInfo.setCollectionItemInfo(AccessibilityNodeInfo.CollectionItemInfo.obtain(0, 1, itemIndex, 1, false, ((MaterialButton) view).isChecked()));
                    return;
                }
            case 3:
                {
                    accessibilityDelegate.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
                    CheckableImageButton checkableImageButton = (CheckableImageButton) host;
                    // Checkability comes from the button's l0 field, while the checked flag comes
                    // from isChecked.
                    accessibilityNodeInfo.setCheckable(checkableImageButton.l0);
                    accessibilityNodeInfo.setChecked(checkableImageButton.isChecked());
                    return;
                }
            default:
                accessibilityDelegate.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
                accessibilityNodeInfo.setCheckable(((NavigationMenuItemView) host).E0);
                return;
        }
    }

    @Override
    public final boolean performAccessibilityAction(View view, int action, Bundle bundle) {
        switch (this.kind) {
            case 1:
                // Only action 1048576 on a cancelable dialog is handled here, by cancelling it and
                // returning true; any other action, or this one while not cancelable, falls
                // through to the base handling.
                if (action == 1048576) {
                    AppBottomSheetDialog appBottomSheetDialog = (AppBottomSheetDialog) this.host;
                    if (appBottomSheetDialog.cancelable) {
                        appBottomSheetDialog.cancel();
                        return true;
                    }
                }
                return super.performAccessibilityAction(view, action, bundle);
            default:
                return super.performAccessibilityAction(view, action, bundle);
        }
    }

    @Override
    public final void onInitializeAccessibilityEvent(View view, AccessibilityEvent accessibilityEvent) {
        switch (this.kind) {
            case 3:
                super.onInitializeAccessibilityEvent(view, accessibilityEvent);
                // Events from a kind-3 host carry the button's checked state, so what is announced
                // matches the checked flag set on its node.
                accessibilityEvent.setChecked(((CheckableImageButton) this.host).isChecked());
                return;
            default:
                super.onInitializeAccessibilityEvent(view, accessibilityEvent);
                return;
        }
    }
}
