/*
 * Gathers static helpers for Java and Kotlin callers. The null checks each build their exception,
 * pass it through trimStackTrace so the trace starts outside this class, and throw it. The
 * parameter variants name the offending method by walking the current thread's stack in
 * createParameterIsNullMessage, and the one-line aliases at the end forward to these checks. Other
 * helpers await channel close and handle undelivered elements for coroutines, do small collection
 * lookups, keep an install id in shared preferences, build a single-thread executor that is shut
 * down at JVM exit, and find a byte's segment in a SegmentedByteString. The suppressions let this
 * code use internal kotlinx.coroutines and okio declarations.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package core

import com.google.common.base.Predicate
import com.google.common.collect.ImmutableList
import com.microsoft.appcenter.utils.AppCenterLog
import com.microsoft.appcenter.utils.storage.SharedPreferencesManager
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.internal.UndeliveredElementException
import okio.SegmentedByteString
import java.util.AbstractCollection
import java.util.Arrays
import java.util.UUID
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.RejectedExecutionHandler
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.suspendCancellableCoroutine
import shutdown.ExecutorShutdownTask
import threading.NamedThreadFactory

object Checks {

    @JvmField
    var registry: Any? = null

    /**
     * Two nulls are equal and a null never equals a non-null; otherwise first's equals decides.
     */
    @JvmStatic
    fun areEqual(first: Any?, second: Any?): Boolean =
        if (first == null) second == null else first.equals(second)

    @JvmStatic
    suspend fun awaitClose(scope: ProducerScope<*>, block: () -> Unit) {
        // The identity test passes only when the calling coroutine's Job is the same object as the
        // producer scope; anywhere else an IllegalStateException is thrown.
        check(coroutineContext[Job] === scope) { "awaitClose() can only be invoked from the producer context" }
        try {
            // Suspends until the channel closes, when invokeOnClose resumes it; cancelling the
            // coroutine throws out of here instead.
            suspendCancellableCoroutine<Unit> { cont ->
                scope.invokeOnClose { cont.resume(Unit) }
            }
        } finally {
            // Runs block on both a normal close and cancellation.
            block()
        }
    }

    /**
     * The returned lambda ignores its Throwable argument and only reports failures of handler
     * itself.
     */
    @JvmStatic
    fun <E> bindUndeliveredElementHandler(handler: (E) -> Unit, element: E, context: CoroutineContext): (Throwable) -> Unit =
        { _ ->
            (callUndeliveredElementHandler(handler, element, null) as Throwable?)?.let {
                // With no CoroutineExceptionHandler in the context, the failure is dropped.
                context[CoroutineExceptionHandler]?.handleException(context, it)
            }
        }

    @JvmStatic
    fun buildSingleThreadExecutor(s1: String): ExecutorService {
        val threadFactory = NamedThreadFactory(s1, AtomicLong(1L))
        // The queue is unbounded, so tasks are rejected, and silently dropped by DiscardPolicy,
        // only once the pool is shut down.
        val rejectedExecutionHandler: RejectedExecutionHandler = ThreadPoolExecutor.DiscardPolicy()

        // Exactly one thread with zero keep-alive; the unconfigurable wrapper stops callers from
        // casting back to ThreadPoolExecutor and changing these settings.
        val service: ExecutorService = Executors.unconfigurableExecutorService(ThreadPoolExecutor(1, 1, 0L,
            TimeUnit.MILLISECONDS, LinkedBlockingQueue(), threadFactory, rejectedExecutionHandler))

        val shutdownHook = Thread(ExecutorShutdownTask(s1, service, TimeUnit.SECONDS),
            "Crashlytics Shutdown Hook for $s1")

        val runtime = Runtime.getRuntime()
        // Each call registers another hook, and addShutdownHook throws IllegalStateException if
        // the JVM is already shutting down.
        runtime.addShutdownHook(shutdownHook)
        return service
    }

    /**
     * Returns exception unchanged, null included, when handler succeeds, so callers can accumulate
     * failures over several elements.
     */
    @JvmStatic
    fun <E> callUndeliveredElementHandler(
        handler: (E) -> Unit,
        element: E,
        exception: UndeliveredElementException?
    ): UndeliveredElementException? {
        try {
            handler(element)
        } catch (ex: Throwable) {
            // A new wrapper is made when nothing has been collected yet, or when the collected
            // exception already wraps this same throwable, which cannot be added as suppressed to
            // itself.
            if (exception == null || exception.cause === ex) {
                return UndeliveredElementException("Exception in undelivered element handler for $element", ex)
            }
            exception.addSuppressed(ex)
        }
        return exception
    }

    @JvmStatic
    fun checkNotNullState(value: Any?, name: String) {
        if (value == null) {
            val e = IllegalStateException(name + " must not be null")
            // Trimming removes this class's frames, so the top frame is the code that passed null.
            trimStackTrace(Checks::class.java.name, e)
            throw e
        }
    }

    @JvmStatic
    fun throwIfNull(value: Any?) {
        if (value == null) {
            val e = NullPointerException()
            trimStackTrace(Checks::class.java.name, e)
            throw e
        }
    }

    @JvmStatic
    fun checkNotNullWithMessage(value: Any?, message: String?) {
        if (value == null) {
            val e = NullPointerException(message)
            trimStackTrace(Checks::class.java.name, e)
            throw e
        }
    }

    @JvmStatic
    fun checkNotNullValue(value: Any?, name: String) {
        if (value == null) {
            val e = NullPointerException(name + " must not be null")
            trimStackTrace(Checks::class.java.name, e)
            throw e
        }
    }

    @JvmStatic
    fun checkNotNullParameter(value: Any?, name: String?) {
        if (value == null) {
            // The message names the first method outside this class, found from the live stack.
            val e = NullPointerException(createParameterIsNullMessage(name))
            trimStackTrace(Checks::class.java.name, e)
            throw e
        }
    }

    @JvmStatic
    fun checkArgumentNotNull(value: Any?, name: String?) {
        if (value == null) {
            val e = IllegalArgumentException(createParameterIsNullMessage(name))
            trimStackTrace(Checks::class.java.name, e)
            throw e
        }
    }

    /**
     * Same sign convention as Integer.compare, always -1, 0 or 1.
     */
    @JvmStatic
    fun compare(i: Int, i1: Int): Int = if (i < i1) -1 else if (i == i1) 0 else 1

    // Names the first stack frame outside this class as the method that got the null parameter.
    @JvmStatic
    fun createParameterIsNullMessage(name: String?): String {
        // The top of this array is Thread.getStackTrace itself, followed by this method and its
        // Checks callers.
        val stackTrace = Thread.currentThread().stackTrace
        val className = Checks::class.java.name
        var i = 0
        // The first loop skips frames before any Checks frame and the second skips the whole run
        // of them; for [Thread.getStackTrace, Checks.createParameterIsNullMessage,
        // Checks.checkNotNullParameter, Foo.bar] it stops at Foo.bar.
        while (stackTrace[i].className != className) i++
        while (stackTrace[i].className == className) i++
        val element = stackTrace[i]
        return "Parameter specified as non-null is null: method " + element.className + "." +
            element.methodName + ", parameter " + name
    }

    @JvmStatic
    fun firstOrDefault(collection: AbstractCollection<*>, s1: String?): Any? {
        val iterator = collection.iterator()
        // Returns s1 when the collection is empty, even if s1 is null.
        return if (iterator.hasNext()) iterator.next() else s1
    }

    // Reads the stored install id, creating and saving a new one when it is missing or invalid.
    @JvmStatic
    fun getInstallId(): UUID {
        val string = SharedPreferencesManager.getString("installId", "")
        var uuid: UUID
        try {
            // Any exception from parsing, not only a malformed string, leads to a fresh id.
            uuid = UUID.fromString(string)
        } catch (e: Exception) {
            AppCenterLog.error("AppCenter", "Unable to get installID from Shared Preferences")
            uuid = UUID.randomUUID()
            val s1 = uuid.toString()
            // Saving the new id means later calls return it instead of generating yet another one.
            SharedPreferencesManager.putString("installId", s1)
        }
        return uuid
    }

    @JvmStatic
    fun lastElement(iterable: Iterable<*>): Any? {
        // Lists are read by index; both an empty list and an empty iterable end in
        // NoSuchElementException, the latter from iterator.next().
        if (iterable is List<*>) {
            if (iterable.isEmpty()) {
                throw NoSuchElementException()
            }
            return iterable[iterable.size - 1]
        }
        val iterator = iterable.iterator()
        var o: Any?
        do {
            o = iterator.next()
        } while (iterator.hasNext())
        return o
    }

    @JvmStatic
    fun onlyElement(u1: ImmutableList<*>): Any? {
        var i = 0
        val iterator = u1.listIterator(0)
        // An empty list throws NoSuchElementException here.
        val o = iterator.next()
        if (!iterator.hasNext()) {
            return o
        }
        val builder = StringBuilder("expected one element but was: <")
        builder.append(o)
        // Shows at most five elements: for [a, b, c, d, e, f, g] the message is "expected one
        // element but was: <a, b, c, d, e, ...>".
        while (i < 4 && iterator.hasNext()) {
            builder.append(", ")
            builder.append(iterator.next())
            i++
        }
        if (iterator.hasNext()) {
            builder.append(", ...")
        }
        builder.append('>')
        throw IllegalArgumentException(builder.toString())
    }

    /**
     * Any other state, null included, becomes a success.
     */
    @JvmStatic
    fun toResult(state: Any?): Result<Any?> =
        if (state is CompletedExceptionally) Result.failure(state.cause) else Result.success(state)

    // Drops every frame up to the last one belonging to the given class.
    @JvmStatic
    fun trimStackTrace(className: String, e: RuntimeException) {
        val stackTrace = e.stackTrace
        val length = stackTrace.size
        // It stays -1 when no frame matches, so the copy starts at 0 and the trace is unchanged.
        var i = -1
        for (i1 in 0 until length) {
            if (className == stackTrace[i1].className) {
                i = i1
            }
        }
        // For frames [Checks.a, Checks.b, Foo.c] the last match is 1, so the copy keeps [Foo.c]; a
        // Checks frame deeper in the trace would cut everything above it too.
        i++
        e.stackTrace = Arrays.copyOfRange(stackTrace, i, length)
    }

    @JvmStatic
    fun segmentIndex(t: SegmentedByteString, i: Int): Int {
        var i2 = 0
        // Binary search for i + 1 over the first segments.size entries of directory, which must be
        // ascending.
        var i3 = t.segments.size - 1
        while (i2 <= i3) {
            // ushr yields the right midpoint even if the sum overflows to a negative int.
            val i4 = i2 + i3 ushr 1
            val c = compareValues(t.directory[i4], i + 1)
            if (c < 0) {
                i2 = i4 + 1
            } else {
                // With directory [3, 7], i = 2 searches 3 and hits index 0 here; i = 3 searches 4,
                // misses, and ends with i2 = 1.
                if (c <= 0) return i4
                i3 = i4 - 1
            }
        }
        // not found: turn the negative insertion point back into an index
        return (-(i2 + 1)).inv()
    }

    // Removes matching elements after i1, then every element in [i, i1).
    @JvmStatic
    fun removeMatching(list: MutableList<Any?>, condition: Predicate<Any?>, i: Int, i1: Int) {
        var i2: Int = list.size - 1
        // Walks down from the end so a removal never shifts indices still to be visited; the
        // element at i1 is neither tested nor removed.
        while (i2 > i1) {
            if (condition.apply(list[i2])) {
                list.removeAt(i2)
            }
            i2--
        }
        var i3: Int = i1 - 1
        // Also removed from the top down; removeAt throws if i1 exceeds size here. Example: [a, b,
        // c, d, e] with i = 1, i1 = 3 and only e matching ends as [a, d].
        while (i3 >= i) {
            list.removeAt(i3)
            i3--
        }
    }

    /**
     * s1 comes first, and a null on either side renders as "null".
     */
    @JvmStatic
    fun concat(o: Any?, s1: String?): String = "$s1$o"

    @JvmStatic
    fun throwUninitializedProperty(name: String?) {
        val e = UninitializedPropertyAccessException("lateinit property $name has not been initialized")
        trimStackTrace(Checks::class.java.name, e)
        throw e
    }

    // The same checks as callers name them elsewhere (Kotlin's Intrinsics spellings).
    @JvmStatic fun checkParameter(value: Any?, name: String?) = checkNotNullParameter(value, name)
    @JvmStatic fun checkParameterNotNull(value: Any?, name: String?) = checkNotNullParameter(value, name)
    @JvmStatic fun checkParameterIsNotNull(value: Any?, name: String?) = checkNotNullParameter(value, name)
    @JvmStatic fun requireParam(value: Any?, name: String?) = checkNotNullParameter(value, name)
    @JvmStatic fun requireParameter(value: Any?, name: String?) = checkNotNullParameter(value, name)
    /**
     * Without a message this throws a bare NullPointerException; the overload below carries one.
     */
    @JvmStatic fun checkNotNull(value: Any?) = throwIfNull(value)
    @JvmStatic fun checkNotNull(value: Any?, message: String?) = checkNotNullWithMessage(value, message)
    @JvmStatic fun checkNotNullExpressionValue(value: Any?, name: String) = checkNotNullValue(value, name)
    @JvmStatic fun checkExpressionValue(value: Any?, name: String) = checkNotNullValue(value, name)
    @JvmStatic fun checkExpressionValueIsNotNull(value: Any?, name: String) = checkNotNullValue(value, name)
    @JvmStatic fun checkValue(value: Any?, name: String) = checkNotNullValue(value, name)
    @JvmStatic fun checkResult(value: Any?, name: String) = checkNotNullValue(value, name)
    @JvmStatic fun checkExpression(value: Any?, name: String) = checkNotNullValue(value, name)
    @JvmStatic fun throwUninitialized(name: String?) = throwUninitializedProperty(name)
    @JvmStatic fun throwUninitializedPropertyAccessException(name: String?) = throwUninitializedProperty(name)
}
