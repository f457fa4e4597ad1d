package app.binding.watchers;

import analytics.AbstractSink;
import analytics.ChainedProcessor;
import analytics.DataInputWrapper;
import analytics.DataOutputWrapper;
import analytics.MultiTypeCodec;
import analytics.Serializer;
import analytics.SerializerFactory;
import analytics.SinkTask;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.util.Log;
import android.view.MenuItem;
import android.view.Window;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;
import androidx.core.content.res.FontResourcesParserCompat;
import androidx.core.graphics.TypefaceCompat;
import androidx.core.graphics.TypefaceCompatUtil;
import androidx.core.provider.FontsContractCompat;
import androidx.core.util.Preconditions;
import androidx.core.view.MenuHostHelper;
import androidx.core.view.WindowInsetsCompat;
import androidx.datastore.preferences.protobuf.ByteString;
import androidx.datastore.preferences.protobuf.CodedOutputStream;
import androidx.datastore.preferences.protobuf.MessageLite;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.work.Data;

import app.account.AccountViewModel;
import app.binding.callback.Dispatcher;
import app.binding.callback.PanelState;
import app.binding.callback.WindowDelegate;
import app.databinding.EditProfileBindingImpl;
import app.databinding.LoginFragmentBinding;
import app.databinding.PhoneNumberEnterCodeBinding;
import app.databinding.PickupOptionBinding;
import app.databinding.RoleSelectionBinding;
import app.databinding.ScreenBinding;
import app.email.presentation.InputViewModel;
import app.login3.StudentStatusViewModel;
import app.phonenumber.viewmodel.EnterCodeViewModel;
import app.signup.SignUpViewModel;

import buffers.DataBuffer;

import callbacks.ResultCallback;

import camerainfo.CharacteristicsCompat;

import capture.StateTracker;

import com.valsavel.mobileapp.presentation.widgets.CustomInputView;

import config.BaseBusBinding;
import config.ErrorHandler;
import config.GuardedStore;
import config.ConfigOption;
import config.OptionsBundle;
import config.QuirkSet;
import config.ReadableOptions;

import datasource.OpenException;
import datasource.ParseException;
import datasource.RangeException;
import datasource.SourceException;
import datasource.StateException;
import datasource.WriteException;

import dynamicrange.DefaultDynamicRanges;
import dynamicrange.ProfilesDynamicRanges;

import extractor.ExtractorInput;

import fonts.StyleExtractor;

import app.binding.frames.FrameListener;

import id3.Id3Decoder;

import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

import media.AudioSettings;
import media.Metadata;

import metadata.FramePredicate;


import pending.PendingResult;

import pickup.PickupOptionViewModel;

import quirks.CompatQuirk;

import util.BuildInfo;
import util.ParsableBytes;

import visitors.OptionVisitor;

/**
 * One class serves many roles chosen by kind and delegate. Each method casts delegate to the type
 * it needs, so calling it on a wrapper built for another role throws ClassCastException.
 */
public class CompatWrapper implements MenuPresenter.Callback, MenuBuilder.Callback, ReadableOptions, ResultCallback, InverseBindingListener,
        SerializerFactory, Serializer {
    public int kind;
    public Object delegate;

    @Override
    public final void onChange() {
        // Pushes view edits back into the view model. A missing view model or field is skipped
        // silently. Every kind other than 21 to 25 is treated as the pickup checkbox binding.
        switch (kind) {
            case 21:
                EditProfileBindingImpl cb = (EditProfileBindingImpl) delegate;

                String text = CustomInputView.getText(cb.thirdInput);
                AccountViewModel vm = cb.viewModel;

                if (vm != null) {
                    MutableLiveData liveData = vm.getLastNameLive();

                    if (liveData != null) {
                        liveData.setValue(text);
                    }
                }

                break;
            case 22:
                ScreenBinding sb = (ScreenBinding) delegate;

                String text1 = CustomInputView.getText(sb.inputView);
                InputViewModel vm1 = sb.viewModel;

                if (vm1 != null) {
                    MutableLiveData liveData = vm1.email;

                    if (liveData != null) {
                        liveData.setValue(text1);
                    }
                }

                break;
            case 23:
                PhoneNumberEnterCodeBinding cfb = (PhoneNumberEnterCodeBinding) delegate;

                String text2 = TextViewBindingAdapter.getTextString(cfb.codeDigit1);
                EnterCodeViewModel vm2 = cfb.mViewModel;

                if (vm2 != null) {
                    MutableLiveData liveData = vm2.digit1;

                    if (liveData != null) {
                        liveData.setValue(text2);
                    }
                }

                break;
            case 24:
                RoleSelectionBinding cb1 = (RoleSelectionBinding) delegate;

                String text3 = CustomInputView.getText(cb1.busNameInput);
                StudentStatusViewModel vm3 = cb1.viewModel;

                if (vm3 != null) {
                    MutableLiveData liveData = vm3.getStudentsLiveData();

                    if (liveData != null) {
                        liveData.setValue(text3);
                    }
                }

                break;
            case 25:
                LoginFragmentBinding lfb = (LoginFragmentBinding) delegate;

                String text4 = CustomInputView.getText(lfb.emailInput);
                SignUpViewModel vm4 = lfb.viewModel;

                if (vm4 != null) {
                    MutableLiveData liveData = vm4.firstInputText;

                    if (liveData != null) {
                        liveData.setValue(text4);
                    }
                }

                break;
            default:
                PickupOptionBinding pb = (PickupOptionBinding) delegate;

                boolean checked = pb.checkBox.isChecked();
                PickupOptionViewModel g = pb.viewModel;

                if (g != null) {
                    ObservableBoolean flag = g.selected;

                    if (flag != null) {
                        flag.set(checked);
                    }
                }
        }
    }

    @Override
    public final boolean onOpenSubMenu(MenuBuilder subMenu) {
        MenuBuilder root = subMenu.getRootMenu();
        WindowDelegate appCompatDialog = (WindowDelegate) this.delegate;

        // Only root menus on a window with an action bar report an open, and never after the
        // window is destroyed. True is always returned.
        if ((root == subMenu) && appCompatDialog.hasActionBar) {
            Window win = appCompatDialog.window;
            Window.Callback cb = win.getCallback();

            if (cb != null && !appCompatDialog.destroyed) {
                cb.onMenuOpened(108, root);
            }
        }

        return true;
    }

    @Override
    public final void onCloseMenu(MenuBuilder menu, boolean allMenusAndPanels) {
        MenuBuilder parentMenu = menu.getRootMenu();

        boolean isSubMenu = parentMenu != menu;
        WindowDelegate appCompatDialog = (WindowDelegate) this.delegate;
        // A submenu's panel is looked up through its root menu, since panels hold root menus.
        if (isSubMenu) {
            menu = parentMenu;
        }

        PanelState[] panel = appCompatDialog.panels;

        PanelState panel1 = null;

        if (panel != null) {
            for (int i = 0; i < panel.length; ++i) {
                PanelState aP = panel[i];

                if (aP != null) {
                    if (aP.menu != menu) continue;
                    panel1 = aP;
                    break;
                }
            }
        }

        if (panel1 != null) {
            WindowDelegate dialog = (WindowDelegate) this.delegate;

            // For a submenu, listeners are told the root menu closed and the whole panel is then
            // closed. A root menu honours allMenusAndPanels instead. No matching panel means
            // nothing is closed.
            if (isSubMenu) {
                dialog.callOnPanelClosed(panel1.featureId, panel1, parentMenu);
                ((WindowDelegate) this.delegate).closePanel(panel1, true);
            } else {
                dialog.closePanel(panel1, allMenusAndPanels);
            }
        }
    }

    @Override
    public final boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
        Toolbar toolbar = (Toolbar) delegate;

        // Always false, so the click is reported as unhandled.
        return false;
    }

    @Override
    public final void onMenuModeChange(MenuBuilder menu) {
        Toolbar toolbar = (Toolbar) delegate;
        // Menu providers are prepared again only while the overflow menu is not showing. The
        // toolbar's menu host helper is package-private in appcompat, so it is read by reflection.
        if (!toolbar.isOverflowMenuShowing()) {
            try {
                Field helperField = Toolbar.class.getDeclaredField("mMenuHostHelper");
                helperField.setAccessible(true);
                ((MenuHostHelper) helperField.get(toolbar)).onPrepareMenu(menu);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    @Override
    public final void fail(Object reason) {
        ((PendingResult) this.delegate).getClass();
        throw null;
    }

    /**
     * Copies entries into the delegate map. Only boxed primitives, strings and their arrays are
     * kept, and primitive arrays are boxed, so int[]{1, 2} is stored as Integer[]{1, 2}. Null
     * values are stored as null.
     */
    public final void putAllConverted(HashMap<String, Object> map) {
        Class<?> clazz;

        for (Map.Entry<String, Object> entry : map.entrySet()) {
            String key = entry.getKey();
            Object value = entry.getValue();

            if (value == null) {
                ((Map<String, Object>) delegate).put(key, null);
            } else {
                clazz = value.getClass();

                // Classes are compared exactly, so short, char, Object[] and any other type fall
                // through to the exception.
                if (clazz == Boolean.class || clazz == Byte.class || clazz == Integer.class || clazz == Long.class || clazz == Float.class || clazz == Double.class || clazz == String.class || clazz == Boolean[].class || clazz == Byte[].class || clazz == Integer[].class || clazz == Long[].class || clazz == Float[].class || clazz == Double[].class || clazz == String[].class) {
                    ((Map<String, Object>) delegate).put(key, value);
                } else if (clazz == boolean[].class) {
                    boolean[] arr = (boolean[]) value;
                    Boolean[] objArr = new Boolean[arr.length];
                    for (int i = 0; i < arr.length; i++) {
                        objArr[i] = arr[i];
                    }
                    ((Map<String, Object>) delegate).put(key, objArr);
                } else if (clazz == byte[].class) {
                    byte[] arr = (byte[]) value;
                    Byte[] objArr = new Byte[arr.length];
                    for (int i = 0; i < arr.length; i++) {
                        objArr[i] = arr[i];
                    }
                    ((Map<String, Object>) delegate).put(key, objArr);
                } else if (clazz == int[].class) {
                    int[] arr = (int[]) value;
                    Integer[] objArr = new Integer[arr.length];
                    for (int i = 0; i < arr.length; i++) {
                        objArr[i] = arr[i];
                    }
                    ((Map<String, Object>) delegate).put(key, objArr);
                } else if (clazz == long[].class) {
                    long[] arr = (long[]) value;
                    Long[] objArr = new Long[arr.length];
                    for (int i = 0; i < arr.length; i++) {
                        objArr[i] = arr[i];
                    }
                    ((Map<String, Object>) delegate).put(key, objArr);
                } else if (clazz == float[].class) {
                    float[] arr = (float[]) value;
                    Float[] objArr = new Float[arr.length];
                    for (int i = 0; i < arr.length; i++) {
                        objArr[i] = arr[i];
                    }
                    ((Map<String, Object>) delegate).put(key, objArr);
                } else if (clazz == double[].class) {
                    double[] arr = (double[]) value;
                    Double[] objArr = new Double[arr.length];
                    for (int i = 0; i < arr.length; i++) {
                        objArr[i] = arr[i];
                    }
                    ((Map<String, Object>) delegate).put(key, objArr);
                } else {
                    // Entries handled before the bad key stay in the map, so a failure leaves it
                    // partly filled.
                    throw new IllegalArgumentException("Key " + key + " has invalid type " + clazz);
                }
            }
        }
    }

    @Override
    public final void onFailure(Throwable t) {
        ((PendingResult) this.delegate).getClass();
        throw null;
    }

    @Override
    public final Set getAllOptions() {
        return ErrorHandler.getAllOptions(this);
    }

    @Override
    public final Object resolveWith(ConfigOption s, BaseBusBinding result) {
        return ErrorHandler.resolveWith(this, s, result);
    }

    @Override
    public final Object resolveOption(ConfigOption s, Object o) {
        return ErrorHandler.resolveOption(this, s, o);
    }

    @Override
    public final Object getDefaultValue(ConfigOption s) {
        return ErrorHandler.getDefaultValue(this, s);
    }

    @Override
    public final BaseBusBinding getSerializer(ConfigOption s) {
        return ErrorHandler.getSerializer(this, s);
    }

    @Override
    public final boolean containsOption(ConfigOption s) {
        return ErrorHandler.containsOption(this, s);
    }

    @Override
    public final Set getKeys(ConfigOption videoStabilizationCroppingMode) {
        return ErrorHandler.getKeys(this, videoStabilizationCroppingMode);
    }

    @Override
    public final void addOption(OptionVisitor listenableFutureExtend) {
        ErrorHandler.addOption(this, listenableFutureExtend);
    }

    @Override
    public final OptionsBundle getDefaultRegistry() {
        // No default options are registered, so lookups rely only on this object's own options.
        return OptionsBundle.emptyBundle();
    }

    public final void writeUInt32(int fieldNumber, int value) throws IOException {
        ((CodedOutputStream) delegate).writeUInt32(fieldNumber, value);
    }

    /**
     * Zigzag encoding maps signed values to unsigned ones so small magnitudes stay small as
     * varints. The arithmetic shift copies the sign bit everywhere, giving 0→0, -1→1, 1→2, -2→3,
     * 2→4.
     */
    public final void writeSInt32(int fieldNumber, int value) throws IOException {
        ((CodedOutputStream) delegate).writeUInt32(fieldNumber, value >> 31 ^ value << 1);
    }

    public final void writeFixed32(int fieldNumber, int value) throws IOException {
        ((CodedOutputStream) delegate).writeFixed32(fieldNumber, value);
    }

    /**
     * Fixed and signed fixed values share a writer because both are stored as their plain
     * two's-complement bits.
     */
    public final void writeSFixed32(int fieldNumber, int value) throws IOException {
        ((CodedOutputStream) delegate).writeFixed32(fieldNumber, value);
    }

    public final void writeEnum(int fieldNumber, int value) throws IOException {
        ((CodedOutputStream) delegate).writeEnum(fieldNumber, value);
    }

    public final void writeInt32(int fieldNumber, int value) throws IOException {
        ((CodedOutputStream) delegate).writeInt32(fieldNumber, value);
    }

    public final void writeUInt64(int fieldNumber, long value) throws IOException {
        ((CodedOutputStream) delegate).writeUInt64(fieldNumber, value);
    }

    /**
     * The same zigzag mapping at 64 bits: the shift by 63 spreads the sign bit, so -1 becomes 1
     * and Long.MIN_VALUE becomes -1, which is all ones when read as unsigned.
     */
    public final void writeSInt64(int fieldNumber, long value) throws IOException {
        ((CodedOutputStream) delegate).writeUInt64(fieldNumber, value >> 63 ^ value << 1);
    }

    public final void writeFixed64(int fieldNumber, long value) throws IOException {
        ((CodedOutputStream) delegate).writeFixed64(fieldNumber, value);
    }

    public final void writeSFixed64(int fieldNumber, long value) throws IOException {
        ((CodedOutputStream) delegate).writeFixed64(fieldNumber, value);
    }

    /**
     * The raw bit pattern is written as a 32-bit fixed-width value, so NaN payloads are kept
     * unchanged.
     */
    public final void writeFloat(int fieldNumber, float value) throws IOException {
        CodedOutputStream p1 = (CodedOutputStream) delegate;
        p1.getClass();
        p1.writeFixed32(fieldNumber, Float.floatToRawIntBits(value));
    }

    /**
     * The raw 64-bit pattern is written, so NaN payloads are kept unchanged.
     */
    public final void writeDouble(int fieldNumber, double value) throws IOException {
        CodedOutputStream p1 = (CodedOutputStream) delegate;
        p1.getClass();
        p1.writeFixed64(fieldNumber, Double.doubleToRawLongBits(value));
    }

    public final void writeBool(int fieldNumber, boolean value) throws IOException {
        ((CodedOutputStream) delegate).writeBool(fieldNumber, value);
    }

    public final void writeInt64(int fieldNumber, long value) throws IOException {
        ((CodedOutputStream) delegate).writeUInt64(fieldNumber, value);
    }

    public final void writeGroup(int fieldNumber, Object schema, Object value) throws IOException {
        CodedOutputStream p1 = (CodedOutputStream) delegate;
        MessageLite b1 = (MessageLite) value;
        // A group is framed by a start marker (wire type 3) and an end marker (wire type 4)
        // carrying the same field number. The body must be written between them, in this order.
        p1.writeTag(fieldNumber, 3);
        // The body is written by the message to the same output, without a tag of its own. The
        // protobuf Schema type is package-private, so the message's own schema writes it.
        p1.writeGroupNoTag(b1);
        p1.writeTag(fieldNumber, 4);
    }

    public final void writeMessage(int fieldNumber, Object schema, Object value) throws IOException {
        ((CodedOutputStream) delegate).writeMessage(fieldNumber, (MessageLite) value);
    }

    public final void writeBytes(int fieldNumber, ByteString value) throws IOException {
        ((CodedOutputStream) delegate).writeBytes(fieldNumber, value);
    }

    @Override
    public final void write(OutputStream output, Object obj) throws IOException {
        List<Object> values = (List<Object>) obj;
        DataOutputStream out = new DataOutputWrapper(output);
        // A null list is written as length 0, so it reads back as an empty list rather than null.
        int length = values == null ? 0 : values.size();
        out.writeInt(length);
        for (int i = 0; i < length; i++) {
            ((Serializer) delegate).write(output, values.get(i));
        }
        out.flush();
    }

    @Override
    public final Object read(InputStream input) throws IOException {
        DataInputWrapper in = new DataInputWrapper(input);
        int length = in.readInt();
        // The count is read before any element. A negative count makes the ArrayList constructor
        // throw IllegalArgumentException.
        List<Object> values = new ArrayList<Object>(length);
        for (int i = 0; i < length; i++) {
            Object value = ((Serializer) delegate).read(input);
            // A null element stops the read with an IOException instead of being added to the
            // list.
            if (value == null) {
                throw new IOException("Missing record.");
            }
            values.add(value);
        }
        return values;
    }

    @Override
    public final Serializer create(int type) {
        // The type argument is ignored, so every type gets the same list serializer around a
        // MultiTypeCodec.
        return new CompatWrapper(28, new MultiTypeCodec(3));
    }

    public final void registerListener() {
        AbstractSink processor = (ChainedProcessor) delegate;
        processor.runAsync(new SinkTask(5, this));
    }

    public static Object selectBestMatch(Object[] fonts, int fontStyle,
                                         StyleExtractor role) {
        // Style bit 1 asks for bold (weight 700 instead of 400) and bit 2 asks for italic, as in
        // Typeface styles.
        final int targetWeight = (fontStyle & 1) == 0 ? 400 : 700;
        final boolean isItalic = (fontStyle & 2) != 0;
        Object best = null;
        int bestScore = Integer.MAX_VALUE;
        for (Object font : fonts) {
            // Weight distance is doubled and an italic mismatch adds only 1, so weight always
            // wins. For bold italic (target 700, italic), a 700 upright font scores 1 and a 600
            // italic font scores 200, so the upright one is chosen.
            final int abs = Math.abs(role.getWeight(font) - targetWeight) * 2;
            final int score = abs + (role.isItalic(font) == isItalic ? 0 : 1);
            // The comparison is strict, so on a tie the earlier font is kept. An empty array
            // returns null.
            if (best == null || bestScore > score) {
                best = font;
                bestScore = score;
            }
        }
        return best;
    }

    public final WindowInsetsCompat getSnapshot() {
        return ((WindowInsetsCompat.Builder) delegate).build();
    }

    public CompatWrapper(QuirkSet config) {
        this.kind = 7;
        this.delegate = (CompatQuirk) config.get(CompatQuirk.class);
    }

    public CompatWrapper(ChainedProcessor processor) {
        this(29, processor);
    }

    /**
     * Rejects a null output.
     */
    public CompatWrapper(CodedOutputStream output) {
        kind = 12;
        if (output == null)
            throw new NullPointerException("output");
        delegate = output;
    }

    public CompatWrapper(DataBuffer buffer) {
        this(16, buffer);
    }

    public CompatWrapper(int kind, Object delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }

    public CompatWrapper(ByteBuffer buffer) {
        this.kind = 13;
        this.delegate = buffer;
        // Forces big-endian order on the caller's buffer, so getInt reads bytes most significant
        // first. The buffer's order stays changed after construction.
        buffer.order(ByteOrder.BIG_ENDIAN);
    }

    /**
     * Kind 11 picks an insets builder by SDK level and kind 18 makes the 10-byte buffer used for
     * ID3 headers. Kind 20 makes the plain map that putAllConverted fills, and kind 10 makes the
     * concurrent map used by createTypeface. Every other kind gets a GuardedStore with its own
     * private lock.
     */
    public CompatWrapper(int kind) {
        this.kind = kind;
        switch (kind) {
            case 11: {
                // The builder picks its API 30, API 29 or legacy implementation by SDK level.
                delegate = new WindowInsetsCompat.Builder();
                break;
            }
            case 18: {
                delegate = new ParsableBytes(10);
                break;
            }
            case 20: {
                delegate = new HashMap();
                break;
            }
            case 10:
                delegate = new ConcurrentHashMap<>();
                break;
            default:
                Object lock = new Object();
                delegate = new GuardedStore(lock);
        }
    }

    public CompatWrapper(WindowInsetsCompat background_rs) {
        kind = 11;

        // The builder picks its API 30, API 29 or legacy implementation by SDK level.
        delegate = new WindowInsetsCompat.Builder(background_rs);
    }

    public CompatWrapper(AudioSettings audioAttr) {
        kind = 15;

        android.media.AudioAttributes.Builder builder = (new android.media.AudioAttributes.Builder()).setContentType(audioAttr.contentType).setFlags(audioAttr.flags).setUsage(audioAttr.usage);

        // Capture policy needs API 29 and spatialization needs API 32. Older devices build the
        // attributes without them.
        if (BuildInfo.sdkInt >= 29) {
            builder.setAllowedCapturePolicy(audioAttr.allowedCapturePolicy);
        }
        if (BuildInfo.sdkInt >= 32) {
            builder.setSpatializationBehavior(audioAttr.spatializationBehavior);
        }
        delegate = builder.build();
    }

    public CompatWrapper(AudioSettings audioAttr, int flags) {
        this(audioAttr);
    }

    public static CompatWrapper fromCharacteristics(CharacteristicsCompat characteristics) {
        CompatWrapper result = null;
        // The dynamic range profiles key exists only from API 33. On older devices, or when the
        // camera reports no profiles, the default ranges are returned, so the result is never
        // null.
        if (android.os.Build.VERSION.SDK_INT >= 33) {
            android.hardware.camera2.params.DynamicRangeProfiles profiles = (android.hardware.camera2.params.DynamicRangeProfiles)characteristics.get(android.hardware.camera2.CameraCharacteristics.REQUEST_AVAILABLE_DYNAMIC_RANGE_PROFILES);

            if (profiles != null) {
                Preconditions.checkState(android.os.Build.VERSION.SDK_INT >= 33, "DynamicRangeProfiles can only be converted to DynamicRangesCompat on API 33 or higher.");
                result = new CompatWrapper(6, new ProfilesDynamicRanges(profiles));
            }
        }
        return result == null ? DefaultDynamicRanges.INSTANCE : result;
    }

    public Typeface createFromFontInfo(Context context, FontsContractCompat.FontInfo[] fonts, int style) {
        // An empty font list yields null before any stream is opened.
        if (fonts.length < 1) {
            return null;
        }
        FontsContractCompat.FontInfo best = findBestFont(style, fonts);
        InputStream stream = null;
        try {
            stream = context.getContentResolver().openInputStream(best.getUri());
            return createFromStream(context, stream);
        } catch (IOException e) {
            return null;
        } finally {
            TypefaceCompatUtil.closeQuietly(stream);
        }
    }

    /**
     * The stream is copied to a temporary file because the typeface is created from a path. The
     * file is deleted in every case once createFromFile has read it.
     */
    public Typeface createFromStream(Context context, InputStream is) {
        File f = TypefaceCompatUtil.getTempFile(context);
        if (f == null) {
            return null;
        }
        try {
            if (TypefaceCompatUtil.copyToFile(f, is)) {
                Typeface t = Typeface.createFromFile(f.getPath());
                return t;
            }
            return null;
        } catch (RuntimeException e) {
            return null;
        } finally {
            f.delete();
        }
    }

    public Typeface createFromResources(Context context, Resources res, int resId, String path, int style) {
        File tmpFile = TypefaceCompatUtil.getTempFile(context);
        if (tmpFile == null) {
            return null;
        }

        try {

            if (TypefaceCompatUtil.copyToFile(tmpFile, res, resId)) {
                return Typeface.createFromFile(tmpFile.getPath());
            }
            // else fall through.
        } catch (RuntimeException e) {
            // The typeface could not be created. Fall through to return null.
        } finally {
            tmpFile.delete();
        }

        return null;
    }

    public final Data copyToMap() {
        Data bundle = new Data(((Map<String, Object>) delegate));
        // The map is wrapped and then validated before it is returned.
        Data.toByteArrayInternal(bundle);
        return bundle;
    }

    public Typeface createTypeface(Context context, FontResourcesParserCompat.FontFamilyFilesResourceEntry family,
                                   Resources resources, int style) {
        Dispatcher requestObj = new Dispatcher(10, this);
        FontResourcesParserCompat.FontFileResourceEntry font = (FontResourcesParserCompat.FontFileResourceEntry) selectBestMatch(family.getEntries(), style, requestObj);

        if (font == null) {
            return null;
        }
        // TypefaceCompat creates the typeface and caches it only when it was actually created.
        Typeface type = TypefaceCompat.createFromResourcesFontFile(context, resources, font.getResourceId(), font.getFileName(), 0, style);

        long dispatchHandle = 0;
        if (type != null) {
            try {
                // The native handle is read from a private Typeface field by reflection. If that
                // fails, the error is logged and the family is not recorded.
                Field nativeInstance = Typeface.class.getDeclaredField("native_instance");
                nativeInstance.setAccessible(true);

                dispatchHandle = ((Number) nativeInstance.get(type)).longValue();
            } catch (NoSuchFieldException | IllegalAccessException e) {
                Log.e("TypefaceCompatBaseImpl", "Could not retrieve font from family.", e);
            }
        }
        // A zero handle means no typeface or a failed lookup. Such families are never put in the
        // map.
        if (dispatchHandle != 0) {
            ((ConcurrentHashMap<Long, FontResourcesParserCompat.FontFamilyFilesResourceEntry>) delegate).put(dispatchHandle, family);
        }

        return type;
    }

    public FontsContractCompat.FontInfo findBestFont(int fontStyle, FontsContractCompat.FontInfo[] fonts) {
        return (FontsContractCompat.FontInfo) selectBestMatch(fonts, fontStyle, new FrameListener(10, this));
    }

    /**
     * Moves the position with no check of its own. Buffer.position throws IllegalArgumentException
     * if the new position is negative or past the limit.
     */
    public final void skipBytes(int length) {
        final ByteBuffer b = (ByteBuffer) delegate;
        ((Buffer) b).position(b.position() + length);
    }

    public final long readUnsignedInt() {
        // The mask is 2^32-1. It reinterprets the signed int as unsigned, so a stored -1 reads as
        // 4294967295.
        return (long) ((ByteBuffer) delegate).getInt() & 4294967295L;
    }

    public final void flushPending() {
        StateTracker tracker = (StateTracker) delegate;
        AtomicReference lock = tracker.pendingValue;
        // getAndSet(null) consumes the pending value, so each value triggers at most one refresh.
        // A refresh happens only when the value differs from the current one.
        synchronized (lock) {
            Integer i = (Integer) tracker.pendingValue.getAndSet(null);
            if (i != null && i.intValue() != tracker.getCurrentValue()) {
                tracker.refresh();
            }
        }
    }

    public final Metadata peekId3Data(ExtractorInput input, FramePredicate framePredicate) throws EOFException,
            InterruptedIOException, RangeException, SourceException, OpenException, ParseException, StateException,
            WriteException {
        Metadata metadata = null;
        int peekedBytes = 0;
        while (true) {
            try {
                // The 10 header bytes are peeked into the shared buffer. This relies on that
                // buffer holding at least 10 bytes, as the kind-18 constructor allocates.
                input.peekFully(((ParsableBytes) delegate).data, 0, 10);
            } catch (EOFException e) {
                break;
            }
            ((ParsableBytes) delegate).setPosition(0);
            // 4801587 is the "ID3" tag marker
            if (((ParsableBytes) delegate).readUnsignedInt24() != 4801587) {
                break;
            }
            ((ParsableBytes) delegate).skipBytes(3);
            int framesLength = ((ParsableBytes) delegate).readSynchSafeInt();
            // An ID3v2 header is 10 bytes: the 3-byte marker, 2 version bytes and 1 flags byte,
            // which are skipped above, then a 4-byte synchsafe size. That size holds 7 bits per
            // byte and excludes the header, so the header is added back.
            int tagLength = framesLength + 10;
            // Only the first tag is decoded. Any tags that follow it are skipped by size but still
            // counted.
            if (metadata == null) {
                byte[] tagData = new byte[tagLength];
                System.arraycopy(((ParsableBytes) delegate).data, 0, tagData, 0, 10);
                input.peekFully(tagData, 10, framesLength);
                metadata = new Id3Decoder(framePredicate).decode(tagLength, tagData);
            } else {
                input.advancePeekPosition(framesLength);
            }
            peekedBytes += tagLength;
        }
        // The peek position is rewound and then moved past all tags found, so the caller can peek
        // directly at the data after them.
        input.resetPeekPosition();
        input.advancePeekPosition(peekedBytes);
        return metadata;
    }
}
