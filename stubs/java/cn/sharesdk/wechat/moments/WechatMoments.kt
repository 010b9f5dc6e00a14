// Stands in for the social share SDK (cn.sharesdk): the name of the WechatMoments platform.
package cn.sharesdk.wechat.moments

object WechatMoments {
    const val NAME = "WechatMoments"
}
