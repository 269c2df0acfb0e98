/*
 * Binds one returned product to its row. bind fills the title, price, description, quantity label,
 * return reason, image and optional comment, and sets the separator from the isLastItem flag. The
 * setters are independent, so their call order in bind does not matter. The quantity label
 * combines a count with a singular or plural unit string.
 */
package com.dornero.features.returns.returnsrevamp.ui.common.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.dornero.features.returns.returns.ui.R
import com.dornero.features.returns.returns.ui.databinding.RevampCommonProductItemBinding
import com.dornero.features.returns.returnsrevamp.presentation.common.model.RevampProductPresentation
import com.garrinia.utils.media.loadImage
import com.garrinia.core.utils.kotlinx.android.view.hide
import com.garrinia.core.utils.kotlinx.android.view.show
import com.garrinia.utils.ResourceStrings

class ProductViewHolder(val binding: RevampCommonProductItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(product: RevampProductPresentation, isLastItem: Boolean) {
        // Some setters are named for other fields; each writes to the view named in its body,
        // e.g. setSize fills descriptionText with fullName.
        setTitle(product.operationName)
        setPrice(product.formattedPrice)
        setSize(product.fullName)
        setBrand(buildQuantityLabel(product))
        // A product without return details gets an empty reason text.
        setAvailability(product.revampReturnProductDetails?.reasonDescription.orEmpty())
        // The separator is shown only when isLastItem is true, and it is hidden for every other
        // row.
        setSeparatorVisible(isLastItem)
        setImage(product.thumbnailUrl)
        // The comment view is visible only for a non-null, non-empty comment, but its text is
        // written in every case.
        setCommentVisibility(product.comment)
        setCommentText(product.comment)
    }

    private fun buildQuantityLabel(product: RevampProductPresentation): String {
        val resources = itemView.context
        // The unit word depends on quantityEligibleToReturn, while the number shown is the details
        // quantity, or 0 without details. For example, eligible 1 with quantity 1 gives "1
        // <unit>", and eligible 3 with quantity 2 gives "2 <units>".
        return if (product.quantityEligibleToReturn == 1) {
            val unit = ResourceStrings.getStringById(R.string.checkout_common_unit, resources)
            "${product.revampReturnProductDetails?.quantity ?: 0} $unit"
        } else {
            val units = ResourceStrings.getStringById(R.string.checkout_common_units, resources)
            "${product.revampReturnProductDetails?.quantity ?: 0} $units"
        }
    }

    private fun setImage(url: String?) {
        val productImage = binding.productImage
        productImage.loadImage(url)
    }

    private fun setCommentText(comment: String?) {
        binding.comment.text = comment
    }

    private fun setCommentVisibility(comment: String?) {
        if (!comment.isNullOrEmpty()) {
            binding.comment.show()
        } else {
            binding.comment.hide()
        }
    }

    private fun setPrice(price: String?) {
        binding.priceText.text = price
    }

    private fun setSize(size: String?) {
        binding.descriptionText.text = size
    }

    private fun setAvailability(availability: String) {
        binding.returnReasonText.text = availability
    }

    private fun setSeparatorVisible(isVisible: Boolean) {
        if (isVisible) {
            binding.separator.show()
        } else {
            binding.separator.hide()
        }
    }

    private fun setBrand(brand: String?) {
        binding.amountChosenText.text = brand
    }

    private fun setTitle(title: String?) {
        binding.titleText.text = title
    }
}
