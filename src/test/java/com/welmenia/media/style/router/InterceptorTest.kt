/*
 * Checks the app's TheRouter interceptor, which does a route's own work before continuing. That
 * work might be reporting a read or loading the integral, and the route must continue exactly once
 * even when the work fails. go() calls currentInterceptor directly with a continuation that
 * snapshots FakeApi's paths. The result therefore shows which requests were made before the route
 * went on.
 */
package com.welmenia.media.style.router

import android.os.Bundle
import android.os.Looper
import androidx.core.os.bundleOf
import com.therouter.TheRouter
import com.therouter.router.RouteItem
import com.therouter.router.currentInterceptor
import com.welmenia.media.FakeApi
import com.welmenia.media.idleUntil
import com.welmenia.media.news.ui.activity.TopicActivity
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.style.music.MusicPlayerManager
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class InterceptorTest {
    @Test
    fun topicRouteReportsTheReadThenOpensTopicActivity() {
        FakeApi(mapOf("content/read" to "null")).use { api ->
            TheRouter.build("/news/topic").withString("jumpId", "7").navigation()
            val app = shadowOf(RuntimeEnvironment.getApplication())
            assertTrue(idleUntil { app.peekNextStartedActivity() != null })
            val intent = app.nextStartedActivity
            assertEquals(TopicActivity::class.java.name, intent.component!!.className)
            assertEquals("7", intent.getStringExtra("jumpId"))
            // A topic read is reported with contentType -1 and the route's jumpId.
            assertEquals("""{"contentId":"7","contentType":-1}""", api.requests.single().body.readUtf8())
        }
    }

    // The paths the server had seen when the route continued; fails unless it continued once.
    private fun FakeApi.go(path: String, extras: Bundle = Bundle()): List<String> {
        val seen = mutableListOf<List<String>>()
        currentInterceptor!!(RouteItem(path, extras)) { seen += paths() }
        // Waits for the continuation, then idles the looper so that a second continuation would
        // make single() fail.
        idleUntil { seen.isNotEmpty() }
        shadowOf(Looper.getMainLooper()).idle()
        return seen.single()
    }

    @Test
    fun eachBranchDoesItsWorkFirstAndContinuesOnceAlsoOnFailure() {
        FakeApi(mapOf("integral/my" to "5", "content/read" to "null")).use { api ->
            assertEquals(emptyList<String>(), api.go("/music/play/main"))
            assertNotNull(MusicPlayerManager.player)
            assertEquals(1, MMKVTenantOwner.playType)
            assertEquals(listOf("/api/integral/my"), api.go("/mall/main"))
            // Paths accumulate across calls; the detail route reports a read with the bundle's
            // jumpId and contentType.
            assertEquals(listOf("/api/integral/my", "/api/content/read"),
                api.go("/news/detail", bundleOf("jumpId" to "9", "contentType" to 2)))
            assertEquals("""{"contentId":"9","contentType":2}""", api.requests.last().body.readUtf8())
            var n = 0
            currentInterceptor!!(RouteItem("/center/settings", Bundle())) { n++ }
            // Settings has no work to do, so the route continues before the call returns.
            assertEquals(1, n) // at once
        }
        FakeApi(emptyMap()).use { api ->
            assertEquals(1, api.go("/mall/signIn").size)
            assertEquals(2, api.go("/video/detail").size)
        }
    }
}
