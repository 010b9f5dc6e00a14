/*
 * Opens the personal center's pages through TheRouter, one function per route path, and lets each
 * caller add extras before navigating.
 */
package com.welmenia.media.provider.center

import com.therouter.TheRouter
import com.therouter.router.Navigator

// Routes to the personal center's pages; the block adds the extras.
fun startCenterSettings(block: Navigator.() -> Unit = {}) = TheRouter.build("/center/settings").apply(block).navigation()

/**
 * As in every function here, block is applied to the Navigator before navigation(), so it can set
 * extras; the default adds none.
 */
fun startCenterHelp(block: Navigator.() -> Unit = {}) = TheRouter.build("/center/help").apply(block).navigation()

fun startCenterInvitationCode(block: Navigator.() -> Unit = {}) =
    TheRouter.build("/center/invitationCode").apply(block).navigation()

fun startCenterUserFeedBack(block: Navigator.() -> Unit = {}) = TheRouter.build("/center/feedback").apply(block).navigation()

fun startCenterBlock(block: Navigator.() -> Unit = {}) = TheRouter.build("/center/block").apply(block).navigation()

fun startCenterMyFocus(block: Navigator.() -> Unit = {}) = TheRouter.build("/center/myFocus").apply(block).navigation()
