/*
 * Shared base for RecyclerView rows that show a universe thumbnail beside a label. Subclasses bind
 * data through the protected helpers. The image URL is resolved from the universe's preview media
 * and the operation's templates at a 60 dp width, and the picture is hidden when there is no URL.
 * Selection styling is applied only in tablet landscape, and every other case resets the colour
 * and border.
 */
package com.garrinia.features.operation.prehome.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dornero.kawaui.utils.getThemePrimaryColor
import com.garrinia.R
import com.garrinia.core.utils.kotlinx.android.content.res.dpToPx
import com.garrinia.core.utils.kotlinx.android.content.res.isTabletLandscape
import com.garrinia.core.utils.kotlinx.android.support.widget.getColor
import com.garrinia.core.utils.kotlinx.android.support.widget.getDrawable
import com.garrinia.features.catalog.utils.MediaTemplateResolver
import com.garrinia.features.catalog.utils.MediaTemplateResolver.TemplateSize
import com.garrinia.utils.media.loadImage
import com.garrinia.ws.model.MediaObject
import com.garrinia.ws.model.MediaTemplate
import com.garrinia.ws.model.Universe

abstract class UniverseChildViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * Looked up on first use and cached, without synchronization.
     */
    protected val pictureView: ImageView by lazy(LazyThreadSafetyMode.NONE) { itemView.findViewById(R.id.universe_child_picture) }
    private val labelView: TextView by lazy(LazyThreadSafetyMode.NONE) { itemView.findViewById(R.id.universe_child_label) }

    /**
     * Returns null when either the media object or the template map is missing; otherwise the
     * resolver picks a template for the pixel width of 60 dp and the supported file extensions.
     */
    protected fun getImageUrl(mediaObject: MediaObject?, mediaTemplates: Map<String, List<MediaTemplate>>?): String? {
        return if (mediaObject != null && mediaTemplates != null) {
            MediaTemplateResolver.resolveUrl(
                mediaTemplates,
                mediaObject,
                TemplateSize.ofWidth(itemView.context.resources.dpToPx(60)),
                *ImageFileTypes.getSupportedExtensions()
            )
        } else {
            null
        }
    }

    protected fun bindPicture(universe: Universe, mediaTemplates: Map<String, List<MediaTemplate>>?) {
        val imageUrl = getImageUrl(universe.previewImage, mediaTemplates)
        // Hiding with GONE also removes the picture's space from the row when no usable URL
        // exists.
        if (imageUrl.isNullOrEmpty()) {
            pictureView.visibility = View.GONE
        } else {
            pictureView.visibility = View.VISIBLE
            pictureView.loadImage(imageUrl)
        }
    }

    // The selected highlight is only shown in tablet landscape layouts
    protected fun setSelectedState(isSelected: Boolean) {
        if (isSelected && itemView.context.resources.isTabletLandscape) {
            labelView.setTextColor(itemView.context.getThemePrimaryColor())
            pictureView.background = getDrawable(R.drawable.border_pink)
        } else {
            labelView.setTextColor(getColor(R.color.hot_gray))
            pictureView.background = null
        }
    }

    protected fun setLabel(label: String?) {
        labelView.text = label
    }
}
