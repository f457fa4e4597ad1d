/*
 * Routes a View click to one of several behaviours chosen by the kind code given at construction,
 * casting the stored target to the type that branch expects. The branches send alert dialog button
 * messages, collapse a toolbar's action view, edit a track selection view's override map, forward
 * a closed swipe row's click to its list, dismiss or cancel dialogs, and toggle a calendar's
 * selector through reflection. Kind and target must match, or the cast fails with
 * ClassCastException when the click arrives.
 */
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
import com.google.android.material.datepicker.MaterialCalendar;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import java.util.ArrayList;
import java.util.HashMap;

import sheet.AppBottomSheetDialog;

import tracks.TrackFormat;
import tracks.TrackGroup;
import tracks.TrackSelection;

import v4.TrackTag;

public final class ClickHandler implements View.OnClickListener {
    /**
     * Selects the onClick branch: 0 through 5 each have one, and any other value reaches the
     * calendar branch.
     */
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
                // Positive and negative clicks need a stored message to match; a neutral click
                // matches even without one, which leaves pending null so no button message is
                // sent.
                if (view == source.positiveButton && source.positiveMessage != null) {
                    pending = source.positiveMessage;
                } else if (view == source.negativeButton && source.negativeMessage != null) {
                    pending = source.negativeMessage;
                } else if (view == source.neutralButton) {
                    pending = source.neutralMessage;
                }
                // Message.obtain(Message) sends a copy, so the stored message is not consumed and
                // can be sent again on a later click.
                Message message = pending == null ? null : Message.obtain(pending);
                if (message != null) message.sendToTarget();
                // Runs on every click of this branch, after any button message, posting what 1
                // with the dialog as obj to the controller's handler so it is queued behind that
                // message.
                source.handler.obtainMessage(1, source.dialog).sendToTarget();
                return;
            case 1:
                Toolbar source2 = (Toolbar) hosted;
                source2.collapseActionView();
                return;
            case 2:
                TrackSelectionView source3 = (TrackSelectionView) hosted;
                CheckedTextView disableView = source3.disableView;
                HashMap selectionMap = source3.overrides;
                if (view == disableView) {
                    source3.isDisabled = true;
                    selectionMap.clear();
                } else if (view == source3.defaultView) {
                    source3.isDisabled = false;
                    selectionMap.clear();
                } else {
                    source3.isDisabled = false;
                    Object tag = view.getTag();
                    // Throws NullPointerException when a track row carries no tag.
                    tag.getClass();
                    TrackTag tagData = (TrackTag) tag;
                    TrackGroup trackGroup = tagData.group;
                    TrackFormat format = trackGroup.trackFormat;
                    TrackSelection existingSelection = (TrackSelection) selectionMap.get(format);
                    int tagIndex = tagData.trackIndex;
                    // No override yet for this format: the track becomes its only selection, and
                    // unless multiple overrides are allowed every other override is dropped first.
                    if (existingSelection == null) {
                        if (!source3.allowMultipleOverrides && selectionMap.size() > 0) selectionMap.clear();
                        selectionMap.put(format, new TrackSelection(format, java.util.List.of(tagIndex)));
                    } else {
                        ArrayList indices = new ArrayList(existingSelection.trackIndices);
                        boolean wasChecked = ((CheckedTextView) view).isChecked();
                        // allowDisable needs adaptive selection switched on and supported by the
                        // group; multiChecked also holds when multiple overrides are allowed and
                        // more than one track group exists.
                        boolean allowDisable = source3.allowAdaptiveSelections && trackGroup.adaptiveSupported;
                        boolean multiChecked = allowDisable || source3.allowMultipleOverrides && source3.trackGroups.size() > 1;
                        // Example: the override holds [0, 2] and checked track 2 is clicked with
                        // adaptive allowed, leaving [0]; clicking checked track 0 then empties the
                        // list and removes the override. A checked click without multiChecked
                        // changes nothing.
                        if (wasChecked && multiChecked) {
                            indices.remove(Integer.valueOf(tagIndex));
                            if (indices.isEmpty()) {
                                selectionMap.remove(format);
                            } else {
                                selectionMap.put(format, new TrackSelection(format, indices));
                            }
                        } else if (!wasChecked) {
                            // An unchecked track is added when adaptive, otherwise it replaces the
                            // list, so [0] becomes [3].
                            if (allowDisable) {
                                indices.add(Integer.valueOf(tagIndex));
                                selectionMap.put(format, new TrackSelection(format, indices));
                            } else selectionMap.put(format, new TrackSelection(format, java.util.List.of(tagIndex)));
                        }
                    }
                }
                // Redraws the check states from isDisabled and the map after every path above.
                source3.updateViewStates();
                return;
            case 3:
                SwipeLayout source4 = (SwipeLayout) hosted;
                if (source4.getOpenStatus() == SwipeLayout.Status.Close) {
                    ViewParent container = source4.getParent();
                    if (container instanceof AdapterView) {
                        AdapterView listView = (AdapterView) container;
                        // -1 means the row isn't among the list's views. The child index is
                        // position minus first visible, e.g. position 12 with first visible 10
                        // gives child 2.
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
                    // Reads windowCloseOnTouchOutside from the theme once, defaulting to true, and
                    // caches it behind cancelOnTouchOutsideSet; the TypedArray is recycled right
                    // after reading.
                    if (!source5.cancelOnTouchOutsideSet) {
                        TypedArray sheetStyle = source5.getContext().obtainStyledAttributes(new int[]{android.R.attr.windowCloseOnTouchOutside});
                        source5.cancelOnTouchOutside = sheetStyle.getBoolean(0, true);
                        sheetStyle.recycle();
                        source5.cancelOnTouchOutsideSet = true;
                    }
                    // Cancels only when the dialog is cancelable, showing and set to cancel on
                    // outside touch.
                    if (source5.cancelOnTouchOutside) source5.cancel();
                }
                return;
            default:
                MaterialCalendar<?> source6 = (MaterialCalendar<?>) hosted;
                // The calendar's selector field, its enum and setSelector are package-private in
                // Material, so they are reached by reflection; yearMode is the ordinal plus one.
                try {
                    Field selectorField = MaterialCalendar.class.getDeclaredField("calendarSelector");
                    selectorField.setAccessible(true);
                    Enum<?> selector = (Enum<?>) selectorField.get(source6);
                    int yearMode = selector == null ? 0 : selector.ordinal() + 1;
                    Object[] selectors = selectorField.getType().getEnumConstants();
                    Method setSelector = MaterialCalendar.class.getDeclaredMethod("setSelector", selectorField.getType());
                    setSelector.setAccessible(true);
                    // Toggles between the first two constants: ordinal 1 (yearMode 2) goes to
                    // constant 0, ordinal 0 (yearMode 1) to constant 1; a null selector or a later
                    // ordinal changes nothing.
                    if (yearMode == 2) setSelector.invoke(source6, selectors[0]);
                    else if (yearMode == 1) setSelector.invoke(source6, selectors[1]);
                } catch (ReflectiveOperationException e) {
                    // Any reflective failure leaves onClick as an unchecked exception.
                    throw new IllegalStateException(e);
                }
        }
    }

    /**
     * Binds a track selection view to kind 2, the override-editing branch.
     */
    public ClickHandler(TrackSelectionView view) {
        this(2, view);
    }
}
