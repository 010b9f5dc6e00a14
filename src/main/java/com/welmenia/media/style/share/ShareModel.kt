package com.welmenia.media.style.share

/**
 * Distinct tags for shareType.
 */
internal const val IMAGE_PATH = 680
internal const val IMAGE_URL = 749
internal const val WEB_PAGE = 837

/** What is shared: a web page (the default), a local picture by path or a picture by URL. */
data class ShareModel(
    val shareType: Int = WEB_PAGE,
    val shareUrl: String? = null,
    val shareTitle: String? = null,
    val shareDescription: String? = null,
    val shareImageUrl: String? = null,
    val shareImagePath: String? = null
) {
    /**
     * The arguments come as url, title, image, desc, but desc is stored as shareDescription and
     * image as shareImageUrl.
     */
    constructor(url: String?, title: String?, image: String?, desc: String?) :
        this(WEB_PAGE, url, title, desc, image)

    companion object {
        // Everything but the type and the path stays null.
        fun createImagePathShareModel(path: String?) = ShareModel(IMAGE_PATH, shareImagePath = path)

        fun createImageUrlShareModel(url: String?) = ShareModel(IMAGE_URL, shareImageUrl = url)
    }
}
