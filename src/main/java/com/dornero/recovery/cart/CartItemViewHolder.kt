/*
 * Shows one recovery cart item in a row of the recycler list. bind clears any earlier image
 * request, starts loading the new image, fills in the text and price views, sets the discount
 * badge and the selection look, and stores the click handler. The image request turns off hardware
 * bitmaps and sends its result to imageRequestCallback. On success, that callback puts a rounded
 * copy of the bitmap into the same ImageView. Every value is set again on each bind, because the
 * views are reused from other rows.
 */
package com.dornero.recovery.cart

import android.annotation.SuppressLint
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.TypedValue
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.dornero.kawaui.utils.resolveThemeDrawable
import coil.util.CoilUtils
import com.dornero.orderpipe.common.ext.setPriceText
import com.dornero.orderpipe.common.utils.PriceFormatter
import com.dornero.recovery.cart.presentation.RecoveryLastCartItem
import com.dornero.recovery_cart.R
import com.dornero.recovery_cart.databinding.ItemCartRecoveryBinding
import com.dornero.vpcore.imageloader.ImageLoader
import com.dornero.vpcore.imageloader.load
import com.garrinia.core.utils.ResourceUtils
import com.garrinia.core.utils.kotlinx.android.support.widget.getDrawable
import com.garrinia.core.utils.kotlinx.android.view.hide
import com.garrinia.core.utils.kotlinx.android.view.show
import com.garrinia.utils.ResourceStrings

class CartItemViewHolder(val binding: ItemCartRecoveryBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * One listener is shared by every request this holder makes, so a late result always draws
     * into the holder's current image view.
     */
    private val imageRequestCallback = object : ImageLoader.ImageRequest.OnImageRequest {
        override fun onError(e: Throwable) {
            super.onError(e)
        }

        override fun onSuccess(drawable: Drawable) {
            super.onSuccess(drawable)
            // The cast throws ClassCastException if the loader sends any drawable that is not a
            // BitmapDrawable. If the bitmap is null, the method returns and leaves the loaded
            // image as it is.
            val bitmap = (drawable as BitmapDrawable).bitmap
            if (bitmap == null)
                return
            val roundedDrawable = RoundedBitmapDrawableFactory
                .create(
                    itemView.context.resources,
                    bitmap
                )
            // The corner radius is the value 2 turned into pixels by ResourceUtils.getPixelSize
            // for this context.
            roundedDrawable
                .cornerRadius = ResourceUtils
                .getPixelSize(
                    itemView
                        .context,
                    2
                ).toFloat()
            binding.recoveryCartItemImage.setImageDrawable(roundedDrawable)
        }
    }

    fun bind(item: RecoveryLastCartItem, position: Int, onItemClicked: (Int) -> Unit) {
        // Clearing first cancels any Coil request still running for this view, so a recycled row
        // does not show the image of the item it held before.
        clearImage()
        loadImage(item.imageUrl)
        setCampaignName(item.campaignName)
        setItemName(item.itemName)
        setQuantityAndSize(item.quantity, item.size)
        setOldPrice(item.unitMSRP)
        setActualPrice(item.unitAmount)
        setDiscount(item.retailDiscountPercentage)
        setSelectedState(item.isSelected)
        setClickListener(onItemClicked, position)
    }

    fun clearImage() {
        CoilUtils.clear(binding.recoveryCartItemImage)
    }

    fun loadImage(url: String?) {
        binding.recoveryCartItemImage.load(
            url
        ) {
            // This requests a non-hardware bitmap, which onSuccess then wraps in a
            // RoundedBitmapDrawable.
            this.setAllowHardware(false)
            this.setListener(imageRequestCallback)
        }
    }

    fun setCampaignName(campaignName: String?) {
        binding.recoveryCartItemBrand.text = campaignName
    }

    fun setItemName(itemName: String?) {
        binding.recoveryCartItemName.text = itemName
    }

    @SuppressLint("SetTextI18n")
    fun setQuantityAndSize(quantity: Int, size: String?) {

        // With no size, the text is just the count, for example "2". Otherwise the format string
        // gets the count, the local "size" label and the size, for example 2 and "M".
        if (size == null) {
            binding.recoveryCartItemQuantityAndSize.text = quantity.toString()
        } else {
            binding.recoveryCartItemQuantityAndSize.text = with(binding.recoveryCartItemQuantityAndSize.context) {
                getString(
                    R.string.checkout_common_quantity_and_size_value,
                    quantity,
                    ResourceStrings.getStringById(R.string.checkout_common_size, this),
                    size
                )
            }
        }
    }

    fun setActualPrice(unitAmount: Double) {
        binding.recoveryCartItemActualPrice.text =
            PriceFormatter.formatSuperscriptPrice(unitAmount, binding.recoveryCartItemActualPrice.context)
    }

    fun setOldPrice(unitMSRP: Double?) {
        // The container's visibility follows the Boolean returned by setPriceText. Inside the
        // lambda, this is the price being formatted, and !! throws if the formatter returns null.
        val hasMsrp = binding.recoveryCartItemOldPrice.setPriceText(unitMSRP) {
            PriceFormatter.formatSuperscriptPrice(this, binding.recoveryCartItemOldPrice.context)!!
        }
        binding.recoveryOldPriceContainer.isVisible = hasMsrp
    }

    fun setDiscount(discount: String?) {
        // A null or blank discount hides the badge. A value such as "30%" is shown as "-30%".
        if (discount.isNullOrBlank()) {
            binding.recoveryCartItemDiscount.hide()
        } else {
            binding.recoveryCartItemDiscount.text = "-$discount"
            binding.recoveryCartItemDiscount.show()
        }
    }

    fun setSelectedState(isSelected: Boolean) {
        // An unselected row gets the gray border and the unchecked icon. A selected row gets its
        // border and its checked icon from theme attributes.
        if (!isSelected) {
            binding.recoveryCartItemImage.background = getDrawable(R.drawable.ic_unselected_border_gray)
            binding.recoveryCartItemSelected.setImageResource(R.drawable.ic_uncheck)
        } else {
            val imageBackground = binding.recoveryCartItemImage.context?.resolveThemeDrawable(R.attr.imageBorder)
            // If the imageBorder attribute does not resolve, the row keeps whatever background it
            // already had.
            if (imageBackground != null) {
                binding.recoveryCartItemImage.background = imageBackground
            }

            val value = TypedValue()
            // Passing true resolves references, so value.resourceId holds the drawable that the
            // attribute points to.
            binding.recoveryCartItemsRoot.context.theme.resolveAttribute(R.attr.roundedCheckedIcon, value, true)
            binding.recoveryCartItemSelected.setImageResource(value.resourceId)
        }
    }

    /**
     * The position is captured at bind time. The listener reports that index until the holder is
     * bound again.
     */
    fun setClickListener(onItemClicked: ((Int) -> Unit), position: Int) {
        binding.recoveryCartItemsRoot.setOnClickListener {
            onItemClicked(
                position
            )
        }
    }
}
