/*
 * Builds one full-size, center-cropped ImageView page for each URL in imagesUrl, and loads each
 * page's image only when the pager asks for that page.
 */
package com.garrinia.ui.widget.deliverypass.bottomsheet

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewpager.widget.PagerAdapter
import com.dornero.vpcore.imageloader.load

/**
 * Adapter for Image ViewPager
 */
internal class DeliveryPassImagePagerAdapter(val imagesUrl: Array<String>) : PagerAdapter() {

    override fun getCount(): Int = imagesUrl.size

    /**
     * The key object returned by instantiateItem is the view itself, so the pager only needs
     * equality to match a page's view with its key.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean = view == `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = ImageView(container.context)
        val lp = CoordinatorLayout.LayoutParams(CoordinatorLayout.LayoutParams.MATCH_PARENT, CoordinatorLayout.LayoutParams.MATCH_PARENT)
        view.layoutParams = lp
        view.scaleType = ImageView.ScaleType.CENTER_CROP
        container.addView(view)
        // The view is attached to the container before the image request starts. Position comes
        // from the pager and stays below getCount, so it indexes imagesUrl directly.
        view.load(imagesUrl[position])
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        val view = `object` as View
        container.removeView(view)
    }
}
