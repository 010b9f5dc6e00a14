/*
 * Checks TopicViewModel's paging against FakeApi. The load() helper clears both LiveData values,
 * runs one call, waits for refreshCompleteLiveData, and reports whether emptyLiveData was set.
 */
package com.welmenia.media.news.viewmodels

import com.welmenia.media.FakeApi
import com.welmenia.media.idleUntil
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TopicViewModelTest {
    private val vm = TopicViewModel()

    // Runs a load; true when it showed the empty state.
    private fun load(block: TopicViewModel.() -> Unit): Boolean {
        vm.refreshCompleteLiveData.value = null
        vm.emptyLiveData.value = null
        vm.block()
        assertTrue(idleUntil { vm.refreshCompleteLiveData.value != null })
        return vm.emptyLiveData.value != null
    }

    @Test
    fun pagesEmptyStateAndFailures() {
        FakeApi(mapOf("subject/b/" to """{"childSubjectList":[{}]}""")).use { api ->
            vm.refresh()
            // With no subject id, refresh shows the empty state and sends no request.
            assertTrue(idleUntil { vm.emptyLiveData.value != null } && api.paths().isEmpty())
            vm.setSubjectId("b")
            // A child subject list alone counts as content, so no empty state.
            assertFalse(load { refresh() })
            vm.setSubjectId("a")
            load { loadMore() }
        }
        val page = """{"contentPageList":{"pages":7,"records":[]}}"""
        FakeApi(mapOf("subject/a/" to "{}", "subject/s/" to page, "subject/page" to page)).use { api ->
            assertFalse(load { loadMore() })
            assertTrue(load { refresh() })
            vm.setSubjectId("s")
            assertTrue(load { refresh() })
            // pages is 7. Pages 1 to 5 use subject/s/<n>, and later pages go to subject/page with
            // current in the body. Page 6 still leaves noMoreData false, and page 7 sets it true.
            repeat(5) { assertFalse(load { loadMore() }) }
            assertEquals(false, vm.noMoreDataLiveData.value)
            load { loadMore() }
            assertEquals(true, vm.noMoreDataLiveData.value)
            assertEquals(listOf("a/2", "a/1") + (1..5).map { "s/$it" } + List(2) { "page" }, api.paths().map { it.removePrefix("/api/subject/") })
            // Request 8 is the last one, asking for page 7.
            assertTrue(api.requests[8].body.readUtf8().contains("\"current\":7"))
        }
    }
}
