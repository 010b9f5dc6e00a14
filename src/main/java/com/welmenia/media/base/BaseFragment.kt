package com.welmenia.media.base

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.core.view.WindowCompat
import androidx.fragment.app.Fragment
import com.welmenia.media.extensions.setSystemPadding

/**
 * The layout is inflated through the Fragment constructor; init runs once for each created view,
 * so it also runs again after a view is recreated.
 */
abstract class BaseFragment(@LayoutRes layoutId: Int) : Fragment(layoutId) {

    abstract fun init()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    // A light title bar: dark status bar icons over it.
    fun showTitleBarLightCompat(view: View) = showTitleBarTransparentCompat(view, true)

    // Draws under a transparent status bar; isDark gives dark icons. The view gets the status bar as top padding.
    fun showTitleBarTransparentCompat(view: View?, isDark: Boolean = false) {
        val window = requireActivity().window
        // Content now draws under the status bar. The top padding below keeps it clear; without
        // this line that padding would add a second gap.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.TRANSPARENT
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = isDark
        view?.setSystemPadding()
    }
}
