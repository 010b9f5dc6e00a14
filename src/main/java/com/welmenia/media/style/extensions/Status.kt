/*
 * Turns a review status code into the text, colour and visibility of a status label, and decides
 * from the same codes whether an item can be opened or liked. All three functions compare against
 * ShowStatusText values. handleStatusColor changes only the label view it is called on, while the
 * two predicates just return a Boolean.
 */
package com.welmenia.media.style.extensions

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.style.R
import com.welmenia.media.theme.SkinTheme

//根据审核状态确定文本状态详情
fun AppCompatTextView.handleStatusColor(isVisibleStatus: Boolean, showStatus: Int?, department: String?) {
    // Visibility is set before the when so that the UNKNOWN and else branches can override it.
    // When isVisibleStatus is false the label stays hidden, but a matching branch still writes its
    // text and colour.
    visibility = if (showStatus != null && isVisibleStatus) View.VISIBLE else View.GONE
    when (showStatus) {
        ShowStatusText.UNKNOWN.value -> { //未知
            visibility = View.GONE
        }

        ShowStatusText.UNDER_REVIEW.value -> { //审核中
            setTextColor(SkinTheme.colorPrimary())
            text = ShowStatusText.UNDER_REVIEW.title
        }

        ShowStatusText.TO_BE_REPLAYED.value -> { //待回复
            setTextColor(R.color.color_E07B0E.toColorInt())
            text = ShowStatusText.TO_BE_REPLAYED.title
        }

        ShowStatusText.REPLAYED.value -> { //已回复
            setTextColor(R.color.app_main_text_color_60.toColorInt())
            text = ShowStatusText.REPLAYED.title
        }

        ShowStatusText.REMOVED_FROM_THE_SHELF.value -> { //已下架
            setTextColor(R.color.color_E03131.toColorInt())
            text = ShowStatusText.REMOVED_FROM_THE_SHELF.title
        }

        ShowStatusText.REJECT.value -> { //已拒绝
            setTextColor(R.color.color_E03131.toColorInt())
            text = ShowStatusText.REJECT.title
        }

        ShowStatusText.PROCESSING.value -> { // 处理中
            setTextColor(R.color.app_def_second_color.toColorInt())
            text = ShowStatusText.PROCESSING.title
        }

        ShowStatusText.PROCESSED.value -> { // 已处理
            setTextColor(R.color.app_main_text_color_60.toColorInt())
            // With department "Legal" the label reads "Legal - " plus the processed title. A null
            // or empty department shows the title alone.
            text = if (department.isNullOrEmpty()) {
                ShowStatusText.PROCESSED.title
            } else {
                "${department} - ${ShowStatusText.PROCESSED.title}"
            }
        }

        else -> {
            visibility = View.GONE
        }
    }
}

/**
 * Only the caller's own items are restricted. With isMine true, the three listed statuses give
 * false and any other value gives true. With isMine false the result is always true.
 */
fun canSeeDetailOrOperate(
    value: Int?,
    isMine :Boolean = false
): Boolean = if (isMine){
        when(value){
            ShowStatusText.UNDER_REVIEW.value,
            ShowStatusText.REMOVED_FROM_THE_SHELF.value,
            ShowStatusText.REJECT.value -> {
                false
            }
            else -> true
        }
    }else{
        true
    }

/**
 * 我的提问 帖子状态 是否允许点赞
 */
fun myApplyCanThumbUp(value: Int?) = when(value){
    // Likes are blocked only while a post is under review or rejected. Any other code allows them.
    ShowStatusText.UNDER_REVIEW.value,ShowStatusText.REJECT.value -> {
        false
    }
    else -> true
}
