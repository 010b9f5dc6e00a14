/*
 * Bottom navigation response: the tab columns, or null when the server sends none.
 */
package com.welmenia.media.main.model

import com.welmenia.media.style.model.BottomTabModel

data class BottomModel(val columns: ArrayList<BottomTabModel>? = null)
