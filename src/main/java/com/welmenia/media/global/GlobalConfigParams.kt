/*
 * Immutable tenant and feature switches, made only through the Builder. Each switch is false until
 * set. Setters return the builder for chaining, and build copies the current values, so one
 * builder can produce several instances.
 */
package com.welmenia.media.global

class GlobalConfigParams private constructor(
    val tenant: String,
    val isAuthWeibo: Boolean,
    val isListenNewsEnable: Boolean,
    val sobeyTrackEnable: Boolean,
    val v3TrackEnable: Boolean
) {
    class Builder {
        private var tenant = ""
        private var isAuthWeibo = false
        private var isListenNewsEnable = false
        private var sobeyTrackEnable = false
        private var v3TrackEnable = false

        /**
         * GlobalConfig exposes this value as curTenant and compares it with the build's tenant.
         */
        fun tenant(tenant: String) = apply { this.tenant = tenant }
        fun isAuthWeibo(enable: Boolean) = apply { isAuthWeibo = enable }
        fun isListenNewsEnable(enable: Boolean) = apply { isListenNewsEnable = enable }
        fun sobeyTrackEnable(enable: Boolean) = apply { sobeyTrackEnable = enable }
        fun v3TrackEnable(enable: Boolean) = apply { v3TrackEnable = enable }
        fun build() = GlobalConfigParams(tenant, isAuthWeibo, isListenNewsEnable, sobeyTrackEnable, v3TrackEnable)
    }
}
