package com.welmenia.media.style.music

import android.media.MediaPlayer

/**
 * The app's one music player.
 */
object MusicPlayerManager {
    /**
     * Null until startupMusicPlayer runs; only this object can set it.
     */
    var player: MediaPlayer? = null
        private set

    // Creates the player on the first call; later calls keep it.
    suspend fun startupMusicPlayer() {
        if (player == null) player = MediaPlayer()
    }
}
