package com.welmenia.media

import android.os.Looper
import com.welmenia.media.network.ApiClient
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Runs the main looper until the condition holds (at most [timeoutMs]); returns the condition. */
fun idleUntil(timeoutMs: Long = 5000, condition: () -> Boolean): Boolean {
    // The condition is checked after each idle, at least once even with a timeout of 0.
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return true
        // The condition is tested before the deadline, so one met at the last moment still counts.
        if (System.currentTimeMillis() > end) return false
        Thread.sleep(20)
    }
}

/** A data file of the API stand-in (stubs/server/data/<name>.json). */
fun serverData(name: String) = File("stubs/server/data/$name.json").readText()

/**
 * A local API server that the app is pointed at: each request whose path (without the leading
 * "/api/" and the query) starts with a key answers {"code":200,"data":value}; others answer code 404.
 */
class FakeApi(private val routes: Map<String, String>) : AutoCloseable {
    val requests = mutableListOf<RecordedRequest>()
    private val server = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // The dispatcher runs on server threads while the test reads requests.
                synchronized(requests) { requests += request }
                // "/api/bottomTab/list" becomes "bottomTab/list" and matches the key "bottomTab".
                val path = request.requestUrl!!.encodedPath.removePrefix("/api/")
                // The first matching key in map order wins, so a shorter key listed earlier hides
                // longer ones.
                val data = routes.entries.firstOrNull { path.startsWith(it.key) }?.value
                    ?: return MockResponse().setBody("""{"code":404,"message":"not found"}""")
                return MockResponse().setBody("""{"code":200,"message":"ok","data":$data}""")
            }
        }
        start()
    }

    init {
        // Set after start(), so app requests built later go here. baseUrl still points here after
        // close.
        ApiClient.baseUrl = server.url("/").toString()
    }

    // Each path includes its query string.
    fun paths() = synchronized(requests) { requests.map { it.path!! } }

    override fun close() = server.shutdown()
}
