/*
 * Fills each personal center row with an icon looked up by the entry's code and a title.
 */
package com.welmenia.media.center.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.center.R
import com.welmenia.media.center.iconMap
import com.welmenia.media.center.model.PersonalCenterModel
import com.welmenia.media.center.utils.getCenterItemTitle

/**
 * 个人中心功能列表，telephone 为客服电话（PF08）
 */
class MainListAdapter(val telephone: String?) :
    BaseQuickAdapter<PersonalCenterModel, BaseViewHolder>(R.layout.center_item_main_list) {

    override fun convert(holder: BaseViewHolder, item: PersonalCenterModel) {
        // Codes not in iconMap use the default mine icon.
        holder.setImageResource(R.id.ivCenterItemIcon, iconMap[item.code] ?: R.mipmap.icon_mine_default)
        // A null or empty introName falls back to the title derived from code, via
        // getCenterItemTitle.
        holder.setText(R.id.tvCenterItemTitle, item.introName?.takeIf { it.isNotEmpty() } ?: item.code.getCenterItemTitle())
    }
}
