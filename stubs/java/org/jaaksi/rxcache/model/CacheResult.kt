// Stand-in for org.jaaksi.rxcache.model.CacheResult of the RxCache library (not served).
package org.jaaksi.rxcache.model

data class CacheResult<T>(val isFromCache: Boolean, val data: T?)
