package app.binding.callback;

import android.app.Dialog;
import android.content.res.TypedArray;
import android.os.Message;
import android.view.View;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.CheckedTextView;

import androidx.appcompat.widget.Toolbar;
import androidx.media3.ui.TrackSelectionView;

import com.daimajia.swipe.SwipeLayout;

import java.util.ArrayList;
import java.util.HashMap;

import sheet.AppBottomSheetDialog;

import tracks.TrackFormat;
import tracks.TrackGroup;
import tracks.TrackSelection;

import v4.TrackTag;

import widget.ToolbarMenuHolder;

/**
 * Every click is routed by kind, and target is cast to the type that kind expects. A kind paired
 * with the wrong target type throws ClassCastException on click. Any kind other than 0 to 5 takes
 * the default branch.
 */
public final class ClickHandler implements View.OnClickListener {
    public int kind;
    public final Object target;

    public ClickHandler(int i, Object obj) {
        this.kind = i;
        target = obj;
    }

    @Override
    public final void onClick(View view) {
        int packedIndex = kind;
        Object hosted = target;
        switch (packedIndex) {
            case 0:
                AlertController source = (AlertController) hosted;
                // pick the message that belongs to the clicked button
                Message pending = null;
                // Positive and negative clicks send only when their message is non-null. A neutral
                // click with a null message sends nothing.
                if (view == source.positiveButton && source.positiveMessage != null) {
                    pending = source.positiveMessage;
                } else if (view == source.negativeButton && source.negativeMessage != null) {
                    pending = source.negativeMessage;
                } else if (view == source.neutralButton) {
                    pending = source.neutralMessage;
                }
                // The stored message is copied rather than sent, because a Message can be sent
                // only once and the template must stay usable for later clicks.
                Message message = pending == null ? null : Message.obtain(pending);
                if (message != null) message.sendToTarget();
                // Posted on every click, even when no button message was sent.
                source.handler.obtainMessage(1, source.dialog).sendToTarget();
                return;
            case 1:
                menu.ActionItem collapsed;
                Toolbar source2 = (Toolbar) hosted;
                ToolbarMenuHolder menuPresenter = source2.S0;
                // No-op when there is no menu holder or no expanded item.
                collapsed = menuPresenter == null ? null : menuPresenter.expandedItem;
                if (collapsed != null) collapsed.collapseActionView();
                return;
            case 2:
                TrackSelectionView source3 = (TrackSelectionView) hosted;
                CheckedTextView disableView = source3.j0;
                HashMap selectionMap = source3.n0;
                if (view == disableView) {
                    source3.s0 = true;
                    selectionMap.clear();
                } else if (view == source3.k0) {
                    source3.s0 = false;
                    selectionMap.clear();
                } else {
                    source3.s0 = false;
                    Object tag = view.getTag();
                    // Throws NullPointerException on a track row without a tag, before the cast.
                    tag.getClass();
                    TrackTag tagData = (TrackTag) tag;
                    TrackGroup trackGroup = tagData.group;
                    TrackFormat format = trackGroup.trackFormat;
                    TrackSelection existingSelection = (TrackSelection) selectionMap.get(format);
                    int tagIndex = tagData.trackIndex;
                    if (existingSelection == null) {
                        // Unless p0 is set, selecting a new group drops the selections of all
                        // other groups.
                        if (!source3.p0 && selectionMap.size() > 0) selectionMap.clear();
                        selectionMap.put(format, new TrackSelection(format, collect.Descriptor.listOf(tagIndex)));
                    } else {
                        // Copy, so the stored TrackSelection's list is never edited in place.
                        ArrayList indices = new ArrayList(existingSelection.trackIndices);
                        boolean wasChecked = ((CheckedTextView) view).isChecked();
                        boolean allowDisable = source3.o0 && trackGroup.adaptiveSupported;
                        boolean multiChecked = allowDisable || source3.p0 && source3.m0.size() > 1;
                        if (wasChecked && multiChecked) {
                            // Removes by value, not by position: indices [0, 2] with index 2
                            // clicked gives [0]. remove(int) would remove by position instead.
                            indices.remove(Integer.valueOf(tagIndex));
                            // A group left with no indices is dropped from the map rather than
                            // kept empty.
                            if (indices.isEmpty()) {
                                selectionMap.remove(format);
                            } else {
                                selectionMap.put(format, new TrackSelection(format, indices));
                            }
                        } else if (!wasChecked) {
                            if (allowDisable) {
                                indices.add(Integer.valueOf(tagIndex));
                                selectionMap.put(format, new TrackSelection(format, indices));
                            } else selectionMap.put(format, new TrackSelection(format, collect.Descriptor.listOf(tagIndex)));
                        }
                    }
                }
                source3.a();
                return;
            case 3:
                SwipeLayout source4 = (SwipeLayout) hosted;
                int i3 = SwipeLayout.D0;
                // Only a closed layout forwards the click, so tapping an open row does not also
                // select it.
                if (source4.getOpenStatus() == swipe.SwipeStatus.Close) {
                    ViewParent container = source4.getParent();
                    if (container instanceof AdapterView) {
                        AdapterView listView = (AdapterView) container;
                        int pos = listView.getPositionForView(source4);
                        if (pos != -1) listView.performItemClick(
                                listView.getChildAt(pos - listView.getFirstVisiblePosition()),
                                pos,
                                listView.getAdapter().getItemId(pos));
                    }
                }
                return;
            case 4:
                ((Dialog) hosted).dismiss();
                return;
            case 5:
                AppBottomSheetDialog source5 = (AppBottomSheetDialog) hosted;
                if (source5.cancelable && source5.isShowing()) {
                    // The theme attribute is read once and cached. If the theme does not define
                    // it, the value defaults to true.
                    if (!source5.cancelOnTouchOutsideSet) {
                        TypedArray sheetStyle = source5.getContext().obtainStyledAttributes(new int[]{android.R.attr.windowCloseOnTouchOutside});
                        source5.cancelOnTouchOutside = sheetStyle.getBoolean(0, true);
                        // A TypedArray must be recycled after use.
                        sheetStyle.recycle();
                        source5.cancelOnTouchOutsideSet = true;
                    }
                    if (source5.cancelOnTouchOutside) source5.cancel();
                }
                return;
            default:
                com.google.android.material.datepicker.k_2 source6 = (com.google.android.material.datepicker.k_2) hosted;
                int yearMode = source6.c1;
                // Only the values 1 and 2 are handled; any other value ignores the click.
                if (yearMode == 2) source6.V(1);
                else if (yearMode == 1) source6.V(2);
        }
    }

    /**
     * Shortcut for kind 2.
     */
    public ClickHandler(TrackSelectionView view) {
        this(2, view);
    }
}
