/*
 * True only for a non-null list with at least one tab.
 */
package com.welmenia.media.main.viewmodels

import com.welmenia.media.style.model.BottomTabModel

internal object BottomTabListNotEmpty : (List<BottomTabModel>?) -> Boolean {
    override fun invoke(bottomTab: List<BottomTabModel>?): Boolean {
        return !(bottomTab.isNullOrEmpty())
    }
}
