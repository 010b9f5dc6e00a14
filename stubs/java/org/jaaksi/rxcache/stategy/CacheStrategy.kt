// Stand-in for org.jaaksi.rxcache.stategy.CacheStrategy of the RxCache library (not served).
package org.jaaksi.rxcache.stategy

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import org.jaaksi.rxcache.model.CacheResult

object CacheStrategy {
    // The cached value if any, then the remote one; a remote error after a cached value is dropped.
    fun cacheAndRemote(): IStrategy = object : IStrategy {
        override fun <T> execute(cache: () -> T?, remote: Flow<CacheResult<T>>): Flow<CacheResult<T>> = flow {
            val cached = cache()
            if (cached != null) emit(CacheResult(true, cached))
            emitAll(remote.catch { if (cached == null) throw it })
        }
    }

    fun onlyRemote(): IStrategy = object : IStrategy {
        override fun <T> execute(cache: () -> T?, remote: Flow<CacheResult<T>>): Flow<CacheResult<T>> = remote
    }
}
