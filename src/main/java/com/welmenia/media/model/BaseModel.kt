/*
 * Server response envelope: success means code 200, and data may still be null.
 */
package com.welmenia.media.model

class BaseModel<T>(val code: Int = 0, val message: String? = null, val data: T? = null) {
    fun isSuccess() = code == 200
}
