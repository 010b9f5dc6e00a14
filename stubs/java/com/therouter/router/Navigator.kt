// Stands in for TheRouter's Navigator: collects extras, runs the interceptor, then opens the route's activity.
package com.therouter.router

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.Utils

class Navigator(private val path: String) {
    private val extras = Bundle()

    fun withString(key: String, value: String?) = apply { extras.putString(key, value) }

    fun withInt(key: String, value: Int) = apply { extras.putInt(key, value) }

    fun navigation(context: Context? = null) {
        val proceed = { item: RouteItem -> open(context ?: ActivityUtils.getTopActivity() ?: Utils.getApp(), item) }
        val item = RouteItem(path, extras)
        currentInterceptor?.invoke(item, proceed) ?: proceed(item)
    }

    private fun open(context: Context, item: RouteItem) {
        val name = RouteTable.activityOf(context, item.path) ?: run {
            Log.w("TheRouter", "lost route: ${item.path}")
            return
        }
        val intent = Intent().setClassName(context, name).putExtras(item.extras).putExtra("routePath", item.path)
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
