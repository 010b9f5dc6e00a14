// Stand-in for the RxCache library (org.jaaksi.rxcache, not served): a Gson disk cache and Flow.rxCache.
package org.jaaksi.rxcache

import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import org.jaaksi.rxcache.model.CacheResult
import org.jaaksi.rxcache.stategy.IStrategy
import java.io.File
import java.lang.reflect.Type
import java.net.URLEncoder

// One JSON file a key in the folder set by init; before init nothing is read or stored.
object RxCache {
    private val gson = Gson()
    private var dir: File? = null

    fun init(dir: File) {
        this.dir = dir.apply { mkdirs() }
    }

    private fun file(key: String) = dir?.let { File(it, URLEncoder.encode(key, "UTF-8")) }

    fun <T> load(key: String, type: Type): T? =
        runCatching { file(key)?.takeIf { it.exists() }?.let { gson.fromJson<T>(it.readText(), type) } }.getOrNull()

    fun save(key: String, value: Any?) {
        file(key)?.writeText(gson.toJson(value))
    }
}

/**
 * Caches this remote flow under key: the strategy decides what is emitted; a remote value is
 * stored only when the validator accepts it.
 */
fun <T> Flow<T?>.rxCache(key: String, type: CacheType<T>, validator: (T?) -> Boolean, strategy: IStrategy): Flow<CacheResult<T>> =
    strategy.execute<T>(
        { RxCache.load<T>(key, type.type) },
        map { data ->
            if (validator(data)) RxCache.save(key, data)
            CacheResult<T>(false, data)
        }
    ).flowOn(Dispatchers.IO)
