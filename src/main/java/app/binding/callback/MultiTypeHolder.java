package app.binding.callback;

import adapter.Adapter;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.util.Log;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.inputmethod.InputContentInfo;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultRegistryOwner;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.ActionMenuView;
import androidx.arch.core.util.Function;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.provider.FontRequest;
import androidx.core.util.Preconditions;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.emoji2.text.DefaultEmojiCompatConfig;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.work.impl.WorkDatabase;

import app.account.AccountViewModel;
import app.analytics.Logger2;
import core.Checks;
import app.databinding.DismissalSheetBinding;
import app.databinding.EditProfileBindingImpl;
import app.databinding.LoginFragmentBinding;
import app.databinding.PhoneNumberEnterCodeBinding;
import app.databinding.RoleSelectionBinding;
import app.labels.FragmentStore;
import app.labels.UriHolderLegacy;
import app.login3.StudentStatusViewModel;
import app.phonenumber.viewmodel.EnterCodeViewModel;
import app.queuemode.RemoveScheduleForTodayViewModel;
import app.signup.SignUpViewModel;
import app.view.ActionProvider;

import app.binding.watchers.CompatWrapper;

import camera.ConfigKeys;
import camera.LensFacingOption;

import clock.Accumulator;
import clock.TimeSync;

import com.valsavel.mobileapp.presentation.widgets.CustomInputView;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import config.ConfigBuilder;
import config.ConfigOption;
import config.MutableConfig;
import config.MutableOptions;
import config.OptionsBundle;
import config.UseCaseSettings;

import decoding.Decoder;

import format.MimeTypes;
import format.TrackFormat;

import fragments.FragmentHost;
import fragments.LaunchedRequest;

import futures.ChainResult;
import futures.ResultSink;

import holders.ByteHolder;

import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Pattern;

import javax.crypto.KeyGenerator;

import output.ManifestSource;

import parsing.Consumer;

import quirks.QuirkRegistry;

import rendering.BindingInflater;

import analytics.CacheRef;
import reporting.Exporter;
import analytics.FrameWriter;
import analytics.MultiTypeCodec;
import reporting.ReportBuilder;
import reporting.ReportConfig;
import reporting.ReportField;
import reporting.Reporter;
import analytics.Serializer;
import analytics.SerializerFactory;
import reporting.SessionConfig;
import analytics.TaskOwner;

import results.CachedResult;

import services.Service;

import subtitle.CuesWithTiming;
import subtitle.OutputOptions;
import subtitle.Subtitle;
import subtitle.SubtitleDecoder;

import targets.TargetOptions;

import text.Cue;
import text.CueBuilder;

import usecase.TargetClass;

import util.BuildInfo;
import util.ParsableBytes;

import values.ValueHolder;

import webvtt.SubtitleParser;
import webvtt.TextCueBuilder;

import wrappers.Wrapper;

/**
 * Each method casts delegate to the type it expects, so a method only works on an instance whose
 * type code set a matching delegate; calling any other method fails with ClassCastException. The
 * constructors record the code in type.
 */
public final class MultiTypeHolder implements MenuBuilder.Callback, ResultSink, ConfigBuilder, CallbackToFutureAdapter.Resolver, ActionProvider, Function, ActivityResultCallback, Accumulator, Decoder, Adapter,
        SubtitleDecoder, InverseBindingListener, SerializerFactory, SuccessContinuation {

    /**
     * Type code chosen by the constructor. Only onChange (21 to 24, anything else) and
     * toString (10) branch on it after construction.
     */
    public int type;
    public final Object delegate;


    /**
     * Type 12. Picks the API 28 implementation on SDK 28 and later and the base one below that.
     */
    public MultiTypeHolder() {
        type = 12;
        this.delegate = Build.VERSION.SDK_INT >= 28 ? new DefaultEmojiCompatConfig.DefaultEmojiCompatConfigHelper_API28() : new DefaultEmojiCompatConfig.DefaultEmojiCompatConfigHelper();

    }


    @Override
    public final void onMenuModeChange(MenuBuilder menu) {
        // Forwards only when a menu callback is set on the menu view; otherwise the mode change is
        // dropped. The menu view's callback field is package-private, so it is read by reflection.
        MenuBuilder.Callback menuCallback = (MenuBuilder.Callback) readField(ActionMenuView.class, "mMenuBuilderCallback", delegate);
        if (menuCallback != null) {
            menuCallback.onMenuModeChange(menu);
        }
    }

    /**
     * Pushes the current text or checkbox state from the bound view into the view model field.
     * Types 21 to 24 each name their binding; every other type is treated as a
     * LoginFragmentBinding. Nothing is written when the view model or its field is null, so an
     * unbound layout is skipped without error.
     */
    @Override
    public final void onChange() {
        switch (type) {
            case 21: {
                String str = CustomInputView.getText(((EditProfileBindingImpl) delegate).fifthInput);
                AccountViewModel viewModel = ((EditProfileBindingImpl) delegate).viewModel;
                if (viewModel != null) {
                    MutableLiveData j0_2 = viewModel.getOldPasswordLive();
                    if (j0_2 != null) {
                        j0_2.setValue(str);
                    }
                }
                return;
            }
            case 22: {
                boolean checked = ((DismissalSheetBinding) delegate).rememberCheckBox.isChecked();
                RemoveScheduleForTodayViewModel removeScheduleForTodayViewModel = ((DismissalSheetBinding) delegate).viewModel;
                if (removeScheduleForTodayViewModel != null) {
                    ObservableBoolean flag = removeScheduleForTodayViewModel.isChangeLoading();
                    if (flag != null) {
                        flag.set(checked);
                    }
                }
                return;
            }
            case 23: {
                String str = TextViewBindingAdapter.getTextString(((PhoneNumberEnterCodeBinding) delegate).codeDigit3);
                EnterCodeViewModel enterCodeViewModel = ((PhoneNumberEnterCodeBinding) delegate).mViewModel;
                if (enterCodeViewModel != null) {
                    MutableLiveData j0_2 = enterCodeViewModel.digit3;
                    if (j0_2 != null) {
                        j0_2.setValue(str);
                    }
                }
                return;
            }
            case 24: {
                String str = CustomInputView.getText(((RoleSelectionBinding) delegate).capacityInput);
                StudentStatusViewModel studentStatusViewModel = ((RoleSelectionBinding) delegate).viewModel;
                if (studentStatusViewModel != null) {
                    MutableLiveData j0_2 = studentStatusViewModel.getBusLiveData();
                    if (j0_2 != null) {
                        j0_2.setValue(str);
                    }
                }
                return;
            }

            default: {
                String str = CustomInputView.getText(((LoginFragmentBinding) delegate).nameInput);
                SignUpViewModel signUpViewModel = ((LoginFragmentBinding) delegate).viewModel;
                if (signUpViewModel != null) {
                    MutableLiveData j0_2 = signUpViewModel.fifthInputText;
                    if (j0_2 != null) {
                        j0_2.setValue(str);
                    }
                }
                return;
            }
        }
    }

    @Override
    public final Serializer create(int n) {
        return new CompatWrapper(28, new MultiTypeCodec(3));
    }

    public final ClipData getClip2() {
        return ((ContentInfo) delegate).getClip();
    }

    @Override
    public final Object apply(Object t) {
        // Uses the owner reached through host when host is a ResultRegistryOwner; otherwise it
        // falls back to requireOwner().
        Fragment host = (Fragment) delegate;
        Object host2 = host.getHost();
        return host2 instanceof ActivityResultRegistryOwner ? ((ActivityResultRegistryOwner) host2).getActivityResultRegistry() : host.requireActivity().getActivityResultRegistry();
    }

    public final void consume(Object object) {
    }

    public final void onCancel() {
    }

    @Override
    public final void parseSubtitle(byte[] byArray, OutputOptions outputOptions, Consumer cueConsumer) {
        // Parses the whole array, from offset 0 to its length.
        this.reportError(byArray, 0, byArray.length, outputOptions, cueConsumer);
    }

    @Override
    public final boolean onMenuItemSelected(MenuBuilder menu, MenuItem menuItem) {
        // Returns true only when a listener is set and it reports the item as handled. With no
        // listener the selection is never consumed. The listener field is private in appcompat.
        ActionMenuView.OnMenuItemClickListener listener = (ActionMenuView.OnMenuItemClickListener) readField(ActionMenuView.class, "mOnMenuItemClickListener", delegate);
        if (listener != null) {
            if (listener.onMenuItemClick(menuItem)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // The check runs before the assignment, so a second call fails while result still holds
        // the first completer.
        Preconditions.checkState(((ChainResult) delegate).result == null, "The result can only set once!");
        ((ChainResult) delegate).result = completer;
        return "FutureChain[" + (ChainResult) delegate + "]";
    }

    @Override
    public final void onOpenFailed(Throwable throwable) {
        Logger2.error("ProcessingCaptureSession", "open session failed ", throwable);
        throw null;
    }

    @Override
    public final Subtitle decodeBuffer(byte[] byArray, int n, int n2) {
        // Collects every cue of the slice, as the parser's legacy-subtitle default does.
        ArrayList cues = new ArrayList();
        this.reportError(byArray, n, n2, OutputOptions.allCues(), cues::add);
        return new Subtitle(cues);
    }

    public final int getFlags2() {
        return ((ContentInfo) delegate).getFlags();
    }

    @Override
    public final MutableConfig getMutableConfig() {
        return (MutableOptions) delegate;
    }

    public final ContentInfo getContentInfo() {
        return (ContentInfo) delegate;
    }

    @Override
    public final int getRole() {
        return 2;
    }

    public final int getSource2() {
        return ((ContentInfo) delegate).getSource();
    }

    /**
     * Results are matched to launches in first-in order: pollFirst removes the oldest pending
     * launch. If there is no pending launch, or its fragment can no longer be found by who, only a
     * warning is logged and the result is dropped.
     */
    @Override
    public final void onActivityResult(Object object) {
        ActivityResult result = (ActivityResult) object;
        LaunchedRequest launchRequest = (LaunchedRequest) ((FragmentHost) delegate).launchedFragments.pollFirst();
        if (launchRequest == null) {
            Log.w("FragmentManager", "No IntentSenders were started for " + this);
        } else {
            FragmentStore fragmentStore = ((FragmentHost) delegate).fragmentStore;
            String string = launchRequest.who;
            Fragment fragment = fragmentStore.findByWho(string);
            if (fragment == null) {
                Log.w("FragmentManager", "Intent Sender result delivered for unknown Fragment " + string);
            } else {
                int resultCode = result.getResultCode();
                fragment.onActivityResult(launchRequest.requestCode, resultCode, result.getData());
            }
        }
    }

    /**
     * Reads boxes from byArray[n, n + n2). The limit is set to the end offset n + n2, then the
     * position is moved to n, so reading stops at the end of the slice and not at the end of the
     * array.
     */
    @Override
    public final void reportError(byte[] byArray, int n, int n2, OutputOptions outputOptions, Consumer consumer) {
        ((ParsableBytes) delegate).reset(n + n2, byArray);
        ((ParsableBytes) delegate).setPosition(n);
        // Collects one cue per "vttc" box. The consumer is always called exactly once, even when
        // the list is empty.
        ArrayList arrayList = new ArrayList<>();
        // Every box starts with an 8 byte header: a 4 byte size that counts the header itself,
        // then a 4 byte type. A box of size 20 therefore leaves 12 bytes of children.
        while (((ParsableBytes) delegate).bytesLeft() > 0) {
            Preconditions.checkArgument(((ParsableBytes) delegate).bytesLeft() >= 8, "Incomplete Mp4Webvtt Top Level box header found.");
            int boxSize = ((ParsableBytes) delegate).readInt();
            // "vttc" cue box
            if (((ParsableBytes) delegate).readInt() == 1987343459) {
                ParsableBytes parsableBytes = (ParsableBytes) delegate;
                boxSize -= 8;
                CharSequence cueText = null;
                CueBuilder cueBuilder = null;
                // Walks the child boxes. For a child of size 12, 8 header bytes plus 4 payload
                // bytes come off boxSize, so 12 becomes 0 and the loop ends.
                while (boxSize > 0) {
                    Preconditions.checkArgument(boxSize >= 8, "Incomplete vtt cue box header found.");
                    int childSize = parsableBytes.readInt();
                    int childType = parsableBytes.readInt();
                    boxSize -= 8;
                    int payloadLength = childSize - 8;
                    byte[] data = parsableBytes.data;
                    int position = parsableBytes.position;
                    int sdkInt = BuildInfo.sdkInt;
                    // Every child payload is decoded as UTF-8 and skipped, whatever its type.
                    // Children other than "sttg" and "payl" are read this way and then ignored.
                    String string = new String(data, position, payloadLength, StandardCharsets.UTF_8);
                    parsableBytes.skipBytes(payloadLength);
                    boxSize -= payloadLength;
                    // "sttg" settings box
                    if (childType == 1937011815) {
                        TextCueBuilder textCueBuilder = new TextCueBuilder();
                        SubtitleParser.parseSettings(string, textCueBuilder);
                        cueBuilder = textCueBuilder.toCueBuilder();
                        continue;
                    }
                    // "payl" payload box
                    if (childType == 1885436268) {
                        cueText = SubtitleParser.parseText(null, string.trim(), Collections.emptyList());
                    }
                }
                // A cue box with no payload still produces a cue, with empty text.
                if (cueText == null) {
                    cueText = "";
                }
                Cue cue;
                // The cue uses parsed settings when an "sttg" child was present. Otherwise it uses
                // a default builder carrying only the text.
                if (cueBuilder != null) {
                    cueBuilder.text = cueText;
                    cue = cueBuilder.build();
                } else {
                    Pattern pattern = SubtitleParser.CUE_PATTERN;
                    TextCueBuilder textCueBuilder = new TextCueBuilder();
                    textCueBuilder.text = cueText;
                    cue = textCueBuilder.toCueBuilder().build();
                }
                arrayList.add(cue);
                continue;
            }
            // Boxes of any other type are skipped whole: the header is already read, so only size
            // minus 8 bytes remain.
            ParsableBytes parsableBytes = (ParsableBytes) delegate;
            boxSize -= 8;
            parsableBytes.skipBytes(boxSize);
        }
        consumer.accept(new CuesWithTiming(arrayList, -9223372036854775807L, -9223372036854775807L));
    }

    @Override
    public final Task then(Object object) {
        AtomicReference ref = (AtomicReference) delegate;
        // Succeeds with the cached result when the reference holds one; an empty reference yields
        // a failed task.
        return ref.get() != null ? Tasks.forResult((CachedResult) ref.get()) : Tasks.forException(new ApiException(Status.RESULT_INTERNAL_ERROR));
    }

    /**
     * All signatures of the provider package go into a single inner list, so they form one
     * certificate set rather than alternatives. The package lookup can throw
     * NameNotFoundException.
     */
    public final FontRequest getFontRequest(ProviderInfo providerInfo, PackageManager packageManager) throws PackageManager.NameNotFoundException {
        String authority = providerInfo.authority;
        String string = providerInfo.packageName;
        Signature[] signatureArray = ((DefaultEmojiCompatConfig.DefaultEmojiCompatConfigHelper) delegate).getSigningSignatures(packageManager, string);
        ArrayList arrayList = new ArrayList<>();
        for (Signature signature : signatureArray) {
            arrayList.add(signature.toByteArray());
        }
        List list = Collections.singletonList(arrayList);
        return new FontRequest(authority, string, "emojicompat-emoji-font", list);
    }

    @Override
    public final UseCaseSettings buildConfig() {
        return new UseCaseSettings(OptionsBundle.from((MutableOptions) delegate));
    }

    public final void updatePlayerPosition() {
        ManifestSource source = (ManifestSource) delegate;
        long l;
        // The initialized flag and the offset are read under the same lock, so the pair is
        // consistent. When not initialized, a fixed sentinel value is used instead of the offset.
        synchronized (TimeSync.LOCK) {
            l = TimeSync.initialized ? TimeSync.offsetMs : -9223372036854775807L;
        }
        int sentinel = ManifestSource.SENTINEL;
        // The offset must be stored before refresh(true) so the refresh sees it.
        source.timeOffsetMs = l;
        source.refresh(true);
    }

    @Override
    public final String toString() {
        // Only type 10 gets the wrapped ContentInfo in its text; every other type uses the Object
        // form.
        switch (this.type) {
            case 10: {
                return "ContentInfoCompat{" + (ContentInfo) delegate + "}";
            }
            default:
                return super.toString();
        }
    }

    public final void addLensFacingOption(int n) {
        // A lens facing of -1 is rejected. Accepted options keep insertion order in the set.
        Preconditions.checkState(n != -1, "The specified lens facing is invalid.");
        ((LinkedHashSet) delegate).add(new LensFacingOption(n));
    }

    public final int getImageFormatPriority(TrackFormat format) {
        // Returns 0 as the first argument for a null or non-image MIME type, and 1 for an image
        // type not listed here. The listed types get 4, except HEIF, which gets 4 only on SDK 26
        // and later and 1 below that.
        String mimeType = format.mimeType;
        if (mimeType != null && MimeTypes.isImage(mimeType)) {
            int sdkInt = BuildInfo.sdkInt;
            String string = format.mimeType;
            int n = -1;
            switch (string) {
                case "image/heif":
                    n = 0;
                    break;
                case "image/jpeg":
                    n = 1;
                    break;
                case "image/webp":
                    n = 2;
                    break;
                case "image/bmp":
                    n = 3;
                    break;
                case "image/png":
                    n = 4;
                    break;
                default:
                    break;
            }
            switch (n) {
                case 0:
                    if (BuildInfo.sdkInt >= 26) {
                        return BindingInflater.create(4, 0, 0, 0);
                    }
                    break;
                case 1:
                case 2:
                case 3:
                case 4:
                    return BindingInflater.create(4, 0, 0, 0);
                default:
                    break;
            }
            return BindingInflater.create(1, 0, 0, 0);
        }
        return BindingInflater.create(0, 0, 0, 0);
    }

    /**
     * Selects the delegate by type code. 6 gives an empty ordered set, 7 a new config with target
     * defaults, 16 to 18 the holders below, 26 the Android key store, 28 a report pipeline, and
     * any other code the Service from the locator.
     */
    public MultiTypeHolder(int n) throws IOException, InvalidAlgorithmParameterException, KeyStoreException,
            NoSuchAlgorithmException, NoSuchProviderException, CertificateException {
        this.type = n;
        if (n != 6) {
            if (n != 7) {
                if (n != 26) {
                    if (n != 28) {
                        switch (n) {
                            case 16: {
                                this.delegate = new ByteHolder(19);
                                return;
                            }
                            case 17: {
                                this.delegate = new Wrapper(0);
                                return;
                            }
                            case 18: {
                                this.delegate = new ParsableBytes();
                                return;
                            }
                            default: {
                                this.delegate = (Service) QuirkRegistry.INSTANCE.get(Service.class);
                                return;
                            }
                        }
                    }
                    // Type 28 builds a reporter over one task owner that holds exactly one session
                    // config.
                    CacheRef cacheRef = new CacheRef();
                    ReportConfig reportConfig = new ReportConfig(null);
                    reportConfig.source = null;
                    reportConfig.target = null;
                    reportConfig.enabled = true;
                    reportConfig.writer = null;
                    reportConfig.writer = new FrameWriter();
                    ReportBuilder reportBuilder = new ReportBuilder(reportConfig);
                    reportBuilder.fields = new EnumMap<>(ReportField.class);
                    reportBuilder.extraFields = new EnumMap<>(ReportField.class);
                    ReportField[] allFields = ReportBuilder.ALL_FIELDS;
                    // Registers the first 18 entries of ALL_FIELDS, so that array must have at
                    // least 18 entries.
                    for (int i = 0; i < 18; i++) {
                        ReportField field = allFields[i];
                        reportBuilder.fields.put(field, null);
                    }
                    ReportField extraField = ReportBuilder.EXTRA_FIELDS[0];
                    reportBuilder.extraFields.put(extraField, null);
                    Exporter exporter = new Exporter(reportBuilder);
                    TaskOwner taskOwner = new TaskOwner(exporter);
                    TypedCallback callback = new TypedCallback(23, taskOwner);
                    ArrayList sessions = taskOwner.sessions = new ArrayList<>();
                    SessionConfig sessionConfig = new SessionConfig();
                    sessionConfig.started = false;
                    sessionConfig.pending = null;
                    sessionConfig.current = null;
                    sessionConfig.firstTimestamp = Long.MIN_VALUE;
                    sessionConfig.lastTimestamp = Long.MIN_VALUE;
                    sessionConfig.updateTimestamp = Long.MIN_VALUE;
                    sessionConfig.primaryCount = 1;
                    sessionConfig.secondaryCount = 1;
                    sessionConfig.owner = callback;
                    // Cleared before filling, so the session carries exactly these six fields.
                    if (sessionConfig.fields == null) {
                        sessionConfig.fields = new HashMap<>();
                    }
                    sessionConfig.fields.clear();
                    sessionConfig.fields.put(ReportField.SESSION_INFO, null);
                    sessionConfig.fields.put(ReportField.APP_STATE, null);
                    sessionConfig.fields.put(ReportField.APP_INFO, null);
                    sessionConfig.fields.put(ReportField.REPORTED_ID, null);
                    sessionConfig.fields.put(ReportField.DEVICE_PROPERTIES, null);
                    sessionConfig.fields.put(ReportField.SESSION_ID, null);
                    sessionConfig.fields = sessionConfig.fields;
                    sessionConfig.active = new AtomicBoolean(false);
                    sessions.add(sessionConfig);
                    cacheRef.reporter = new Reporter(taskOwner);
                    this.delegate = cacheRef;
                    return;
                }
                KeyStore keyStore = null;
                Throwable error = null;
                try {
                    keyStore = KeyStore.getInstance("AndroidKeyStore");
                    keyStore.load(null);
                    // The key is generated only when the alias is absent, so instances share one
                    // key across runs instead of replacing it.
                    if (keyStore != null && !keyStore.containsAlias("fl.install.id.sec.key")) {
                        KeyGenerator keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
                        // purpose 3: encrypt and decrypt
                        keyGenerator.init(new KeyGenParameterSpec.Builder("fl.install.id.sec.key", 3).setBlockModes("CBC")
                                .setEncryptionPaddings("PKCS7Padding").setRandomizedEncryptionRequired(false)
                                .setDigests("SHA-256", "SHA-512").build());
                        keyGenerator.generateKey();
                    }
                } catch (NoSuchAlgorithmException | NoSuchProviderException | InvalidAlgorithmParameterException | CertificateException | KeyStoreException | IOException | NullPointerException exception) {
                    error = exception;
                    exception.getMessage();
                } catch (Exception exception) {
                    error = exception;
                    exception.getMessage();
                }
                // the key store stays set even when loading it failed
                this.delegate = keyStore;
                if (error != null) {
                    Log.getStackTraceString(error);
                }
                return;
            }
            MutableOptions mutableConfig = MutableOptions.create();
            this.delegate = mutableConfig;
            this.applyTargetDefaults(mutableConfig);
            return;
        }
        this.delegate = new LinkedHashSet<>();
    }

    /**
     * Stores the given object as delegate without checking it. The caller must pass an object
     * matching what the methods used with this type expect.
     */
    public MultiTypeHolder(int n, Object object) {
        this.type = n;
        this.delegate = object;
    }

    /**
     * Type 7. The delegate must be assigned before applyTargetDefaults, because that method writes
     * through delegate.
     */
    public MultiTypeHolder(MutableOptions mutableConfig) {
        this.type = 7;
        this.delegate = mutableConfig;
        this.applyTargetDefaults(mutableConfig);
    }

    /**
     * Both callers pass the delegate itself, so reading from mutableConfig and writing to delegate
     * touch the same config.
     */
    private void applyTargetDefaults(MutableOptions mutableConfig) {
        ConfigOption configKey = TargetOptions.TARGET_CLASS;
        Object targetName = null;
        Object configuredClass = null;
        try {
            // An unset option shows up as IllegalArgumentException and is treated as null.
            configuredClass = mutableConfig.retrieve(configKey);
        } catch (IllegalArgumentException illegalArgumentException) {
            // option not set
        }
        Class targetClass = (Class) configuredClass;
        // A preset target class is accepted only if it is TargetClass itself. Any other class
        // throws before anything is written.
        if (targetClass != null && !targetClass.equals(TargetClass.class)) {
            throw new IllegalArgumentException("Invalid target class configuration for " + this + ": " + targetClass);
        }
        ((MutableOptions) delegate).insert(TargetOptions.TARGET_CLASS, TargetClass.class);
        OptionsBundle configView = (MutableOptions) delegate;
        ConfigOption nameKey = TargetOptions.TARGET_NAME;
        try {
            targetName = configView.retrieve(nameKey);
        } catch (IllegalArgumentException illegalArgumentException) {
            // option not set
        }
        // A name is generated only when none is set, as the canonical class name, a hyphen and a
        // random UUID. A name given by the caller is kept.
        if (targetName == null) {
            String name = TargetClass.class.getCanonicalName() + "-" + UUID.randomUUID();
            ((MutableOptions) delegate).insert(TargetOptions.TARGET_NAME, name);
        }
        // Set on every call, overwriting any earlier output option value.
        mutableConfig.insert(ConfigKeys.OUTPUT_OPTION, 2);
    }

    public MultiTypeHolder(Uri uri, ClipDescription clipDescription, Uri uri2) {
        this.type = 11;
        // Uses the platform-backed holder on SDK 25 and later, and the legacy holder below that.
        this.delegate = Build.VERSION.SDK_INT >= 25 ? new InputContentInfo(uri, clipDescription, uri2) : new UriHolderLegacy(uri, clipDescription, uri2, 9);
    }

    public MultiTypeHolder(ContentInfo contentInfo) {
        this.type = 10;
        // Calling getClass() makes a null argument fail here with NullPointerException instead of
        // at first use.
        contentInfo.getClass();
        this.delegate = contentInfo;
    }

    public MultiTypeHolder(WorkDatabase workDatabase) {
        this.type = 20;
        Checks.checkNotNull(workDatabase, "workDatabase");
        this.delegate = workDatabase;
    }

    public MultiTypeHolder(ValueHolder valueHolder) {
        this.type = 9;
        this.delegate = valueHolder;
    }

    public MultiTypeHolder(LinkedHashSet linkedHashSet) {
        this.type = 6;
        // Copies the given set, so later changes to the caller's set do not reach this holder.
        this.delegate = new LinkedHashSet<>(linkedHashSet);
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
