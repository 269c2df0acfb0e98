/*
 * Custom layout for the promotions block: a label, an add or edit call to action, and a list of
 * selected promotions. setPromotionVieState is the entry point. Empty shows the add texts, the two
 * data states show the edit texts and fill the list, and Hidden hides the whole view. The list
 * adapter is attached in init and refilled through setPromotionList, which keeps only promotions
 * whose status is SELECTED. Clicks anywhere on the view go to the action passed to
 * setOnPromotionClickAction.
 */
package com.dornero.promotion.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.dornero.orderpipe.abstraction.dto.Promotion
import com.dornero.orderpipe.abstraction.dto.PromotionStatusType
import com.dornero.promotion.R
import com.dornero.promotion.databinding.ViewPromotionsBinding
import com.dornero.promotion.ui.PromotionViewState.Empty
import com.dornero.promotion.ui.PromotionViewState.Hidden
import com.dornero.promotion.ui.PromotionViewState.OnlyPromotion
import com.dornero.promotion.ui.PromotionViewState.PromoCodeAndPromotion
import com.garrinia.core.utils.kotlinx.android.view.hide
import com.garrinia.core.utils.kotlinx.android.view.show

class PromotionsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Passing attachToParent as true adds the inflated layout as children of this view, so no
     * separate addView call is needed.
     */
    private val binding: ViewPromotionsBinding = ViewPromotionsBinding.inflate(
        /* inflater = */ LayoutInflater.from(context), /* parent = */
        this,
        /* attachToParent = */
        true
    )

    /**
     * Declared lazy, but first read in init when it is attached to the list, so it exists from
     * construction on.
     */
    private val promotionAdapter by lazy { PromotionAdapter() }

    init {
        with(binding.promotionsList) {
            layoutManager = LinearLayoutManager(context)
            // Tells the RecyclerView that changes to its content do not change its own dimensions.
            setHasFixedSize(true)
            adapter = promotionAdapter
        }
    }

    private fun setPromotionList(promotions: List<Promotion>) {
        // Promotions with any other status are dropped before they reach the adapter; a list with
        // one SELECTED entry and two others shows one row.
        promotionAdapter.updatePromotions(promotions.filter { it.status == PromotionStatusType.SELECTED })
    }

    /**
     * Used for both data states; the view is made visible last, after the texts and rows are in
     * place.
     */
    private fun setPromotionView(promotions: List<Promotion>) {
        showEditState()
        setPromotionList(promotions)
        show()
    }

    fun showAddPromotionTexts() {
        binding.promotionOrPromocodeLabel.setTranslatableRes(R.string.checkout_checkout_ticket_promotions_text)
        binding.edit.setTranslatableRes(R.string.checkout_cart_ticket_promotions_add_cta)
    }

    fun showAddState() {
        showAddPromotionTexts()
        show()
    }

    /**
     * Uses the same label as the add state; only the call-to-action text differs.
     */
    fun showEditState() {
        binding.promotionOrPromocodeLabel.setTranslatableRes(R.string.checkout_checkout_ticket_promotions_text)
        binding.edit.setTranslatableRes(R.string.checkout_checkout_ticket_promotions_edit_cta)
    }

    fun setOnPromotionClickAction(clickAction: () -> Unit) {
        // Registers on the whole view and replaces any listener set earlier.
        setOnClickListener { clickAction() }
    }

    /**
     * The when covers every subclass of the sealed class, so adding a new state stops this from
     * compiling until that state is handled.
     */
    fun setPromotionVieState(promotionState: PromotionViewState) = when (promotionState) {
        is Empty -> showAddState()
        is OnlyPromotion -> setPromotionView(promotionState.promotions)
        is PromoCodeAndPromotion -> setPromotionView(promotionState.promotions)
        is Hidden -> hide()
    }
}
