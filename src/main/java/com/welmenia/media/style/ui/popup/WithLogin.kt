/*
 * Runs an action only for a signed-in user. Otherwise it opens the login route, and the action is
 * dropped rather than kept for after login.
 */
package com.welmenia.media.style.ui.popup

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.therouter.TheRouter
import com.welmenia.media.utils.UserSaved

/**
 * 已登录时执行 action，否则去登录页（登录服务不在本代码中，路由止于丢失路由日志）
 */
fun withLogin(activity: FragmentActivity, action: (() -> Unit)? = null) = activity.withLogin { action?.invoke() }

fun Context.withLogin(action: () -> Unit) {
    if (UserSaved.isLogin()) action() else TheRouter.build("/center/login").navigation(this)
}
