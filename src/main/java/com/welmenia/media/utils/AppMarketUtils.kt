package com.welmenia.media.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import com.welmenia.media.extensions.toast
import com.welmenia.media.style.R

object AppMarketUtils {

    /** Opens the app's page in an app market; a toast when none is installed. */
    fun updateApk(activity: Activity) {
        // Any installed store handling market: links may open. With none installed, startActivity
        // throws and a toast is shown instead.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${activity.packageName}"))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            toast(activity.getString(R.string.txt_no_market))
        }
    }
}
