/*
 * Holds one topic page: its title and share fields, its child subjects, and a record list in which
 * each child subject carries its own content page. The whole object crosses a Parcel as one Gson
 * JSON string. writeToParcel writes that string and CREATOR reads it back, so the nested classes
 * need no Parcelable code. Both sides must use the same Gson field mapping.
 */
package com.welmenia.media.news.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson

/**
 * 专题页数据. Parcelled as its Gson JSON, so the nested classes need no Parcelable of their own.
 */
data class TopicPageModel(
    val subjectId: String? = null,
    val title: String? = null,
    val image: String? = null,
    val shareUrl: String? = null,
    val shareTitle: String? = null,
    val shareImageUrl: String? = null,
    val shareDescription: String? = null,
    val childSubjectList: List<ChildSubject>? = null,
    val contentPageList: ContentPage? = null
) : Parcelable {

    data class ContentPage(val pages: Int? = null, val records: List<Record>? = null)

    // 子专题
    data class ChildSubject(
        val subjectId: String? = null,
        val title: String? = null,
        val contentPageList: ContentPage? = null
    )

    // type: 0 栏目标题, 3 查看更多, 其他为内容
    data class Record(
        val title: String? = null,
        val subjectId: String? = null,
        val type: Int = 1,
        val contentId: String? = null,
        val contentTitle: String? = null,
        val contentType: String? = null,
        val readCount: Int = 0,
        val shareCount: Int = 0
    )

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents() = 0

    /**
     * flags is ignored; the JSON string is the only value written, so createFromParcel reads
     * exactly one string.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(Gson().toJson(this))

    companion object CREATOR : Parcelable.Creator<TopicPageModel> {
        // Reads back the single string that writeToParcel wrote.
        override fun createFromParcel(source: Parcel): TopicPageModel =
            Gson().fromJson(source.readString(), TopicPageModel::class.java)

        // The array starts filled with nulls, as Parcelable.Creator expects.
        override fun newArray(size: Int) = arrayOfNulls<TopicPageModel>(size)
    }
}
