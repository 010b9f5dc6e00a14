/*
 * Click handlers for the center's top entries: each returns a lambda that, when run, navigates
 * with TheRouter to its fixed path, with the entry's id and introName as extras. A null entry
 * still navigates, with both extras null.
 */
package com.welmenia.media.center.ui.fragment

import com.therouter.TheRouter
import com.welmenia.media.center.model.PersonalCenterModel

// 顶部入口的跳转：带上入口的 jumpId 与 jumpTitle
private fun PersonalCenterModel?.routeAction(path: String): () -> Unit = {
    TheRouter.build(path)
        .withString("jumpId", this?.id)
        .withString("jumpTitle", this?.introName)
        .navigation()
}

fun PersonalCenterModel?.appointmentAction() = routeAction("/center/appointment")

fun PersonalCenterModel?.favoritesAction() = routeAction("/center/favorites")

fun PersonalCenterModel?.commentAction() = routeAction("/center/comment")

fun PersonalCenterModel?.historyAction() = routeAction("/center/history")

fun PersonalCenterModel?.informAction() = routeAction("/center/message")

fun PersonalCenterModel?.integralAction() = routeAction("/mall/main")
