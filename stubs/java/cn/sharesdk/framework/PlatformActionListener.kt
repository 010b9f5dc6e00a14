// Stands in for the social share SDK (cn.sharesdk): the outcome of a platform action.
package cn.sharesdk.framework

interface PlatformActionListener {
    fun onComplete(platform: Platform, action: Int, res: HashMap<String, Any>)

    fun onError(platform: Platform, action: Int, t: Throwable)

    fun onCancel(platform: Platform, action: Int)
}
