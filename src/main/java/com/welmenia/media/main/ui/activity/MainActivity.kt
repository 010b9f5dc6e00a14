/*
 * On a fresh start (not a restore), launches the cached config preload in lifecycleScope and puts
 * the personal center in place of the content view. The center appears from the preload's
 * callback, or after load returns or fails, whichever comes first. The install flag is cleared
 * only after a load that did not throw.
 */
package com.welmenia.media.main.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.welmenia.media.center.ui.fragment.CenterFragment
import com.welmenia.media.extensions.logE
import com.welmenia.media.main.viewmodels.ConfigPreload
import com.welmenia.media.persistence.MMKVAppSettings
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

// The start: preloads the config, then shows the personal center.
class MainActivity : AppCompatActivity() {
    private var isCenterShown = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) return
        lifecycleScope.launch {
            try {
                ConfigPreload.load(true) { showCenter() }
                MMKVAppSettings.isInitialInstall = false
            } catch (e: Exception) {
                // Rethrows cancellation, so the coroutine stops when the activity is destroyed
                // instead of logging the cancellation and carrying on.
                if (e is CancellationException) throw e
                logE("预加载失败 ${e.message}", "MainActivity")
            }
            showCenter()
        }
    }

    // Once only, though onNext may come from the cache and again from the server.
    private fun showCenter() {
        if (isCenterShown) return
        isCenterShown = true
        supportFragmentManager.beginTransaction()
            .replace(android.R.id.content, CenterFragment())
            .commitAllowingStateLoss()
    }
}
