package app.classname

import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass

/**
 * Shared for the process with no eviction; grows by one entry per distinct KClass.
 */
private val classNameCache = ConcurrentHashMap<KClass<*>, String>()

/**
 * Returns the JVM binary class name of this class, cached per [KClass].
 */
fun KClass<*>.javaClassName(): String {
    // Check cache
    val cachedName = classNameCache[this]
    if (cachedName != null) {
        return cachedName
    }

    // Compute if not cached
    return java.name.also { computedName ->
        classNameCache[this] = computedName
    }
}
