// Stands in for Drake Net's scopeNet (com.drake.net.utils): launches a block at once; catch and finally handlers follow.
package com.drake.net.utils

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

fun scopeNet(
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
    block: suspend CoroutineScope.() -> Unit
) = NetCoroutineScope(dispatcher).start(block)
