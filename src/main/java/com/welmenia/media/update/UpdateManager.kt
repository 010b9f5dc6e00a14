package com.welmenia.media.update

import android.content.Context
import java.io.File

object UpdateManager {
    /**
     * Until setVerifier is called, every downloaded file is accepted.
     */
    private var verifier: (File, String) -> Boolean = { _, _ -> true }
    private var checker: (() -> UpdateInfo)? = null

    /** Checks a downloaded apk against the info's versionCode. */
    fun setVerifier(verifier: (File, String) -> Boolean) = apply { this.verifier = verifier }

    fun setChecker(checker: () -> UpdateInfo) = apply { this.checker = checker }

    /** Asks the checker; when there is an update, hands a download agent to [onPrompt]. */
    fun check(context: Context, onPrompt: (UpdateAgent) -> Unit) {
        // With no checker set, nothing happens. The checker runs on the calling thread.
        val info = checker?.invoke() ?: return
        if (info.hasUpdate) {
            // The application context lets the agent outlive the activity that asked.
            onPrompt(UpdateAgent(context.applicationContext, info, verifier))
        }
    }
}
