/*
 * Abstract holder whose only member is a static initializer that builds a set backed by a
 * WeakHashMap.
 */
package app.maps.core;

import java.util.Collections;
import java.util.WeakHashMap;

public abstract class WeakSetUtil
{
    static
    {
        Collections.newSetFromMap(new WeakHashMap<Object, Boolean>());
    }

}
