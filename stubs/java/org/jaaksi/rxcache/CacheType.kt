// Stand-in for org.jaaksi.rxcache.CacheType of the RxCache library (not served): captures T for Gson.
package org.jaaksi.rxcache

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

// Subclass it with the type argument, e.g. `class X : CacheType<List<Y>>()`.
abstract class CacheType<T> {
    val type: Type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]
}
