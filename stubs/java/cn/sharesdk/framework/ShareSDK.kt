// Stands in for the social share SDK (cn.sharesdk): looks its platforms up by name.
package cn.sharesdk.framework

object ShareSDK {
    private val platforms = HashMap<String, Platform>()

    /** The platform named [name]; one instance per name, as the SDK keeps them. */
    fun getPlatform(name: String): Platform = platforms.getOrPut(name) { Platform(name) }
}
