/*
 * Holds shared bundle and event keys for the media center, maps CenterType entry codes to their
 * icon resources, and adds a three-choice debug dialog to any FragmentActivity.
 */
package com.welmenia.media.center

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.welmenia.media.extensions.listItems
import com.welmenia.media.extensions.showAlertDialog
import com.welmenia.media.provider.webview.startBrowser
import com.welmenia.media.provider.webview.startX5Activity
import com.welmenia.media.style.api.DefaultApi
import com.welmenia.media.style.utils.UpgradeCompat
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

const val APPOINTMENT_TYPE_LIVING = 1 //正在直播

const val FRAGMENT_DATA = "fragment_data"

const val FRAGMENT_TYPE = "fragment_type"

const val BUNDLE_HELP_MODEL = "model"

const val EVENT_MESSAGE_READ_ALL = "message_read_all" //全部标记已读

const val EVENT_CLEAR_ALL = "message_clear" //清空

/**
 * Covers twelve of the fourteen CenterType codes, so a lookup of INTEGRAL or INFORM returns null.
 */
val iconMap: Map<String, Int> = mapOf(
    CenterType.APPOINTMENT to R.mipmap.icon_mine_reservation,
    CenterType.FAVORITES to R.mipmap.icon_mine_favorites,
    CenterType.COMMENT to R.mipmap.icon_mine_comment,
    CenterType.HISTORY to R.mipmap.icon_mine_history,
    CenterType.APPEAL to R.mipmap.icon_mine_appeal,
    CenterType.CODE to R.mipmap.icon_mine_code,
    CenterType.LIVE to R.mipmap.icon_mine_live,
    CenterType.PHONE to R.mipmap.icon_mine_phone,
    CenterType.HELP to R.mipmap.icon_mine_help,
    CenterType.FEEDBACK to R.mipmap.icon_mine_feedback,
    CenterType.SHIELD to R.mipmap.icon_mine_shield,
    CenterType.FOLLOW to R.mipmap.icon_mine_follow,
)

/**
 * 显示测试页面
 */
fun FragmentActivity.showDebugDialog() {
    showAlertDialog {
        listItems(
            items = listOf(
                "WebView",
                "跳转应用市场",
                "沉浸式浏览器",
            )
        ) { _, index ->
            when (index) {
                // The index is the row's position in the list above: 0 opens the WebView screen, 1
                // runs the upgrade check, 2 opens the browser.
                0 -> startX5Activity { }
                // Runs in the activity's lifecycleScope, so the request is cancelled when the
                // activity is destroyed; collectLatest drops an unfinished updateApk call if a
                // newer result arrives.
                1 -> lifecycleScope.launch {
                    DefaultApi.getAppUpgrade(0).collectLatest {
                        UpgradeCompat.updateApk(this@showDebugDialog, it)
                    }
                }
                2 -> {
                    startBrowser {
                        // Points at a page in the app's assets, not a remote URL.
                        withString("jumpUrl", "file:///android_asset/webpage/sample.html")
                    }
                }
            }
        }
    }
}
