/*
 * Displays one operation banner in the search results and routes its taps. The view references,
 * the colours and the two click handlers are created once per holder in init. Each bind swaps in a
 * new operation, points both handlers at it and at the given listener, and restyles the row.
 * Current operations use the main banner, a visible ripple and a white info button; other
 * operations use the upcoming banner, no ripple and a black button. The name text shows only when
 * the banner is not manual, and the info button hides when both dates are empty.
 */
package com.garrinia.features.search.sales

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.garrinia.features.search.R
import com.garrinia.ui.widget.CircularButton
import com.garrinia.ui.widget.RippleView
import com.garrinia.utils.media.loadImage
import com.garrinia.ws.model.Operation

internal open class OperationSearchViewHolder constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Created once in init and attached to the banner; bind points it at each new operation and
     * listener.
     */
    private val brandClickListener: SearchResultClickHandler
    private val infoClickListener: SearchResultInfoClickHandler

    private val whiteColor: Int
    private val blackColor: Int

    val ripple: RippleView
    val banner: ImageView
    val infoButton: CircularButton
    private val nameHolder: ImageHideListener
    private val nameView: TextView

    /**
     * Set by bind. Reading it before the first bind throws, and loadBanner depends on it.
     */
    lateinit var operation: Operation

    init {
        val context = itemView.context
        whiteColor = ContextCompat.getColor(context, R.color.white)
        blackColor = ContextCompat.getColor(context, R.color.black)

        ripple = itemView.findViewById(R.id.operation_banner_ripple)
        banner = itemView.findViewById(R.id.operation_banner_img)
        brandClickListener = SearchResultClickHandler()
        banner.setOnClickListener(brandClickListener)
        infoButton = itemView.findViewById(R.id.operation_info_btn)
        infoClickListener = SearchResultInfoClickHandler()
        infoButton.setOnClickListener(infoClickListener)
        nameView = itemView.findViewById(R.id.operation_name)
        nameHolder = ImageHideListener(nameView)
    }

    fun bind(operation: Operation, listener: OperationViewHolderListener) {
        this.operation = operation

        if (!operation.manualBanner) {
            nameView.visibility = View.VISIBLE
            nameView.text = operation.fullName
        } else {
            nameView.visibility = View.GONE
        }

        // This call must follow the assignment above, because loadBanner reads the operation field
        // rather than a parameter.
        loadBanner()
        if (operation.isCurrent) {
            ripple.setRippleAlpha(90)
        } else {
            ripple.setRippleAlpha(0)
        }
        bindClickListeners(listener, operation)
    }

    private fun getBannerUrl(operation: Operation): String {
        return if (operation.isCurrent) {
            operation.bannerImage
        } else {
            operation.bannerImageSoon
        }
    }

    private fun loadBanner() {
        val bannerUrl = getBannerUrl(operation)
        banner.loadImage(bannerUrl) { setListener(nameHolder) }

        // Info "plus" button, hidden when the operation has no dates
        if (TextUtils.isEmpty(operation.getBeginDate()) && TextUtils.isEmpty(operation.getEndDate())) {
            infoButton.visibility = View.GONE
        } else {
            infoButton.visibility = View.VISIBLE
            if (operation.isCurrent) {
                // white background
                infoButton.setButtonColor(whiteColor)
                infoButton.setShadowColor(Color.GRAY)
                infoButton.setImageResource(R.drawable.ic_plus)
            } else {
                // black background, white "+"
                infoButton.setButtonColor(blackColor)
                infoButton.setShadowColor(blackColor)
                infoButton.setImageResource(R.drawable.ic_plus_white)
            }
        }
    }

    private fun bindClickListeners(listener: OperationViewHolderListener, operation: Operation) {
        brandClickListener.bind(listener, operation)
        infoClickListener.bind(listener, operation)
    }

    /**
     * Only onOperationClick has to be implemented, since onOperationInfoClick defaults to doing
     * nothing. That keeps this a single-method fun interface that can be written as a lambda.
     */
    fun interface OperationViewHolderListener {
        fun onOperationClick(operation: Operation, tags: Map<String, Any?>)
        fun onOperationInfoClick(operation: Operation) {}
    }
}
