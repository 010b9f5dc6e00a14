/*
 * Accepts any non-null skin; used as the skin cache predicate.
 */
package com.welmenia.media.main.viewmodels

import com.welmenia.media.model.SkinModel

internal object SkinNotNull : (SkinModel?) -> Boolean {
    override fun invoke(skinModel: SkinModel?): Boolean {
        return skinModel != null
    }
}
