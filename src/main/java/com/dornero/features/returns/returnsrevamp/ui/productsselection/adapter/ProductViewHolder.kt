/*
 * Fills one returnable-product row from a ProductSelectionItem and forwards the row's user events
 * to a ProductItemListener. bind stores the listener first, because every handler and the comment
 * subscription read it. unbind disposes the subscription and clears the listener, so a recycled
 * row stops reporting for its old item. Comment edits pass through an Rx Observable that drops
 * repeats and is debounced on the main thread before reaching onReasonSelected. The checkbox
 * change listener is removed before the checked state is applied and is attached again at the end
 * of bind.
 */
package com.dornero.features.returns.returnsrevamp.ui.productsselection.adapter

import android.view.View
import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import com.dornero.features.returns.returns.ui.R
import com.dornero.features.returns.returns.ui.databinding.ProductsSelectionItemBinding
import com.dornero.features.returns.returnsrevamp.presentation.common.model.RevampProductPresentation
import com.dornero.features.returns.returnsrevamp.presentation.common.model.RevampReturnProductDetailPresentation
import com.dornero.features.returns.returnsrevamp.presentation.productsselection.model.ProductSelectionItem
import com.dornero.kawaui.atom.dropdown.KawaUiDropdown
import com.dornero.kawaui.atom.textarea.TextAreaListener
import com.garrinia.core.utils.kotlinx.android.view.gone as makeGone
import com.garrinia.core.utils.kotlinx.android.view.invisible as makeInvisible
import com.garrinia.core.utils.kotlinx.android.view.show as makeVisible
import com.garrinia.utils.ResourceStrings
import com.dornero.vpcore.imageloader.load
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import timber.log.Timber
import java.util.concurrent.TimeUnit

internal class ProductViewHolder(
    private val binding: ProductsSelectionItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Set on each bind and nulled by unbind. Every handler reads it through ?., so events that
     * arrive after unbind do nothing.
     */
    private var listener: ProductItemListener? = null
    /**
     * Holds the comment-change subscription created in observeTextChanges, so unbind can dispose
     * it.
     */
    private var disposable: Disposable? = null

    fun bind(item: ProductSelectionItem, productItemListener: ProductItemListener) {
        listener = productItemListener

        loadImage(item.product.thumbnailUrl)

        binding.titleText.text = item.product.operationName
        binding.priceText.text = item.product.formattedPrice

        // Removing the listener first means restoring the checked state of a reused row does not
        // call onDefineReturnReason or onReturnReasonDelete.
        binding.productCheckedCheckbox.setOnCheckedChangeListener(null)
        binding.productCheckedCheckbox.setChecked(item.product.productChecked)
        binding.descriptionText.text = item.product.fullName

        // Shows the returnable count with a singular or plural unit string; see getUnitsLabel.
        binding.amountChosenText.text = getUnitsLabel(item.product)

        bindReturnReasonSection(item.product)

        setTextAreaExpanded(item.product.isCommentEmptyAndDisplayed)

        bindText(item.product.comment, item.product.hasComment, item.product.displayComment)

        setQuantityOptions(item.product.quantityEligibleToReturn)

        setSeparatorVisible(item.hasSeparator)

        setTextAreaVisible(item.product.displayComment)

        // Reopens the quantity bottom sheet when the item is marked as having its dropdown
        // displayed.
        updateDropdownState(item.dropDownDisplayed)

        bindDropdownListener()

        // This relies on listener already being set at the top of bind; with no listener, no
        // subscription is made.
        observeTextChanges()
        bindCheckboxClick()
        bindQuantityChange()
        bindModifierClick()
        // Runs last so the checkbox change listener is attached only after setChecked has run.
        bindListeners()
    }

    /**
     * The adapter reads this to get the quantity currently shown when the modifier is tapped.
     */
    fun getDropdownText(): String {
        return binding.quantityDropdown.dropdownText.toString()
    }

    fun unbind() {
        disposable?.dispose()
        listener = null
    }

    /**
     * An unchecked product hides the quantity dropdown and the whole return-reason section.
     */
    private fun bindReturnReasonSection(product: RevampProductPresentation) {
        if (product.productChecked) {
            bindReturnReason(product)
        } else {
            hideQuantity()
        }
    }

    private fun bindReturnReason(product: RevampProductPresentation) {
        setQuantityDropdownVisible(
            shouldBeVisible = product.quantityEligibleToReturn
        )
        val details = product.revampReturnProductDetails
        if (details == null) {
            hideReturnReason()
        } else {
            showReturnReason(details)
        }
    }

    /**
     * The dropdown appears only when there is a choice to make. For example, 3 eligible units
     * shows it, while 1 or 0 hides it.
     */
    private fun setQuantityDropdownVisible(shouldBeVisible: Int) {
        ifElse(
            shouldBeVisible > 1,
            onTrue = { binding.quantityDropdown.makeVisible() },
            onFalse = { binding.quantityDropdown.makeGone() }
        )
    }

    private fun showReturnReason(details: RevampReturnProductDetailPresentation) {
        binding.returnReasonText.makeVisible()
        binding.modifierText.makeVisible()
        binding.whyText.makeVisible()

        binding.returnReasonText.text = details.reasonDescription
        // The dropdown shows the quantity already stored in the return details.
        binding.quantityDropdown.dropdownText = details.quantity.toString()

    }

    private fun hideReturnReason() {
        binding.returnReasonText.makeGone()
        binding.modifierText.makeGone()
        binding.whyText.makeInvisible()
    }

    private fun hideQuantity() {
        binding.quantityDropdown.makeGone()
        hideReturnReason()
    }

    /**
     * When the comment area is displayed but empty, the text area shows its error message;
     * otherwise the message is hidden.
     */
    private fun setTextAreaExpanded(isExpanded: Boolean) {
        ifElse(
            isExpanded,
            onTrue = { binding.textArea.showErrorMessage() },
            onFalse = { binding.textArea.hideErrorMessage() }
        )
    }

    private fun setTextAreaVisible(shouldBeVisible: Boolean) {
        ifElse(
            shouldBeVisible,
            onTrue = { binding.textArea.makeVisible() },
            onFalse = { binding.textArea.makeGone() }
        )
    }

    private fun setSeparatorVisible(shouldBeVisible: Boolean) {
        ifElse(
            shouldBeVisible,
            onTrue = { binding.separator.makeVisible() },
            onFalse = { binding.separator.makeInvisible() }
        )
    }

    /**
     * This only opens the sheet. A false value leaves the dropdown as it is.
     */
    private fun updateDropdownState(shouldBeVisible: Boolean) {
        if (shouldBeVisible) {
            binding.quantityDropdown.showBottomSheet()
        }
    }

    private fun setQuantityOptions(quantity: Int) {
        // Builds the options "1" to quantity, so 3 gives "1", "2", "3". A quantity of 0 or less
        // gives an empty list.
        binding.quantityDropdown.setItems((1..quantity).map { it.toString() }.toMutableList())
    }

    private fun bindText(text: String?, hasComment: Boolean, shouldDisplayComment: Boolean) {
        if (
            shouldShowText(
                shouldDisplayComment = shouldDisplayComment,
                hasComment = hasComment,
                text = text
            )
        ) {
            setTextAreaText(text!!)
        }
    }

    /**
     * Text is written only when the comment is shown, the product has one, and it differs from
     * what the area already holds. Rebinding with the same text therefore does not move the user's
     * cursor to the end while they type.
     */
    private fun shouldShowText(shouldDisplayComment: Boolean, hasComment: Boolean, text: String?) =
        shouldDisplayComment && hasComment && isTextDifferent(text)

    private fun isTextDifferent(text: String?) = binding.textArea.text != text

    private fun setTextAreaText(text: String) {
        binding.textArea.text = text
        binding.textArea.moveCursorToEnd()
    }

    private fun bindListeners() {
        // A row tap with the checkbox unchecked asks to define a reason; with it checked, it
        // deletes the reason.
        itemView.setOnClickListener { onReturnReasonClick(it) }
        binding.productCheckedCheckbox.setOnCheckedChangeListener { buttonView, isChecked ->
            onCheckedChanged(buttonView, isChecked)
        }
    }

    private fun bindDropdownListener() {
        binding.quantityDropdown.listener =
            object : KawaUiDropdown.Listener {
                override fun onShown() {
                    listener?.onQuantityDropdownOpened()
                }

                override fun onDismissed() {
                    listener?.onQuantityDropdownClosed()
                }

            }
    }

    private fun onReturnReasonClick(view: View) {
        listener?.let {
            ifElse(
                !binding.productCheckedCheckbox.isChecked,
                onTrue = { it.onDefineReturnReason() },
                onFalse = { it.onReturnReasonDelete() }
            )
        }
    }

    /**
     * Checking the box asks to define a reason; unchecking it deletes the reason.
     */
    private fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        listener?.let {
            ifElse(
                isChecked,
                onTrue = { it.onDefineReturnReason() },
                onFalse = { it.onReturnReasonDelete() }
            )
        }
    }

    private fun ifElse(condition: Boolean, onTrue: () -> Unit, onFalse: () -> Unit) {
        if (condition) onTrue() else onFalse()
    }

    private fun bindCheckboxClick() {
        binding.productCheckedCheckbox.setOnClickListener { onCheckboxClick(it) }
    }

    private fun bindQuantityChange() {
        // The dropdown passes the chosen label, such as "2"; the adapter parses it into a number.
        binding.quantityDropdown.onItemClicked = { newQuantity ->
            listener?.onSizeSelected(newQuantity)
        }
    }

    private fun bindModifierClick() {
        binding.modifierText.setOnClickListener { onModifierClick(it) }
    }

    private fun onModifierClick(view: View) {
        // The adapter handles this by reopening the reason definition with the dropdown's current
        // quantity.
        listener?.onSelectionChanged()
    }

    private fun onCheckboxClick(view: View) {
        // A click that leaves the checkbox unchecked also reports that the reason was deleted.
        if (!binding.productCheckedCheckbox.isChecked) {
            listener?.onReturnReasonDelete()
        }
    }

    private fun observeTextChanges() {
        listener?.let { notNullListener ->
            val observable = textChanges().distinctUntilChanged().debounce(500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            disposable = observable.subscribe(
                Consumer { notNullListener.onReasonSelected(it) },
                Consumer { Timber.e(it) }
            )
        }
    }

    // Emits the text area content on each change; the listener is detached when the subscription ends.
    private fun textChanges(): Observable<String> =
        Observable.create(ObservableOnSubscribe { emitter ->
            binding.textArea.textAreaListener = (object : TextAreaListener {
                override fun onTextChanged(text: CharSequence?, start: Int, before: Boolean) {
                    // A null text is sent as an empty string, so subscribers never receive null.
                    emitter.onNext(text?.toString().orEmpty())
                }
            })
            emitter.setCancellable { binding.textArea.textAreaListener = null }
        })

    private fun loadImage(image: String) {
        binding.productImage.load(image)
    }

    /**
     * For example, 1 gives "1 " plus the unit string, and 4 gives "4 " plus the units string.
     */
    private fun getUnitsLabel(item: RevampProductPresentation) =
        "${item.quantityEligibleToReturn} ${if (item.quantityEligibleToReturn == 1) ResourceStrings.getString(
            R.string.checkout_common_unit,
            itemView.context
        ) else ResourceStrings.getString(
            R.string.checkout_common_units,
            itemView.context
        )}"

}
