// Stands in for TheRouter's RouteItem: the path of a navigation and the extras handed to the page.
package com.therouter.router

import android.os.Bundle

class RouteItem(val path: String, val extras: Bundle)
