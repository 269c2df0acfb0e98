/*
 * A text-field-styled view that opens a bottom sheet of items when clicked and shows the chosen
 * item's label. Items and their row layout are stored by setItems and handed to a new
 * DropdownBottomSheet each time one opens. A click on an item dismisses the sheet, runs
 * onItemClicked, then records the selection. Hint and error properties read and write the
 * TextInputLayout directly. Saved state is a ComplexDropdownUIState plus the superclass state in
 * one Bundle; restoring reopens the sheet if it was showing.
 */
package com.dornero.kawaui.atom.dropdown.complex

import android.content.Context
import android.content.res.TypedArray
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import com.dornero.kawaui.R
import com.dornero.kawaui.databinding.DropdownLayoutBinding
import com.dornero.kawaui.utils.getTextOrTranslated
import com.dornero.kawaui.utils.orEmpty

class ComplexKawaUiDropdown<T : ComplexKawaUiDropDownItem>
@JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
  FrameLayout(context, attrs, defStyleAttr) {

  /**
   * The binding attaches its layout to this view as soon as it is inflated.
   */
  private val binding: DropdownLayoutBinding =
    DropdownLayoutBinding.inflate(LayoutInflater.from(context), this, true)

  var dropdownTitle: CharSequence? = null

  var selectedItem: T? = null
    private set

  private var itemLayoutRes: Int = 0

  /**
   * Text shown in the field while no item is selected.
   */
  var defaultDropdownText: CharSequence = ""
    set(value) {
      // While an item is selected, its label stays in the field; the new default is stored and
      // appears only when nothing is selected.
      if (selectedItem == null) {
        binding.textInput.setText(value)
      }
      field = value
    }

  /**
   * Defines the list items of the dropdown.
   */
  private var items: List<T>? = null

  /**
   * Sets the title of the floating hint.
   */
  var hintMessage: CharSequence
    get() = binding.textInputLayout.hint.orEmpty()
    set(hint) {
      binding.textInputLayout.hint = hint
    }

  /**
   * Sets displayed error message.
   */
  var errorMessage: CharSequence
    get() = binding.textInputLayout.error.orEmpty()
    set(message) {
      binding.textInputLayout.error = message
    }

  /**
   * Boolean information for the error enabling.
   */
  var isErrorEnabled: Boolean
    get() = binding.textInputLayout.isErrorEnabled
    set(enabled) {
      binding.textInputLayout.isErrorEnabled = enabled
    }

  /**
   * Boolean information for the hint enabling.
   */
  var isHintEnabled: Boolean
    get() = binding.textInputLayout.isHintEnabled
    set(enabled) {
      binding.textInputLayout.isHintEnabled = enabled
    }

  /**
   * Defines the maximum visible dropdown rows.
   */
  private var maxVisibleRows = Int.MAX_VALUE

  /**
   * Indicates if the dropdown is enabled or not.
   */
  private var dropdownEnabled = true

  /**
   * Sets an item click listener.
   */
  var onItemClicked: ((T) -> Unit)? = null

  /**
   * Notified when the bottom sheet is shown or dismissed.
   */
  var listener: Listener? = null

  /**
   * Dismiss and cancel both clear the stored sheet and the field's focus, but only dismiss calls
   * listener.onDismissed.
   */
  internal fun createBottomSheet(): DropdownBottomSheet<T> {
    val bottomSheet = DropdownBottomSheet<T>(
      context,
      R.style.DropDownBottomSheet,
      itemLayoutRes
    )
    bottomSheet.applyTitle(dropdownTitle)
    bottomSheet.setItemClickListener(::onItemClicked)
    bottomSheet.maxVisibleRows = maxVisibleRows
    items?.let { bottomSheet.submitItems(it) }
    bottomSheet.setOnDismissListener {
      this.bottomSheet = null
      binding.textInput.clearFocus()
      listener?.onDismissed()
    }
    bottomSheet.setOnCancelListener {
      this.bottomSheet = null
      binding.textInput.clearFocus()
    }
    bottomSheet.setOnShowListener {
      listener?.onShown()
    }
    return bottomSheet
  }

  /**
   * The external callback runs before the selection changes, so inside it selectedItem still holds
   * the previous choice.
   */
  private fun onItemClicked(item: T) {
    dismissBottomSheet()
    onItemClicked?.invoke(item)
    setInternalSelectedItem(item)
  }

  /**
   * Every touch is taken by this view, so the inner text field never receives them and taps reach
   * this view's click listener.
   */
  override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean = true

  /**
   * Opens the bottom sheet when the dropdown is clicked.
   */
  private val clickListener = OnClickListener {
    requestFocus()
    showBottomSheet()
  }

  /**
   * Declaration order matters here: clickListener and the fields that readAttributes sets are
   * declared above, so their initializers have already run. Fields declared after this block would
   * be initialized afterwards and overwrite anything set here.
   */
  init {
    readAttributes(attrs)
    updateEnabledState()
  }

  /**
   * When disabled, the field gets a gray box and no click listener, so the sheet cannot be opened.
   */
  fun setDropdownEnabled(enabled: Boolean) {
    dropdownEnabled = enabled
    val boxBackgroundColor = if (enabled) R.color.transparent else R.color.gray_lighter
    val clickListener: OnClickListener? = if (enabled) this.clickListener else null
    binding.textInput.isEnabled = enabled
    binding.textInputLayout.setBoxBackgroundColor(ContextCompat.getColor(context, boxBackgroundColor))
    setOnClickListener(clickListener)
  }

  /**
   * A null item clears the field's text.
   */
  private fun setInternalSelectedItem(item: T?) {
    binding.textInput.setText(item?.label)
    selectedItem = item
  }

  private fun updateEnabledState() {
    setDropdownEnabled(dropdownEnabled)
  }

  /**
   * This view's state and the superclass state are nested in one Bundle under separate keys.
   */
  override fun onSaveInstanceState(): Parcelable? {
    val bundle = Bundle()
    saveState(bundle)
    bundle.putParcelable(SUPER_STATE, super.onSaveInstanceState())
    return bundle
  }

  /**
   * A state that is not a Bundle was not produced by onSaveInstanceState here, so it goes straight
   * to the superclass.
   */
  override fun onRestoreInstanceState(state: Parcelable) {
    if (state is Bundle) {
      restoreState(state)
      val superState = state.getParcelable<Parcelable>(SUPER_STATE)
      super.onRestoreInstanceState(superState)
    } else {
      super.onRestoreInstanceState(state)
    }
  }

  /**
   * The item list comes from the sheet, or from the stored items when no sheet exists.
   */
  private fun saveState(bundle: Bundle) {
    val state = ComplexDropdownUIState(
      isErrorEnabled = isErrorEnabled,
      errorMessage = errorMessage,
      isHintEnabled = isHintEnabled,
      hintMessage = hintMessage,
      defaultDropdownText = defaultDropdownText,
      itemLayoutRes = itemLayoutRes,
      dropdownItem = selectedItem,
      itemsList = bottomSheet?.getItems() ?: items,
      dropDownVisible = bottomSheet?.isShowing ?: false,
      title = dropdownTitle.orEmpty(),
      isDropdownEnabled = dropdownEnabled
    )
    bundle.putParcelable(DROPDOWN_STATE, state)
  }

  /**
   * The selection is restored before defaultDropdownText, so that setter sees the restored item
   * and keeps its label. Items and title are restored before showBottomSheet so the reopened sheet
   * receives them.
   */
  private fun restoreState(bundle: Bundle) {
    val savedState = bundle.getParcelable<ComplexDropdownUIState<T>>(DROPDOWN_STATE)
    if (savedState != null) {
      isErrorEnabled = savedState.isErrorEnabled
      errorMessage = savedState.errorMessage
      setInternalSelectedItem(item = savedState.dropdownItem)
      hintMessage = savedState.hintMessage
      isHintEnabled = savedState.isHintEnabled
      setDropdownEnabled(savedState.isDropdownEnabled)
      defaultDropdownText = savedState.defaultDropdownText
      savedState.itemsList?.let { setItems(savedState.itemLayoutRes, it) }
      dropdownTitle = savedState.title.orEmpty()
      if (savedState.dropDownVisible) {
        showBottomSheet()
      }
    }
  }

  /**
   * Holds the sheet currently open and is null when none is; the sheet's dismiss and cancel
   * listeners reset it.
   */
  private var bottomSheet: DropdownBottomSheet<T>? = null

  /**
   * Replaces all the dropown list items.
   */
  fun setItems(@LayoutRes dropdownLayoutItem: Int, items: List<T>) {
    itemLayoutRes = dropdownLayoutItem
    this.items = items
  }

  private fun showBottomSheet() {
    val bottomSheet = createBottomSheet()
    bottomSheet.show()
    this.bottomSheet = bottomSheet
  }

  internal fun readAttributes(attributeSet: AttributeSet?) {
    val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.KawaUiDropdown)
    dropdownTitle = readDropdownTitle(typedArray)
    maxVisibleRows = readMaxVisibleRows(typedArray)
    dropdownEnabled = readDropdownEnabled(typedArray)
    typedArray.recycle()
  }

  private fun dismissBottomSheet() {
    bottomSheet?.let {
      it.dismiss()
      it.setOnCancelListener(null)
      it.setOnDismissListener(null)
    }
  }

  /**
   * With the attribute absent, Int.MAX_VALUE leaves the row count effectively unlimited.
   */
  private fun readMaxVisibleRows(typedArray: TypedArray) =
    typedArray.getInteger(R.styleable.KawaUiDropdown_kawaMaxVisibleRows, Int.MAX_VALUE)

  private fun readDropdownEnabled(typedArray: TypedArray) =
    typedArray.getBoolean(R.styleable.KawaUiDropdown_kawaDropdownEnabled, true)

  private fun readDropdownTitle(typedArray: TypedArray) =
    typedArray.getTextOrTranslated(context, R.styleable.KawaUiDropdown_kawaDropdownTitle)

  /**
   * onShown fires each time a sheet is shown; onDismissed fires only through the dismiss listener,
   * not on cancel.
   */
  interface Listener {
    fun onDismissed()
    fun onShown()
  }

  companion object {
    private const val SUPER_STATE = "SUPER_STATE"
    private const val DROPDOWN_STATE = "DROPDOWN_STATE"
  }
}
