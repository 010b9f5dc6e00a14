// Stand-in for org.jaaksi.rxcache.stategy.IStrategy of the RxCache library (not served).
package org.jaaksi.rxcache.stategy

import kotlinx.coroutines.flow.Flow
import org.jaaksi.rxcache.model.CacheResult

// How a cached value (read by cache) and the remote results are combined.
interface IStrategy {
    fun <T> execute(cache: () -> T?, remote: Flow<CacheResult<T>>): Flow<CacheResult<T>>
}
