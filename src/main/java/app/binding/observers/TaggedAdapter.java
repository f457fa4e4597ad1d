package app.binding.observers;

import analytics.MultiTypeCodec;
import analytics.ParamCodec;
import analytics.Serializer;
import analytics.SerializerFactory;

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

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.view.menu.BaseMenuPresenter;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;
import androidx.appcompat.view.menu.SubMenuBuilder;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.graphics.Insets;
import androidx.core.util.ObjectsCompat;
import androidx.core.util.Preconditions;
import androidx.core.view.ContentInfoCompat;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.core.view.accessibility.AccessibilityNodeProviderCompat;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.emoji2.viewsintegration.EmojiTextViewHelper;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;

import androidx.media3.common.ColorInfo;
import androidx.media3.common.ParserException;
import androidx.media3.common.util.LongArray;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.audio.MediaCodecAudioRenderer;
import androidx.media3.extractor.SeekMap;
import androidx.media3.extractor.TrackOutput;
import androidx.media3.extractor.mkv.MatroskaExtractor;
import androidx.media3.extractor.mkv.VarintReader;

import app.account.AccountViewModel;
import app.analytics.Logger2;
import app.binding.callback.WindowDelegate;
import app.binding.watchers.CompatWrapper;
import app.databinding.EditProfileBindingImpl;
import app.databinding.LoginFragmentBinding;
import app.databinding.PhoneNumberEnterCodeBinding;
import app.databinding.PickupScheduleBinding;
import app.databinding.RoleSelectionBinding;
import app.labels.FragmentStore;
import app.login3.StudentStatusViewModel;
import app.phonenumber.viewmodel.EnterCodeViewModel;
import app.pickup.PickupViewModel;
import app.signup.SignUpViewModel;

import capture.CaptureSession;

import com.valsavel.mobileapp.presentation.widgets.CustomInputView;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.BaseGmsClient;

import config.BaseBusBinding;
import config.ConfigOption;
import config.ErrorHandler;
import config.OptionsBundle;
import config.QuirkSet;
import config.ReadableOptions;

import datasource.OpenException;
import datasource.ParseException;
import datasource.RangeException;
import datasource.SourceException;
import datasource.StateException;
import datasource.WriteException;

import extractor.ExtractorInput;

import fragments.FragmentHost;
import fragments.LaunchedRequest;

import futures.FutureCallback;

import java.io.EOFException;
import java.io.InterruptedIOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CancellationException;

import quirks.CompatQuirk;
import quirks.DeviceQuirk;
import quirks.QuirkRegistry;

import subtitle.CuesResolver;
import subtitle.CuesWithTiming;

import util.ParsableBytes;

import visitors.OptionVisitor;

/**
 * Multi-purpose callback whose behaviour is selected by {@link #kind};
 * {@link #target} holds the object it works on.
 */
public class TaggedAdapter implements
        OnApplyWindowInsetsListener, MenuPresenter.Callback, FutureCallback, ReadableOptions,
        ActivityResultCallback, InverseBindingListener,
        SerializerFactory, BaseGmsClient.ConnectionProgressReportCallbacks, CuesResolver {
    public static volatile TaggedAdapter instance;
    public int kind;
    public final Object target;

    public TaggedAdapter(int kind) {
        this.kind = kind;
        // Kinds 2, 6, 10 and 16 build their own target. Every other kind gets an empty HashSet.
        if (kind == 2) {
            this.target = new ArrayDeque<>();
        } else if (kind == 6) {
            this.target = (DeviceQuirk) QuirkRegistry.INSTANCE.get(DeviceQuirk.class);
        } else if (kind == 10) {
            // The compat provider picks its API 26 or API 19 platform provider itself. Like this
            // adapter's node methods, it gives no nodes and performs no actions.
            this.target = new AccessibilityNodeProviderCompat().getProvider();
        } else if (kind == 16) {
            this.target = new ArrayList<>();
        } else {
            this.target = new HashSet<>();
        }
    }

    public TaggedAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public TaggedAdapter(QuirkSet sharedViewModelDefaultScopeDelegateImpl)
    {
        this.kind = 5;
        CompatQuirk a = ((CompatQuirk) sharedViewModelDefaultScopeDelegateImpl.get(CompatQuirk.class));

        // target stays null when no quirk is found.
        this.target = (a == null ? null : a.value);
    }

    public TaggedAdapter(ClipData clipData, int i) {
        this.kind = 9;
        // The builder picks its API 31 or compat implementation itself.
        this.target = new ContentInfoCompat.Builder(clipData, i);
    }

    public TaggedAdapter(ViewGroup viewGroupGetOverlay) {
        this.kind = 18;
        this.target = viewGroupGetOverlay.getOverlay();
    }

    public TaggedAdapter(TextView textView) {
        this.kind = 12;
        Preconditions.checkNotNull(textView, "textView cannot be null");
        this.target = new EmojiTextViewHelper(textView);
    }

    public TaggedAdapter(Object pickupViewModel) {
        this.kind = 15;
        this.target = pickupViewModel;
    }

    public TaggedAdapter(MatroskaExtractor extractor) {
        this.kind = 17;
        this.target = extractor;
    }

    public TaggedAdapter(MediaCodecAudioRenderer v0_2) {
        this.kind = 14;
        this.target = v0_2;
    }

    @Override
    public final Object resolveOption(ConfigOption option, Object defaultValue) {
        return ErrorHandler.resolveOption(this, option, defaultValue);
    }

    public final void C(Object value) {
        throw null;
    }

    @Override
    public final Set getKeys(ConfigOption option) {
        return ErrorHandler.getKeys(this, option);
    }

    /**
     * The presenter's own menu Y is not forwarded. Any other menu goes to i0, and the result is
     * false when i0 is null.
     */
    @Override
    public final boolean onOpenSubMenu(MenuBuilder menu) {
        BaseMenuPresenter presenter = (BaseMenuPresenter) target;
        // The presenter's menu field is protected in appcompat, so it is read by reflection.
        if (menu == readField(BaseMenuPresenter.class, "mMenu", presenter)) {
            return false;
        }
        ((SubMenuBuilder) menu).getItem().getClass();
        presenter.getClass();
        MenuPresenter.Callback callback = ((BaseMenuPresenter) target).getCallback();
        return callback != null ? callback.onOpenSubMenu(menu) : false;
    }

    @Override
    public final Set getAllOptions() {
        return ErrorHandler.getAllOptions(this);
    }

    /**
     * Inserts the cues and reports whether they are the active ones at currentTimeUs. The start
     * time must not be the unset sentinel.
     */
    @Override
    public final boolean addCues(CuesWithTiming cues, long currentTimeUs) {
        long startTimeUs = cues.startTimeUs;
        Preconditions.checkArgument(startTimeUs != -9223372036854775807L);
        boolean activeNow;
        if (startTimeUs <= currentTimeUs) {
            long endTimeUs = cues.endTimeUs;
            activeNow = endTimeUs == -9223372036854775807L || currentTimeUs < endTimeUs;
        } else {
            activeNow = false;
        }
        ArrayList list = (ArrayList) target;
        // Keep the list sorted by start time, inserting after entries that start no later.
        for (int i = list.size() - 1; i >= 0; i--) {
            if (startTimeUs >= ((CuesWithTiming) list.get(i)).startTimeUs) {
                list.add(i + 1, cues);
                return activeNow;
            }
            if (((CuesWithTiming) list.get(i)).startTimeUs <= currentTimeUs) {
                activeNow = false;
            }
        }
        // Every existing entry starts later, so the new cues go first.
        list.add(0, cues);
        return activeNow;
    }

    @Override
    public final BaseBusBinding getSerializer(ConfigOption option) {
        return ErrorHandler.getSerializer(this, option);
    }

    @Override
    public final Object getDefaultValue(ConfigOption option) {
        return ErrorHandler.getDefaultValue(this, option);
    }

    /**
     * Copies the form's current text into its view model's field. Kinds 19 to 22 select the
     * binding type, and any other kind is LoginFragmentBinding. Nothing is stored when the view model
     * or its field is null.
     */
    @Override
    public final void onChange() {
        switch (this.kind) {
            case 19: {
                String text = CustomInputView.getText(((EditProfileBindingImpl) target).fourthInput);
                AccountViewModel viewModel = ((EditProfileBindingImpl) target).viewModel;
                if (viewModel != null) {
                    MutableLiveData inputText = viewModel.getNewPasswordLive();
                    if (inputText != null) {
                        inputText.setValue(text);
                    }
                }
                return;
            }
            case 20: {
                String text = CustomInputView.getText(((PickupScheduleBinding) target).inputView);
                PickupViewModel viewModel = ((PickupScheduleBinding) target).screenPresenter;
                if (viewModel != null) {
                    MutableLiveData inputText = viewModel.getComment();
                    if (inputText != null) {
                        inputText.setValue(text);
                    }
                }
                return;
            }
            case 21: {
                // This form reads its text through TextViewBindingAdapter rather than CustomInputView.
                String text = TextViewBindingAdapter.getTextString(((PhoneNumberEnterCodeBinding) target).codeDigit6);
                EnterCodeViewModel viewModel = ((PhoneNumberEnterCodeBinding) target).mViewModel;
                if (viewModel != null) {
                    MutableLiveData inputText = viewModel.digit6;
                    if (inputText != null) {
                        inputText.setValue(text);
                    }
                }
                return;
            }
            case 22: {
                String text = CustomInputView.getText(((RoleSelectionBinding) target).nameInput);
                StudentStatusViewModel viewModel = ((RoleSelectionBinding) target).viewModel;
                if (viewModel != null) {
                    MutableLiveData inputText = viewModel.getEmailLiveData();
                    if (inputText != null) {
                        inputText.setValue(text);
                    }
                }
                return;
            }
            default: {
                String text = CustomInputView.getText(((LoginFragmentBinding) target).passwordInput);
                SignUpViewModel viewModel = ((LoginFragmentBinding) target).viewModel;
                if (viewModel != null) {
                    MutableLiveData inputText = viewModel.fourthInputText;
                    if (inputText != null) {
                        inputText.setValue(text);
                    }
                }
                return;
            }
        }
    }

    /**
     * Returns the start of the entry covering timeUs, or the end of the previous entry if that one
     * has finished. It returns the unset sentinel when the list is empty or timeUs is before the
     * first start. For example, with entries (0, end 4) and (10, open): at 6 it returns 4, and at
     * 2 it returns 0.
     */
    @Override
    public final long getPreviousCueChangeTimeUs(long timeUs) {
        ArrayList list = (ArrayList) target;
        if (!list.isEmpty() && timeUs >= ((CuesWithTiming) list.get(0)).startTimeUs) {
            for (int i = 1; i < list.size(); i++) {
                long startTimeUs = ((CuesWithTiming) list.get(i)).startTimeUs;
                if (timeUs == startTimeUs) {
                    return startTimeUs;
                }
                if (timeUs < startTimeUs) {
                    CuesWithTiming previous = (CuesWithTiming) list.get(i - 1);
                    long endTimeUs = previous.endTimeUs;
                    return endTimeUs == -9223372036854775807L || endTimeUs > timeUs ? previous.startTimeUs : endTimeUs;
                }
            }
            CuesWithTiming last = (CuesWithTiming) list.get(list.size() - 1);
            long endTimeUs = last.endTimeUs;
            return endTimeUs == -9223372036854775807L || timeUs < endTimeUs ? last.startTimeUs : endTimeUs;
        }
        return -9223372036854775807L;
    }

    public final void S() {}

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat inputInsets) {
        switch (this.kind) {
            case 1: {
                int i = inputInsets.getSystemWindowInsetTop();
                // Kind 1: when the status guard gives a different top inset, a copy of the insets
                // is built with that value and the other three sides kept.
                int marginTop = ((WindowDelegate) target).updateStatusGuard(inputInsets, null);

                if (i != marginTop) {
                    int b = inputInsets.getSystemWindowInsetLeft();
                    int c = inputInsets.getSystemWindowInsetRight();
                    int a = inputInsets.getSystemWindowInsetBottom();

                    WindowInsetsCompat.Builder builder = new WindowInsetsCompat.Builder(inputInsets);
                    Insets insets = Insets.of(b, marginTop, c, a);
                    builder.setSystemWindowInsets(insets);
                    inputInsets = builder.build();
                }

                WindowInsets f = inputInsets.toWindowInsets();

                if (f != null) {
                    WindowInsets windowInsets = view.onApplyWindowInsets(f);

                    // Insets are rewrapped only if the view's handling changed them.
                    if (!windowInsets.equals(f)) {
                        inputInsets = WindowInsetsCompat.toWindowInsetsCompat(windowInsets, view);
                    }
                }

                return inputInsets;
            }
            default: {
                CoordinatorLayout layout = (CoordinatorLayout) target;
                // The layout's last insets and status bar flag are private in coordinatorlayout,
                // so they are read and written by reflection. Work is done only when the insets
                // differ from the stored ones.
                try {
                    Field lastInsets = CoordinatorLayout.class.getDeclaredField("mLastInsets");
                    Field drawStatusBar = CoordinatorLayout.class.getDeclaredField("mDrawStatusBarBackground");
                    lastInsets.setAccessible(true);
                    drawStatusBar.setAccessible(true);
                    if (!ObjectsCompat.equals(lastInsets.get(layout), inputInsets)) {
                        lastInsets.set(layout, inputInsets);
                        boolean hasTopInset = inputInsets.getSystemWindowInsetTop() > 0;
                        drawStatusBar.setBoolean(layout, hasTopInset);
                        // Drawing stays enabled while there is a top inset or a background.
                        layout.setWillNotDraw(!hasTopInset && layout.getBackground() == null);
                        if (!inputInsets.isConsumed()) {
                            int childCount = layout.getChildCount();
                            for (int i = 0; i < childCount; i++) {
                                View child = layout.getChildAt(i);
                                if (ViewCompat.getFitsSystemWindows(child) && ((CoordinatorLayout.LayoutParams) child.getLayoutParams()).getBehavior() != null && inputInsets.isConsumed()) {
                                    break;
                                }
                            }
                        }
                        layout.requestLayout();
                    }
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
                return inputInsets;
            }
        }
    }

    @Override
    public final Serializer create(int i) {
        switch (this.kind) {
            case 24:
                return new ParamCodec(1);
            default:
                return new CompatWrapper(28, new MultiTypeCodec(3));
        }
    }

    /**
     * Drops every entry that starts at or before timeUs. For example, starts [0, 5, 9] at time 5
     * removes two.
     */
    @Override
    public final void discardCuesBeforeTimeUs(long timeUs) {
        int count = firstIndexAfter(timeUs);
        if (count > 0) {
            ((ArrayList) target).subList(0, count).clear();
        }
    }

    /**
     * Parses the payload of one binary element into the extractor's state (extractor.currentTrack is
     * the track opened by the latest 174 master start). Progress through a block is kept on the
     * extractor (block state, sample index, count and sizes), not in locals, so a later call for the same element continues from
     * the stored state.
     */
    public final void handleBinaryElement(int id, int size, ExtractorInput input) throws EOFException, InterruptedIOException,
            ParserException, OpenException, ParseException, RangeException, SourceException, StateException, WriteException {
        MatroskaExtractor extractor = (MatroskaExtractor) target;
        SparseArray tracks = extractor.tracks;
        // Lace sizes start at offset 4: three block header bytes plus the lace count byte.
        int headerSize = 4;
        if (id != 161 && id != 163) {
            if (id != 165) {
                if (id != 16877) {
                    if (id != 16981) {
                        if (id != 18402) {
                            if (id != 21419) {
                                if (id != 25506) {
                                    if (id != 30322) {
                                        throw ParserException.createForMalformedContainer("Unexpected id: " + id, null);
                                    }
                                    extractor.assertInTrackEntry(id);
                                    input.readFully(extractor.currentTrack.projectionData = new byte[size], 0, size);
                                } else {
                                    extractor.assertInTrackEntry(id);
                                    input.readFully(extractor.currentTrack.codecPrivate = new byte[size], 0, size);
                                }
                            } else {
                                ParsableBytes idBytes = extractor.seekEntryIdBytes;
                                Arrays.fill(idBytes.data, (byte) 0);
                                // Reads up to 4 bytes right-aligned into a zeroed 4-byte buffer
                                // before reading it back. For example, 0x12 0x34 becomes 0x1234
                                // (4660).
                                input.readFully(idBytes.data, 4 - size, size);
                                idBytes.setPosition(0);
                                extractor.seekEntryId = (int) idBytes.readUnsignedInt();
                            }
                        } else {
                            byte[] keyBytes = new byte[size];
                            input.readFully(keyBytes, 0, size);
                            extractor.assertInTrackEntry(id);
                            extractor.currentTrack.cryptoData = new TrackOutput.CryptoData(1, keyBytes, 0, 0);
                        }
                    } else {
                        extractor.assertInTrackEntry(id);
                        input.readFully(extractor.currentTrack.sampleStrippedBytes = new byte[size], 0, size);
                    }
                } else {
                    extractor.assertInTrackEntry(id);
                    MatroskaExtractor.Track track = extractor.currentTrack;
                    int codecTag = track.blockAddIdType;
                    // The payload is kept only for these two codec tags. For any other tag it is
                    // skipped.
                    if (codecTag != 1685485123 && codecTag != 1685480259) {
                        input.skipFully(size);
                    } else {
                        input.readFully(track.dolbyVisionConfigBytes = new byte[size], 0, size);
                    }
                }
            } else if (extractor.blockState == 2) {
                MatroskaExtractor.Track track = (MatroskaExtractor.Track) tracks.get(extractor.blockTrackNumber);
                // Extra data is kept only when the additional id is 4 and the codec id is "V_VP9".
                // Otherwise it is skipped.
                if (extractor.blockAdditionalId == 4 && "V_VP9".equals(track.codecId)) {
                    ParsableBytes additionalData = extractor.blockAdditionalData;
                    additionalData.reset(size);
                    input.readFully(additionalData.data, 0, size);
                } else {
                    input.skipFully(size);
                }
            }
        } else {
            int blockState = extractor.blockState;
            ParsableBytes scratch = extractor.scratch;
            // Block state: 0 means nothing read yet, 1 means the track number has been read, 2
            // means the header and lace sizes are done and samples are being read.
            if (blockState == 0) {
                VarintReader varintReader = extractor.varintReader;
                // Reads the track number as a varint of at most 8 bytes. Its length keeps how many
                // bytes it used, because every size below subtracts it from the element size.
                extractor.blockTrackNumber = (int) varintReader.readUnsignedVarint(input, false, true, 8);
                extractor.blockTrackNumberLength = varintReader.getLastLength();
                extractor.blockDurationUs = -9223372036854775807L;
                extractor.blockState = 1;
                scratch.reset(0);
            }
            MatroskaExtractor.Track track = (MatroskaExtractor.Track) tracks.get(extractor.blockTrackNumber);
            if (track != null) {
                track.output.getClass();
                if (extractor.blockState == 1) {
                    extractor.readScratch(input, 3);
                    // Bits 1 and 2 of the flags byte (third header byte) choose the lacing: 0
                    // none, 1 runs of bytes, 2 equal sizes, 3 varint differences.
                    int lacing = (scratch.data[2] & 6) >> 1;
                    if (lacing == 0) {
                        extractor.blockSampleCount = 1;
                        int[] sizes = extractor.blockSampleSizes;
                        if (sizes == null) {
                            sizes = new int[1];
                        } else if (sizes.length < 1) {
                            sizes = new int[Math.max(sizes.length * 2, 1)];
                        }
                        extractor.blockSampleSizes = sizes;
                        // Unlaced, the single sample is everything after the track number and 3
                        // header bytes. For example, size 50 with a 1-byte track number gives 46.
                        sizes[0] = size - extractor.blockTrackNumberLength - 3;
                    } else {
                        extractor.readScratch(input, 4);
                        // The stored byte is the count minus one, so 0 means one sample and 255
                        // means 256.
                        int sampleCount = (scratch.data[3] & 0xff) + 1;
                        extractor.blockSampleCount = sampleCount;
                        int[] sizes = extractor.blockSampleSizes;
                        if (sizes == null) {
                            sizes = new int[sampleCount];
                        } else if (sizes.length < sampleCount) {
                            sizes = new int[Math.max(sizes.length * 2, sampleCount)];
                        }
                        extractor.blockSampleSizes = sizes;
                        if (lacing != 2) {
                            if (lacing == 1) {
                                // Sizes are sums of bytes, each run ending at a byte other than 255.
                                int sampleIndex = 0;
                                int totalSize = 0;
                                int lastIndex;
                                while (true) {
                                    lastIndex = extractor.blockSampleCount - 1;
                                    if (sampleIndex >= lastIndex) {
                                        break;
                                    }
                                    extractor.blockSampleSizes[sampleIndex] = 0;
                                    while (true) {
                                        int next = headerSize + 1;
                                        extractor.readScratch(input, next);
                                        int byteValue = scratch.data[headerSize] & 0xff;
                                        int sampleSize = extractor.blockSampleSizes[sampleIndex] += byteValue;
                                        if (byteValue != 255) {
                                            totalSize += sampleSize;
                                            sampleIndex++;
                                            headerSize = next;
                                            break;
                                        }
                                        headerSize = next;
                                    }
                                }
                                // The last lace takes the remainder: element size minus track
                                // number bytes, header bytes and the listed sizes.
                                extractor.blockSampleSizes[lastIndex] = size - extractor.blockTrackNumberLength - headerSize - totalSize;
                            } else {
                                if (lacing != 3) {
                                    throw ParserException.createForMalformedContainer("Unexpected lacing value: " + lacing, null);
                                }
                                // Sizes are varints; all but the first are signed differences to the previous one.
                                int sampleIndex = 0;
                                int totalSize = 0;
                                int lastIndex;
                                while (true) {
                                    lastIndex = extractor.blockSampleCount - 1;
                                    if (sampleIndex >= lastIndex) {
                                        break;
                                    }
                                    extractor.blockSampleSizes[sampleIndex] = 0;
                                    int next = headerSize + 1;
                                    extractor.readScratch(input, next);
                                    // A zero first byte has no length bit, so the varint length
                                    // cannot be found.
                                    if (scratch.data[headerSize] == 0) {
                                        throw ParserException.createForMalformedContainer("No valid varint length mask found", null);
                                    }
                                    int maskIndex = 0;
                                    long readValue;
                                    while (true) {
                                        if (maskIndex >= 8) {
                                            readValue = 0L;
                                            headerSize = next;
                                            break;
                                        }
                                        // The first set bit from the top gives the varint length:
                                        // maskIndex 0 is 1 byte, 1 is 2 bytes, and so on.
                                        int lengthMask = 1 << 7 - maskIndex;
                                        if ((scratch.data[headerSize] & lengthMask) == 0) {
                                            maskIndex++;
                                            continue;
                                        }
                                        int end = next + maskIndex;
                                        extractor.readScratch(input, end);
                                        readValue = scratch.data[headerSize] & 0xff & ~lengthMask;
                                        for (; next < end; next++) {
                                            readValue = readValue << 8 | scratch.data[next] & 0xff;
                                        }
                                        if (sampleIndex > 0) {
                                            // Differences are stored with a bias of 2^(7n-1) - 1
                                            // for an n-byte varint. For one byte the bias is 63,
                                            // so 0x81 (value 1) means -62.
                                            readValue -= (1L << maskIndex * 7 + 6) - 1L;
                                        }
                                        headerSize = end;
                                        break;
                                    }
                                    // Checked before the cast so an out-of-range value raises an
                                    // error instead of wrapping.
                                    if (readValue < -2147483648L || readValue > 2147483647L) {
                                        throw ParserException.createForMalformedContainer("EBML lacing sample size out of range.", null);
                                    }
                                    int sampleSize = (int) readValue;
                                    int[] laceSizes = extractor.blockSampleSizes;
                                    if (sampleIndex != 0) {
                                        // Each later size is the previous size plus the signed
                                        // difference. For example, 100 followed by -62 gives 38.
                                        sampleSize += laceSizes[sampleIndex - 1];
                                    }
                                    laceSizes[sampleIndex] = sampleSize;
                                    totalSize += sampleSize;
                                    sampleIndex++;
                                }
                                // As with the other lacing, the last sample gets the rest of the
                                // element.
                                extractor.blockSampleSizes[lastIndex] = size - extractor.blockTrackNumberLength - headerSize - totalSize;
                            }
                        } else {
                            // Equal lacing splits everything after the 4 header bytes evenly. For
                            // example, size 100, a 1-byte track number and 5 samples give 19 each.
                            int dataSize = size - extractor.blockTrackNumberLength - 4;
                            int count = extractor.blockSampleCount;
                            Arrays.fill(sizes, 0, count, dataSize / count);
                        }
                    }
                    byte[] data = scratch.data;
                    // data[0] is a signed byte, so shifting it sign-extends, and the two bytes
                    // form a signed 16-bit offset from the cluster time. Bytes 0xFF, 0xFE give -2.
                    int high = data[0] << 8;
                    int relativeTimecode = data[1] & 0xff | high;
                    long clusterTimecode = extractor.clusterTimecodeUs;
                    extractor.blockTimeUs = extractor.scaleTimecodeToUs(relativeTimecode) + clusterTimecode;
                    // Samples carry flag 1 when track.type is 2, or, for id 163, when the 0x80 bit of
                    // the flags byte is set. Otherwise they carry 0.
                    extractor.blockFlags = track.type != 2 && (id != 163 || (scratch.data[2] & 0x80) != 128) ? 0 : 1;
                    extractor.blockState = 2;
                    extractor.blockSampleIndex = 0;
                }
                // For id 163, each sample is read and written straight away, and the block state
                // then returns to 0.
                if (id == 163) {
                    while (true) {
                        int index = extractor.blockSampleIndex;
                        if (index >= extractor.blockSampleCount) {
                            break;
                        }
                        int sampleSize = extractor.writeSampleData(input, track, extractor.blockSampleSizes[index], false);
                        long blockTime = extractor.blockTimeUs;
                        // Each lace is offset from the block time by index * default duration / 1000.
                        // For example, with a duration of 40000, the third sample (index 2) is 80
                        // later.
                        extractor.commitSampleToOutput(track, extractor.blockSampleIndex * track.defaultSampleDurationNs / 1000 + blockTime, extractor.blockFlags, sampleSize, 0);
                        extractor.blockSampleIndex++;
                    }
                    extractor.blockState = 0;
                    return;
                }
                // For id 161, this only reads the samples and stores their sizes back into the block sample sizes. The
                // state stays at 2.
                while (true) {
                    int index = extractor.blockSampleIndex;
                    if (index >= extractor.blockSampleCount) {
                        return;
                    }
                    int[] sizes = extractor.blockSampleSizes;
                    sizes[index] = extractor.writeSampleData(input, track, sizes[index], true);
                    extractor.blockSampleIndex++;
                }
            }
            // For a track that is not in the table, the rest of the block is skipped. The track
            // number bytes were already consumed, so their length is subtracted.
            input.skipFully(size - extractor.blockTrackNumberLength);
            extractor.blockState = 0;
        }
    }

    @Override
    public final void onSuccess(Object result) {
        Void unused = (Void) result;
    }

    public AccessibilityNodeInfoCompat nodeInfoFor(int virtualViewId) {
        return null;
    }

    public AccessibilityNodeInfoCompat focusedNodeInfo(int focus) {
        return null;
    }

    @Override
    public final void clear() {
        ((ArrayList) target).clear();
    }

    @Override
    public final void onCloseMenu(final MenuBuilder o_2Var, boolean z) {
        if (o_2Var instanceof SubMenuBuilder) {
            // Sub-menus close their root menu before the close is forwarded.
            o_2Var.getRootMenu().close(false);
        }
        MenuPresenter.Callback b0_2 = ((BaseMenuPresenter) target).getCallback();
        if (b0_2 != null) {
            b0_2.onCloseMenu(o_2Var, z);
        }
    }

    /**
     * Applies one float element. Unknown ids are ignored.
     */
    public final void handleFloatElement(int id, double value) throws ParserException {
        MatroskaExtractor extractor = (MatroskaExtractor) target;
        switch (id) {
            case 181:
                extractor.assertInTrackEntry(id);
                // Stored truncated to an int.
                extractor.currentTrack.sampleRate = (int) value;
                break;
            case 17545:
                extractor.durationTimecode = (long) value;
                break;
            case 21969:
                extractor.assertInTrackEntry(id);
                extractor.currentTrack.primaryRChromaticityX = (float) value;
                break;
            case 21970:
                extractor.assertInTrackEntry(id);
                extractor.currentTrack.primaryRChromaticityY = (float) value;
                break;
            case 21971:
                extractor.assertInTrackEntry(id);
                extractor.currentTrack.primaryGChromaticityX = (float) value;
                break;
            case 21972:
                extractor.assertInTrackEntry(id);
                extractor.currentTrack.primaryGChromaticityY = (float) value;
                break;
            case 21973:
                extractor.assertInTrackEntry(id);
                extractor.currentTrack.primaryBChromaticityX = (float) value;
                break;
            case 21974:
                extractor.assertInTrackEntry(id);
                extractor.currentTrack.primaryBChromaticityY = (float) value;
                break;
            case 21975:
                extractor.assertInTrackEntry(id);
                extractor.currentTrack.whitePointChromaticityX = (float) value;
                break;
            case 21976:
                extractor.assertInTrackEntry(id);
                extractor.currentTrack.whitePointChromaticityY = (float) value;
                break;
            case 21977:
                extractor.assertInTrackEntry(id);
                extractor.currentTrack.maxMasteringLuminance = (float) value;
                break;
            case 21978:
                extractor.assertInTrackEntry(id);
                extractor.currentTrack.minMasteringLuminance = (float) value;
                break;
            case 30323:
                extractor.assertInTrackEntry(id);
                extractor.currentTrack.projectionPoseYaw = (float) value;
                break;
            case 30324:
                extractor.assertInTrackEntry(id);
                extractor.currentTrack.projectionPosePitch = (float) value;
                break;
            case 30325:
                extractor.assertInTrackEntry(id);
                extractor.currentTrack.projectionPoseRoll = (float) value;
                break;
            default:
                extractor.getClass();
                break;
        }
    }

    @Override
    public final void onReportServiceBinding(ConnectionResult result) {
        // A code of 0 continues with getRemoteService(null, getScopes()). Any other result goes
        // to the connection-failed listener when one is set. Both are non-public in the GMS
        // client, so they are reached by reflection.
        try {
            if (result.getErrorCode() == 0) {
                BaseGmsClient client = (BaseGmsClient) target;
                Method getScopes = BaseGmsClient.class.getDeclaredMethod("getScopes");
                getScopes.setAccessible(true);
                client.getRemoteService(null, (Set) getScopes.invoke(client));
                return;
            }
            BaseGmsClient.BaseOnConnectionFailedListener listener = (BaseGmsClient.BaseOnConnectionFailedListener) readField(BaseGmsClient.class, "zzx", target);
            if (listener != null) {
                listener.onConnectionFailed(result);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Linear scan that assumes the list is sorted by start time, as H keeps it. Returns
     * list.size() when nothing starts after timeUs.
     */
    public final int firstIndexAfter(long timeUs) {
        ArrayList list = (ArrayList) target;
        for (int i = 0; i < list.size(); i++) {
            if (timeUs < ((CuesWithTiming) list.get(i)).startTimeUs) {
                return i;
            }
        }
        return list.size();
    }

    /**
     * Returns the cues of the latest entry started by timeUs. The result is empty when nothing has
     * started yet or that entry has ended (an unset end means it never ends).
     */
    @Override
    public final List getCuesAtTimeUs(long timeUs) {
        int index = firstIndexAfter(timeUs);
        if (index == 0) {
            return Collections.emptyList();
        }
        ArrayList list = (ArrayList) target;
        index--;
        CuesWithTiming cues = (CuesWithTiming) list.get(index);
        long endTimeUs = cues.endTimeUs;
        List result;
        if (endTimeUs != -9223372036854775807L && timeUs >= endTimeUs) {
            result = Collections.emptyList();
        } else {
            result = cues.cues;
        }
        return result;
    }

    public final Set snapshot() {
        // Locks on the set itself while the read-only wrapper is made.
        synchronized ((Set) target) {
            return Collections.unmodifiableSet((Set) target);
        }
    }

    @Override
    public final void onFailure(Throwable error) {
        // Runs under the session lock, so the stop and the state check happen together.
        synchronized (((CaptureSession) target).lock) {
            ((CaptureSession) target).opener.stop();
            int state = ((CaptureSession) target).state;
            // Only states 3, 5 and 6 lead to a logged failure and finishClose(). Cancellation is
            // not treated as a failure.
            if ((state == 3 || state == 5 || state == 6) && !(error instanceof CancellationException)) {
                Logger2.error("CaptureSession", "Opening session with fail ".concat(CaptureSession.stateName(((CaptureSession) target).state)), error);
                ((CaptureSession) target).finishClose();
            }
        }
    }

    /**
     * Applies one integer element. The encoding, version and algorithm checks throw for any value
     * other than the single accepted one or range.
     */
    public final void handleIntegerElement(int id, long value) throws ParserException {
        MatroskaExtractor extractor = (MatroskaExtractor) target;
        extractor.getClass();
        if (id == 20529) {
            if (value != 0L) {
                throw ParserException.createForMalformedContainer("ContentEncodingOrder " + value + " not supported", null);
            }
        } else if (id == 20530) {
            if (value != 1L) {
                throw ParserException.createForMalformedContainer("ContentEncodingScope " + value + " not supported", null);
            }
        } else {
            switch (id) {
                case 131:
                    extractor.assertInTrackEntry(id);
                    extractor.currentTrack.type = (int) value;
                    break;
                case 136:
                    extractor.assertInTrackEntry(id);
                    // True only for exactly 1.
                    extractor.currentTrack.flagDefault = value == 1L;
                    break;
                case 155:
                    extractor.blockDurationUs = extractor.scaleTimecodeToUs(value);
                    break;
                case 159:
                    extractor.assertInTrackEntry(id);
                    extractor.currentTrack.channelCount = (int) value;
                    break;
                case 176:
                    extractor.assertInTrackEntry(id);
                    extractor.currentTrack.width = (int) value;
                    break;
                case 179:
                    extractor.assertInCues(id);
                    extractor.cueTimesUs.add(extractor.scaleTimecodeToUs(value));
                    break;
                case 186:
                    extractor.assertInTrackEntry(id);
                    extractor.currentTrack.height = (int) value;
                    break;
                case 215:
                    extractor.assertInTrackEntry(id);
                    extractor.currentTrack.number = (int) value;
                    break;
                case 231:
                    extractor.clusterTimecodeUs = extractor.scaleTimecodeToUs(value);
                    break;
                case 238:
                    extractor.blockAdditionalId = (int) value;
                    break;
                case 241:
                    // Only the first value is kept. The flag is cleared again when master 187 starts.
                    if (!extractor.seenClusterPositionForCurrentCuePoint) {
                        extractor.assertInCues(id);
                        extractor.cueClusterPositions.add(value);
                        extractor.seenClusterPositionForCurrentCuePoint = true;
                    }
                    break;
                case 251:
                    extractor.blockHasReferenceBlock = true;
                    break;
                case 16871:
                    extractor.assertInTrackEntry(id);
                    extractor.currentTrack.blockAddIdType = (int) value;
                    break;
                case 16980:
                    if (value != 3L) {
                        throw ParserException.createForMalformedContainer("ContentCompAlgo " + value + " not supported", null);
                    }
                    break;
                case 17029:
                    if (value < 1L || value > 2L) {
                        throw ParserException.createForMalformedContainer("DocTypeReadVersion " + value + " not supported", null);
                    }
                    break;
                case 17143:
                    if (value != 1L) {
                        throw ParserException.createForMalformedContainer("EBMLReadVersion " + value + " not supported", null);
                    }
                    break;
                case 18401:
                    if (value != 5L) {
                        throw ParserException.createForMalformedContainer("ContentEncAlgo " + value + " not supported", null);
                    }
                    break;
                case 18408:
                    if (value != 1L) {
                        throw ParserException.createForMalformedContainer("AESSettingsCipherMode " + value + " not supported", null);
                    }
                    break;
                case 21420:
                    // Stored as a position: the value plus the segment start.
                    extractor.seekEntryPosition = value + extractor.segmentContentPosition;
                    break;
                case 21432: {
                    int mode = (int) value;
                    extractor.assertInTrackEntry(id);
                    // Maps 0, 1, 3 and 15 to 0, 2, 1 and 3. Any other value leaves the default of
                    // -1.
                    switch (mode) {
                        case 0:
                            extractor.currentTrack.stereoMode = 0;
                            break;
                        case 1:
                            extractor.currentTrack.stereoMode = 2;
                            break;
                        case 3:
                            extractor.currentTrack.stereoMode = 1;
                            break;
                        case 15:
                            extractor.currentTrack.stereoMode = 3;
                            break;
                        default:
                            break;
                    }
                    break;
                }
                case 21680:
                    extractor.assertInTrackEntry(id);
                    extractor.currentTrack.displayWidth = (int) value;
                    break;
                case 21682:
                    extractor.assertInTrackEntry(id);
                    extractor.currentTrack.displayUnit = (int) value;
                    break;
                case 21690:
                    extractor.assertInTrackEntry(id);
                    extractor.currentTrack.displayHeight = (int) value;
                    break;
                case 21930:
                    extractor.assertInTrackEntry(id);
                    extractor.currentTrack.flagForced = value == 1L;
                    break;
                case 21938: {
                    extractor.assertInTrackEntry(id);
                    MatroskaExtractor.Track track = extractor.currentTrack;
                    track.hasColorInfo = true;
                    track.bitsPerChannel = (int) value;
                    break;
                }
                case 21998:
                    extractor.assertInTrackEntry(id);
                    extractor.currentTrack.maxBlockAdditionId = (int) value;
                    break;
                case 22186:
                    extractor.assertInTrackEntry(id);
                    extractor.currentTrack.codecDelayNs = value;
                    break;
                case 22203:
                    extractor.assertInTrackEntry(id);
                    extractor.currentTrack.seekPreRollNs = value;
                    break;
                case 25188:
                    extractor.assertInTrackEntry(id);
                    extractor.currentTrack.audioBitDepth = (int) value;
                    break;
                case 30114:
                    extractor.blockGroupDiscardPaddingNs = value;
                    break;
                case 30321: {
                    extractor.assertInTrackEntry(id);
                    int projection = (int) value;
                    // Only 0 to 3 are taken. Other values keep the default of -1.
                    switch (projection) {
                        case 0:
                            extractor.currentTrack.projectionType = 0;
                            break;
                        case 1:
                            extractor.currentTrack.projectionType = 1;
                            break;
                        case 2:
                            extractor.currentTrack.projectionType = 2;
                            break;
                        case 3:
                            extractor.currentTrack.projectionType = 3;
                            break;
                        default:
                            break;
                    }
                    break;
                }
                case 2352003:
                    extractor.assertInTrackEntry(id);
                    extractor.currentTrack.defaultSampleDurationNs = (int) value;
                    break;
                case 2807729:
                    extractor.timecodeScale = value;
                    break;
                case 21945: {
                    extractor.assertInTrackEntry(id);
                    int range = (int) value;
                    // 1 and 2 swap to 2 and 1. Other values leave the colour range unchanged.
                    if (range == 1) {
                        extractor.currentTrack.colorRange = 2;
                    } else if (range == 2) {
                        extractor.currentTrack.colorRange = 1;
                    }
                    break;
                }
                case 21946: {
                    extractor.assertInTrackEntry(id);
                    int transfer = ColorInfo.isoTransferCharacteristicsToColorTransfer((int) value);
                    // A result of -1 means no mapping, so the default is kept.
                    if (transfer != -1) {
                        extractor.currentTrack.colorTransfer = transfer;
                    }
                    break;
                }
                case 21947: {
                    extractor.assertInTrackEntry(id);
                    extractor.currentTrack.hasColorInfo = true;
                    int space = ColorInfo.isoColorPrimariesToColorSpace((int) value);
                    if (space != -1) {
                        extractor.currentTrack.colorSpace = space;
                    }
                    break;
                }
                case 21948:
                    extractor.assertInTrackEntry(id);
                    extractor.currentTrack.maxContentLuminance = (int) value;
                    break;
                case 21949:
                    extractor.assertInTrackEntry(id);
                    extractor.currentTrack.maxFrameAverageLuminance = (int) value;
                    break;
                default:
                    break;
            }
        }
    }

    public final void onSinkError(Exception error) {
        Log.e("MediaCodecAudioRenderer", "Audio sink error", error);
        AudioRendererEventListener.EventDispatcher dispatcher = ((MediaCodecAudioRenderer) target).eventDispatcher;
        Handler handler = dispatcher.handler;
        // With no handler, the error is only logged.
        if (handler != null) {
            handler.post(() -> dispatcher.listener.onAudioSinkError(error));
        }
    }

    public boolean performNodeAction(int virtualViewId, int action, Bundle arguments) {
        return false;
    }

    /**
     * Resets or creates extractor state when a master element opens.
     */
    public final void handleMasterStart(int id, long contentPosition, long contentSize) throws ParserException {
        MatroskaExtractor extractor = (MatroskaExtractor) target;
        Preconditions.checkState(extractor.extractorOutput != null);
        if (id == 160) {
            extractor.blockHasReferenceBlock = false;
            extractor.blockGroupDiscardPaddingNs = 0L;
        } else if (id == 174) {
            // Start a new track with default values.
            MatroskaExtractor.Track track = new MatroskaExtractor.Track();
            track.width = -1;
            track.height = -1;
            track.bitsPerChannel = -1;
            track.displayWidth = -1;
            track.displayHeight = -1;
            track.displayUnit = 0;
            track.projectionType = -1;
            track.projectionPoseYaw = 0.0F;
            track.projectionPosePitch = 0.0F;
            track.projectionPoseRoll = 0.0F;
            track.projectionData = null;
            track.stereoMode = -1;
            track.hasColorInfo = false;
            track.colorSpace = -1;
            track.colorTransfer = -1;
            track.colorRange = -1;
            track.maxContentLuminance = 1000;
            track.maxFrameAverageLuminance = 200;
            track.primaryRChromaticityX = -1.0F;
            track.primaryRChromaticityY = -1.0F;
            track.primaryGChromaticityX = -1.0F;
            track.primaryGChromaticityY = -1.0F;
            track.primaryBChromaticityX = -1.0F;
            track.primaryBChromaticityY = -1.0F;
            track.whitePointChromaticityX = -1.0F;
            track.whitePointChromaticityY = -1.0F;
            track.maxMasteringLuminance = -1.0F;
            track.minMasteringLuminance = -1.0F;
            track.channelCount = 1;
            track.audioBitDepth = -1;
            track.sampleRate = 8000;
            track.codecDelayNs = 0L;
            track.seekPreRollNs = 0L;
            track.flagDefault = true;
            track.language = "eng";
            extractor.currentTrack = track;
        } else if (id == 187) {
            extractor.seenClusterPositionForCurrentCuePoint = false;
        } else if (id == 19899) {
            // Cleared so that values read inside this master do not mix with an earlier one.
            extractor.seekEntryId = -1;
            extractor.seekEntryPosition = -1L;
        } else if (id == 20533) {
            extractor.assertInTrackEntry(id);
            extractor.currentTrack.hasContentEncryption = true;
        } else if (id == 21968) {
            extractor.assertInTrackEntry(id);
            extractor.currentTrack.hasColorInfo = true;
        } else if (id == 408125543) {
            long segmentPosition = extractor.segmentContentPosition;
            // Only one segment position is accepted. s is -1 until the first, and repeating the
            // same position is allowed.
            if (segmentPosition != -1L && segmentPosition != contentPosition) {
                throw ParserException.createForMalformedContainer("Multiple Segment elements not supported", null);
            }
            extractor.segmentContentPosition = contentPosition;
            extractor.segmentContentSize = contentSize;
        } else if (id == 475249515) {
            extractor.cueTimesUs = new LongArray();
            extractor.cueClusterPositions = new LongArray();
        } else if (id == 524531317 && !extractor.sentSeekMap) {
            if (extractor.seekForCuesEnabled && extractor.cuesContentPosition != -1L) {
                extractor.seekForCues = true;
            } else {
                extractor.extractorOutput.seekMap(new SeekMap.Unseekable(extractor.durationUs));
                extractor.sentSeekMap = true;
            }
        }
    }

    public final void handleStringElement(int id, String value) throws ParserException {
        MatroskaExtractor extractor = (MatroskaExtractor) target;
        extractor.getClass();
        if (id == 134) {
            extractor.assertInTrackEntry(id);
            extractor.currentTrack.codecId = value;
        } else if (id == 17026) {
            // Only these two document types are accepted.
            if (!"webm".equals(value) && !"matroska".equals(value)) {
                throw ParserException.createForMalformedContainer("DocType " + value + " not supported", null);
            }
        } else if (id == 21358) {
            extractor.assertInTrackEntry(id);
            extractor.currentTrack.name = value;
        } else if (id == 2274716) {
            extractor.assertInTrackEntry(id);
            extractor.currentTrack.language = value;
        }
    }

    @Override
    public final boolean containsOption(ConfigOption option) {
        return ErrorHandler.containsOption(this, option);
    }

    @Override
    public final void onActivityResult(Object obj) {
        ActivityResult a = (ActivityResult) obj;
        // Results are matched to launches in order: each one takes the oldest pending launch.
        LaunchedRequest qVar2 = (LaunchedRequest) ((FragmentHost) target).launchedFragments.pollFirst();

        if (qVar2 == null) {
            Log.w("FragmentManager", "No Activities were started for result for " + this);
        } else {
            FragmentStore fragmentStore = ((FragmentHost) target).fragmentStore;
            String who = qVar2.who;
            Fragment fragment = fragmentStore.findByWho(who);
            // A result for a fragment that is no longer in the store is logged and dropped.
            if (fragment == null) {
                Log.w("FragmentManager", "Activity result delivered for unknown Fragment " + who);
            } else {
                int i = a.getResultCode();
                fragment.onActivityResult(qVar2.requestCode, i, a.getData());
            }
        }
    }

    @Override
    public final void addOption(OptionVisitor receiver) {
        ErrorHandler.addOption(this, receiver);
    }

    /**
     * Returns the next time after timeUs at which the output changes, or Long.MIN_VALUE if none.
     * For the same entries: at 2 it returns 4 (the end comes before the next start), and at 6 it
     * returns 10.
     */
    @Override
    public final long getNextCueChangeTimeUs(long timeUs) {
        ArrayList list = (ArrayList) target;
        boolean empty = list.isEmpty();
        long noChange = Long.MIN_VALUE;
        if (empty) {
            return Long.MIN_VALUE;
        }
        if (timeUs < ((CuesWithTiming) list.get(0)).startTimeUs) {
            return ((CuesWithTiming) list.get(0)).startTimeUs;
        }
        for (int i = 1; i < list.size(); i++) {
            CuesWithTiming cues = (CuesWithTiming) list.get(i);
            if (timeUs < cues.startTimeUs) {
                long previousEndUs = ((CuesWithTiming) list.get(i - 1)).endTimeUs;
                long startTimeUs = cues.startTimeUs;
                // The previous end is used only when it falls strictly between timeUs and the next
                // start.
                return previousEndUs == -9223372036854775807L || previousEndUs <= timeUs || previousEndUs >= startTimeUs
                        ? startTimeUs
                        : previousEndUs;
            }
        }
        long lastEndUs = ((CuesWithTiming) list.get(list.size() - 1)).endTimeUs;
        return lastEndUs != -9223372036854775807L && timeUs < lastEndUs ? lastEndUs : noChange;
    }

    @Override
    public final OptionsBundle getDefaultRegistry() {
        return (OptionsBundle) target;
    }

    @Override
    public final Object resolveWith(ConfigOption option, BaseBusBinding priority) {
        return ErrorHandler.resolveWith(this, option, priority);
    }

    private static Object readField(Class<?> owner, String name, Object target) {
        try {
            Field field = owner.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(target);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
