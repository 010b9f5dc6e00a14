/*
 * Delegate for a fragment's ViewBinding: on read, it calls the binding class's static bind(View)
 * by reflection. It caches the result against the fragment's current view and rebuilds it when
 * that view changes.
 */
package com.welmenia.media.extensions

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

// `val binding: XBinding by viewBinding()`: XBinding.bind(view) on the fragment's view, redone for a new view.
inline fun <reified T : ViewBinding> Fragment.viewBinding(): ReadOnlyProperty<Fragment, T> =
    FragmentViewBinding(T::class.java)

class FragmentViewBinding<T : ViewBinding>(private val clazz: Class<T>) : ReadOnlyProperty<Fragment, T> {
    private var view: View? = null
    private var binding: T? = null

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        // requireView throws when the fragment has no view, so read the property only while the
        // fragment has one.
        val view = thisRef.requireView()
        if (view !== this.view) {
            @Suppress("UNCHECKED_CAST")
            binding = clazz.getMethod("bind", View::class.java).invoke(null, view) as T
            this.view = view
        }
        return binding!!
    }
}
