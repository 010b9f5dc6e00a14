// Stands in for the social share SDK (cn.sharesdk): the name of the QQ platform.
package cn.sharesdk.tencent.qq

object QQ {
    const val NAME = "QQ"
}
