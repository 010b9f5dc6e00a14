/*
 * Accepts any non-null Configs as the configuration cache predicate.
 */
package com.welmenia.media.main.viewmodels

import com.welmenia.media.model.Configs

internal object ConfigsNotNull : (Configs?) -> Boolean {
    override fun invoke(configs: Configs?): Boolean {
        return configs != null
    }
}
