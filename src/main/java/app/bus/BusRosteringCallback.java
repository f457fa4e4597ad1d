/*
 * Routes each value observed by the add-or-edit bus rostering screen to the fragment. The integer
 * variant chosen at construction decides what the value is and what happens to it. invoke is the
 * single entry point: it casts its argument by variant and either acts inline (variant 1 builds
 * the full-bus message, variant 5 shows a toast) or hands it to handleList, handleEvent or
 * handleString, which switch on the same variant again. Every path reads and changes state on the
 * shared fragment, its binding, adapters and view model, so those must be set up before a value
 * arrives.
 */
package app.bus;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.widget.TextView;

import app.buses.BusRosteringFragment;
import app.buses.BusRosteringViewModel;
import app.coroutine.DayNames;
import app.core.TypefaceSpan;
import app.dismissal.ErrorAddedStudentToBusFragment;
import app.databinding.FormLayoutBinding;
import app.events.Event;


import kotlin.jvm.functions.Function1;


import core.Checks;

import kotlin.collections.CollectionsKt;

import com.valsavel.mobileapp.R;
import com.valsavel.mobileapp.domain.model.Bus;
import com.valsavel.mobileapp.domain.model.Student;

import toast.ToastHelper;

import androidx.core.content.res.ResourcesCompat;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import android.text.Spanned;

import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class BusRosteringCallback extends Lambda implements Function1 {
    /**
     * Selects the behaviour in invoke and in each helper. Values with no explicit case fall to
     * each switch's default branch, so what a default means differs from one helper to the next.
     */
    public final int variant;
    public final AddOrEditBusRosteringFragment fragment;

    public BusRosteringCallback(AddOrEditBusRosteringFragment addOrEditBusRosteringFragment, int i) {
        super(1);
        this.variant = i;
        this.fragment = addOrEditBusRosteringFragment;
    }

    /**
     * invoke reaches this only for variants 3 and 7. It acts only when the event yields non-null
     * content from getContentIfNotHandled, so a null event or one with no content leaves the
     * dialog open.
     */
    public final void handleEvent(Event event) {
        int i = this.variant;
        AddOrEditBusRosteringFragment addOrEditBusRosteringFragment = this.fragment;
        switch (i) {
            case 3:
                if (event != null) {
                    Object contentIfNotHandled = event.getContentIfNotHandled();
                    if (contentIfNotHandled != null) {
                        addOrEditBusRosteringFragment.dismiss();
                    }
                }
                return;

            // Variant 7 dismisses the dialog and then asks the rostering list screen to reload.
            // The listener must be a BusRosteringFragment or the cast throws. A null listener
            // skips the reload, but the dialog is still dismissed.
            default:
                if (event != null) {
                    Object contentIfNotHandled2 = event.getContentIfNotHandled();
                    if (contentIfNotHandled2 != null) {
                        addOrEditBusRosteringFragment.dismiss();
                        BusRosteringListener busRosteringListener = addOrEditBusRosteringFragment.listener;
                        if (busRosteringListener != null) {
                            BusRosteringViewModel viewModel = ((BusRosteringFragment) busRosteringListener).getViewModel();
                            viewModel.alertsSource.call();
                            viewModel.refresh();
                        }
                    }
                }
                return;
        }
    }

    /**
     * Casts obj to the type its variant expects, so a value of another type makes the cast throw
     * ClassCastException. Every branch returns Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int i = this.variant;
        AddOrEditBusRosteringFragment addOrEditBusRosteringFragment = this.fragment;
        switch (i) {
            case 0:
                handleList((List) obj);
                return unit;

            case 1:
                Boolean bool = (Boolean) obj;
                // Only an explicit TRUE builds the message; false or null leaves the third label
                // unchanged.
                if (Checks.areEqual(bool, Boolean.TRUE)) {
                    Bus bus = (Bus) addOrEditBusRosteringFragment.getViewModel().selectedBus.getValue();
                    List list2 = (List) addOrEditBusRosteringFragment.getViewModel().students.getValue();
                    ArrayList studentNames;
                    if (list2 != null) {
                        // collectionSizeOrDefault uses the collection's size as the initial
                        // capacity, falling back to 10 for a non-collection iterable.
                        studentNames = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list2, 10));
                        for (Student student : (Iterable<Student>) list2) {
                            studentNames.add(student.getName());
                        }
                    } else {
                        studentNames = null;
                    }
                    // Each returned integer is used as a string resource id and is resolved below
                    // into a label.
                    List<Integer> collectStudentIdsToRelease = addOrEditBusRosteringFragment.getViewModel().collectStudentIdsToRelease();
                    String joinedLabels;
                    if (collectStudentIdsToRelease != null) {
                        FormLayoutBinding labelBinding = addOrEditBusRosteringFragment.binding;
                        if (labelBinding == null) {
                            // Throws if the binding has not been created yet. The throw null after
                            // it ends the branch even if that call returned.
                            Checks.throwUninitialized("binding");
                            throw null;
                        }
                        Context labelContext = labelBinding.rootView.getContext();
                        // reading the table makes sure DayNames is initialized
                        Map dayNames = DayNames.BY_DAY;
                        ArrayList labels = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(collectStudentIdsToRelease, 10));
                        for (Integer labelId : collectStudentIdsToRelease) {
                            labels.add(labelContext.getString(labelId.intValue()));
                        }
                        // Joins with separator ", ", no prefix or suffix, and limit -1, so the
                        // "..." truncation is never used. For example, labels A and B give "A, B".
                        joinedLabels = CollectionsKt.joinToString(labels, ", ", "", "", -1, "...", null);
                    } else {
                        joinedLabels = null;
                    }
                    // Without a selected bus or a students list nothing is written. joinedLabels
                    // may still be null here, and it is passed to the format string as is.
                    if (bus != null && studentNames != null) {
                        FormLayoutBinding viewDataBinding = addOrEditBusRosteringFragment.binding;
                        if (viewDataBinding == null) {
                            Checks.throwUninitialized("binding");
                            throw null;
                        }
                        Context context = ((FormLayoutBinding) viewDataBinding).rootView.getContext();
                        Typeface regularTypeface = ResourcesCompat.getFont(context, R.font.asap_regular);
                        Typeface semiboldTypeface = ResourcesCompat.getFont(context, R.font.asap_semibold);
                        // Each segment gets its own TypefaceSpan, because attaching one span
                        // object twice would move it rather than share it.
                        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text appended later from inheriting an
                        // earlier span.
                        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                        spannableStringBuilder.append(String.valueOf(bus.getName()), new TypefaceSpan(semiboldTypeface), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spannableStringBuilder.append(
                                " " + context.getString(R.string.fragment_add_or_edit_bus_rostering_full_bus_text_first, joinedLabels),
                                new TypefaceSpan(regularTypeface), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        String secondText = context.getString(R.string.fragment_add_or_edit_bus_rostering_full_bus_text_second);
                        Checks.checkResult(secondText, "getString(...)");
                        spannableStringBuilder.append(secondText, new TypefaceSpan(regularTypeface), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        // The appends run in reading order: bus name, first text with the labels,
                        // second text, student names, third text, bus name, fourth text. For
                        // example, bus "Bus 5" with Ann and Bo gives "Bus 5 <first> <second> Ann,
                        // Bo <third> Bus 5 <fourth>", with the names in the semibold face.
                        spannableStringBuilder.append(" " + CollectionsKt.joinToString(studentNames, ", ", "", "", -1, "...", null) + " ",
                                new TypefaceSpan(semiboldTypeface), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        String thirdText = context.getString(R.string.fragment_add_or_edit_bus_rostering_full_bus_text_third);
                        Checks.checkResult(thirdText, "getString(...)");
                        spannableStringBuilder.append(thirdText, new TypefaceSpan(regularTypeface), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spannableStringBuilder.append(" " + bus.getName() + " ", new TypefaceSpan(semiboldTypeface), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        String fourthText = context.getString(R.string.fragment_add_or_edit_bus_rostering_full_bus_text_fourth);
                        Checks.checkResult(fourthText, "getString(...)");
                        spannableStringBuilder.append(fourthText, new TypefaceSpan(regularTypeface), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        ((FormLayoutBinding) viewDataBinding).thirdLabel.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE);
                    }
                }
                return unit;

            case 2:
                handleList((List) obj);
                return unit;

            case 3:
                handleEvent((Event) obj);
                return unit;

            case 4:
                handleList((List) obj);
                return unit;

            case 5:
                // The integer is a string resource id; a null value shows nothing.
                Integer num = (Integer) obj;
                if (num != null) {
                    ToastHelper.showToast(addOrEditBusRosteringFragment.requireContext(), num.intValue());
                }
                return unit;

            case 6:
                handleList((List) obj);
                return unit;

            case 7:
                handleEvent((Event) obj);
                return unit;

            case 8:
                handleString((String) obj);
                return unit;

            // Variant 9 and any higher value fall here and open the string as a link.
            default:
                handleString((String) obj);
                return unit;
        }
    }

    /**
     * invoke reaches this for variant 8, which selects the bus with this id, and for every higher
     * variant, which opens the string as a URL.
     */
    public final void handleString(String str) {
        int i = this.variant;
        AddOrEditBusRosteringFragment addOrEditBusRosteringFragment = this.fragment;
        switch (i) {
            case 8:
                Checks.checkParameter(str, "busId");
                addOrEditBusRosteringFragment.getViewModel().selectBus(str);
                return;

            default:
                Checks.checkParameter(str, "url");
                Checks.checkParameter(addOrEditBusRosteringFragment, "<this>");
                // Blank strings are ignored.
                if (!StringsKt.isBlank(str)) {
                    try {
                        String lowerCase = str.toLowerCase(Locale.getDefault());
                        Checks.checkResult(lowerCase, "this as java.lang.String).toLowerCase(locale)");
                        String url = str;
                        if (!lowerCase.startsWith("http") && !lowerCase.startsWith("https")) {
                            url = "https://".concat(str);
                        }
                        // Any exception from parsing or starting the viewer, such as no app
                        // handling ACTION_VIEW, is swallowed, so a failure shows nothing to the
                        // user.
                        addOrEditBusRosteringFragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                    } catch (Exception unused) {
                    }
                }
        }
    }

    /**
     * invoke reaches this for variants 0, 2, 4 and 6, and a null list is ignored in every branch.
     */
    public final void handleList(List list) {
        int i = this.variant;
        AddOrEditBusRosteringFragment addOrEditBusRosteringFragment = this.fragment;
        switch (i) {
            case 0:
                if (list != null) {
                    // Variant 0 feeds the day list adapter; an unset adapter throws.
                    CarpoolAdapter carpoolAdapter = addOrEditBusRosteringFragment.dayAdapter;
                    if (carpoolAdapter != null) {
                        carpoolAdapter.setItems(list);
                    }
                    else {
                        Checks.throwUninitialized("dayBusStatusAdapter");
                        throw null;
                    }
                }
                return;

            case 2:
                if (list != null) {
                    BusStudentAdapter busStudentAdapter = addOrEditBusRosteringFragment.selectedBusAdapter;
                    if (busStudentAdapter == null) {
                        Checks.throwUninitialized("selectBusAdapter");
                        throw null;
                    }
                    // Both kinds take the same steps: replace the items, then refresh.
                    switch (busStudentAdapter.kind) {
                        case 0:
                            busStudentAdapter.items = list;
                            busStudentAdapter.refresh();
                            break;
                        default:
                            busStudentAdapter.items = list;
                            busStudentAdapter.refresh();
                            break;
                    }
                }
                return;

            case 4:
                // Checking the tag first keeps a second error dialog from stacking when the list
                // is emitted again while one is already shown.
                if (list != null && addOrEditBusRosteringFragment.getManager().findFragmentByTag("ErrorAddedStudentToBusFragment") == null) {
                    ErrorAddedStudentToBusFragment errorAddedStudentToBusFragment = new ErrorAddedStudentToBusFragment();
                    Bundle bundle = new Bundle();
                    // The list is copied into an ArrayList because putParcelableArrayList takes
                    // that type, and its elements must be Parcelable.
                    bundle.putParcelableArrayList("apiResponseAddBusStudentList", new ArrayList<>(list));
                    errorAddedStudentToBusFragment.setArguments(bundle);
                    errorAddedStudentToBusFragment.show(addOrEditBusRosteringFragment.getManager(), "ErrorAddedStudentToBusFragment");
                }
                return;

            // Variant 6 and any other unlisted variant feed the student adapter.
            default:
                if (list != null) {
                    CarpoolAdapter carpoolAdapter2 = addOrEditBusRosteringFragment.studentAdapter;
                    if (carpoolAdapter2 != null) {
                        carpoolAdapter2.setItems(list);
                    }
                    else {
                        Checks.throwUninitialized("selectStudentsAdapter");
                        throw null;
                    }
                }
                return;
        }
    }
}
