/*
 * Binds one carousel category: loads its image, sets the title and click action, and adjusts the
 * item's end margin by position. Loaded images are wrapped in a rounded drawable by a listener
 * shared across binds. The success callback casts the delivered drawable to BitmapDrawable and
 * throws on any other drawable type.
 */
package com.garrinia.features.home.ui.singlehome.viewholder

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import androidx.recyclerview.widget.RecyclerView
import com.dornero.vpcore.imageloader.ImageLoader
import com.garrinia.core.utils.ResourceUtils
import com.garrinia.features.home.presentation.model.CarouselCategoryBannerView
import com.garrinia.features.home.presentation.model.BannerItem
import com.garrinia.features.home.ui.R
import com.garrinia.utils.media.loadImage

class CategoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val categoryImage: ImageView = view.findViewById(R.id.category_image)
    private val titleView: TextView = view.findViewById(R.id.category_title)
    /**
     * Holds the layout's original end margin, captured the first time this holder binds a last
     * item, so a recycled holder can restore it for non-last items; until then non-last binds
     * leave the margin untouched.
     */
    private var defaultMarginEnd: Int? = null
    private val imageRequestListener = object : ImageLoader.ImageRequest.OnImageRequest {
        override fun onSuccess(drawable: Drawable) {
            super.onSuccess(drawable)
            val bitmap = (drawable as BitmapDrawable).bitmap
            val circularBitmapDrawable = RoundedBitmapDrawableFactory.create(itemView.context.resources, bitmap)
            // The corner radius is 6 converted to pixels through ResourceUtils.getPixelSize, so
            // the result is a rounded rectangle.
            circularBitmapDrawable.cornerRadius = ResourceUtils.getPixelSize(itemView.context, 6).toFloat()
            categoryImage.setImageDrawable(circularBitmapDrawable)
        }
    }

    fun bind(category: CarouselCategoryBannerView, isLast: Boolean, listener: (BannerItem) -> Unit) {
        categoryImage.loadImage(category.imageUrl) {
            setListener(imageRequestListener)
            setAllowHardware(false)
            setCrossfade(false)
        }
        categoryImage.setOnClickListener { listener(category) }
        titleView.text = category.name
        // the last item gets no end margin
        if (isLast) {
            val params = itemView.layoutParams as ViewGroup.MarginLayoutParams
            if (defaultMarginEnd == null) defaultMarginEnd = params.marginEnd
            params.marginEnd = 0
            itemView.layoutParams = params
        } else {
            defaultMarginEnd?.let { margin ->
                val params = itemView.layoutParams as ViewGroup.MarginLayoutParams
                params.marginEnd = margin
                itemView.layoutParams = params
            }
        }
    }
}
