/*
 * Shares one object among unrelated roles, each picked by the constructor used, which sets kind
 * and gives target, holder and flag their meaning for that role. The roles are: an ImageReader
 * guarded by a lock object; a completer and a scheduled future fed by a list callback; two
 * handler-thread suppliers for building codec adapters; a map and a filter list for choosing
 * object constructors; a StringBuilder for comma-separated ints; an application context with a
 * receiver; and a lock guarding a listener queue. Methods cast target and holder to the types
 * their role expects, so calling a method on an instance built for another role throws
 * ClassCastException. Static helpers separately resolve a requested dynamic range against ordered
 * candidates and constraint sets.
 */
package camera;

import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.media.Image;
import android.media.ImageReader;
import android.media.MediaCodec;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.view.Surface;
import android.view.View;

import analytics.AccessFilters;
import app.analytics.Logger2;
import app.analytics.ReflectionAccessFilter;
import app.binding.watchers.CompatWrapper;
import app.core.ProtocolUtils;
import tracing.AnalyticsParam;

import camerainfo.CharacteristicsCompat;
import cameracore.ErrorHandler;
import frames.FrameListener;
import reflection.ReflectionHelper;
import util.BuildInfo;
import adapters.ArrayTypeAdapter;

import com.google.android.gms.internal.measurement.l4_2;
import com.google.android.gms.internal.measurement.l7_2;
import com.google.gson.internal.ObjectConstructor;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.SortedMap;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.ConcurrentNavigableMap;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledFuture;

public final class CameraImageSource
    implements cameracore.ImageReaderProxy, futures.FutureCallback, mediacodec.CodecAdapterFactory, views.ViewPredicate, printing.IntSink
{
    /**
     * Role tag set by each constructor (values 0, 1, 2, 3, 4, 5, 6, 8 and 9 among those here).
     * Only toString reads it, and it prints the map for 9.
     */
    public int kind;
    /**
     * Role-specific object: an ImageReader, completer, callback-thread supplier, constructor map,
     * StringBuilder, application context, name string, characteristics, or the lock for the
     * listener queue.
     */
    public final Object target;
    /**
     * Role-specific partner of target: the ImageReader lock, the scheduled future, the
     * queueing-thread supplier, the filter list, the receiver, a wrapper, or the lazily created
     * listener queue.
     */
    public Object holder;
    /**
     * Its meaning depends on the role: stopped listening, drop nulls, codec path choice, fallback
     * allowed, first int pending, receiver registered, draining in progress, or a capability
     * present.
     */
    public boolean flag;

    /**
     * Listener-queue role: target is the lock shared by enqueue and drain, and holder stays null
     * until the first enqueue.
     */
    public CameraImageSource()
    {
        kind = 6;
        target = new Object();
    }

    /**
     * Decides whether other can serve the requested range. Encoding 2 is rejected against 1, and
     * any encoding other than 2 or 0 must match exactly. A requested bit depth of 0 accepts any
     * depth, while any other depth must match. For example, a request with encoding 3 and depth 10
     * against a candidate with encoding 3 and depth 8 passes both encoding checks but fails on
     * depth.
     */
    public static boolean isRangeCompatible(imaging.DynamicRange range, imaging.DynamicRange other)
    {
        com.google.crypto.tink.internal.t_2.n("Fully specified range is not actually fully specified.", other.isFullySpecified());
        int encoding = range.encoding;
        int otherEncoding = other.encoding;

        if (encoding == 2 && otherEncoding == 1)
        {
        	// range is uncompatible.
            return false;
        }

        if (encoding != 2 && encoding != 0 && encoding != otherEncoding)
        {
        	// range is uncompatible.
            return false;
        }

        int bitDepth = range.bitDepth;

        if (bitDepth == 0)
        {
        	// range is compatible.
            return true;
        }

        return bitDepth == other.bitDepth;
    }

    /**
     * A candidate outside the constraint set is logged and rejected before any compatibility
     * check, so only allowed ranges reach isRangeCompatible.
     */
    public static boolean isCandidateValid(imaging.DynamicRange range, imaging.DynamicRange candidate, HashSet set)
    {
        if (!set.contains(candidate))
        {
            Logger2.log("DynamicRangeResolver", String.format("Candidate Dynamic range is not within constraints.\nDynamic range to resolve:\n  %s\nCandidate dynamic range:\n  %s", new Object[] { range, candidate }));
            return false;
        }
        
        return isRangeCompatible(range, candidate);
    }

    /**
     * Interfaces are tested first because their modifiers also include abstract; both wordings
     * would otherwise apply. A concrete class yields null, which createInstanceCreator reads as
     * "no error".
     */
    public static String abstractTypeMessage(Class cls)
    {
        int modifiers = cls.getModifiers();

        if (Modifier.isInterface(modifiers))
        {
            return "Interfaces can't be instantiated! Register an InstanceCreator or a TypeAdapter for this type. Interface name: ".concat(cls.getName());
        }

        if (Modifier.isAbstract(modifiers))
        {
            return "Abstract classes can't be instantiated! Register an InstanceCreator or a TypeAdapter for this type. Class name: ".concat(cls.getName());
        }

        return null;
    }

    /**
     * Returns the first candidate, in the LinkedHashSet's insertion order, whose encoding is not 1
     * and that passes isCandidateValid against set1, so earlier entries win ties. A request with
     * encoding 1, or no passing candidate, yields null.
     */
    public static imaging.DynamicRange resolveDynamicRange(imaging.DynamicRange range, LinkedHashSet set, HashSet set1)
    {
        if (range.encoding == 1)
        {
            return null;
        }

        for (imaging.DynamicRange range1 : (LinkedHashSet<imaging.DynamicRange>) set)
        {
            com.google.crypto.tink.internal.t_2.m(range1, "Fully specified DynamicRange cannot be null.");
            com.google.crypto.tink.internal.t_2.n("Fully specified DynamicRange must have fully defined encoding.", range1.isFullySpecified());

            if (range1.encoding == 1 || !isCandidateValid(range, range1, set1))
            {
                continue;
            }

            return range1;
        }

        return null;
    }

    /**
     * Narrows set in place to its intersection with the constraints c gives for range, and leaves
     * it unchanged when that constraint set is empty. For example, existing {A, B} with
     * constraints {B, C} leaves {B}, while constraints {C} empty the set and it throws. The copy
     * is taken before retainAll so the message can show the old contents.
     */
    public static void applyConstraints(HashSet set, imaging.DynamicRange range, CompatWrapper c)
    {
        com.google.crypto.tink.internal.t_2.n("Cannot update already-empty constraints.", !set.isEmpty());
        Set set1 = ((ranges.DynamicRangeConstraints)c.delegate).constraintsFor(range);

        if (!set1.isEmpty())
        {
            HashSet set2 = new HashSet(set);
            set.retainAll(set1);

            if (set.isEmpty())
            {
                throw new IllegalArgumentException(String.format("Constraints of dynamic range cannot be combined with existing constraints.\nDynamic range:\n  %s\nConstraints:\n  %s\nExisting constraints:\n  %s", new Object[] {
                                                       range, TextUtils.join("\n  ", set1), TextUtils.join("\n  ", set2)
                                                   }));
            }
        }
    }

    @Override
    public final void complete(Object value)
    {
        // Future-callback role: the result list is copied so removing nulls never touches the
        // caller's list.
        List list = (List)value;
        ArrayList arraylist = new ArrayList(list);

        // flag comes from the constructor's boolean. When it is set, every null entry is removed,
        // so [a, null, b, null] becomes [a, b].
        if (flag)
        {
            arraylist.removeAll(Collections.singleton(null));
        }

        ((concurrent.Completer)target).set(arraylist);
        ((ScheduledFuture)holder).cancel(true);
    }

    /**
     * Each ImageReader accessor locks holder, the lock object made by the ImageReader constructor,
     * so reader calls from different threads run one at a time.
     */
    @Override
    public final int getHeight2()
    {
        synchronized (holder)
        {
            return ((ImageReader)target).getHeight();
        }
    }

	 @Override
    public final void close()
    {
        synchronized(holder)
        {
            ((ImageReader)target).close();
        }
    }
	
	 @Override
    public final int getWidth2()
    {
        synchronized(holder)
        {
            return ((ImageReader)target).getWidth();
        }
    }

	 @Override
    public final Surface getSurface2()
    {
        synchronized(holder)
        {
           return ((ImageReader)target).getSurface();
        }
    }

    /**
     * A failure is not passed on. The completer gets an empty unmodifiable list and, as in
     * complete, the pending scheduled future is cancelled.
     */
    @Override
    public final void fail(Throwable throwable)
    {
        ((concurrent.Completer)target).set(Collections.unmodifiableList(Collections.emptyList()));
        ((ScheduledFuture)holder).cancel(true);
    }

    // Never completes normally.
    @Override
    public final boolean hasNoPreview(View view) {
        ErrorHandler.check(target);
        throw null;
    }

	 /**
	  * Returns the newest image wrapped in an AndroidImageProxy. It returns null when the reader
	  * has none or throws the uninitialized-context exception; any other RuntimeException
	  * propagates.
	  */
	 @Override
    public final imaging.ImageProxy acquireLatestImage2()
    {
        synchronized(holder)
        {
            Image image;

            try
            {
            	image = ((ImageReader)target).acquireLatestImage();
            }
            catch(RuntimeException runtimeexception)
            {
                // An uninitialized reader context yields no image.
                if("ImageReaderContext is not initialized".equals(runtimeexception.getMessage()))
                {
                    image = null;
                } 
                else
                {
                    throw runtimeexception;
                }
            }

            if (image != null)
            {
                return new imaging.AndroidImageProxy(image);
            }

            return null;
        }
    }

	 @Override
    public final int getImageFormat2()
    {
        synchronized(holder)
        {
        	return ((ImageReader)target).getImageFormat();
        }
    }

	 /**
	  * flag is set here and cleared in startListening, so it records whether listening is stopped.
	  * The ImageReader constructor starts it true.
	  */
	 @Override
    public final void stopListening()
    {
        synchronized(holder)
        {
        	flag = true;
            ((ImageReader)target).setOnImageAvailableListener(null, null);
        }
    }

	 /**
	  * Wraps the listener and executor in an ImageListenerAdapter and registers it on the handler
	  * from threading.Handlers, replacing any listener set earlier on the reader.
	  */
	 @Override
    public final void startListening(cameracore.ImageAvailableListener listener, Executor executor)
    {
        synchronized(holder)
        {
        	flag = false;
            imaging.ImageListenerAdapter adapter = new imaging.ImageListenerAdapter(this, executor, listener);
            ((ImageReader)target).setOnImageAvailableListener(adapter, threading.Handlers.getHandler());
              
        }
    }

	 @Override
    public final int getMaxImages2() 
    {
        synchronized(holder)
        {
            return ((ImageReader)target).getMaxImages();
        }
    }

    // Appends the value, separated from earlier ones by ", ".
    @Override
    public final void appendInt(printing.Node node, int value) {
    	// The printer constructor starts flag true, so the first value gets no separator.
    	// Appending 3, 5 and 7 yields "3, 5, 7".
    	if (flag) {
            flag = false;
        } else {
        	((StringBuilder)target).append(", ");
        }

        ((StringBuilder)target).append(value);
    }

	 /**
	  * Same handling as acquireLatestImage2, but it takes the next queued image instead of the
	  * newest.
	  */
	 @Override
    public final imaging.ImageProxy acquireNextImage2()
    {
        synchronized(holder)
        {
            Image image;

            try
            {
            	image = ((ImageReader)target).acquireNextImage();
            }
            catch(RuntimeException runtimeexception)
            {
                // An uninitialized reader context yields no image.
                if("ImageReaderContext is not initialized".equals(runtimeexception.getMessage()))
                {
                    image = null;
                } 
                else
                {
                    throw runtimeexception;
                }
            }

            if (image != null)
            {
                return new imaging.AndroidImageProxy(image);
            }

            return null;
        }
    }

    /**
     * Codec-factory role: target supplies the callback HandlerThread and holder supplies the
     * queueing HandlerThread.
     */
    @Override
    public final mediacodec.CodecAdapter createCodec(mediacodec.CodecConfig config) throws IOException {
        String codecName = config.codecInfo.name;
        MediaCodec mediaCodec = null;

        mediacodec.CodecAdapter codec = null;

        try {
            AnalyticsParam.beginSection("createCodec:" + codecName);
            mediaCodec = MediaCodec.createByCodecName(codecName);
            int n = 0;
            mediacodec.BufferEnqueuer asynchronous;
            // Both codec-role constructors set flag. With it set, SDK 34 or later plus a supported
            // MIME type choose the FrameListener enqueuer and configure flag 4. Every other case
            // uses AsyncBufferEnqueuer on the thread from holder, with flag 0.
            if (this.flag) {
                media.Format format = config.format;
                if (BuildInfo.sdkInt >= 34 && media.MimeTypes.isSupported(format.mimeType)) {
                    asynchronous = new FrameListener(17, mediaCodec);
                    n = 4;
                }
                else {
                    asynchronous = new mediacodec.AsyncBufferEnqueuer(mediaCodec, (HandlerThread)((functions.Supplier)this.holder).get());
                }
            }
            else {
                asynchronous = new mediacodec.AsyncBufferEnqueuer(mediaCodec, (HandlerThread)((functions.Supplier)this.holder).get());
            }

            codec = new mediacodec.CodecAdapter(mediaCodec, (HandlerThread)((functions.Supplier)this.target).get(), asynchronous);

            // The trace section ends before configure, so only codec and adapter creation are
            // timed.
            AnalyticsParam.endSection();
            mediacodec.CodecAdapter.configure(codec, config.mediaFormat, config.surface, config.crypto, n);
            return codec;
        }
        catch (Exception e) {
            if (codec == null) {
                if (mediaCodec != null) {
                    mediaCodec.release();
                }
            }
            else {
                codec.release();
            }
            throw e;
        }
    }

    /**
     * Chooses an ObjectConstructor in a fixed order. First come the EnumSet and EnumMap special
     * cases, then the type's no-argument constructor, then collection and map defaults picked by
     * interface. Next is an error for interfaces and abstract classes, and last either l4_2 when
     * flag is set or an error explaining that JDK Unsafe is disabled.
     */
    public final ObjectConstructor createInstanceCreator(types.TypeToken type)
    {
        Type boxedType = type.type;
        Map map = (Map)target;
        ErrorHandler.check(map.get(boxedType));
        Class rawType = type.rawType;
        ErrorHandler.check(map.get(rawType));
        ObjectConstructor creator = null;

        if (EnumSet.class.isAssignableFrom(rawType)) {
            creator = new ArrayTypeAdapter(boxedType);
        }
        else if (rawType == EnumMap.class) {
            creator = new com.google.gson.internal.f_2(boxedType);
        }

        if (creator != null) {
            return creator;
        }

        List list = (List)holder;
        AccessFilters.apply(list);
        int modifiers = rawType.getModifiers();
        // Abstract types skip the constructor lookup. getDeclaredConstructor finds a no-argument
        // constructor of any visibility, and when there is none the exception is caught and
        // treated as null.
        if (!Modifier.isAbstract(modifiers)) {
            Constructor declaredConstructor;
            try {
                declaredConstructor = rawType.getDeclaredConstructor();
            }
            catch (NoSuchMethodException ex) {
                declaredConstructor = null;
            }

            if (declaredConstructor != null) {
                ReflectionAccessFilter accessFilter = ReflectionHelper.accessFilter;
                String failureMessage;
                // When setAccessible throws, the message is stored in a FailingConstructor and
                // returned rather than thrown here.
                try {
                    declaredConstructor.setAccessible(true);
                    failureMessage = null;
                }
                catch (Exception ex) {
                    failureMessage = "Failed making constructor '" + ReflectionHelper.describe(declaredConstructor)
                            + "' accessible; either increase its visibility or write a custom InstanceCreator or TypeAdapter for its declaring type: "
                            + ex.getMessage();
                }

                if (failureMessage != null) {
                    functions.FailingConstructor failing = new functions.FailingConstructor(0);
                    failing.message = failureMessage;
                    creator = failing;
                }
                else {
                    creator = new l7_2(12, declaredConstructor);
                }
            }
        }

        if (creator != null) {
            return creator;
        }

        // Collection defaults go from most to least specific: SortedSet before Set, then Queue,
        // else a general collection. A concrete class with a no-argument constructor has already
        // returned above.
        if (Collection.class.isAssignableFrom(rawType)) {
            if (SortedSet.class.isAssignableFrom(rawType)) {
                creator = new ProtocolUtils(14);
            }
            else if (Set.class.isAssignableFrom(rawType)) {
                creator = new factories.IndexedFactory(14);
            }
            else if (Queue.class.isAssignableFrom(rawType)) {
                creator = new factories.SwitchFactory(14);
            }
            else {
                creator = new builders.IndexedBuilder(14);
            }
        }
        else if (Map.class.isAssignableFrom(rawType)) {
            // ConcurrentNavigableMap is tested before ConcurrentMap because it extends it, and
            // both come before SortedMap, which ConcurrentNavigableMap also extends.
            if (ConcurrentNavigableMap.class.isAssignableFrom(rawType)) {
                creator = new builders.KindBuilder(14);
            }
            else if (ConcurrentMap.class.isAssignableFrom(rawType)) {
                creator = new ProtocolUtils(15);
            }
            else if (SortedMap.class.isAssignableFrom(rawType)) {
                creator = new factories.IndexedFactory(15);
            }
            else {
                // Only a parameterized type exposes its key type. A raw Map, or one keyed by
                // String or a String subtype, falls to IndexedBuilder(15).
                Type typeArgument;
                // Maps keyed by something other than String.
                if (boxedType instanceof ParameterizedType && !String.class.isAssignableFrom(new types.TypeToken(typeArgument = (((ParameterizedType)boxedType).getActualTypeArguments()[0])).rawType)) {
                    creator = new factories.SwitchFactory(15);
                }
                else {
                    creator = new builders.IndexedBuilder(15);
                }
            }
        }

        if (creator != null) {
            return creator;
        }

        // Reached by interfaces and abstract types that are neither collections nor maps, and by
        // concrete types with no no-argument constructor.
        final String abstractTypeMessage = abstractTypeMessage(rawType);
        if (abstractTypeMessage != null) {
            return new errors.MessageConstructor(this, abstractTypeMessage, 15);
        }

        // The list-and-map constructor sets flag true. With flag off, the error constructor's
        // message lists the ways to supply an instance.
        if (this.flag) {
            creator = new l4_2(this, rawType, 15);
        }
        else {
            final StringBuilder sb = new StringBuilder("Unable to create instance of ");
            sb.append(rawType);
            sb.append("; usage of JDK Unsafe is disabled. Registering an InstanceCreator or a TypeAdapter for this type, adding a no-args constructor, or enabling usage of JDK Unsafe may fix this problem.");
            creator = new failures.ErrorConstructor(this, sb.toString(), 13);
        }

        return creator;
    }

    /**
     * Only the map role overrides the text; every other kind uses Object's default.
     */
    @Override
    public final String toString() {
        switch (this.kind) {
            case 9:
                return ((Map)this.target).toString();
            default:
                return super.toString();
        }
    }

    /**
     * flag marks the receiver as registered. Clearing it after unregistering makes a second call
     * do nothing, since unregistering a receiver that is not registered makes Context throw
     * IllegalArgumentException.
     */
    public final void unregisterReceiver2(boolean notify)
    {
        if(flag)
        {
        	((Context)this.target).unregisterReceiver((receivers.EventReceiver)holder);
            flag = false; 
        }
    }

    /**
     * The ArrayDeque is created lazily under the same lock drain uses, so both see one queue.
     * Listeners run in the order they were added.
     */
    public final void enqueue(tasks.TaskListener listener) {
        synchronized (this.target) {
            if (this.holder == null) {
                this.holder = new ArrayDeque();
            }
            ((Queue) this.holder).add(listener);
        }
    }

    // Runs queued listeners one at a time; only one caller drains at once.
    public final void drain(tasks.Task task) {
        synchronized (this.target) {
            // Returns at once if nothing was ever enqueued or another thread is already draining.
            // flag is the draining marker, and it is set and cleared only under the lock.
            if (this.holder == null || this.flag) {
                return;
            }
            this.flag = true;
        }

        tasks.TaskListener listener;
        while (true) {
            synchronized (this.target) {
                listener = (tasks.TaskListener) ((Queue) this.holder).poll();
                if (listener == null) {
                    this.flag = false;
                    return;
                }
            }
            // onComplete runs outside the lock, so other threads can enqueue while a listener
            // runs. Those additions are picked up by this loop before flag is cleared.
            listener.onComplete(task);
        }
    }

    // ###################################
    // ############ CONSTRUCTORS ############
    // ###################################

	public CameraImageSource(int i)
    {
        // Builds both suppliers from the same i, differing only in the second argument, and passes
        // them in the callback-then-queueing order the two-supplier constructor expects.
        this(
        	new mediacodec.HandlerThreadSupplier(i, 0),
            new mediacodec.HandlerThreadSupplier(i, 1)
        );
        kind = 4;
    }

    /**
     * Receiver role: keeps the application context rather than the given one, and builds the
     * EventReceiver with a back-reference to this. flag starts false, so unregisterReceiver2 does
     * nothing until it is set.
     */
    public CameraImageSource(final Context context, final Handler handler, receivers.ReceiverListener listener)
    {
        this.kind = 3;
        this.target = context.getApplicationContext();
        this.holder = new receivers.EventReceiver(this, handler, listener);
    }
	
    /**
     * ImageReader role: holder is a fresh lock object, and flag starts true, the same state
     * stopListening sets.
     */
    public CameraImageSource(ImageReader imagereader)
    {
    	kind = 1;
    	holder = new Object();
    	flag = true;
    	target = ((Object) (imagereader));
    }

    /**
     * flag true enables the SDK 34 branch in createCodec.
     */
    public CameraImageSource(mediacodec.HandlerThreadSupplier callbackThreads, mediacodec.HandlerThreadSupplier queueingThreads) {
        this.kind = 4;
        this.target = callbackThreads;
        this.holder = queueingThreads;
        this.flag = true;
    }

    public CameraImageSource(final String name, final boolean enabled) {
        this.kind = 5;
        this.holder = "com.google.android.gms";
        this.target = name;
        this.flag = enabled;
    }

	/**
	 * Constructor-selection role: createInstanceCreator looks up types in map, passes list to
	 * AccessFilters.apply, and reaches the l4_2 fallback because flag is true.
	 */
	public CameraImageSource(List list, Map map) {
		this.kind = 9;
		this.target = map;
		flag = true;
		holder = list;
	}

    /**
     * flag true means the first appendInt writes no leading separator.
     */
    public CameraImageSource(printing.Printer printer, StringBuilder stringBuilder)
    {
        kind = 8;
        holder = printer;
        target = stringBuilder;
        flag = true;
    }

	/**
	 * holder wraps the characteristics through CompatWrapper. flag is true only when the
	 * available-capabilities array contains 18, and false when the array is null.
	 */
	public CameraImageSource(CharacteristicsCompat characteristics) {
        boolean f = false;
        this.kind = 0;
        this.target = characteristics;
        this.holder = CompatWrapper.fromCharacteristics(characteristics);
        int[] array = (int[]) characteristics.get(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES);
        if (array != null) {
            for (int capability : array) {
                if (capability == 18) {
                    f = true;
                    break;
                }
            }
        }
        this.flag = f;
    }

    /**
     * Future-callback role: b decides whether complete drops null entries, and the future is
     * cancelled after either outcome.
     */
    public CameraImageSource(final boolean b, final concurrent.Completer completer, ScheduledFuture scheduledFuture) {
        kind = 2;
        flag = b;
        target = completer;
        holder = scheduledFuture;
    }
}
