/*
 * True for any non-null logo; used as the logo cache predicate.
 */
package com.welmenia.media.main.viewmodels

import com.welmenia.media.model.LogoModel

internal object LogoNotNull : (LogoModel?) -> Boolean {
    override fun invoke(logo: LogoModel?): Boolean {
        return logo != null
    }
}
