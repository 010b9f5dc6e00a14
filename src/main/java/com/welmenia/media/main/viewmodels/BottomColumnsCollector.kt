/*
 * Unwraps each emitted bottom-model list into the columns of its first entry and forwards them
 * downstream.
 */
package com.welmenia.media.main.viewmodels

import com.welmenia.media.main.model.BottomModel
import com.welmenia.media.style.model.BottomTabModel
import kotlinx.coroutines.flow.FlowCollector

internal class BottomColumnsCollector(
    private val collector: FlowCollector<ArrayList<BottomTabModel>?>
) : FlowCollector<List<BottomModel>?> {
    override suspend fun emit(value: List<BottomModel>?) {
        // Null or empty input forwards null.
        collector.emit(value?.getOrNull(0)?.columns)
    }
}
