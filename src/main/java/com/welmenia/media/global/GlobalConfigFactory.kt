/*
 * Lets the application class supply the GlobalConfigParams that BaseApplication installs at start.
 */
package com.welmenia.media.global

interface GlobalConfigFactory {
    fun newGlobalConfig(): GlobalConfigParams
}
