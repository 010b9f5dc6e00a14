/*
 * Builds the lists of share targets for the app's share dialogs and routes a picked entry either
 * to ShareSDK platform sharing or to a local action such as copying a link, saving an image or
 * opening user feedback. Each public entry point first stops with a toast when
 * GlobalConfig.isCloseFunctionWhenSwitchTenant() is true, then builds display items from one of
 * the private item builders and shows a dialog. On click it calls the same builder again to map
 * the clicked index back to a SharePlatform, whose type string picks the action. share() turns a
 * ShareModel into Platform.ShareParams by its shareType and reports the outcome to an optional
 * callback. The content flows then count the share, award integral and record tracking.
 */
package com.welmenia.media.style.share

import android.content.Context
import android.graphics.Bitmap
import androidx.annotation.DrawableRes
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.sina.weibo.SinaWeibo
import cn.sharesdk.tencent.qq.QQ
import cn.sharesdk.wechat.friends.Wechat
import cn.sharesdk.wechat.moments.WechatMoments
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.ToastUtils
import com.drake.net.utils.scopeNet
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welmenia.media.extensions.getActivity
import com.welmenia.media.extensions.longToast
import com.welmenia.media.extensions.runOnUIThread
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.extensions.toDrawable
import com.welmenia.media.extensions.toText
import com.welmenia.media.extensions.toast
import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.provider.center.startCenterUserFeedBack
import com.welmenia.media.style.R
import com.welmenia.media.style.api.DefaultApi
import com.welmenia.media.style.ui.popup.withLogin
import com.welmenia.media.style.utils.DownloadImage
import com.welmenia.media.style.utils.IntegralManager
import com.welmenia.media.style.utils.sobey.TrackerManager
import com.welmenia.media.style.utils.tracker.StatisticsManager
import com.welmenia.media.utils.PathUtils
import com.welmenia.media.utils.UserSaved
import com.welmenia.media.utils.WriteFileUtils
import java.io.File
import java.util.Collections
import java.util.WeakHashMap
import kotlin.math.min

/**
 * The type is either a ShareSDK platform NAME or a local action key such as "Copy", "Download" or
 * "Complain"; the click handlers compare it against those literals, and share() passes it to
 * ShareSDK.getPlatform.
 */
fun MutableList<SharePlatform>.addItem(@DrawableRes iconId: Int, title: String, type: String) {
    add(SharePlatform(iconId, title, type))
}

/**
 * WeChat friends and Moments are always present; QQ and Weibo are added only when GlobalConfig
 * authorizes them, so the base list has 2 to 4 entries. Every extra appended by the callers
 * therefore moves with these flags: with QQ off and Weibo on, "Copy" in getShareItems lands at
 * index 3.
 */
private fun getShareCommonItems(): MutableList<SharePlatform> {
    val items = mutableListOf<SharePlatform>()
    items.addItem(R.mipmap.icon_share_wx, R.string.weixin_friends.toText(), Wechat.NAME)
    items.addItem(R.mipmap.icon_share_pyq, R.string.weixin_pyq.toText(), WechatMoments.NAME)
    if (GlobalConfig.isAuthQQ()) {
        items.addItem(R.mipmap.icon_share_qq, R.string.qq_friends.toText(), QQ.NAME)
    }
    if (GlobalConfig.isAuthWeibo()) {
        items.addItem(R.mipmap.icon_share_wb, R.string.sina_weibo.toText(), SinaWeibo.NAME)
    }
    return items
}

/**
 * Used by shareLink, shareTiktok and shareContent, whose click handlers call this again and index
 * into the result, so the order here must match what the dialog displayed.
 */
fun getShareItems(): List<SharePlatform> {
    val items = getShareCommonItems()
    items.addItem(R.mipmap.icon_share_copy_link, R.string.str_share_copy_link.toText(), "Copy")
    items.addItem(R.mipmap.icon_com_report, R.string.txt_complain_report.toText(), "Complain")
    return items
}

/**
 * Holds no "Complain" entry; shareInteract shows it as part of the second row built by
 * getShareShieldItems instead.
 */
private fun getShareInteractItems(): MutableList<SharePlatform> {
    val items = getShareCommonItems()
    items.addItem(R.mipmap.icon_share_copy_link, R.string.str_share_copy_link.toText(), "Copy")
    return items
}

/**
 * "Download" comes before "Copy"; sharePoster picks the action by type, so only the displayed
 * order depends on this.
 */
private fun getSharePosterItems(): MutableList<SharePlatform> {
    val items = getShareCommonItems()
    items.addItem(R.mipmap.icon_share_save_pic, R.string.str_download_image.toText(), "Download")
    items.addItem(R.mipmap.icon_share_copy_link, R.string.str_share_copy_link.toText(), "Copy")
    return items
}

/**
 * Snapshots are shared as a local image, so only a save entry follows the platforms.
 */
private fun getShareSnapshotItems(): MutableList<SharePlatform> {
    val items = getShareCommonItems()
    items.addItem(R.mipmap.icon_share_save_pic, R.string.str_download_image.toText(), "Download")
    return items
}

/**
 * Per-user actions for someone else's content, shown by shareInteract as its second row and handed
 * back through its block instead of being handled here.
 */
private fun getShareShieldItems(): MutableList<SharePlatform> {
    val items = mutableListOf<SharePlatform>()
    items.addItem(R.mipmap.icon_com_shield, R.string.txt_block.toText(), "Shield")
    items.addItem(R.mipmap.icon_com_pull_black, R.string.txt_blacklist.toText(), "Black")
    items.addItem(R.mipmap.icon_com_report, R.string.txt_complain_report.toText(), "Complain")
    return items
}

/**
 * Shows only the common platforms in an in-page RecyclerView; isDark selects the main text colour,
 * otherwise white. The click index is mapped back through a fresh getShareCommonItems() call.
 */
fun bindShareView(recyclerView: RecyclerView,
                  isDark: Boolean,
                  block: (SharePlatform) -> Unit) {
    val list = getShareCommonItems().map {
        ThirdPartyBuilder.Item(it.iconId.toDrawable(), it.title)
    }

    ThirdPartyBuilder.Builder()
        .add(list)
        .textColor(
            if (isDark) {
                R.color.app_main_text_color_90.toColorInt()
            } else {
                R.color.white.toColorInt()
            }
        )
        .build()
        .buildInPageRecyclerView(recyclerView) {
            block(getShareCommonItems()[it])
        }
}

/**
 * Shares a local image file straight to the given platform with no dialog. The callback ignores
 * the success flag, so the delayed click tracking runs after success, error and cancel alike.
 */
fun shareImagePath(imagePath: String?, sharePlatform: SharePlatform) {
    if (GlobalConfig.isCloseFunctionWhenSwitchTenant()) {
        toast(R.string.can_not_share.toText())
        return
    }

    // A null or empty path only toasts; no model is built and nothing is shared.
    if (imagePath.isNullOrEmpty()) {
        ToastUtils.showLong(R.string.str_share_link_invalid.toText())
        return
    }

    val shareData = ShareModel.createImagePathShareModel(imagePath)
    share(sharePlatform, shareData) { _, _ ->
        1000L.runOnUIThread { StatisticsManager.getInstance().trackerClick("转发") }
    }
}

/**
 * Shows the poster dialog for a remote image; each click builds an image-URL model and acts on the
 * entry's type.
 */
fun sharePoster(context: Context, imageUrl: String?) {
    if (GlobalConfig.isCloseFunctionWhenSwitchTenant()) {
        toast(R.string.can_not_share.toText())
        return
    }

    val list = getSharePosterItems().map {
        ThirdPartyBuilder.Item(it.iconId.toDrawable(), it.title)
    }

    // With a null or empty URL the dialog is never shown, only a toast.
    if (imageUrl.isNullOrEmpty()) {
        ToastUtils.showLong(R.string.str_share_link_invalid.toText())
    } else {
        SharePosterDialog.show(context, list, imageUrl) {
            val shareData = ShareModel.createImageUrlShareModel(imageUrl)
            val item = getSharePosterItems()[it]
            when (item.type) {
                "Download" -> {
                    // Saving goes through DownloadImage using the activity resolved from the
                    // context.
                    DownloadImage.download2Pictures(context.getActivity(), imageUrl)
                    StatisticsManager.getInstance().trackerClick("海报分享")
                }
                "Copy" -> {
                    shareCopyLink(imageUrl)
                    StatisticsManager.getInstance().trackerClick("海报分享")
                }
                "Complain" -> {
                    context.withLogin {
                        startCenterUserFeedBack()
                    }
                }
                else -> {
                    // Covers the ShareSDK platforms; no callback is passed, so the click is
                    // tracked right away, whatever the platform later reports.
                    share(item, shareData)
                    StatisticsManager.getInstance().trackerClick("海报分享")
                }
            }
        }
    }
}

/**
 * Unlike shareTiktok, the URL is checked only when a row is clicked, so the dialog still opens for
 * a model without a share URL.
 */
fun shareLink(context: Context, shareData: ShareModel?) {
    if (GlobalConfig.isCloseFunctionWhenSwitchTenant()) {
        toast(R.string.can_not_share.toText())
        return
    }

    val list = getShareItems().map {
        ThirdPartyBuilder.Item(it.iconId.toDrawable(), it.title)
    }

    // Only the first row (row == 0) is handled. Clicks reported with any other row index do
    // nothing.
    ShareDialog.show(context, list) { row, position ->
        when (row) {
            0 -> {
                if (shareData?.shareUrl.isNullOrEmpty()) {
                    ToastUtils.showLong(R.string.str_share_link_invalid.toText())
                } else {
                    // Only called after the URL check, so "Copy" never receives an empty URL here.
                    val item = getShareItems()[position]
                    when (item.type) {
                        "Copy" -> {
                            shareCopyLink(shareData?.shareUrl)
                            StatisticsManager.getInstance().trackerClick("转发")
                        }
                        "Complain" -> {
                            context.withLogin { startCenterUserFeedBack() }
                        }
                        else -> {
                            // isMustUseConfig is true, so for web pages the tenant share config
                            // can replace the text and image.
                            share(item, shareData, true)
                            StatisticsManager.getInstance().trackerClick("转发")
                        }
                    }
                }
            }
        }
    }
}

/**
 * The snapshot dialog renders both bitmaps and returns an image path with each click; every entry
 * acts on that path.
 */
fun shareSnapshot(activity: FragmentActivity, snapBitmap: Bitmap, qrBitmap: Bitmap) {
    if (GlobalConfig.isCloseFunctionWhenSwitchTenant()) {
        toast(R.string.can_not_share.toText())
        return
    }

    val list = getShareSnapshotItems().map {
        ThirdPartyBuilder.Item(it.iconId.toDrawable(), it.title)
    }

    ShareSnapshotDialog.show(activity, list, snapBitmap, qrBitmap) { position, imagePath, _ ->
        val shareData = ShareModel.createImagePathShareModel(imagePath)
        // position indexes getShareSnapshotItems(), matching the list passed to the dialog.
        val item = getShareSnapshotItems()[position]
        if (item.type == "Download") {
            // "Download" copies the returned file into the pictures store through WriteFileUtils
            // and then toasts success.
            val file = File(imagePath)
            WriteFileUtils.copyToPictures(activity, file)
            longToast(R.string.txt_save_successful.toText())
            StatisticsManager.getInstance().trackerClick("转发")
        } else {
            share(item, shareData)
            StatisticsManager.getInstance().trackerClick("转发")
        }
    }
}

/**
 * Checks the URL before opening the dialog, so an empty share URL means no dialog at all. A
 * successful platform share awards integral, increments the server share count and records
 * tracking with the platform type.
 */
fun shareTiktok(context: Context,
                contentId: String,
                contentType: Int,
                shareData: ShareModel?) {
    if (GlobalConfig.isCloseFunctionWhenSwitchTenant()) {
        toast(R.string.can_not_share.toText())
        return
    }

    if (shareData?.shareUrl.isNullOrEmpty()) {
        ToastUtils.showLong(R.string.str_share_link_invalid.toText())
    } else {
        val list = getShareItems().map {
            ThirdPartyBuilder.Item(it.iconId.toDrawable(), it.title)
        }

        ShareVideoDialog.show(context, list) { position ->
            val item = getShareItems()[position]
            when (item.type) {
                "Copy" -> {
                    shareCopyLink(shareData?.shareUrl)
                    // Copy is tracked with no platform name, so only TrackerManager records it;
                    // the StatisticsManager part of trackerShareOnSuccess is skipped.
                    trackerShareOnSuccess(contentId, contentType, shareData?.shareTitle)
                }
                "Complain" -> {
                    context.withLogin { startCenterUserFeedBack() }
                    // The observer is bound to the activity's lifecycle and registered once per
                    // activity, so repeated clicks toast once per result.
                    context.getActivity()?.takeIf { shareTiktokFeedbackOwners.add(it) }?.let { activity ->
                        LiveEventBus.get("feedback_result", Boolean::class.javaObjectType)
                            .observe(activity, Observer<Boolean> { t ->
                                if (t) {
                                    toast(R.string.txt_complain_report_success.toText())
                                }
                            })
                    }
                }
                else -> {
                    // Click tracking runs for every outcome; integral, share count and success
                    // tracking run only when the platform reports completion.
                    share(item, shareData, true) { success, _ ->
                        1000L.runOnUIThread { StatisticsManager.getInstance().trackerClick("转发") }
                        if (success) {
                            IntegralManager.addIntegralShare(context, contentId)
                            increaseNumberShare(contentId)
                            trackerShareOnSuccess(
                                contentId,
                                contentType,
                                shareData?.shareTitle,
                                platformName = item.type
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Backed by a WeakHashMap so an entry does not keep its activity alive; add() returns false for an
 * activity already present, which lets the feedback observer be registered only once per activity.
 */
private val shareTiktokFeedbackOwners = Collections.newSetFromMap(WeakHashMap<FragmentActivity, Boolean>())

/**
 * Row 0 is the only row handled; "Copy" is tracked without a platform, while platform shares
 * update counters only on success.
 */
fun shareContent(context: Context,
                 contentId: String?,
                 contentType: Int?,
                 shareData: ShareModel?) {
    if (GlobalConfig.isCloseFunctionWhenSwitchTenant()) {
        toast(R.string.can_not_share.toText())
        return
    }

    val list = getShareItems().map {
        ThirdPartyBuilder.Item(it.iconId.toDrawable(), it.title)
    }

    ShareDialog.show(context, list) { row, position ->
        when (row) {
            0 -> {
                if (shareData?.shareUrl.isNullOrEmpty()) {
                    ToastUtils.showLong(R.string.str_share_link_invalid.toText())
                } else {
                    val item = getShareItems()[position]
                    when (item.type) {
                        "Copy" -> {
                            shareCopyLink(shareData?.shareUrl)
                            trackerShareOnSuccess(contentId, contentType, shareData?.shareTitle)
                        }
                        "Complain" -> {
                            context.withLogin { startCenterUserFeedBack() }
                        }
                        else -> {
                            // Error and cancel both arrive as false here, so neither integral nor
                            // counts change for them.
                            share(item, shareData, true) { success, _ ->
                                if (success) {
                                    IntegralManager.addIntegralShare(context, contentId)
                                    increaseNumberShare(contentId)
                                    trackerShareOnSuccess(
                                        contentId,
                                        contentType,
                                        shareData?.shareTitle,
                                        platformName = item.type
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Adds a second row of block, blacklist and complain actions only for a logged-in viewer who is
 * not the publisher; otherwise it delegates to shareContent, which shows the single row with
 * "Complain".
 */
fun shareInteract(context: Context,
                  contentId: String?,
                  contentType: Int,
                  publishUserId: String?,
                  shareData: ShareModel?,
                  block: ((Boolean, SharePlatform) -> Unit)? = null) {
    if (GlobalConfig.isCloseFunctionWhenSwitchTenant()) {
        toast(R.string.can_not_share.toText())
        return
    }

    val itemList = getShareInteractItems().map {
        ThirdPartyBuilder.Item(it.iconId.toDrawable(), it.title)
    }
    // Example: a logged-out user, or the publisher viewing their own content, gets an empty list
    // and takes the shareContent path.
    val blacklist = if (UserSaved.isLogin() && publishUserId != UserSaved.getUserId()) {
        getShareShieldItems().map {
            ThirdPartyBuilder.Item(it.iconId.toDrawable(), it.title)
        }
    } else {
        emptyList()
    }

    if (blacklist.isEmpty()) {
        shareContent(context, contentId, contentType, shareData)
    } else {
        ShareDialog.show(context, itemList, blacklist) { row, position ->
            when (row) {
                0 -> {
                    if (shareData?.shareUrl.isNullOrEmpty()) {
                        ToastUtils.showLong(R.string.str_share_link_invalid.toText())
                    } else {
                        // position indexes getShareInteractItems(), the list given to the dialog
                        // as its first row.
                        val item = getShareInteractItems()[position]
                        if (item.type == "Copy") {
                            shareCopyLink(shareData?.shareUrl)
                            trackerShareOnSuccess(contentId, contentType, shareData?.shareTitle)
                        } else {
                            share(item, shareData, true) { success, _ ->
                                if (success) {
                                    IntegralManager.addIntegralShare(context, contentId)
                                    increaseNumberShare(contentId)
                                    trackerShareOnSuccess(
                                        contentId,
                                        contentType,
                                        shareData?.shareTitle,
                                        platformName = item.type
                                    )
                                }
                            }
                        }

                    }
                }
                // Row 1 is not handled here: the picked shield item goes to the caller's block
                // with false as the flag, and with no block these clicks do nothing.
                1 -> {
                    val item = getShareShieldItems()[position]
                    block?.invoke(false, item)
                }
            }
        }
    }
}


//isMustUseConfig为true时优先使用分享配置设置
fun share(sharePlatform: SharePlatform,
          shareData: ShareModel?,
          isMustUseConfig: Boolean = false,
          block: ((Boolean, SharePlatform) -> Unit)? = null) {
    // A null shareData makes the whole call a no-op: no params, no listener, no platform call and
    // the callback is never invoked.
    shareData?.let {
        val platform = ShareSDK.getPlatform(sharePlatform.type)
        // Any shareType other than the three handled constants yields null params, which are still
        // passed to platform.share.
        val shareParams: Platform.ShareParams? = when (shareData.shareType) {
            IMAGE_PATH -> {
                Platform.ShareParams().apply {
                    setImagePath(shareData.shareImagePath)
                    shareType = Platform.SHARE_IMAGE
                }
            }
            IMAGE_URL -> {
                Platform.ShareParams().apply {
                    imageUrl = shareData.shareImageUrl
                    shareType = Platform.SHARE_IMAGE
                }
            }
            // Web pages take one of three paths: tenant config present with isMustUseConfig,
            // isMustUseConfig with no stored config, or content fields only.
            WEB_PAGE -> {
                if (isMustUseConfig) {
                    MMKVTenantOwner.getShareConfig()?.let { config ->
                        Platform.ShareParams().apply {
                            title = shareData.shareTitle ?: ""
                            // The text comes from the content description or the config text; a
                            // null or empty result falls back to the app name, e.g.
                            // isUseContentText false with empty shareContent gives the app name.
                            text = if (config.isUseContentText) {
                                shareData.shareDescription
                            } else {
                                config.shareContent
                            }.let { desc ->
                                if (desc.isNullOrEmpty()) AppUtils.getAppName() else desc
                            }

                            // QQ is cut to 30 characters and other platforms to 300; min keeps
                            // substring in range for shorter strings, e.g. a 45-character title
                            // keeps its first 30 for QQ and stays whole elsewhere.
                            if (sharePlatform.type == QQ.NAME) {
                                title = title.substring(0, min(30, title.length))
                                text = text.substring(0, min(30, text.length))
                            } else {
                                title = title.substring(0, min(300, title.length))
                                text = text.substring(0, min(300, text.length))
                            }

                            // The image comes from the content or the config and falls back to the
                            // app icon bitmap. The content URL is tested with isNullOrEmpty, the
                            // config URL with isNullOrBlank, so a whitespace-only config URL also
                            // falls back to the icon.
                            if (config.isUseContentImage) {
                                if (shareData.shareImageUrl.isNullOrEmpty()) {
                                    imageData = ImageUtils.drawable2Bitmap(AppUtils.getAppIcon())
                                } else {
                                    imageUrl = PathUtils.absolutePath(shareData.shareImageUrl)
                                }
                            } else {
                                if (config.shareImageUrl.isNullOrBlank()) {
                                    imageData = ImageUtils.drawable2Bitmap(AppUtils.getAppIcon())
                                } else {
                                    imageUrl = PathUtils.absolutePath(config.shareImageUrl)
                                }
                            }

                            // url and titleUrl both get the absolute form of the share URL.
                            url = PathUtils.absolutePath(shareData.shareUrl)
                            shareType = Platform.SHARE_WEBPAGE
                            titleUrl = PathUtils.absolutePath(shareData.shareUrl)
                        }
                    } ?: Platform.ShareParams().apply {
                        title = shareData.shareTitle ?: ""
                        text = shareData.shareDescription.let { desc ->
                            if (desc.isNullOrEmpty()) AppUtils.getAppName() else desc
                        }
                        if (shareData.shareImageUrl.isNullOrEmpty()) {
                            imageData = ImageUtils.drawable2Bitmap(AppUtils.getAppIcon())
                        } else {
                            imageUrl = PathUtils.absolutePath(shareData.shareImageUrl)
                        }
                        url = PathUtils.absolutePath(shareData.shareUrl)
                        shareType = Platform.SHARE_WEBPAGE
                        titleUrl = PathUtils.absolutePath(shareData.shareUrl)
                    }
                } else {
                    // Default web-page params: content title and description with the app-name
                    // fallback, the same per-platform length limits, and the content image or app
                    // icon.
                    Platform.ShareParams().apply {
                        title = shareData.shareTitle ?: ""
                        text = shareData.shareDescription.let { desc ->
                            if (desc.isNullOrEmpty()) AppUtils.getAppName() else desc
                        }

                        if (sharePlatform.type == QQ.NAME) {
                            title = title.substring(0, min(30, title.length))
                            text = text.substring(0, min(30, text.length))
                        } else {
                            title = title.substring(0, min(300, title.length))
                            text = text.substring(0, min(300, text.length))
                        }

                        if (shareData.shareImageUrl.isNullOrEmpty()) {
                            imageData = ImageUtils.drawable2Bitmap(AppUtils.getAppIcon())
                        } else {
                            imageUrl = PathUtils.absolutePath(shareData.shareImageUrl)
                        }
                        url = PathUtils.absolutePath(shareData.shareUrl)
                        shareType = Platform.SHARE_WEBPAGE
                        titleUrl = PathUtils.absolutePath(shareData.shareUrl)
                    }
                }
            }
            else -> {
                null
            }
        }
        // Set just before the share so this request's outcome reaches block: completion reports
        // true, error and cancel both report false, so callers cannot tell those two apart.
        platform.platformActionListener = object : PlatformActionListener {
            override fun onComplete(platform: Platform, action: Int, arg: HashMap<String, Any>) {
                block?.invoke(true, sharePlatform)
            }

            override fun onError(platform: Platform, action: Int, t: Throwable) {
                block?.invoke(false, sharePlatform)
            }

            override fun onCancel(platform: Platform, action: Int) {
                block?.invoke(false, sharePlatform)
            }
        }

        platform.share(shareParams)
    }
}

/**
 * Asynchronous request in scopeNet; nothing waits for it, and contentId is passed on even when
 * null.
 */
fun increaseNumberShare(contentId: String?) {
    scopeNet {
        DefaultApi.addShareCount(contentId)
    }
}

/**
 * TrackerManager is always called, with contentType defaulting to -1; StatisticsManager is called
 * only when platformName is non-null, so link copies reach only the first tracker.
 */
fun trackerShareOnSuccess(contentId: String? = null,
                          contentType: Int? = null,
                          shareTitle: String? = null,
                          platformName: String? = null) {
    //分享统计
    TrackerManager.getInstance().trackerShare(contentId, shareTitle, platformName, contentType ?: -1)
    //统计内容分享
    platformName?.let {
        StatisticsManager.getInstance()
            .trackerClick("转发", contentId, contentType = contentType, platformName = it)
    }
}

//复制链接到剪切板
fun shareCopyLink(url: String?) {
    // A null or empty URL only shows the failure toast; otherwise the absolute form of the URL
    // goes to the clipboard.
    if (url.isNullOrEmpty()) {
        ToastUtils.showLong(R.string.txt_copy_failed.toText())
    } else {
        ClipboardUtils.copyText(PathUtils.absolutePath(url))
        ToastUtils.showLong(R.string.txt_copy_success.toText())
    }
}
