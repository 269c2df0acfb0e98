/*
 * Wraps a text input layout in a view that opens a bottom-sheet list of strings when tapped and
 * writes the picked string into the input. Every touch is intercepted, so the whole frame acts as
 * one button. Each opening builds a fresh DropdownBottomSheet from the stored items, the title and
 * the row limit read from XML attributes. Picking an item dismisses the sheet, updates the text
 * and the selected item, then calls onItemClicked. Saved state wraps a DropdownUIState and the
 * superclass state in a Bundle; restoring reapplies it and reopens the sheet if it was showing.
 */
package com.dornero.kawaui.atom.dropdown

import android.content.Context
import android.content.DialogInterface
import android.content.res.TypedArray
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.dornero.kawaui.R
import com.dornero.kawaui.databinding.DropdownLayoutBinding
import com.dornero.kawaui.utils.getTextOrTranslated
import com.dornero.kawaui.utils.orEmpty

class KawaUiDropdown @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * onShown comes from the dialog's show listener and onDismissed from its dismiss listener.
     */
    interface Listener {
        fun onShown()
        fun onDismissed()
    }

    private val binding: DropdownLayoutBinding
    /**
     * Set when a sheet is created and cleared by its dismiss or cancel callback.
     */
    private var bottomSheet: DropdownBottomSheet? = null
    var listener: Listener? = null
    /**
     * Handed to each new sheet; changing it does not update a sheet that is already open.
     */
    private var items: List<String>? = null
    var onItemClicked: ((text: String) -> Unit)? = null
    var dropdownTitle: CharSequence? = null
    private var maxVisibleRows = Integer.MAX_VALUE
    private var enabled = true

    /**
     * Attached to this view only while it is enabled.
     */
    private val itemClickListener = OnClickListener { onDropdownClicked() }

    init {
        // Inflated first because applyEnabled touches the binding.
        binding = DropdownLayoutBinding.inflate(LayoutInflater.from(context), this, true)
        readAttributes(attrs)
        applyEnabled()
    }

    private fun onDropdownClicked() {
        requestFocus()
        showBottomSheet()
    }

    private fun onItemClicked(value: String) {
        dismissBottomSheet()
        dropdownText = value
        // Runs after the text is set, so the callback already sees the new dropdownText.
        onItemClicked?.invoke(value)
        selectedItem = value
    }

    private fun createBottomSheet(): DropdownBottomSheet {
        return DropdownBottomSheet(
            context = context,
            theme = R.style.DropDownBottomSheet
        ).apply {
            // The sheet has no view yet, so the title is marked pending and applied in its
            // onCreate.
            titleText = dropdownTitle
            onItemClicked = this@KawaUiDropdown::onItemClicked
            maxVisibleRows = this@KawaUiDropdown.maxVisibleRows
            items?.let {
                setItems(it)
                // The first item stands as selected until the user picks one.
                if (it.isNotEmpty() && selectedItem.isEmpty()) selectedItem = it.first()
            }
            setOnDismissListener(::onBottomSheetDismissed)
            setOnCancelListener(::onBottomSheetCancelled)
            setOnShowListener(::onBottomSheetShown)
        }
    }

    private fun readAttributes(attrs: AttributeSet?) {
        // The row count defaults to Integer.MAX_VALUE and enabled defaults to true. The array is
        // recycled once all three values are read.
        val array: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.KawaUiDropdown)
        dropdownTitle = array.readTitle()
        maxVisibleRows = array.readMaxVisibleRows()
        enabled = array.readEnabled()
        array.recycle()
    }

    private fun TypedArray.readTitle(): CharSequence? =
        getTextOrTranslated(context, R.styleable.KawaUiDropdown_kawaDropdownTitle)

    private fun TypedArray.readMaxVisibleRows(): Int =
        getInteger(R.styleable.KawaUiDropdown_kawaMaxVisibleRows, Integer.MAX_VALUE)

    private fun TypedArray.readEnabled(): Boolean =
        getBoolean(R.styleable.KawaUiDropdown_kawaDropdownEnabled, true)

    private fun dismissBottomSheet() {
        bottomSheet?.apply {
            dismiss()
            setOnCancelListener(null)
            setOnDismissListener(null)
        }
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        (state as? Bundle)?.let {
            restoreState(it)
            // Only Bundles are unpacked; any other state goes straight to the superclass.
            super.onRestoreInstanceState(it.getParcelable(SUPER_STATE))
        } ?: super.onRestoreInstanceState(state)
    }

    override fun onSaveInstanceState(): Parcelable {
        return Bundle().also { bundle ->
            saveState(bundle)
            bundle.putParcelable(SUPER_STATE, super.onSaveInstanceState())
        }
    }

    /**
     * Items come from an open sheet's adapter if one exists, otherwise from the stored list.
     * Visibility is false when no sheet exists.
     */
    private fun saveState(bundle: Bundle) {
        bundle.putParcelable(
            DROPDOWN_STATE,
            DropdownUIState(
                isErrorEnabled,
                errorMessage,
                isHintEnabled,
                hintMessage,
                dropdownText,
                bottomSheet?.currentItems ?: items,
                bottomSheet?.isShowing ?: false,
                dropdownTitle.orEmpty(),
                enabled
            )
        )
    }

    private fun restoreState(bundle: Bundle) {
        // Items and title are restored before showBottomSheet, so a reopened sheet is built from
        // them. Setting dropdownText also restores selectedItem.
        bundle.getParcelable<DropdownUIState>(DROPDOWN_STATE)?.run {
            this@KawaUiDropdown.isErrorEnabled = isErrorEnabled
            this@KawaUiDropdown.errorMessage = errorMessage
            this@KawaUiDropdown.dropdownText = dropdownText
            this@KawaUiDropdown.hintMessage = hintMessage
            this@KawaUiDropdown.isHintEnabled = isHintEnabled
            enabled = isDropdownEnabled
            applyEnabled()
            dropdownTitle = title.orEmpty()
            itemsList?.let { setItems(it) }
            if (dropDownVisible) showBottomSheet()
        }
    }

    fun showBottomSheet() {
        // A new sheet replaces the previous reference on every call, picking up the latest items,
        // title and row limit.
        bottomSheet = createBottomSheet()
        bottomSheet?.takeIf { it.isShowing.not() }?.show()
    }

    fun setItems(items: List<String>) {
        // Only stored; the list reaches a sheet the next time one is created.
        this.items = items
    }

    private fun onBottomSheetDismissed(dialog: DialogInterface) {
        bottomSheet = null
        binding.textInput.clearFocus()
        listener?.onDismissed()
    }

    private fun onBottomSheetCancelled(dialog: DialogInterface) {
        // Cancelling a dialog also dismisses it, so onBottomSheetDismissed still runs and notifies
        // the listener.
        bottomSheet = null
        binding.textInput.clearFocus()
    }

    private fun onBottomSheetShown(dialog: DialogInterface) {
        listener?.onShown()
    }

    private fun applyEnabled() {
        setDropdownEnabled(enabled)
    }

    fun setDropdownEnabled(isEnabled: Boolean) {
        enabled = isEnabled
        // When disabled, the box is drawn gray and the click listener is removed, so taps no
        // longer open the sheet.
        val backgroundColor = if (isEnabled) R.color.transparent else R.color.gray_lighter
        val listener = if (isEnabled) itemClickListener else null
        binding.textInput.isEnabled = isEnabled
        binding.textInputLayout.setBoxBackgroundColor(ContextCompat.getColor(context, backgroundColor))
        setOnClickListener(listener)
    }

    /**
     * Without this, we separately need to handle the click on the row. This way the whole view is clickable.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // Children never receive touches; this view's own click handling opens the sheet.
        return true
    }

    var dropdownText: CharSequence
        get(): CharSequence {
            // Returns a plain String copy, so any spans in the input are dropped.
            return binding.textInput.text.toString()
        }
        set(value) {
            // Keeps selectedItem in step with the shown text.
            binding.textInput.setText(value)
            selectedItem = value
        }

    /**
     * Changed only by dropdownText, by an item pick, or by a new sheet defaulting it to the first
     * item.
     */
    var selectedItem: CharSequence = ""
        get() = field.orEmpty()
        private set

    var errorMessage: CharSequence
        get() {
            // Error, hint and their flags live only in the input layout and are carried across
            // recreation through DropdownUIState.
            return binding.textInputLayout.error.orEmpty()
        }
        set(errorMessage) {
            binding.textInputLayout.error = errorMessage
        }

    var hintMessage: CharSequence
        get(): CharSequence {
            return binding.textInputLayout.hint.orEmpty()
        }
        set(hintMessage) {
            binding.textInputLayout.hint = hintMessage
        }

    var isErrorEnabled: Boolean
        get() {
            return binding.textInputLayout.isErrorEnabled
        }
        set(isErrorEnabled) {
            binding.textInputLayout.setErrorEnabled(isErrorEnabled)
        }

    var isHintEnabled: Boolean
        get() {
            return binding.textInputLayout.isHintEnabled
        }
        set(isHintEnabled) {
            binding.textInputLayout.setHintEnabled(isHintEnabled)
        }

    companion object {
        /**
         * Bundle keys for the superclass state and for this view's DropdownUIState.
         */
        private const val SUPER_STATE = "SUPER_STATE"
        private const val DROPDOWN_STATE = "DROPDOWN_STATE"
    }
}
