package com.welmenia.media.persistence

import android.content.Context
import android.content.SharedPreferences
import com.blankj.utilcode.util.Utils

// The app's stored settings (SharedPreferences; MMKV's native library does not load on the JVM host).
internal fun prefs(name: String): SharedPreferences = Utils.getApp().getSharedPreferences(name, Context.MODE_PRIVATE)
