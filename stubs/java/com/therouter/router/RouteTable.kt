// Stands in for TheRouter's generated route table: read once from the manifest, where an <activity>
// declares its paths as <meta-data android:name="route" (route1, route2, …) android:value="/the/path"/>.
package com.therouter.router

import android.content.Context
import android.content.pm.PackageManager

internal object RouteTable {
    private var table: Map<String, String>? = null

    fun activityOf(context: Context, path: String): String? = (table ?: load(context).also { table = it })[path]

    private fun load(context: Context): Map<String, String> {
        val info = context.packageManager.getPackageInfo(
            context.packageName, PackageManager.GET_ACTIVITIES or PackageManager.GET_META_DATA
        )
        val routes = HashMap<String, String>()
        info.activities?.forEach { activity ->
            val meta = activity.metaData ?: return@forEach
            meta.keySet().filter { it.matches(Regex("route\\d*")) }
                .forEach { key -> meta.getString(key)?.let { routes[it] = activity.name } }
        }
        return routes
    }
}
