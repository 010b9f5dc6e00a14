// Stands in for TheRouter (com.therouter): the entry that builds a Navigator for a route path.
package com.therouter

import com.therouter.router.Navigator

object TheRouter {
    @JvmStatic
    fun build(path: String) = Navigator(path)
}
