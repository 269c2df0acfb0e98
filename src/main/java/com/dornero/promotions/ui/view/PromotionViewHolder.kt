/*
 * Renders one promotion card and resets every part of it on each bind, since a recycled holder
 * still shows the previous promotion. bind first styles the card by status, then fills the name,
 * minimum amount, expiration date and promo code. In the discount area, product discounts show a
 * negative formatted amount and shipping discounts show an icon. bind ends by turning clicking off
 * and redrawing the separator, so the adapter must call setClickListener afterwards to make the
 * card clickable.
 */
package com.dornero.promotions.ui.view

import android.content.res.Resources
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.util.TypedValue
import androidx.recyclerview.widget.RecyclerView
import com.dornero.kawaui.utils.resolveThemeAttrData
import com.dornero.kawaui.utils.toBitmap
import com.dornero.orderpipe.abstraction.dto.DiscountAppliedType.PRODUCT
import com.dornero.orderpipe.abstraction.dto.DiscountAppliedType.SHIPPING
import com.dornero.orderpipe.abstraction.dto.Incentive
import com.dornero.orderpipe.abstraction.dto.Promotion
import com.dornero.orderpipe.abstraction.dto.PromotionStatusType
import com.dornero.orderpipe.abstraction.dto.PromotionStatusType.AVAILABLE
import com.dornero.orderpipe.abstraction.dto.PromotionStatusType.NOT_AVAILABLE
import com.dornero.orderpipe.abstraction.dto.PromotionStatusType.SELECTED
import com.dornero.orderpipe.abstraction.dto.PromotionStatusType.UNKNOWN
import com.dornero.orderpipe.common.utils.PriceFormatter
import com.dornero.promotions.R
import com.dornero.promotions.databinding.ItemPromotionBinding
import com.garrinia.core.utils.kotlinx.android.content.resolveAttrResourceId
import com.garrinia.core.utils.kotlinx.android.support.widget.getColor
import com.garrinia.core.utils.kotlinx.android.support.widget.getDrawable
import com.garrinia.core.utils.kotlinx.android.view.hide
import com.garrinia.core.utils.kotlinx.android.view.invisible
import com.garrinia.core.utils.kotlinx.android.view.show
import com.garrinia.core.utils.toLocalDate2
import com.garrinia.utils.ResourceStrings
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.DateTimeParseException
import java.util.Date

internal class PromotionViewHolder(private val binding: ItemPromotionBinding)
    : RecyclerView.ViewHolder(binding.root) {

    fun bind(promotion: Promotion) {
        applyStatusStyle(promotion.status)
        binding.name.text = promotion.name
        setMinimumAmount(promotion.incentive.option.minAmount)
        setExpirationDate(promotion.expirationDate)
        setPromoCode(promotion.promoCode)
        setDiscount(promotion.incentive, promotion.status)
        // Clicking is reset on every bind so a recycled holder does not keep an earlier clickable
        // state; setClickListener turns it back on.
        disableClick()
        setSeparatorBackground()
    }

    private fun disableClick() {
        binding.clickableSection.isClickable = false
    }

    /**
     * Differs from applySelectedStyle only in leaving the left color bar invisible and the
     * selection unchecked.
     */
    private fun applyAvailableStyle() {
        binding.separator.show()
        binding.leftSideColor.invisible()
        binding.selection.setChecked(false)
        binding.name.setTextColor(getColor(R.color.gray_darker))
        binding.promoCode.setTextColor(getColor(R.color.gray_dark))
        binding.expirationDate.setTextColor(getColor(R.color.gray_medium_dark))
        binding.minimumAmount.setTextColor(getColor(R.color.gray_medium_dark))
        binding.promoCode.isEnabled = true
        binding.selection.isEnabled = true
        applyClickableBackground()
    }

    /**
     * Only SELECTED and AVAILABLE enable the background view; UNKNOWN and NOT_AVAILABLE disable
     * it, and any other status leaves its previous enabled state as it was.
     */
    private fun setButtonEnabled(status: PromotionStatusType) {
        when (status) {
            SELECTED,
            AVAILABLE ->
                binding.background.isEnabled = true
            UNKNOWN,
            NOT_AVAILABLE ->
                binding.background.isEnabled = false
            else -> {
                // nothing to do
            }
        }
    }

    /**
     * Resolves the theme's selectableItemBackground to a resource id for touch feedback;
     * applyDisabledStyle clears it again with resource 0.
     */
    private fun applyClickableBackground() {
        val outValue = TypedValue()
        binding.clickableSection.context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
        binding.clickableSection.setBackgroundResource(outValue.resourceId)
    }

    /**
     * Prefixes the formatted price with a minus sign, so 10.0 shows as a minus followed by
     * PriceFormatter's text for 10.0. The theme primary color is used only for SELECTED or
     * AVAILABLE, and gray otherwise. The shipping icon is hidden so a recycled card never shows
     * both.
     */
    private fun setDiscountValue(amount: Double, status: PromotionStatusType) {
        val discountValue = binding.discountValue
        discountValue.text = "-${PriceFormatter.formatPrice(amount, discountValue.context)}"
        val color = when (status) {
            SELECTED,
            AVAILABLE ->
                itemView.context.resolveThemeAttrData(R.attr.colorPrimary)
            else -> getColor(R.color.gray_medium)
        }
        discountValue.setTextColor(color)
        discountValue.show()
        binding.freeShippingIcon.hide()
    }

    /**
     * SELECTED or AVAILABLE use the theme-resolved enabled icon, NOT_AVAILABLE uses the fixed
     * disabled drawable, and other statuses request drawable id 0.
     */
    private fun setFreeShippingIcon(status: PromotionStatusType) {
        val freeShippingIcon = when (status) {
            SELECTED,
            AVAILABLE ->
                getDrawable(itemView.context.resolveAttrResourceId(R.attr.icReinsuranceDeliveryShippingPromoEnabled))
            NOT_AVAILABLE ->
                getDrawable(R.drawable.ic_reinsurance_delivery_shipping_promo_disabled)
            else -> getDrawable(0)
        }
        binding.freeShippingIcon.setImageDrawable(freeShippingIcon)
        binding.discountValue.hide()
        binding.freeShippingIcon.show()
    }

    /**
     * Any applied type other than PRODUCT or SHIPPING hides both the amount and the icon, leaving
     * the discount area empty.
     */
    private fun setDiscount(incentive: Incentive, status: PromotionStatusType) {
        when (incentive.appliedOver) {
            PRODUCT -> setDiscountValue(incentive.amount, status)
            SHIPPING -> setFreeShippingIcon(status)
            else -> {
                binding.discountValue.hide()
                binding.freeShippingIcon.hide()
            }
        }
    }

    /**
     * Used for every status except SELECTED and AVAILABLE: it grays all text, hides the separator
     * and the left bar, unchecks and disables the selection, and drops the touch-feedback
     * background.
     */
    private fun applyDisabledStyle() {
        binding.leftSideColor.invisible()
        binding.separator.invisible()
        binding.selection.setChecked(false)
        binding.name.setTextColor(getColor(R.color.gray_medium))
        binding.promoCode.setTextColor(getColor(R.color.gray_medium))
        binding.expirationDate.setTextColor(getColor(R.color.gray_medium))
        binding.minimumAmount.setTextColor(getColor(R.color.gray_medium))
        binding.promoCode.isEnabled = false
        binding.selection.isEnabled = false
        binding.clickableSection.setBackgroundResource(0)
    }

    /**
     * Called by the adapter after bind; it re-enables the clicking that disableClick turned off
     * and passes the promotion id to the callback.
     */
    fun setClickListener(promotionId: String, onPromotionClick: (promotionId: String) -> Unit) {
        binding.clickableSection.isClickable = true
        binding.clickableSection.setOnClickListener { onPromotionClick(promotionId) }
    }

    /**
     * An empty code hides the view instead of showing blank text.
     */
    private fun setPromoCode(promoCode: String) {
        if (promoCode.isNotEmpty()) {
            binding.promoCode.text = promoCode
            binding.promoCode.show()
        } else {
            binding.promoCode.hide()
        }
    }

    /**
     * Puts a hyphen-joined two-digit day, abbreviated month name and four-digit year in place of
     * the literal ${date} placeholder, then removes every period from the whole text. Only
     * DateTimeParseException hides the view; other exceptions reach the caller.
     */
    private fun setExpirationDate(expirationDate: Date?) {
        try {
            val expirationDateTile = ResourceStrings.getStringById(R.string.checkout_promotions_modal_card_expiration_date, binding.expirationDate.context)
            val formatPattern = DateTimeFormatter.ofPattern("dd-MMM-yyyy")
            val date = expirationDate.toLocalDate2().format(formatPattern)
            binding.expirationDate.text = expirationDateTile.replace("\${date}", date).replace(".", "")
            binding.expirationDate.show()
        } catch (exception: DateTimeParseException) {
            binding.expirationDate.hide()
        }
    }

    /**
     * A null minimum hides the line; otherwise the text is the resource header, one space, then
     * the formatted price.
     */
    private fun setMinimumAmount(minAmount: Double?) {
        if (minAmount != null) {
            val minimumAmountHeader = ResourceStrings.getStringById(R.string.checkout_promotions_modal_card_minimum_purchase, binding.minimumAmount.context)
            binding.minimumAmount.text = "$minimumAmountHeader ${PriceFormatter.formatPrice(minAmount, binding.minimumAmount.context)}"
            binding.minimumAmount.show()
        } else {
            binding.minimumAmount.hide()
        }
    }

    /**
     * Differs from applyAvailableStyle only in showing the left color bar and checking the
     * selection.
     */
    private fun applySelectedStyle() {
        binding.separator.show()
        binding.leftSideColor.show()
        binding.selection.setChecked(true)
        binding.name.setTextColor(getColor(R.color.gray_darker))
        binding.promoCode.setTextColor(getColor(R.color.gray_dark))
        binding.expirationDate.setTextColor(getColor(R.color.gray_medium_dark))
        binding.minimumAmount.setTextColor(getColor(R.color.gray_medium_dark))
        binding.promoCode.isEnabled = true
        binding.selection.isEnabled = true
        applyClickableBackground()
    }

    /**
     * Converts the circle drawable into a bitmap drawable that clamps horizontally and repeats
     * vertically, so the circle is tiled down the separator's height; it is rebuilt with system
     * Resources on every bind.
     */
    private fun setSeparatorBackground() {
        val separatorCircle = getDrawable(R.drawable.ic_circle)
        val bitmapDrawableSeparator = BitmapDrawable(Resources.getSystem(), separatorCircle?.toBitmap())
        bitmapDrawableSeparator.setTileModeXY(Shader.TileMode.CLAMP, Shader.TileMode.REPEAT)
        binding.separator.background = bitmapDrawableSeparator
    }

    /**
     * Sets the background's enabled state first, then applies one of three styles; every status
     * other than SELECTED and AVAILABLE, including UNKNOWN, gets the disabled look.
     */
    private fun applyStatusStyle(status: PromotionStatusType) {

        setButtonEnabled(status)
        when (status) {
            SELECTED -> applySelectedStyle()
            AVAILABLE -> applyAvailableStyle()
            else -> applyDisabledStyle()
        }
    }
}
