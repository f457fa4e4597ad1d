/*
 * Shared static helpers for theme lookup, argument checks, coroutine exception delivery, channel
 * creation, class boxing, and JSON reading and writing of ingestion models. The compact-table
 * helpers work together. createPowerOfTwoArray makes a bucket table of byte, short or int entries
 * sized by capacity. getCompactValue and setCompactValue read and write that table whatever its
 * element type. findEntry walks and unlinks chains through it, using mergeBits to patch link bits.
 * The JSON readers return null for an absent array, and the writers omit the key for a null value,
 * so a missing field stays missing both ways.
 */
package app.analytics;

import android.content.Context;
import android.util.TypedValue;

import com.microsoft.appcenter.ingestion.models.Model;
import com.microsoft.appcenter.ingestion.models.json.ModelFactory;

import common.CollectionExtensions;

import helpers.Logger2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import kotlin.ExceptionsKt;
import kotlin.collections.builders.SetBuilder;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.ClassBasedDeclarationContainer;
import kotlin.reflect.KClass;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.BufferedChannel;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ConflatedBufferedChannel;
import kotlinx.coroutines.internal.CoroutineExceptionHandlerImplKt;
import kotlinx.coroutines.internal.DiagnosticCoroutineContextException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

public abstract class SupportUtils {
    /**
     * Only a resolved value whose type code is 18 is read as a boolean, true for any nonzero data;
     * an unresolved attribute or a value of any other type returns the default z.
     */
    public static boolean resolveThemeBoolean(Context context, int i, boolean z) {
        TypedValue typedValueResolveAttr = resolveThemeAttr(context, i);
        return (typedValueResolveAttr == null || typedValueResolveAttr.type != 18) ? z : typedValueResolveAttr.data != 0;
    }

    /**
     * Same lookup as resolveThemeAttr, but an unset attribute is an error whose message names the
     * component str and the attribute by its resource name.
     */
    public static TypedValue requireThemeAttr(Context context, int i, String str) {
        TypedValue typedValueResolveAttr = resolveThemeAttr(context, i);
        if (typedValueResolveAttr != null) {
            return typedValueResolveAttr;
        }
        throw new IllegalArgumentException(String.format("%1$s requires a value for the %2$s attribute to be set in your app theme. You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant).", str, context.getResources().getResourceName(i)));
    }

    /**
     * resolveAttribute is asked to follow references, so an attribute pointing at another resource
     * yields that resource's final value; null when the theme has no value for it.
     */
    public static TypedValue resolveThemeAttr(Context context, int i) {
        TypedValue typedValue = new TypedValue();
        if (context.getTheme().resolveAttribute(i, typedValue, true)) {
            return typedValue;
        }
        return null;
    }

    /**
     * For example requireNonNegative("count", -1) throws with the message "count (-1) must be >=
     * 0"; zero passes.
     */
    public static void requireNonNegative(String str, long j) {
        if (j < 0) {
            throw new IllegalArgumentException(str + " (" + j + ") must be >= 0");
        }
    }

    /**
     * Accepts only powers of two from 2 to 2^30; the highestOneBit test rejects others, e.g. 12
     * has highest bit 8 and fails, while 16 passes.
     */
    public static Object createPowerOfTwoArray(int i) {
        if (i < 2 || i > 1073741824 || Integer.highestOneBit(i) != i) {
            throw new IllegalArgumentException(Logger2.concat("must be power of 2 between 2^1 and 2^30: ", i));
        }
        // The element type is the narrowest of byte (up to 256), short (up to 65536) or int;
        // getCompactValue reads the first two as unsigned.
        return i <= 256 ? new byte[i] : i <= 65536 ? new short[i] : new int[i];
    }

    /**
     * Passes th to each platform exception handler in turn, then to the current thread's uncaught
     * exception handler, so th reaches that handler even when no platform handlers are registered.
     */
    public static void handleCoroutineException(CoroutineContext coroutineContext, Throwable th) {
        Iterator it = ((Collection) CoroutineExceptionHandlerImplKt.getPlatformExceptionHandlers()).iterator();
        while (it.hasNext()) {
            try {
                ((CoroutineExceptionHandler) it.next()).handleException(coroutineContext, th);
            } catch (Throwable th2) {
                Throwable handlerException;
                // A handler that rethrew th itself is reported as th; any other failure is wrapped
                // with th attached as suppressed, so both causes reach the thread handler.
                if (th == th2) {
                    handlerException = th;
                } else {
                    handlerException = new RuntimeException("Exception while trying to handle coroutine exception", th2);
                    ExceptionsKt.addSuppressed(handlerException, th);
                }
                // A failing handler is reported at once and the loop goes on, so one bad handler
                // does not stop the later ones.
                Thread threadCurrentThread = Thread.currentThread();
                threadCurrentThread.getUncaughtExceptionHandler().uncaughtException(threadCurrentThread, handlerException);
            }
        }
        // The diagnostic exception carries the coroutine context; any failure attaching it is
        // swallowed so th is still delivered below.
        try {
            ExceptionsKt.addSuppressed(th, new DiagnosticCoroutineContextException(coroutineContext));
        } catch (Throwable unused) {
        }
        Thread threadCurrentThread2 = Thread.currentThread();
        threadCurrentThread2.getUncaughtExceptionHandler().uncaughtException(threadCurrentThread2, th);
    }

    /**
     * Takes the bits of i2 where mask i3 is set and the bits of i elsewhere: mergeBits(0xF0, 0x0A,
     * 0x0F) gives 0x0A | 0xF0 = 0xFA.
     */
    public static int mergeBits(int i, int i2, int i3) {
        return i2 & i3 | (i & (~i3));
    }

    /**
     * An absent key or non-array value gives null, an empty array an empty list; each element must
     * be a JSON object or getJSONObject throws JSONException. The factory supplies a list sized to
     * the array and one fresh model per element, filled by its read method.
     */
    public static List parseJsonList(JSONObject jSONObject, String str, ModelFactory factory) throws JSONException {
        JSONArray jSONArrayOptJSONArray = jSONObject.optJSONArray(str);
        if (jSONArrayOptJSONArray == null) {
            return null;
        }
        List list = factory.createList(jSONArrayOptJSONArray.length());
        for (int i = 0; i < jSONArrayOptJSONArray.length(); i++) {
            JSONObject jSONObject2 = jSONArrayOptJSONArray.getJSONObject(i);
            Model item = factory.create();
            item.read(jSONObject2);
            list.add(item);
        }
        return list;
    }

    /**
     * A present key whose value getInt cannot turn into an int throws JSONException rather than
     * returning null.
     */
    public static Integer getIntOrNull(String key, JSONObject jSONObject) throws JSONException {
        if (jSONObject.has(key)) {
            return Integer.valueOf(jSONObject.getInt(key));
        }
        return null;
    }

    /**
     * Null for an absent or non-array key; otherwise the elements in order as strings, with an
     * empty array giving an empty list.
     */
    public static ArrayList getStringList(String key, JSONObject jSONObject) throws JSONException {
        JSONArray jSONArrayOptJSONArray = jSONObject.optJSONArray(key);
        if (jSONArrayOptJSONArray == null) {
            return null;
        }
        ArrayList arrayList = new ArrayList(jSONArrayOptJSONArray.length());
        for (int i = 0; i < jSONArrayOptJSONArray.length(); i++) {
            arrayList.add(jSONArrayOptJSONArray.getString(i));
        }
        return arrayList;
    }

    /**
     * Finds the entry matching key obj, and obj2 too when values is non-null, unlinks it from its
     * bucket chain and returns its index, or -1. i is the bucket mask and obj3 the bucket table,
     * holding 1-based entry indexes with 0 for empty. Each iArr entry packs the hash bits above
     * the mask with the 1-based next index below it. Example: mask 0x0F and hash 0x35 select
     * bucket 5, and only entries whose stored high bits equal 0x30 are compared.
     */
    public static int findEntry(Object obj, Object obj2, int i, Object obj3, int[] iArr, Object[] objArr, Object[] values) {
        int hash = CollectionExtensions.smearedHash(obj);
        int i2 = i & hash;
        int compactValue = getCompactValue(i2, obj3);
        if (compactValue == 0) {
            return -1;
        }
        int i3 = ~i;
        int i4 = hash & i3;
        int i5 = -1;
        do {
            int i6 = compactValue - 1;
            int i7 = iArr[i6];
            // The cheap hash-prefix check runs before equals; a null values array means entries
            // are matched on key alone.
            if ((i7 & i3) == i4 && Objects.equals(obj, objArr[i6]) && (values == null || Objects.equals(obj2, values[i6]))) {
                int i8 = i7 & i;
                // A match at the chain head moves the bucket to its successor; otherwise only the
                // predecessor's next bits are replaced, keeping its hash prefix.
                if (i5 == -1) {
                    setCompactValue(i2, i8, obj3);
                } else {
                    iArr[i5] = mergeBits(iArr[i5], i8, i);
                }
                return i6;
            }
            // Moves to the next entry, remembering this one as the predecessor; a next value of 0
            // ends the chain.
            int i9 = i7 & i;
            compactValue = i9;
            i5 = i6;
        } while (compactValue != 0);
        return -1;
    }

    /**
     * Masking undoes sign extension, so a stored byte 0xC8 reads as 200, not -56; int tables are
     * read as is.
     */
    public static int getCompactValue(int i, Object obj) {
        if (obj instanceof byte[]) {
            return ((byte[]) obj)[i] & 0xff;
        }
        if (obj instanceof short[]) {
            return ((short[]) obj)[i] & 0xffff;
        }
        return ((int[]) obj)[i];
    }

    /**
     * Narrows i2 to the table's element type, so a value must fit that type or the cast drops its
     * higher bits.
     */
    public static void setCompactValue(int i, int i2, Object obj) {
        if (obj instanceof byte[]) {
            ((byte[]) obj)[i] = (byte) i2;
        } else if (obj instanceof short[]) {
            ((short[]) obj)[i] = (short) i2;
        } else {
            ((int[]) obj)[i] = i2;
        }
    }

    /**
     * Only 100, 102, 104 and 105 have names; any other value, such as 101, throws
     * IllegalArgumentException with no message.
     */
    public static String toPriorityName(int i) {
        if (i == 100) {
            return "HIGH_ACCURACY";
        }
        if (i == 102) {
            return "BALANCED_POWER_ACCURACY";
        }
        if (i == 104) {
            return "LOW_POWER";
        }
        if (i == 105) {
            return "PASSIVE";
        }
        throw new IllegalArgumentException();
    }

    public static Set buildMap(SetBuilder builder) {
        return builder.build();
    }

    // Bit 0 of i3 selects the default capacity, bit 1 the default overflow mode.
    public static Channel createChannel(int i, int i2, int i3) {
        if ((i3 & 1) != 0) {
            i = 0;
        }
        // After these defaults i2 must be 1, 2 or 3, else the lookup below throws
        // ArrayIndexOutOfBoundsException; i3 of 3 always yields a rendezvous BufferedChannel(0).
        if ((i3 & 2) != 0) {
            i2 = 1;
        }
        // Overflow modes 1 to 3 are SUSPEND, DROP_OLDEST and DROP_LATEST.
        BufferOverflow overflow = BufferOverflow.values()[i2 - 1];
        // Capacity -2 with overflow mode 1 takes the library's default capacity; with other modes
        // it becomes a one-slot channel that applies that overflow mode.
        if (i == -2) {
            if (i2 == 1) {
                return new BufferedChannel(Channel.Factory.getCHANNEL_DEFAULT_CAPACITY$kotlinx_coroutines_core(), null);
            }
            return new ConflatedBufferedChannel(1, overflow, null);
        }
        // Capacity -1 allows only mode 1 and keeps a single slot that drops the oldest element.
        if (i == -1) {
            if (i2 == 1) {
                return new ConflatedBufferedChannel(1, BufferOverflow.DROP_OLDEST, null);
            }
            throw new IllegalArgumentException("CONFLATED capacity cannot be used with non-default onBufferOverflow");
        }
        // Capacity 0 is a rendezvous channel under mode 1; with mode 2 or 3 it becomes a one-slot
        // buffer with that mode.
        if (i == 0) {
            return i2 == 1 ? new BufferedChannel(0, null) : new ConflatedBufferedChannel(1, overflow, null);
        }
        // Example: createChannel(5, 3, 0) gives ConflatedBufferedChannel(5, DROP_LATEST), while
        // createChannel(5, 1, 0) gives BufferedChannel(5).
        if (i != Integer.MAX_VALUE) {
            return i2 == 1 ? new BufferedChannel(i, null) : new ConflatedBufferedChannel(i, overflow, null);
        }
        // Integer.MAX_VALUE gives an unbounded buffer and ignores the overflow mode.
        return new BufferedChannel(Integer.MAX_VALUE, null);
    }

    /**
     * Gives the boxed wrapper for a primitive class, e.g. int to Integer.class and void to
     * Void.class, and any other class unchanged; kClass must be a ClassBasedDeclarationContainer
     * or the cast throws ClassCastException.
     */
    public static Class toObjectClass(KClass kClass) {
        Class clsA = ((ClassBasedDeclarationContainer) kClass).getJClass();
        if (!clsA.isPrimitive()) {
            return clsA;
        }
        String name = clsA.getName();
        switch (name) {
            case "boolean":
                return Boolean.class;
            case "char":
                return Character.class;
            case "byte":
                return Byte.class;
            case "short":
                return Short.class;
            case "int":
                return Integer.class;
            case "float":
                return Float.class;
            case "long":
                return Long.class;
            case "double":
                return Double.class;
            case "void":
                return Void.class;
            default:
                return clsA;
        }
    }

    /**
     * A null value writes nothing, not even the key, so readers such as getIntOrNull see the field
     * as absent.
     */
    public static void putJsonValue(JSONStringer jSONStringer, String str, Object obj) throws JSONException {
        if (obj != null) {
            jSONStringer.key(str).value(obj);
        }
    }

    /**
     * Each model writes its own fields between the object brackets opened and closed here; a null
     * list omits the key, and an empty one writes an empty array.
     */
    public static void putJsonObjectArray(JSONStringer jSONStringer, String str, List list) throws JSONException {
        if (list != null) {
            jSONStringer.key(str).array();
            Iterator it = list.iterator();
            while (it.hasNext()) {
                jSONStringer.object();
                ((Model) it.next()).write(jSONStringer);
                jSONStringer.endObject();
            }
            jSONStringer.endArray();
        }
    }

    /**
     * Same shape as putJsonObjectArray but with string elements; a non-String element makes the
     * cast throw ClassCastException.
     */
    public static void putJsonStringArray(JSONStringer jSONStringer, String str, List list) throws JSONException {
        if (list != null) {
            jSONStringer.key(str).array();
            Iterator it = list.iterator();
            while (it.hasNext()) {
                jSONStringer.value((String) it.next());
            }
            jSONStringer.endArray();
        }
    }
}
