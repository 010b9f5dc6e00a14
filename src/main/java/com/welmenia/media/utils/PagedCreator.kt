package com.welmenia.media.utils

// The body of a paged request: {"current":N,"size":10,"model":{…}}.
class PagedCreator<T> {
    /**
     * Pages count from 1. size is fixed at 10 and has no setter.
     */
    private var current = 1
    private val size = 10
    private var model: T? = null

    fun current(current: Int) = apply { this.current = current }

    fun model(model: T) = apply { this.model = model }
}
