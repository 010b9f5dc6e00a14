// Stands in for the social share SDK (cn.sharesdk): the name of the SinaWeibo platform.
package cn.sharesdk.sina.weibo

object SinaWeibo {
    const val NAME = "SinaWeibo"
}
