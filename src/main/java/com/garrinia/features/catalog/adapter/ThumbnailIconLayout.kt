package com.garrinia.features.catalog.adapter

import android.content.Context
import android.util.AttributeSet
import android.util.SparseArray
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import com.garrinia.R
import com.garrinia.features.catalog.utils.CatalogUtils
import com.garrinia.features.catalog.utils.ImageLayoutHelper
import com.garrinia.features.catalog.utils.MediaTemplateResolver
import com.garrinia.utils.media.loadImage
import com.garrinia.ws.model.MediaObject
import com.garrinia.ws.model.MediaTemplate

/**
 * A custom layout to handle thumbnail image and 5 icons on top of it,
 * positioned with guidelines.
 */
class ThumbnailIconLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Lookups are lazy so they run after init has inflated the children into this layout.
     */
    private val icon1: ImageView by lazy { findViewById(R.id.icon_1) }
    private val icon2: ImageView by lazy { findViewById(R.id.icon_2) }
    private val icon3: ImageView by lazy { findViewById(R.id.icon_3) }
    private val icon4: ImageView by lazy { findViewById(R.id.icon_4) }
    private val icon5: ImageView by lazy { findViewById(R.id.icon_5) }
    private val guideline1: Guideline by lazy { findViewById(R.id.guideline1) }
    private val guideline2: Guideline by lazy { findViewById(R.id.guideline2) }
    private val guideline3: Guideline by lazy { findViewById(R.id.guideline3) }
    private val thumbnail: ImageView by lazy { findViewById(R.id.product_catalog_thumbnail_img) }

    init {
        // Inflates with this layout as the parent and attaches the children directly to it.
        View.inflate(context, R.layout.view_catalog_first_page_icon, this)
    }

    /**
     * Binds all media ressources to the view.
     * @param url The thumbnail image url
     * @param iconParams The icon image params
     * @param mediaTemplates The media templates from feed
     * @param position the position in catalog
     * @param catalogType The type of catalog MEDIA/THUMBNAIL
     */
    fun bindMedia(url: String, iconParams: SparseArray<MediaObject>, mediaTemplates: Map<String, List<MediaTemplate>>, position: Int, catalogType: Int) {
        // The thumbnail is loaded before the icons are laid out over it against the three
        // guidelines.
        loadThumbnail(catalogType, url, position)
        // Layout uses the first template list that MediaTemplateResolver matches for these icon
        // params.
        ImageLayoutHelper.layoutImages(
            arrayOf(icon1, icon2, icon3, icon4, icon5), thumbnail,
                arrayOf(guideline1, guideline2, guideline3),
                MediaTemplateResolver.findFirstTemplateList(mediaTemplates, iconParams), iconParams
        )
    }

    /**
     * Loads thumbnail. The first product of a media catalog uses the normalized url,
     * any other product uses the given url.
     * @param catalogType The type of the catalog MEDIA/THUMBNAIL
     * @param imageUrl The image url
     * @param position The position in catalog.
     */
    private fun loadThumbnail(catalogType: Int, imageUrl: String, position: Int) {
        // The normalized url is computed every time but kept only for position 0 of a
        // media-enabled catalog. Every other case uses the raw url.
        var url = CatalogUtils.normalizeImageUrl(imageUrl)
        if (!CatalogUtils.isMediaCatalogEnabled(catalogType) || position != 0) {
            url = imageUrl
        }
        thumbnail.loadImage(url)
    }
}
