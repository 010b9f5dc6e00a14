/*
 * Shows a fixed list of share items as a horizontal row of cells, each an icon above its title.
 * Builder gathers the items and a text color, and build copies them into the row.
 * buildInPageRecyclerView then installs a layout manager and an adapter on the given RecyclerView
 * and reports the tapped cell's position to the callback.
 */
package com.welmenia.media.style.share

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welmenia.media.extensions.dp2px

/** A row of third-party items, each an icon over its title, shown in a RecyclerView. */
class ThirdPartyBuilder private constructor(
    private val items: List<Item>,
    @ColorInt private val textColor: Int
) {
    /**
     * drawable may be null, which leaves the cell text-only.
     */
    class Item(val drawable: Drawable?, val title: String)

    class Builder {
        private val items = mutableListOf<Item>()
        /**
         * Black unless textColor is called.
         */
        private var textColor = Color.BLACK

        /**
         * Items keep the order in which they were added; a second add appends.
         */
        fun add(list: List<Item>) = apply { items.addAll(list) }

        fun textColor(@ColorInt color: Int) = apply { textColor = color }

        /**
         * Copies the list, so later add calls on this Builder don't change an already built row.
         */
        fun build() = ThirdPartyBuilder(items.toList(), textColor)
    }

    /** Shows the items in a horizontal row of [recyclerView]; a tap hands its position to [block]. */
    fun buildInPageRecyclerView(recyclerView: RecyclerView, block: (Int) -> Unit) {
        recyclerView.layoutManager =
            LinearLayoutManager(recyclerView.context, RecyclerView.HORIZONTAL, false)
        // Each call replaces the view's adapter and layout manager.
        recyclerView.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = items.size

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                val view = TextView(parent.context).apply {
                    // Every cell is 72 dp wide; five items take 360 dp and scroll when the view is
                    // narrower.
                    layoutParams = RecyclerView.LayoutParams(72f.dp2px(), ViewGroup.LayoutParams.WRAP_CONTENT)
                    gravity = Gravity.CENTER
                    compoundDrawablePadding = 6f.dp2px()
                    setPadding(0, 12f.dp2px(), 0, 12f.dp2px())
                    textSize = 12f
                    setTextColor(textColor)
                }
                // One anonymous holder type is enough, since every cell is a TextView.
                return object : RecyclerView.ViewHolder(view) {}
            }

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val item = items[position]
                (holder.itemView as TextView).apply {
                    text = item.title
                    // The icon sits above the title at its intrinsic size.
                    setCompoundDrawablesWithIntrinsicBounds(null, item.drawable, null, null)
                    setOnClickListener {
                        // The position is read at tap time, so a cell reports its current index; a
                        // holder with NO_POSITION reports nothing.
                        holder.bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let(block)
                    }
                }
            }
        }
    }
}
