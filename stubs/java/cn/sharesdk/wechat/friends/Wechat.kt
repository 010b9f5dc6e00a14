// Stands in for the social share SDK (cn.sharesdk): the name of the Wechat platform.
package cn.sharesdk.wechat.friends

object Wechat {
    const val NAME = "Wechat"
}
