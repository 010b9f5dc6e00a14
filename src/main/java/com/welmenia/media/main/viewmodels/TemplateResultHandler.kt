/*
 * Turns a template list result into a chosen template and a flow of bottom-tab and skin pairs. It
 * saves the list, picks a template id, stores that choice with its style and font, then combines a
 * skin flow with a bottom-tab flow for saveBottomTabsAndSkin. Skin failures fall back to the
 * stored skin, while bottom-tab failures are rethrown.
 */
package com.welmenia.media.main.viewmodels

import com.blankj.utilcode.util.GsonUtils
import com.google.gson.GsonBuilder
import com.welmenia.media.extensions.logE
import com.welmenia.media.main.api.Api
import com.welmenia.media.model.SkinModel
import com.welmenia.media.model.TemplateModel
import com.welmenia.media.persistence.MMKVAppSettings
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.style.base.generateDataOrNullFlow
import com.welmenia.media.style.model.BottomTabModel
import com.welmenia.media.utils.FontTypefaceUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import org.jaaksi.rxcache.model.CacheResult
import org.jaaksi.rxcache.rxCache
import org.jaaksi.rxcache.stategy.IStrategy

internal suspend fun handleTemplateResult(
    result: CacheResult<List<TemplateModel>>,
    cacheStrategy: IStrategy
): Flow<Pair<CacheResult<List<BottomTabModel>>, CacheResult<SkinModel>>> {
    val templateList = result.data

    logE(
        "获取模板 " +
                "list=[${templateList?.joinToString(transform = TemplateLabel)}] " +
                "isFromCache=${result.isFromCache}",
        "ConfigPreload"
    )

    // A null list stores null in place of the saved templates.
    MMKVTenantOwner.templateModel =
        templateList?.let { GsonBuilder().serializeNulls().create().toJson(it, GsonUtils.getListType(TemplateModel::class.java)) }

    // Starts as the server default's id, or empty when the list is null or has no default.
    var templateId = templateList?.firstOrNull { it.isDefault }?.id.orEmpty()

    /**
     * 默认使用后台的默认模板
     * 非首次安装 且 本地保存的模板不是默认模板 但仍可用(status == 1) 时 沿用本地保存的模板
     * curTemplateId 为 null 时 底部栏按 null 请求
     */

    var curTemplateId: String? = null

    // Example: the stored id is "b", template b is not default and has status 1, and the default
    // is "a". Then templateId and curTemplateId both become "b". If b is missing or its status
    // isn't 1, the stored id is reset to "a" and curTemplateId stays null.
    if (!MMKVAppSettings.isInitialInstall) { // 非首次安装
        // 判断本地保存的模板是否为默认模板
        val isDefault = templateList?.firstOrNull { it.id == MMKVTenantOwner.bottom_navigate_id }?.isDefault == true

        if (!isDefault) {
            val isBottomNavigateId = templateList?.firstOrNull { it.id == MMKVTenantOwner.bottom_navigate_id }?.status == 1
            if (isBottomNavigateId) { // 模板id还存在
                templateId = MMKVTenantOwner.bottom_navigate_id.orEmpty()
                curTemplateId = MMKVTenantOwner.bottom_navigate_id // 记录模板id 用于请求底部栏
            } else {
                // This can store an empty string when no template is default.
                MMKVTenantOwner.bottom_navigate_id = templateId
            }
        } else {
            MMKVTenantOwner.bottom_navigate_id = templateId
        }
    } else {
        MMKVTenantOwner.bottom_navigate_id = templateId
    }

    logE("已选模板 templateId=$templateId curTemplateId=$curTemplateId", "ConfigPreload")

    // 保存 用户选模板的样式
    templateList?.firstOrNull { it.id == templateId }?.also { model ->
        MMKVTenantOwner.uiStyle = model.uiStyle
        // 更换 字体
        if (!FontTypefaceUtils.isUserSetFont) {
            // Setting the flag first means later template loads leave the font unchanged.
            FontTypefaceUtils.isUserSetFont = true
            FontTypefaceUtils.font = model.fontType
        }
    }

    // The skin is requested and cached by templateId, which is never null, unlike the bottom-tab
    // id.
    val flowSkin = generateDataOrNullFlow(Api.getSkinInfoByTemplateId(templateId), false).rxCache(
        ConfigPreload.cacheKeySkin(templateId),
        SkinCacheType(), SkinNotNull, cacheStrategy
    ).catch { throwable ->
        onSkinError(throwable)
    }

    // 底部栏 按 curTemplateId 请求
    val flowBottomTab = generateDataOrNullFlow(Api.getBottomTabByTemplateId(curTemplateId), false)

    // With curTemplateId null, every default-template load shares one bottom tab cache key.
    return BottomColumnsFlow(flowBottomTab).rxCache(
        ConfigPreload.cacheKeyBottomTab(curTemplateId),
        BottomTabCacheType(), BottomTabListNotEmpty, cacheStrategy
    ).combine(
        flowSkin
    ) { resultBottomTab, resultSkin ->
        combineBottomTabAndSkin(resultBottomTab, resultSkin)
    }.catch {
        // Catches failures from the bottom-tab request or the combine step, then logs and rethrows
        // them to the collector.
        onBottomTabError(it)
    }
}
