/*
 * Builds ViewPager pages from a list of image URLs. instantiateItem wraps an image view in a
 * clickable FrameLayout, adds it to the container and returns that same frame as the page key.
 * isViewFromObject matches that key by identity, and destroyItem removes it. Every page shares the
 * one click listener, and the page count comes from sizeOrZero over the list.
 */
package com.garrinia.marketplace.catalog.products.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.PagerAdapter
import com.garrinia.core.utils.kotlinx.CollectionUtils.sizeOrZero
import com.garrinia.marketplace.R
import com.garrinia.ui.widget.VPImageView
import com.garrinia.utils.media.loadImage

internal class ImagePagerAdapter(
    private val images: List<String>?,
    private val onClickedListener: View.OnClickListener
) : PagerAdapter() {

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun getCount(): Int = sizeOrZero(images)

    private fun createPageView(container: ViewGroup, position: Int): View {
        val context = container.context
        val imageUrl = images?.get(position)

        // Reads the theme's selectableItemBackground into a resource id, with 0 when it is
        // unresolved. The typed array is recycled straight after that read, before any drawable is
        // built from the id.
        val outValue = context.obtainStyledAttributes(intArrayOf(R.attr.selectableItemBackground))
        val clickableBackground = outValue.getResourceId(0, 0)
        outValue.recycle()

        val pictureView = VPImageView(context).apply {
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
            scaleType = ImageView.ScaleType.CENTER_CROP
            // Loading is skipped when the list itself is null, which leaves the page blank.
            imageUrl?.let { loadImage(it) }
        }
        val pageView = FrameLayout(context).apply {
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
            foreground = ContextCompat.getDrawable(context, clickableBackground)
            setOnClickListener(onClickedListener)
            addView(pictureView)
        }

        return pageView
    }

    override fun instantiateItem(container: ViewGroup, position: Int): View {
        val view = createPageView(container, position)
        container.addView(view)
        return view
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view === obj
    }
}
