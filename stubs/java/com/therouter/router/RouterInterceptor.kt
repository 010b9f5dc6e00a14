// Stands in for TheRouter's interceptor hook: one interceptor that sees every navigation first.
package com.therouter.router

internal var currentInterceptor: ((RouteItem, (RouteItem) -> Unit) -> Unit)? = null

/** The interceptor must call the callback to let the navigation go on. */
fun setRouterInterceptor(interceptor: (RouteItem, (RouteItem) -> Unit) -> Unit) {
    currentInterceptor = interceptor
}
