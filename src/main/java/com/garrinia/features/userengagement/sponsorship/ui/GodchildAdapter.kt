/*
 * Feeds a RecyclerView with one header row followed by one row per Godchild, so the adapter
 * reports one more item than the list holds. Position 0 is always the header, whose image comes
 * from the theme found under "godchild". Every later position maps to list index position minus
 * one and shows the email, the creation date and one of two themed icons that alternate by
 * position.
 */
package com.garrinia.features.userengagement.sponsorship.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.dornero.kawaui.utils.resolveThemeDrawable
import com.garrinia.utils.media.loadImage
import com.garrinia.datasource.ThemeDataSource
import com.garrinia.features.userengagement.sponsorship.R
import com.garrinia.features.userengagement.sponsorship.databinding.ItemViewGodchildBinding
import com.garrinia.features.userengagement.sponsorship.domain.model.Godchild

internal class GodchildAdapter(
    val context: Context,
    private val godchildList: List<Godchild>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemViewType(position: Int) =
        if (position == 0) VIEW_TYPE_HEADER else VIEW_TYPE_GODCHILD

    /**
     * The extra item is the header, so an empty list still gives a count of 1 and shows the header
     * alone.
     */
    override fun getItemCount(): Int = godchildList.size + 1

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            VIEW_TYPE_HEADER -> (holder as? HeaderViewHolder)?.let {
                // findTheme may return null, and the safe call then hands loadImage a null url.
                val appcomThemeData = ThemeDataSource.findTheme("godchild")
                it.topImageView.loadImage(appcomThemeData?.url)
            }
            // Offset by one because the header takes position 0: position 3 binds godchildList[2].
            VIEW_TYPE_GODCHILD -> (holder as? GodchildViewHolder)?.bind(position, godchildList[position - 1])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_HEADER -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_view_header, parent, false)
                HeaderViewHolder(view)
            }
            VIEW_TYPE_GODCHILD -> {
                val viewBinding = ItemViewGodchildBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                GodchildViewHolder(viewBinding)
            }
            else -> throw IllegalStateException()
        }
    }

    private inner class HeaderViewHolder(root: View) : RecyclerView.ViewHolder(root) {
        val topImageView: ImageView = root.findViewById(R.id.top_image_view)
    }

    private inner class GodchildViewHolder(
        private val viewBinding: ItemViewGodchildBinding
    ) : RecyclerView.ViewHolder(viewBinding.root) {

        /**
         * Bind the [model] of this [position] to the [GodchildAdapter.GodchildViewHolder].
         * @param model a [Godchild] model containing the email and subscription date
         */
        fun bind(position: Int, model: Godchild) {
            viewBinding.emailView.text = model.email
            viewBinding.subscriptionDateView.text = model.creationDate
            viewBinding.imageView.setImageDrawable(iconForPosition(position))
        }

        /**
         * Alternates on adapter position, which starts at 1 for godchildren: positions 1 and 3 get
         * mgmGodchildIcon2 and positions 2 and 4 get mgmGodchildIcon1, so the first godchild shows
         * the second icon.
         */
        private fun iconForPosition(position: Int): Drawable? =
            itemView.context.resolveThemeDrawable(
                if (position % 2 == 0) R.attr.mgmGodchildIcon1 else R.attr.mgmGodchildIcon2
            )
    }

    /**
     * The two values must differ, since getItemViewType and onCreateViewHolder switch on them, and
     * onCreateViewHolder throws for any other value.
     */
    private companion object {

        /**
         * Viewtype for the header view
         */
        private const val VIEW_TYPE_HEADER = 1

        /**
         * Viewtype for a [GodchildViewHolder]
         */
        private const val VIEW_TYPE_GODCHILD = 2
    }
}
