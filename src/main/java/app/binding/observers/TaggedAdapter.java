/*
 * Implements many unrelated callback interfaces in one class, choosing behaviour by the int kind
 * and acting on the object held in target. The constructors fix kind and either build target or
 * take it as given. Each method casts target to the type it needs, so calling a method that does
 * not fit the object's kind ends in a ClassCastException. H, f, Q, s, Z, firstIndexAfter and clear
 * share one ArrayList of k4.a_2 entries, kept sorted by start time b by H; the others rely on that
 * order. The handle*Element methods feed element ids and values from an EBML stream into the
 * g4.d_2 in target: handleMasterStart creates the track in w that later handlers fill, and block
 * data is decoded by a state machine kept in extractor.I.
 */
package app.binding.observers;

import a0.c1_2;
import a0.d0_2;
import a0.n_2;

import analytics.d2_2;
import analytics.e2_2;
import analytics.x0_2;
import analytics.y0_2;

import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import cc.o0_2;
import cc.u1_2;

import com.valsavel.mobileapp.presentation.widgets.CustomInputView;

import detailsform.DetailsFormViewModel;

import entryform.EntryFormViewModel;

import app.labels.l_2;

import fieldform.FieldFormViewModel;

import forms.DetailsFormFragment;
import forms.EntryFormFragment;
import forms.FieldFormFragment;
import forms.InputFormFragment;
import forms.TextFormFragment;

import app.binding.callback.h0_2;

import ge.r_2;

import inputform.InputFormViewModel;

import j2.m0_2;
import j2.v_2;

import java.io.EOFException;
import java.io.InterruptedIOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.CancellationException;

import l.b0_2;
import l.j0_2;
import l.o_2;

import app.analytics.x9_2;

import app.binding.adapters.ua_2;

import app.view.k2_2;
import app.view.l0_2;
import app.view.m2_2;
import app.view.u_2;
import app.view.z0_2;

import p3.g0_2;
import p3.s_2;

import q1.p_2;
import q1.q_2;

import s9.k_2;

import textform.TextFormViewModel;

import v.m_2;

import v2.a0_2;
import v2.e0_2;
import v2.t_2;
import v2.w_2;

import y1.g_2;

import z2.v0_2;

/**
 * Multi-purpose callback whose behaviour is selected by {@link #kind};
 * {@link #target} holds the object it works on.
 */
public class TaggedAdapter implements
        u_2, b0_2, d0.c_2, c1_2,
        d.b_2, j3.a_2, g_2,
        e2_2, t9.d_2, k_2 {
    public static volatile TaggedAdapter instance;
    /**
     * Fixed by the constructors; P, W and X branch on it, and the runtime type of target has to be
     * the one that branch casts to.
     */
    public int kind;
    /**
     * Typed as Object because its class depends on kind; it is assigned once and every method
     * reaches its state through a cast.
     */
    public final Object target;

    /**
     * Builds target itself: kind 2 gets an ArrayDeque, kind 16 the ArrayList used by the
     * time-sorted list methods, and any kind not listed here falls through to a HashSet, which
     * snapshot expects.
     */
    public TaggedAdapter(int kind) {
        this.kind = kind;
        if (kind == 2) {
            this.target = new ArrayDeque<>();
        } else if (kind == 6) {
            // Kind 6 takes its target from the lookup v.k_2.a.c keyed by m_2.class, cast to m_2 at
            // once.
            this.target = (m_2) v.k_2.a.c(m_2.class);
        } else if (kind == 10) {
            // The choice between q_2 and p_2 is made once at construction from the running API
            // level (26 and above gets q_2), and both receive this object.
            this.target = Build.VERSION.SDK_INT >= 26 ? new q_2(this) : new p_2(this);
        } else if (kind == 16) {
            this.target = new ArrayList<>();
        } else {
            this.target = new HashSet<>();
        }
    }

    /**
     * Takes target as given without any check, so the caller must pair kind with an object of the
     * type the methods for that kind cast to.
     */
    public TaggedAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 5: target is the a field of the v.a_2 that c returns for v.a_2.class, or null when c
     * returns null.
     */
    public TaggedAdapter(a0.b1_2 sharedViewModelDefaultScopeDelegateImpl)
    {
        this.kind = 5;
        v.a_2 a = ((v.a_2) sharedViewModelDefaultScopeDelegateImpl.c(v.a_2.class));

        this.target = (a == null ? null : a.a);
    }

    public TaggedAdapter(ClipData clipData, int i) {
        this.kind = 9;
        // API 31 and above wraps the clip in p1.d_2, older levels in p1.f_2; both get the same
        // clip data and the int i.
        if (Build.VERSION.SDK_INT >= 31) {
            this.target = new p1.d_2(clipData, i);
        } else {
            this.target = new p1.f_2(clipData, i);
        }
    }

    public TaggedAdapter(ViewGroup viewGroupGetOverlay) {
        this.kind = 18;
        // Stores the overlay returned by getOverlay, not the ViewGroup itself.
        this.target = viewGroupGetOverlay.getOverlay();
    }

    public TaggedAdapter(TextView textView) {
        this.kind = 12;
        com.google.crypto.tink.internal.t_2.m(textView, "textView cannot be null");
        this.target = new g2.i_2(textView);
    }

    /**
     * Kinds 15, 17 and 14 store the given object as is; the g4.d_2 form is what the handle*Element
     * methods cast target to, and the v0_2 form is what onSinkError casts it to.
     */
    public TaggedAdapter(c3.h_2 pickupViewModel) {
        this.kind = 15;
        this.target = pickupViewModel;
    }

    public TaggedAdapter(g4.d_2 extractor) {
        this.kind = 17;
        this.target = extractor;
    }

    public TaggedAdapter(v0_2 v0_2) {
        this.kind = 14;
        this.target = v0_2;
    }

    /**
     * A, D, G, K, O, l, o and z each pass this object and their arguments to a static helper in
     * n_2 and return its result unchanged.
     */
    @Override
    public final Object A(a0.c_2 option, Object defaultValue) {
        return n_2.n(this, option, defaultValue);
    }

    @Override
    public final void C(Object value) {
        n_2.E(value);
        throw null;
    }

    @Override
    public final Set D(a0.c_2 option) {
        return n_2.g(this, option);
    }

    /**
     * Returns false at once when the menu is the presenter's own Y menu; otherwise the menu must
     * be a j0_2 whose A is non-null, since the cast and getClass call run before the presenter's
     * i0 callback is asked.
     */
    @Override // l.b0_2
    public final boolean F(o_2 menu) {
        m.m_2 presenter = (m.m_2) target;
        if (menu == presenter.Y) {
            return false;
        }
        ((j0_2) menu).A.getClass();
        presenter.getClass();
        // With no i0 callback set the result is false.
        b0_2 callback = ((m.m_2) target).i0;
        return callback != null ? callback.F(menu) : false;
    }

    @Override
    public final Set G() {
        return n_2.l(this);
    }

    /**
     * Inserts cues into the list so start times stay ascending, and reports whether the new entry
     * is the one in effect at currentTimeUs: it has started, has not ended, and no entry starting
     * after it has already begun.
     */
    @Override
    public final boolean H(k4.a_2 cues, long currentTimeUs) {
        long startTimeUs = cues.b;
        // mg.c_2.c is given whether the start differs from Long.MIN_VALUE + 1, the value the
        // end-time checks in this class treat as open-ended.
        mg.c_2.c(startTimeUs != -9223372036854775807L);
        boolean activeNow;
        // An end of Long.MIN_VALUE + 1 means no end, so an entry that has started and has no end
        // is active; with start 2 and end 5 it is active for times in [2, 5).
        if (startTimeUs <= currentTimeUs) {
            long endTimeUs = cues.d;
            activeNow = endTimeUs == -9223372036854775807L || currentTimeUs < endTimeUs;
        } else {
            activeNow = false;
        }
        ArrayList list = (ArrayList) target;
        // Keep the list sorted by start time, inserting after entries that start no later.
        for (int i = list.size() - 1; i >= 0; i--) {
            // Scanning from the back finds the last entry whose start is not later than the new
            // one, so entries with equal start keep insertion order and the new one goes after
            // them.
            if (startTimeUs >= ((k4.a_2) list.get(i)).b) {
                list.add(i + 1, cues);
                return activeNow;
            }
            // An entry here starts after the new one yet has already begun by currentTimeUs, so
            // the new entry is not the current one. Example: starts [0, 5], inserting start 3 at
            // time 6 marks it inactive and yields [0, 3, 5].
            if (((k4.a_2) list.get(i)).b <= currentTimeUs) {
                activeNow = false;
            }
        }
        // Reached only when every existing entry starts later, including the empty list; activeNow
        // is whatever the scan left.
        list.add(0, cues);
        return activeNow;
    }

    @Override
    public final d0_2 K(a0.c_2 option) {
        return n_2.f(this, option);
    }

    @Override
    public final Object O(a0.c_2 option) {
        return n_2.m(this, option);
    }

    /**
     * Copies the current text of the fragment's input view into its view model's inputText through
     * j; a missing view model or inputText skips the update silently. Kinds 19 to 22 name their
     * fragment types and any other kind is treated as a TextFormFragment.
     */
    @Override
    public final void P() {
        switch (this.kind) {
            case 19: {
                String text = CustomInputView.textOf(((InputFormFragment) target).inputView);
                InputFormViewModel viewModel = ((InputFormFragment) target).viewModel;
                if (viewModel != null) {
                    androidx.lifecycle.j0_2 inputText = viewModel.inputText;
                    if (inputText != null) {
                        inputText.j(text);
                    }
                }
                return;
            }
            case 20: {
                String text = CustomInputView.textOf(((EntryFormFragment) target).inputView);
                EntryFormViewModel viewModel = ((EntryFormFragment) target).viewModel;
                if (viewModel != null) {
                    androidx.lifecycle.j0_2 inputText = viewModel.inputText;
                    if (inputText != null) {
                        inputText.j(text);
                    }
                }
                return;
            }
            case 21: {
                // This kind alone reads its text through ua_2.c rather than
                // CustomInputView.textOf.
                String text = ua_2.c(((DetailsFormFragment) target).inputView);
                DetailsFormViewModel viewModel = ((DetailsFormFragment) target).viewModel;
                if (viewModel != null) {
                    androidx.lifecycle.j0_2 inputText = viewModel.inputText;
                    if (inputText != null) {
                        inputText.j(text);
                    }
                }
                return;
            }
            case 22: {
                String text = CustomInputView.textOf(((FieldFormFragment) target).inputView);
                FieldFormViewModel viewModel = ((FieldFormFragment) target).viewModel;
                if (viewModel != null) {
                    androidx.lifecycle.j0_2 inputText = viewModel.inputText;
                    if (inputText != null) {
                        inputText.j(text);
                    }
                }
                return;
            }
            default: {
                String text = CustomInputView.textOf(((TextFormFragment) target).inputView);
                TextFormViewModel viewModel = ((TextFormFragment) target).viewModel;
                if (viewModel != null) {
                    androidx.lifecycle.j0_2 inputText = viewModel.inputText;
                    if (inputText != null) {
                        inputText.j(text);
                    }
                }
                return;
            }
        }
    }

    /**
     * Returns when the state at timeUs began: the start of the entry in effect, or the end of the
     * previous entry if that one has already finished. Example: entries [0, end 4] and [10, no
     * end] give 0 for time 2 and 4 for time 6.
     */
    @Override
    public final long Q(long timeUs) {
        ArrayList list = (ArrayList) target;
        // An empty list, or a time before the first start, yields the Long.MIN_VALUE + 1 marker
        // from the last line.
        if (!list.isEmpty() && timeUs >= ((k4.a_2) list.get(0)).b) {
            for (int i = 1; i < list.size(); i++) {
                long startTimeUs = ((k4.a_2) list.get(i)).b;
                if (timeUs == startTimeUs) {
                    return startTimeUs;
                }
                if (timeUs < startTimeUs) {
                    k4.a_2 previous = (k4.a_2) list.get(i - 1);
                    long endTimeUs = previous.d;
                    // The previous entry is still running when it has no end or ends after timeUs,
                    // so its start is returned; otherwise its end is when the state last changed.
                    return endTimeUs == -9223372036854775807L || endTimeUs > timeUs ? previous.b : endTimeUs;
                }
            }
            k4.a_2 last = (k4.a_2) qa.a_2.p(list);
            long endTimeUs = last.d;
            // After the last start the same rule is applied to the entry qa.a_2.p returns for the
            // list.
            return endTimeUs == -9223372036854775807L || timeUs < endTimeUs ? last.b : endTimeUs;
        }
        return -9223372036854775807L;
    }

    @Override
    public final void S() {}

    /**
     * Kind 1 rewrites the insets from h0_2 and then passes them to the view; any other kind treats
     * target as a CoordinatorLayout and stores the insets in it.
     */
    @Override // p1.u_2
    public final m2_2 W(View view, m2_2 inputInsets) {
        switch (this.kind) {
            case 1: {
                int i = inputInsets.d();
                // J computes the value wanted in place of d(); new insets are built only when the
                // two differ, so equal values keep the original object. Example: d() of 40 with J
                // returning 0 gives insets built from b(), 0, c(), a().
                int marginTop = ((h0_2) target).J(inputInsets, null);

                if (i != marginTop) {
                    int b = inputInsets.b();
                    int c = inputInsets.c();
                    int a = inputInsets.a();

                    fd.c_2 builder = new fd.c_2(inputInsets);
                    g1.c_2 insets = g1.c_2.b(b, marginTop, c, a);
                    ((p1.e2_2) builder.X).g(insets);
                    inputInsets = builder.n();
                }

                WeakHashMap weakHashMap2 = z0_2.a;
                // f gives the platform WindowInsets; when it is null the view is not asked and the
                // insets from above are returned.
                WindowInsets f = inputInsets.f();

                if (f != null) {
                    WindowInsets windowInsets = l0_2.b(view, f);

                    // The view's result is rewrapped for that view through m2_2.g only when it is
                    // not equal to what was passed in, so an unchanged result keeps the same
                    // object.
                    if (!windowInsets.equals(f)) {
                        inputInsets = m2_2.g(view, windowInsets);
                    }
                }

                return inputInsets;
            }
            default: {
                CoordinatorLayout layout = (CoordinatorLayout) target;
                // Nothing is stored or laid out again when o1.b_2.a finds the new insets matching
                // the stored u0, which avoids a layout pass on repeated dispatch.
                if (!o1.b_2.a(layout.u0, inputInsets)) {
                    layout.u0 = inputInsets;
                    boolean hasTopInset = inputInsets.d() > 0;
                    layout.v0 = hasTopInset;
                    // The layout skips drawing only when there is no positive d() inset and no
                    // background; v0 records the same d() > 0 test.
                    layout.setWillNotDraw(!hasTopInset && layout.getBackground() == null);
                    k2_2 impl = inputInsets.a;
                    if (!impl.m()) {
                        int childCount = layout.getChildCount();
                        for (int i = 0; i < childCount; i++) {
                            View child = layout.getChildAt(i);
                            WeakHashMap viewMap = z0_2.a;
                            if (p1.h0_2.b(child) && ((a1.e_2) child.getLayoutParams()).a != null && impl.m()) {
                                break;
                            }
                        }
                    }
                    layout.requestLayout();
                }
                return inputInsets;
            }
        }
    }

    /**
     * Ignores i; kind 24 gets a y0_2 built with 1, every other kind an fd.c_2 built with 28 and an
     * x0_2 built with 3, a new object on each call.
     */
    @Override // a9.e2_2
    public final d2_2 X(int i) {
        switch (this.kind) {
            case 24:
                return new y0_2(1);
            default:
                return new fd.c_2(28, new x0_2(3));
        }
    }

    /**
     * Drops every entry whose start is at or before timeUs, as counted by firstIndexAfter.
     * Example: starts [0, 3, 7] and time 3 leave only [7]; a time before the first start removes
     * nothing.
     */
    @Override
    public final void Z(long timeUs) {
        int count = firstIndexAfter(timeUs);
        if (count > 0) {
            ((ArrayList) target).subList(0, count).clear();
        }
    }

    /**
     * Handles one binary element for the g4.d_2 in target. For most ids it stores the bytes on the
     * current track or skips them with input.i. For ids 161 and 163 it decodes a block through the
     * state in extractor.I: 0 reads the header, 1 parses lacing, 2 reads the samples. Any id not
     * listed throws q2.l0_2, so the caller must route only these ids here.
     */
    public final void handleBinaryElement(int id, int size, s_2 input) throws EOFException, InterruptedIOException,
            q2.l0_2, a0_2, v2.a_2, v2.d_2, e0_2, t_2, w_2 {
        g4.d_2 extractor = (g4.d_2) target;
        SparseArray tracks = extractor.c;
        // Offset in the scratch buffer where lace size bytes begin, after the two timecode bytes,
        // the flags byte and the lace count byte that the lacing code reads at indexes 0 to 3.
        int headerSize = 4;
        if (id != 161 && id != 163) {
            if (id != 165) {
                if (id != 16877) {
                    if (id != 16981) {
                        if (id != 18402) {
                            if (id != 21419) {
                                if (id != 25506) {
                                    if (id != 30322) {
                                        throw q2.l0_2.a("Unexpected id: " + id, null);
                                    }
                                    // As in the other handlers, each write to extractor.w follows
                                    // extractor.d(id), and each byte array is sized exactly to the
                                    // element.
                                    extractor.d(id);
                                    input.readFully(extractor.w.w = new byte[size], 0, size);
                                } else {
                                    extractor.d(id);
                                    input.readFully(extractor.w.k = new byte[size], 0, size);
                                }
                            } else {
                                t2.u_2 idBytes = extractor.k;
                                Arrays.fill(idBytes.a, (byte) 0);
                                // The bytes are right-aligned in a zeroed four-byte buffer and
                                // read as one value, so size 2 with bytes 0x12 0x34 gives 0x1234;
                                // clearing first stops bytes from an earlier call reaching the
                                // high end.
                                input.readFully(idBytes.a, 4 - size, size);
                                idBytes.G(0);
                                extractor.y = (int) idBytes.w();
                            }
                        } else {
                            byte[] keyBytes = new byte[size];
                            input.readFully(keyBytes, 0, size);
                            extractor.d(id);
                            extractor.w.j = new g0_2(1, 0, 0, keyBytes);
                        }
                    } else {
                        extractor.d(id);
                        input.readFully(extractor.w.i = new byte[size], 0, size);
                    }
                } else {
                    extractor.d(id);
                    g4.c_2 track = extractor.w;
                    int codecTag = track.g;
                    // Only two particular values of track.g keep these bytes in track.O; for any
                    // other value they are skipped with input.i.
                    if (codecTag != 1685485123 && codecTag != 1685480259) {
                        input.i(size);
                    } else {
                        input.readFully(track.O = new byte[size], 0, size);
                    }
                }
            } else if (extractor.I == 2) {
                // Read only while a block is at state 2, and kept in p only when R is 4 and the
                // track's codec string from string id 134 is V_VP9; otherwise skipped. In other
                // block states nothing is read.
                g4.c_2 track = (g4.c_2) tracks.get(extractor.O);
                if (extractor.R == 4 && "V_VP9".equals(track.b)) {
                    t2.u_2 additionalData = extractor.p;
                    additionalData.D(size);
                    input.readFully(additionalData.a, 0, size);
                } else {
                    input.i(size);
                }
            }
        } else {
            int blockState = extractor.I;
            t2.u_2 scratch = extractor.i;
            // State 0 starts a block: the track number is read as a varint of up to 8 bytes, P
            // takes varintReader.c, K gets the Long.MIN_VALUE + 1 marker, and scratch.D(0) runs
            // before moving to state 1.
            if (blockState == 0) {
                g4.e_2 varintReader = extractor.b;
                extractor.O = (int) varintReader.c(input, false, true, 8);
                extractor.P = varintReader.c;
                extractor.K = -9223372036854775807L;
                extractor.I = 1;
                scratch.D(0);
            }
            // An id with no known track skips the rest of the block, size minus P bytes, and
            // returns to state 0.
            g4.c_2 track = (g4.c_2) tracks.get(extractor.O);
            if (track != null) {
                track.Y.getClass();
                if (extractor.I == 1) {
                    // Three header bytes are loaded through j; bits 1 and 2 of the flags byte give
                    // the lacing mode, so flags 0x06 gives 3 and 0x02 gives 1.
                    extractor.j(input, 3);
                    int lacing = (scratch.a[2] & 6) >> 1;
                    if (lacing == 0) {
                        extractor.M = 1;
                        int[] sizes = extractor.N;
                        if (sizes == null) {
                            sizes = new int[1];
                        } else if (sizes.length < 1) {
                            sizes = new int[Math.max(sizes.length * 2, 1)];
                        }
                        extractor.N = sizes;
                        // Without lacing, one sample fills the block after P bytes and the three
                        // header bytes; N is reused between blocks and replaced only when too
                        // short.
                        sizes[0] = size - extractor.P - 3;
                    } else {
                        extractor.j(input, 4);
                        // With lacing the fourth byte holds the sample count minus one, so 0x02
                        // means three samples; N keeps its old array when large enough, otherwise
                        // it is replaced by one at least double the size.
                        int sampleCount = (scratch.a[3] & 0xff) + 1;
                        extractor.M = sampleCount;
                        int[] sizes = extractor.N;
                        if (sizes == null) {
                            sizes = new int[sampleCount];
                        } else if (sizes.length < sampleCount) {
                            sizes = new int[Math.max(sizes.length * 2, sampleCount)];
                        }
                        extractor.N = sizes;
                        if (lacing != 2) {
                            if (lacing == 1) {
                                // Sizes are sums of bytes, each run ending at a byte other than 255.
                                int sampleIndex = 0;
                                int totalSize = 0;
                                int lastIndex;
                                while (true) {
                                    lastIndex = extractor.M - 1;
                                    if (sampleIndex >= lastIndex) {
                                        break;
                                    }
                                    extractor.N[sampleIndex] = 0;
                                    while (true) {
                                        int next = headerSize + 1;
                                        extractor.j(input, next);
                                        int byteValue = scratch.a[headerSize] & 0xff;
                                        // Example: lace bytes 255, 255, 10 give a size of 520 and
                                        // move headerSize on by three.
                                        int sampleSize = extractor.N[sampleIndex] += byteValue;
                                        if (byteValue != 255) {
                                            totalSize += sampleSize;
                                            sampleIndex++;
                                            headerSize = next;
                                            break;
                                        }
                                        headerSize = next;
                                    }
                                }
                                // The last sample has no stored size and gets what the block has
                                // left after P, the header and the other samples; 100 block bytes
                                // with P 1, headerSize 6 and the others summing 60 leave 33.
                                extractor.N[lastIndex] = size - extractor.P - headerSize - totalSize;
                            } else {
                                if (lacing != 3) {
                                    throw q2.l0_2.a("Unexpected lacing value: " + lacing, null);
                                }
                                // Sizes are varints; all but the first are signed differences to the previous one.
                                int sampleIndex = 0;
                                int totalSize = 0;
                                int lastIndex;
                                while (true) {
                                    lastIndex = extractor.M - 1;
                                    if (sampleIndex >= lastIndex) {
                                        break;
                                    }
                                    extractor.N[sampleIndex] = 0;
                                    int next = headerSize + 1;
                                    extractor.j(input, next);
                                    // A zero first byte has no marker bit, so no varint length can
                                    // be read and the block is rejected.
                                    if (scratch.a[headerSize] == 0) {
                                        throw q2.l0_2.a("No valid varint length mask found", null);
                                    }
                                    int maskIndex = 0;
                                    long readValue;
                                    while (true) {
                                        if (maskIndex >= 8) {
                                            readValue = 0L;
                                            headerSize = next;
                                            break;
                                        }
                                        // The position of the first set bit from the top gives the
                                        // extra bytes: 0x80 means none, 0x40 one more, up to
                                        // seven.
                                        int lengthMask = 1 << 7 - maskIndex;
                                        if ((scratch.a[headerSize] & lengthMask) == 0) {
                                            maskIndex++;
                                            continue;
                                        }
                                        int end = next + maskIndex;
                                        extractor.j(input, end);
                                        // The marker bit is removed and the following bytes
                                        // appended big-endian; for 0x41 0x00 the value is 0x100.
                                        readValue = scratch.a[headerSize] & 0xff & ~lengthMask;
                                        for (; next < end; next++) {
                                            readValue = readValue << 8 | scratch.a[next] & 0xff;
                                        }
                                        if (sampleIndex > 0) {
                                            // Later sizes are signed: a bias of 2^(7n+6) - 1 for n
                                            // extra bytes is removed, 63 for a one-byte varint, so
                                            // 0xBD (value 61) means -2. Example: a first size of
                                            // 100, then 0xBD, gives 98.
                                            readValue -= (1L << maskIndex * 7 + 6) - 1L;
                                        }
                                        headerSize = end;
                                        break;
                                    }
                                    // Values beyond the int range are rejected before the cast to
                                    // int.
                                    if (readValue < -2147483648L || readValue > 2147483647L) {
                                        throw q2.l0_2.a("EBML lacing sample size out of range.", null);
                                    }
                                    int sampleSize = (int) readValue;
                                    int[] laceSizes = extractor.N;
                                    if (sampleIndex != 0) {
                                        sampleSize += laceSizes[sampleIndex - 1];
                                    }
                                    laceSizes[sampleIndex] = sampleSize;
                                    totalSize += sampleSize;
                                    sampleIndex++;
                                }
                                extractor.N[lastIndex] = size - extractor.P - headerSize - totalSize;
                            }
                        } else {
                            // Fixed lacing splits the data after P bytes and the four header bytes
                            // evenly with integer division; 300 data bytes over 3 samples gives
                            // 100 each.
                            int dataSize = size - extractor.P - 4;
                            int count = extractor.M;
                            Arrays.fill(sizes, 0, count, dataSize / count);
                        }
                    }
                    byte[] data = scratch.a;
                    // The first two header bytes form a signed 16-bit offset because data[0] is
                    // sign-extended before the shift, so 0xFF 0xFE gives -2; m converts it and D,
                    // from integer id 231, is added to give the block time J.
                    int high = data[0] << 8;
                    int relativeTimecode = data[1] & 0xff | high;
                    long clusterTimecode = extractor.D;
                    extractor.J = extractor.m(relativeTimecode) + clusterTimecode;
                    // Q becomes 1 when track.d is 2, or when the id is 163 and bit 0x80 of the
                    // flags byte is set, otherwise 0; every sample of the block gets the same Q.
                    extractor.Q = track.d != 2 && (id != 163 || (scratch.a[2] & 0x80) != 128) ? 0 : 1;
                    extractor.I = 2;
                    extractor.L = 0;
                }
                // For id 163 each sample is read through n and passed to f at once, then the block
                // ends in state 0. L lives on the extractor, so if a read throws and the method is
                // called again, this loop resumes at the same sample.
                if (id == 163) {
                    while (true) {
                        int index = extractor.L;
                        if (index >= extractor.M) {
                            break;
                        }
                        int sampleSize = extractor.n(input, track, extractor.N[index], false);
                        long blockTime = extractor.J;
                        // Each sample's time is the block time plus its index times track.e /
                        // 1000; with e 20000 the sample at index 2 is 40 after J.
                        extractor.f(track, extractor.L * track.e / 1000 + blockTime, extractor.Q, sampleSize, 0);
                        extractor.L++;
                    }
                    extractor.I = 0;
                    return;
                }
                // For id 161 each sample's size entry in N is replaced with what n returns, and
                // the state stays at 2 instead of returning to 0.
                while (true) {
                    int index = extractor.L;
                    if (index >= extractor.M) {
                        return;
                    }
                    int[] sizes = extractor.N;
                    sizes[index] = extractor.n(input, track, sizes[index], true);
                    extractor.L++;
                }
            }
            input.i(size - extractor.P);
            extractor.I = 0;
        }
    }

    /**
     * The result is cast to Void and dropped, so only null or Void values pass the cast.
     */
    @Override
    public final void b(Object result) {
        Void unused = (Void) result;
    }

    public q1.n_2 nodeInfoFor(int virtualViewId) {
        return null;
    }

    public q1.n_2 focusedNodeInfo(int focus) {
        return null;
    }

    @Override
    public final void clear() {
        ((ArrayList) target).clear();
    }

    /**
     * A j0_2 menu first has c(false) called on what its k() returns; the event then goes to the
     * presenter's i0 callback, if one is set, with the same arguments.
     */
    @Override // l.b0_2
    public final void d(final o_2 o_2Var, boolean z) {
        if (o_2Var instanceof j0_2) {
            o_2Var.k().c(false);
        }
        b0_2 b0_2 = ((m.m_2) target).i0;
        if (b0_2 != null) {
            b0_2.d(o_2Var, z);
        }
    }

    /**
     * Stores a floating value for the g4.d_2 in target, most of them as float on the current
     * track; ids not listed are ignored.
     */
    public final void handleFloatElement(int id, double value) throws q2.l0_2 {
        g4.d_2 extractor = (g4.d_2) target;
        switch (id) {
            case 181:
                extractor.d(id);
                // The cast to int truncates, so 44100.0 stays 44100 and 22050.9 becomes 22050.
                extractor.w.R = (int) value;
                break;
            case 17545:
                // This value goes on the extractor itself, not the track, so extractor.d is not
                // called.
                extractor.u = (long) value;
                break;
            case 21969:
                extractor.d(id);
                extractor.w.E = (float) value;
                break;
            case 21970:
                extractor.d(id);
                extractor.w.F = (float) value;
                break;
            case 21971:
                extractor.d(id);
                extractor.w.G = (float) value;
                break;
            case 21972:
                extractor.d(id);
                extractor.w.H = (float) value;
                break;
            case 21973:
                extractor.d(id);
                extractor.w.I = (float) value;
                break;
            case 21974:
                extractor.d(id);
                extractor.w.J = (float) value;
                break;
            case 21975:
                extractor.d(id);
                extractor.w.K = (float) value;
                break;
            case 21976:
                extractor.d(id);
                extractor.w.L = (float) value;
                break;
            case 21977:
                extractor.d(id);
                extractor.w.M = (float) value;
                break;
            case 21978:
                extractor.d(id);
                extractor.w.N = (float) value;
                break;
            case 30323:
                extractor.d(id);
                extractor.w.t = (float) value;
                break;
            case 30324:
                extractor.d(id);
                extractor.w.u = (float) value;
                break;
            case 30325:
                extractor.d(id);
                extractor.w.v = (float) value;
                break;
            default:
                extractor.getClass();
                break;
        }
    }

    /**
     * When the result's X is 0, the client's d is called with null and what its p() returns. Any
     * other result goes to the listener in the client's p field, or is dropped when that field is
     * null.
     */
    @Override // t9.d_2
    public final void e(com.google.android.gms.common.b_2 result) {
        if (result.X == 0) {
            t9.e_2 client = (t9.e_2) target;
            client.d(null, client.p());
            return;
        }
        t9.c_2 listener = ((t9.e_2) target).p;
        if (listener != null) {
            listener.f(result);
        }
    }

    /**
     * Linear scan for the first entry starting strictly after timeUs, relying on H's ascending
     * order; starts [0, 3, 7] give 1 for time 0, 2 for time 3 and 3 for time 9.
     */
    public final int firstIndexAfter(long timeUs) {
        ArrayList list = (ArrayList) target;
        for (int i = 0; i < list.size(); i++) {
            if (timeUs < ((k4.a_2) list.get(i)).b) {
                return i;
            }
        }
        return list.size();
    }

    /**
     * Returns the cues of the latest entry that has started by timeUs, or the empty u1_2.i0 when
     * nothing has started or that entry has ended. Example: [0, end 4] and [10] give the first
     * entry's cues at 2, empty at 6 and the second entry's cues at 12.
     */
    @Override
    public final o0_2 f(long timeUs) {
        int index = firstIndexAfter(timeUs);
        if (index == 0) {
            cc.l0_2 emptyIterator = o0_2.X;
            return u1_2.i0;
        }
        ArrayList list = (ArrayList) target;
        index--;
        k4.a_2 cues = (k4.a_2) list.get(index);
        long endTimeUs = cues.d;
        o0_2 result;
        if (endTimeUs != -9223372036854775807L && timeUs >= endTimeUs) {
            cc.l0_2 emptyIterator = o0_2.X;
            result = u1_2.i0;
        } else {
            result = cues.a;
        }
        return result;
    }

    /**
     * Locks the set only while wrapping it; Collections.unmodifiableSet returns a read-only view,
     * so later changes to target show through it and iterating the view is not guarded by this
     * lock.
     */
    public final Set snapshot() {
        synchronized ((Set) target) {
            return Collections.unmodifiableSet((Set) target);
        }
    }

    /**
     * Under the lock on the y0_2's a, the stop call on e.X runs on every failure. The session's b
     * is called only when its state l maps through s.t_2.i to 3, 5 or 6 and the error is not a
     * cancellation.
     */
    @Override // d0.c_2
    public final void g(Throwable error) {
        synchronized (((s.y0_2) target).a) {
            ((s.d2_2) ((s.y0_2) target).e.X).stop();
            int state = s.t_2.i(((s.y0_2) target).l);
            if ((state == 3 || state == 5 || state == 6) && !(error instanceof CancellationException)) {
                x9_2.h("CaptureSession", "Opening session with fail ".concat(s.t_2.k(((s.y0_2) target).l)), error);
                ((s.y0_2) target).b();
            }
        }
    }

    /**
     * Checks or stores an integer value for the g4.d_2 in target. Ids 20529 and 20530 and the
     * version and algorithm ids throw q2.l0_2 for unsupported values. Other listed ids set fields
     * on the extractor or its current track, and unknown ids are ignored.
     */
    public final void handleIntegerElement(int id, long value) throws q2.l0_2 {
        g4.d_2 extractor = (g4.d_2) target;
        extractor.getClass();
        if (id == 20529) {
            if (value != 0L) {
                throw q2.l0_2.a("ContentEncodingOrder " + value + " not supported", null);
            }
        } else if (id == 20530) {
            if (value != 1L) {
                throw q2.l0_2.a("ContentEncodingScope " + value + " not supported", null);
            }
        } else {
            switch (id) {
                case 131:
                    extractor.d(id);
                    extractor.w.d = (int) value;
                    break;
                case 136:
                    extractor.d(id);
                    extractor.w.W = value == 1L;
                    break;
                case 155:
                    extractor.K = extractor.m(value);
                    break;
                case 159:
                    extractor.d(id);
                    extractor.w.P = (int) value;
                    break;
                case 176:
                    extractor.d(id);
                    extractor.w.m = (int) value;
                    break;
                case 179:
                    extractor.b(id);
                    // Each value, converted by m, is added to E; handleMasterStart id 475249515
                    // replaces E and F with new objects.
                    extractor.E.a(extractor.m(value));
                    break;
                case 186:
                    extractor.d(id);
                    extractor.w.n = (int) value;
                    break;
                case 215:
                    extractor.d(id);
                    extractor.w.c = (int) value;
                    break;
                case 231:
                    // D is the base that handleBinaryElement adds to each block's relative
                    // timecode.
                    extractor.D = extractor.m(value);
                    break;
                case 238:
                    // R is compared with 4 when handleBinaryElement handles id 165.
                    extractor.R = (int) value;
                    break;
                case 241:
                    // Only the first value after handleMasterStart id 187 clears G is added to F;
                    // later ones in the same group are ignored.
                    if (!extractor.G) {
                        extractor.b(id);
                        extractor.F.a(value);
                        extractor.G = true;
                    }
                    break;
                case 251:
                    // S and T are both reset when handleMasterStart sees id 160.
                    extractor.S = true;
                    break;
                case 16871:
                    extractor.d(id);
                    extractor.w.g = (int) value;
                    break;
                case 16980:
                    if (value != 3L) {
                        throw q2.l0_2.a("ContentCompAlgo " + value + " not supported", null);
                    }
                    break;
                case 17029:
                    if (value < 1L || value > 2L) {
                        throw q2.l0_2.a("DocTypeReadVersion " + value + " not supported", null);
                    }
                    break;
                case 17143:
                    if (value != 1L) {
                        throw q2.l0_2.a("EBMLReadVersion " + value + " not supported", null);
                    }
                    break;
                case 18401:
                    if (value != 5L) {
                        throw q2.l0_2.a("ContentEncAlgo " + value + " not supported", null);
                    }
                    break;
                case 18408:
                    if (value != 1L) {
                        throw q2.l0_2.a("AESSettingsCipherMode " + value + " not supported", null);
                    }
                    break;
                case 21420:
                    // Stored relative to s, the position recorded by handleMasterStart id
                    // 408125543: with s at 1000 and value 50, z becomes 1050.
                    extractor.z = value + extractor.s;
                    break;
                case 21432: {
                    int mode = (int) value;
                    extractor.d(id);
                    // Codes 0, 1, 3 and 15 map to 0, 2, 1 and 3; any other code leaves w.x
                    // unchanged.
                    switch (mode) {
                        case 0:
                            extractor.w.x = 0;
                            break;
                        case 1:
                            extractor.w.x = 2;
                            break;
                        case 3:
                            extractor.w.x = 1;
                            break;
                        case 15:
                            extractor.w.x = 3;
                            break;
                        default:
                            break;
                    }
                    break;
                }
                case 21680:
                    extractor.d(id);
                    extractor.w.p = (int) value;
                    break;
                case 21682:
                    extractor.d(id);
                    extractor.w.r = (int) value;
                    break;
                case 21690:
                    extractor.d(id);
                    extractor.w.q = (int) value;
                    break;
                case 21930:
                    extractor.d(id);
                    extractor.w.V = value == 1L;
                    break;
                case 21938: {
                    extractor.d(id);
                    g4.c_2 track = extractor.w;
                    // Setting o also sets y, as integer id 21947 and master id 21968 do.
                    track.y = true;
                    track.o = (int) value;
                    break;
                }
                case 21998:
                    extractor.d(id);
                    extractor.w.f = (int) value;
                    break;
                case 22186:
                    extractor.d(id);
                    extractor.w.S = value;
                    break;
                case 22203:
                    extractor.d(id);
                    extractor.w.T = value;
                    break;
                case 25188:
                    extractor.d(id);
                    extractor.w.Q = (int) value;
                    break;
                case 30114:
                    extractor.T = value;
                    break;
                case 30321: {
                    extractor.d(id);
                    int projection = (int) value;
                    // Only 0 to 3 are copied; other values leave w.s as it was, -1 for a new
                    // track.
                    switch (projection) {
                        case 0:
                            extractor.w.s = 0;
                            break;
                        case 1:
                            extractor.w.s = 1;
                            break;
                        case 2:
                            extractor.w.s = 2;
                            break;
                        case 3:
                            extractor.w.s = 3;
                            break;
                        default:
                            break;
                    }
                    break;
                }
                case 2352003:
                    extractor.d(id);
                    extractor.w.e = (int) value;
                    break;
                case 2807729:
                    extractor.t = value;
                    break;
                case 21945: {
                    extractor.d(id);
                    int range = (int) value;
                    // 1 and 2 are swapped into w.B; other values leave it as it was.
                    if (range == 1) {
                        extractor.w.B = 2;
                    } else if (range == 2) {
                        extractor.w.B = 1;
                    }
                    break;
                }
                case 21946: {
                    extractor.d(id);
                    int transfer = q2.i_2.c((int) value);
                    // A result of -1 leaves w.A unchanged.
                    if (transfer != -1) {
                        extractor.w.A = transfer;
                    }
                    break;
                }
                case 21947: {
                    extractor.d(id);
                    extractor.w.y = true;
                    int space = q2.i_2.b((int) value);
                    if (space != -1) {
                        extractor.w.z = space;
                    }
                    break;
                }
                case 21948:
                    extractor.d(id);
                    extractor.w.C = (int) value;
                    break;
                case 21949:
                    extractor.d(id);
                    extractor.w.D = (int) value;
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Logs the error, then posts a z2.k_2 carrying the dispatcher and error to the dispatcher's
     * handler; with no handler set the error is only logged.
     */
    public final void onSinkError(Exception error) {
        t2.p_2.d("MediaCodecAudioRenderer", "Audio sink error", error);
        l_2 dispatcher = ((v0_2) target).K1;
        Handler handler = (Handler) dispatcher.X;
        if (handler != null) {
            handler.post(new z2.k_2(dispatcher, error, 1));
        }
    }

    public boolean performNodeAction(int virtualViewId, int action, Bundle arguments) {
        return false;
    }

    /**
     * Handles the start of a container element for the g4.d_2 in target, mostly by resetting the
     * per-group state that later elements fill; mg.c_2.f is given extractor.d0 first.
     */
    public final void handleMasterStart(int id, long contentPosition, long contentSize) throws q2.l0_2 {
        g4.d_2 extractor = (g4.d_2) target;
        mg.c_2.f(extractor.d0);
        // Resets S and T so values from ids 251 and 30114 do not carry over between groups.
        if (id == 160) {
            extractor.S = false;
            extractor.T = 0L;
        } else if (id == 174) {
            // Start a new track with default values.
            g4.c_2 track = new g4.c_2();
            track.m = -1;
            track.n = -1;
            track.o = -1;
            track.p = -1;
            track.q = -1;
            track.r = 0;
            track.s = -1;
            track.t = 0.0F;
            track.u = 0.0F;
            track.v = 0.0F;
            track.w = null;
            track.x = -1;
            track.y = false;
            track.z = -1;
            track.A = -1;
            track.B = -1;
            track.C = 1000;
            track.D = 200;
            track.E = -1.0F;
            track.F = -1.0F;
            track.G = -1.0F;
            track.H = -1.0F;
            track.I = -1.0F;
            track.J = -1.0F;
            track.K = -1.0F;
            track.L = -1.0F;
            track.M = -1.0F;
            track.N = -1.0F;
            track.P = 1;
            track.Q = -1;
            track.R = 8000;
            track.S = 0L;
            track.T = 0L;
            track.W = true;
            track.X = "eng";
            // From here on the float, integer, string and binary handlers write into this track
            // through extractor.w; mappings that ignore unknown codes leave the -1 defaults in
            // place.
            extractor.w = track;
        } else if (id == 187) {
            // Clearing G lets the next integer id 241 be recorded.
            extractor.G = false;
        } else if (id == 19899) {
            // y and z are reset so the values from binary id 21419 and integer id 21420 start
            // fresh.
            extractor.y = -1;
            extractor.z = -1L;
        } else if (id == 20533) {
            extractor.d(id);
            extractor.w.h = true;
        } else if (id == 21968) {
            extractor.d(id);
            extractor.w.y = true;
        } else if (id == 408125543) {
            long segmentPosition = extractor.s;
            // s holds -1 until the first such element; a repeat at the same position is accepted
            // and one at another position is rejected. The position also becomes the base for
            // integer id 21420.
            if (segmentPosition != -1L && segmentPosition != contentPosition) {
                throw q2.l0_2.a("Multiple Segment elements not supported", null);
            }
            extractor.s = contentPosition;
            extractor.r = contentSize;
        } else if (id == 475249515) {
            extractor.E = new i0.l_2(2);
            extractor.F = new i0.l_2(2);
        } else if (id == 524531317 && !extractor.x) {
            // Acts only while x is false. When d is set and B is not -1, only A is set. Otherwise
            // d0.f receives a p3.w_2 built from v and x becomes true, so later elements with this
            // id do nothing.
            if (extractor.d && extractor.B != -1L) {
                extractor.A = true;
            } else {
                extractor.d0.f(new p3.w_2(extractor.v));
                extractor.x = true;
            }
        }
    }

    /**
     * Stores track strings or checks the document type; ids not listed are ignored.
     */
    public final void handleStringElement(int id, String value) throws q2.l0_2 {
        g4.d_2 extractor = (g4.d_2) target;
        extractor.getClass();
        if (id == 134) {
            extractor.d(id);
            // This is the codec string that handleBinaryElement compares with V_VP9.
            extractor.w.b = value;
        } else if (id == 17026) {
            // Any document type other than webm or matroska, compared case-sensitively, throws
            // q2.l0_2.
            if (!"webm".equals(value) && !"matroska".equals(value)) {
                throw q2.l0_2.a("DocType " + value + " not supported", null);
            }
        } else if (id == 21358) {
            extractor.d(id);
            extractor.w.a = value;
        } else if (id == 2274716) {
            extractor.d(id);
            // Replaces the track's default of eng set by handleMasterStart id 174.
            extractor.w.X = value;
        }
    }

    @Override
    public final boolean l(a0.c_2 option) {
        return n_2.a(this, option);
    }

    /**
     * Delivers a result by taking the oldest pending entry from the manager's deque C, so results
     * are matched to requests in arrival order.
     */
    @Override // d.b_2
    public final void n(Object obj) {
        d.a_2 a = (d.a_2) obj;
        // pollFirst returns null on an empty deque, so a result with nothing pending is only
        // logged.
        j2.j0_2 qVar2 = (j2.j0_2) ((m0_2) target).C.pollFirst();

        if (qVar2 == null) {
            Log.w("FragmentManager", "No Activities were started for result for " + this);
        } else {
            f6.n_2 fragmentStore = ((m0_2) target).c;
            String who = qVar2.s;
            // The entry names its fragment by the string s, looked up in the store c; when no
            // fragment is found only a warning is logged.
            v_2 fragment = fragmentStore.w(who);
            if (fragment == null) {
                Log.w("FragmentManager", "Activity result delivered for unknown Fragment " + who);
            } else {
                int i = a.s;
                // The fragment receives the entry's X, the result's s and the result's X, in that
                // order.
                fragment.u(qVar2.X, i, a.X);
            }
        }
    }

    @Override
    public final void o(r_2 receiver) {
        n_2.b(this, receiver);
    }

    /**
     * Returns the next time after timeUs at which what f reports would change, or Long.MIN_VALUE
     * when nothing later changes. Example: [0, end 4] and [10] give 4 for time 2 and 10 for time
     * 6.
     */
    @Override
    public final long s(long timeUs) {
        ArrayList list = (ArrayList) target;
        boolean empty = list.isEmpty();
        long noChange = Long.MIN_VALUE;
        if (empty) {
            return Long.MIN_VALUE;
        }
        // Before the first start, the next change is that start.
        if (timeUs < ((k4.a_2) list.get(0)).b) {
            return ((k4.a_2) list.get(0)).b;
        }
        for (int i = 1; i < list.size(); i++) {
            k4.a_2 cues = (k4.a_2) list.get(i);
            if (timeUs < cues.b) {
                long previousEndUs = ((k4.a_2) list.get(i - 1)).d;
                long startTimeUs = cues.b;
                // The previous entry's end counts only when it is a real end strictly between
                // timeUs and the next start; otherwise the next start is the change.
                return previousEndUs == -9223372036854775807L || previousEndUs <= timeUs || previousEndUs >= startTimeUs
                        ? startTimeUs
                        : previousEndUs;
            }
        }
        long lastEndUs = ((k4.a_2) qa.a_2.p(list)).d;
        // After the last start, only a real end still ahead of timeUs remains; otherwise
        // Long.MIN_VALUE, as for the empty list.
        return lastEndUs != -9223372036854775807L && timeUs < lastEndUs ? lastEndUs : noChange;
    }

    /**
     * Returns target cast to a0.e0_2, which throws for any other target type.
     */
    @Override
    public final a0.e0_2 w() {
        return (a0.e0_2) target;
    }

    @Override
    public final Object z(a0.c_2 option, d0_2 priority) {
        return n_2.o(this, option, priority);
    }
}
