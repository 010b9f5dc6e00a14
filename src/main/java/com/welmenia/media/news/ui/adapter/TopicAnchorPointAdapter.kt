/*
 * Binds topic records to one row layout and chooses the title text, the title weight and the
 * read-count line by the record's type; subjectId is held by the adapter and not read while
 * binding.
 */
package com.welmenia.media.news.ui.adapter

import android.graphics.Typeface
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.extensions.toText
import com.welmenia.media.news.R
import com.welmenia.media.news.model.TopicPageModel

/**
 * 专题列表: type 0 栏目标题, type 3 查看更多, 其他为内容及阅读数.
 */
class TopicAnchorPointAdapter(val subjectId: String?) :
    BaseQuickAdapter<TopicPageModel.Record, BaseViewHolder>(R.layout.news_item_topic_anchor_point) {

    override fun convert(holder: BaseViewHolder, item: TopicPageModel.Record) {
        // Type 0 shows the section title, type 3 the fixed see-more text, and any other type, such
        // as the default 1, shows contentTitle.
        holder.setText(
            R.id.tv_title, when (item.type) {
                0 -> item.title
                3 -> R.string.news_topic_more.toText()
                else -> item.contentTitle
            }
        )
        // Set on every bind because rows are recycled; otherwise a row reused from a type 0 record
        // would stay bold.
        holder.getView<TextView>(R.id.tv_title).typeface =
            if (item.type == 0) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        holder.setText(R.id.tv_read, holder.itemView.context.getString(R.string.news_read_count, item.readCount))
        // The read count is formatted for every row but hidden for title and see-more rows; for
        // example, type 3 hides it and type 1 shows it.
        holder.setGone(R.id.tv_read, item.type == 0 || item.type == 3)
    }
}
