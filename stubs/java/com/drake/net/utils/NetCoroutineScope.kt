// Stands in for Drake Net's NetCoroutineScope: catch runs on failure, finally at the end (after catch).
package com.drake.net.utils

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlin.coroutines.cancellation.CancellationException

class NetCoroutineScope(dispatcher: CoroutineDispatcher) : CoroutineScope {
    override val coroutineContext = SupervisorJob() + dispatcher
    private var done = false
    private var error: Throwable? = null
    private var onCatch: ((Throwable) -> Unit)? = null
    private var onFinally: ((Throwable?) -> Unit)? = null

    internal fun start(block: suspend CoroutineScope.() -> Unit) = apply {
        launch {
            val t = try {
                block()
                null
            } catch (e: Throwable) {
                e
            }
            complete(t)
        }
    }

    // A handler set before the end runs at the end; one set after it (the block ended at once) runs now.
    fun catch(block: (Throwable) -> Unit) = apply {
        if (synchronized(this) { done.also { if (!it) onCatch = block } }) failure()?.let(block)
    }

    fun finally(block: (Throwable?) -> Unit) = apply {
        if (synchronized(this) { done.also { if (!it) onFinally = block } }) block(error)
    }

    private fun failure() = error?.takeIf { it !is CancellationException }

    private fun complete(t: Throwable?) {
        val (c, f) = synchronized(this) {
            error = t
            done = true
            onCatch to onFinally
        }
        failure()?.let { c?.invoke(it) }
        f?.invoke(t)
    }
}
