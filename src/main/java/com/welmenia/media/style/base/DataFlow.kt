package com.welmenia.media.style.base

import com.welmenia.media.model.BaseModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import retrofit2.Call

// Emits the data of a successful response; a failure or a null data throws.
fun <T> generateDataFlow(call: Call<BaseModel<T>>): Flow<T> =
    generateDataOrNullFlow(call, false).map { it ?: throw IllegalStateException("no data") }

/**
 * Runs the request on Dispatchers.IO and emits its data, possibly null. A failed request or a
 * response whose code is not 200 throws, or emits null when isNullOnFailure is true.
 */
fun <T> generateDataOrNullFlow(call: Call<BaseModel<T>>, isNullOnFailure: Boolean): Flow<T?> = flow {
    // A Call runs only once, so a clone lets each new collection of the flow send the request
    // again.
    val response = call.clone().execute()
    val body = response.body()
    // All three must hold; an HTTP 200 whose body reports failure still counts as a failure.
    if (response.isSuccessful && body != null && body.isSuccess()) {
        emit(body.data)
    } else if (isNullOnFailure) {
        emit(null)
    } else {
        // The server's code and message come first, the HTTP ones when there is no body, e.g. "500
        // Internal Server Error".
        throw IllegalStateException("${body?.code ?: response.code()} ${body?.message ?: response.message()}")
    }
}.flowOn(Dispatchers.IO)
