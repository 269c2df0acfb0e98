/*
 * Captures the dropdown's visible state and writes it to a Parcel by hand, then reads it back.
 * writeToParcel and DropdownStateCreator.createFromParcel must handle the fields in exactly the
 * same order. Booleans travel as ints, and text goes through TextUtils. The nullable item list is
 * written as a presence flag followed by a size. Items are restored with this class's class
 * loader.
 */
package com.dornero.kawaui.atom.dropdown.complex

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

data class ComplexDropdownUIState<T : ComplexKawaUiDropDownItem>(
  val isErrorEnabled: Boolean,
  val errorMessage: CharSequence,
  val isHintEnabled: Boolean,
  val hintMessage: CharSequence,
  val defaultDropdownText: CharSequence,
  val itemLayoutRes: Int,
  val dropdownItem: T?,
  val itemsList: List<T>?,
  val dropDownVisible: Boolean,
  val title: CharSequence?,
  val isDropdownEnabled: Boolean
) : Parcelable {
  companion object {
    @JvmField
    val CREATOR = DropdownStateCreator<ComplexKawaUiDropDownItem>()
  }

  /**
   * Any field added, removed or reordered here must change the same way in createFromParcel, or
   * every later read gets the wrong value.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeInt(if (isErrorEnabled) 1 else 0)
    TextUtils.writeToParcel(errorMessage, dest, flags)
    dest.writeInt(if (isHintEnabled) 1 else 0)
    TextUtils.writeToParcel(hintMessage, dest, flags)
    TextUtils.writeToParcel(defaultDropdownText, dest, flags)
    dest.writeInt(itemLayoutRes)
    dest.writeParcelable(dropdownItem, flags)
    // The presence flag keeps a null list distinct from an empty one; a list of two items writes
    // 1, 2, then the two parcelables.
    if (itemsList == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeInt(itemsList.size)
      itemsList.forEach { dest.writeParcelable(it, flags) }
    }
    dest.writeInt(if (dropDownVisible) 1 else 0)
    TextUtils.writeToParcel(title, dest, flags)
    dest.writeInt(if (isDropdownEnabled) 1 else 0)
  }

  override fun describeContents() = 0
}

class DropdownStateCreator<S : ComplexKawaUiDropDownItem> : Parcelable.Creator<ComplexDropdownUIState<S>> {
  @Suppress("UNCHECKED_CAST")
  override fun createFromParcel(source: Parcel): ComplexDropdownUIState<S> {
    val isErrorEnabled = source.readInt() != 0
    val errorMessage = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(source)
    val isHintEnabled = source.readInt() != 0
    val hintMessage = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(source)
    val defaultDropdownText = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(source)
    val itemLayoutRes = source.readInt()
    // Item classes must be loadable by this loader for readParcelable to rebuild them.
    val cls = ComplexDropdownUIState::class.java.classLoader
    val dropdownItem = source.readParcelable<S>(cls)
    // A flag of 0 restores null; any other value is followed by the size and that many items, read
    // in order.
    val itemsList: ArrayList<S>? = if (source.readInt() == 0) {
      null
    } else {
      val size = source.readInt()
      val list = ArrayList<S>(size).apply {
        for (i in 0 until size) {
          val item = source.readParcelable<S>(cls) as S
          add(item)
        }
      }
      list
    }
    val dropDownVisible = source.readInt() != 0
    val title = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(source)
    val isDropdownEnabled = source.readInt() != 0
    return ComplexDropdownUIState(
      isErrorEnabled,
      errorMessage,
      isHintEnabled,
      hintMessage,
      defaultDropdownText,
      itemLayoutRes,
      dropdownItem,
      itemsList,
      dropDownVisible,
      title,
      isDropdownEnabled
    )
  }

  override fun newArray(size: Int) = arrayOfNulls<ComplexDropdownUIState<S>?>(size)
}
