/*
 * A cold flow that, on every collect, collects the source and passes on only the first entry's
 * columns through BottomColumnsCollector, so each collector runs the source again.
 */
package com.welmenia.media.main.viewmodels

import com.welmenia.media.main.model.BottomModel
import com.welmenia.media.style.model.BottomTabModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class BottomColumnsFlow(
    private val source: Flow<List<BottomModel>?>
) : Flow<ArrayList<BottomTabModel>?> {
    override suspend fun collect(collector: FlowCollector<ArrayList<BottomTabModel>?>) {
        source.collect(BottomColumnsCollector(collector))
    }
}
