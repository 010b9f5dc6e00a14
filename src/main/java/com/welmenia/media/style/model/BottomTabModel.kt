/*
 * Describes one bottom tab by its id, name and icon.
 */
package com.welmenia.media.style.model

data class BottomTabModel(val id: String? = null, val name: String? = null, val icon: String? = null)
