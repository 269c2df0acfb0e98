/*
 * Combines a quantity dropdown with one action button. At construction, the dropdown text, the
 * dropdown title and the button label are read from styled attributes and bound in bindViews.
 * Later, the caller fills the list through setDropdownItems and learns of picks through
 * onDropdownItemSelected or dropDownListener. The current choice is read from selectedQuantity.
 */
package com.dornero.kawaui.atom.sticky_button

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import com.dornero.kawaui.R
import com.dornero.kawaui.atom.dropdown.KawaUiDropdown
import com.dornero.kawaui.databinding.ViewStickyButtonQuantitySelectorOneActionBinding
import com.dornero.kawaui.utils.getTextOrTranslated

class KawaUiStickyButtonQuantitySelectorOneAction(
    context: Context,
    attrs: AttributeSet?
) : StickyButtonBase(context, attrs) {
    private val binding by lazy {
        ViewStickyButtonQuantitySelectorOneActionBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    /**
     * Reads the dropdown's current selection on each access; its type is whatever
     * KawaUiDropdown.selectedItem returns.
     */
    val selectedQuantity
        get() = binding.dropDown.selectedItem

    var onActionOneButtonClickedListener: (() -> Unit)? = null

    /**
     * The setter stores the listener and passes it to the dropdown at once, so it can be assigned
     * at any time after construction.
     */
    var dropDownListener: KawaUiDropdown.Listener? = null
        set(value) {
            field = value
            binding.dropDown.listener = value
        }
    /**
     * Setting null clears the dropdown text.
     */
    var dropDownText: CharSequence? = null
        set(value) {
            field = value
            binding.dropDown.dropdownText = value?.toString() ?: ""
        }
    /**
     * Called through the onItemClicked wrapper set in bindViews, which reads this property on each
     * click, so a value assigned later still takes effect.
     */
    var onDropdownItemSelected: ((String) -> Unit)? = null

    init {
        applyAttributes(attrs)
    }

    fun readDropdownText(ta: TypedArray) =
        getTextOrTranslated(
            ta,
            context,
            R.styleable.KawaUiStickyButtonQuantitySelectorOneAction_kawaDropdownText,
        ).toString()

    fun readDropdownTitle(ta: TypedArray) =
        getTextOrTranslated(
            ta,
            context,
            R.styleable.KawaUiStickyButtonQuantitySelectorOneAction_kawaDropdownTitle,
        ).toString()

    fun readActionOneText(ta: TypedArray) = getTextOrTranslated(ta, context, R.styleable.KawaUiStickyButtonQuantitySelectorOneAction_kawaActionOne).toString()

    fun applyAttributes(attrs: AttributeSet?) {
        context.obtainStyledAttributes(attrs, R.styleable.KawaUiStickyButtonQuantitySelectorOneAction).also {
            bindViews(readDropdownText(it), readDropdownTitle(it), readActionOneText(it))
        }.recycle()
    }

    fun bindViews(dropDown: String, dropDownTitle: String, actionOne: String) {
        binding.buttonActionOne.text = actionOne
        // Passes the listener value at bind time; a listener assigned later reaches the dropdown
        // through the dropDownListener setter.
        binding.dropDown.listener = dropDownListener
        binding.buttonActionOne.setOnClickListener { onActionOneButtonClickedListener?.invoke() }
        binding.dropDown.dropdownTitle = dropDownTitle
        // Written straight to the dropdown, not through the dropDownText setter, so the
        // dropDownText field stays null after attributes are bound.
        binding.dropDown.dropdownText = dropDown
        binding.dropDown.onItemClicked = { item: String -> onDropdownItemSelected?.invoke(item) }
    }

    /**
     * Replaces the dropdown's items through KawaUiDropdown.setItems.
     */
    fun setDropdownItems(items: List<String>) = binding.dropDown.setItems(items)
}
