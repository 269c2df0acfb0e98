/*
 * Lays out two or more product pictures in a grid of two or three columns. showPictures picks the
 * column count, passes the item count to the spacing decoration, replaces the adapter's URL list
 * and refreshes it. The decoration then reads the live span count and that stored count, and adds
 * spacing only between cells, never on the outer edges. Picture clicks go through a replaceable
 * callback that clearItemClickedAction removes.
 */
package com.garrinia.marketplace.productsheet.productpage.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dornero.vpcore.imageloader.load
import com.garrinia.core.utils.kotlinx.android.content.getColor as getColorCompat
import com.garrinia.marketplace.R
import com.garrinia.marketplace.productsheet.productpage.ClickProductPictureItem

internal class ProductPicturesGrid @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {
    private val picturesAdapter: PicturesAdapter by lazy { PicturesAdapter() }

    private val itemDecoration: PicturesItemDecoration by lazy {
        PicturesItemDecoration(context.resources.getDimensionPixelSize(R.dimen.margin_small_plus))
    }

    /**
     * Adapter and decoration are attached on first access, which happens in showPictures after
     * init has inflated the layout; the layout must supply a GridLayoutManager for the casts here
     * and in the decoration.
     */
    private val recyclerView: RecyclerView by lazy {
        val view: RecyclerView = findViewById(R.id.view_product_pictures_grid_recycler)

        view.adapter = picturesAdapter
        view.addItemDecoration(itemDecoration)

        view
    }

    init {
        orientation = VERTICAL

        inflate(context, R.layout.view_product_pictures_grid, this)

        setBackgroundColor(context.getColorCompat(R.color.default_background))
    }

    fun showPictures(picturesUrls: List<String>, itemClickedAction: (ClickProductPictureItem) -> Unit) {
        // Span count and decoration count are updated before notifyDataSetChanged so the next
        // layout pass computes offsets with the new values.
        val itemsCount = picturesUrls.size

        (recyclerView.layoutManager as GridLayoutManager).spanCount = this.spanCountFor(itemsCount)
        itemDecoration.setItemCount(itemsCount)

        picturesAdapter.apply {
            this.itemClickedAction = itemClickedAction

            pictureUrls.clear()
            pictureUrls.addAll(picturesUrls)

            notifyDataSetChanged()
        }
    }

    /**
     * Listeners already bound stay in place but do nothing once the callback is null.
     */
    fun clearItemClickedAction() {
        picturesAdapter.itemClickedAction = null
    }

    /**
     * Even counts get two columns and every odd count three: 4 gives 2, 6 gives 2, 5 gives 3 and 9
     * gives 3. Zero or one picture throws, so callers must show those cases some other way.
     */
    internal fun spanCountFor(itemCount: Int): Int {
        return when {
            itemCount <= 1 -> throw IllegalStateException("ProductPicturesGrid should not display 1 or less pictureUrls")
            itemCount % 2 == 0 -> 2
            itemCount % 3 == 0 -> 3
            else -> 3
        }
    }

    internal class PicturesAdapter : RecyclerView.Adapter<PictureViewHolder>() {
        val pictureUrls: MutableList<String> = ArrayList()
        var itemClickedAction: ((ClickProductPictureItem) -> Unit)? = null

        override fun onBindViewHolder(holder: PictureViewHolder, position: Int) {
            if (position >= itemCount) return

            val imageView = holder.itemView as ImageView

            // The listener captures the position at bind time, and the callback receives the image
            // view itself, which carries the URL as its tag and transition name.
            imageView.setOnClickListener { view: View ->
                itemClickedAction?.invoke(ClickProductPictureItem(imageView, position))
            }

            val pictureUrl = pictureUrls[position]

            imageView.load(pictureUrl)

            imageView.tag = pictureUrl
            ViewCompat.setTransitionName(imageView, pictureUrl)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PictureViewHolder {
            return PictureViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_mkt_product_picture_repeat, parent, false)
            )
        }

        override fun getItemCount(): Int = pictureUrls.size
    }

    /**
     * Spacing goes only on inner sides, so two neighbouring cells leave a gap of twice the spacing
     * both across and down; with spacing 8, the left cell's right 8 plus the next cell's left 8
     * make 16.
     */
    internal class PicturesItemDecoration(
        private val spacing: Int,
    ) : RecyclerView.ItemDecoration() {
        /**
         * Must be set through setItemCount before layout, because the row checks compare positions
         * against this value and not against the adapter.
         */
        private var itemCount = 0

        fun setItemCount(itemCount: Int) {
            this.itemCount = itemCount
        }

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State,
        ) {
            val adapterPosition: Int = parent.getChildAdapterPosition(view)
            // Only 2 and 3 columns set horizontal offsets; any other span count leaves left and
            // right unchanged.
            val spanCount = (parent.layoutManager as GridLayoutManager).spanCount

            // Horizontal offsets depend on the column, vertical ones on the row
            when (spanCount) {
                2 -> when (adapterPosition % spanCount) {
                    0 -> applyLeftColumnOffset(outRect)
                    1 -> applyRightColumnOffset(outRect)
                }
                3 -> when (adapterPosition % spanCount) {
                    0 -> applyLeftColumnOffset(outRect)
                    1 -> applyCenterColumnOffset(outRect)
                    2 -> applyRightColumnOffset(outRect)
                }
            }

            when {
                // This check runs first, so a grid with a single row gets no vertical spacing.
                itemCount <= spanCount -> {
                    outRect.top = 0
                    outRect.bottom = 0
                }
                // Positions 0 to spanCount - 1 form the top row and get spacing only below.
                adapterPosition < spanCount -> applyTopRowOffset(outRect)
                // Example with 7 items in 3 columns: the bottom row starts at (7 - 1) / 3 * 3 = 6, so
                // position 6 is bottom row; position 4 gets center spacing.
                adapterPosition >= (itemCount - 1) / spanCount * spanCount -> applyBottomRowOffset(outRect)
                else -> applyCenterOffset(outRect)
            }
        }

        private fun applyTopRowOffset(rect: Rect) {
            rect.top = 0
            rect.bottom = spacing
        }

        private fun applyBottomRowOffset(rect: Rect) {
            rect.top = spacing
            rect.bottom = 0
        }

        private fun applyLeftColumnOffset(rect: Rect) {
            rect.left = 0
            rect.right = spacing
        }

        private fun applyCenterOffset(rect: Rect) {
            rect.top = spacing
            rect.bottom = spacing
        }

        private fun applyCenterColumnOffset(rect: Rect) {
            rect.left = spacing
            rect.right = spacing
        }

        private fun applyRightColumnOffset(rect: Rect) {
            rect.left = spacing
            rect.right = 0
        }
    }

    internal class PictureViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
